package com.velbevex.notesapp.coolnote.models;

import android.content.Context;

import com.velbevex.notesapp.coolnote.entity.OnResponseListener;
import com.velbevex.notesapp.coolnote.entity.Response;

import java.util.ArrayList;

/**
 * The user whose notes a server would keep. This program has no notes server, so every request for
 * them answers with an unsuccessful, empty response.
 */
public class User {
    public static void getUserNotes(Context context, String userId, OnResponseListener listener) {
        listener.onResponse(new Response(false, new ArrayList<NotebookData>()));
    }
}
