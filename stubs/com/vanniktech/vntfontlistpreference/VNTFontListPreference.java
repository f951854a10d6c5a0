// Stand-in for VNTFontListPreference (com.vanniktech:vntfontlistpreference, not served here),
// written from its callers: an androidx ListPreference whose entries are the font files of an
// assets folder (attribute vnt_fontDirectory). Each entry's value is the font's asset path, as
// Typeface.createFromAsset takes it.
package com.vanniktech.vntfontlistpreference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.velbevex.notesapp.coolnote.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VNTFontListPreference extends ListPreference {
    public VNTFontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VNTFontListPreference);
        String directory = a.getString(R.styleable.VNTFontListPreference_vnt_fontDirectory);
        a.recycle();
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        try {
            for (String file : context.getAssets().list(directory)) {
                if (file.endsWith(".ttf") || file.endsWith(".otf")) {
                    names.add(file.substring(0, file.length() - 4));
                    paths.add(directory + "/" + file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("No font folder " + directory + " in assets", e);
        }
        if (paths.isEmpty()) {
            throw new IllegalStateException("No fonts in assets/" + directory);
        }
        setEntries(names.toArray(new CharSequence[0]));
        setEntryValues(paths.toArray(new CharSequence[0]));
    }
}
