/*
 * Binds the two child containers of the pop_showavator layout. inflate builds the tree and passes
 * its root to bind. bind finds both containers by ID and throws naming the first one absent;
 * otherwise it returns an instance that keeps them together with the RelativeLayout root.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class PopShowavatorBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutChoose;

  @NonNull
  public final RelativeLayout layoutPhoto;

  private PopShowavatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutChoose, @NonNull RelativeLayout layoutPhoto) {
    this.rootView = rootView;
    this.layoutChoose = layoutChoose;
    this.layoutPhoto = layoutPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowavatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowavatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_showavator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowavatorBinding bind(@NonNull View rootView) {
    int id;
    // A break means one of the two lookups returned null, and id holds that ID when control leaves
    // the block.
    missingId: {
      id = R.id.layout_choose;
      RelativeLayout layoutChoose = rootView.findViewById(id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      RelativeLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      return new PopShowavatorBinding((RelativeLayout) rootView, layoutChoose, layoutPhoto);
    }
    // For example, if only layout_photo is absent, the message ends with package:id/layout_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
