package com.velbevex.notesapp.coolnote.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    /** The number in text, or def when text is no whole number. */
    public static int toInt(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The current date and time in the given SimpleDateFormat pattern. */
    public static String getDataTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
