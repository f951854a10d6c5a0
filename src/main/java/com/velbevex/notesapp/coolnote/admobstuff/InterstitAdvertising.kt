/*
 * Keeps at most one loaded interstitial ad and shows it on request when no purchase is recorded.
 * Construction starts a load. When the load succeeds, the ad is stored and loadCallback attaches
 * full-screen callbacks. showInterstitial displays the stored ad if there is one. Showing clears
 * the reference and dismissal starts the next load, so each loaded ad is shown at most once.
 */
package com.velbevex.notesapp.coolnote.admobstuff

import android.app.Activity
import android.util.Log

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitAdvertising(_activity: Activity) {
    private var mActivity: Activity
    private var mInterstitialAd: InterstitialAd? = null
    private val prefs: Prefs = Prefs(_activity)
    fun loadCallback() {
        if (!prefs.isPurchased) {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.e("Znotes", "Ad dismissed closed?")
                        requestNewInterstitial()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("Znotes", "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e("Znotes", "Ad showed fullscreen content.")
                        // Cleared as soon as the ad is displayed, so another showInterstitial call
                        // before the next load finishes does nothing.
                        mInterstitialAd = null
                    }
                }
            }
        }
    }

    fun showInterstitial() {
        if (!prefs.isPurchased) {
            // Does nothing when no ad has loaded yet, the last load failed, or the current ad was
            // already shown.
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(mActivity)
            }
        }
    }

    init {
        mActivity = _activity
        // prefs is declared above this block, so it is already set when the first load checks the
        // purchase state.
        requestNewInterstitial()
    }

    private fun requestNewInterstitial() {
        if (!prefs.isPurchased) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                mActivity, mActivity.resources.getString(
                    R.string.interstitial_ad_unit_id
                ), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        loadCallback()
                        Log.e("Znotes", "onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("Znotes", loadAdError.message)
                        // No retry follows a failed load; a new load starts only after a shown ad
                        // is dismissed.
                        mInterstitialAd = null
                    }
                })
        }
    }
}
