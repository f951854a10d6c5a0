/*
 * Wraps the private preferences file "MAIN_PREF" in typed properties for the launch flag, user
 * name, image, background and name-edit flag. Each getter reads its key with a fallback default,
 * and each setter writes that one key through an editor and apply, which saves in the background.
 * The name getter falls back to a string resource, so clearUserName effectively resets the name to
 * that default.
 */
package com.velbevex.notesapp.coolnote.utilskotlin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.velbevex.notesapp.coolnote.R

class SharedPref(private val context: Context) {
	private val sharedPreferences: SharedPreferences =
		this.context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
	
	
	/**
	 * Reads true until something stores false, so a fresh install counts as a first launch.
	 */
	var isFirstLaunch: Boolean
		get() = sharedPreferences.getBoolean(FIRST_LAUNCH_KEY, true)
		set(state) {
			val editor = sharedPreferences.edit()
			editor.putBoolean(FIRST_LAUNCH_KEY, state)
			editor.apply()
		}
	
	private fun getRes(): Resources {
		return context.resources
	}
	
	var userBackground: String?
		get() = sharedPreferences.getString(USER_BACKGROUND, "")
		set(name) {
			val editor = sharedPreferences.edit()
			editor.putString(USER_BACKGROUND, name)
			editor.apply()
		}
	
	var userImage: String?
		get() = sharedPreferences.getString(USER_IMAGE_KEY, "")
		set(name) {
			val editor = sharedPreferences.edit()
			editor.putString(USER_IMAGE_KEY, name)
			editor.apply()
		}
	
	
	/**
	 * When the key is missing, the localized resource string is returned instead of null.
	 */
	var userName: String?
		get() = sharedPreferences.getString(USER_NAME_KEY, getRes().getString(R.string.str_user_name))
		set(name) {
			val editor = sharedPreferences.edit()
			editor.putString(USER_NAME_KEY, name)
			editor.apply()
		}
	
	var isNameNeverEdit: Boolean
		get() = sharedPreferences.getBoolean(NAME_EDIT_KEY, true)
		set(state) {
			val editor = sharedPreferences.edit()
			editor.putBoolean(NAME_EDIT_KEY, state)
			editor.apply()
		}
	
	/**
	 * Removing the key rather than storing an empty string makes userName return the resource
	 * default again.
	 */
	fun clearUserName() {
		val editor = sharedPreferences.edit()
		editor.remove(USER_NAME_KEY)
		editor.apply()
	}
	
	companion object {
		val FIRST_LAUNCH_KEY = "app.notepad.catnotes.data.FIRST_LAUNCH_KEY"
		val USER_NAME_KEY = "app.notepad.catnotes.data.USER_NAME_KEY"
		val NAME_EDIT_KEY = "app.notepad.catnotes.data.NAME_EDIT_KEY"
		val USER_IMAGE_KEY = "app.notepad.catnotes.data.USER_IMAGE_KEY"
		val USER_BACKGROUND = "app.notepad.catnotes.data.USER_BACKGROUND"
	}
}
