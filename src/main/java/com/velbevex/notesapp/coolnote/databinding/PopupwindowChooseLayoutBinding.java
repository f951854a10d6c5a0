/*
 * Binds the two text entries of the popupwindow_choose_layout layout under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds both entries by ID and throws
 * naming the first one absent.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class PopupwindowChooseLayoutBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToAlbum;

  @NonNull
  public final TextView goToCamera;

  private PopupwindowChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToAlbum, @NonNull TextView goToCamera) {
    this.rootView = rootView;
    this.goToAlbum = goToAlbum;
    this.goToCamera = goToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break means a lookup returned null; id then holds that ID for the message after the block.
    missingId: {
      id = R.id.go_to_album;
      TextView goToAlbum = rootView.findViewById(id);
      if (goToAlbum == null) {
        break missingId;
      }

      id = R.id.go_to_camera;
      TextView goToCamera = rootView.findViewById(id);
      if (goToCamera == null) {
        break missingId;
      }

      return new PopupwindowChooseLayoutBinding((LinearLayout) rootView, goToAlbum, goToCamera);
    }
    // For example, if go_to_album is found but go_to_camera is not, the message ends with
    // package:id/go_to_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
