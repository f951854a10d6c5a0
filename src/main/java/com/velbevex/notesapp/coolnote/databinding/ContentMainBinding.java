/*
 * Holds the ad banner, fragment container and inner layout of the content_mainalt layout, so
 * callers reach them without searching the tree again. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and stores the results in final fields. Fields hold
 * exactly the views found at bind time.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.gms.ads.AdView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout mainFraglayout;

  @NonNull
  public final RelativeLayout relativemain;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout mainFraglayout, @NonNull RelativeLayout relativemain) {
    this.rootView = rootView;
    this.adView = adView;
    this.mainFraglayout = mainFraglayout;
    this.relativemain = relativemain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the add is done next, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_mainalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block early keeps the id of the first missing
    // view for the message below; views after it are not searched.
    missingId: {
      id = R.id.ad_view;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.main_fraglayout;
      FrameLayout mainFraglayout = rootView.findViewById(id);
      if (mainFraglayout == null) {
        break missingId;
      }

      id = R.id.relativemain;
      RelativeLayout relativemain = rootView.findViewById(id);
      if (relativemain == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ContentMainBinding((RelativeLayout) rootView, adView, mainFraglayout,
          relativemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
