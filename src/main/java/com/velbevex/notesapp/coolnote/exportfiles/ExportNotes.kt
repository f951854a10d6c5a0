/*
 * Builds a Word .docx from a text view's contents and writes it to a content Uri the caller chose.
 * Each save makes a fresh XWPFDocument. It adds a header with the app name on the left and a
 * raw-resource image pushed to the right by a tab stop, then puts the text in a centered body
 * paragraph. The output is opened through the ContentResolver, written, then closed. The result
 * goes to the listener given at construction: a success toast plus onSuccessDoc(true), or a
 * printed stack trace plus onSuccessDoc(false).
 */
package com.velbevex.notesapp.coolnote.exportfiles

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.velbevex.notesapp.coolnote.R
import es.dmoral.toasty.Toasty
import java.io.FileOutputStream
import java.math.BigInteger
import org.apache.poi.util.Units
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc

class ExportNotes(activity: Activity, context: Context, listener: ExportNotesListener) {

    var theActivity = activity
    var mContext = context
    /**
     * Assigned in init from the constructor argument, so it is set before any save can run.
     */
    lateinit var exportlistener: ExportNotesListener

    init {
        exportlistener = listener
    }


    /**
     * Kotlin resolves to the most specific overload, so this version is picked for EditText
     * arguments; its body matches the TextView version.
     */
    fun saveTheDoc(selectedUri: Uri?, theEditText: EditText) {


        try {

            val document = XWPFDocument()
            val resolver = mContext.contentResolver
            // Mode "w" opens the target for writing; a null Uri or a null descriptor makes the !!
            // throw, which lands in the catch and reports false.
            val pfd = resolver.openFileDescriptor(selectedUri!!, "w")
            val fos = FileOutputStream(pfd!!.fileDescriptor)


            // The header policy needs a section-properties element on the body to attach its
            // default header to.
            val ctSectPr = document.document.body.addNewSectPr()
            val headerPolicy = XWPFHeaderFooterPolicy(document, ctSectPr)
            val header = headerPolicy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)
            val headerParagraph = header.createParagraph()

            // Setting alignment also creates the paragraph properties that ctp.pPr reads on the
            // tab-stop line, so this must come first.
            headerParagraph.alignment = ParagraphAlignment.LEFT

            val tabStop = headerParagraph.ctp.pPr.addNewTabs().addNewTab()
            tabStop.`val` = STTabJc.RIGHT
            // Tab positions are in twentieths of a point, so 6 * 1440 = 8640 puts a right-aligned
            // stop 6 inches from the left margin.
            tabStop.pos = BigInteger.valueOf(6.toLong() * 1440)

            val headerRun = headerParagraph.createRun()
            headerRun.setText(mContext.resources.getString(R.string.app_name))

            // The tab moves the following image run to the right-aligned stop, which keeps the app
            // name at the left.
            headerRun.addTab()

            val imageRun = headerParagraph.createRun()
            // Units.toEMU converts points at 12700 EMU per point, so 50.0 becomes 635000 for each
            // side; the resource is embedded as a JPEG.
            imageRun.addPicture(
                mContext.resources.openRawResource(R.raw.doc_icon),
                XWPFDocument.PICTURE_TYPE_JPEG, "my pic",
                Units.toEMU(50.0), Units.toEMU(50.0)
            ) //  50x50 points


            val newparagraph = document.createParagraph()
            newparagraph.alignment = ParagraphAlignment.CENTER
            val paragraphTwoRunOne = newparagraph.createRun()

            paragraphTwoRunOne.fontSize = 12
            // The two breaks come before the text in the same run, so the text starts two lines
            // down.
            paragraphTwoRunOne.addBreak()
            paragraphTwoRunOne.addBreak()

            paragraphTwoRunOne.setText(theEditText.text.toString())


            document.write(fos)
            // The stream is closed before its descriptor; any exception up to this point skips the
            // toast and reports false instead.
            fos.close()
            pfd.close()

            Toasty.success(theActivity, "Doc file saved with success !", Toast.LENGTH_SHORT).show()

            exportlistener.onSuccessDoc(true)


        } catch (e: Exception) {

            e.printStackTrace()

            exportlistener.onSuccessDoc(false)
        }


    }


    /**
     * Runs the same steps as the EditText version, for plain TextView arguments.
     */
    fun saveTheDoc(selectedUri: Uri?, theEditText: TextView) {


        try {

            val document = XWPFDocument()
            val resolver = mContext.contentResolver
            val pfd = resolver.openFileDescriptor(selectedUri!!, "w")
            val fos = FileOutputStream(pfd!!.fileDescriptor)


            val ctSectPr = document.document.body.addNewSectPr()
            val headerPolicy = XWPFHeaderFooterPolicy(document, ctSectPr)
            val header = headerPolicy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)
            val headerParagraph = header.createParagraph()

            headerParagraph.alignment = ParagraphAlignment.LEFT

            val tabStop = headerParagraph.ctp.pPr.addNewTabs().addNewTab()
            tabStop.`val` = STTabJc.RIGHT
            tabStop.pos = BigInteger.valueOf(6.toLong() * 1440)

            val headerRun = headerParagraph.createRun()
            headerRun.setText(mContext.resources.getString(R.string.app_name))

            headerRun.addTab()

            val imageRun = headerParagraph.createRun()
            imageRun.addPicture(
                mContext.resources.openRawResource(R.raw.doc_icon),
                XWPFDocument.PICTURE_TYPE_JPEG, "my pic",
                Units.toEMU(50.0), Units.toEMU(50.0)
            ) //  50x50 points


            val newparagraph = document.createParagraph()
            newparagraph.alignment = ParagraphAlignment.CENTER
            val paragraphTwoRunOne = newparagraph.createRun()

            paragraphTwoRunOne.fontSize = 12
            paragraphTwoRunOne.addBreak()
            paragraphTwoRunOne.addBreak()

            paragraphTwoRunOne.setText(theEditText.text.toString())


            document.write(fos)
            fos.close()
            pfd.close()

            Toasty.success(theActivity, "Doc file saved with success !", Toast.LENGTH_SHORT).show()

            exportlistener.onSuccessDoc(true)


        } catch (e: Exception) {

            e.printStackTrace()

            exportlistener.onSuccessDoc(false)
        }


    }



    /**
     * Receives the outcome of a save; the save methods report only through onSuccessDoc, with true
     * or false.
     */
    interface ExportNotesListener {

        fun onErrorDoc(exception: Exception)
        fun onSuccessDoc(success: Boolean)
    }
}
