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

    /** A colour as the picker writes it, such as "#FFFF0000". */
    public static String hex(int color) {
        return String.format("#%08X", color);
    }

    @Override
    protected void onClick() {
        showDialog(getContext(), getTitle(), value, new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (callChangeListener(color)) {
                    value = color;
                    persistInt(color);
                    setSummary(hex(color));
                }
            }
        });
    }

    /**
     * Opens the colour picker at color, beside the old and the new colour and the new colour's hex
     * code, which can be typed too; OK hands the new colour to onOk.
     */
    public static void showDialog(Context context, CharSequence title, int color,
                                  final ColorPickerView.OnColorChangedListener onOk) {
        final ColorpickerBinding picker = ColorpickerBinding.inflate(LayoutInflater.from(context));
        picker.oldColorPanel.setColor(color);
        picker.newColorPanel.setColor(color);
        picker.colorPickerView.setColor(color);
        picker.hexVal.setText(hex(color));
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
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.onColorChanged(picker.newColorPanel.getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
