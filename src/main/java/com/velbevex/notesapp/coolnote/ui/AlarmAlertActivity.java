/*
 * Shows the alarm text in a dialog over this otherwise empty activity. Dismissing the dialog in
 * any way, by OK, back or a tap outside, finishes the activity.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevex.notesapp.coolnote.R;

/**
 * Shows the text of an alarm that went off ("alart_content"); closing the message closes the screen.
 */
public class AlarmAlertActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.reminder)
                .setMessage(getIntent().getStringExtra("alart_content"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Without this, the blank activity would stay on screen after the dialog
                        // closes.
                        finish();
                    }
                })
                .show();
    }
}
