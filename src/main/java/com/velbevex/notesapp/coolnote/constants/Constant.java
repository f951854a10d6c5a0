/*
 * Gathers app constants: a default category id, sync timing, the pieces for building weather API
 * requests and reading their JSON replies, location status codes, viewer flags, and
 * external-storage folder paths.
 */
package com.velbevex.notesapp.coolnote.constants;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static final int DEFAULT_CATEGORY_ID = 1;

    /** 同步间隔，单位为秒 ，此处为每3小时一次。*/
    public static final int SYNC_INTERVAL = 60 * 60 * 3;
    /**
     * With SYNC_INTERVAL at 60*60*3 = 10800 seconds, the flex window is 10800/3 = 3600 seconds,
     * one hour.
     */
    public static final int SYNC_FLEXTIME = SYNC_INTERVAL/3;

    /** 用于连接天气api的常量。*/
    public static final String FORECAST_BASE_URL =
            "api.openweathermap.org";
    public static final String QUERY_PARAM = "q";
    public static final String LAT_PARAM = "lat";
    public static final String LON_PARAM = "lon";
    public static final String APPID_PARAM = "APPID";
    /**
     * The base host above has no scheme or path, so a request URL must join it with this scheme
     * and the query keys above.
     */
    public static final String HTTP_SCHEME = "http";
    /**
     * Codes 0 to 4 are distinct, so one int can hold the outcome; OK is 0.
     */
    public static final int LOCATION_STATUS_OK = 0;
    public static final int LOCATION_STATUS_SERVER_DOWN = 1;
    public static final int LOCATION_STATUS_SERVER_INVALID = 2;
    public static final int LOCATION_STATUS_UNKNOWN = 3;
    public static final int LOCATION_STATUS_INVALID = 4;
    public static final String OWM_MESSAGE_CODE = "cod";



    /**
     *
     *  下列常量简化了与OpenWeatherMap.org JSON响应的交互。
     *
     */
    public static final String OWM_DESCRIPTION = "main";
    public static final String OWM_WEATHER_ID = "id";
    public static final String OWM_TEMPERATURE = "temp";
    public static final String OWM_MAX = "temp_max";
    public static final String OWM_MIN = "temp_min";
    public static final String OWM_WEATHER = "weather";



    public static final boolean OPEN_INLINE_EXTERNAL = false;
    public static final boolean OPEN_EXPLICIT_EXTERNAL = true;
    public static final boolean PLAY_EXTERNAL = false;

    /**
     * Each of these paths is computed once, when the class is first loaded, from the external
     * storage root, and each ends in a slash, so a file name can be appended directly.
     */
    public static final String DIRECTORY_PRINT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/.print/";
    public static final String DIRECTORY_IMAGES_SHARE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/images/.shareimg/";
    public static final String DIRECTORY_IMAGES = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/images/";
    public static final String DIRECTORY_CATIMAGES = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/catimages/";
    public static final String DIRECTORY_VIDEOS = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZNotes/videos/";
    public static final String DIRECTORY_FOTOS_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZNotes/fotosapp/";
    public static final String AUDIO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/audio/";
    public static final String DIRECTORY_MAIN = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZNotes/";
    public static final String CURRENCY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZNotes/currencyfiles/";

    /**
     * Unlike the paths above, this one is relative with no storage root, and the two below are
     * built with File.separator and end without a trailing slash, so callers must add a separator
     * before a file name.
     */
    public static final String AUDIO_PATH_NEW = "ZNotesappAudio/";
    public static final String DIRECTORY_FOTOS_FOLDER_NEW = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES+ "/ZNotesPictures";
    public static final String DIRECTORY_VIDEOS_FOLDER_NEW = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_MOVIES+ "/ZNotesVideos";


    /**
     * Unlike the fields around it, this is a mutable flag, not a constant.
     */
    public static boolean adactive = false;

}
