/*
 * Plain holder for one saved audio recording: its row id, display name, file path, length and
 * time, each set and read through a getter and a setter.
 */
package com.velbevex.notesapp.coolnote.record;

/**
 * One row of the saved_recordings table; length and time are in milliseconds.
 */
public class RecordingItem {
    private int id;
    private String name;
    private String filePath;
    /**
     * Held as an int, so a length above Integer.MAX_VALUE milliseconds, about 24.8 days, does not
     * fit.
     */
    private int length;
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
