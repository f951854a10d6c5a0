/*
 * Inflates the good_group_item_shopping layout and binds its one TextView under a RelativeLayout
 * root. inflate adds the root to a parent only on request and then calls bind. bind looks up
 * good_name and wraps it with the root. If good_name is absent, bind throws a NullPointerException
 * naming it.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class GoodGroupItemShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodName;

  private GoodGroupItemShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodName) {
    this.rootView = rootView;
    this.goodName = goodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodGroupItemShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodGroupItemShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns this layout's root for bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.good_group_item_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodGroupItemShoppingBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // A failed lookup leaves id on good_name, so the message ends in :id/good_name.
      id = R.id.good_name;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new GoodGroupItemShoppingBinding((RelativeLayout) rootView, goodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
