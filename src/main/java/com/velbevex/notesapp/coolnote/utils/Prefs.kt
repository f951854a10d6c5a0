/*
 * Wraps the app's default SharedPreferences as typed Kotlin properties, with one key string per
 * stored setting. Each getter reads the preferences on every access and falls back to a fixed
 * default when the key is absent. Each setter writes through an editor with apply(). Nothing is
 * cached apart from the Resources taken from the constructor context, which supply some string
 * defaults. Because the backing file is the default one, any other code that writes the same key
 * names shares these values, for example a preference screen.
 */
package com.velbevex.notesapp.coolnote.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.velbevex.notesapp.coolnote.R

/**
 * Separate instances created in the same app see each other's writes, since all of them go to the
 * one default preferences file.
 */
class Prefs(context: Context) {
    val PREFS_FILENAME = "com.teamtreehouse.colorsarefun.prefs"

    // this is color!
    val BACKGROUND_COLOR = "background_color"
    /**
     * Renaming any key string orphans values already saved under the old name, and the matching
     * getter then returns its default.
     */
    val DRIVING_SPEED = "driving_speed"
    val SHOW_MILES = "show_miles"
    val SD_CARD_VALUE = "sd_card_value"
    val TREE_URI_VALUE = "tree_uri_value"
    val MOTION_SENSITY_VALUE = "sensity_value"
    val SHOW_MAPS = "show_maps"
    val MOTION_SWITCH = "motion_switch"
    val NIGHT_DAY = "activate_daynight_pref"
    val GET_SYNC_URI = "sync_uri"
    val GET_SYNC_ACTIVE = "sync_active"
    val GDRIVE_FILEID = "gdrive_fileid"
    val DRIVE_ROOT_URL = "drive_root_url"
    val COUNT_INTERSTIT = "interstit_count"
    val UPDATE_DB_ALWAYS = "update_db_always"
    val PRODUCT_ID_BOUGHT = "item_1_bought"
    val ONLYBIOMETRIC_ACTIVE = "onlybiometric"
    val PRODUCT_IDSUB_BOUGHT = "item_1sub_bought"
    val APPPASSWORD = "app_password"
    val DEFAULT_FONT_TITLE = "preference_font_face"
    val DEFAULT_FONT_DATE = "preference_font_face_date"
    val DEFAULT_FONT_CONTENT = "preference_font_face_content"
    val DEFAULT_FONT_INFO = "preference_font_face_info"
    val FONTS_ACTIVE = "activate_fonts"
    val COLORS_ACTIVE = "activate_colors"
    val DATE_COLOR = "datecolor"
    val CONTENT_COLOR = "contentcolor"
    val BACKUPRINGTONE = "backup_ringtone"
    val RINGTONEPREF = "ringtone_pref"
    val GDRIVEBACKUPACTIVE = "gdrive_backupactive"
    val GDRIVERESTOREBACKUP = "gdrive_restorebackup"
    val ALLOWWEBCOOKIES = "allow_cookies"
    val MAINCOUNT = "main_count"
    val AUTOMATIC_DARKMODE = "automatic_dark_mode"
    val NOTIFICATION_CHANNEL = "noti_channel"
    val REMINDER_CHANNEL = "reminder_channel"
    val DEMOAPPCOUNT = "demoapp_counter"
    val APPSTART = "appstart"
    val ONETIMESPURCHASE = "onetimepurchase"
    val SUBSPURCHASE = "subscriptionpurchase"

    /**
     * Public, so callers can reach keys not wrapped here or register change listeners on the same
     * preferences.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var mContext: Context = context
    /**
     * Resolved once at construction. Only the font and drive URL getters use it, and they look up
     * their default string on every read.
     */
    private var res: Resources = mContext.resources

    /**
     * Setters use apply(), so the new value is visible to readers at once, while the disk write
     * happens later and reports no failure.
     */
    var oneTimePurchase: Boolean
        get() = prefs.getBoolean(ONETIMESPURCHASE, false)
        set(value) = prefs.edit().putBoolean(ONETIMESPURCHASE, value).apply()

    var subscriptionPurchase: Boolean
        get() = prefs.getBoolean(SUBSPURCHASE, false)
        set(value) = prefs.edit().putBoolean(SUBSPURCHASE, value).apply()

    /**
     * Defaults to 10 while the other counters start at 1. No setter here clamps or checks the
     * range, so a value decremented below zero is stored as is.
     */
    var demoAppCount: Int
        get() = prefs.getInt(DEMOAPPCOUNT, 10)
        set(value) = prefs.edit().putInt(DEMOAPPCOUNT, value).apply()

    var appstartCount: Int
        get() = prefs.getInt(APPSTART, 1)
        set(value) = prefs.edit().putInt(APPSTART, value).apply()

    /**
     * String properties are typed String?, yet with a non-null default a read does not return
     * null. Writing null removes the key, so the next read returns this default again.
     */
    var notiChannelBackup: String?
        get() = prefs.getString(NOTIFICATION_CHANNEL, "com.velbevex.notesapp.coolnote")
        set(value) = prefs.edit().putString(NOTIFICATION_CHANNEL, value).apply()

    var reminderchannel: String?
        get() = prefs.getString(REMINDER_CHANNEL, "com.velbevex.reminderchannelid")
        set(value) = prefs.edit().putString(REMINDER_CHANNEL, value).apply()

    var automaticDarkMode: Boolean
        get() = prefs.getBoolean(AUTOMATIC_DARKMODE, true)
        set(value) = prefs.edit().putBoolean(AUTOMATIC_DARKMODE, value).apply()

    var interstitMainActivityCount: Int
        get() = prefs.getInt(MAINCOUNT, 1)
        set(value) = prefs.edit().putInt(MAINCOUNT, value).apply()

    var allowCookies: Boolean
        get() = prefs.getBoolean(ALLOWWEBCOOKIES, true)
        set(value) = prefs.edit().putBoolean(ALLOWWEBCOOKIES, value).apply()

    var gdriveRestoreActive: Boolean
        get() = prefs.getBoolean(GDRIVERESTOREBACKUP, false)
        set(value) = prefs.edit().putBoolean(GDRIVERESTOREBACKUP, value).apply()

    var gdriveBackupActive: Boolean
        get() = prefs.getBoolean(GDRIVEBACKUPACTIVE, false)
        set(value) = prefs.edit().putBoolean(GDRIVEBACKUPACTIVE, value).apply()

    /**
     * Stored as text. The default is the system's default notification sound URI converted with
     * toString(), so callers must parse it back into a Uri.
     */
    var backupRingtone: String?
        get() = prefs.getString(BACKUPRINGTONE, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
        set(value) = prefs.edit().putString(BACKUPRINGTONE, value).apply()

    var savedRingtone: String?
        get() = prefs.getString(RINGTONEPREF, Settings.System.DEFAULT_NOTIFICATION_URI.toString())
        set(value) = prefs.edit().putString(RINGTONEPREF, value).apply()

    /**
     * Date, content and background colors share one fixed int default, so an unset color reads the
     * same for all three.
     */
    var dateColor: Int
        get() = prefs.getInt(DATE_COLOR, -16777216)
        set(value) = prefs.edit().putInt(DATE_COLOR, value).apply()

    var contentColor: Int
        get() = prefs.getInt(CONTENT_COLOR, -16777216)
        set(value) = prefs.edit().putInt(CONTENT_COLOR, value).apply()

    var isColorsActive: Boolean
        get() = prefs.getBoolean(COLORS_ACTIVE, false)
        set(value) = prefs.edit().putBoolean(COLORS_ACTIVE, value).apply()

    var isFontsActive: Boolean
        get() = prefs.getBoolean(FONTS_ACTIVE, false)
        set(value) = prefs.edit().putBoolean(FONTS_ACTIVE, value).apply()

    /**
     * Date, info and content fonts share the same default resource string; only the title font
     * uses a different one.
     */
    var dateFontValue: String?
        get() = prefs.getString(
            DEFAULT_FONT_DATE,
            res.getString(R.string.font_face_default_valuecontent)
        )
        set(value) = prefs.edit().putString(DEFAULT_FONT_DATE, value).apply()

    var infoFontValue: String?
        get() = prefs.getString(
            DEFAULT_FONT_INFO,
            res.getString(R.string.font_face_default_valuecontent)
        )
        set(value) = prefs.edit().putString(DEFAULT_FONT_INFO, value).apply()

    var contentFontValue: String?
        get() = prefs.getString(
            DEFAULT_FONT_CONTENT,
            res.getString(R.string.font_face_default_valuecontent)
        )
        set(value) = prefs.edit().putString(DEFAULT_FONT_CONTENT, value).apply()

    var titleFontValue: String?
        get() = prefs.getString(
            DEFAULT_FONT_TITLE,
            res.getString(R.string.font_face_default_valuetitle)
        )
        set(value) = prefs.edit().putString(DEFAULT_FONT_TITLE, value).apply()

    /**
     * A key that is absent gives an empty string, and setting null removes the key, which then
     * also reads back as empty.
     */
    var passwordApp: String?
        get() = prefs.getString(APPPASSWORD, "")
        set(value) {
            prefs.edit().putString(APPPASSWORD, value).apply()
        }

    var onlyBiometricActive: Boolean
        get() = prefs.getBoolean(ONLYBIOMETRIC_ACTIVE, false)
        set(value) = prefs.edit().putBoolean(ONLYBIOMETRIC_ACTIVE, value).apply()

    /**
     * These flags live under their own keys, independent of oneTimePurchase and
     * subscriptionPurchase, so setting one pair does not change the other.
     */
    var subPurchased: Boolean
        get() = prefs.getBoolean(PRODUCT_IDSUB_BOUGHT, false)
        set(value) = prefs.edit().putBoolean(PRODUCT_IDSUB_BOUGHT, value).apply()

    var isPurchased: Boolean
        get() = prefs.getBoolean(PRODUCT_ID_BOUGHT, false)
        set(value) = prefs.edit().putBoolean(PRODUCT_ID_BOUGHT, value).apply()

    // this is color!
    var bgColor: Int
        get() = prefs.getInt(BACKGROUND_COLOR, -16777216)
        set(value) = prefs.edit().putInt(BACKGROUND_COLOR, value).apply()

    /**
     * Independent of interstitMainActivityCount, which is stored under a separate key with the
     * same default of 1.
     */
    var interstitCount: Int
        get() = prefs.getInt(COUNT_INTERSTIT, 1)
        set(value) = prefs.edit().putInt(COUNT_INTERSTIT, value).apply()

    /**
     * Defaults to 2, and any int is accepted and stored without a range check.
     */
    var motionSensityValue: Int
        get() = prefs.getInt(MOTION_SENSITY_VALUE, 2)
        set(value) = prefs.edit().putInt(MOTION_SENSITY_VALUE, value).apply()

    var motionswitch: Boolean
        get() = prefs.getBoolean(MOTION_SWITCH, false)
        set(value) = prefs.edit().putBoolean(MOTION_SWITCH, value).apply()

    var drivingSpeed: Boolean
        get() = prefs.getBoolean(DRIVING_SPEED, false)
        set(value) = prefs.edit().putBoolean(DRIVING_SPEED, value).apply()

    var showMiles: Boolean
        get() = prefs.getBoolean(SHOW_MILES, false)
        set(value) = prefs.edit().putBoolean(SHOW_MILES, value).apply()

    var showMaps: Boolean
        get() = prefs.getBoolean(SHOW_MAPS, false)
        set(value) = prefs.edit().putBoolean(SHOW_MAPS, value).apply()

    /**
     * Read-only here because no setter exists, so this value changes only through other code
     * writing the same key to the default preferences.
     */
    val nightDayMode: Boolean
        get() = prefs.getBoolean(NIGHT_DAY, false)

    var syncActive: Boolean
        get() = prefs.getBoolean(GET_SYNC_ACTIVE, false)
        set(value) = prefs.edit().putBoolean(GET_SYNC_ACTIVE, value).apply()

    var updateDBAlways: Boolean
        get() = prefs.getBoolean(UPDATE_DB_ALWAYS, false)
        set(value) = prefs.edit().putBoolean(UPDATE_DB_ALWAYS, value).apply()

    var sdCardActive: Boolean
        get() = prefs.getBoolean(SD_CARD_VALUE, false)
        set(value) = prefs.edit().putBoolean(SD_CARD_VALUE, value).apply()

    /**
     * Shares the empty-string default with the sync URI and Drive file ID below, and none of these
     * is validated before storage.
     */
    var gettheTreeUri: String?
        get() = prefs.getString(TREE_URI_VALUE, "")
        set(value) {
            prefs.edit().putString(TREE_URI_VALUE, value).apply()
        }

    var syncUri: String?
        get() = prefs.getString(GET_SYNC_URI, "")
        set(value) = prefs.edit().putString(GET_SYNC_URI, value).apply()

    var gdriveFileID: String?
        get() = prefs.getString(GDRIVE_FILEID, "")
        set(value) = prefs.edit().putString(GDRIVE_FILEID, value).apply()

    /** Where the Drive client sends its requests: Google's Drive or the replacement for it. */
    var driveRootUrl: String?
        get() = prefs.getString(DRIVE_ROOT_URL, res.getString(R.string.drive_root_url))
        set(value) = prefs.edit().putString(DRIVE_ROOT_URL, value).apply()

}
