package com.velbevex.notesapp.coolnote.gdrivesyncactive;

/**
 * What the app keeps of a file on Google Drive: its id and its name.
 */
public class GoogleDriveFileHolder {
    private final String id;
    private final String name;

    public GoogleDriveFileHolder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
