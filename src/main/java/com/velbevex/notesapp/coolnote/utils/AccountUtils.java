/*
 * Returns the platform's ANDROID_ID string as the user id, read from Settings.Secure through the
 * context's content resolver.
 */
package com.velbevex.notesapp.coolnote.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the user of this device.
 */
public class AccountUtils {
    public static String getUserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
