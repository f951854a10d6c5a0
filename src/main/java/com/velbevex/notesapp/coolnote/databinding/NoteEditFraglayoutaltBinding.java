/*
 * Binds the note_edit_fraglayoutalt layout using the same pattern as NoteEditFraglayoutBinding,
 * but without btn_redo, btn_undo or item_category. This layout's root needs only the font-size
 * selector with its four FrameLayouts and four ImageViews, the EditText, two note-detail
 * ImageViews, the title bar, the date TextView and the nested menu. inflate builds the tree, and
 * bind resolves each id in order, returning a full binding or throwing on the first id not found.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class NoteEditFraglayoutaltBinding implements ViewBinding {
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
  public final EditText noteDetailEdit;

  @NonNull
  public final ImageView noteDetailImgButton;

  @NonNull
  public final ImageView noteDetailImgThumbtack;

  /**
   * Stored as the binding returned by LayoutNoteDetailMenuBinding.bind, not as the raw View found
   * under note_detail_menu.
   */
  @NonNull
  public final LayoutNoteDetailMenuBinding noteDetailMenu;

  @NonNull
  public final RelativeLayout noteDetailTitlebar;

  @NonNull
  public final TextView noteDetailTvDate;

  /**
   * Private, so bind is the only caller and every field is non-null once built.
   */
  private NoteEditFraglayoutaltBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fontSizeSelector, @NonNull ImageView ivLargeSelect,
      @NonNull ImageView ivMediumSelect, @NonNull ImageView ivSmallSelect,
      @NonNull ImageView ivSuperSelect, @NonNull FrameLayout llFontLarge,
      @NonNull FrameLayout llFontNormal, @NonNull FrameLayout llFontSmall,
      @NonNull FrameLayout llFontSuper, @NonNull EditText noteDetailEdit,
      @NonNull ImageView noteDetailImgButton, @NonNull ImageView noteDetailImgThumbtack,
      @NonNull LayoutNoteDetailMenuBinding noteDetailMenu,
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
    this.noteDetailImgButton = noteDetailImgButton;
    this.noteDetailImgThumbtack = noteDetailImgThumbtack;
    this.noteDetailMenu = noteDetailMenu;
    this.noteDetailTitlebar = noteDetailTitlebar;
    this.noteDetailTvDate = noteDetailTvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root passed to bind, narrowed to RelativeLayout; the other fields were all looked up
    // from it.
    return rootView;
  }

  @NonNull
  public static NoteEditFraglayoutaltBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteEditFraglayoutaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does that when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.note_edit_fraglayoutalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteEditFraglayoutaltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Starts at font_size_selector because this layout has no undo, redo or category views. For
    // example, if only ll_font_small is absent, the seven lookups before it succeed and the
    // message names ll_font_small.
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
      // Looked up as a plain View because only the nested binding built from it is kept.
      View noteDetailMenu = rootView.findViewById(id);
      if (noteDetailMenu == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind escapes before note_detail_titlebar and
      // note_detail_tv_date are checked.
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

      // The RelativeLayout cast comes last, so a root of another type with all children present
      // fails with ClassCastException instead of the missing-view message.
      return new NoteEditFraglayoutaltBinding((RelativeLayout) rootView, fontSizeSelector,
          ivLargeSelect, ivMediumSelect, ivSmallSelect, ivSuperSelect, llFontLarge, llFontNormal,
          llFontSmall, llFontSuper, noteDetailEdit, noteDetailImgButton, noteDetailImgThumbtack,
          binding_noteDetailMenu, noteDetailTitlebar, noteDetailTvDate);
    }
    // Converts the numeric id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
