package com.velbevex.notesapp.coolnote.utils;

import android.view.View;
import android.widget.ImageView;

/**
 * Opens and closes a note's colour menu: the menu fades in or out, and its trigger image, when
 * there is one, turns a quarter round.
 */
public class HTQAnimations {
    public static void openAnimation(View menu, ImageView trigger, long duration) {
        menu.setAlpha(0f);
        menu.setVisibility(View.VISIBLE);
        menu.animate().alpha(1f).setDuration(duration).start();
        if (trigger != null) {
            trigger.animate().rotation(90f).setDuration(duration).start();
        }
    }

    public static void closeAnimation(final View menu, ImageView trigger, long duration) {
        menu.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                menu.setVisibility(View.GONE);
            }
        }).start();
        if (trigger != null) {
            trigger.animate().rotation(0f).setDuration(duration).start();
        }
    }
}
