/*
 * Shows a screen with two buttons: backup opens the system create-document picker for a zip, and
 * restore first checks storage permissions and then opens the open-document picker.
 * onActivityResult routes each picker result by request code. The chosen URI is saved in
 * Prefs.syncUri and handed to BackupRestoreHelperZipwithPassword, which queues background work.
 * The activity passes itself to that helper as both context and SyncCheck listener. As a result,
 * the helper's restore observer calls onSynckBackupRestoreDone here, which hides the progress
 * dialog shown after a restore is queued. The helper is built in onCreate, so it exists before any
 * picker result can arrive.
 */
package com.velbevex.notesapp.coolnote.backupszip

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.backups.SyncCheck
import com.velbevex.notesapp.coolnote.databinding.ActivityLocalbackupBinding
import com.velbevex.notesapp.coolnote.utils.Prefs

/**
 * Implements SyncCheck so the helper can call back into it; only the restore callback does any
 * work.
 */
class ActivityLocalBackup : AppCompatActivity(), SyncCheck {
    private lateinit var activityLocalbackupBinding: ActivityLocalbackupBinding
    private var mContext: Context? = null
    private var prefs: Prefs? = null
    private var backupRestoreHelperZipwithPassword: BackupRestoreHelperZipwithPassword? = null
    private var syncCheck: SyncCheck? = null
    private var mAction = 0
    private var isSetLock = false
    private var mProgressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        activityLocalbackupBinding = ActivityLocalbackupBinding.inflate(layoutInflater)
        setContentView(activityLocalbackupBinding.root)
        val toolbar: Toolbar = activityLocalbackupBinding.toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setIcon(R.mipmap.ic_launcher)
        actionBar?.setTitle(resources.getString(R.string.backup))
        // A single dialog is created here and reused for every restore. Because it is cancelable,
        // the user can dismiss it with back even if the callback never arrives.
        mProgressDialog = ProgressDialog(mContext)
        mProgressDialog!!.setMessage(resources.getString(R.string.saving_image))
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog!!.setCancelable(true)
        prefs = Prefs(mContext!!)
        // The helper receives this activity as its context and casts it to LifecycleOwner for its
        // observers; that cast works because AppCompatActivity is one.
        syncCheck = this
        backupRestoreHelperZipwithPassword = BackupRestoreHelperZipwithPassword(mContext!!, syncCheck!!)
        // The picker lets the user choose both the location and the name of the zip, with
        // R.string.databasezipfile as the suggested name; the chosen URI comes back in
        // onActivityResult under BACKUP_WRITE_REQUEST_CODE.
        activityLocalbackupBinding.backupbutton.setOnClickListener {
            val backupFileName = resources.getString(R.string.databasezipfile)
            val i = Intent(Intent.ACTION_CREATE_DOCUMENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "application/zip"
            i.putExtra(Intent.EXTRA_TITLE, backupFileName)
            i.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, BACKUP_WRITE_REQUEST_CODE)
        }
        // On API 23 and later, if either storage permission is missing, the click only requests
        // them and returns without opening the picker. Since onRequestPermissionsResult only logs,
        // the user has to tap restore again after granting.
        activityLocalbackupBinding.restorebutton.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permission = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (!hasPermissions(this, *permission)) {
                    ActivityCompat.requestPermissions(this, permission, PERMISSION_WRITE_STORAGELOCK)
                    return@setOnClickListener
                }
            }
            val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "application/zip"
            i.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, RESTORE_IMPORT_REQUEST_CODE)
        }
    }

    /**
     * Returns true without inflating anything, so the menu is empty; onOptionsItemSelected handles
     * only the home/up button.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These fields hold the URIs returned by the most recent backup and restore picks.
     */
    private var writebackupfile: Uri? = null
    private var importbackupfile: Uri? = null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Backup runs only with RESULT_OK and a non-null intent. A null data URI is logged, and
        // the check after it skips the work.
        if (requestCode == BACKUP_WRITE_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null) {
            Log.e("Backup", " Activity result request")
            writebackupfile = resultData.data
            if (writebackupfile == null) {
                Log.e("Znotes", " writebackupfile is null ")
            }
            if (writebackupfile != null) {
                // Both backup and restore write Prefs.syncUri, so it holds whichever document was
                // chosen last.
                prefs?.syncUri = writebackupfile.toString()
                Log.e("Backup", "write uri is$writebackupfile")
                // Exceptions thrown while queuing are printed and dropped. No dialog is shown for
                // backup, so its success is visible only through the helper's toast.
                try {
                    backupRestoreHelperZipwithPassword!!.DoBackupWork(writebackupfile!!, false, "password")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // On cancel, this tries to delete the document that this pick returned, not an earlier
        // backup. When there is none, the exception is caught and logged.
        if (requestCode == BACKUP_WRITE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            try {
                DocumentsContract.deleteDocument(
                    mContext!!.contentResolver, resultData!!.data!!
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            }
        }
        // Unlike the backup branch, this one does not require a non-null intent: a null resultData
        // gives a null URI through the safe call, and the work is skipped.
        if (requestCode == RESTORE_IMPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            importbackupfile = null
            Log.e("Backup", " Activity result request")
            importbackupfile = resultData?.data
            if (importbackupfile != null) {
                prefs?.syncUri = importbackupfile.toString()
                Log.e("Backup", "import uri is$importbackupfile")
                try {
                    backupRestoreHelperZipwithPassword!!.DoRestoreWork(importbackupfile!!, false, "password")
                    Log.e("Znotes", " setting progressbar for import")
                    // The dialog is shown after the work is queued and is hidden when the restore
                    // observer reports that the work ended.
                    mProgressDialog!!.show()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // On a cancelled restore only a log line is written; no document is touched.
        if (requestCode == RESTORE_IMPORT_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.e("Document", " Backup import canceled and delete not found")
        }
    }

    /**
     * The helper's backup observer never calls this, so backup completion is not reported through
     * the interface.
     */
    override fun onSynckDone(syncvalue: Boolean?) {
    }

    /**
     * Called when the restore work has ended, with true when it succeeded. It dismisses only while
     * the dialog is showing.
     */
    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {
        Log.e("Znotes", " Interface BackupRestoreDone called")
        if (mProgressDialog != null) {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Both handled codes only log the outcome; a grant does not reopen the restore picker.
        when (requestCode) {
            PERMISSION_WRITE_STORAGE -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                } else {
                    Log.e("Permission", "Denied")
                }
            }
            PERMISSION_WRITE_STORAGELOCK -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                    Log.i("Restart", "Restarting application")
                } else {
                    Log.e("Permission", "Denied")
                }
            }
        }
    }

    companion object {
        /**
         * These codes tell the two picker results and the permission requests apart, so each must
         * differ from the others within its kind.
         */
        const val BACKUP_WRITE_REQUEST_CODE = 9505
        const val PERMISSION_WRITE_STORAGELOCK = 30
        const val RESTORE_IMPORT_REQUEST_CODE = 9506
        const val PERMISSION_WRITE_STORAGE = 29
        /**
         * Returns true below API 23 or when the context is null. Otherwise it returns false at the
         * first permission not granted: for example, with READ granted and WRITE denied, the first
         * element checked, WRITE, already returns false. A null element throws at the !! unwrap.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            permission!!
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
