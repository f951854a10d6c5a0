/*
 * Reports whether the given context's current configuration is in night mode, from the night bits
 * of its UI mode, logging each recognised state.
 */
package com.velbevex.notesapp.coolnote.utils

import android.content.Context
import android.content.res.Configuration
import android.util.Log

object NightModeTools {

    fun NightModeStatus(context: Context): Boolean {
        // Masking keeps only the night bits of uiMode; undefined and any unlisted value both give
        // false, just like day mode.
        return when (context.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES ->
                {
                    Log.e("Login", " main night mode is on")
                    true
                }
            Configuration.UI_MODE_NIGHT_NO ->
                {
                    Log.e("Login", " main night mode is off")
                    false
                }
            Configuration.UI_MODE_NIGHT_UNDEFINED ->
                {
                    Log.e("Login", " main night mode is undefined")
                    false
                }
            else -> false
        }
    }

}
