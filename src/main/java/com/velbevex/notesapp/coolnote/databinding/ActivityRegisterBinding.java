/*
 * Gives typed access to the registration layout: a LinearLayout root, a top bar with a back
 * ImageButton, three EditTexts, a TextView and a register Button. Both inflate overloads delegate
 * to bind, which looks up each child by ID in a fixed order. If any child is missing, bind throws
 * a NullPointerException naming that child's ID. The fields are final and never null once an
 * instance exists.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView editSignMineSign;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Three parameters share the EditText type, so they are matched only by position. The call in
   * bind must keep etEmail, etPassword and etUsername in this order.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull TextView editSignMineSign, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageButton imgBack,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editSignMineSign = editSignMineSign;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgBack = imgBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only sizes the root. Attaching happens afterwards
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btn_register, edit_sign_mine_sign, et_email, et_password, et_username,
    // img_back, top_bar. The first one that comes back null ends the search. For example, with
    // both et_email and top_bar missing, only et_email is reported.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_sign_mine_sign;
      // Looked up and stored as a TextView, so the layout may use that class or any subclass of it
      // for this ID.
      TextView editSignMineSign = rootView.findViewById(id);
      if (editSignMineSign == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, editSignMineSign,
          etEmail, etPassword, etUsername, imgBack, topBar);
    }
    // id holds the ID whose lookup failed, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
