/*
 * Binds the views of the noteitem_land layout to final fields. The inflate overloads build the
 * tree and pass its root to bind. bind finds six required children by ID in a fixed order and
 * throws on the first one absent. Otherwise it returns an instance whose fields stay tied to that
 * one tree, with the root reachable both through getRoot and through itemRootLayout.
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

public final class NoteitemLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAlarm;

  @NonNull
  public final ImageView itemInfo;

  @NonNull
  public final TextView itemNoteContent;

  @NonNull
  public final ImageView itemNoteImgThumbtack;

  @NonNull
  public final RelativeLayout itemNoteTitlebar;

  @NonNull
  public final TextView itemNoteTvDate;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  private NoteitemLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAlarm,
      @NonNull ImageView itemInfo, @NonNull TextView itemNoteContent,
      @NonNull ImageView itemNoteImgThumbtack, @NonNull RelativeLayout itemNoteTitlebar,
      @NonNull TextView itemNoteTvDate, @NonNull RelativeLayout itemRootLayout) {
    this.rootView = rootView;
    this.itemAlarm = itemAlarm;
    this.itemInfo = itemInfo;
    this.itemNoteContent = itemNoteContent;
    this.itemNoteImgThumbtack = itemNoteImgThumbtack;
    this.itemNoteTitlebar = itemNoteTitlebar;
    this.itemNoteTvDate = itemNoteTvDate;
    this.itemRootLayout = itemRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteitemLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteitemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the returned view is the layout's own root; when
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.noteitem_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteitemLandBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the ID whose lookup returned null, and the code after the block turns
    // it into the error.
    missingId: {
      id = R.id.item_alarm;
      ImageView itemAlarm = rootView.findViewById(id);
      if (itemAlarm == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = rootView.findViewById(id);
      if (itemInfo == null) {
        break missingId;
      }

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

      id = R.id.item_note_titlebar;
      RelativeLayout itemNoteTitlebar = rootView.findViewById(id);
      if (itemNoteTitlebar == null) {
        break missingId;
      }

      id = R.id.item_note_tv_date;
      TextView itemNoteTvDate = rootView.findViewById(id);
      if (itemNoteTvDate == null) {
        break missingId;
      }

      // The root doubles as this entry, so it needs no findViewById and cannot be reported
      // missing; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

      // The cast repeats the one above, so rootView and itemRootLayout end up holding the same
      // object.
      return new NoteitemLandBinding((RelativeLayout) rootView, itemAlarm, itemInfo, itemNoteContent,
          itemNoteImgThumbtack, itemNoteTitlebar, itemNoteTvDate, itemRootLayout);
    }
    // For example, if every view but the date is found, id is R.id.item_note_tv_date and the
    // message ends with package:id/item_note_tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
