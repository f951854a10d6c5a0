/*
 * Binds the views of the password_dialog layout, an input field and a text view under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind checks both
 * children by ID and throws on the first one absent.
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

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText pwInput;

  @NonNull
  public final TextView textView1;

  private PasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull EditText pwInput, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pwInput = pwInput;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before id is first set, but it never breaks the block, so id is always
      // assigned on every path that reaches the error; a wrong root type throws ClassCastException
      // instead.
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

      return new PasswordDialogBinding((LinearLayout) rootView, layoutRoot, pwInput, textView1);
    }
    // For example, if pwInput is found but textView1 is not, the message ends with
    // package:id/textView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
