/*
 * Binds consent_dialog_layout, whose FrameLayout root holds a CardView with header text, three
 * MaterialButtons, a title and a description. inflate builds the tree, and bind resolves nine
 * children by id in declaration order, throwing NullPointerException with the resource name of the
 * first absent one. layoutCloseDialog is never looked up: bind uses the root itself for it, so
 * getRoot and layoutCloseDialog return the same FrameLayout.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;

public final class ConsentDialogLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as layoutCloseDialog in every instance that bind creates.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton basicappbutton;

  @NonNull
  public final LinearLayout choosebuttons;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headertext;

  /**
   * Because this is the root, it gets no id check and can never be the id named in a missing-view
   * error.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final MaterialButton proversionbutton;

  @NonNull
  public final MaterialButton showadsbutton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private ConsentDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton basicappbutton, @NonNull LinearLayout choosebuttons,
      @NonNull LinearLayout header, @NonNull LinearLayout headertext,
      @NonNull FrameLayout layoutCloseDialog, @NonNull CardView layoutMain,
      @NonNull MaterialButton proversionbutton, @NonNull MaterialButton showadsbutton,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.basicappbutton = basicappbutton;
    this.choosebuttons = choosebuttons;
    this.header = header;
    this.headertext = headertext;
    this.layoutCloseDialog = layoutCloseDialog;
    this.layoutMain = layoutMain;
    this.proversionbutton = proversionbutton;
    this.showadsbutton = showadsbutton;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the explicit addView
    // runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.consent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break reports exactly the id that failed; for example,
    // with header missing, choosebuttons was found but the message names header.
    missingId: {
      id = R.id.basicappbutton;
      MaterialButton basicappbutton = rootView.findViewById(id);
      if (basicappbutton == null) {
        break missingId;
      }

      id = R.id.choosebuttons;
      LinearLayout choosebuttons = rootView.findViewById(id);
      if (choosebuttons == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headertext;
      LinearLayout headertext = rootView.findViewById(id);
      if (headertext == null) {
        break missingId;
      }

      // The root view itself is the close-dialog layout
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      // The root assignment above leaves id at R.id.headertext, which does no harm because id is
      // reassigned here before any further break.
      id = R.id.layout_main;
      CardView layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.proversionbutton;
      MaterialButton proversionbutton = rootView.findViewById(id);
      if (proversionbutton == null) {
        break missingId;
      }

      id = R.id.showadsbutton;
      MaterialButton showadsbutton = rootView.findViewById(id);
      if (showadsbutton == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView goes in twice, as root and as layoutCloseDialog; a root that is not a FrameLayout
      // has already failed at the earlier cast with ClassCastException.
      return new ConsentDialogLayoutBinding((FrameLayout) rootView, basicappbutton, choosebuttons,
          header, headertext, layoutCloseDialog, layoutMain, proversionbutton, showadsbutton,
          textDesc, textTitle);
    }
    // getResourceName gives the package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
