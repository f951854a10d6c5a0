/*
 * Builds a note editor from three sources read in onCreate, namely the note in the host's intent,
 * shared text in the arguments, and shortcut text. onCreateView then loads or creates the
 * NotebookData, applies the text size, font and colour preferences, and wires undo tracking,
 * colour swatches and the category spinner, all of which change editData in memory. Nothing is
 * written until the host calls onBackPressed, which copies the editor text into editData and saves
 * it. noteDb is opened in onCreateView and released in onDestroy.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.constants.Constant;
import com.velbevex.notesapp.coolnote.databinding.NoteEditFraglayoutBinding;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.Categorie;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.utils.HTQAnimations;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.velbevex.notesapp.coolnote.utils.ResourceParser;
import com.velbevex.notesapp.coolnote.utils.SPUtils;
import com.velbevex.notesapp.coolnote.utils.SystemUtils;
import com.velbevex.notesapp.coolnote.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a new note or edits a stored one. The note comes from the host's intent
 * ("BUNDLE_KEY_ARGS" with "notebook_key"), shared text from the arguments ("contenttext") and a
 * desktop shortcut's text from the intent extra "desktop". Back saves it through NoteDatabase.save.
 */
public class NoteEditFragment extends Fragment implements View.OnClickListener {

    private NoteEditFraglayoutBinding binding;
    private NoteDatabase noteDb;
    /**
     * The note being edited. After onCreateView it is never null, and the colour swatches and
     * category spinner change it directly, so those changes reach the database only when the text
     * is saved.
     */
    private NotebookData editData;
    /**
     * True when no note came with the intent; on back, it decides whether an empty text is dropped
     * or saved.
     */
    private boolean isNewNote;
    /**
     * Empty means there is no incoming text; any other value replaces the note's content in
     * onCreateView.
     */
    private String setcontenttext = "";
    private List<Categorie> categories;
    // Earlier and undone states of the text, for the undo and redo buttons.
    private final List<String> undoStack = new ArrayList<>();
    private final List<String> redoStack = new ArrayList<>();
    /**
     * Set while moveText writes into the editor, so the watcher does not record that change as a
     * new edit or clear the redo list.
     */
    private boolean restoring = false;

    public NoteEditFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is read from the host activity's intent, not from this fragment's arguments.
        Bundle argsdata = getActivity().getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        if (argsdata != null) {
            editData = (NotebookData) argsdata.getSerializable(NoteShowFragment.NOTE_KEY);
        }
        Bundle args = getArguments();
        if (args != null && args.containsKey("contenttext")) {
            setcontenttext = args.getString("contenttext");
        }
        // Read after the arguments, so shortcut text wins when both are present.
        String desktop = getActivity().getIntent().getStringExtra(NoteShowFragment.DESKTOP);
        if (desktop != null) {
            setcontenttext = desktop;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NoteEditFraglayoutBinding.inflate(inflater, container, false);
        Context context = getActivity();
        noteDb = new NoteDatabase(context);
        // Decided before editData is replaced below, so it reflects only whether a note was passed
        // in.
        isNewNote = editData == null;
        // A passed note with id 0 is used as it came, with no database lookup.
        if (!isNewNote && editData.getId() != 0) {
            // The intent's copy may be older than the stored note (a tray note is posted once).
            editData = noteDb.getSingleNote(editData.getId());
        }
        // A new note starts from the stored draft, the current time and the default category.
        if (isNewNote) {
            editData = new NotebookData();
            editData.setContent(new SystemUtils(context).getNoteDraft());
            editData.setUnixTime(System.currentTimeMillis());
            editData.setcatId(Constant.DEFAULT_CATEGORY_ID);
        }
        // Incoming text replaces the content for new and stored notes alike, including a stored
        // note just reloaded from the database.
        if (!setcontenttext.isEmpty()) {
            editData.setContent(setcontenttext);
        }

        Prefs prefs = new Prefs(context);
        // The stored text_size indexes ResourceParser's four-entry table, so it must be 0 to 3;
        // with nothing stored, the default 1 picks the normal size.
        binding.noteDetailEdit.setTextAppearance(context, ResourceParser.TextAppearanceResources
                .getTexAppearanceResource((Integer) SPUtils.get(context, "text_size", 1)));
        if (prefs.isFontsActive()) {
            binding.noteDetailTvDate.setTypeface(Typeface.createFromAsset(context.getAssets(), prefs.getDateFontValue()));
            binding.noteDetailEdit.setTypeface(Typeface.createFromAsset(context.getAssets(), prefs.getContentFontValue()));
        }
        if (prefs.isColorsActive()) {
            binding.noteDetailTvDate.setTextColor(prefs.getDateColor());
            binding.noteDetailEdit.setTextColor(prefs.getContentColor());
        }
        // A new note shows the time set above, which is the moment the editor opened.
        binding.noteDetailTvDate.setText(Tools.stringToDate(editData.getUnixTime()));
        binding.noteDetailEdit.setText(editData.getContent());
        // Added after setText, so loading the note is not recorded as an edit. Each change pushes
        // the text as it was before it. For example, typing "ab" into an empty note leaves undo
        // holding "" and "a"; undo then restores "a" and moves "ab" to redo.
        binding.noteDetailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    undoStack.add(s.toString());
                    redoStack.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnUndo.setOnClickListener(this);
        binding.btnRedo.setOnClickListener(this);
        binding.noteDetailImgButton.setOnClickListener(this);
        binding.noteDetailMenu.noteDetailImgMenu.setOnClickListener(this);
        View[] swatches = {binding.noteDetailMenu.noteDetailImgGreen, binding.noteDetailMenu.noteDetailImgYellow,
                binding.noteDetailMenu.noteDetailImgRed, binding.noteDetailMenu.noteDetailImgBlue,
                binding.noteDetailMenu.noteDetailImgPurple, binding.noteDetailMenu.noteDetailImgBrown,
                binding.noteDetailMenu.noteDetailImgGrey, binding.noteDetailMenu.noteDetailImgOrange,
                binding.noteDetailMenu.noteDetailImgBeige};
        // Each swatch's position is its colour index in ColorCodes.
        for (int i = 0; i < swatches.length; i++) {
            // A per-iteration copy, because the anonymous listener can capture only an effectively
            // final value.
            final int color = i;
            swatches[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editData.setColor(color);
                    showColor();
                    HTQAnimations.closeAnimation(binding.noteDetailMenu.getRoot(), binding.noteDetailImgButton, 500L);
                }
            });
        }
        // Paints the note's stored colour once at start; each swatch click repaints it afterwards.
        showColor();
        initCategorySpinner(context);
        return binding.getRoot();
    }

    /**
     * The colour index picks the same slot in three parallel ColorCodes arrays, so it must be
     * valid for all three.
     */
    private void showColor() {
        binding.noteDetailEdit.setBackgroundColor(ColorCodes.sBackGrounds[editData.getColor()]);
        binding.noteDetailTitlebar.setBackgroundColor(ColorCodes.sTitleBackGrounds[editData.getColor()]);
        binding.noteDetailImgThumbtack.setImageResource(ColorCodes.sThumbtackImgs[editData.getColor()]);
    }

    /** Lists the categories; the one chosen files the note under it. */
    private void initCategorySpinner(Context context) {
        // Kept in a field because spinner positions map to positions in this list when a category
        // is chosen.
        categories = noteDb.getListCategorie();
        String[] titles = new String[categories.size()];
        // Stays 0 when no category matches the note's category id, so the first title is shown.
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).getTitle();
            if (categories.get(i).getId() == editData.getcatId()) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, titles);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.itemCategory.setAdapter(adapter);
        binding.itemCategory.setSelection(selected);
        binding.itemCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Titles were built in list order, so the spinner position is also the category's
                // index.
                editData.setcatId(categories.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves the menu button, the menu's close image, undo and redo, told apart
        // by view id.
        if (id == R.id.note_detail_img_button) {
            HTQAnimations.openAnimation(binding.noteDetailMenu.getRoot(), binding.noteDetailImgButton, 700L);
        } else if (id == R.id.note_detail_img_menu) {
            HTQAnimations.closeAnimation(binding.noteDetailMenu.getRoot(), binding.noteDetailImgButton, 500L);
        } else if (id == R.id.btn_undo) {
            // Undo takes from undoStack and parks the current text on redoStack; redo does the
            // same with the two lists swapped.
            moveText(undoStack, redoStack);
        } else if (id == R.id.btn_redo) {
            moveText(redoStack, undoStack);
        }
    }

    /** Puts the last text of from back into the editor, keeping the current one in to. */
    private void moveText(List<String> from, List<String> to) {
        // An empty list means there is nothing to undo or redo, and the editor is left untouched.
        if (from.isEmpty()) {
            return;
        }
        // setText below fires the TextWatcher, and this flag stops that change from being pushed
        // as a new edit.
        restoring = true;
        // The current text is kept before it is replaced, so the move can be reversed by the
        // opposite button.
        to.add(binding.noteDetailEdit.getText().toString());
        String text = from.remove(from.size() - 1);
        binding.noteDetailEdit.setText(text);
        // Puts the cursor at the end of the restored text.
        binding.noteDetailEdit.setSelection(text.length());
        restoring = false;
    }

    /**
     * Saves the note and closes the editor. A new note that is still empty is dropped.
     *
     * @return true, as the press is always handled here
     */
    public boolean onBackPressed() {
        String content = binding.noteDetailEdit.getText().toString();
        // A stored note is saved even when cleared, while a new note is saved only if its text has
        // something besides whitespace; for example, a new note holding only spaces and line
        // breaks is dropped.
        if (!isNewNote || !content.trim().isEmpty()) {
            editData.setContent(content);
            noteDb.save(editData);
        }
        // The host activity closes whether or not anything was saved.
        getActivity().finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // onCreateView may never have run, and in that case noteDb was never created.
        if (noteDb != null) {
            noteDb.destroy();
        }
        super.onDestroy();
    }
}
