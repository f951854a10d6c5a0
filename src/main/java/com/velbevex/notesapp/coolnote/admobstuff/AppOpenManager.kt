package com.velbevex.notesapp.coolnote.admobstuff

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.velbevex.notesapp.coolnote.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad whenever an activity of the app starts and one has loaded; otherwise it
 * loads the next one. Application creates it only for users who have not purchased, while ads are
 * serving.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.appopen_ad_unit_id),
            AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("Znotes", loadAdError.message)
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            fetchAd()
        } else {
            // An ad is shown once; the next start loads a new one.
            appOpenAd = null
            ad.show(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
