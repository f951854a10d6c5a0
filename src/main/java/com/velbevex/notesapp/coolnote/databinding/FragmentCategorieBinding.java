/*
 * Wraps the fragment_categorie layout: a FrameLayout root with a FloatingActionButton and a
 * ListView. bind finds both by id and passes them to the private constructor; the inflate
 * overloads inflate the layout and then call bind.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCategorieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabcat;

  @NonNull
  public final ListView listView;

  private FragmentCategorieBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabcat, @NonNull ListView listView) {
    this.rootView = rootView;
    this.fabcat = fabcat;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only contributes layout params. The manual add afterwards
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorieBinding bind(@NonNull View rootView) {
    int id;
    // fabcat is looked up before listView. If fabcat is missing, id stays R.id.fabcat and listView
    // is never searched.
    missingId: {
      id = R.id.fabcat;
      FloatingActionButton fabcat = rootView.findViewById(id);
      if (fabcat == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Both children exist by now. The root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new FragmentCategorieBinding((FrameLayout) rootView, fabcat, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
