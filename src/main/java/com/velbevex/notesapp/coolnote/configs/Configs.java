/*
 * Holds app-wide ad flags as mutable static Booleans that any code can change at run time, plus
 * fixed note markers and a reminder placeholder.
 */
package com.velbevex.notesapp.coolnote.configs;

public class  Configs {

    public static Boolean readyForAds = false;
    public static Boolean admobactive = true;
    public static Boolean facebookactive = true;
    public static Boolean showPersonalizedAds = false;

    public static final String REMINDER_NONE = "reminder_none";

    public static final int IS_FAVORITE = 1;
    public static final int IS_TRASH = 2;
}
