/*
 * Builds and shows an AlertDialog in one call from string and drawable resource ids. The OK button
 * runs the given listener, and with a null listener it simply closes the dialog.
 */
package com.velbevex.notesapp.coolnote.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain information dialog with an OK button.
 */
public class AlertDialogWindow {
    public static void showMessage(Context context, int title, int message, int icon,
                                   DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
