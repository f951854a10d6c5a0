package com.velbevex.notesapp.coolnote.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velbevex.notesapp.coolnote.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {
    /** A note's time (epoch milliseconds) as date and time. */
    public static String stringToDate(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(millis));
    }

    /** Gives the status bar the app's dark primary colour, where the platform allows it. */
    public static void systemBarLolipop(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }
}
