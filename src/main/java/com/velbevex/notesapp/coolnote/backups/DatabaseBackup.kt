/*
 * Copies the app's "coolnote" database file to a chosen document Uri on a background thread, with
 * a progress dialog on screen. onPreExecute shows the dialog. doInBackground streams the bytes and
 * records the outcome in result. onPostExecute then dismisses the dialog and shows a success or
 * error toast. Like any AsyncTask, an instance runs once through execute.
 */
package com.velbevex.notesapp.coolnote.backups

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.widget.Toast
import com.velbevex.notesapp.coolnote.R
import es.dmoral.toasty.Toasty
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class DatabaseBackup constructor(private val xContext: Context, private val backupuri: Uri) :
    AsyncTask<String?, Int, Boolean?>() {

    internal var result: Boolean? = false
    /**
     * The dialog is created from the constructor's context, so that context must be able to host a
     * dialog, such as an activity.
     */
    internal var mProgressDialog: ProgressDialog? = ProgressDialog(xContext)

    override fun onPreExecute() {
        mProgressDialog!!.setMessage("Exporting Database")
        mProgressDialog!!.isIndeterminate = true
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    protected  fun onProgressUpdate() {

    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // The dialog is cancelable, so the user may have closed it already; dismiss runs only
        // while it is still showing.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
        // doInBackground returns the field, which every caught path sets to true or false, so the
        // !! does not see null here.
        if(result!!){
            Toasty.info(xContext, xContext.resources.getString(R.string.backupsuccess), Toast.LENGTH_LONG).show()
        }else{
            Toasty.info(xContext, xContext.resources.getString(R.string.backuperror), Toast.LENGTH_LONG).show()
        }

    }

    override fun doInBackground(vararg params: String?): Boolean? {
        try {
            // "wt" opens the target for writing from length zero; a null descriptor hits the !! and
            // is caught below as NullPointerException, giving false.
            val pfd = xContext.contentResolver.openFileDescriptor(backupuri, "wt")
            val fileOutputStream = FileOutputStream(pfd!!.fileDescriptor)
            // getDatabasePath gives the file where the database of that name is stored, and it is
            // read here as raw bytes.
            val data = xContext.getDatabasePath("coolnote")
            val inStream = FileInputStream(data)
            val buffer = ByteArray(8 * 1024)
            var len = 0
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the len
            // bytes just read, so a 20 KB file goes out as 8, 8 and 4 KB.
            while (inStream.read(buffer).also { len = it } > 0) {
                fileOutputStream.write(buffer, 0, len)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inStream.close()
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
