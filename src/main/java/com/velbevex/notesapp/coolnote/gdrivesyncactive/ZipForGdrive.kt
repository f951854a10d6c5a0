/*
 * Runs a background backup that copies the app's "coolnote" database into the app-specific
 * external folder "Znotes/", then writes every top-level file of that folder, plus the database
 * file itself, into one zip in "ZnotesZipDir/". doInBackground does all file work off the main
 * thread and returns true only if both the copy and the zip step finish. onPostExecute passes that
 * Boolean to the SyncCheck listener on the main thread. The copy step also sets the shared static
 * BackupWorkZipDatabasewithpassword.result, so other code reading that flag sees this run's copy
 * outcome.
 */
package com.velbevex.notesapp.coolnote.gdrivesyncactive

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.backups.SyncCheck
import com.velbevex.notesapp.coolnote.backupszip.BackupWorkZipDatabasewithpassword
import com.velbevex.notesapp.coolnote.backupszip.ZipOutputStreamActivKotlin
import com.velbevex.notesapp.coolnote.utils.MediaStoreQueries

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

class ZipForGdrive(
    xContext: Context,
    backupuri: Uri,
    listener: SyncCheck
) : AsyncTask<String, Int, Boolean>() {
    /**
     * Starts false and becomes true only after the zip stream is flushed and closed;
     * doInBackground returns it at the end.
     */
    internal var result: Boolean? = false
    private val xContext: Context
    private val backupuri: Uri
    private var thepassword = "password"
    /**
     * Passed to the zipper as its encryption flag; nothing in this class sets it, so it stays
     * false.
     */
    private var encrypting = false
    private val listener: SyncCheck
    override fun onPreExecute() {
    }

    override fun doInBackground(vararg params: String?): Boolean? {
        var sourceFileSize: Long = 0

        // Size of the source file
        try {
            // If getSize returns null, the !! throws, the catch logs it, sourceFileSize stays 0
            // and the backup still goes on.
            val sizeoffile = MediaStoreQueries.getSize(xContext, backupuri)
            sourceFileSize = sizeoffile!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val accurateName = xContext.resources.getString(R.string.databasezipfile)
        val zipFile = File(
            xContext.getExternalFilesDir("ZnotesZipDir/"),
            accurateName
        )
        // Deletes any earlier zip and recreates it empty, so the new archive does not start from
        // old content.
        if (zipFile.exists()) {
            zipFile.delete()
            zipFile.createNewFile()
        }
        // Stays open through the database copy and is closed only after zipping, near the end of
        // the method.
        val fos = FileOutputStream(zipFile)

        //Copy database from data folder of the application to app folder
        val inFileName = xContext.getDatabasePath("coolnote")
        // This is the folder the copy below writes into, so the listing later on also picks up the
        // fresh copy.
        val dir = xContext.getExternalFilesDir("Znotes/")

        try {
            val dbFile = File(
                xContext.getExternalFilesDir("Znotes/"),
                "coolnote"
            )
            // Deletes and recreates an older copy, so the loop below writes into an empty file.
            if (dbFile.exists()) {
                Log.e("Znotes", " old database file is deleted in app folder")
                dbFile.delete()
                dbFile.createNewFile()
            }
            val fos_db = FileOutputStream(dbFile)
            val fis = FileInputStream(inFileName)
            val buffer = ByteArray(8192)
            var length: Int = 0
            // read returns -1 at end of stream, so the loop stops there; each pass writes only the
            // bytes actually read.
            while ((fis.read(buffer).also { length = it }) > 0) {
                fos_db.write(buffer, 0, length)
            }
            fos_db.flush()
            fos_db.close()
            fis.close()
            // This shared static flag reports only the copy step; a later zip failure still leaves
            // it true.
            BackupWorkZipDatabasewithpassword.result = true
        } catch (e: IOException) {
            BackupWorkZipDatabasewithpassword.result = false
            e.printStackTrace()
            return false
        } catch (e: NullPointerException) {
            BackupWorkZipDatabasewithpassword.result = false
            e.printStackTrace()
            return false
        }


        try {
            val files: MutableList<File> = ArrayList()

            // Add files in directory of Znotes
            // If the folder cannot be listed, nothing is added to the list, not even the live
            // database file.
            if (dir?.listFiles() != null) {
                // Subdirectories are skipped, so only files directly inside "Znotes/" go into the
                // archive.
                for (file in dir.listFiles()) {
                    if (file.isDirectory) {
                        continue
                    } else {
                        files.add(file)
                        Log.e("Znotes", " file added is" + file)
                    }
                }
                // Adds the database from the app's private data folder as well, next to its copy
                // from "Znotes/".
                files.add(inFileName)
            }

            //password for zip file
            val zos = ZipOutputStreamActivKotlin()
            val pwfile = thepassword.toCharArray()
            // CompressionMethod.STORE writes the files without compression; the AES 256 settings
            // and the password go in with the encryption flag.
            zos.zipOutputStreamExample(
                fos,
                files,
                pwfile,
                CompressionMethod.STORE,
                encrypting,
                EncryptionMethod.AES,
                AesKeyStrength.KEY_STRENGTH_256
            )

            fos.flush()
            fos.close()
            result = true
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        return result
    }

    override fun onPostExecute(aBoolean: Boolean?) {
        super.onPostExecute(aBoolean)
        // doInBackground only ever returns true or false here, so the !! does not meet null.
        if (aBoolean!!) {
            listener.onSynckBackupRestoreDone(true)
        } else {
            listener.onSynckBackupRestoreDone(false)
        }
    }

    protected fun onProgressUpdate() {
    }

    /**
     * Copies the constructor arguments into the private fields before the task can be executed.
     */
    init {
        this.xContext = xContext
        this.backupuri = backupuri
        this.listener = listener
    }
}
