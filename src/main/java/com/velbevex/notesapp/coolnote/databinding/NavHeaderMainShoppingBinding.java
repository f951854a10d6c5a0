/*
 * Binds the nav_header_main_shopping layout, exposing its root LinearLayout as headerbackground
 * and an ImageView looked up by id. The one-argument inflate delegates with no parent, while the
 * three-argument form inflates and then hands the root to bind. bind is the single place that
 * checks for the image and raises when it is absent.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class NavHeaderMainShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerbackground;

  @NonNull
  public final ImageView imageView;

  private NavHeaderMainShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerbackground, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headerbackground = headerbackground;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout headerbackground = (LinearLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      // If the layout holds no view with id imageView, control jumps past the return, so the
      // exception names imageView via getResourceName.
      if (imageView == null) {
        break missingId;
      }

      // The root is cast again here after being cast for headerbackground, so both fields refer to
      // the same view.
      return new NavHeaderMainShoppingBinding((LinearLayout) rootView, headerbackground, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
