/*
 * Presents a word search game and links to its store page. onCreate binds the layout and makes the
 * toolbar the action bar, with up navigation and a title. It also sets the button's click handler.
 * Pressing the up arrow goes back through onOptionsItemSelected. The companion's fromHtml turns an
 * HTML string into a Spanned, using whichever Html.fromHtml call the running API level offers.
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
import com.velbevex.notesapp.coolnote.databinding.ActivityWordsearchBinding

class WordSearchActivity : AppCompatActivity() {
    private var menu: Menu? = null
    private var actionBar: ActionBar? = null
    private lateinit var binding: ActivityWordsearchBinding

    companion object {
        fun fromHtml(html: String): Spanned {
            // Html.FROM_HTML_MODE_LEGACY needs API 24; below that, the single-argument call is
            // used instead.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordsearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setSupportActionBar must run before supportActionBar is read, otherwise the three !!
        // calls below would throw.
        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setHomeButtonEnabled(true)
        actionBar!!.setTitle(getString(R.string.word_search_game_title))
        binding.getfiledude.setOnClickListener {
            try {
                // A device with no app for market links throws ActivityNotFoundException here, and
                // the fallback sends the same id to the https store page instead.
                val uri = Uri.parse("market://details?id=" + "net.wordsearchgamefree.wortspielgratis")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "net.wordsearchgamefree.wortspielgratis")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

    }

    /**
     * The menu is kept in the field and filled from menu_newsactivity; returning true makes it
     * show.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_newsactivity, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the action bar gives its up arrow.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }


}
