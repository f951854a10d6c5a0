/*
 * Binds the views of the password_dialog_settings layout. Besides the plain input and two text
 * views, it holds a Material Components TextInputLayout. inflate builds the tree and passes its
 * root to bind, which checks four children by ID in order and throws on the first one absent. The
 * LinearLayout root is stored twice, as rootView and as layoutRoot.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordDialogSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Material text field container, found by ID like the other children; the EditText is still
   * kept separately in pwInput.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText pwInput;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView titelpwdialog;

  private PasswordDialogSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout layoutRoot,
      @NonNull EditText pwInput, @NonNull TextView textView1, @NonNull TextView titelpwdialog) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.layoutRoot = layoutRoot;
    this.pwInput = pwInput;
    this.textView1 = textView1;
    this.titelpwdialog = titelpwdialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.password_dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputLayout;
      // Checked first, so if both it and pwInput are absent, the error names inputLayout.
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so it never takes part in the missing-ID check; a root
      // of another type throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.pwInput;
      EditText pwInput = rootView.findViewById(id);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Last lookup; a break here leaves id as R.id.titelpwdialog, so the message names this view.
      id = R.id.titelpwdialog;
      TextView titelpwdialog = rootView.findViewById(id);
      if (titelpwdialog == null) {
        break missingId;
      }

      return new PasswordDialogSettingsBinding((LinearLayout) rootView, inputLayout, layoutRoot,
          pwInput, textView1, titelpwdialog);
    }
    // getResourceName yields a package:id/entry string that is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
