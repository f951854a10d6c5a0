/*
 * Runs a foreground service that backs up the app's notes database to Google Drive. onStartCommand
 * uses the persisted gdriveBackupActive flag so that only one run happens at a time, puts up an
 * ongoing notification, and builds a Drive helper from the last signed-in Google account. A
 * background thread then exports preferences, copies the database into the external Znotes folder,
 * and zips that folder's files together with the live database into ZnotesZipDir. It uploads the
 * archive as a new Drive file or updates the file whose ID is stored in Prefs. The sign-in error,
 * zip failure, upload success and upload failure paths each post a result notification through
 * SendPush, clear the flag, leave the foreground and stop the service.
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
import com.velbevex.notesapp.coolnote.backupszip.ZipOutputStreamActivKotlin
import com.velbevex.notesapp.coolnote.utils.ConnectionDetector
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

import ua.com.obderex.foldernotebook.backuprestoreprefs.PrefsBackup

public class BackupServiceGDrive : Service() {
    private lateinit var prefs: Prefs
    private lateinit var cd: ConnectionDetector
    private lateinit var sendPush: SendPush
    /**
     * Reset to false on each start and handed to the zip writer as its encryption switch,
     * alongside the AES method and the 256-bit key strength.
     */
    private var encrypting: Boolean = false
    /**
     * Read from GoogleSignIn on each start; when it is null, no Drive helper is built and the run
     * ends with an error notification.
     */
    var account: GoogleSignInAccount? = null
    var client: GoogleSignInClient? = null
    private lateinit var prefsBackup: PrefsBackup
    /**
     * Assigned in onStartCommand before the thread starts, and passed to the zip writer as a char
     * array; as a lateinit, it throws if read before the first start.
     */
    private lateinit var thepassword: String
    internal var result: Boolean? = false
    /**
     * Initialised only when an account exists; the thread returns on a null account before it
     * reaches this helper.
     */
    private lateinit var mDriveServiceHelper: DriveServiceHelperGdrive
    /**
     * Returns START_NOT_STICKY on every path, so the system does not recreate the service with a
     * new intent after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val context = this
        // The helpers are rebuilt on every start command, using the service itself as the Context.
        prefs = Prefs(context)
        sendPush = SendPush(context)
        cd = ConnectionDetector(context)
        account = GoogleSignIn.getLastSignedInAccount(context)
        prefsBackup = PrefsBackup(context)
        encrypting = false
        thepassword = "password"
        // A second start while a run is in progress skips this whole block and only returns, so no
        // second thread or notification is created.
        if (!prefs.gdriveBackupActive) {
            prefs.gdriveBackupActive = true
            // Enters the foreground before any work starts, so the ongoing upload notification is
            // shown for the whole run.
            startForeground(ONGOING_GDRIVEBACKUP_NOTIFICATION_ID, buildOngoingNotification(0))
            if (account != null) {
                Log.e(TAG, " account is not null")
                // The Drive client uses the app name as its application name and is scoped to this
                // account.
                mDriveServiceHelper = DriveServiceHelperGdrive(
                    getGoogleDriveService(
                        context, account!!, resources.getString(R.string.app_name)
                    )
                )
            } else {
                // With no account and no connection, the user gets the upload error message
                // instead of the sign-in prompt.
                if (!cd.isConnectingToInternet) {
                    sendPush.sendPushmessage(
                        SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID,
                        resources.getString(R.string.backuperror),
                        resources.getString(R.string.gdrive_upload_database_error)
                    )
                    prefs.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return START_NOT_STICKY
                }
                // Online but not signed in: the user is told to sign in first, and the run ends
                // without a thread.
                Log.e(TAG, " account is null")
                sendPush.sendPushmessage(
                    SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID,
                    resources.getString(R.string.backuperror),
                    resources.getString(R.string.gdrive_sign_in_first)
                )
                prefs.gdriveBackupActive = false
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }
            // Copying, zipping and the Drive calls run off the main thread. The flag reset and
            // stop happen when zipping fails or in the upload callbacks, not after start().
            val backgroundthread = Thread(Runnable {
                // Repeats the sign-in check inside the thread, using the same cleanup order as
                // onStartCommand.
                if (account == null) {
                    if (sendPush != null) {
                        sendPush.sendPushmessage(
                            SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID,
                            resources.getString(R.string.backuperror),
                            resources.getString(R.string.gdrive_sign_in_first)
                        )
                    }
                    prefs.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Runnable
                }
                // ---------------------------------Make a zip Folder-----------------------------------------------------
                val zipfile = File(
                    getExternalFilesDir("ZnotesZipDir/"),
                    resources.getString(R.string.databasezipfile)
                )
                // Replaces an old archive with an empty file; when none exists, the
                // FileOutputStream opened below creates it.
                if (zipfile.exists()) {
                    zipfile.delete()
                    zipfile.createNewFile()
                }
                // The live database file is added to the archive as well as its copy in Znotes.
                val myDatabasepath = getDatabasePath("coolnote")
                // getExternalFilesDir can return null when external storage is unavailable; the
                // zip step then collects no files at all.
                val newdestinationfile = getExternalFilesDir("Znotes/")
                try {
                    // A failed preference export is only logged, and the backup carries on without
                    // it.
                    prefsBackup.backupUserPrefs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // ------------Filename that will be written in external storage ------------------------------
                    val backupfile = File(
                        getExternalFilesDir("Znotes/"), "coolnote"
                    )

                    // The old copy is replaced so that no stale database bytes remain in the
                    // folder that gets zipped.
                    if (backupfile.exists()) {
                        Log.e(TAG, " old database file is deleted in app folder")
                        backupfile.delete()
                        backupfile.createNewFile()
                    }

                    val `out`: OutputStream = FileOutputStream(backupfile)

                    // ------------Filename that will be read from storage ----------------------------------------
                    val myfiledatabase = getDatabasePath("coolnote")

                    val `in`: InputStream = FileInputStream(myfiledatabase)
                    // Transfer bytes from in to out
                    val buf = ByteArray(8192)
                    var len: Int
                    while (`in`.read(buf).also { len = it } > 0) {
                        `out`.write(buf, 0, len)
                    }
                    `out`.flush()
                    `out`.close()
                    `in`.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                try {
                    // Opened here, so an archive that can't be made ends the run as a failed one.
                    val fos = FileOutputStream(zipfile)
                    val zipfiles: MutableList<File> = ArrayList()
                    // Only when the folder can be listed are its top-level regular files and the
                    // live database collected; subfolders are skipped, and otherwise the list
                    // stays empty.
                    if (newdestinationfile?.listFiles() != null) {
                        for (file in newdestinationfile.listFiles()) {
                            if (file.isDirectory) continue
                            zipfiles.add(file)
                            Log.e(TAG, " file added is" + file)
                        }
                        zipfiles.add(myDatabasepath)
                    }
                    // STORE writes the entries without compression; the stream, the file list and
                    // the key settings are passed on to ZipOutputStreamActivKotlin.
                    val streamActiv = ZipOutputStreamActivKotlin()
                    streamActiv.zipOutputStreamExample(
                        fos, zipfiles, thepassword.toCharArray(),
                        CompressionMethod.STORE, encrypting, EncryptionMethod.AES, AesKeyStrength.KEY_STRENGTH_256
                    )
                    // Closing the stream here finishes the archive on disk before the upload step
                    // reads it back from the same path.
                    fos.flush()
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendPush.sendPushmessage(
                        SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID,
                        resources.getString(R.string.backuperror),
                        resources.getString(R.string.gdrive_upload_database_error)
                    )
                    prefs.gdriveBackupActive = false
                    stopForeground(true)
                    stopSelf()
                    return@Runnable
                }
                // ---------------------------------Zip Folder is done here-----------------------------------------------------
                Log.e(TAG, " updating backup on drive now")
                // Points at the same archive path that was just written.
                val zipfileFinalDrive = File(
                    getExternalFilesDir("ZnotesZipDir/"),
                    resources.getString(R.string.databasezipfile)
                )
                val myfileID = prefs.gdriveFileID
                val nameOfFile = resources.getString(R.string.databasezipfile)

                // An empty stored ID means no Drive copy is known yet, so a new file is created;
                // otherwise the existing file is overwritten by its ID.
                if (prefs.gdriveFileID!!.isEmpty()) {
                    mDriveServiceHelper.uploadFile(zipfileFinalDrive, "application/zip", null, nameOfFile).addOnSuccessListener(OnSuccessListener { googleDriveFileHolder ->
                            prefs.gdriveFileID = googleDriveFileHolder.id
                            Log.e(TAG, "Gdrive Fileid is " + googleDriveFileHolder.id)
                            Log.e(TAG, "File successfully uploaded ")
                            Log.d(TAG, "onSuccess: " + Gson().toJson(googleDriveFileHolder))
                            if (sendPush != null) {
                                sendPush.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    true,
                                    SendPush.FINISHED_NOTIFICATION_ID,
                                    resources.getString(R.string.backupsuccess),
                                    resources.getString(R.string.gdrive_database_updated)
                                )
                            }
                            // Cleanup runs in the same order on each path: clear the guard flag,
                            // remove the foreground notification, then stop the service.
                            prefs.gdriveBackupActive = false
                            stopForeground(true)
                            stopSelf()
                        }).addOnFailureListener(OnFailureListener { e ->
                            Log.d(TAG, "onFailure: " + e.message)
                            if (sendPush != null) {
                                sendPush.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    false,
                                    SendPush.FINISHED_NOTIFICATION_ID,
                                    resources.getString(R.string.backuperror),
                                    resources.getString(R.string.gdrive_upload_database_error)
                                )
                            }
                            prefs.gdriveBackupActive = false
                            stopForeground(true)
                            stopSelf()
                        })
                } else {
                    // Overwrites the Drive file recorded by an earlier upload, keeping the same
                    // name and MIME type.
                    mDriveServiceHelper.updateFile(
                        zipfileFinalDrive,
                        "application/zip",
                        null,
                        myfileID,
                        nameOfFile
                    )
                        .addOnSuccessListener(OnSuccessListener { googleDriveFileHolder ->
                            prefs.gdriveFileID = googleDriveFileHolder.id
                            // The ID returned by the update is stored again, so the saved ID
                            // matches what Drive reports.
                            Log.e(TAG, "Gdrive Fileid is " + googleDriveFileHolder.id)
                            Log.e(TAG, "File successfully updated ")
                            if (sendPush != null) {
                                sendPush.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    true,
                                    SendPush.FINISHED_NOTIFICATION_ID,
                                    resources.getString(R.string.backupsuccess),
                                    resources.getString(R.string.gdrive_database_updated)
                                )
                            }
                            Log.d(TAG, "onSuccess: " + Gson().toJson(googleDriveFileHolder))
                            prefs.gdriveBackupActive = false
                            stopForeground(true)
                            stopSelf()
                        })

                        .addOnFailureListener(OnFailureListener { e ->
                            Log.d(TAG, "onFailure: " + e.message)
                            if (sendPush != null) {
                                sendPush.sendPushmessage(
                                    SendPush.ACTION_FINISHED_CHANNEL_ID,
                                    SendPush.FINISHED_CHANNEL_NAME,
                                    false,
                                    SendPush.FINISHED_NOTIFICATION_ID,
                                    resources.getString(R.string.backuperror),
                                    resources.getString(R.string.gdrive_upload_database_error)
                                )
                            }
                            // The stored file may be gone from Drive: the next backup uploads a
                            // new one.
                            prefs.gdriveFileID = ""
                            prefs.gdriveBackupActive = false
                            stopForeground(true)
                            stopSelf()
                        })
                }
            })
            // The thread keeps running after onStartCommand returns; the callbacks, not this
            // method, end the service.
            backgroundthread.isDaemon = false
            backgroundthread.start()
        }
        // Also reached when a run was already active, so a duplicate start returns without doing
        // any work.
        return START_NOT_STICKY
    }

    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        const val TAG = "Znotes"
        private const val REQUEST_CODE_SIGN_IN = 92
        private const val PERMISSIONS_REQUEST_LOCATION = 709
        private const val PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 710
        private const val ONGOING_GDRIVEBACKUP_NOTIFICATION_ID = 1091
        private const val ONGOING_GDRIVE_CHANNEL_NAME = "Backup Channel"
        private const val ONGOING_GDRIVE_CHANNEL_ID = "thegdrivebackup"
        /**
         * Builds a Drive client for the account using the OAuth2 DRIVE_FILE scope; context must be
         * non-null because Prefs is built from it with a non-null assertion.
         */
        fun getGoogleDriveService(
            context: Context?,
            account: GoogleSignInAccount,
            appName: String?
        ): Drive {
            val credential = GoogleAccountCredential.usingOAuth2(
                context, setOf(DriveScopes.DRIVE_FILE)
            )
            // Ties the credential to the Android account behind the Google sign-in, so tokens are
            // requested for that user.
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

    /**
     * Builds the low-priority, ongoing notification shown while the backup runs; its content
     * intent wraps an empty Intent.
     */
    protected fun buildOngoingNotification(progress: Int): Notification {
        val context: Context = this
        val notificationIntent = Intent()
        val intent = PendingIntent.getActivity(context, 0, notificationIntent, 0)
        // Channels exist only on Android O and later; creating one that already exists with the
        // same ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                ONGOING_GDRIVE_CHANNEL_ID,
                ONGOING_GDRIVE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            // The private lockscreen visibility hides the notification's content on a secure lock
            // screen.
            serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(serviceChannel)
        }
        // On versions before O the channel ID is ignored, and the priority set here controls how
        // the notification is shown.
        val notification = NotificationCompat.Builder(this, ONGOING_GDRIVE_CHANNEL_ID)
            .setSmallIcon(R.drawable.uploading)
            .setContentIntent(intent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(resources.getString(R.string.uploading_database))
            .setAutoCancel(false)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .build()
        return notification
    }
}
