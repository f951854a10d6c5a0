/*
 * Writes the "coolnote" database over a backup Uri in the background, with no UI, then reports to
 * a SyncCheck listener. doInBackground copies the bytes and cuts the target to the copied length.
 * On API 26 and up, onPostExecute asks the content provider to refresh the Uri, passing a
 * last_modified time. It then calls onSynckDone with the outcome.
 */
package com.velbevex.notesapp.coolnote.backups

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.io.FileInputStream
import java.io.FileOutputStream

class DatabaseBackupSync constructor(private val xContext: Context, private val backupuri: Uri, private val listener: SyncCheck) :
    AsyncTask<String?, Int, Boolean?>() {

    internal var result: Boolean? = false

    override fun onPreExecute() {

    }

    protected  fun onProgressUpdate() {

    }

    /**
     * The parameter result shadows the field of the same name and holds the value doInBackground
     * returned.
     */
    override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
        Log.e("Znotes"," Database sync onpostexecute received")

        val fileBundle = Bundle()
        // This refresh happens whatever the outcome of the copy was.
        fileBundle.putLong("last_modified", System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // refresh returns true only if the provider acted on the request; false is just not
            // logged.
            val updated = xContext.contentResolver.refresh(backupuri, fileBundle, null)
            if (updated) {
                Log.e("Znotes", " Uri updated")
            }
        }

        // doInBackground always returns the field, and every path sets it, so the !! never meets
        // null.
        if(result!!){
            listener.onSynckDone(true)
        }else{
            listener.onSynckDone(false)
        }
    }

    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            val pfd = xContext.contentResolver.openFileDescriptor(backupuri, "w")
            val fileOutputStream = FileOutputStream(pfd!!.fileDescriptor)
            val data = xContext.getDatabasePath("coolnote")
            val inStream = FileInputStream(data)
            val buffer = ByteArray(8 * 1024)
            var len = 0
            while (inStream.read(buffer).also { len = it } > 0) {
                fileOutputStream.write(buffer, 0, len)
            }
            // drop leftover bytes of an older, longer backup at the target
            fileOutputStream.channel.truncate(inStream.channel.size())
            fileOutputStream.flush()
            fileOutputStream.close()
            inStream.close()
            pfd.close()

            result = true
        } catch (e: Exception) {
            Log.e("Znotes"," Database sync failed "+e)
            result = false
            e.printStackTrace()
        }
        return result
    }


}
