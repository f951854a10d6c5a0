/*
 * Binds the activity_localbackup layout. inflate loads the layout and optionally attaches it, then
 * bind looks up the backup button, restore button and toolbar by id. The root must be a
 * LinearLayout, and each looked-up view must be present, or bind throws a NullPointerException
 * naming the missing id.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_localbackup: the toolbar and the backup and restore buttons.
 */
public final class ActivityLocalbackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backupbutton;

  @NonNull
  public final MaterialButton restorebutton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocalbackupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backupbutton, @NonNull MaterialButton restorebutton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backupbutton = backupbutton;
    this.restorebutton = restorebutton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalbackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalbackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the view is added only by the explicit addView below,
    // while a non-null parent still supplies its layout params. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_localbackup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalbackupBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backupbutton;
      MaterialButton backupbutton = rootView.findViewById(id);
      if (backupbutton == null) {
        break missingId;
      }

      id = R.id.restorebutton;
      MaterialButton restorebutton = rootView.findViewById(id);
      if (restorebutton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityLocalbackupBinding((LinearLayout) rootView, backupbutton, restorebutton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
