/*
 * Loads HTML into an off-screen WebView, and in onPageFinished passes that view's print document
 * adapter to PrintManager under the app's name with default attributes. Printing therefore starts
 * only after the page has loaded.
 */
package com.velbevex.notesapp.coolnote.utilskotlin

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velbevex.notesapp.coolnote.R

/**
 * Prints HTML through a WebView: once the page has loaded, the system print dialog takes its print
 * adapter.
 */
object PrintTools {
    fun doWebViewPrint(html: String, context: Context) {
        val webView = WebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val jobName = context.getString(R.string.app_name)
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName),
                    PrintAttributes.Builder().build())
            }
        }
        // The client above is set before this load, so its onPageFinished sees this page finish;
        // the null base URL gives the page no origin to resolve relative links against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
