/*
 * Restores a Google Drive backup of the notes database in a foreground service. onStartCommand
 * builds a Drive client from the last signed-in account and, on a worker thread, either downloads
 * the stored file ID through getdata or first looks the zip up by name with SearchFile, whose
 * success listener saves the found ID and calls getdata. A successful download leads to
 * unzipfilenow, which extracts the archive, restores user preferences and copies the extracted
 * database file over the app's database. The ending paths after a started restore send a finished
 * notification through SendPush, clear both the gdriveRestoreActive and gdriveBackupActive
 * preferences and stop the service.
 */
package com.velbevex.notesapp.coolnote.gdrivesyncactive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.backupszip.ZipInputStreamActiv
import com.velbevex.notesapp.coolnote.utils.ConnectionDetector
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import ua.com.obderex.foldernotebook.backuprestoreprefs.PrefsBackup

class RecoveryServiceGDrive : Service() {
    var client: GoogleSignInClient? = null
    var account: GoogleSignInAccount? = null

    /**
     * Set only when a signed-in account exists; while it stays null the worker thread only logs,
     * and SearchFile sends the sign-in error.
     */
    private var mDriveServiceHelper: DriveServiceHelperGdrive? = null

    private var cd: ConnectionDetector? = null

    private var searchactive = false

    private lateinit var prefsBackup: PrefsBackup
    private lateinit var mContext :Context
    private var prefs: Prefs? = null
    private var sendPush: SendPush? = null
    /**
     * Holds the ID of the first search result; it is reset to empty when a search starts and again
     * when a search fails.
     */
    private var searchfileid = ""

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        prefs = Prefs(this)
        sendPush = SendPush(this)
        cd = ConnectionDetector(this)
        account = GoogleSignIn.getLastSignedInAccount(this)
        prefsBackup = PrefsBackup(this)
        mContext = this
        // The stored gdriveRestoreActive flag works as a run guard: if it is already true, nothing
        // below runs and START_NOT_STICKY is returned, so a second start during a restore does not
        // begin a second download.
        if (prefs!!.gdriveRestoreActive == false) {
            prefs!!.gdriveRestoreActive = true

            val progress = 0
        // The ongoing notification is shown before the account check, which is why each error path
        // below calls stopForeground(true) before stopSelf.
        startForeground(ONGOING_GDRIVEBACKUP_NOTIFICATION_ID, buildOngoingNotification(progress))

        if (account != null) {
            Log.e(TAG, " account is not null")
            val driveService = getGoogleDriveService(
                mContext,
                account!!, resources.getString(R.string.app_name)
            )
            mDriveServiceHelper = DriveServiceHelperGdrive(driveService)
        } else {
            // With no account, an offline device gets the upload error text and an online one gets
            // the sign-in-first text; both branches clear both flags.
            if (cd!!.isConnectingToInternet == false) {
                sendPush!!.sendPushmessage(
                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                    SendPush.FINISHED_CHANNEL_NAME, false,
                    SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.backuperror), resources.getString(R.string.gdrive_upload_database_error)
                )
                prefs!!.gdriveRestoreActive = false
                prefs!!.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }

            // This online branch does not return, so execution reaches the thread below, which
            // finds mDriveServiceHelper null and only logs.
            Log.e(TAG, " account is null")
            sendPush!!.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                SendPush.FINISHED_CHANNEL_NAME, false,
                SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.backuperror), resources.getString(R.string.gdrive_sign_in_first)
            )
            prefs!!.gdriveRestoreActive = false
            prefs!!.gdriveBackupActive = false
            stopForeground(true)
            stopSelf()
        }
        // Drive calls run on a separate non-daemon thread so onStartCommand returns at once; the
        // download and search listeners carry the work on from there.
        val gdriveRestoreThread = Thread(Runnable {
            if (mDriveServiceHelper == null) {
                Log.e(TAG, "mdriveservicehelper is null ")
            } else {
                if (account == null) {
                    if (sendPush != null) {
                        sendPush!!.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                            SendPush.FINISHED_CHANNEL_NAME, false,
                            SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.backuperror), resources.getString(R.string.gdrive_sign_in_first)
                        )
                    }
                    prefs!!.gdriveRestoreActive = false
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                }
              // A non-empty saved ID skips the search; an empty one, for example after a failed
              // download cleared it, makes SearchFile look for the zip by name and the
              // "application/zip" MIME type. A null stored ID throws here because of the !!
              // operator.
              val tempfileid = prefs!!.gdriveFileID!!
                if (tempfileid.length != 0) {
                    Log.e(TAG, " gdrive fileid is not empty ")
                    getdata(prefs!!.gdriveFileID)
                } else {
                    Log.e(TAG, " gdrive fileid is empty starting search ")
                    SearchFile(resources.getString(R.string.databasezipfile), "application/zip")
                }
            }
        })
        gdriveRestoreThread.isDaemon = false
        gdriveRestoreThread.start()
    }
    return START_NOT_STICKY
    }

    /**
     * On Android O and later the low-importance channel is created before building, as a
     * notification posted to a missing channel is not shown there. The notification is ongoing,
     * not auto-cancelled and alerts only once; its PendingIntent wraps an empty Intent.
     */
    protected fun buildOngoingNotification(progress: Int): Notification {
        val notificationIntent = Intent()
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                ONGOING_GDRIVE_CHANNEL_ID,
                ONGOING_GDRIVE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBackupRestoreProgress = NotificationCompat.Builder(this, ONGOING_GDRIVE_CHANNEL_ID)
            .setSmallIcon(R.drawable.downloading)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_LOW)
            .setContentTitle(resources.getString(R.string.recovering_notification_title))
            .setAutoCancel(false)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .build()
        return notificationBackupRestoreProgress
    }

    /**
     * The download target is the zip path that unzipfilenow reads back. Any old file there is
     * deleted and an empty one created first; an exception from createNewFile is only printed, and
     * the download is still attempted. Success continues to unzipfilenow, failure ends the
     * service.
     */
    fun getdata(fileid: String?) {
        val dir = File(getExternalFilesDir("ZnotesZipDir/"), resources.getString(R.string.databasezipfile))
        if (dir.exists()) {
            val killfile = dir.delete()
            if (killfile) {
                Log.e(TAG, " Database import deleted")
            }
        }
        try {
            val newfile = dir.createNewFile()
            if (newfile) {
                Log.e(TAG, " Database new file created for import")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        mDriveServiceHelper!!.downloadFile(dir, fileid)
            .addOnSuccessListener {
                //the file is now in dir
                Log.e(TAG, " Backup recovery successfull")
                unzipfilenow()
            }
            .addOnFailureListener { exception ->
                sendPush!!.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                    SendPush.FINISHED_CHANNEL_NAME, false,
                    SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.restoreerror), resources.getString(R.string.gdrive_database_import_error)
                )
                exception.printStackTrace()
                // The stored ID names no backup that can be had, so the next restore searches.
                prefs!!.gdriveFileID = ""
                prefs!!.gdriveRestoreActive = false
                prefs!!.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
            }
    }

    /**
     * The caller in onStartCommand ignores the returned string; the found ID reaches getdata
     * through the success listener instead.
     */
    fun SearchFile(filename: String?, mimeType: String?): String {
        if (mDriveServiceHelper == null) {
            sendPush?.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                SendPush.FINISHED_CHANNEL_NAME, false,
                SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.backuperror), resources.getString(R.string.gdrive_sign_in_first)
            )
            prefs!!.gdriveRestoreActive = false
            prefs!!.gdriveBackupActive = false
            stopForeground(true)
            stopSelf()
        }

        // searchactive is set here; searchfileid is cleared so no ID from an earlier search is
        // left in the field when this search starts.
        searchactive = true
        searchfileid = ""
        mDriveServiceHelper!!.searchFile(

            filename, mimeType
        )
            .addOnSuccessListener { googleDriveFileHolders: List<GoogleDriveFileHolder> ->
                try {
                    Log.e(TAG, " Searchfile success: " + Gson().toJson(googleDriveFileHolders))
                    // The first element of the list returned by searchFile is used. An empty list
                    // throws IndexOutOfBoundsException, which the catch below turns into the
                    // no-database-found notification. The ID is saved so the next restore can skip
                    // the search.
                    searchfileid = googleDriveFileHolders[0].id
                    prefs!!.gdriveFileID = searchfileid
                    getdata(searchfileid)
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                    sendPush?.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                        SendPush.FINISHED_CHANNEL_NAME, false,
                        SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.restoreerror), resources.getString(R.string.gdrive_no_database_found)
                    )
                    prefs!!.gdriveRestoreActive = false
                    prefs!!.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                }
            }
            .addOnFailureListener { e: Exception ->
                Log.e(TAG, " Searchfile error : " + e.message)
                // Clearing the saved ID means the next restore searches again instead of reusing
                // it.
                searchfileid = ""
                prefs!!.gdriveFileID = searchfileid
                sendPush?.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
                    SendPush.FINISHED_CHANNEL_NAME, false,
                    SendPush.FINISHED_NOTIFICATION_ID, resources.getString(R.string.restoreerror), resources.getString(R.string.gdrive_no_database_found)
                )
                prefs!!.gdriveRestoreActive = false
                prefs!!.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
            }

        return searchfileid
    }

    /**
     * This path is the same file getdata downloaded into.
     */
    fun unzipfilenow() {
        val file = File(
            getExternalFilesDir("ZnotesZipDir/"),
            resources.getString(R.string.databasezipfile)
        )
        if (file.exists()) {
            Log.e(
                "Znotes",
                " the directory exists "
            )
            // The downloaded zip is a regular file, so listFiles returns null inside
            // deleteDirectory, which then returns false before deleting anything; the zip stays in
            // place for the stream opened below.
            deleteDirectory(file)
        } else file.mkdirs()
        //zipped file is as a stream i will import it into the database
        val inputStream: InputStream = FileInputStream(file)
        val zipActiv = ZipInputStreamActiv()
        // The extraction gets the zip stream, a fixed password char array and false; what the
        // extractor writes where is decided inside ZipInputStreamActiv.
        zipActiv.extractWithZipInputStream(
            mContext,
            inputStream,
            "password".toCharArray(),
            false
        )
        inputStream.close()

        //Restore userPrefs
        try {
            // Preferences are restored after extraction; any exception is printed and the database
            // copy still runs.
            prefsBackup!!.restoreUserPrefs()
        }
        catch (e: Exception) { e.printStackTrace() }


        //Delete old database
        var copied = false
        try {
            // The source is the file "coolnote" under Znotes/ in the external files dir. If it is
            // absent, FileInputStream throws FileNotFoundException, an IOException, so copied
            // stays false and the error notification is sent.
            val `is`: InputStream = FileInputStream(
                File(
                    mContext.getExternalFilesDir("Znotes/"),
                    "coolnote"
                )
            )
            // The existing database file is deleted and recreated empty, then filled from the
            // source stream.
            val tempdir = mContext.getDatabasePath("coolnote")
            if (tempdir.exists()) {
                val killfile = tempdir.delete()
                if (killfile) {
                    Log.e("Znotes", " Database import deleted")
                }
            }
            val newfile = tempdir.createNewFile()
            if (newfile) {
                Log.e("Znotes", " Database new file created for import")
            }
            //now write the database
            val outs: OutputStream = FileOutputStream(tempdir)
            // The copy uses an 8 KiB buffer (1024 * 8 = 8192 bytes); read returns -1 at end of
            // stream, which ends the loop.
            val buffer = ByteArray(1024 * 8)
            var length = 0
            while (`is`.read(buffer).also { length = it } > 0) {
                outs.write(buffer, 0, length)
            }
            outs.flush()
            outs.close()
            `is`.close()
            // copied becomes true only after both streams are flushed and closed; an IOException
            // or NullPointerException anywhere above leaves it false.
            copied = true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // copied chooses both the success flag passed to SendPush and the title and text:
        // restoresuccess with the recovery success text when true, restoreerror with the database
        // import error when false.
        sendPush!!.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID,
            SendPush.FINISHED_CHANNEL_NAME, copied, SendPush.FINISHED_NOTIFICATION_ID,
            resources.getString(if (copied) R.string.restoresuccess else R.string.restoreerror),
            resources.getString(if (copied) R.string.recovery_success_notification_text else R.string.gdrive_database_import_error)
        )
        // Both flags are cleared whatever the copy result, so the run guard in onStartCommand
        // allows the next restore.
        prefs!!.gdriveRestoreActive = false
        prefs!!.gdriveBackupActive = false
        if(prefs!!.gdriveRestoreActive == false){
            Log.e("Znotes", " restore service gdriverestoreactiv is false")
        }
        stopForeground(true)
        stopSelf()
    }

    //Recursively deletes a directory and everything in it
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (file in files) {
                if (file.isDirectory) deleteDirectory(file) else if (file.delete()) Log.i(
                    "Deleted ",
                    "successfully"
                )
            }
            Log.e(
                "Znotes",
                " Database restore all files deleted"
            )
        }
        return path.delete()
    }

    companion object {
        const val TAG = "Notesappsmilie"
        private const val PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 710
        private const val PERMISSIONS_REQUEST_LOCATION = 709
        /**
         * Used by startForeground for the ongoing restore notification built on the channel below.
         */
        private const val ONGOING_GDRIVEBACKUP_NOTIFICATION_ID = 1091
        private const val ONGOING_GDRIVE_CHANNEL_ID = "thegdrivebackup"
        private const val ONGOING_GDRIVE_CHANNEL_NAME = "Backup Channel"
        private const val REQUEST_CODE_SIGN_IN = 92


        /**
         * Builds a Drive client authorized as the given account with only the DRIVE_FILE scope,
         * which covers files the app created or opened. The root URL comes from the stored
         * driveRootUrl preference rather than the library default, and a null context throws at
         * the !! operator.
         */
        fun getGoogleDriveService(
            context: Context?,
            account: GoogleSignInAccount,
            appName: String?
        ): Drive {
            val credential = GoogleAccountCredential.usingOAuth2(
                context, setOf(DriveScopes.DRIVE_FILE))
            credential.selectedAccount = account.account
            return Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            )
                .setApplicationName(appName)
                .setRootUrl(Prefs(context!!).driveRootUrl)
                .build()
        }
    }
}
