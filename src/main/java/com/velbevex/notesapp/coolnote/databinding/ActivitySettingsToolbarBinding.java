/*
 * Gives typed access to the settings layout: a CoordinatorLayout root with a Toolbar, a
 * RelativeLayout and a FrameLayout. The inflate overloads produce the view and hand it to bind,
 * which finds each child by ID. The first child that cannot be found becomes a
 * NullPointerException naming it, so a returned instance always holds all three views.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ActivitySettingsToolbarBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives to that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout contentMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; parent only provides layout parameters. When attachToParent
    // is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is content_frame, contentMain, toolbar. The first ID is snake_case and the
    // second is camelCase, so each field name follows its own ID. If content_frame is missing, the
    // other two are never looked up.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentMain;
      RelativeLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a CoordinatorLayout.
      return new ActivitySettingsToolbarBinding((CoordinatorLayout) rootView, contentFrame,
          contentMain, toolbar);
    }
    // Reached only through a break, with id set to the ID that failed. Its resource name is then
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
