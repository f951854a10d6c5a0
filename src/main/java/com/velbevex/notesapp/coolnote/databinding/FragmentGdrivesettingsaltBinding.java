/*
 * Inflates fragment_gdrivesettingsalt and binds the same four ids, with the same field types, as
 * FragmentGdrivesettingsBinding. Both inflate overloads route through bind, which returns an
 * instance only once every child is found. Callers can therefore swap between the two layouts
 * without changing field access. A missing child throws a NullPointerException naming the first
 * absent id, and the root must be a ConstraintLayout.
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

public final class FragmentGdrivesettingsaltBinding implements ViewBinding {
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

  private FragmentGdrivesettingsaltBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGdrivesettingsaltBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached; the caller
    // adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdrivesettingsaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns the root view that bind expects;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gdrivesettingsalt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdrivesettingsaltBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // Order matters only for reporting: id is overwritten before each lookup, so a break leaves
      // it on the first id that findViewById did not find.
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

      // The constructor runs only after all four checks pass, which is why none of the public
      // fields can be null.
      return new FragmentGdrivesettingsaltBinding((ConstraintLayout) rootView, backupButton,
          backupEnabledSwitch, restoreButton, titleBackupSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a layout lacking a required
    // id fails at bind time instead of on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
