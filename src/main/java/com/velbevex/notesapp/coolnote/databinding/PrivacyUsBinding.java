/*
 * Wraps the privacy_us layout, whose root is a RelativeLayout, and holds direct references to its
 * app bar, web view and toolbar. Either inflate overload creates the view tree and hands its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up each child by
 * ID once and throws if any required child is absent, so it never returns a partly filled binding.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PrivacyUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlaoyut;

  @NonNull
  public final WebView auswebView;

  @NonNull
  public final Toolbar toolbar;

  private PrivacyUsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlaoyut,
      @NonNull WebView auswebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlaoyut = appbarlaoyut;
    this.auswebView = auswebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added below only when attachToParent is true, so
    // the returned root is the layout itself; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.privacy_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child that was
    // not found, and the exception message names it.
    missingId: {
      id = R.id.appbarlaoyut;
      AppBarLayout appbarlaoyut = rootView.findViewById(id);
      if (appbarlaoyut == null) {
        break missingId;
      }

      id = R.id.auswebView;
      WebView auswebView = rootView.findViewById(id);
      if (auswebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PrivacyUsBinding((RelativeLayout) rootView, appbarlaoyut, auswebView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
