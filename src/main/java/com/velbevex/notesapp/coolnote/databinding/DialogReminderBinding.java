/*
 * Gives direct access to the views of the dialog_reminder layout: a close button, a header and a
 * reminders section, two switches, and time and title text views under a RelativeLayout root. bind
 * finds all seven by id in a fixed order and hands them to the private constructor, the only way
 * to create an instance. The inflate overloads inflate the layout and then call bind, so a binding
 * always reflects one view tree.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton dialogclosebutton;

  @NonNull
  public final LinearLayout layoutheader;

  @NonNull
  public final LinearLayout layoutreminders;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final Switch reminderSwitch;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final TextView reminderTitle;

  private DialogReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton dialogclosebutton, @NonNull LinearLayout layoutheader,
      @NonNull LinearLayout layoutreminders, @NonNull Switch notificationSwitch,
      @NonNull Switch reminderSwitch, @NonNull TextView reminderTime,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.dialogclosebutton = dialogclosebutton;
    this.layoutheader = layoutheader;
    this.layoutreminders = layoutreminders;
    this.notificationSwitch = notificationSwitch;
    this.reminderSwitch = reminderSwitch;
    this.reminderTime = reminderTime;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only takes layout params from parent. The explicit
    // add follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven searches sets id before running, and a null result breaks out. For
    // example, if reminder_switch is absent, the first four are found, id holds
    // R.id.reminder_switch, and reminder_time and reminder_title are never searched.
    missingId: {
      id = R.id.dialogclosebutton;
      MaterialButton dialogclosebutton = rootView.findViewById(id);
      if (dialogclosebutton == null) {
        break missingId;
      }

      id = R.id.layoutheader;
      LinearLayout layoutheader = rootView.findViewById(id);
      if (layoutheader == null) {
        break missingId;
      }

      id = R.id.layoutreminders;
      LinearLayout layoutreminders = rootView.findViewById(id);
      if (layoutreminders == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.reminder_switch;
      Switch reminderSwitch = rootView.findViewById(id);
      if (reminderSwitch == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      TextView reminderTime = rootView.findViewById(id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = rootView.findViewById(id);
      if (reminderTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must itself be a RelativeLayout for this
      // cast.
      return new DialogReminderBinding((RelativeLayout) rootView, dialogclosebutton, layoutheader,
          layoutreminders, notificationSwitch, reminderSwitch, reminderTime, reminderTitle);
    }
    // The exception text becomes "Missing required view with ID: " followed by the name in
    // package:id/entry form, such as the reminder_switch entry from the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
