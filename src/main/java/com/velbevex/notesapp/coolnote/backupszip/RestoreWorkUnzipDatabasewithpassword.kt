/*
 * Runs as a WorkManager job that restores a backup archive read from a document Uri. doWork passes
 * the Uri, flag and password from its input data to unzipthefilesnew. That method empties the
 * external "Znotes/" folder, extracts the archive there through ZipInputStreamActiv and calls
 * PrefsBackup to restore preferences. It then copies the extracted "coolnote" file over the app's
 * database file, which must come after extraction because the copy reads the extracted file.
 * doRestoreandcopyDatabase is a second path that extracts with unzipPack under the app's external
 * files root.
 */
package com.velbevex.notesapp.coolnote.backupszip

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velbevex.notesapp.coolnote.backups.SyncCheck
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import ua.com.obderex.foldernotebook.backuprestoreprefs.PrefsBackup

class RestoreWorkUnzipDatabasewithpassword(
    private val mContext: Context,
    params: WorkerParameters
) : Worker(mContext, params) {
    private var syncCheck: SyncCheck? = null
    var mPendingIntent: PendingIntent? = null
    var mReceivedID = 0
    /**
     * Reads "bakup_uri", "encrypting" and "thepassword" from the input data. A failed extraction or
     * copy throws, and WorkManager then records the work as failed.
     */
    override fun doWork(): Result {
        Log.e("Reminder", "Worker startet")
        backupuri = Uri.parse(inputData.getString("bakup_uri"))
        encrypting = inputData.getBoolean("encrypting", false)
        thepassword = inputData.getString("thepassword")
        unzipthefilesnew(
            mContext,
            backupuri, encrypting, thepassword
        )
        return Result.success()
    }

    override fun onStopped() {
        Log.e("Reminder", "Worker stopped")
    }

    companion object {
        const val workerRestoretag = "Restoreworker"
        const val workerDatabaseUnZipPasswordTag = "BackupworkerunzipPassword"
        private const val ZIP_ENTRY_BUFFER_SIZE = 1048576
    }

    private lateinit var backupuri: Uri
    private var encrypting: Boolean = false
    private var thepassword: String? = null
    private lateinit var prefsBackup: PrefsBackup

    /**
     * A null password is passed on as null rather than unwrapped, so restoring needs no password
     * value.
     */
    fun unzipthefilesnew(context: Context, backupuri: Uri, encrypting: Boolean, thepassword: String?) {
        prefsBackup = PrefsBackup(context)
        //creating the destination directory
        val path = context.getExternalFilesDir("Znotes/")
        // deleteDirectory removes the folder itself as well as its contents, so any old "coolnote"
        // copy is gone before extraction starts.
        if (path!!.exists()) {
            Log.e("The directory ", " exists for recipes ")
            deleteDirectory(path)
        } else {
            path.mkdirs()
        }
        //from here we open the file descriptor and input stream from the uri data. Now we unzip the file
        val pfd =
            mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fd = pfd!!.fileDescriptor
        val zipfileInputStream = FileInputStream(fd)
        val zipActiv =ZipInputStreamActiv()
        zipActiv.extractWithZipInputStream(
            mContext,
            zipfileInputStream,
            thepassword?.toCharArray(),
            encrypting
        )
        // The stream and the descriptor are closed only after extraction returns normally.
        zipfileInputStream.close()
        pfd.close()
        //restore the temp data now importing the shared prefs
        try {
            // Errors from the preference restore are only printed, so the database is still
            // copied.
            prefsBackup.restoreUserPrefs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // database copy extracted into the app folder
            val filepathold = File(
                context.getExternalFilesDir("Znotes/"),
                "coolnote"
            )
            //origin stream
            val currentfile = FileInputStream(filepathold)
            //target database
            val importdatabase = context.getDatabasePath("coolnote")
            // The target is deleted and recreated empty. Opening the FileOutputStream truncates it
            // anyway, so the copy does not depend on the delete succeeding.
            if (importdatabase.exists()) {
                if (importdatabase.delete()) {
                    Log.e("Recipes", " Database import deleted")
                }
            }
            if (importdatabase.createNewFile()) {
                Log.e("Recipes", " Database new file created for import")
            }
            //outputstream
            val newstream = FileOutputStream(importdatabase)
            val buff = ByteArray(8192)
            var length: Int
            while (currentfile.read(buff).also { length = it } > 0) {
                newstream.write(buff, 0, length)
            }
            newstream.flush()
            newstream.close()
            currentfile.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrowing ends doWork with an exception, so the run is not reported as a success.
            throw e
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun doRestoreandcopyDatabase(context: Context, backupuri: Uri) {
        //creating the destination directory
        val path = context.getExternalFilesDir("Znotes/")
        if (path!!.exists()) {
            Log.e("The directory ", " exists for recipes ")
            deleteDirectory(path)
        } else {
            path.mkdirs()
        }
        //from here we open the file descriptor and input stream from the uri data. Now we unzip the file
        context.getExternalFilesDir(null)
        val pfd =
            mContext.contentResolver.openFileDescriptor(backupuri, "r")
        val fd = pfd!!.fileDescriptor
        val zipfileInputStream = FileInputStream(fd)
        // The stream and the descriptor are closed only when unzipPack reports success.
        if (unzipPack(zipfileInputStream)) {
            zipfileInputStream.close()
            pfd.close()
        }
        try {
            // database copy extracted into the app folder
            val filepathold = File(
                context.getExternalFilesDir("Znotes/"),
                "coolnote"
            )
            //origin stream
            val currentfile = FileInputStream(filepathold)
            //target database
            val importdatabase = context.getDatabasePath("coolnote")
            if (importdatabase.exists()) {
                if (importdatabase.delete()) {
                    Log.e("Recipes", " Database import deleted")
                }
            }
            if (importdatabase.createNewFile()) {
                Log.e("Recipes", " Database new file created for import")
            }
            //outputstream
            val newstream = FileOutputStream(importdatabase)
            val buff = ByteArray(8192)
            var length: Int
            while (currentfile.read(buff).also { length = it } > 0) {
                newstream.write(buff, 0, length)
            }
            newstream.flush()
            newstream.close()
            currentfile.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    // Deletes the folder together with everything inside it.
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (file in files) {
                if (file.isDirectory) {
                    deleteDirectory(file)
                } else {
                    if (file.delete()) Log.i("Deleted ", "successfully")
                }
            }
            Log.e("Recipes", " Database restore all files deleted")
        }
        return path.delete()
    }

    //unzips the stream into the app's external files folder
    private fun unzipPack(inputStream: InputStream): Boolean {
        val parentfolder = mContext.getExternalFilesDir(null)
        val parent = "$parentfolder"
        try {
            val zipFile = ZipInputStream(inputStream)
            var incomingFile: ZipEntry?
            val bufferSize = 16 * 1024
            val bytesIn = ByteArray(bufferSize)
            var read = 0
            while (zipFile.nextEntry.also { incomingFile = it } != null) {
                if (incomingFile!!.isDirectory) {
                    File(parent + incomingFile!!.name).mkdir()
                } else {
                    val path = parent + incomingFile!!.name
                    val file = File(path)
                    // Canonicalizing resolves ".." segments: with root "/x/files", the entry
                    // "/../other" resolves to "/x/other" and fails the check below.
                    val safefile = file.canonicalPath
                    // skip entries that would land outside the target folder
                    if (!safefile.startsWith(File(parent).canonicalPath + File.separator)) continue
                    // The canonical path is split at its last "/" into folder and file name, and
                    // mkdirs creates any missing folders on that path.
                    val filename =
                        safefile.substring(safefile.lastIndexOf("/") + 1) //extracts name of the file
                    val fileDir = safefile.substring(0, safefile.lastIndexOf("/"))
                    val file2 = File(fileDir)
                    file2.mkdirs()
                    val finalfile = File(file2, filename)
                    finalfile.createNewFile()
                    val fos = FileOutputStream(finalfile)
                    // ZipInputStream.read returns -1 at the end of the current entry, so each file
                    // receives only its own bytes.
                    while (zipFile.read(bytesIn).also { read = it } > 0) {
                        fos.write(bytesIn, 0, read)
                    }
                    fos.flush()
                    fos.close()
                }
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}
