/*
 * Binds the views of the popular_good_shopping layout, an image, a name text, a RatingBar and the
 * LinearLayout around it, under a RelativeLayout root. inflate builds the tree and passes its root
 * to bind. bind finds the four children by ID in a fixed order and throws naming the first one
 * absent; otherwise it returns an instance whose fields stay tied to that tree.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class PopularGoodShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodCheck;

  @NonNull
  public final TextView goodName;

  /**
   * Typed as the platform RatingBar, so callers can read and set its rating directly without
   * casting.
   */
  @NonNull
  public final RatingBar goodRating;

  @NonNull
  public final LinearLayout goodRatingLayout;

  private PopularGoodShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goodCheck, @NonNull TextView goodName, @NonNull RatingBar goodRating,
      @NonNull LinearLayout goodRatingLayout) {
    this.rootView = rootView;
    this.goodCheck = goodCheck;
    this.goodName = goodName;
    this.goodRating = goodRating;
    this.goodRatingLayout = goodRatingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularGoodShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularGoodShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popular_good_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularGoodShoppingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the message built after the
    // block.
    missingId: {
      id = R.id.good_check;
      ImageView goodCheck = rootView.findViewById(id);
      if (goodCheck == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_rating;
      RatingBar goodRating = rootView.findViewById(id);
      if (goodRating == null) {
        break missingId;
      }

      // If both the RatingBar and this container are absent, the earlier good_rating check breaks
      // first, and only that ID is reported.
      id = R.id.good_rating_layout;
      LinearLayout goodRatingLayout = rootView.findViewById(id);
      if (goodRatingLayout == null) {
        break missingId;
      }

      return new PopularGoodShoppingBinding((RelativeLayout) rootView, goodCheck, goodName,
          goodRating, goodRatingLayout);
    }
    // getResourceName gives a package:id/entry string, for example ending in id/good_name when the
    // name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
