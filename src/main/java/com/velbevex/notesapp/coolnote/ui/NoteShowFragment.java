/*
 * Shows one note for viewing and light editing inside a host activity, and ties it to alarms, an
 * ongoing tray notification, text-to-speech, speech input, QR scanning, sharing, printing and
 * favorites. The note arrives as a serialized object in the activity's "BUNDLE_KEY_ARGS" extra
 * during onCreate. onCreateView then builds a draft note if none came, fills the views, and
 * applies the color and font size, so onAttach, onCreate and onCreateView must run in that order.
 * Most actions change the shared editData object, and save() only copies view text and the
 * reminder and tray fields into it. Database writes happen separately through noteDb: in the color
 * picker for stored notes, the reminder dialog's button, favorites, delete and saveEmptyNewNote.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.app.Application;
import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.constants.Constant;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.receiver.AlarmReceiverNotesReminder;
import com.velbevex.notesapp.coolnote.utils.AlertDialogWindow;
import com.velbevex.notesapp.coolnote.utils.HTQAnimations;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.velbevex.notesapp.coolnote.utils.ResourceParser;
import com.velbevex.notesapp.coolnote.utils.SPUtils;
import com.velbevex.notesapp.coolnote.utils.SystemUtils;
import com.velbevex.notesapp.coolnote.utils.Tools;
import com.velbevex.notesapp.coolnote.utilskotlin.PrintTools;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as its own click listener for the color icons and the menu image, and as the TextToSpeech
 * init callback passed in onCreateView.
 */
public class NoteShowFragment extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Request code given to startActivityForResult in displaySpeechRecognizer and checked in
     * onActivityResult, which tells speech results apart from scanner results by it.
     */
    private static final int SPEECH_REQUEST_CODE = 10;
    private static final String AUTHORITY = "com.velbevex.notesapp.coolnote.fileprovider";
    /**
     * Channel id used by notif both when creating the channel and on the builder, so posted
     * notifications land in that channel.
     */
    public static final String CHANNEL_NOTIFICATION_ONE_ID = "com.velbevex.notesapp.coolnote.ONE";
    public static final String CHANNEL_ONE_NOTIFICATION_NAME = "Channel Notification";
    public static final String CHANNEL_ONE_REMINDER_NAME = "Channel Reminder";
    public static final String CHANNEL_REMINDER_ONE_ID = "com.velbevex.notesapp.coolnote.ONEREMINDER";
    /**
     * Extra key for note text: addToDesktop puts it on the shortcut intent, and onResume reads it
     * from the host activity's intent to replace the shown content.
     */
    public static final String DESKTOP = "desktop";
    /**
     * Key for the serialized NotebookData, read from the activity's bundle in onCreate and written
     * into the reminder alarm and notification intents.
     */
    public static final String NOTE_KEY = "notebook_key";
    /**
     * Key for the caller type; onCreate defaults it to QUICK_DIALOG and toggleReminder writes
     * NOTEBOOK_ITEM into alarm bundles.
     */
    public static final String NOTE_FROMWHERE_KEY = "fromwhere_key";
    public static final int NOTEBOOK_ITEM = 1;
    public static final int QUICK_DIALOG = 0;//Fast dialog model
    //View UI
    private Typeface datetypeface, contenttypeface;
    private String spokenText;
    TextToSpeech tts;
    TextView mTvDate;//Date display box
    TextView mEtContent;//Content display box
    View mFontSizeSelector;//Font layout
    RelativeLayout mLayoutMenu;//Submenu layout
    RelativeLayout mLayoutTitle;//Color title layout
    private Toolbar toolbar;
    ImageView mImgMenu;//Submenu default picture
    FrameLayout fontsmall, fontnormal, fontlarge, fontsuper;
    //Background title picture selection icons
    ImageView mImgGreen;
    ImageView mImgThumbtack;
    ImageView mImgBrown;
    ImageView mImgGrey;
    ImageView mImgOrange;
    ImageView mImgBeige;
    ImageView mImgBlue;
    ImageView mImgPurple;
    ImageView mImgYellow;
    ImageView mImgRed;
    private Dialog reminderdialog;
    /**
     * Maps a font size id (0 small to 3 super) to the view id of its check mark in the selector
     * panel; filled in the static block.
     */
    private static final Map<Integer, Integer> sFontSelectorSelectionMap = new HashMap<>();
    /**
     * Reverse lookup that maps each size button's view id to its font size id, used when a size is
     * tapped.
     */
    private static final Map<Integer, Integer> sFontSizeBtnsMap;
    /**
     * Static and set in onAttach; onCreateView and the print action read it, so it must be set
     * before the view is built, and it holds the context of the most recently attached instance.
     */
    private static Context mContext;
    private Menu menu;
    /**
     * Text from the fragment arguments' "contenttext" key; when non-empty it replaces the note
     * content after initView has filled it.
     */
    private String setcontenttext = "";
    /**
     * Current font size id, 0 to 3, loaded from the "text_size" preference with 1 (normal) as
     * default and written back whenever a size button is tapped.
     */
    private int mFontSizeId;
    /**
     * True when no note arrived from the activity and initData built a fresh one; it gates the
     * database update in onClick and all of actionFavorite.
     */
    protected boolean isNewNote = false;
    private int whereFrom = 0;
    private NoteDatabase noteDb;
    File myFile = null;
    private Prefs prefs;
    /**
     * Mirrors whether editData's iid is 1; set from the note in onCreateOptionsMenu and flipped by
     * actionFavorite, which uses it to choose between adding and removing.
     */
    private boolean fav_checked = false;
    private boolean is_new = true;
    /**
     * 1 when the note should sit in the tray as an ongoing notification, 0 otherwise; copied into
     * editData by setNoteProperty.
     */
    private int noteintrayvalue = 0;
    /**
     * Holds "reminder_none", an empty string, or a time written with readableDateFormat;
     * toggleReminder parses it back with the same format to schedule the alarm.
     */
    private String remindervalue = "";
    /**
     * The note being shown; every action here reads or changes it, and it is the object saved,
     * scheduled and posted as a notification.
     */
    private NotebookData editData;//Display data
    //Time format
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pattern for reminder times shown in the dialog and parsed by toggleReminder; with no locale
     * given, day and month names follow the default locale, which writing and parsing share.
     */
    SimpleDateFormat readableDateFormat =
            new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
    Boolean saveit = false;
    /**
     * Counters that let only every other date-set and time-set callback act inside the reminder
     * switch handler; each callback checks for an even count.
     */
    int noOfTimesCalledDate, noOfTimesCalledTime;

    /**
     * Builds the view, then calls initData before initView because initView reads the editData and
     * mFontSizeId that initData prepares. Prefs and the asset typefaces use mContext, which
     * onAttach must already have set. Font and color preferences apply only when their flags are
     * on; otherwise the layout's defaults stay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.note_show_fraglayout, container, false);
        setHasOptionsMenu(true);
        prefs = new Prefs(mContext);
        fontsmall = view.findViewById(R.id.ll_font_small);
        fontnormal = view.findViewById(R.id.ll_font_normal);
        fontlarge = view.findViewById(R.id.ll_font_large);
        fontsuper = view.findViewById(R.id.ll_font_super);
        fontsmall.setOnClickListener(framemenulistener);
        fontnormal.setOnClickListener(framemenulistener);
        fontlarge.setOnClickListener(framemenulistener);
        fontsuper.setOnClickListener(framemenulistener);
        mFontSizeSelector = view.findViewById(R.id.font_size_selector);
        mEtContent = view.findViewById(R.id.note_detail_edit);
        mTvDate = view.findViewById(R.id.note_detail_tv_date);

        if (prefs.isFontsActive()) {
            datetypeface = Typeface.createFromAsset(mContext.getAssets(), prefs.getDateFontValue());
            mTvDate.setTypeface(datetypeface);
            contenttypeface = Typeface.createFromAsset(mContext.getAssets(), prefs.getContentFontValue());
            mEtContent.setTypeface(contenttypeface);
        }
        if (prefs.isColorsActive()) {
            mTvDate.setTextColor(prefs.getDateColor());
            mEtContent.setTextColor(prefs.getContentColor());
        }

        mLayoutTitle = view.findViewById(R.id.note_detail_titlebar);
        mImgThumbtack = view.findViewById(R.id.note_detail_img_thumbtack);
        mLayoutMenu = view.findViewById(R.id.note_detail_menu);
        mImgMenu = view.findViewById(R.id.note_detail_img_menu);
        mImgGreen = view.findViewById(R.id.note_detail_img_green);
        mImgBrown = view.findViewById(R.id.note_detail_img_brown);
        mImgGrey = view.findViewById(R.id.note_detail_img_grey);
        mImgOrange = view.findViewById(R.id.note_detail_img_orange);
        mImgBeige = view.findViewById(R.id.note_detail_img_beige);
        mImgBlue = view.findViewById(R.id.note_detail_img_blue);
        mImgPurple = view.findViewById(R.id.note_detail_img_purple);
        mImgYellow = view.findViewById(R.id.note_detail_img_yellow);
        mImgRed = view.findViewById(R.id.note_detail_img_red);

        // initData must come first: it creates editData when none arrived and loads the font size
        // id that initView applies.
        initData();
        initView(view);
        //Prefill the content passed in through the arguments
        if (!setcontenttext.isEmpty()) {
            mEtContent.setText(setcontenttext);
        }
        //Initialize TextToSpeech object
        tts = new TextToSpeech(getActivity(), this);

        return view;
    }

    /**
     * Initialize the interface
     */
    private void initView(View v) {
        // The color icons and the menu image all go to this fragment's onClick, which tells them
        // apart by view id.
        mImgGreen.setOnClickListener(this);
        mImgBlue.setOnClickListener(this);
        mImgPurple.setOnClickListener(this);
        mImgYellow.setOnClickListener(this);
        mImgRed.setOnClickListener(this);
        mImgBrown.setOnClickListener(this);
        mImgGrey.setOnClickListener(this);
        mImgOrange.setOnClickListener(this);
        mImgBeige.setOnClickListener(this);
        mImgMenu.setOnClickListener(this);
        // Multi-line input without single-line mode lets long text wrap onto new lines instead of
        // scrolling sideways.
        mEtContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEtContent.setSingleLine(false);
        mEtContent.setHorizontallyScrolling(false);
        mEtContent.setText(editData.getContent());
        // The appearance resource is chosen by the 0–3 size id, so a size picked earlier comes
        // back through the saved preference.
        mEtContent.setTextAppearance(getActivity(), ResourceParser.TextAppearanceResources.getTexAppearanceResource(mFontSizeId));
        try {
            // Linkify.ALL turns web addresses, emails, phone numbers and map addresses in the text
            // into tappable links.
            mEtContent.setAutoLinkMask(Linkify.ALL);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        mTvDate.setText(Tools.stringToDate(editData.getUnixTime()));
        // The note's color index picks the same slot in three parallel ColorCodes arrays, so body,
        // title bar and thumbtack match; an index outside those arrays would throw.
        mEtContent.setBackgroundColor(ColorCodes.sBackGrounds[editData.getColor()]);
        mLayoutTitle.setBackgroundColor(ColorCodes.sTitleBackGrounds[editData.getColor()]);
        mImgThumbtack.setImageResource(ColorCodes.sThumbtackImgs[editData.getColor()]);
    }

    /**
     * With no note from the activity, it builds a new one from the saved draft text and stamps it
     * with the current time; a passed-in note keeps its stored time. It also creates the database
     * helper that every later write uses and reads the font size preference.
     */
    public void initData() {
        noteDb = new NoteDatabase(getActivity());
        if (editData == null) {
            editData = new NotebookData();
            SystemUtils locSysUtil = new SystemUtils(getActivity());
            String locNoteDraft = locSysUtil.getNoteDraft();
            editData.setContent(locNoteDraft);
            isNewNote = true;
        } else {
            isNewNote = false;
        }
        if (isNewNote) {
            editData.setUnixTime(System.currentTimeMillis());
        }
        // SPUtils returns the stored value or the default 1 (normal), and the cast expects an
        // Integer there.
        mFontSizeId = (Integer) SPUtils.get(getActivity(), "text_size", 1);
    }

    //Set background color
    @Override
    public void onClick(View v) {
        // Each color icon writes a fixed index into editData: green 0, yellow 1, red 2, blue 3,
        // purple 4, brown 5, grey 6, orange 7, beige 8. The menu image instead opens the color
        // menu and returns before any write or repaint.
        switch (v.getId()) {
            case R.id.note_detail_img_green:
                editData.setColor(0);
                break;
            case R.id.note_detail_img_blue:
                editData.setColor(3);
                break;
            case R.id.note_detail_img_purple:
                editData.setColor(4);
                break;
            case R.id.note_detail_img_yellow:
                editData.setColor(1);
                break;
            case R.id.note_detail_img_red:
                editData.setColor(2);
                break;
            case R.id.note_detail_img_brown:
                editData.setColor(5);
                break;
            case R.id.note_detail_img_grey:
                editData.setColor(6);
                break;
            case R.id.note_detail_img_orange:
                editData.setColor(7);
                break;
            case R.id.note_detail_img_beige:
                editData.setColor(8);
                break;
            case R.id.note_detail_img_menu:
                openMenu();
                return;
            default:
                break;
        }
        // Only a note that already exists is updated here; a new note keeps its color in editData
        // until it is saved another way.
        if (!isNewNote) {
            noteDb.update(editData);
        }
        // Repaints the three colored areas from the new index and folds the menu closed; tapping
        // red, for example, sets index 2 and all three views take entry 2.
        mImgThumbtack.setImageResource(ColorCodes.sThumbtackImgs[editData.getColor()]);
        mEtContent.setBackgroundColor(ColorCodes.sBackGrounds[editData.getColor()]);
        mLayoutTitle.setBackgroundColor(ColorCodes.sTitleBackGrounds[editData.getColor()]);
        closeMenu();
    }

    private View.OnClickListener menuclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mEtContent.getText().toString();
            v.getId();
        }
    };

    /**
     * Handles the four size buttons: hides the old size's check mark, maps the tapped button to
     * its size id, stores it, shows the new check mark, restyles the content and hides the panel.
     * Tapping large while on normal hides iv_medium_select, stores 2 and shows iv_large_select.
     */
    private View.OnClickListener framemenulistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Must run before mFontSizeId changes, because it looks up the check mark of the old
            // size.
            getActivity().findViewById(sFontSelectorSelectionMap.get(mFontSizeId)).setVisibility(View.GONE);
            mFontSizeId = sFontSizeBtnsMap.get(id);
            SPUtils.put(getActivity(), "text_size", mFontSizeId);
            getActivity().findViewById(sFontSelectorSelectionMap.get(mFontSizeId)).setVisibility(View.VISIBLE);
            mEtContent.setTextAppearance(getActivity(), ResourceParser.TextAppearanceResources.getTexAppearanceResource(mFontSizeId));
            getActivity().findViewById(R.id.font_size_selector).setVisibility(View.GONE);
        }
    };

    // Font size ids: 0 small, 1 normal, 2 large, 3 super
    static {
        // Both maps must cover the same four sizes; a size or button id missing here makes the
        // lookups return null, and unboxing that null throws.
        sFontSelectorSelectionMap.put(2, R.id.iv_large_select);
        sFontSelectorSelectionMap.put(0, R.id.iv_small_select);
        sFontSelectorSelectionMap.put(1, R.id.iv_medium_select);
        sFontSelectorSelectionMap.put(3, R.id.iv_super_select);
        sFontSizeBtnsMap = new HashMap<Integer, Integer>();
        sFontSizeBtnsMap.put(R.id.ll_font_large, 2);
        sFontSizeBtnsMap.put(R.id.ll_font_small, 0);
        sFontSizeBtnsMap.put(R.id.ll_font_normal, 1);
        sFontSizeBtnsMap.put(R.id.ll_font_super, 3);
    }

    //Show font
    private void showTextSelectorPanel() {
        // Shows the panel with the current size's check mark; framemenulistener hides both again
        // once a size is chosen.
        mFontSizeSelector.setVisibility(View.VISIBLE);
        getActivity().findViewById(sFontSelectorSelectionMap.get(mFontSizeId)).setVisibility(View.VISIBLE);
    }

    //Add a desktop
    private void addToDesktop(String content) {
        // Sends the launcher's install-shortcut broadcast with an intent that opens
        // NoteEditActivity carrying the text under DESKTOP, and uses the same text as the
        // shortcut's label. The toast appears before the broadcast, whether or not a launcher acts
        // on it.
        Intent shortcut = new Intent();
        Intent shortcutIntent = new Intent(getActivity(), NoteEditActivity.class);
        shortcutIntent.putExtra(DESKTOP, content);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, content);
        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(getActivity(), R.mipmap.app_icon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        //Do you want to create a duplicate
        shortcut.putExtra("duplicate", true);
        shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        Toasty.info(getActivity(), "Added to desktop", Toast.LENGTH_LONG).show();
        getActivity().sendBroadcast(shortcut);
    }

    /**
     * Set the alarm clock
     *
     * @param content
     */
    private void setReminder(final String content) {
        // Opens a combined date-time picker starting at now, and on confirm passes the chosen time
        // in milliseconds and the given text to setClock.
        DateTimePickerDialog dtPicker = new DateTimePickerDialog(getActivity(), System.currentTimeMillis());
        dtPicker.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date) {
                setClock(date, true, content);
            }
        });
        dtPicker.show();
    }

    //Alarm clock service
    private void setClock(Long time, boolean bool, String content) {
        // Passing bool false cancels and true schedules a wake-up alarm at the given wall-clock
        // time. Request code 0 and the same target class make every call refer to the same
        // PendingIntent, so a later cancel or set acts on an alarm set here earlier. The receiver
        // gets the text under "alart_content".
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        intent.putExtra("alart_content", content);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (!bool) {
            alarmManager.cancel(pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    //Open the menu
    private void openMenu() {
        // Slides the menu open over 700 ms; closeMenu folds it back over 500 ms.
        HTQAnimations.openAnimation(mLayoutMenu, mImgMenu, 700L);
    }

    //The method of closing the menu
    private void closeMenu() {
        HTQAnimations.closeAnimation(mLayoutMenu, mImgMenu, 500L);
    }

    /**
     * save data
     */
    private void save() {
        // Only copies state into editData and writes nothing to the database, so callers that need
        // it stored call noteDb afterward, as saveEmptyNewNote does.
        setNoteProperty();
    }

    /**
     * Set note attributes
     */
    private void setNoteProperty() {
        // An id of 0 marks a note not yet stored; it gets a fresh time stamp each time it is
        // saved.
        if (editData.getId() == 0) {
            editData.setUnixTime(System.currentTimeMillis());
            editData.setNoteintray(noteintrayvalue);
            editData.setReminder("reminder_none");
            Log.e("Unix", "Unix time is " + editData.getUnixTime());
        }
        // These three run for every note after the id check, so the content comes from the view,
        // and the tray and reminder fields from this fragment's current values.
        editData.setContent(mEtContent.getText().toString());
        editData.setNoteintray(noteintrayvalue);
        editData.setReminder(remindervalue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The note and caller type come from the host activity's intent bundle, not from the
        // fragment's arguments; the arguments carry only the optional prefill text. Without the
        // bundle, editData stays null and initData later makes a new note.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle argsdata = getActivity().getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        if (argsdata != null) {
            editData = (NotebookData) argsdata.getSerializable(NOTE_KEY);
            whereFrom = argsdata.getInt(NOTE_FROMWHERE_KEY, QUICK_DIALOG);
        }
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("contenttext")) {
                setcontenttext = args.getString("contenttext");
            }
        }
        try {
            // Keeps the keyboard hidden on entry and resizes the window when it opens, so the
            // content stays visible above it.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // A shortcut launch carries the DESKTOP extra; since it is read from the activity's intent
        // on every resume, that text replaces the content each time the screen comes back.
        String content = getActivity().getIntent().getStringExtra(DESKTOP);
        if (content != null) {
            mEtContent.setText(content);
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The favorite item is hidden for unsaved notes (id 0); for stored ones, an iid of 1 shows
        // the solid star and sets fav_checked, and any other value shows the outline. The menu is
        // kept so actionFavorite can swap the icon later.
        inflater.inflate(R.menu.notebook_show_note, menu);
        this.menu = menu;
        if (editData.getId() == 0) {
            menu.findItem(R.id.action_fav).setVisible(false);
        }
        if (editData.getId() != 0) {
            if (editData.getIid() == 1) {
                fav_checked = true;
                menu.findItem(R.id.action_fav).setIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorites_solid, null));
            } else {
                fav_checked = false;
                menu.findItem(R.id.action_fav).setIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorites_outline, null));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including for ids not listed here, so no item is passed on to
        // the activity.
        switch (item.getItemId()) {
            case R.id.public_menu_delete:
                Log.e("Deletenote", " is clicked");
                // Deletion applies only to stored notes. The note's id_widget column is compared
                // with the ids of all placed WidgetNote widgets, and a match shows a message
                // instead of the delete dialog.
                if (editData.getId() != 0) {
                    Cursor cur = noteDb.getNoteInfoById(editData.getId());
                    if (cur.getCount() > 0) {
                        cur.moveToFirst();
                        int id_widget = cur.getInt(cur.getColumnIndex("id_widget"));
                        cur.close();
                        boolean onWidget = false;
                        if (id_widget > 0) {
                            AppWidgetManager wgm = AppWidgetManager.getInstance(getActivity());
                            ComponentName name = new ComponentName(getActivity(), WidgetNote.class);
                            int[] ids = wgm.getAppWidgetIds(name);
                            // Scans every placed widget id, so a note shown on a widget blocks
                            // deletion while an id_widget with no live widget does not.
                            for (int id : ids) {
                                if (id == id_widget) {
                                    onWidget = true;
                                    AlertDialogWindow.showMessage(getActivity(), R.string.titleMessage,
                                            R.string.banDeleteNote, R.drawable.ic_info, null);
                                }
                            }
                        }
                        if (!onWidget) {
                            // Offers three choices: cancel, move to trash with setTrash, or delete
                            // the row; both non-cancel choices close the activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.alert_title_delete));
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setMessage(getString(R.string.alert_message_delete_note));
                            builder.setNeutralButton(android.R.string.cancel, null);
                            builder.setNegativeButton(R.string.note_to_trash,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            noteDb.setTrash(editData.getId());
                                            Toasty.info(getActivity(), getString(R.string.note_moved_to_trash), Toast.LENGTH_LONG).show();
                                            getActivity().finish();
                                        }
                                    });
                            builder.setPositiveButton(R.string.note_delete,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            noteDb.delete(editData.getId());
                                            Snackbar.make(mImgGreen, getString(R.string.note_deleted), Snackbar.LENGTH_LONG).show();
                                            getActivity().finish();
                                        }
                                    });
                            builder.show();
                        }
                    }
                }
                break;
            case R.id.action_fontsize:
                showTextSelectorPanel();
                break;
            case R.id.action_voice:
                displaySpeechRecognizer();
                break;
            case R.id.action_sharenote:
                String noteText = mEtContent.getText().toString();
                // Empty text only shows a hint, and nothing is shared.
                if (noteText.equals("")) {
                    Toasty.info(getActivity(), R.string.enter_content, Toast.LENGTH_LONG).show();
                } else {
                    SystemUtils.shareNote(getActivity(), noteText);
                }
                break;
            case R.id.action_speak:
                speakOut(mEtContent.getText().toString());
                break;
            case R.id.action_print:
                String source = mEtContent.getText().toString();
                // Wraps the text in a spannable so Html.toHtml can turn it into HTML for the print
                // helper; the two trailing newlines become line breaks at the end of the page.
                SpannableStringBuilder bt = new SpannableStringBuilder();
                bt.append(source + "\n\n");
                String print = Html.toHtml(bt);
                PrintTools.INSTANCE.doWebViewPrint(print, mContext);
                break;
            case R.id.action_fav:
                actionFavorite();
                break;
        }
        return true;
    }

    /**
     * Toggles favorite for stored notes: fav_checked picks the direction, the icon flips, the
     * database row changes, and editData's iid follows (1 favorite, 0 not). For a new note nothing
     * happens.
     */
    private void actionFavorite() {
        if (!isNewNote) {
            if (fav_checked) {
                menu.findItem(R.id.action_fav).setIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorites_outline, null));
                noteDb.removeFav(editData.getId());
                Toasty.info(getActivity(), getResources().getString(R.string.app_favremoved), Toast.LENGTH_SHORT).show();
                fav_checked = false;
                editData.setIid(0);
            } else {
                menu.findItem(R.id.action_fav).setIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_favorites_solid, null));
                noteDb.setFav(editData.getId());
                Toasty.info(getActivity(), getResources().getString(R.string.app_favadded), Toast.LENGTH_SHORT).show();
                fav_checked = true;
                editData.setIid(1);
            }
        }
    }

    //Clicking the back button closes the screen
    public boolean onBackPressed() {
        // Finishes the host activity without saving, and returns true to mark the press as
        // handled.
        getActivity().finish();
        return true;
    }

    /**
     * Receives the alarms set by setClock and forwards the same intent, extras included, to
     * AlarmAlertActivity. FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not
     * an activity.
     */
    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            intent.setClass(context, AlarmAlertActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context in the static mContext that onCreateView and printing read.
        mContext = context;
    }

    /*------------Text-to-speech conversion------------*/
    private void speakOut(String text) {
        // Below Lollipop the older three-argument speak is used; from Lollipop on, the
        // four-argument form is called with no parameters bundle and no utterance id. Empty text
        // speaks a fixed "no text" string instead, and QUEUE_FLUSH drops anything still being
        // spoken.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (text.length() == 0) {
                tts.speak(getResources().getString(R.string.speaknotext), TextToSpeech.QUEUE_FLUSH, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            if (text.length() == 0) {
                tts.speak(getResources().getString(R.string.speaknotext), TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            }

        }
    }

    @Override
    public void onInit(int status) {
        // On success it only checks whether the default locale has voice data and logs when it
        // does not; speaking is still attempted later. Any failure status shows an error toast.
        if (status == TextToSpeech.SUCCESS) {
            try {
                int result = tts.isLanguageAvailable(Locale.getDefault());
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", getResources().getString(R.string.speaklanguagenotsupported));
                }
            } catch (Exception e) {
            }
        } else {
            Toasty.error(getActivity(), getResources().getString(R.string.speakttsfailed),
                    Toast.LENGTH_LONG).show();
            Log.e("TTS", "Initilization Failed");
        }
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop ends current speech, and shutdown then releases the engine's connection.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /*------------QR scan and speech recognition results------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both scanner and speech results arrive here. The scanner's parser returns null for
        // request codes that are not its own, so a speech result takes the null branch and only
        // logs before the speech check below.
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            Log.e("Scanresult is", " " + contents);
            // Scanned text is appended, directly when the content is empty and after a newline
            // otherwise; content "milk" and a scan of "eggs" give "milk\neggs".
            if (contents != null) {
                String t = "";
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    t = mEtContent.getText().toString() + contents;
                    mEtContent.setText(t);
                } else {
                    t = mEtContent.getText().toString() + "\n" + contents;
                    mEtContent.setText(t);
                }
            }
        } else {
            Log.e("Scanresult", " is null");
        }
        // Speech results need both the speech request code and RESULT_OK; a cancelled recognition
        // changes nothing.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first entry is the recognizer's top match, appended after a space; "milk"
                // plus spoken "eggs" gives "milk eggs". spokenText ends up holding the whole new
                // content, not just the spoken part.
                spokenText = results.get(0);
                if (spokenText != null) {
                    String t = "";
                    if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                        t = spokenText = mEtContent.getText().toString() + spokenText;
                        mEtContent.setText(t);
                    } else {
                        t = spokenText = mEtContent.getText().toString() + " " + spokenText;
                        mEtContent.setText(t);
                    }
                }
            } else {
                Toasty.error(getActivity(), getString(R.string.no_data_received),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Starts the system recognizer in free-form mode. When no recognizer is installed,
     * startActivityForResult throws ActivityNotFoundException, and that becomes an error toast.
     */
    private void displaySpeechRecognizer() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            //// Specify language model
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toasty.error(getActivity(), getString(R.string.google_voice),
                    Toast.LENGTH_LONG).show();
        }
    }

    public static final int VOICE_RECORD = 35;
    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;

    private void scanQR() {
        // forSupportFragment sends the scan result to this fragment's onActivityResult.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        // Uses camera 0, turns the beep on, keeps the barcode image, then starts the scanner;
        // onRequestPermissionsResult calls this once request code PERMISSION_WRITE_CAMERA is
        // granted.
        integrator.setPrompt("Scan");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    /**
     * Returns false as soon as one permission is not granted. Below Marshmallow, or with a null
     * context or array, it returns true without checking, because runtime grants only exist from
     * Marshmallow on; an empty array also yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Permission request codes
    public static final int PERMISSION_WRITE_CAMERA = 30;
    public static final int PERMISSION_WRITE_CAMERA2 = 31;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked for each code, so when several permissions are
        // requested together only the first decides, and an empty result counts as denied. For
        // code 30 a grant starts the scan; for 31 it creates the photo folder if missing. Other
        // codes are ignored.
        switch (requestCode) {
            case PERMISSION_WRITE_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Allow
                    Log.e("Permission", "Granted");
                    scanQR();
                } else {
                    // Refuse, disable function
                    Log.e("Permission", "Denied");
                }
                break;
            case PERMISSION_WRITE_CAMERA2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Allow
                    Log.e("Permission", "Granted");
                    File dir = new File(Constant.DIRECTORY_FOTOS_FOLDER);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else {
                    // Refuse, disable function
                    Log.e("Permission", "Denied");
                }
                break;
        }
    }

    //*********************reminder block
    public void showReminderDialog() {
        // Builds a non-cancelable dialog with a reminder switch, a tray switch and a time label,
        // loading both switches from editData. Each switch change updates the fields and calls
        // save(), which copies them into editData; the OK button then writes editData to the
        // database. Alarms and notifications are set or cleared the moment a switch changes, not
        // at OK.
        reminderdialog = new Dialog(getActivity());
        reminderdialog.setContentView(R.layout.dialog_reminder);
        reminderdialog.setTitle("Set reminder or notification");
        reminderdialog.setCancelable(false);
        MaterialButton okbutton = reminderdialog.getWindow().findViewById(R.id.dialogclosebutton);
        final Switch reminder_switch = reminderdialog.getWindow().findViewById(R.id.reminder_switch);
        final Switch notification_switch = reminderdialog.getWindow().findViewById(R.id.notification_switch);
        final TextView reminder_time = reminderdialog.getWindow().findViewById(R.id.reminder_time);
        // Loading both values from the note first means a save() from either switch keeps the
        // other switch's stored value.
        noteintrayvalue = editData.getNoteintray();
        remindervalue = editData.getReminder();
        // The switches are set before their listeners are attached below, so loading the stored
        // state neither reschedules nor reposts anything.
        if (noteintrayvalue == 1) {
            notification_switch.setChecked(true);
        }
        // Both "reminder_none" and an empty string mean no reminder; any other value is shown as
        // the stored time.
        if (!remindervalue.equals("reminder_none") && !remindervalue.isEmpty()) {
            reminder_switch.setChecked(true);
            reminder_time.setText(remindervalue);
            reminder_time.setVisibility(View.VISIBLE);
        }
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog can only be left here, so this keeps what the switches set.
                noteDb.save(editData);
                reminderdialog.dismiss();
            }
        });
        reminder_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A non-null tag marks a change made by this code rather than the user, and the
                // handler returns at once, so such changes neither reopen pickers nor cancel the
                // alarm.
                if (reminder_switch.getTag() != null) {
                    return;
                }
                // Turning the switch off sets remindervalue to "reminder_none", cancels the alarm
                // and hides the time.
                if (!b) {
                    remindervalue = "reminder_none";
                    save();
                    toggleReminder(false);
                    reminder_time.setVisibility(View.GONE);
                    //toggle off
                } else {
                    // Turning it on resets both counters and opens a date picker seeded with now,
                    // which then opens a time picker; the app's 24-hour setting picks the picker's
                    // clock format.
                    noOfTimesCalledDate = 0;
                    noOfTimesCalledTime = 0;
                    final java.util.Calendar calendar = java.util.Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker,
                                                      final int year, final int month, final int day) {
                                    // Only even counts act, and the count rises after this call
                                    // has opened a time picker, so a second call straight after is
                                    // skipped while a third would act again.
                                    if (noOfTimesCalledDate % 2 == 0) {
                                        if (Application.getAlarm24()) {
                                            new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                                @Override
                                                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                                                    // The time counter rises only after a valid future
                                                    // time, so after a rejected time the next callback
                                                    // still acts.
                                                    if (noOfTimesCalledTime % 2 == 0) {
                                                        // Seconds are zeroed so the alarm fires at the start
                                                        // of the chosen minute; a time at or before now is
                                                        // refused with a toast and the switch stays off.
                                                        calendar.set(year, month, day, hour, min);
                                                        calendar.set(java.util.Calendar.SECOND, 0);
                                                        if (calendar.compareTo(java.util.Calendar.getInstance()) <= 0) {
                                                            //Today Set date,so check for Future time.
                                                            Toasty.error(getActivity(),
                                                                    getString(R.string.reminder_switch_invalid_time), Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // The formatted string is the only stored form of
                                                            // the reminder, and toggleReminder parses it back to
                                                            // milliseconds. The switch is then turned on under
                                                            // the tag guard so the listener ignores this change.
                                                            remindervalue = readableDateFormat.format(calendar.getTime());
                                                            save();
                                                            toggleReminder(true);
                                                            reminder_switch.setTag(true);
                                                            reminder_switch.setChecked(true);
                                                            reminder_switch.setTag(null);
                                                            reminder_time.setText(remindervalue);
                                                            reminder_time.setVisibility(View.VISIBLE);
                                                            noOfTimesCalledTime++;
                                                        }

                                                    }
                                                }
                                            }, calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), true).show();
                                        } else {
                                            new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                                @Override
                                                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                                                    // Same steps as the 24-hour branch, reached with a
                                                    // 12-hour picker.
                                                    if (noOfTimesCalledTime % 2 == 0) {
                                                        calendar.set(year, month, day, hour, min);
                                                        calendar.set(java.util.Calendar.SECOND, 0);
                                                        if (calendar.compareTo(java.util.Calendar.getInstance()) <= 0) {
                                                            //Today Set date,so check for Future time.
                                                            Toasty.error(getActivity(), getString(R.string.reminder_switch_invalid_time), Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            remindervalue = readableDateFormat.format(calendar.getTime());
                                                            save();
                                                            toggleReminder(true);
                                                            reminder_switch.setTag(true);
                                                            reminder_switch.setChecked(true);
                                                            reminder_switch.setTag(null);
                                                            reminder_time.setText(remindervalue);
                                                            reminder_time.setVisibility(View.VISIBLE);
                                                            noOfTimesCalledTime++;
                                                        }

                                                    }
                                                }
                                            }, calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), false).show();
                                        }
                                        noOfTimesCalledDate++;
                                    }
                                }
                            }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
                    // A minimum date one second before now keeps today selectable while blocking
                    // past days.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    datePickerDialog.show();
                    // Right after the picker opens, the switch is flipped back off under the tag
                    // guard; it turns on only once a valid time is chosen, so closing the pickers
                    // without a choice leaves it off.
                    reminder_switch.setTag(true);
                    reminder_switch.setChecked(false);
                    reminder_switch.setTag(null);
                }
            }
        });

        notification_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // notif(0) first cancels any tray notification for the note; then the flag is set,
                // copied into editData, and notif posts a fresh notification when on. When off,
                // notif(0) runs twice, and the second call only cancels again.
                notif(0);
                if (!b) {
                    //toggle off
                    noteintrayvalue = 0;
                    save();
                    notif(noteintrayvalue);

                } else {
                    //toggle on
                    noteintrayvalue = 1;
                    save();
                    notif(noteintrayvalue);
                }
            }
        });
        reminderdialog.show();
    }

    /**
     * Schedules or cancels the reminder alarm for AlarmReceiverNotesReminder. The request code is
     * the note id times 5000000, and the cancel path builds the same target and code so it matches
     * the scheduled intent. Note id 3 gives 15000000; ids above 429 push the product past the int
     * range and it wraps.
     */
    private void toggleReminder(boolean stat) {

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(getActivity(), AlarmReceiverNotesReminder.class);
        Bundle args = new Bundle();
        args.putInt(NOTE_FROMWHERE_KEY, NOTEBOOK_ITEM);
        // The note is copied into the alarm as it is at scheduling time; the receiver reads the
        // stored note by this copy's id, so later edits are seen.
        args.putSerializable(NOTE_KEY, editData);
        alarmIntent.putExtra("BUNDLE_KEY_ARGS", args);
        int id = editData.getId() * 5000000;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
        // The alarm time comes from parsing remindervalue with readableDateFormat; a value that
        // does not parse, such as "reminder_none", is caught and nothing is scheduled.
        if (stat) {
            Calendar calander = java.util.Calendar.getInstance();
            try {
                calander.setTime(readableDateFormat.parse(remindervalue));
                // From Marshmallow on the exact alarm may fire during Doze idle; earlier versions
                // use the compat exact setter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calander.getTimeInMillis(), pendingIntent);
                } else {
                    AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, calander.getTimeInMillis(), pendingIntent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            try {
                alarmManager.cancel(pendingIntent);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mode 0 cancels the note's notification; any other mode posts an ongoing notification whose
     * id is the note id and whose expanded view shows the full content. Tapping it opens
     * LoginActivity with the note under NOTE_KEY and a marker extra.
     */
    public void notif(int mode) {
        final int notificationId = editData.getId();

        NotificationCompat.Builder builder;
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // Notification channels exist only from Oreo on; creating one with an id that already
            // exists does not add a second channel, so running this on every call is allowed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_NOTIFICATION_ONE_ID,
                        CHANNEL_ONE_NOTIFICATION_NAME, importance);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mode == 0) {
            try {
                // Cancels by the note id, the same id notify uses below, so it removes that note's
                // notification.
                notificationManager.cancel(editData.getId());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            builder = new NotificationCompat.Builder(getActivity(), CHANNEL_NOTIFICATION_ONE_ID)
                    .setSmallIcon(R.drawable.ic_notifications)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notificationlarge))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(editData.getContent())).setContentText(editData.getContent())
                    .setShowWhen(false)
                    .setCategory(NotificationCompat.CATEGORY_REMINDER)
                    .setColor(Color.argb(255, 32, 128, 200));
            builder.setContentTitle(getString(R.string.app_name));
            Log.d("NOTIFICATION ID", String.valueOf(notificationId));
            Intent resultIntent = new Intent(getActivity(), LoginActivity.class);
            resultIntent.putExtra(NOTE_KEY, editData);
            resultIntent.putExtra("comesfromnotesnotification", "notificationnotes");
            // A per-note action makes each note's intent distinct, and the request code is the
            // note id, so each note gets its own PendingIntent; FLAG_UPDATE_CURRENT refreshes its
            // extras with the current note.
            resultIntent.setAction("ACTION_NOTE_" + notificationId);
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(getActivity(), notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            // An ongoing notification cannot be swiped away; turning the tray switch off removes
            // it through notif(0).
            builder.setOngoing(true);
            builder.setChannelId(CHANNEL_NOTIFICATION_ONE_ID);
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /*To save an empty new note,newly created empty note*/
    public void saveEmptyNewNote() {
        // Offers to store the new note before leaving. Cancel closes without writing, and save
        // copies view state into editData with save() and then stores it with noteDb.save. Both
        // choices finish the activity, and the dialog cannot be dismissed any other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.save_empty_note_title);
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(R.string.save_empty_new_note);
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
        builder.setPositiveButton(R.string.save,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save() must run before noteDb.save so the stored row gets the current
                        // text, time stamp, and tray and reminder values.
                        save();
                        noteDb.save(editData);
                        Snackbar snackbar = Snackbar.make(mImgGreen, getString(R.string.note_saved), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        getActivity().finish();
                    }
                });
        builder.show();
    }

}
