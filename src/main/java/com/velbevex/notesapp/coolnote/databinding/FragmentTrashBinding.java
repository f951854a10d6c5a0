/*
 * Inflates the fragment_trash layout and binds one GridView under a RelativeLayout root. It reads
 * the same frag_note_list id that FragmentNoteBinding binds, but this layout has no Spinner.
 * inflate calls bind, which returns a binding only when the grid is present. Otherwise bind throws
 * a NullPointerException naming the id.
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

public final class FragmentTrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView fragNoteList;

  private FragmentTrashBinding(@NonNull RelativeLayout rootView, @NonNull GridView fragNoteList) {
    this.rootView = rootView;
    this.fragNoteList = fragNoteList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root; attachToParent true then adds it to a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // The only lookup, so a failure always reports frag_note_list, with a message ending in
      // :id/frag_note_list.
      id = R.id.frag_note_list;
      GridView fragNoteList = rootView.findViewById(id);
      if (fragNoteList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentTrashBinding((RelativeLayout) rootView, fragNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
