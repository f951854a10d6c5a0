package com.velbevex.notesapp.coolnote.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One colour swatch of a note's colour menu; its image is the round swatch of that colour.
 */
public class NoteItemCircleView extends AppCompatImageView {
    public NoteItemCircleView(Context context) {
        super(context);
    }

    public NoteItemCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
