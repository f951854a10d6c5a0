/*
 * Holds typed references to the two image views of a background picture grid item under a
 * LinearLayout root; inflate builds the item from its layout, and bind fills the fields, throwing
 * for the first id that is missing.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class BgPicGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridviewItemCheckedIv;

  @NonNull
  public final ImageView gridviewItemIv;

  private BgPicGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridviewItemCheckedIv, @NonNull ImageView gridviewItemIv) {
    this.rootView = rootView;
    this.gridviewItemCheckedIv = gridviewItemCheckedIv;
    this.gridviewItemIv = gridviewItemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgPicGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgPicGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater produce layout parameters that match the container, yet attaching
    // stays off here; the addView below attaches only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.bg_pic_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgPicGridItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // gridview_item_checked_iv is checked before gridview_item_iv, so if both are missing the
    // message names the checked one.
    missingId: {
      id = R.id.gridview_item_checked_iv;
      ImageView gridviewItemCheckedIv = rootView.findViewById(id);
      if (gridviewItemCheckedIv == null) {
        break missingId;
      }

      id = R.id.gridview_item_iv;
      ImageView gridviewItemIv = rootView.findViewById(id);
      if (gridviewItemIv == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new BgPicGridItemBinding((LinearLayout) rootView, gridviewItemCheckedIv,
          gridviewItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
