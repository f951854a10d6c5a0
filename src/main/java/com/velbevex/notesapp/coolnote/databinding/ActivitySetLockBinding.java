/*
 * Gives typed access to the set-lock layout: a LinearLayout root holding a title TextView and a
 * Button. The inflate overloads and bind follow the same path: bind finds the two children by ID
 * and throws a NullPointerException naming the first missing one. Otherwise it wraps them together
 * with the root.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ActivitySetLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPasswordClear;

  @NonNull
  public final TextView tvActivitySetLockTitle;

  private ActivitySetLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnPasswordClear,
      @NonNull TextView tvActivitySetLockTitle) {
    this.rootView = rootView;
    this.btnPasswordClear = btnPasswordClear;
    this.tvActivitySetLockTitle = tvActivitySetLockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_password_clear is checked before tv_activity_set_lock_title. If both are missing, only
    // btn_password_clear is reported.
    missingId: {
      id = R.id.btn_password_clear;
      Button btnPasswordClear = rootView.findViewById(id);
      if (btnPasswordClear == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_lock_title;
      TextView tvActivitySetLockTitle = rootView.findViewById(id);
      if (tvActivitySetLockTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new ActivitySetLockBinding((LinearLayout) rootView, btnPasswordClear,
          tvActivitySetLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
