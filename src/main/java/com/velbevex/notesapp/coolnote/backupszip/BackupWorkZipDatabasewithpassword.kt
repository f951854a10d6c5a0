/*
 * Runs as a WorkManager job that backs up the notes database and preferences into an archive at a
 * document Uri. doWork reads the Uri, the encrypting flag and the password from its input data and
 * passes them to zipthefiles. zipthefiles copies the live "coolnote" database into the external
 * "Znotes/" folder, calls PrefsBackup, then hands every top-level file of that folder to
 * ZipOutputStreamActivKotlin. doBackupFolderandDatabase is a second path that zips the whole
 * folder tree with java.util.zip and no password. Both copy routines store the outcome of the
 * database copy in the shared result flag.
 */
package com.velbevex.notesapp.coolnote.backupszip

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velbevex.notesapp.coolnote.backups.SyncCheck
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import ua.com.obderex.foldernotebook.backuprestoreprefs.PrefsBackup

class BackupWorkZipDatabasewithpassword(
    private val mContext: Context,
    params: WorkerParameters
) : Worker(mContext, params) {

    private var syncCheck: SyncCheck? = null
    var mPendingIntent: PendingIntent? = null
    var mReceivedID = 0
    /**
     * Exceptions that zipthefiles does not catch, such as a failed openFileDescriptor, leave
     * doWork before Result.success is returned, and WorkManager then records the run as failed.
     */
    override fun doWork(): Result {
        Log.e("Znotes", "Worker startet")
        backupuri = Uri.parse(inputData.getString("bakup_uri"))
        encrypting = inputData.getBoolean("encrypting", false)
        thepassword = inputData.getString("thepassword")
        zipthefiles(
            mContext,
            backupuri, encrypting, thepassword
        )
        return Result.success()
    }

    override fun onStopped() {

        Log.e("Znotes", "Worker stopped")
    }

    /**
     * doWork stores the input data in these fields, but zipthefiles works from its own parameters
     * of the same names. prefsBackup is assigned there before its first use.
     */
    private lateinit var backupuri: Uri
    private lateinit var prefsBackup: PrefsBackup
    private var thepassword: String? = null
    private var encrypting: Boolean = false

    /**
     * The destination is opened in "w" mode first and stays open through the copy, the prefs
     * backup and the zipping. The password is unwrapped with !!, so the work needs a "thepassword"
     * value even when encrypting is false.
     */
    fun zipthefiles(context: Context, backupuri: Uri, encrypting: Boolean, thepassword: String?) {
        prefsBackup = PrefsBackup(context)
        val pfd =
            mContext.contentResolver.openFileDescriptor(backupuri, "w")
        val fd = pfd!!.fileDescriptor
        val fileOut = FileOutputStream(fd)

        val dir = context.getExternalFilesDir("Znotes/")
        try {
            // copy of the database inside the app folder
            val filepathold = File(
                context.getExternalFilesDir("Znotes/"),
                "coolnote"
            )
            // Deleting and recreating the copy gives the stream below an empty file to start from.
            // If the delete fails, opening the FileOutputStream still truncates the file.
            if (filepathold.exists()) {
                if (filepathold.delete()) {
                    Log.e("Znotes", " old database file is deleted in app folder")
                    filepathold.createNewFile()
                }
            }
            //outputstream
            val newstream = FileOutputStream(filepathold)
            //origin database
            val currentfile = context.getDatabasePath("coolnote")
            val origstream = FileInputStream(currentfile)
            val buff = ByteArray(8192)
            var length: Int
            // read returns -1 at the end of the file, which ends the loop. A 20000-byte database
            // is copied as 8192, 8192 and 3616 bytes.
            while (origstream.read(buff).also { length = it } > 0) {
                newstream.write(buff, 0, length)
            }
            newstream.flush()
            newstream.close()
            origstream.close()
            // result lives in the companion object, so all instances share it and it holds the
            // outcome of the latest copy. It is set to true here and to false when either
            // exception below is caught.
            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }
        //back up prefs temp data
        try {
            // Failures here are only printed, so the archive is still written. This runs before
            // the folder is listed, so a file it places in that folder ends up in the archive.
            prefsBackup.backupUserPrefs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only plain files directly inside the folder are collected, and subfolders with their
        // contents are skipped. If dir is null, src stays empty and the archive call still runs.
        val files = dir?.listFiles()
        val src = ArrayList<File>()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) continue
                src.add(file)
                Log.e("Znotes", " file added is" + file)
            }
        }
        // zip the collected files into the chosen backup uri
        val zipOutputStreamActivKotlin = ZipOutputStreamActivKotlin()
        // CompressionMethod.STORE keeps the entries uncompressed. AES with a 256-bit key is passed
        // along with the encrypting flag.
        zipOutputStreamActivKotlin.zipOutputStreamExample(
            fileOut,
            src,
            thepassword!!.toCharArray(),
            CompressionMethod.STORE,
            encrypting,
            EncryptionMethod.AES,
            AesKeyStrength.KEY_STRENGTH_256
        )
        fileOut.flush()
        fileOut.close()
        pfd.close()
    }

    /**
     * Zips the whole "Znotes/" tree into the Uri with the standard ZipOutputStream, after
     * refreshing the database copy the same way zipthefiles does. Errors while zipping are
     * printed, and the method then returns normally.
     */
    fun doBackupFolderandDatabase(context: Context, backupuri: Uri) {
        try {
            // copy of the database inside the app folder
            val filepathold = File(
                context.getExternalFilesDir("Znotes/"),
                "coolnote"
            )
            if (filepathold.exists()) {
                Log.e("Znotes", " old database file is deleted in app folder")
                filepathold.delete()
                filepathold.createNewFile()
            }
            //outputstream
            val newstream = FileOutputStream(filepathold)
            //origin database
            val currentfile = context.getDatabasePath("coolnote")
            val origstream = FileInputStream(currentfile)
            val buff = ByteArray(8192)
            var length: Int
            while (origstream.read(buff).also { length = it } > 0) {
                newstream.write(buff, 0, length)
            }
            newstream.flush()
            newstream.close()
            origstream.close()
            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }

        val pfd =
            mContext.contentResolver.openFileDescriptor(backupuri, "w")
        val fd = pfd!!.fileDescriptor
        val fileOut = FileOutputStream(fd)
        val bufferedOut = BufferedOutputStream(fileOut)
        val zfStream = ZipOutputStream(bufferedOut)
        // getExternalFilesDir returns null when shared storage is unavailable, and !! then throws
        // before anything is zipped.
        val path: File = context.getExternalFilesDir("Znotes/")!! //the folder to zip
        if (path.exists()) {
            Log.e("Znotes", " The directory exists for znotes ")
        }
        try {
            // a folder is zipped with its subfolders, a single file as one entry
            if (path.isDirectory()) {
                Log.e("Znotes", " zipping  the folder now")
                // Passing the parent's path length keeps the folder name in each entry. With
                // parent "/x/files", the file "/x/files/Znotes/coolnote" becomes the entry
                // "/Znotes/coolnote".
                zipSubFolder(
                    zfStream,
                    path,
                    path.parent.length
                )
            } else {
                val bis: InputStream = FileInputStream(path)
                val fi = BufferedInputStream(bis, 2048)
                val newFileName = getLastPathComponent(path.toString())
                val zentry = ZipEntry(newFileName)
                zfStream.putNextEntry(zentry)
                val bout = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var count: Int
                while (fi.read(data).also { count = it } != -1) {
                    bout.write(data, 0, count)
                    val bytes = bout.toByteArray()
                    zfStream.write(bytes)
                    bout.reset()
                }
                fi.close()
            }
            // Closing the ZipOutputStream finishes the archive and also closes the streams beneath
            // it. This happens before the descriptor is released.
            zfStream.close()
            fileOut.close()
            pfd.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun zipSubFolder(out: ZipOutputStream, folder: File, basePathLength: Int) {
        var fileInputStream: FileInputStream
        for (file in folder.listFiles()) {
            if (file.isDirectory) {
                zipSubFolder(out, file, basePathLength)
            } else {
                val unmodifiedFilePath = file.path
                // Make sure we don't modify the original file path, file could be used elsewhere
                // Remove the root path from the filename so zip folder structure starts from root
                val relativePath = unmodifiedFilePath.substring(basePathLength)
                fileInputStream = FileInputStream(unmodifiedFilePath)
                val fi = BufferedInputStream(fileInputStream, 2048)
                val ze = ZipEntry(relativePath)
                out.putNextEntry(ze)
                val bout = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var count: Int
                while (fi.read(data).also { count = it } != -1) {
                    bout.write(data, 0, count)
                    val bytes = bout.toByteArray()
                    out.write(bytes)
                    bout.reset()
                }
                fi.close()
            }
        }
    }

    //extracting the last part of the filename we need the last dir
    fun getLastPathComponent(filePath: String): String {
        val segments =
            filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Trailing empty segments are dropped, so "/a/Znotes/" yields "Znotes". An empty path
        // leaves no segments and returns an empty string.
        return if (segments.isEmpty()) "" else segments[segments.size - 1]
    }

    companion object {
        const val CHANNEL_ONE_ID = "com.example.myremindernew"
        const val CHANNEL_ONE_NAME = "Channel Reminders"
        const val workerBackuptag = "Backupworker"
        const val workerDatabaseZipPasswordTag = "BackupworkerzipPassword"
        private val PENDING_CALL = 795
        private const val ZIP_ENTRY_BUFFER_SIZE = 1048576
        internal var result: Boolean? = false
    }
}
