package com.velbevex.notesapp.coolnote.models;

import java.io.Serializable;

/**
 * One row of the Notebook table. An id of 0 means the note has not been stored yet. iid is 0 for a
 * normal note, 1 for a favourite and 2 for a note in the trash; color indexes ColorCodes (0..8).
 */
public class NotebookData implements Serializable {
    private int id;
    private int iid;
    private long unixTime;
    private String date = "";
    private String content = "";
    private int color = 1;
    private int catId;
    private int noteintray;
    private String reminder = "reminder_none";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getcatId() {
        return catId;
    }

    public void setcatId(int catId) {
        this.catId = catId;
    }

    public int getNoteintray() {
        return noteintray;
    }

    public void setNoteintray(int noteintray) {
        this.noteintray = noteintray;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }
}
