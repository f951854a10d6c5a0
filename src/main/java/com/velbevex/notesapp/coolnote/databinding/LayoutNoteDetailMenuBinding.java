/*
 * Binds the layout_note_detail_menu layout, rooted at a RelativeLayout, to nine NoteItemCircleView
 * fields named by colour and one ImageView for the menu. The inflate overloads inflate the layout
 * and hand its root to bind, and bind can also wrap a view inflated elsewhere. bind checks all ten
 * ids in alphabetical order of their names. The first id that finds nothing ends the search with a
 * NullPointerException naming it, so a returned instance never holds a null field.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.widget.NoteItemCircleView;

public final class LayoutNoteDetailMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoteItemCircleView noteDetailImgBeige;

  @NonNull
  public final NoteItemCircleView noteDetailImgBlue;

  @NonNull
  public final NoteItemCircleView noteDetailImgBrown;

  @NonNull
  public final NoteItemCircleView noteDetailImgGreen;

  @NonNull
  public final NoteItemCircleView noteDetailImgGrey;

  /**
   * Unlike the nine colour fields, this one is declared as a plain ImageView and is looked up by
   * note_detail_img_menu.
   */
  @NonNull
  public final ImageView noteDetailImgMenu;

  @NonNull
  public final NoteItemCircleView noteDetailImgOrange;

  @NonNull
  public final NoteItemCircleView noteDetailImgPurple;

  @NonNull
  public final NoteItemCircleView noteDetailImgRed;

  @NonNull
  public final NoteItemCircleView noteDetailImgYellow;

  private LayoutNoteDetailMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull NoteItemCircleView noteDetailImgBeige,
      @NonNull NoteItemCircleView noteDetailImgBlue,
      @NonNull NoteItemCircleView noteDetailImgBrown,
      @NonNull NoteItemCircleView noteDetailImgGreen,
      @NonNull NoteItemCircleView noteDetailImgGrey, @NonNull ImageView noteDetailImgMenu,
      @NonNull NoteItemCircleView noteDetailImgOrange,
      @NonNull NoteItemCircleView noteDetailImgPurple, @NonNull NoteItemCircleView noteDetailImgRed,
      @NonNull NoteItemCircleView noteDetailImgYellow) {
    this.rootView = rootView;
    this.noteDetailImgBeige = noteDetailImgBeige;
    this.noteDetailImgBlue = noteDetailImgBlue;
    this.noteDetailImgBrown = noteDetailImgBrown;
    this.noteDetailImgGreen = noteDetailImgGreen;
    this.noteDetailImgGrey = noteDetailImgGrey;
    this.noteDetailImgMenu = noteDetailImgMenu;
    this.noteDetailImgOrange = noteDetailImgOrange;
    this.noteDetailImgPurple = noteDetailImgPurple;
    this.noteDetailImgRed = noteDetailImgRed;
    this.noteDetailImgYellow = noteDetailImgYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which is
    // the view bind must receive. Attaching is done separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_note_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteDetailMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out past the return. Because the checks go in order, a layout
    // lacking both note_detail_img_red and note_detail_img_yellow reports only red.
    missingId: {
      id = R.id.note_detail_img_beige;
      NoteItemCircleView noteDetailImgBeige = rootView.findViewById(id);
      if (noteDetailImgBeige == null) {
        break missingId;
      }

      id = R.id.note_detail_img_blue;
      NoteItemCircleView noteDetailImgBlue = rootView.findViewById(id);
      if (noteDetailImgBlue == null) {
        break missingId;
      }

      id = R.id.note_detail_img_brown;
      NoteItemCircleView noteDetailImgBrown = rootView.findViewById(id);
      if (noteDetailImgBrown == null) {
        break missingId;
      }

      id = R.id.note_detail_img_green;
      NoteItemCircleView noteDetailImgGreen = rootView.findViewById(id);
      if (noteDetailImgGreen == null) {
        break missingId;
      }

      id = R.id.note_detail_img_grey;
      NoteItemCircleView noteDetailImgGrey = rootView.findViewById(id);
      if (noteDetailImgGrey == null) {
        break missingId;
      }

      id = R.id.note_detail_img_menu;
      // Declared as ImageView while every other lookup here asks for NoteItemCircleView.
      // findViewById is generic, so the declared type decides the cast, and a view of another type
      // under an id throws ClassCastException on assignment instead of reaching the null check.
      ImageView noteDetailImgMenu = rootView.findViewById(id);
      if (noteDetailImgMenu == null) {
        break missingId;
      }

      id = R.id.note_detail_img_orange;
      NoteItemCircleView noteDetailImgOrange = rootView.findViewById(id);
      if (noteDetailImgOrange == null) {
        break missingId;
      }

      id = R.id.note_detail_img_purple;
      NoteItemCircleView noteDetailImgPurple = rootView.findViewById(id);
      if (noteDetailImgPurple == null) {
        break missingId;
      }

      id = R.id.note_detail_img_red;
      NoteItemCircleView noteDetailImgRed = rootView.findViewById(id);
      if (noteDetailImgRed == null) {
        break missingId;
      }

      id = R.id.note_detail_img_yellow;
      NoteItemCircleView noteDetailImgYellow = rootView.findViewById(id);
      if (noteDetailImgYellow == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups. Swapping two colour arguments
      // would still compile but would bind each field to the other circle.
      return new LayoutNoteDetailMenuBinding((RelativeLayout) rootView, noteDetailImgBeige,
          noteDetailImgBlue, noteDetailImgBrown, noteDetailImgGreen, noteDetailImgGrey,
          noteDetailImgMenu, noteDetailImgOrange, noteDetailImgPurple, noteDetailImgRed,
          noteDetailImgYellow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
