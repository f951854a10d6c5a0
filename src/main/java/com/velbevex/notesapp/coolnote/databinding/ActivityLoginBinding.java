/*
 * Binds the activity_login layout. inflate loads it and optionally adds it to a parent. bind finds
 * the six child views by id in a fixed order and hands them, with the root cast to RelativeLayout,
 * to the private constructor. The first view not found stops the search and is named in a
 * NullPointerException, so removing or renaming any of these ids fails at bind rather than later.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_login: background, password field, PIN button and the premium badge.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appPremiumtitle;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ImageView imagebackground;

  @NonNull
  public final TextInputEditText loginPwd;

  @NonNull
  public final MaterialButton pinlogin;

  @NonNull
  public final RatingBar ratingBar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appPremiumtitle, @NonNull MaterialButton btnLogin, @NonNull ImageView imagebackground, @NonNull TextInputEditText loginPwd, @NonNull MaterialButton pinlogin, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.appPremiumtitle = appPremiumtitle;
    this.btnLogin = btnLogin;
    this.imagebackground = imagebackground;
    this.loginPwd = loginPwd;
    this.pinlogin = pinlogin;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root is added exactly once, by addView, when attachToParent is
    // true; a null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before findViewById, so breaking out leaves id set to the id that
    // returned null. For example, a missing login_pwd stops after imagebackground and reports
    // R.id.login_pwd.
    missingId: {
      id = R.id.app_premiumtitle;
      TextView appPremiumtitle = rootView.findViewById(id);
      if (appPremiumtitle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imagebackground;
      ImageView imagebackground = rootView.findViewById(id);
      if (imagebackground == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      TextInputEditText loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.pinlogin;
      MaterialButton pinlogin = rootView.findViewById(id);
      if (pinlogin == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, appPremiumtitle, btnLogin, imagebackground, loginPwd, pinlogin, ratingBar);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
