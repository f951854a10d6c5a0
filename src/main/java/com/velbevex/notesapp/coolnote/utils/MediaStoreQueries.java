package com.velbevex.notesapp.coolnote.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Looks up what the content resolver knows of a document.
 */
public class MediaStoreQueries {
    /** The document's size in bytes as text, or null when the resolver does not know it. */
    public static String getSize(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (column >= 0 && !cursor.isNull(column)) {
                    return cursor.getString(column);
                }
            }
        }
        return null;
    }
}
