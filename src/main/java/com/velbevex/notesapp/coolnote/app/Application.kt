/*
 * Sets up app-wide services at process start and exposes preference accessors through the
 * companion object. onCreate stores the context and applies default preference values. It keeps
 * the default shared preferences in sp and starts the ad SDK. It creates an app-open ad manager
 * only when no purchase is recorded and ads are being served. It then starts Firebase and applies
 * the night mode choice. The companion getters and setters all read sp with !!, so they may only
 * be called after onCreate has assigned it.
 */
package com.velbevex.notesapp.coolnote.app

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager

import com.velbevex.notesapp.coolnote.R
import com.velbevex.notesapp.coolnote.admobstuff.AppOpenManager
import com.velbevex.notesapp.coolnote.constentstuff.ConsentFunctionsKotlin
import com.velbevex.notesapp.coolnote.utils.Prefs
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.utils.StorageUtils

class Application : MultiDexApplication() {
    private var prefs: Prefs? = null
    private var consentFunctionsKotlin: ConsentFunctionsKotlin? = null
    private var fcm_id: String? = null
    override fun onCreate() {
        super.onCreate()
        // Set first because resourcesStatic dereferences it.
        context = this
        prefs = Prefs(this)
        consentFunctionsKotlin = ConsentFunctionsKotlin(this)
        initImageLoader(this)
        // With readAgain false, defaults from the settings XML are written only if this has not
        // been done before, so values the user changed stay untouched.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false)

        sp = PreferenceManager.getDefaultSharedPreferences(this)

        try {
            // An exception during ad SDK setup is printed and startup continues.
            MobileAds.initialize(this) {}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!prefs!!.isPurchased) {
            // The app-open manager is held in the companion, so it lives as long as the process;
            // it is not created for purchased users or when AdsAreServing returns false.
            if (consentFunctionsKotlin!!.AdsAreServing()) {
                // init the AppOpenManager
                appOpenManager = AppOpenManager(this)
            }
        }
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("Znotes", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
        }
        // An explicit night setting wins. Otherwise automatic mode follows battery saver up to API
        // 28 (P) and the system theme after it. With both off, the default night mode is left
        // unchanged.
        if (prefs!!.nightDayMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (prefs!!.automaticDarkMode) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    companion object {
        /**
         * Keys into the default shared preferences used by the accessors below. Each getter
         * supplies its own default when a key is absent, for example sort 1, date pattern
         * dd.MM.yyyy and 24-hour alarms true.
         */
        const val BG_PICTURE = "background_picture"
        const val VIEW_MODE = "view_mode"
        const val CONSENT_STATUS = "consentstatus"
        const val PURCHASE_STATUS = "item_1_bought"
        const val FORMAT_DATESTRING = "formatted_datestring"
        const val APP_PASSWORD = "app_password"
        const val DEFAULT_SORT = "default_sort"
        const val ALARM_24HOUR = "alarm_24hour"
        const val TIME_FORMAT = "time_format"
        const val SHOW_TIME_AFTER_DATE = "activate_show_time"
        private var appOpenManager: AppOpenManager? = null
        var instance: Application? = null
        private var context: Context? = null
        var sp: SharedPreferences? = null
        val resourcesStatic: Resources
            get() = context!!.resources

        /**
         * Configures the shared image loader with three worker threads at NORM_PRIORITY minus 2
         * (that is, 3), weak memory caching with one size per image, and MD5 file names. The
         * newest requests run first (LIFO), and the disk cache in the beautynote/cache directory
         * has no size limit.
         */
        fun initImageLoader(context: Context?) {
            val cacheDir = StorageUtils.getOwnCacheDirectory(context, "beautynote/cache")
            val config =
                ImageLoaderConfiguration.Builder(context)
                    .threadPoolSize(3)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .memoryCache(WeakMemoryCache())
                    .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(UnlimitedDiskCache(cacheDir))
                .writeDebugLogs()
                .build()
            ImageLoader.getInstance().init(config)
        }

        @JvmStatic
        val alarm24: Boolean
            get() = sp!!.getBoolean(ALARM_24HOUR, true)

        @JvmStatic
        val showTimeAfterDate: Boolean
            get() = sp!!.getBoolean(SHOW_TIME_AFTER_DATE, false)

        @JvmStatic
        fun getDefaultSort(): Int {
            return sp!!.getInt(DEFAULT_SORT, 1)
        }

        @JvmStatic
        fun setDefaultSort(sort: Int) {
            sp!!.edit().putInt(DEFAULT_SORT, sort).apply()
        }

        fun getUserPassword(): String? {
            return sp!!.getString(APP_PASSWORD, "")
        }

        fun setUserPassword(password: String?) {
            sp!!.edit().putString(APP_PASSWORD, password).apply()
        }

        @JvmStatic
        fun getBgPicture(): String? {
            return sp!!.getString(BG_PICTURE, "001.jpg")
        }

        @JvmStatic
        fun setBgPicture(background: String?) {
            sp!!.edit().putString(BG_PICTURE, background).apply()
        }

        @JvmStatic
        fun getViewMode(): Boolean? {
            // getBoolean always returns a value, so these Boolean? getters never yield null.
            return sp!!.getBoolean(VIEW_MODE, true)
        }

        @JvmStatic
        fun setViewMode(mode: Boolean?) {
            val editor = sp!!.edit()
            // A null mode throws here because of !!; the same holds for setConsentStatus and
            // setPurchaseStatus.
            editor.putBoolean(VIEW_MODE, mode!!)
            editor.apply()
        }

        fun getConsentStatus(): Boolean? {
            return sp!!.getBoolean(CONSENT_STATUS, false)
        }

        fun setConsentStatus(consent: Boolean?) {
            val editor = sp!!.edit()
            editor.putBoolean(CONSENT_STATUS, consent!!)
            editor.apply()
        }

        @JvmStatic
        fun getFormattedDate(): String? {
            return sp!!.getString(FORMAT_DATESTRING, "dd.MM.yyyy")
        }

        @JvmStatic
        fun setFormattedDate(fdate: String?) {
            sp!!.edit().putString(FORMAT_DATESTRING, fdate).apply()
        }

        @JvmStatic
        fun is24Hours(): Boolean {
            return sp!!.getBoolean(TIME_FORMAT, true)
        }

        fun getPurchaseStatus(): Boolean? {
            return sp!!.getBoolean(PURCHASE_STATUS, false)
        }

        fun setPurchaseStatus(purchase: Boolean?) {
            val editor = sp!!.edit()
            editor.putBoolean(PURCHASE_STATUS, purchase!!)
            editor.apply()
        }

        /**
         * Enable the per-resource vector APIs on older versions of the platform.
         */
        init {
            // Runs once when the Application class is loaded, before any instance exists, so
            // vector drawables from resources work from the start.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
