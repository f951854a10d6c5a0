/*
 * Binds the nav_header_main layout to typed fields: its root LinearLayout and one ImageView found
 * inside it. Both inflate overloads funnel into bind, which either returns a binding whose views
 * are all non-null or throws naming the missing id.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout headerbackground;

  @NonNull
  public final ImageView imageView;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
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
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a given parent supply layout params
    // without attaching twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException when the root view is not a LinearLayout.
      LinearLayout headerbackground = (LinearLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, headerbackground, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
