/*
 * Binds the activity_note_edit layout's views to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the fragment container and the toolbar by id and builds
 * the binding, or throws if either view is absent. getRoot then returns the LinearLayout root for
 * use with setContentView.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

/**
 * Binding for activity_note_edit: the toolbar above the container that holds a note fragment.
 */
public final class ActivityNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainFraglayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoteEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainFraglayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainFraglayout = mainFraglayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root instead of the parent. The parent only
    // supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_note_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the first missing view, so the toolbar is not looked up when the
    // container is missing. The exception below then names that view by its resource name.
    missingId: {
      id = R.id.main_fraglayout;
      FrameLayout mainFraglayout = rootView.findViewById(id);
      if (mainFraglayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityNoteEditBinding((LinearLayout) rootView, mainFraglayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
