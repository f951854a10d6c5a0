/*
 * Shows the app's settings screen from an XML preference resource and connects its entries to
 * actions. onCreatePreferences looks up preferences by key, sets whether the dependent color and
 * font pickers start enabled, and attaches click handlers that open ringtone pickers, store pages
 * or a password dialog. Results from launched pickers and document requests come back through
 * onActivityResult, sorted by request code, where chosen ringtone URIs and backup locations are
 * saved through Prefs and backup or restore work is started. While resumed, the fragment listens
 * for shared preference changes to refresh list summaries, toggle the dependent pickers and apply
 * night mode. The companion object holds request codes, a permission check and a purchase flag
 * kept in the default shared preferences.
 */
package com.velbevex.notesapp.coolnote.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.backups.DatabaseBackup
import com.velbevex.notesapp.coolnote.backups.DatabaseRestore
import com.velbevex.notesapp.coolnote.colorpicker.ColorPickerPreference
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.velbevex.notesapp.coolnote.utils.Tools
import com.vanniktech.vntfontlistpreference.VNTFontListPreference
import java.io.FileNotFoundException

/** Settings fragment for app. All the preferences adjusted here */

class SettingsFragment() : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    // Custom prefs
    private var prefs: Prefs? = null

    /**
     * onCreatePreferences fills the preference fields it needs by key and force-unwraps each one,
     * so every key it looks up must exist in the settings XML or opening the screen throws.
     */
    var alarm_24hour: CheckBoxPreference? = null
    var colors: CheckBoxPreference? = null
    var datecolor: ColorPickerPreference? = null
    var contentcolor: ColorPickerPreference? = null
    private var head_image: LinearLayout? = null
    var apppassword: Preference? = null
    var smssavenote: PreferenceCategory? = null

    var activatefonts: CheckBoxPreference? = null
    var datefont: VNTFontListPreference? = null
    var contentfont: VNTFontListPreference? = null
    var activate_daynight_pref: SwitchPreferenceCompat? = null
    var rateapp: Preference? = null
    var moreapps: Preference? = null
    var backup_pref: Preference? = null
    var buypro_pref: Preference? = null
    var purchase: Preference? = null
    var image_pref: Preference? = null
    var reset_image_pref: Preference? = null
    var password_picturekey: Preference? = null
    var key_userpicture: Preference? = null
    var fontsize_pref: Preference? = null
    lateinit var categories: Array<CharSequence>
    var catnames = ArrayList<String>()
    var ringtone_pref: Preference? = null
    var backupringtone: Preference? = null
    var appshortcut_pref: Preference? = null
    var key_category: Preference? = null
    var cs: List<CharSequence> = ArrayList()
    var bitmap: Bitmap? = null
    var selecteditem: Long = 0
    private var toolbar: Toolbar? = null
    var customimagebackground: Preference? = null
    var preferencepurchase: Preference? = null
    var pdf_papersize: Preference? = null
    // List for selection of paper formats
    var papersize: Array<CharSequence>? = null
    var papersizeselected = 0
    /**
     * Holds the document URI from the most recent backup save result; onActivityResult resets it
     * before reading the new result, then passes it to Prefs.syncUri and DatabaseBackup.
     */
    var writebackupfile: Uri? = null
    /**
     * Holds the document URI from the most recent restore pick and is handled the same way as
     * writebackupfile, but is passed to DatabaseRestore.
     */
    var importbackupfile: Uri? = null



    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.settings, rootKey)


        // Prefs must exist before the click listeners below run, because the ringtone and password
        // handlers read it through prefs!!.
        prefs = Prefs(requireActivity())
        datecolor = findPreference("datecolor")
        contentcolor = findPreference("contentcolor")
        colors = findPreference<CheckBoxPreference?>("activate_colors")
        // The date and content color pickers start enabled only when the colors checkbox is
        // checked; onSharedPreferenceChanged applies the same rule later, so both places must be
        // changed together.
        if (colors!!.isChecked) {
            datecolor!!.isEnabled = true
            contentcolor!!.isEnabled = true
        } else {
            datecolor!!.isEnabled = false
            contentcolor!!.isEnabled = false
        }
        activatefonts = findPreference<CheckBoxPreference?>("activate_fonts")
        datefont = findPreference<VNTFontListPreference?>("preference_font_face_date")
        contentfont = findPreference<VNTFontListPreference?>("preference_font_face_content")
        // The same enable rule for the two font pickers, driven by the activate_fonts checkbox and
        // repeated in onSharedPreferenceChanged.
        if (activatefonts!!.isChecked) {
            datefont!!.isEnabled = true
            contentfont!!.isEnabled = true
        } else {
            datefont!!.isEnabled = false
            contentfont!!.isEnabled = false
        }
        apppassword = findPreference<Preference?>("app_password")
        // Returning false reports the click as not consumed, so the preference's own default click
        // handling still runs after the dialog opens.
        apppassword!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { dialog ->
                PasswordInputDialog()
                false
            }

        activate_daynight_pref = findPreference<SwitchPreferenceCompat?>("activate_daynight_pref")

        rateapp = findPreference<Preference?>("rateit_pref")

        moreapps = findPreference<Preference?>("getmore_pref")

            alarm_24hour = findPreference<CheckBoxPreference?>("alarm_24hour")

            // Ringtone selector for backups
            backupringtone = findPreference<Preference?>("backup_ringtone")
            // Opens the system picker limited to notification sounds, with a default entry and no
            // silent entry, preselecting the stored backup sound; the result returns to
            // onActivityResult under request code 8.
            backupringtone!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { dialog ->
                    val existingUri = Uri.parse(prefs!!.backupRingtone)
                    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    intent.putExtra(
                        RingtoneManager.EXTRA_RINGTONE_TYPE,
                        RingtoneManager.TYPE_NOTIFICATION
                    )
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri)
                    startActivityForResult(intent, 8)
                    false
                }


            // The general sound picker accepts every ringtone type and uses request code 5, so its
            // result is stored separately from the backup sound.
            ringtone_pref = findPreference<Preference?>("ringtone_pref")
            ringtone_pref!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { dialog ->
                    val existingUri = Uri.parse(prefs!!.savedRingtone)
                    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri)
                    startActivityForResult(intent, 5)
                    false
                }



        // Tries the store app's market scheme first; if no activity can handle it,
        // ActivityNotFoundException sends the user to the web page for the same package instead.
        rateapp!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                val uri = Uri.parse("market://details?id=" + (activity?.packageName))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + (activity?.packageName))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
            }
            true
        }
        // Same two-step approach as the rate entry, but it opens a publisher search instead of a
        // single app page.
        moreapps!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                val uri = Uri.parse("market://search?q=pub:Example Publisher")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
            }
            true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each toolbar step is wrapped in its own try block, so a null toolbar skips only that
        // step and the system bar styling still runs.
        try {
            toolbar!!.title = this.resources.getString(R.string.setting)
        } catch (e: NullPointerException) {
        }
        try {
            toolbar!!.navigationIcon = ContextCompat.getDrawable(
                requireActivity(),
                R.mipmap.ic_action_back
            )
            // The back arrow closes the hosting activity rather than popping a fragment back stack
            // entry.
            toolbar!!.setNavigationOnClickListener { requireActivity().finish() }
        } catch (e: NullPointerException) {
        }
        Tools.systemBarLolipop(activity)
    }

    /**
     * Reads the resource again on every access, so it needs the fragment to be attached to a
     * context.
     */
    private val productIdPurchase: String
        private get() {
            val result: String
            result = resources.getString(R.string.product_id_purchase)
            return result
        }
    private val productIdSubscribe: String
        private get() {
            val result: String
            result = resources.getString(R.string.product_id_subscribe)
            return result
        }

    /**
     * Writes the flag that getIsPurchased reads under the same key; apply updates the in-memory
     * value at once and writes it to disk in the background.
     */
    fun setIsPurchased(value: Boolean, c: Context?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putBoolean(PRODUCT_ID_BOUGHT, value)
        editor.apply()
    }


    /**
     * Each block below checks its own request and result codes independently: 5 and 8 are the
     * ringtone pickers, and BACKUP_WRITE_REQUEST_CODE and RESTORE_IMPORT_REQUEST_CODE are the
     * backup documents.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Ringtone
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            val pickedUri =
                intent!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // A missing picked URI leaves the stored ringtone unchanged; the string saved here is
            // parsed back as the preselected URI the next time the picker opens.
            if (pickedUri != null) {
                Log.e("Ringtoneuri is", " $pickedUri")
                prefs!!.savedRingtone = pickedUri.toString()
            }
        }
        // Backup saving ringtone
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            val pickedUri =
                intent!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (pickedUri != null) {
                Log.e("Ringtoneuri is", " $pickedUri")
                prefs!!.backupRingtone = pickedUri.toString()
            }
        }

            // Backup the notes to a file defined by user
            if (requestCode == BACKUP_WRITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Clearing the field first means a result without data leaves it null instead of
                // keeping the URI from an earlier backup.
                writebackupfile = null
                Log.e("Backup", " Activity result request")
                writebackupfile = intent!!.data
                if (writebackupfile != null) {
                    // Backup and import both write syncUri, so it holds whichever location the
                    // user chose last.
                    prefs!!.syncUri = writebackupfile.toString()
                    Log.e("Backup", "write uri is$writebackupfile")
                    try {
                        // A persistable grant keeps read and write access to the document across
                        // restarts; if taking it fails, the failure is only logged and the backup
                        // is still attempted.
                        requireActivity().contentResolver.takePersistableUriPermission(
                            writebackupfile!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                        Log.e("Backup", "write persistable error is $e")
                    }
                    try {
                        // Any exception thrown while creating or starting the backup is printed
                        // and not shown to the user.
                        DatabaseBackup(requireActivity(), writebackupfile!!).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A cancelled or failed save tries to delete the document that this pick returned, not
            // an earlier backup. A null URI, a missing file or an unsupported provider is only logged.
            if (requestCode == BACKUP_WRITE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
                try {
                    DocumentsContract.deleteDocument(
                        requireActivity().contentResolver,
                        intent!!.data!!
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                } catch (e: UnsupportedOperationException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    Log.e("Document", " Backup canceled and delete not found")
                }
            }
            // Import a file provided by user and restore the notes locally
            if (requestCode == RESTORE_IMPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                importbackupfile = null
                Log.e("Backup", " Activity result request")
                importbackupfile = intent!!.data
                if (importbackupfile != null) {
                    // The imported document also becomes the sync location, replacing any earlier
                    // backup URI.
                    prefs!!.syncUri = importbackupfile.toString()
                    Log.e("Backup", "import uri is$importbackupfile")
                    try {
                        requireActivity().contentResolver.takePersistableUriPermission(
                            importbackupfile!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                        Log.e("Backup", "import persistable error is $e")
                    }
                    try {
                        // Restore starts only after the persistable grant attempt, whether or not
                        // that attempt succeeded.
                        DatabaseRestore(requireActivity(), importbackupfile!!).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // A cancelled import deletes nothing, because the picked file is the user's existing
            // document.
            if (requestCode == RESTORE_IMPORT_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
                Log.e("Document", " Backup import canceled and delete not found")
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while the fragment is resumed and removed in onPause, so
        // changes made while paused do not reach onSharedPreferenceChanged; if sharedPreferences
        // is null, ?. skips registration.
        preferenceScreen.sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)
        updatePreferences()
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {


        // The summary is refreshed for every changed key before the key-specific rules below run.
        updatePreference(key!!)
        if (key == "activate_fonts") {
            if (activatefonts!!.isChecked) {
                datefont!!.isEnabled = true
                contentfont!!.isEnabled = true
            } else {
                datefont!!.isEnabled = false
                contentfont!!.isEnabled = false
            }
        }
        if (key == "activate_colors") {
            if (colors!!.isChecked) {
                datecolor!!.isEnabled = true
                contentcolor!!.isEnabled = true
            } else {
                datecolor!!.isEnabled = false
                contentcolor!!.isEnabled = false
            }
        }
        // setDefaultNightMode applies across the whole process, so switching the toggle affects
        // every AppCompat screen, not only this one.
        if (key == "activate_daynight_pref") {
            if (activate_daynight_pref!!.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }


    }

    private fun updatePreferences() {
    }

    /**
     * For a list preference, the summary shows the label of the selected entry rather than its
     * stored value; for other preference types, or a key with no preference on this screen,
     * nothing changes.
     */
    private fun updatePreference(key: String) {
        val preference = findPreference<Preference>(key)
        if (preference is ListPreference) {
            preference.summary = preference.entry
        }
    }

    /**
     * Decodes in two passes: the first reads only the image bounds, and the second decodes pixels
     * at a reduced sample size. The stream is opened twice because the first decode consumes it.
     */
    private fun decodeUri(selectedImage: Uri): Bitmap? {
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        BitmapFactory.decodeStream(
            requireActivity().contentResolver.openInputStream(
                selectedImage
            ), null, o
        )
        // Target minimum edge used to pick the downsampling factor.
        val REQUIRED_SIZE = 800
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        var scale = 1
        // Halves both sides while each half would still be at least 800. Example: 4000x3000 gives
        // halves of 2000 and 1500, so the scale becomes 2; the next halves are 1000 and 750, and
        // 750 stops the loop. 1200x900 stops at once with scale 1, as do unreadable bounds of -1.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                || height_tmp / 2 < REQUIRED_SIZE
            ) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }
        val o2 = BitmapFactory.Options()
        // inSampleSize is a power of two here, so the decoder reduces each side by exactly that
        // factor.
        o2.inSampleSize = scale
        return BitmapFactory.decodeStream(
            requireActivity().contentResolver.openInputStream(
                selectedImage
            ), null, o2
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // These permission results are only logged. An empty grantResults, which the system sends
        // when the request is interrupted, is treated as denied. Permission codes form a separate
        // space from activity result codes, so REQUEST_SMS sharing the value 11 with
        // RESULT_LOAD_PASSWORD_IMAGE does not clash.
        when (requestCode) {
            PERMISSION_WRITE_STORAGE -> if (grantResults.size > 0 && grantResults[0] == PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                Log.i("Restart", "Restarting application")
            } else {
                Log.e("Permission", "Denied")
            }
            PERMISSION_WRITE_STORAGELOCK -> if (grantResults.size > 0 && grantResults[0] == PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                Log.i("Restart", "Restarting application")
            } else {
                Log.e("Permission", "Denied")
            }
            REQUEST_SMS -> if (grantResults.size > 0 && grantResults[0] == PERMISSION_GRANTED) {
                Log.e("Permission", "granted")
            }
        }
    }

    // To display the dialog
    var dialog: AlertDialog? = null
    var picture: String? = null
    /**
     * Shows a dialog that cannot be dismissed by back or an outside tap, so only OK or cancel
     * closes it; OK stores the field text exactly as typed.
     */
    fun PasswordInputDialog() {
        val li = LayoutInflater.from(activity).inflate(
            R.layout.password_dialog_settings, null
        )
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setView(li)
        val userPasswordInput = li.findViewById<View>(R.id.pwInput) as EditText
        // The current password is prefilled only when one is stored, so the user edits it rather
        // than retyping it.
        if (prefs!!.passwordApp!!.isNotEmpty()) {
            userPasswordInput.setText(prefs!!.passwordApp)
        }
        alertDialogBuilder
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, id -> prefs!!.passwordApp = userPasswordInput.text.toString()
            }
            .setNegativeButton(getString(R.string.fprint_cancel)) { dialog, id -> dialog.dismiss() }
        val alert1 = alertDialogBuilder.create()
        alert1.show()
    }

    companion object {
        /**
         * Request codes must differ from one another and from 5, 8, 9505 and 9506, because
         * onActivityResult tells results apart only by this number.
         */
        private const val RESULT_LOAD_IMAGE = 1
        private const val RESULT_LOAD_USER_IMAGE = 12
        private const val RESULT_LOAD_PASSWORD_IMAGE = 11
        private const val RESULT_BACKGROUND_IMAGE = 20

        /**
         * Matched in onActivityResult to save the backup location, take a persistable grant and
         * run DatabaseBackup.
         */
        private const val BACKUP_WRITE_REQUEST_CODE = 9505 // Backup file storage provider


        /* Request id to use when permission for Storage is requested. */
        const val PERMISSION_WRITE_STORAGE = 29
        const val PERMISSION_WRITE_STORAGELOCK = 30
        private const val RESTORE_IMPORT_REQUEST_CODE = 9506

        var SHOW_DIALOG = "show_dialog"

        /**
         * Preference key marking the purchased version
         */
        private const val PRODUCT_ID_BOUGHT = "item_1_bought"
        private const val REQUEST_SMS = 11


        @JvmStatic
        fun getIsPurchased(c: Context?): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(c)
            return prefs.getBoolean(PRODUCT_ID_BOUGHT, false)
        }
        var avatarURI: Uri? = null
        /**
         * Returns true without checking when the device is below API 23 or the context is null.
         * Otherwise it returns false at the first permission that is not granted, and true when
         * every permission is granted or none is passed; a null entry throws at permission!!.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission!!)
                        != PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }
    }

}
