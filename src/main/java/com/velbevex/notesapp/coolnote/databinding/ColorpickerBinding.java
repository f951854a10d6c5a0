/*
 * Binds the colorpicker layout: a ColorPickerView, a hex EditText, two ColorPickerPanelView panels
 * and the LinearLayout wrapping the hex field, all under a LinearLayout root. Either inflate
 * overload inflates the layout and routes it through bind. bind finds the five children by id in a
 * fixed order and returns a binding only when none is missing. A missing child ends the search
 * early and raises a NullPointerException whose message carries that child's resource name.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.colorpicker.ColorPickerPanelView;
import com.velbevex.notesapp.coolnote.colorpicker.ColorPickerView;

public final class ColorpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final EditText hexVal;

  @NonNull
  public final ColorPickerPanelView newColorPanel;

  @NonNull
  public final ColorPickerPanelView oldColorPanel;

  @NonNull
  public final LinearLayout textHexWrapper;

  /**
   * Only bind calls this, so every public field is non-null once an instance exists.
   */
  private ColorpickerBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull EditText hexVal,
      @NonNull ColorPickerPanelView newColorPanel, @NonNull ColorPickerPanelView oldColorPanel,
      @NonNull LinearLayout textHexWrapper) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.hexVal = hexVal;
    this.newColorPanel = newColorPanel;
    this.oldColorPanel = oldColorPanel;
    this.textHexWrapper = textHexWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, the root is
    // added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; if new_color_panel is missing, the break leaves id at
    // R.id.new_color_panel, and old_color_panel and text_hex_wrapper are never searched.
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.hex_val;
      EditText hexVal = rootView.findViewById(id);
      if (hexVal == null) {
        break missingId;
      }

      id = R.id.new_color_panel;
      ColorPickerPanelView newColorPanel = rootView.findViewById(id);
      if (newColorPanel == null) {
        break missingId;
      }

      id = R.id.old_color_panel;
      ColorPickerPanelView oldColorPanel = rootView.findViewById(id);
      if (oldColorPanel == null) {
        break missingId;
      }

      id = R.id.text_hex_wrapper;
      LinearLayout textHexWrapper = rootView.findViewById(id);
      if (textHexWrapper == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; a view of another type throws
      // ClassCastException here.
      return new ColorpickerBinding((LinearLayout) rootView, colorPickerView, hexVal, newColorPanel,
          oldColorPanel, textHexWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
