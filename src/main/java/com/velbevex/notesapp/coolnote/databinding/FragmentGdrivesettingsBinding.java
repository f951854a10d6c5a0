/*
 * Inflates the fragment_gdrivesettings layout and holds its two MaterialButtons, the Switch and
 * the title TextView as typed final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only after all four are found, so
 * every instance holds non-null views. A missing child aborts binding with a NullPointerException
 * that names its id.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentGdrivesettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backupButton;

  @NonNull
  public final Switch backupEnabledSwitch;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final TextView titleBackupSettings;

  private FragmentGdrivesettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backupButton, @NonNull Switch backupEnabledSwitch,
      @NonNull MaterialButton restoreButton, @NonNull TextView titleBackupSettings) {
    this.rootView = rootView;
    this.backupButton = backupButton;
    this.backupEnabledSwitch = backupEnabledSwitch;
    this.restoreButton = restoreButton;
    this.titleBackupSettings = titleBackupSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdrivesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdrivesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root, not the parent; parent
    // only supplies layout params, and attaching is done below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gdrivesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdrivesettingsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the first missing view; e.g.
      // if backup_button exists but backup_enabled_switch does not, the message ends in
      // :id/backup_enabled_switch.
      id = R.id.backup_button;
      MaterialButton backupButton = rootView.findViewById(id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_enabled_switch;
      Switch backupEnabledSwitch = rootView.findViewById(id);
      if (backupEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.restore_button;
      MaterialButton restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.title_backup_settings;
      TextView titleBackupSettings = rootView.findViewById(id);
      if (titleBackupSettings == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentGdrivesettingsBinding((ConstraintLayout) rootView, backupButton,
          backupEnabledSwitch, restoreButton, titleBackupSettings);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the exception shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
