/*
 * Gives typed access to the two views of change_info_dialog_layout, an EditText and an ImageView
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * both children by id and constructs the binding only if both exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ChangeInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edChangeInfo;

  @NonNull
  public final ImageView ivChangeInfoIcon;

  private ChangeInfoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edChangeInfo, @NonNull ImageView ivChangeInfoIcon) {
    this.rootView = rootView;
    this.edChangeInfo = edChangeInfo;
    this.ivChangeInfoIcon = ivChangeInfoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the manual addView follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.change_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeInfoDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edChangeInfo, then ivChangeInfoIcon, so when both are absent the exception names
    // ed_change_info.
    missingId: {
      id = R.id.ed_change_info;
      EditText edChangeInfo = rootView.findViewById(id);
      if (edChangeInfo == null) {
        break missingId;
      }

      id = R.id.iv_change_info_icon;
      ImageView ivChangeInfoIcon = rootView.findViewById(id);
      if (ivChangeInfoIcon == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ChangeInfoDialogLayoutBinding((LinearLayout) rootView, edChangeInfo,
          ivChangeInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
