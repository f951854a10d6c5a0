/*
 * Binds the background colour popup: a RelativeLayout root, three LinearLayout containers and
 * twelve ImageView swatches, each held in a typed final field. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up all fifteen ids under the root, stops at
 * the first one it cannot find and throws with its resource name, and builds the instance only
 * once every lookup has succeeded. No listeners or selection state live here; the class only holds
 * references.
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

public final class BackgroundColorPopupBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids: ColorList1 keeps its capitalised id as is, while snake_case
   * ids such as circle_black become camelCase fields such as circleBlack.
   */
  @NonNull
  public final LinearLayout ColorList1;

  @NonNull
  public final LinearLayout ColorList2;

  @NonNull
  public final LinearLayout ColorList3;

  /**
   * The fields record no link between a swatch and the row that holds it, because bind finds every
   * id anywhere under the root; which swatch sits in which ColorList row is set only by the
   * layout.
   */
  @NonNull
  public final ImageView circleBlack;

  @NonNull
  public final ImageView circleBlue;

  @NonNull
  public final ImageView circleCorn;

  @NonNull
  public final ImageView circleCrystal;

  @NonNull
  public final ImageView circleGreen;

  @NonNull
  public final ImageView circleLightblue;

  @NonNull
  public final ImageView circlePink;

  @NonNull
  public final ImageView circlePurple;

  @NonNull
  public final ImageView circleRed;

  @NonNull
  public final ImageView circleRose;

  @NonNull
  public final ImageView circleWhite;

  @NonNull
  public final ImageView circleYellow;

  /**
   * Private, so instances exist only after bind has found all fifteen views.
   */
  private BackgroundColorPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ColorList1, @NonNull LinearLayout ColorList2,
      @NonNull LinearLayout ColorList3, @NonNull ImageView circleBlack,
      @NonNull ImageView circleBlue, @NonNull ImageView circleCorn,
      @NonNull ImageView circleCrystal, @NonNull ImageView circleGreen,
      @NonNull ImageView circleLightblue, @NonNull ImageView circlePink,
      @NonNull ImageView circlePurple, @NonNull ImageView circleRed, @NonNull ImageView circleRose,
      @NonNull ImageView circleWhite, @NonNull ImageView circleYellow) {
    this.rootView = rootView;
    this.ColorList1 = ColorList1;
    this.ColorList2 = ColorList2;
    this.ColorList3 = ColorList3;
    this.circleBlack = circleBlack;
    this.circleBlue = circleBlue;
    this.circleCorn = circleCorn;
    this.circleCrystal = circleCrystal;
    this.circleGreen = circleGreen;
    this.circleLightblue = circleLightblue;
    this.circlePink = circlePink;
    this.circlePurple = circlePurple;
    this.circleRed = circleRed;
    this.circleRose = circleRose;
    this.circleWhite = circleWhite;
    this.circleYellow = circleYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundColorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundColorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout parameters that fit that
    // container. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.background_color_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundColorPopupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id holding the id just tried, skipping the
    // return. Lookups run in field order, so if circle_red and circle_white are both missing, the
    // message names circle_red, the earlier check.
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

      id = R.id.circle_black;
      ImageView circleBlack = rootView.findViewById(id);
      if (circleBlack == null) {
        break missingId;
      }

      id = R.id.circle_blue;
      ImageView circleBlue = rootView.findViewById(id);
      if (circleBlue == null) {
        break missingId;
      }

      id = R.id.circle_corn;
      ImageView circleCorn = rootView.findViewById(id);
      if (circleCorn == null) {
        break missingId;
      }

      id = R.id.circle_crystal;
      ImageView circleCrystal = rootView.findViewById(id);
      if (circleCrystal == null) {
        break missingId;
      }

      id = R.id.circle_green;
      ImageView circleGreen = rootView.findViewById(id);
      if (circleGreen == null) {
        break missingId;
      }

      id = R.id.circle_lightblue;
      ImageView circleLightblue = rootView.findViewById(id);
      if (circleLightblue == null) {
        break missingId;
      }

      id = R.id.circle_pink;
      ImageView circlePink = rootView.findViewById(id);
      if (circlePink == null) {
        break missingId;
      }

      id = R.id.circle_purple;
      ImageView circlePurple = rootView.findViewById(id);
      if (circlePurple == null) {
        break missingId;
      }

      id = R.id.circle_red;
      ImageView circleRed = rootView.findViewById(id);
      if (circleRed == null) {
        break missingId;
      }

      id = R.id.circle_rose;
      ImageView circleRose = rootView.findViewById(id);
      if (circleRose == null) {
        break missingId;
      }

      id = R.id.circle_white;
      ImageView circleWhite = rootView.findViewById(id);
      if (circleWhite == null) {
        break missingId;
      }

      id = R.id.circle_yellow;
      ImageView circleYellow = rootView.findViewById(id);
      if (circleYellow == null) {
        break missingId;
      }

      // Reached only once all fifteen views exist; the cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new BackgroundColorPopupBinding((RelativeLayout) rootView, ColorList1, ColorList2,
          ColorList3, circleBlack, circleBlue, circleCorn, circleCrystal, circleGreen,
          circleLightblue, circlePink, circlePurple, circleRed, circleRose, circleWhite,
          circleYellow);
    }
    // getResourceName gives the id in its package:type/name form, so the exception names the view
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
