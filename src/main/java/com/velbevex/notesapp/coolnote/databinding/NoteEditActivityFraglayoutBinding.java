/*
 * Binds the note_edit_activity_fraglayout layout: a RelativeLayout root holding one FrameLayout
 * with id main_fraglayout. inflate builds the view tree, and bind checks that the frame exists
 * before wrapping both views, otherwise throwing a NullPointerException with the resource name.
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

public final class NoteEditActivityFraglayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFraglayout;

  private NoteEditActivityFraglayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFraglayout) {
    this.rootView = rootView;
    this.mainFraglayout = mainFraglayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteEditActivityFraglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditActivityFraglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens separately below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.note_edit_activity_fraglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteEditActivityFraglayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_fraglayout;
      // findViewById searches the root and its descendants, so the frame may sit at any depth.
      FrameLayout mainFraglayout = rootView.findViewById(id);
      if (mainFraglayout == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a root that is not a RelativeLayout
      // but does contain the frame ends in ClassCastException, not the missing-view message.
      return new NoteEditActivityFraglayoutBinding((RelativeLayout) rootView, mainFraglayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
