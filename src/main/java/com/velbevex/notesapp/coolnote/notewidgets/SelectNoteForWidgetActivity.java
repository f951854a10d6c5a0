/*
 * Configure screen for a newly placed note widget. It reads the widget id from the launching
 * intent and shows, in a two-column grid, the notes NoteDatabase reports as not yet on a widget.
 * On a tap it records that note's widget id, draws the widget and returns RESULT_OK with the id.
 * The notes list stays in a field so a tapped grid position maps back to its note.
 */
package com.velbevex.notesapp.coolnote.notewidgets;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.adapter.NotebookAdapter;
import com.velbevex.notesapp.coolnote.databinding.ActivitySelectNoteForWidgetBinding;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;

import java.util.List;

/**
 * The widget's configure screen: lists the notes that are on no widget yet; the one tapped is
 * assigned to the new widget and shown on it.
 */
public class SelectNoteForWidgetActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private int appWidgetId;
    private List<NotebookData> notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving without a choice cancels the widget.
        setResult(RESULT_CANCELED);
        // Falls back to INVALID_APPWIDGET_ID when the launching intent carries no widget id.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        ActivitySelectNoteForWidgetBinding binding = ActivitySelectNoteForWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.widget_choose_note);

        notes = new NoteDatabase(this).getNotesNotWidget();
        binding.fragNoteList.setNumColumns(2);
        binding.fragNoteList.setAdapter(new NotebookAdapter(this, notes, R.layout.item_notebook));
        binding.fragNoteList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The note is assigned first because updateWidget looks the note up by widget id and must
        // find this one.
        new NoteDatabase(this).setIdWidget(notes.get(position).getId(), appWidgetId);
        WidgetNote.updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId);
        // The host keeps the widget only when the OK result carries the same widget id.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }
}
