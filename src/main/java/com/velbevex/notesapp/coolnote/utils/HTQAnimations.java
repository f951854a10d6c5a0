package com.velbevex.notesapp.coolnote.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens and closes a note's colour menu: the menu fades in or out, and its trigger image, when
 * there is one, turns a quarter round. A trigger that lies in the menu itself stays in view, so
 * only the views beside it fade.
 */
public class HTQAnimations {
    public static void openAnimation(View menu, ImageView trigger, long duration) {
        for (View part : parts(menu, trigger)) {
            part.setAlpha(0f);
            part.setVisibility(View.VISIBLE);
            part.animate().alpha(1f).setDuration(duration).start();
        }
        if (trigger != null) {
            trigger.animate().rotation(90f).setDuration(duration).start();
        }
    }

    public static void closeAnimation(final View menu, ImageView trigger, long duration) {
        for (final View part : parts(menu, trigger)) {
            part.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                @Override
                public void run() {
                    part.setVisibility(View.GONE);
                }
            }).start();
        }
        if (trigger != null) {
            trigger.animate().rotation(0f).setDuration(duration).start();
        }
    }

    /** The menu, or, when the trigger lies in it, the trigger's siblings. */
    private static List<View> parts(View menu, View trigger) {
        List<View> parts = new ArrayList<>();
        ViewParent parent = trigger == null ? null : trigger.getParent();
        while (parent != null && parent != menu) {
            parent = parent.getParent();
        }
        if (parent == null) {
            parts.add(menu);
            return parts;
        }
        ViewGroup row = (ViewGroup) trigger.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) != trigger) {
                parts.add(row.getChildAt(i));
            }
        }
        return parts;
    }
}
