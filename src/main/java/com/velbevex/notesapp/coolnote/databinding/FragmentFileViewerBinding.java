/*
 * Wraps the fragment_file_viewer layout: a RelativeLayout root that also serves as
 * fragmentFileViewer, plus a RecyclerView. bind is the only way to build an instance. The inflate
 * overloads inflate the layout, optionally attach it to parent, and then bind it.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentFileViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentFileViewer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFileViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentFileViewer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentFileViewer = fragmentFileViewer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while attach is false. The explicit add below needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_file_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileViewerBinding bind(@NonNull View rootView) {
    // fragmentFileViewer is the root view itself, so this cast runs before the lookup. A
    // non-RelativeLayout root throws ClassCastException before any missing-id check.
    RelativeLayout fragmentFileViewer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // findViewById checks the root and then its descendants, so the RecyclerView may sit at any
      // depth inside the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFileViewerBinding((RelativeLayout) rootView, fragmentFileViewer,
          recyclerView);
    }
    // Only recyclerView is looked up, so the message always names that id when this line is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
