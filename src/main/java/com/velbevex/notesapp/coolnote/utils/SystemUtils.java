package com.velbevex.notesapp.coolnote.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

/**
 * The draft that a new note starts from, and sharing a note's text with other apps.
 */
public class SystemUtils {
    private final Context context;

    public SystemUtils(Context context) {
        this.context = context;
    }

    /** The stored draft under "note_draft", empty when there is none. */
    public String getNoteDraft() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("note_draft", "");
    }

    public static void shareNote(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
