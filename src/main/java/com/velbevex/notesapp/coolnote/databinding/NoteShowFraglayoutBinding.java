/*
 * Holds direct references to the views of the note_show_fraglayout layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up fourteen required children by ID, wraps the included menu in its own
 * binding, and only then calls the private constructor. All fields are final and set once, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class NoteShowFraglayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fontSizeSelector;

  @NonNull
  public final ImageView ivLargeSelect;

  @NonNull
  public final ImageView ivMediumSelect;

  @NonNull
  public final ImageView ivSmallSelect;

  @NonNull
  public final ImageView ivSuperSelect;

  @NonNull
  public final FrameLayout llFontLarge;

  @NonNull
  public final FrameLayout llFontNormal;

  @NonNull
  public final FrameLayout llFontSmall;

  @NonNull
  public final FrameLayout llFontSuper;

  @NonNull
  public final TextView noteDetailEdit;

  @NonNull
  public final ImageView noteDetailImgThumbtack;

  /**
   * Not a widget but a nested binding for the included menu layout, built in bind from the view
   * found under R.id.note_detail_menu.
   */
  @NonNull
  public final LayoutNoteDetailMenuBinding noteDetailMenu;

  @NonNull
  public final RelativeLayout noteDetailTitlebar;

  @NonNull
  public final TextView noteDetailTvDate;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private NoteShowFraglayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fontSizeSelector, @NonNull ImageView ivLargeSelect,
      @NonNull ImageView ivMediumSelect, @NonNull ImageView ivSmallSelect,
      @NonNull ImageView ivSuperSelect, @NonNull FrameLayout llFontLarge,
      @NonNull FrameLayout llFontNormal, @NonNull FrameLayout llFontSmall,
      @NonNull FrameLayout llFontSuper, @NonNull TextView noteDetailEdit,
      @NonNull ImageView noteDetailImgThumbtack, @NonNull LayoutNoteDetailMenuBinding noteDetailMenu,
      @NonNull RelativeLayout noteDetailTitlebar, @NonNull TextView noteDetailTvDate) {
    this.rootView = rootView;
    this.fontSizeSelector = fontSizeSelector;
    this.ivLargeSelect = ivLargeSelect;
    this.ivMediumSelect = ivMediumSelect;
    this.ivSmallSelect = ivSmallSelect;
    this.ivSuperSelect = ivSuperSelect;
    this.llFontLarge = llFontLarge;
    this.llFontNormal = llFontNormal;
    this.llFontSmall = llFontSmall;
    this.llFontSuper = llFontSuper;
    this.noteDetailEdit = noteDetailEdit;
    this.noteDetailImgThumbtack = noteDetailImgThumbtack;
    this.noteDetailMenu = noteDetailMenu;
    this.noteDetailTitlebar = noteDetailTitlebar;
    this.noteDetailTvDate = noteDetailTvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteShowFraglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteShowFraglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams can be generated for the root, but attachment is
    // always false here and done on the next lines, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.note_show_fraglayout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteShowFraglayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the ID that was not
    // found once control leaves the labeled block.
    int id;
    // Normal completion of this block always returns from inside it, so the code after the block
    // runs only after a break, meaning a required view was absent. Lookups run in a fixed order
    // and only the first missing one is reported.
    missingId: {
      id = R.id.font_size_selector;
      LinearLayout fontSizeSelector = rootView.findViewById(id);
      if (fontSizeSelector == null) {
        break missingId;
      }

      id = R.id.iv_large_select;
      ImageView ivLargeSelect = rootView.findViewById(id);
      if (ivLargeSelect == null) {
        break missingId;
      }

      id = R.id.iv_medium_select;
      ImageView ivMediumSelect = rootView.findViewById(id);
      if (ivMediumSelect == null) {
        break missingId;
      }

      id = R.id.iv_small_select;
      ImageView ivSmallSelect = rootView.findViewById(id);
      if (ivSmallSelect == null) {
        break missingId;
      }

      id = R.id.iv_super_select;
      ImageView ivSuperSelect = rootView.findViewById(id);
      if (ivSuperSelect == null) {
        break missingId;
      }

      id = R.id.ll_font_large;
      FrameLayout llFontLarge = rootView.findViewById(id);
      if (llFontLarge == null) {
        break missingId;
      }

      id = R.id.ll_font_normal;
      FrameLayout llFontNormal = rootView.findViewById(id);
      if (llFontNormal == null) {
        break missingId;
      }

      id = R.id.ll_font_small;
      FrameLayout llFontSmall = rootView.findViewById(id);
      if (llFontSmall == null) {
        break missingId;
      }

      id = R.id.ll_font_super;
      FrameLayout llFontSuper = rootView.findViewById(id);
      if (llFontSuper == null) {
        break missingId;
      }

      id = R.id.note_detail_edit;
      TextView noteDetailEdit = rootView.findViewById(id);
      if (noteDetailEdit == null) {
        break missingId;
      }

      id = R.id.note_detail_img_thumbtack;
      ImageView noteDetailImgThumbtack = rootView.findViewById(id);
      if (noteDetailImgThumbtack == null) {
        break missingId;
      }

      id = R.id.note_detail_menu;
      // Taken as a plain View because the nested binding, not a widget type, decides what the
      // included layout must contain.
      View noteDetailMenu = rootView.findViewById(id);
      if (noteDetailMenu == null) {
        break missingId;
      }
      // Only the wrapping binding is stored; the raw view found above is not kept in any field.
      LayoutNoteDetailMenuBinding binding_noteDetailMenu = LayoutNoteDetailMenuBinding.bind(noteDetailMenu);

      id = R.id.note_detail_titlebar;
      RelativeLayout noteDetailTitlebar = rootView.findViewById(id);
      if (noteDetailTitlebar == null) {
        break missingId;
      }

      id = R.id.note_detail_tv_date;
      TextView noteDetailTvDate = rootView.findViewById(id);
      if (noteDetailTvDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast rather than
      // looked up by ID.
      return new NoteShowFraglayoutBinding((RelativeLayout) rootView, fontSizeSelector,
          ivLargeSelect, ivMediumSelect, ivSmallSelect, ivSuperSelect, llFontLarge, llFontNormal,
          llFontSmall, llFontSuper, noteDetailEdit, noteDetailImgThumbtack, binding_noteDetailMenu,
          noteDetailTitlebar, noteDetailTvDate);
    }
    // Turns the numeric ID into its resource name of the form package:id/entry; for example, a
    // missing date view gives a message ending in package:id/note_detail_tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at binding time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
