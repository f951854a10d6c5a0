/*
 * Draws a hue gradient across the top two thirds and a black-to-white gradient across the bottom
 * third. Each touch becomes a colour: its x fraction picks the hue or the grey level, depending on
 * which band y falls in. The colour is stored and passed to the listener on every touch event.
 */
package com.velbevex.notesapp.coolnote.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour by touch: the upper two thirds show every hue at full strength, the lowest third
 * the greys from black to white.
 */
public class ColorPickerView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Red sits at both ends so the gradient wraps the hue circle, matching hue 0 and hue 360 in
     * onTouchEvent.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private int color = Color.BLACK;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float split = getHeight() * 2f / 3f;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), split, paint);
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, Color.WHITE, Shader.TileMode.CLAMP));
        canvas.drawRect(0, split, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to 0..1, so a drag past either edge still gives the end colour; for example, x =
        // 150 on a 300-wide view gives 0.5.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (event.getY() < getHeight() * 2f / 3f) {
            // A fraction of 0.5 gives hue 180, cyan, with full saturation and value.
            color = Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
        } else {
            // A fraction of 0.5 gives round(127.5) = 128, a mid grey.
            int grey = Math.round(fraction * 255);
            color = Color.rgb(grey, grey, grey);
        }
        if (listener != null) {
            listener.onColorChanged(color);
        }
        return true;
    }
}
