/*
 * Binds the note_edit_fraglayout layout: a RelativeLayout root holding undo and redo ImageViews, a
 * category Spinner, a font-size selector with four FrameLayouts and four ImageViews, the note
 * EditText, two more ImageViews, a title bar, a date TextView, and a nested menu layout kept as
 * its own binding. inflate creates the tree, and bind resolves every child by id in a fixed order,
 * stopping at the first absent one. Callers therefore get either a fully populated binding or a
 * NullPointerException naming that id.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class NoteEditFraglayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout fontSizeSelector;

  @NonNull
  public final Spinner itemCategory;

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
  public final EditText noteDetailEdit;

  @NonNull
  public final ImageView noteDetailImgButton;

  @NonNull
  public final ImageView noteDetailImgThumbtack;

  /**
   * Holds a binding object rather than a View; it is built by LayoutNoteDetailMenuBinding.bind
   * from the view found under note_detail_menu.
   */
  @NonNull
  public final LayoutNoteDetailMenuBinding noteDetailMenu;

  @NonNull
  public final RelativeLayout noteDetailTitlebar;

  @NonNull
  public final TextView noteDetailTvDate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NoteEditFraglayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRedo,
      @NonNull ImageView btnUndo, @NonNull LinearLayout fontSizeSelector,
      @NonNull Spinner itemCategory, @NonNull ImageView ivLargeSelect,
      @NonNull ImageView ivMediumSelect, @NonNull ImageView ivSmallSelect,
      @NonNull ImageView ivSuperSelect, @NonNull FrameLayout llFontLarge,
      @NonNull FrameLayout llFontNormal, @NonNull FrameLayout llFontSmall,
      @NonNull FrameLayout llFontSuper, @NonNull EditText noteDetailEdit,
      @NonNull ImageView noteDetailImgButton, @NonNull ImageView noteDetailImgThumbtack,
      @NonNull LayoutNoteDetailMenuBinding noteDetailMenu,
      @NonNull RelativeLayout noteDetailTitlebar, @NonNull TextView noteDetailTvDate) {
    this.rootView = rootView;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.fontSizeSelector = fontSizeSelector;
    this.itemCategory = itemCategory;
    this.ivLargeSelect = ivLargeSelect;
    this.ivMediumSelect = ivMediumSelect;
    this.ivSmallSelect = ivSmallSelect;
    this.ivSuperSelect = ivSuperSelect;
    this.llFontLarge = llFontLarge;
    this.llFontNormal = llFontNormal;
    this.llFontSmall = llFontSmall;
    this.llFontSuper = llFontSuper;
    this.noteDetailEdit = noteDetailEdit;
    this.noteDetailImgButton = noteDetailImgButton;
    this.noteDetailImgThumbtack = noteDetailImgThumbtack;
    this.noteDetailMenu = noteDetailMenu;
    this.noteDetailTitlebar = noteDetailTitlebar;
    this.noteDetailTvDate = noteDetailTvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received; every other field was found by lookup from
    // it.
    return rootView;
  }

  @NonNull
  public static NoteEditFraglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which gives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditFraglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, it shapes the root's layout params during inflation, while
    // attaching is left to addView below; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.note_edit_fraglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteEditFraglayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the error names the earliest missing view. For example, if
    // both btn_undo and item_category were absent, id still holds R.id.btn_undo when the break
    // fires, and the message reports btn_undo.
    missingId: {
      id = R.id.btn_redo;
      ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.font_size_selector;
      LinearLayout fontSizeSelector = rootView.findViewById(id);
      if (fontSizeSelector == null) {
        break missingId;
      }

      id = R.id.item_category;
      Spinner itemCategory = rootView.findViewById(id);
      if (itemCategory == null) {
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
      EditText noteDetailEdit = rootView.findViewById(id);
      if (noteDetailEdit == null) {
        break missingId;
      }

      id = R.id.note_detail_img_button;
      ImageView noteDetailImgButton = rootView.findViewById(id);
      if (noteDetailImgButton == null) {
        break missingId;
      }

      id = R.id.note_detail_img_thumbtack;
      ImageView noteDetailImgThumbtack = rootView.findViewById(id);
      if (noteDetailImgThumbtack == null) {
        break missingId;
      }

      id = R.id.note_detail_menu;
      // Kept as a plain View here; only the nested binding built from it is stored.
      View noteDetailMenu = rootView.findViewById(id);
      if (noteDetailMenu == null) {
        break missingId;
      }
      // This runs before the last two lookups, so any exception from the menu binding surfaces
      // ahead of a missing note_detail_titlebar or note_detail_tv_date.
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

      // The root is cast to RelativeLayout only at this point, after all lookups, so a wrong root
      // type is reported as ClassCastException rather than as a missing view.
      return new NoteEditFraglayoutBinding((RelativeLayout) rootView, btnRedo, btnUndo,
          fontSizeSelector, itemCategory, ivLargeSelect, ivMediumSelect, ivSmallSelect,
          ivSuperSelect, llFontLarge, llFontNormal, llFontSmall, llFontSuper, noteDetailEdit,
          noteDetailImgButton, noteDetailImgThumbtack, binding_noteDetailMenu, noteDetailTitlebar,
          noteDetailTvDate);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
