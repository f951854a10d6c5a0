package com.velbevex.notesapp.coolnote.entity;

import com.velbevex.notesapp.coolnote.models.NotebookData;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a request for a user's notes: whether it succeeded, and the notes it brought.
 */
public class Response {
    private final boolean succes;
    private final List<NotebookData> noteItemList;

    public Response(boolean succes, List<NotebookData> noteItemList) {
        this.succes = succes;
        this.noteItemList = noteItemList;
    }

    public boolean isSucces() {
        return succes;
    }

    public List<NotebookData> getNoteItemList() {
        return noteItemList;
    }
}
