/*
 * Restores the "coolnote" database from a backup Uri in the background, without any UI, and tells
 * a SyncCheck listener how it went. doInBackground opens the backup, deletes and recreates the
 * local database file, and copies the bytes over. onPostExecute passes the outcome to
 * onSynckBackupRestoreDone on the main thread. The listener must stay ready for that call once
 * execute has been started.
 */
package com.velbevex.notesapp.coolnote.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import com.velbevex.notesapp.coolnote.utils.MediaStoreQueries
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DatabaseRestoreSync constructor(private val xContext: Context, private val backupuri: Uri, private val listener: SyncCheck) :
    AsyncTask<String?, Int, Boolean?>() {

    internal var result: Boolean? = false

    override fun onPreExecute() {

    }

    protected  fun onProgressUpdate() {

    }

    override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // doInBackground returns the field, which stays false unless the copy finished, so
            // result is never null here.
            if(result!!){
                listener.onSynckBackupRestoreDone(true)
            }else{
                listener.onSynckBackupRestoreDone(false)
            }

    }

    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            // Errors from this size lookup, a null included, are printed and don't stop the
            // restore below.
            val size = MediaStoreQueries.getSize(xContext, backupuri)
            size!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A null descriptor from "r" is caught as NullPointerException and gives false. It is
            // opened first, so an unreadable backup leaves the database as it is.
            val pfd = xContext.contentResolver.openFileDescriptor(backupuri, "r")
            val fileInputStream =FileInputStream(pfd!!.fileDescriptor)
            val data = xContext.getDatabasePath("coolnote")
            // Deleting and then creating leaves an empty file. If the delete fails, the output
            // stream below truncates the existing file, so only backup bytes end up in it.
            if (data.exists()){
                if(data.delete()){
                    Log.e("Znotes", " Database import deleted")
                }
            }
            if(data.createNewFile()){
                Log.e("Znotes", " Database new file created for import")
            }
            val outStream = FileOutputStream(data)
            val buffer = ByteArray(8 * 1024)
            var len = 0
            // read returns -1 at end of stream, so the loop writes chunks of up to 8 KB; a 17 KB
            // backup goes in as 8, 8 and 1 KB.
            while (fileInputStream.read(buffer).also { len = it } > 0) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            fileInputStream.close()
            pfd.close()
            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }
        return result
    }


}
