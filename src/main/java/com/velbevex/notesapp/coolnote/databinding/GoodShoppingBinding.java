/*
 * Binds the good_shopping layout, whose root is a RelativeLayout, to one image view and two text
 * views. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * wrap a view that was inflated elsewhere. bind looks up the children by id in a fixed order. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find, so each public field of a returned instance is non-null.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class GoodShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodCheck;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodNumber;

  private GoodShoppingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goodCheck,
      @NonNull TextView goodName, @NonNull TextView goodNumber) {
    this.rootView = rootView;
    this.goodCheck = goodCheck;
    this.goodName = goodName;
    this.goodNumber = goodNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root
    // rather than parent, so bind gets the view it expects. Attaching, when asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.good_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodShoppingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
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

      id = R.id.good_number;
      TextView goodNumber = rootView.findViewById(id);
      if (goodNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new GoodShoppingBinding((RelativeLayout) rootView, goodCheck, goodName, goodNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
