package com.velbevex.notesapp.coolnote.record.listeners;

/**
 * Told by NoteDatabase when a recording is added or renamed.
 */
public interface OnDatabaseChangedListener {
    void onNewDatabaseEntryAdded();

    void onDatabaseEntryRenamed();
}
