/*
 * Robolectric tests for the settings screen. Before each test, the settings fragment is opened
 * from the main screen's drawer. Each test clicks a preference through click(), answers the dialog
 * or activity it opens, and then checks both the value Prefs reads back and the effect on the note
 * list, the theme, the started intents or the reminder time picker. firstNoteDate() starts a fresh
 * list screen, so it shows the saved settings.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.ui.NoteShowActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

public class SettingsTest extends AppTest {
    private MainActivity main;
    private PreferenceFragmentCompat settings;
    private Prefs prefs;

    /**
     * Runs before every test, so each one starts with a new Prefs and a newly opened settings
     * fragment.
     */
    @Before
    public void setUpSettings() throws Exception {
        prefs = new Prefs(context);
        openSettings();
    }

    private void openSettings() throws Exception {
        main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_settings));
        idle();
        // The settings fragment replaces the main fragment container; the cast throws if another
        // fragment is shown there.
        settings = (PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.main_fraglayout);
    }

    private Preference click(String key) {
        Preference preference = settings.findPreference(key);
        preference.performClick();
        // Runs pending work, so the dialog or activity the click opens exists when the test looks
        // for it.
        idle();
        return preference;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) shownDialog();
    }

    private TextView firstNoteDate() throws Exception {
        Activity list = AppHost.start(new Intent(context, MainActivity.class));
        GridView grid = list.findViewById(R.id.frag_note_list);
        // Reads the date view of the first grid row, so at least one note must exist.
        return grid.getChildAt(0).findViewById(R.id.item_note_tv_date);
    }

    @Test
    public void ownColoursAreSwitchedOnPickedAndShownOnTheList() throws Exception {
        // The colour entry stays disabled until the own-colours switch is turned on.
        assertFalse(settings.findPreference("datecolor").isEnabled());
        click("activate_colors");
        assertTrue(settings.findPreference("datecolor").isEnabled());
        click("datecolor");
        ((EditText) dialog().findViewById(R.id.hex_val)).setText("#FFFF0000");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, prefs.getDateColor());
        assertEquals(Color.RED, firstNoteDate().getCurrentTextColor());
    }

    @Test
    public void ownFontsAreSwitchedOnPickedFromTheAssetsAndShownOnTheList() throws Exception {
        assertFalse(settings.findPreference("preference_font_face_date").isEnabled());
        click("activate_fonts");
        assertTrue(settings.findPreference("preference_font_face_date").isEnabled());
        click("preference_font_face_date");
        AlertDialog fonts = dialog();
        // Two fonts are offered; the one at position 1 is the DejaVu Serif asset.
        assertEquals(2, fonts.getListView().getAdapter().getCount());
        fonts.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("fonts/DejaVuSerif.ttf", prefs.getDateFontValue());
        Typeface typeface = firstNoteDate().getTypeface();
        assertNotEquals(Typeface.DEFAULT, typeface);
    }

    @Test
    public void theListShowsDatesInTheChosenFormat() throws Exception {
        click("formatted_datestring");
        // Position 1 in the format list is the MM.dd.yyyy pattern that the assertion below builds.
        dialog().getListView().performItemClick(null, 1, 1);
        idle();
        // The first note from the query is expected to be the one in the first grid row.
        assertEquals(new java.text.SimpleDateFormat("MM.dd.yyyy").format(new java.util.Date(db.query().get(0).getUnixTime())),
                firstNoteDate().getText().toString());
    }

    @Test
    public void appPasswordIsSetAndClearedWhenEmpty() {
        click("app_password");
        ((EditText) dialog().findViewById(R.id.pwInput)).setText("2468");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2468", prefs.getPasswordApp());

        click("app_password");
        EditText input = dialog().findViewById(R.id.pwInput);
        // Reopening the dialog pre-fills the saved password.
        assertEquals("2468", input.getText().toString());
        input.setText("");
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming an empty field stores an empty string, which clears the password.
        assertEquals("", prefs.getPasswordApp());
    }

    @Test
    public void nightSwitchTurnsTheNightThemeOnAndOff() throws Exception {
        click("activate_daynight_pref");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The change recreates the screen: the switch is now on the new one, in night colours.
        main = (MainActivity) AppHost.latest();
        TypedValue background = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A luminance below 0.5 means the resolved background is dark.
        assertTrue(Color.luminance(background.data) < 0.5f);
        settings = (PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.main_fraglayout);
        click("activate_daynight_pref");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void soundEntriesOpenTheRingtonePickerAndKeepTheChoice() {
        String[][] entries = {{"ringtone_pref", "content://media/internal/audio/media/7"},
                {"backup_ringtone", "content://media/internal/audio/media/9"}};
        for (String[] entry : entries) {
            click(entry[0]);
            // Each entry is expected to start the ringtone picker for a result, and receiving the
            // picked URI on main stores it under that entry's own key.
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(entry[1])));
            idle();
        }
        assertEquals(entries[0][1], prefs.getSavedRingtone());
        assertEquals(entries[1][1], prefs.getBackupRingtone());
    }

    @Test
    public void rateOpensTheStoreAppAndWithoutOneTheStorePage() {
        click("rateit_pref");
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // With only a browser able to handle the web link, the second click must fall back to the
        // https store page.
        onlyABrowserFor(web);
        click("rateit_pref");
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void the24HourSettingDecidesTheReminderTimePicker() throws Exception {
        click("alarm_24hour");
        // The default passed here is true, so the check passes only when clicking actually stored
        // false.
        assertFalse(prefs.getPrefs().getBoolean("alarm_24hour", true));
        NotebookData note = new NoteDatabase(context).query().get(0);
        Bundle args = new Bundle();
        args.putInt("fromwhere_key", 1);
        args.putSerializable("notebook_key", note);
        Activity viewer = AppHost.start(new Intent(context, NoteShowActivity.class).putExtra("BUNDLE_KEY_ARGS", args));
        shadowOf(viewer).clickMenuItem(R.id.action_reminder);
        idle();
        ((Switch) ShadowDialog.getLatestDialog().findViewById(R.id.reminder_switch)).setChecked(true);
        idle();
        // Confirming the date picker opens the time picker, which must use the 12-hour view now
        // that the 24-hour setting is off.
        press(DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertFalse(((ShadowTimePickerDialog) org.robolectric.shadow.api.Shadow.extract(time)).getIs24HourView());
    }
}

