/*
 * Wraps the divider_gray layout, which has no child views to bind, so the binding holds only the
 * root view. The inflate overloads inflate the layout, optionally attach it, and pass it to bind.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class DividerGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params without attaching. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.divider_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGrayBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that would touch rootView, so this check is what
    // rejects null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view type is accepted as the root here, because the field is a plain View.
    return new DividerGrayBinding(rootView);
  }
}
