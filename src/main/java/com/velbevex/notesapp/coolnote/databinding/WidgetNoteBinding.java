/*
 * Wraps the widget_note layout, whose RelativeLayout root doubles as the colorNote field, together
 * with a nested darkColorNote layout, a titleColor image and the tvItem text. Both inflate
 * overloads inflate detached, optionally attach to parent, and hand the root to bind. bind
 * resolves the three children by ID in order and either returns a complete binding or throws
 * naming the first one missing.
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

public final class WidgetNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorNote;

  @NonNull
  public final RelativeLayout darkColorNote;

  @NonNull
  public final ImageView titleColor;

  @NonNull
  public final TextView tvItem;

  private WidgetNoteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout colorNote,
      @NonNull RelativeLayout darkColorNote, @NonNull ImageView titleColor,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.colorNote = colorNote;
    this.darkColorNote = darkColorNote;
    this.titleColor = titleColor;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoteBinding bind(@NonNull View rootView) {
    int id;
    // colorNote needs no lookup or null check, so id is first set at darkColorNote; a root that is
    // not a RelativeLayout throws ClassCastException before any lookup runs.
    missingId: {
      // The root view itself is the colorNote layout.
      RelativeLayout colorNote = (RelativeLayout) rootView;

      id = R.id.darkColorNote;
      RelativeLayout darkColorNote = rootView.findViewById(id);
      if (darkColorNote == null) {
        break missingId;
      }

      id = R.id.titleColor;
      ImageView titleColor = rootView.findViewById(id);
      if (titleColor == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // rootView and colorNote are the same object, so getRoot and the colorNote field return one
      // view.
      return new WidgetNoteBinding((RelativeLayout) rootView, colorNote, darkColorNote, titleColor,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
