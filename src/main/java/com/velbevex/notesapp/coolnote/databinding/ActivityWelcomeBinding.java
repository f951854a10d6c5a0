/*
 * Binds the activity_welcome layout, a RelativeLayout root that holds a TextView and a
 * CircleImageView. The binding is created either by inflating the layout or from a view that
 * already exists. Both paths end in bind, which finds the two views by id and throws a
 * NullPointerException naming the first id that is missing.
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
import com.velbevex.notesapp.coolnote.widget.CircleImageView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beauty;

  @NonNull
  public final CircleImageView beautyNoteIcon;

  /**
   * Private, so bind is the only caller, and it runs only once both views have been found.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView beauty,
      @NonNull CircleImageView beautyNoteIcon) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.beautyNoteIcon = beautyNoteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If beauty is absent, id is R.id.beauty when the block is left, and the message names that
      // id. The icon is looked up only after beauty has been found.
      id = R.id.beauty;
      TextView beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.beauty_note_icon;
      CircleImageView beautyNoteIcon = rootView.findViewById(id);
      if (beautyNoteIcon == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, beauty, beautyNoteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
