/*
 * Single-method callback through which a Response is handed to a listener.
 */
package com.velbevex.notesapp.coolnote.entity;

public interface OnResponseListener {
    void onResponse(Response response);
}
