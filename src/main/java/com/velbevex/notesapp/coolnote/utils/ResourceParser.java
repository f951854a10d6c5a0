/*
 * Maps a stored font-size index to a text appearance style resource.
 */
package com.velbevex.notesapp.coolnote.utils;

import com.velbevex.notesapp.coolnote.R;

public class ResourceParser {
    /**
     * Text appearances for the four font sizes: 0 small, 1 normal, 2 large, 3 super.
     */
    public static class TextAppearanceResources {
        private static final int[] TEXTAPPEARANCE_RESOURCES = {
                R.style.TextAppearanceSmall,
                R.style.TextAppearanceNormal,
                R.style.TextAppearanceLarge,
                R.style.TextAppearanceSuper
        };

        /**
         * There is no bounds check, so id must be 0 to 3; for example, 1 gives
         * TextAppearanceNormal, and any other value throws ArrayIndexOutOfBoundsException.
         */
        public static int getTexAppearanceResource(int id) {
            return TEXTAPPEARANCE_RESOURCES[id];
        }
    }
}
