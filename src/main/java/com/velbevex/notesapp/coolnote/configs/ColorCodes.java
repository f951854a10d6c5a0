/*
 * Holds three parallel nine-entry tables for note styling: two arrays of color ints and one of
 * thumbtack drawable ids, all meant to be read at the same index.
 */
package com.velbevex.notesapp.coolnote.configs;

import com.velbevex.notesapp.coolnote.R;

public class ColorCodes {

    /**
     * A single color index selects one entry here and the matching entry in each other array, so
     * all three must keep the same length and order.
     */
    public static final int[] sBackGrounds = {
            0xFFE5FCE8,
            0xFFFFFDD7,
            0xFFFFDDDE,
            0xFFCCF2FD,
            0xFFF7F5F6,
            0xFFB98F71,
            0xFF6A6A6A,
            0xFFFF9A00,
            0xFFEED9C4
    };
    public static final int[] sTitleBackGrounds = {
            0xFFCEF3D4,
            0xFFEBE5A9,
            0xFFECC4C3,
            0xFFA9D5E2,
            0xFFDDD7D9,
            0xFFA26A42,
            0xFF3F3F3F,
            0xFFFF7400,
            0xFFD9B99B
    };
    // Drawable resource ids of the thumbtack images, one per background color
    public static final int[] sThumbtackImgs = {
            R.drawable.green_thumbtack,
            R.drawable.yellow_thumbtack,
            R.drawable.red_thumbtack,
            R.drawable.blue_thumbtack,
            R.drawable.purple_thumbtack,
            R.drawable.brown_thumbtack,
            R.drawable.grey_thumbtack,
            R.drawable.orange_thumbtack,
            R.drawable.beige_thumbtack
    };

}
