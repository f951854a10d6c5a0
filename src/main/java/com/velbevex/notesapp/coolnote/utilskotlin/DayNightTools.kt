package com.velbevex.notesapp.coolnote.utilskotlin

import android.content.Context
import android.content.res.Configuration

class DayNightTools(private val _context: Context) {
	
	
	fun NightModeActive(): Boolean? {
			val currentNightMode =
				this._context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
			var res = false
			when (currentNightMode) {
				Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're using the light theme
					res = false
				}
				Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're using dark theme
					res = true
				}
				Configuration.UI_MODE_NIGHT_UNDEFINED -> {
					res = false
				}
			}
			return res
		}
}
