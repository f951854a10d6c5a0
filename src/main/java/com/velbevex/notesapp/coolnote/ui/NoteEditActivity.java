/*
 * Hosts a NoteEditFragment in main_fraglayout and passes back presses to it. onCreate takes one of
 * three paths. After a restore, it looks up the fragment that the manager has already rebuilt. For
 * an ACTION_SEND share that carries a type, or for the CREATE_NOTE action, only non-empty
 * text/plain text opens the editor, with the text passed as an argument; any other launch opens an
 * empty editor. Every path that adds a fragment uses replace, so the container holds a single
 * editor.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.databinding.ActivityNoteEditBinding;

public class NoteEditActivity extends AppCompatActivity {

    private ActivityNoteEditBinding activityNoteEditBinding;
    private Toolbar toolbar;
    private NoteEditFragment noteEditFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityNoteEditBinding = ActivityNoteEditBinding.inflate(getLayoutInflater());
        setContentView(activityNoteEditBinding.getRoot());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.note_edit));

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // After a rotation the fragment manager has already restored the editor and its text.
        if (savedInstanceState != null) {
            // Keeps a reference to the restored fragment so onBackPressed can still ask it first.
            noteEditFragment = (NoteEditFragment) getSupportFragmentManager().findFragmentById(R.id.main_fraglayout);
        }
       //if from outside of coolnote
        else if (Intent.ACTION_SEND.equals(action) && type != null || "com.google.android.gms.actions.CREATE_NOTE".equals(action)) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            } else if (type != null && type.startsWith("image/")) {
                // images are not handled
            } else if ("*/*".equals(type)) {
                // do nothing
            }
        }
        //if from inside coolnote
        else {
            initFragment();
        }
    }



    private void initFragment(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        noteEditFragment = new NoteEditFragment();
        ft.replace(R.id.main_fraglayout, noteEditFragment, null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // noteEditFragment is null when a share added no editor; the press then goes straight to
        // the default handling.
        if (noteEditFragment != null) {
            // The fragment returns true when it has handled the press itself
            if(!noteEditFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Shares without EXTRA_TEXT, or with an empty one, add no fragment.
        if (sharedText != null && !sharedText.isEmpty()) {
            initFragmentSendText(sharedText);
        }
    }


    private void initFragmentSendText(String sharedtext){
        // The shared text travels as the fragment's arguments, which the fragment manager keeps
        // across recreation.
        Bundle bundle = new Bundle();
        bundle.putInt("fromwhere_key", 0);
        bundle.putString("contenttext", sharedtext);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        noteEditFragment = new NoteEditFragment();
        noteEditFragment.setArguments(bundle);
        ft.replace(R.id.main_fraglayout, noteEditFragment, null);
        ft.commit();

    }
}
