/*
 * Exposes the four NumberPickers of the datetime_picker layout, for the AM/PM, date, hour and
 * minute columns. Instances come only from bind, which the inflate overloads call after inflating;
 * bind finds the pickers by id and keeps them in final fields.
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

public final class DatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker amPm;

  @NonNull
  public final NumberPicker date;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  private DatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker amPm,
      @NonNull NumberPicker date, @NonNull NumberPicker hour, @NonNull NumberPicker minute) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here, because attach is false. Attaching
    // happens below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amPm, date, hour, minute. For example, if hour is absent, id still
    // holds R.id.hour when the break leaves the block, and minute is never searched.
    missingId: {
      id = R.id.amPm;
      NumberPicker amPm = rootView.findViewById(id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.date;
      NumberPicker date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // All four pickers were found. The root must be a LinearLayout, or this cast fails.
      return new DatetimePickerBinding((LinearLayout) rootView, amPm, date, hour, minute);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
