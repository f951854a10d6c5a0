/*
 * Shows a screen that promotes a puzzle game and sends the user to its store listing. onCreate
 * inflates the view binding and installs the toolbar as the action bar, with an up arrow and a
 * title. It also wires the button that opens the listing. onOptionsItemSelected turns the up arrow
 * into a back press. The companion's fromHtml picks the Html.fromHtml overload that suits the
 * running API level.
 */
package com.velbevex.notesapp.coolnote.apptipps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.databinding.ActivitySudokuBinding

class SudokuActivity : AppCompatActivity() {
    private var menu: Menu? = null
    private var actionBar: ActionBar? = null
    private lateinit var binding: ActivitySudokuBinding
    companion object {
        fun fromHtml(html: String): Spanned {
            // From API 24 (N) on, the overload that takes a flag is used with legacy mode; older
            // devices only have the one-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySudokuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar
        // supportActionBar is non-null here only because setSupportActionBar was just given the
        // binding's toolbar, so these !! calls depend on that order.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setHomeButtonEnabled(true)
        actionBar!!.setTitle(getString(R.string.play_sudoku_title))

        binding.getfiledude.setOnClickListener {
            try {
                // An installed store app handles the market scheme. If none claims it,
                // startActivity throws ActivityNotFoundException and the catch retries with the
                // https address, which a browser can open.
                val uri = Uri.parse("market://details?id=" + "org.sudokufreegrame")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "org.sudokufreegrame")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

    }


    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_newsactivity, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is handled as back, and the call still falls through to the superclass, whose result
        // is returned.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }


}
