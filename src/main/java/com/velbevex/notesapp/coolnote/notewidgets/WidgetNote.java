/*
 * Draws and maintains home-screen note widgets, each showing the note whose widget id matches it.
 * updateWidget builds the RemoteViews from that note's text and colour index. onUpdate redraws
 * every id the system passes, and onDeleted clears the assignment of removed widgets in
 * NoteDatabase. updateWidgetByIdNote lets other code redraw the one widget a given note is on. A
 * tap opens LoginActivity with the note attached as an extra.
 */
package com.velbevex.notesapp.coolnote.notewidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RemoteViews;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;

/**
 * Home-screen widget showing the note assigned to it (Notebook.id_widget) in that note's colours.
 * Tapping it opens the note through the lock screen.
 */
public class WidgetNote extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        NoteDatabase noteDb = new NoteDatabase(context);
        for (int appWidgetId : appWidgetIds) {
            noteDb.unsetWidget(appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NotebookData note = new NoteDatabase(context).getNoteInfoByIdWidget(appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_note);
        views.setTextViewText(R.id.tvItem, note.getContent());
        // The note's colour index picks one entry from each ColorCodes array: one for the note
        // body and one for the title strip.
        views.setInt(R.id.colorNote, "setBackgroundColor", ColorCodes.sBackGrounds[note.getColor()]);
        views.setInt(R.id.titleColor, "setBackgroundColor", ColorCodes.sTitleBackGrounds[note.getColor()]);
        Intent open = new Intent(context, LoginActivity.class);
        open.putExtra("comesfromlockscreenwidget", "comesfromlockscreenwidget");
        open.putExtra("notebook_key", note);
        // Using appWidgetId as the request code keeps a separate PendingIntent per widget.
        // FLAG_UPDATE_CURRENT replaces its extras, so a tap carries the note as of this redraw.
        views.setOnClickPendingIntent(R.id.colorNote, PendingIntent.getActivity(context, appWidgetId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /** Refreshes the widget that shows this note, if one does. */
    public static void updateWidgetByIdNote(Context context, int noteId) {
        NoteDatabase noteDb = new NoteDatabase(context);
        Cursor cursor = noteDb.getNoteInfoById(noteId);
        if (cursor.moveToFirst()) {
            int appWidgetId = cursor.getInt(cursor.getColumnIndex("id_widget"));
            // Only a positive id counts as an assigned widget; for any other value nothing is
            // redrawn.
            if (appWidgetId > 0) {
                updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
            }
        }
        cursor.close();
        noteDb.destroy();
    }
}
