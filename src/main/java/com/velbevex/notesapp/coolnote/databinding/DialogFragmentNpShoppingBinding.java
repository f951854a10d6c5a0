/*
 * Wraps the dialog_fragment_np_shopping layout, whose LinearLayout root holds a single
 * NumberPicker. bind keeps the root both as rootView and as dialogLayout, and the inflate
 * overloads reach bind only after inflating.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class DialogFragmentNpShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogFragmentNpShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNpShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNpShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attach is false, parent only shapes the root's layout params. Adding to parent
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_np_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNpShoppingBinding bind(@NonNull View rootView) {
    // The root doubles as dialogLayout, so the cast fails first if the root is not a LinearLayout.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    int id;
    // With only number_picker to check, a break here always reports R.id.number_picker.
    missingId: {
      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      return new DialogFragmentNpShoppingBinding((LinearLayout) rootView, dialogLayout,
          numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
