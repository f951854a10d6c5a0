package com.velbevex.notesapp.coolnote.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The app's rounded button, as the category screen uses it.
 */
public class ButtonStyle extends MaterialButton {
    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(Math.round(24 * context.getResources().getDisplayMetrics().density));
    }
}
