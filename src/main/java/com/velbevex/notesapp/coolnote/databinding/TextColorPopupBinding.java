/*
 * Wraps the text_color_popup layout: a RelativeLayout root holding three LinearLayout rows and
 * twelve ImageView swatches, each exposed as a public final field. Both inflate overloads funnel
 * into bind, which looks up all fifteen children by ID in a fixed order and passes them, with the
 * cast root, to the private constructor. The fields never change after construction, so a holder
 * can keep the binding for as long as the inflated view lives. Construction either yields every
 * reference non-null or throws, never a partial binding.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class TextColorPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ColorList1;

  @NonNull
  public final LinearLayout ColorList2;

  @NonNull
  public final LinearLayout ColorList3;

  /**
   * Swatch fields take camel-cased names from the underscore IDs looked up in bind, for example
   * R.id.text_lightblue is stored as textLightblue.
   */
  @NonNull
  public final ImageView textBlack;

  @NonNull
  public final ImageView textBlue;

  @NonNull
  public final ImageView textCorn;

  @NonNull
  public final ImageView textCrystal;

  @NonNull
  public final ImageView textGreen;

  @NonNull
  public final ImageView textLightblue;

  @NonNull
  public final ImageView textPink;

  @NonNull
  public final ImageView textPurple;

  @NonNull
  public final ImageView textRed;

  @NonNull
  public final ImageView textRose;

  @NonNull
  public final ImageView textWhite;

  @NonNull
  public final ImageView textYellow;

  /**
   * Arguments arrive positionally from bind; the twelve swatches share the ImageView type, so
   * swapping two of them would still compile but attach the wrong swatch to a field.
   */
  private TextColorPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ColorList1, @NonNull LinearLayout ColorList2,
      @NonNull LinearLayout ColorList3, @NonNull ImageView textBlack, @NonNull ImageView textBlue,
      @NonNull ImageView textCorn, @NonNull ImageView textCrystal, @NonNull ImageView textGreen,
      @NonNull ImageView textLightblue, @NonNull ImageView textPink, @NonNull ImageView textPurple,
      @NonNull ImageView textRed, @NonNull ImageView textRose, @NonNull ImageView textWhite,
      @NonNull ImageView textYellow) {
    this.rootView = rootView;
    this.ColorList1 = ColorList1;
    this.ColorList2 = ColorList2;
    this.ColorList3 = ColorList3;
    this.textBlack = textBlack;
    this.textBlue = textBlue;
    this.textCorn = textCorn;
    this.textCrystal = textCrystal;
    this.textGreen = textGreen;
    this.textLightblue = textLightblue;
    this.textPink = textPink;
    this.textPurple = textPurple;
    this.textRed = textRed;
    this.textRose = textRose;
    this.textWhite = textWhite;
    this.textYellow = textYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, so the returned
    // root is always the popup's RelativeLayout; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.text_color_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before calling findViewById, so when a break leaves this block id
    // names the first missing child. For example, if text_green is absent, the three rows and the
    // black, blue, corn and crystal swatches are found, id holds R.id.text_green, and the
    // exception message ends with that resource's name.
    missingId: {
      id = R.id.ColorList1;
      LinearLayout ColorList1 = rootView.findViewById(id);
      if (ColorList1 == null) {
        break missingId;
      }

      id = R.id.ColorList2;
      LinearLayout ColorList2 = rootView.findViewById(id);
      if (ColorList2 == null) {
        break missingId;
      }

      id = R.id.ColorList3;
      LinearLayout ColorList3 = rootView.findViewById(id);
      if (ColorList3 == null) {
        break missingId;
      }

      id = R.id.text_black;
      ImageView textBlack = rootView.findViewById(id);
      if (textBlack == null) {
        break missingId;
      }

      id = R.id.text_blue;
      ImageView textBlue = rootView.findViewById(id);
      if (textBlue == null) {
        break missingId;
      }

      id = R.id.text_corn;
      ImageView textCorn = rootView.findViewById(id);
      if (textCorn == null) {
        break missingId;
      }

      id = R.id.text_crystal;
      ImageView textCrystal = rootView.findViewById(id);
      if (textCrystal == null) {
        break missingId;
      }

      id = R.id.text_green;
      ImageView textGreen = rootView.findViewById(id);
      if (textGreen == null) {
        break missingId;
      }

      id = R.id.text_lightblue;
      ImageView textLightblue = rootView.findViewById(id);
      if (textLightblue == null) {
        break missingId;
      }

      id = R.id.text_pink;
      ImageView textPink = rootView.findViewById(id);
      if (textPink == null) {
        break missingId;
      }

      id = R.id.text_purple;
      ImageView textPurple = rootView.findViewById(id);
      if (textPurple == null) {
        break missingId;
      }

      id = R.id.text_red;
      ImageView textRed = rootView.findViewById(id);
      if (textRed == null) {
        break missingId;
      }

      id = R.id.text_rose;
      ImageView textRose = rootView.findViewById(id);
      if (textRose == null) {
        break missingId;
      }

      id = R.id.text_white;
      ImageView textWhite = rootView.findViewById(id);
      if (textWhite == null) {
        break missingId;
      }

      id = R.id.text_yellow;
      ImageView textYellow = rootView.findViewById(id);
      if (textYellow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new TextColorPopupBinding((RelativeLayout) rootView, ColorList1, ColorList2,
          ColorList3, textBlack, textBlue, textCorn, textCrystal, textGreen, textLightblue,
          textPink, textPurple, textRed, textRose, textWhite, textYellow);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
