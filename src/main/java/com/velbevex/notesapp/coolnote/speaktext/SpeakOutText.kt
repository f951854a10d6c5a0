/*
 * Reads text aloud through Android's TextToSpeech engine. Creating the object starts the engine,
 * which later calls onInit. Only when init succeeds and the default locale has voice data does
 * lansupported become true. Until then, speakOut stays silent for non-empty text, while empty text
 * always speaks a string resource. destroy stops speech and releases the engine.
 */
package com.velbevex.notesapp.coolnote.speaktext

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.velbevex.notesapp.coolnote.R
import java.util.Locale

class SpeakOutText(private val mContext: Context) : TextToSpeech.OnInitListener {
    private var spokenText: String? = null
    /**
     * The engine is built during construction with this object as listener, so onInit arrives
     * asynchronously after the constructor returns.
     */
    var tts: TextToSpeech = TextToSpeech(this.mContext, this)
    /**
     * Set only in onInit. It stays false if init failed or the locale is unsupported or missing
     * data.
     */
    private var lansupported = false

    fun speakOut(gettext: String) {
        // The four-argument speak overload, which takes an utterance id, needs API 21. Older
        // devices use the three-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (gettext.isEmpty()) {
                tts.speak(mContext.resources.getString(R.string.speaknotext), TextToSpeech.QUEUE_FLUSH, null)
            } else if (lansupported) {
                // QUEUE_FLUSH cuts off any speech in progress.
                tts.speak(gettext, TextToSpeech.QUEUE_FLUSH, null)
            }
        } else if (gettext.isEmpty()) {
            tts.speak(mContext.resources.getString(R.string.speaknotext), TextToSpeech.QUEUE_FLUSH, null, null)
        } else if (lansupported) {
            tts.speak(gettext, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // These callbacks only print or log and change no state.
            tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    println("---onStart")
                }

                override fun onDone(utteranceId: String) {
                    println("-----onDone")
                }

                override fun onError(utteranceId: String?) {
                    println("-----onError")
                }

                override fun onError(utteranceId: String, errorCode: Int) {
                    onError(utteranceId)
                    Log.e("Znotes", "Error with code: $errorCode")
                }
            })
            try {
                // This only checks availability. setLanguage is never called, so the engine keeps
                // whatever language it already uses.
                val langResult = tts.isLanguageAvailable(Locale.getDefault())
                if (langResult == TextToSpeech.LANG_NOT_SUPPORTED || langResult == TextToSpeech.LANG_MISSING_DATA) {
                    Log.e("TTS", "TTS Language not supported")
                } else {
                    lansupported = true
                }
            } catch (e: Exception) {
                Log.e("Znotes", " TTS error is")
                e.printStackTrace()
            }
        } else {
            Log.e("Znotes", "TTS Initilization Failed $status")
        }
    }

    fun destroy() {
        try {
            if (tts != null) {
                // stop drops queued speech before shutdown releases the engine.
                tts.stop()
                tts.shutdown()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
