/*
 * Inflates the fragment_setting layout and binds two RelativeLayout rows and two ToggleButtons
 * under a LinearLayout root. The ToggleButtons are the app's own widget class, not the platform
 * one. The root is exposed again as the public field lin. bind takes lin from the root directly
 * and then looks up rl_lock, rl_Tran, tb_lock and tb_tran in that order. A missing one stops
 * binding with a NullPointerException naming it.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.widget.ToggleButton;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root, so it never triggers the missing-view
   * path.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlTran;

  @NonNull
  public final ToggleButton tbLock;

  @NonNull
  public final ToggleButton tbTran;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlTran, @NonNull ToggleButton tbLock,
      @NonNull ToggleButton tbTran) {
    this.rootView = rootView;
    this.lin = lin;
    this.rlLock = rlLock;
    this.rlTran = rlTran;
    this.tbLock = tbLock;
    this.tbTran = tbTran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the result is the layout root; explicit addView
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // Cast before any id is set; a root that is not a LinearLayout throws ClassCastException
      // here rather than reaching the NullPointerException path.
      LinearLayout lin = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break reports the first missing one; e.g. if
      // rl_lock and rl_Tran are found but tb_lock is not, the message ends in :id/tb_lock.
      id = R.id.rl_lock;
      RelativeLayout rlLock = rootView.findViewById(id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rl_Tran;
      RelativeLayout rlTran = rootView.findViewById(id);
      if (rlTran == null) {
        break missingId;
      }

      id = R.id.tb_lock;
      // findViewById is generic, so the result is cast to the app's ToggleButton on assignment and
      // throws ClassCastException if tb_lock is another view type.
      ToggleButton tbLock = rootView.findViewById(id);
      if (tbLock == null) {
        break missingId;
      }

      id = R.id.tb_tran;
      ToggleButton tbTran = rootView.findViewById(id);
      if (tbTran == null) {
        break missingId;
      }

      // rootView and lin receive the same LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, lin, rlLock, rlTran, tbLock,
          tbTran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
