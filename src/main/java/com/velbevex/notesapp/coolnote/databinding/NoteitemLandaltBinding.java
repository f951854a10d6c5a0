/*
 * Binds the views of the noteitem_landalt layout to final fields. inflate builds the tree and
 * passes the root to bind. bind checks three children, takes the root as itemRootLayout, checks a
 * fourth, and throws naming the first ID that was not found.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class NoteitemLandaltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNoteContent;

  @NonNull
  public final ImageView itemNoteImgThumbtack;

  @NonNull
  public final TextView itemNoteTvDate;

  /**
   * The same object as rootView, taken by casting the root rather than by ID.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  @NonNull
  public final RelativeLayout llItem2;

  private NoteitemLandaltBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNoteContent, @NonNull ImageView itemNoteImgThumbtack,
      @NonNull TextView itemNoteTvDate, @NonNull RelativeLayout itemRootLayout,
      @NonNull RelativeLayout llItem2) {
    this.rootView = rootView;
    this.itemNoteContent = itemNoteContent;
    this.itemNoteImgThumbtack = itemNoteImgThumbtack;
    this.itemNoteTvDate = itemNoteTvDate;
    this.itemRootLayout = itemRootLayout;
    this.llItem2 = llItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteitemLandaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteitemLandaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.noteitem_landalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteitemLandaltBinding bind(@NonNull View rootView) {
    int id;
    // Leaving by break means a lookup returned null; id then names it for the message after the
    // block.
    missingId: {
      id = R.id.item_note_content;
      TextView itemNoteContent = rootView.findViewById(id);
      if (itemNoteContent == null) {
        break missingId;
      }

      id = R.id.item_note_img_thumbtack;
      ImageView itemNoteImgThumbtack = rootView.findViewById(id);
      if (itemNoteImgThumbtack == null) {
        break missingId;
      }

      id = R.id.item_note_tv_date;
      TextView itemNoteTvDate = rootView.findViewById(id);
      if (itemNoteTvDate == null) {
        break missingId;
      }

      // This cast sits between lookups and cannot break the block; a root that is not a
      // RelativeLayout throws ClassCastException before llItem2 is looked up.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

      // If llItem2 alone is absent, id already holds R.id.llItem2 when the block is left, so the
      // message names llItem2 and not the date view checked earlier.
      id = R.id.llItem2;
      RelativeLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      return new NoteitemLandaltBinding((RelativeLayout) rootView, itemNoteContent,
          itemNoteImgThumbtack, itemNoteTvDate, itemRootLayout, llItem2);
    }
    // The ID is turned into its package:id/entry name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
