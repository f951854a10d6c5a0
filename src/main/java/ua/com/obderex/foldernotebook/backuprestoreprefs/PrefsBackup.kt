/*
 * Backs up the app's default preferences XML file to the external files folder "Znotes/" and
 * restores from it. Restore parses that XML and writes its string and boolean entries back into
 * the default preferences. restartApp schedules LoginActivity through AlarmManager and then kills
 * the current process, so the app comes back up in a fresh process. Restore can be followed by
 * restartApp so screens start again from fresh state.
 */
package ua.com.obderex.foldernotebook.backuprestoreprefs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Process
import android.util.Log

import androidx.preference.PreferenceManager

import com.velbevex.notesapp.coolnote.ui.LoginActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Element
import org.w3c.dom.Node

class PrefsBackup(private val mContext: Context) {
	fun backupUserPrefs() {
		// The path climbs from the files directory into the sibling shared_prefs directory, to the
		// default preferences file named after the package.
		val fileInput =
			File(mContext.filesDir, "../shared_prefs/" + mContext.packageName + "_preferences.xml")
		val fileOutput =
			File(mContext.getExternalFilesDir("Znotes/"), "preferenceBackup.xml")
		// An existing backup is deleted and recreated empty before the copy.
		if (fileOutput.exists()) {
			fileOutput.delete()
			try {
				fileOutput.createNewFile()
			} catch (e: Exception) {
				if (e.message != null) Log.e("Znotes", e.message!!)
			}
		}
		try {
			val inChannel = FileInputStream(fileInput).channel
			val outChannel = FileOutputStream(fileOutput).channel
			// Copies the input's full size into the output starting at position 0.
			outChannel.transferFrom(inChannel, 0, inChannel.size())
			inChannel.close()
			outChannel.close()
		} catch (e: Exception) {
			e.printStackTrace()
			if (e.message != null) Log.e("Znotes", e.message!!)
		}
	}
	
	fun restoreUserPrefs(): Boolean {
		val file =
			File(mContext.getExternalFilesDir("Znotes/"), "preferenceBackup.xml")
		try {
			val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
			val editor = prefs.edit()
			val inputStream: InputStream = FileInputStream(file)
			val factory = DocumentBuilderFactory.newInstance()
			// The backup file lives in shared external storage, so entities are not expanded
			factory.isExpandEntityReferences = false
			// Walks only the root's direct children, and only "string" and "boolean" elements are
			// restored; other tags such as int are skipped.
			var n = (factory.newDocumentBuilder()
				.parse(inputStream).documentElement).firstChild
			while (n != null) {
				if (n.nodeType == Node.ELEMENT_NODE) {
					val element = n as Element
					val tag = element.nodeName
					val key = element.getAttribute("name")
					if (tag == "string") {
						editor.putString(key, element.textContent)
					} else if (tag == "boolean") {
						// Only the exact attribute value "true" gives true; anything else,
						// including a missing attribute, stores false.
						editor.putBoolean(key, element.getAttribute("value") == "true")
					}
				}
				n = n.nextSibling
			}
			inputStream.close()
			// Edits are applied only after the whole file parses, so an exception earlier returns
			// false with no preferences changed.
			editor.apply()
		} catch (e: Exception) {
			e.printStackTrace()
			return false
		}
		return true
	}
	
	fun restartApp() {
		val mStartActivity = Intent(mContext, LoginActivity::class.java)
		val mPendingIntentId = 0
		val mPendingIntent = PendingIntent.getActivity(
			mContext,
			mPendingIntentId,
			mStartActivity,
			0
		)
		val mgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		// The alarm is set before the kill so LoginActivity starts about 1000 ms later in a new
		// process.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent)
		Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL)
	}
}
