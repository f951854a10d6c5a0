/*
 * Wraps the dialog_rename_file layout: a LinearLayout root holding an EditText for the new name
 * and a TextView. bind is the only path to an instance; both inflate overloads inflate the layout
 * and then delegate to it.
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

public final class DialogRenameFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newName;

  @NonNull
  public final TextView textView;

  private DialogRenameFileBinding(@NonNull LinearLayout rootView, @NonNull EditText newName,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.newName = newName;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. The later addView call needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rename_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFileBinding bind(@NonNull View rootView) {
    int id;
    // new_name is searched before textView. A break leaves id set to whichever of the two was not
    // found first.
    missingId: {
      id = R.id.new_name;
      EditText newName = rootView.findViewById(id);
      if (newName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; findViewById results have already been
      // checked for null.
      return new DialogRenameFileBinding((LinearLayout) rootView, newName, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
