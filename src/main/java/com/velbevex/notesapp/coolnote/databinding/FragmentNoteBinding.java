/*
 * Inflates the fragment_note layout and binds a GridView and a Spinner under a RelativeLayout
 * root. inflate runs bind, which finds frag_note_list first and then item_category, creating the
 * binding only when both exist. A missing id ends bind with a NullPointerException naming it.
 * frag_note_list is also the id FragmentTrashBinding reads as its GridView.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView fragNoteList;

  @NonNull
  public final Spinner itemCategory;

  private FragmentNoteBinding(@NonNull RelativeLayout rootView, @NonNull GridView fragNoteList,
      @NonNull Spinner itemCategory) {
    this.rootView = rootView;
    this.fragNoteList = fragNoteList;
    this.itemCategory = itemCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is left to the explicit addView below so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // If frag_note_list is missing, item_category is never looked up, so the message names only
      // frag_note_list even when both are absent.
      id = R.id.frag_note_list;
      GridView fragNoteList = rootView.findViewById(id);
      if (fragNoteList == null) {
        break missingId;
      }

      id = R.id.item_category;
      Spinner itemCategory = rootView.findViewById(id);
      if (itemCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new FragmentNoteBinding((RelativeLayout) rootView, fragNoteList, itemCategory);
    }
    // getResourceName gives the id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
