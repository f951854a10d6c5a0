/*
 * Replaces the app's "coolnote" database file with the contents of a chosen backup Uri on a
 * background thread, while an indeterminate progress dialog is shown. onPreExecute shows the
 * dialog. doInBackground deletes and rewrites the file. onPostExecute then dismisses the dialog
 * and toasts success or failure. The bytes go straight into the file, so the restore works at file
 * level and not through the database API.
 */
package com.velbevex.notesapp.coolnote.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.utils.MediaStoreQueries
import es.dmoral.toasty.Toasty
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DatabaseRestore constructor(private val xContext: Context, private val backupuri: Uri) :
    AsyncTask<String?, Int, Boolean?>() {

    internal var result: Boolean? = false
    /**
     * The dialog is built from the constructor's context, which therefore must be able to host a
     * dialog.
     */
    internal var mProgressDialog: ProgressDialog? = ProgressDialog(xContext)

    override fun onPreExecute() {
        mProgressDialog!!.setMessage("Importing Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    protected  fun onProgressUpdate() {

    }

    override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // The dialog is cancelable, so it may be gone when the task ends; dismiss runs only
            // while it is showing.
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
            // The returned field is false unless the whole copy finished, and never null, so the
            // !! holds.
            if(result!!){
                Toasty.info(xContext, xContext.resources.getString(R.string.restoresuccess), Toast.LENGTH_LONG).show()
            }else{
                Toasty.info(xContext, xContext.resources.getString(R.string.restoreerror), Toast.LENGTH_LONG).show()
            }

    }

    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            // Any failure in this block, a null size included, is printed and does not stop the
            // restore that follows.
            val size = MediaStoreQueries.getSize(xContext, backupuri)
            size!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // "r" opens the backup read-only, before the database is touched, so a backup that
            // can't be opened leaves the notes as they are; a null descriptor is caught below as
            // NullPointerException and yields false.
            val pfd = xContext.contentResolver.openFileDescriptor(backupuri, "r")
            val fileInputStream =FileInputStream(pfd!!.fileDescriptor)
            val data = xContext.getDatabasePath("coolnote")
            // The old file is deleted and recreated before writing. If the delete fails,
            // FileOutputStream still opens the existing file at zero length, so the file ends up
            // holding only the backup bytes either way.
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
            // The loop copies in 8 KB chunks until read returns -1, so a 10 KB backup is written
            // as 8 KB and then 2 KB.
            while (fileInputStream.read(buffer).also { len = it } > 0) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            fileInputStream.close()
            pfd.close()
            // result turns true only after every stream and the descriptor are closed.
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
