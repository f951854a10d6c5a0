package com.velbevex.notesapp.coolnote.backupszip;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extracts a backup zip into the app's "Znotes" folder, where the restores look for the database
 * and the preferences.
 */
public class ZipInputStreamActiv extends ZipInputStreamExample {
    public void extractWithZipInputStream(Context context, InputStream input, char[] password,
                                          boolean encrypting) throws IOException {
        extractWithZipInputStream(input, password, context.getExternalFilesDir("Znotes/"));
    }
}
