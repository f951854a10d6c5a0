/*
 * Wraps the fragment_change_background layout, whose LinearLayout root contains one GridView. bind
 * performs the single lookup, and each inflate overload inflates the layout and then calls bind.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentChangeBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView changeBackgroundGrid;

  private FragmentChangeBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull GridView changeBackgroundGrid) {
    this.rootView = rootView;
    this.changeBackgroundGrid = changeBackgroundGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. The add that follows requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // There is one required child, so a failed search always reports R.id.change_background_grid.
    missingId: {
      id = R.id.change_background_grid;
      GridView changeBackgroundGrid = rootView.findViewById(id);
      if (changeBackgroundGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the grid is found, so a missing grid is
      // reported before a wrong root type.
      return new FragmentChangeBackgroundBinding((LinearLayout) rootView, changeBackgroundGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
