/*
 * Binds the activity_user_info layout, a LinearLayout root with seventeen child views, to typed
 * final fields. Every path goes through bind, which looks up each view by id. If all are found it
 * builds the binding; otherwise it stops at the first view not found and throws a
 * NullPointerException that names that id. Callers then reach the views through the fields and the
 * root through getRoot.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.widget.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type causes a ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountContent;

  @NonNull
  public final TextView editSignMineSign;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final CircleImageView mineAvatar;

  @NonNull
  public final LinearLayout mineLinearTwo;

  @NonNull
  public final TextView mineNick;

  @NonNull
  public final RelativeLayout mineSignRelative;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ImageView signArrow;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView accountContent,
      @NonNull TextView editSignMineSign, @NonNull Button exitBtn, @NonNull ImageButton imgBack,
      @NonNull CircleImageView mineAvatar, @NonNull LinearLayout mineLinearTwo,
      @NonNull TextView mineNick, @NonNull RelativeLayout mineSignRelative,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlNick, @NonNull RelativeLayout rlSex, @NonNull TextView sign,
      @NonNull ImageView signArrow, @NonNull TextView signContent, @NonNull RelativeLayout topBar,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.accountContent = accountContent;
    this.editSignMineSign = editSignMineSign;
    this.exitBtn = exitBtn;
    this.imgBack = imgBack;
    this.mineAvatar = mineAvatar;
    this.mineLinearTwo = mineLinearTwo;
    this.mineNick = mineNick;
    this.mineSignRelative = mineSignRelative;
    this.rlAccount = rlAccount;
    this.rlEmail = rlEmail;
    this.rlNick = rlNick;
    this.rlSex = rlSex;
    this.sign = sign;
    this.signArrow = signArrow;
    this.signContent = signContent;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view to parent afterwards, so parent still
   * supplies layout parameters. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing the new view through bind makes a layout that lacks any required id fail at
    // inflation rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and findViewById searches the root and all of its
    // descendants. The first null result leaves the labeled block with id still holding that
    // lookup's id. For example, if account_content and edit_sign_mine_sign are found but exit_btn
    // is not, the break after the third lookup skips the constructor with id equal to
    // R.id.exit_btn.
    missingId: {
      id = R.id.account_content;
      TextView accountContent = rootView.findViewById(id);
      if (accountContent == null) {
        break missingId;
      }

      id = R.id.edit_sign_mine_sign;
      TextView editSignMineSign = rootView.findViewById(id);
      if (editSignMineSign == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      CircleImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_linear_two;
      LinearLayout mineLinearTwo = rootView.findViewById(id);
      if (mineLinearTwo == null) {
        break missingId;
      }

      id = R.id.mine_nick;
      TextView mineNick = rootView.findViewById(id);
      if (mineNick == null) {
        break missingId;
      }

      id = R.id.mine_sign_relative;
      RelativeLayout mineSignRelative = rootView.findViewById(id);
      if (mineSignRelative == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = rootView.findViewById(id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_arrow;
      ImageView signArrow = rootView.findViewById(id);
      if (signArrow == null) {
        break missingId;
      }

      id = R.id.sign_content;
      TextView signContent = rootView.findViewById(id);
      if (signContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityUserInfoBinding((LinearLayout) rootView, accountContent, editSignMineSign,
          exitBtn, imgBack, mineAvatar, mineLinearTwo, mineNick, mineSignRelative, rlAccount,
          rlEmail, rlNick, rlSex, sign, signArrow, signContent, topBar, tvAccount);
    }
    // Converts the id left by the failed lookup into its full resource name, so the exception
    // message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
