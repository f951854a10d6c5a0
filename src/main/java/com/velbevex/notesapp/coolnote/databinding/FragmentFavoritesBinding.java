/*
 * Wraps the fragment_favorites layout: a RelativeLayout root holding a GridView. Both inflate
 * overloads inflate the layout and delegate to bind, which looks up the grid and builds the
 * binding.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView fragNoteList;

  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView fragNoteList) {
    this.rootView = rootView;
    this.fragNoteList = fragNoteList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent for layout params alone. The add below fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frag_note_list is the only lookup, so it is the only id that can appear in the error.
      id = R.id.frag_note_list;
      GridView fragNoteList = rootView.findViewById(id);
      if (fragNoteList == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after the grid lookup succeeds.
      return new FragmentFavoritesBinding((RelativeLayout) rootView, fragNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
