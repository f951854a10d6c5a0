/*
 * Wraps the dialog_fragment_et_shopping layout: a LinearLayout root, an EditText and the
 * TextInputLayout around it. The root is stored twice, once as rootView and once as dialogLayout,
 * so both fields point to the same view. Callers inflate through either overload or bind an
 * existing tree; every path ends in bind.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentEtShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final EditText etDialog;

  @NonNull
  public final TextInputLayout tilDialog;

  private DialogFragmentEtShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull EditText etDialog,
      @NonNull TextInputLayout tilDialog) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.etDialog = etDialog;
    this.tilDialog = tilDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEtShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEtShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. parent is
    // dereferenced only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_et_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEtShoppingBinding bind(@NonNull View rootView) {
    // dialogLayout is the root itself, not a child, so this cast runs before any lookup. A root
    // that is not a LinearLayout fails with ClassCastException before a missing id can be
    // reported.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    int id;
    // et_dialog is searched first, then til_dialog. A break carries out whichever id was last
    // assigned to id.
    missingId: {
      id = R.id.et_dialog;
      EditText etDialog = rootView.findViewById(id);
      if (etDialog == null) {
        break missingId;
      }

      id = R.id.til_dialog;
      TextInputLayout tilDialog = rootView.findViewById(id);
      if (tilDialog == null) {
        break missingId;
      }

      return new DialogFragmentEtShoppingBinding((LinearLayout) rootView, dialogLayout, etDialog,
          tilDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
