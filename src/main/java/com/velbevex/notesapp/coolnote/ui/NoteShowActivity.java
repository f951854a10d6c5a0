package com.velbevex.notesapp.coolnote.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.databinding.ActivityNoteEditBinding;

/**
 * Hosts NoteShowFragment, which reads the note from this activity's intent ("BUNDLE_KEY_ARGS").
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
        noteShowFragment = new NoteShowFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fraglayout, noteShowFragment).commit();
    }

    @Override
    public void onBackPressed() {
        noteShowFragment.onBackPressed();
    }
}
