package com.velbevex.notesapp.coolnote.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.velbevex.notesapp.coolnote.databinding.ColorpickerBinding;

/**
 * Keeps a colour as an int. A click opens the colour picker beside the old and the new colour and
 * the new colour's hex code, which can be typed too; OK stores the new colour.
 */
public class ColorPickerPreference extends Preference {
    private int value = Color.BLACK;

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        value = getPersistedInt(defaultValue == null ? Color.BLACK : (Integer) defaultValue);
        setSummary(hex(value));
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    @Override
    protected void onClick() {
        final ColorpickerBinding picker = ColorpickerBinding.inflate(LayoutInflater.from(getContext()));
        picker.oldColorPanel.setColor(value);
        picker.newColorPanel.setColor(value);
        picker.colorPickerView.setColor(value);
        picker.hexVal.setText(hex(value));
        picker.colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                picker.newColorPanel.setColor(color);
                picker.hexVal.setText(hex(color));
            }
        });
        picker.hexVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    picker.newColorPanel.setColor(Color.parseColor(s.toString()));
                } catch (IllegalArgumentException e) {
                    // not a colour yet: the new colour stays as it was
                }
            }
        });
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(picker.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int color = picker.newColorPanel.getColor();
                        if (callChangeListener(color)) {
                            value = color;
                            persistInt(color);
                            setSummary(hex(color));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
