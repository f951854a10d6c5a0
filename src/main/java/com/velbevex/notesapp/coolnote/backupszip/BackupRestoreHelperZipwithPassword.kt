/*
 * Queues one-time WorkManager jobs that zip the database into a chosen URI or unzip it from one,
 * passing the URI, the encrypting flag and the password as input Data. Each job is queued under a
 * fixed unique name with REPLACE, so a new request of the same kind replaces a pending or running
 * one. After queuing, it observes that job's WorkInfo LiveData with the stored context as
 * lifecycle owner. Backup success shows a toast, while restore shows a toast on success and also
 * calls the SyncCheck listener with true or false. The context passed in must therefore be a
 * LifecycleOwner, such as an activity.
 */
package com.velbevex.notesapp.coolnote.backupszip

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.velbevex.notesapp.coolnote.backups.SyncCheck
import es.dmoral.toasty.Toasty
import java.util.UUID
import java.util.concurrent.TimeUnit
import ua.com.obderex.foldernotebook.backuprestoreprefs.PrefsBackup

/**
 * The init block sets both _context and mContext to the same constructor argument; _context is
 * used for queuing and mContext for observing.
 */
class BackupRestoreHelperZipwithPassword(_context: Context, listener: SyncCheck) {
    private var thepassword: String? = null
    private var encrypting = false
    private var prefsBackup: PrefsBackup? = null
    var mAlarmManager: AlarmManager? = null
    var mPendingIntent: PendingIntent? = null
    var mReceivedID = 0
    var wakeLock: PowerManager.WakeLock? = null
    private var syncCheck: SyncCheck? = null
    private val _context: Context
    private var mContext: Context
    fun DoBackupWork(backupuri: Uri, encrypting: Boolean, thepassword: String) {
        // Both backup and restore store the URI under the key "bakup_uri", and both pass the same
        // two other keys.
        val inputData = Data.Builder()
            .putString("bakup_uri", backupuri.toString())
            .putBoolean("encrypting", encrypting)
            .putString("thepassword", thepassword)
            .build()
        // Every constraint is turned off, so the job may run without idle, charging or network.
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        // With EXPONENTIAL backoff starting at 30000 ms, a job that asks to retry waits about 30
        // s, then 60 s, then 120 s, doubling up to WorkManager's maximum delay.
        val backupuploadwork = OneTimeWorkRequest.Builder(
            BackupWorkZipDatabasewithpassword::class.java
        )
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000,
                TimeUnit.MILLISECONDS
            )
            .build()
        // REPLACE cancels any unfinished job queued under the same name before this one is added.
        WorkManager.getInstance(_context).enqueueUniqueWork(
            BackupWorkZipDatabasewithpassword.workerDatabaseZipPasswordTag,
            ExistingWorkPolicy.REPLACE,
            backupuploadwork
        )
        Log.e("Reminder", "Setting up workmanager ")
        // The id comes from the request built above, so the observer follows exactly the job just
        // queued.
        val pushWorkid = backupuploadwork.id
        observerBackup(pushWorkid)
    }

    /**
     * Only SUCCEEDED produces a toast; failure and cancellation pass silently. The observer stops
     * when the owner is destroyed, and the cast throws ClassCastException if the context is not a
     * LifecycleOwner.
     */
    fun observerBackup(pushWorkid: UUID) {
        WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid)
            .observe(mContext as LifecycleOwner) { workInfo: WorkInfo? ->
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    Toasty.success(mContext, " Database backup was sucessful", Toast.LENGTH_SHORT).show()
                }
            }
    }

    fun notiperiodic() {}
    /**
     * Cancels by unique name, so the name passed must be one of the worker tag constants used when
     * queuing.
     */
    fun cancel(context: Context, workeruniquetag: String) {
        val wManager = WorkManager.getInstance(context)
        wManager.cancelUniqueWork(workeruniquetag)
    }

    /**
     * This matches DoBackupWork except for the worker class and unique name; the names differ, so
     * a restore does not replace a queued backup.
     */
    fun DoRestoreWork(restoreuri: Uri, encrypting: Boolean, thepassword: String) {
        val inputData = Data.Builder()
            .putString("bakup_uri", restoreuri.toString())
            .putBoolean("encrypting", encrypting)
            .putString("thepassword", thepassword)
            .build()
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        val backupuploadwork = OneTimeWorkRequest.Builder(
            RestoreWorkUnzipDatabasewithpassword::class.java
        )
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000,
                TimeUnit.MILLISECONDS
            )
            .build()
        WorkManager.getInstance(_context).enqueueUniqueWork(
            RestoreWorkUnzipDatabasewithpassword.workerDatabaseUnZipPasswordTag,
            ExistingWorkPolicy.REPLACE,
            backupuploadwork
        )
        Log.e("Reminder", "Setting up workmanager ")
        val pushWorkid = backupuploadwork.id
        observerRestore(pushWorkid)
    }

    fun observerRestore(pushWorkid: UUID) {
        // The listener gets true on SUCCEEDED and false when the work ends otherwise; ENQUEUED and
        // RUNNING are not reported.
        WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid)
            .observe(mContext as LifecycleOwner) { workInfo: WorkInfo? ->
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    Toasty.success(mContext, " Restoring database was sucessful", Toast.LENGTH_SHORT).show()
                    // syncCheck is assigned in init from a non-null parameter, so the !! does not
                    // fail here.
                    syncCheck!!.onSynckBackupRestoreDone(true)
                } else if (workInfo != null && workInfo.state.isFinished) {
                    syncCheck!!.onSynckBackupRestoreDone(false)
                }
            }
    }

    /**
     * Runs after the property initializers and gives the listener and both context fields their
     * values before any method can use them.
     */
    init {
        mContext = _context
        this._context = _context
        syncCheck = listener
    }
}
