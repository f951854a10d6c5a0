/*
 * Shows an adaptive banner ad in a given container unless a purchase is recorded. The constructor
 * creates the banner view, adds it to the container, sets its unit id and fixes its size.
 * prepareAdmobBanner then either hides the container or loads an ad. resume and pause pass
 * lifecycle calls to the banner only while the container is visible and no purchase is recorded.
 */
package com.velbevex.notesapp.coolnote.admobstuff

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdmobAdsAdaptive(private val mContext: Context, private val ad_view_container: FrameLayout) {
    private val prefs: Prefs = Prefs(mContext)
    private var adView: AdView

    fun prepareAdmobBanner() {
        Log.e("Prepare admob", "called")
        if (prefs.isPurchased) {
            ad_view_container.visibility = View.GONE
        } else {
            ad_view_container.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder()
                .build()
            adView.loadAd(adRequest)
        }
    }

    private val adSize: AdSize
        private get() {
            val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // A container that has not been measured yet reports width 0, so the full display
            // width in pixels is used instead.
            var adWidthPixels = ad_view_container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Converts pixels to dp and truncates, for example 1080 px at density 2.625 gives 411
            // dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                mContext,
                adWidth
            )
        }

    /** Called when returning to the activity  */
    fun resume() {
        // Skipped in the same states in which prepareAdmobBanner loads no ad.
        if (ad_view_container.visibility == View.VISIBLE) {
            if (!prefs.isPurchased) {
                adView.resume()
            }
        }
    }

    /** Called when leaving the activity  */
    fun pause() {
        if (ad_view_container.visibility == View.VISIBLE) {
            if (!prefs.isPurchased) {
                adView.pause()
            }
        }
    }

    init {
        adView = AdView(mContext)
        ad_view_container.addView(adView)
        adView.adUnitId = mContext.resources.getString(R.string.banner_ad_unit_id)
        // The size is read once here, from whatever width the container had at construction.
        adView.adSize = adSize
    }
}
