/*
 * Binds the activity_unlock layout and exposes only its LinearLayout root, since none of its child
 * views are bound.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ActivityUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUnlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    // Rejects null explicitly. The cast that follows fails with ClassCastException if the root is
    // not a LinearLayout. No child ids are checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUnlockBinding((LinearLayout) rootView);
  }
}
