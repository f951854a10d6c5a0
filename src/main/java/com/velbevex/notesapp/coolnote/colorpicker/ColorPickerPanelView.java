/*
 * Draws one colour inside a two-pixel grey frame. setColor stores the colour and invalidates, so
 * the next onDraw repaints it.
 */
package com.velbevex.notesapp.coolnote.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A panel filled with one colour, framed in grey.
 */
public class ColorPickerPanelView extends View {
    private final Paint paint = new Paint();
    private int color = Color.BLACK;

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        // Grey fills the whole view first; the colour is painted over it inset by 2 pixels on each
        // side.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(color);
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
