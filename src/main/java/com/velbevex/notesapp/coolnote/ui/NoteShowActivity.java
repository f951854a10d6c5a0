/*
 * Sets up the toolbar from view binding, puts a NoteShowFragment into the frame, and keeps that
 * reference so the menu's reminder item and the back key are both sent to the fragment.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.databinding.ActivityNoteEditBinding;

/**
 * Hosts NoteShowFragment, which reads the note from this activity's intent ("BUNDLE_KEY_ARGS"),
 * and opens its reminder dialog from the menu.
 */
public class NoteShowActivity extends AppCompatActivity {

    private NoteShowFragment noteShowFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNoteEditBinding binding = ActivityNoteEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getString(R.string.app_name));
        // A new fragment is made on every onCreate, including after recreation, and replace makes
        // it the only one in the frame, so the field points at the fragment being shown.
        noteShowFragment = new NoteShowFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fraglayout, noteShowFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.note_show, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the reminder item is handled here; any other item goes to the default handling.
        if (item.getItemId() == R.id.action_reminder) {
            noteShowFragment.showReminderDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the activity closes is left to the
        // fragment.
        noteShowFragment.onBackPressed();
    }
}
