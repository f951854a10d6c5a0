/*
 * Binds the item_notebookalt layout, rooted at a RelativeLayout, to the same six child ids that
 * the item_notebook binding uses, plus the root itself. The inflate overloads inflate the layout
 * and pass its root to bind, which can also wrap a view inflated elsewhere. bind searches for each
 * child in a fixed order and throws a NullPointerException naming the first id that finds nothing.
 * Any instance it returns therefore holds non-null views.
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

public final class ItemNotebookaltBinding implements ViewBinding {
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
   * Same object as rootView, since bind hands the root in for both parameters.
   */
  @NonNull
  public final RelativeLayout itemRootLayout;

  private ItemNotebookaltBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAlarm,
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
  public static ItemNotebookaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotebookaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent while still
    // letting parent supply layout params. That root is what bind needs.
    View root = inflater.inflate(R.layout.item_notebookalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotebookaltBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // The first null lookup breaks out past the return to the throw below, so later ids are never
    // searched once one is absent.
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

      // Uses the given root directly instead of looking it up, so it cannot be reported as absent.
      // A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemRootLayout = (RelativeLayout) rootView;

      return new ItemNotebookaltBinding((RelativeLayout) rootView, itemAlarm, itemInfo,
          itemNoteContent, itemNoteImgThumbtack, itemNoteTitlebar, itemNoteTvDate, itemRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
