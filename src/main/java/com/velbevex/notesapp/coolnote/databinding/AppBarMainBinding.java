/*
 * Binds the app bar layout's views to typed fields, including a nested binding for the content
 * section it includes. inflate builds the tree and passes it to bind. bind checks five ids in
 * order and throws naming the first missing one; otherwise it builds the instance around the root.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imagebackground;

  /**
   * Not a view but a nested binding built by ContentMainBinding.bind over the view with id
   * included, so that section's own views are reached through this object.
   */
  @NonNull
  public final ContentMainBinding included;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fab, @NonNull ImageView imagebackground,
      @NonNull ContentMainBinding included, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.imagebackground = imagebackground;
    this.included = included;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imagebackground;
      ImageView imagebackground = rootView.findViewById(id);
      if (imagebackground == null) {
        break missingId;
      }

      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found and before the toolbar lookup,
      // so it has already run even when the toolbar then turns out to be missing.
      ContentMainBinding binding_included = ContentMainBinding.bind(included);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, appbar, fab, imagebackground,
          binding_included, toolbar);
    }
    // id holds the last id tried, so the message names the first missing view; with appbar absent,
    // the appbar id is reported whatever else is missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
