/*
 * Wraps the dialog_fragment_sp_ed_shopping layout: a LinearLayout root with an EditText, a Spinner
 * and a TextInputLayout. It uses the et_dialog and til_dialog ids of the text-only shopping dialog
 * and adds spin_dialog. The root is stored as both rootView and dialogLayout. Every inflate call
 * finishes in bind, which performs the lookups.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentSpEdShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final EditText etDialog;

  @NonNull
  public final Spinner spinDialog;

  @NonNull
  public final TextInputLayout tilDialog;

  private DialogFragmentSpEdShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull EditText etDialog, @NonNull Spinner spinDialog,
      @NonNull TextInputLayout tilDialog) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.etDialog = etDialog;
    this.spinDialog = spinDialog;
    this.tilDialog = tilDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSpEdShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSpEdShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the optional addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_sp_ed_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSpEdShoppingBinding bind(@NonNull View rootView) {
    // Casting the root to produce dialogLayout happens before any lookup, so a wrong root type
    // shows up as ClassCastException rather than a missing-id message.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    int id;
    // Search order is et_dialog, spin_dialog, til_dialog. If spin_dialog is missing, id equals
    // R.id.spin_dialog at the break and til_dialog is not checked.
    missingId: {
      id = R.id.et_dialog;
      EditText etDialog = rootView.findViewById(id);
      if (etDialog == null) {
        break missingId;
      }

      id = R.id.spin_dialog;
      Spinner spinDialog = rootView.findViewById(id);
      if (spinDialog == null) {
        break missingId;
      }

      id = R.id.til_dialog;
      TextInputLayout tilDialog = rootView.findViewById(id);
      if (tilDialog == null) {
        break missingId;
      }

      return new DialogFragmentSpEdShoppingBinding((LinearLayout) rootView, dialogLayout, etDialog,
          spinDialog, tilDialog);
    }
    // The failure message carries the resource name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
