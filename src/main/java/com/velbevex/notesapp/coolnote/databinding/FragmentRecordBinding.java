/*
 * Inflates the fragment_record layout and binds a pause Button, a FloatingActionButton, a
 * Chronometer and a status TextView under a RelativeLayout root. The root is also exposed a second
 * time as the public field fragmentRecord. bind finds btnPause, btnRecord, chronometer and
 * recording_status_text by id in that order. It builds the binding only when all four exist and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPause;

  /**
   * 录制按钮
   */
  @NonNull
  public final FloatingActionButton btnRecord;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Same object as the private rootView, taken from the root itself rather than by id lookup, so
   * it is never missing.
   */
  @NonNull
  public final RelativeLayout fragmentRecord;

  /**
   * 录制文字提示
   */
  @NonNull
  public final TextView recordingStatusText;

  private FragmentRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPause,
      @NonNull FloatingActionButton btnRecord, @NonNull Chronometer chronometer,
      @NonNull RelativeLayout fragmentRecord, @NonNull TextView recordingStatusText) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnRecord = btnRecord;
    this.chronometer = chronometer;
    this.fragmentRecord = fragmentRecord;
    this.recordingStatusText = recordingStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; addView below attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // id tracks the last lookup; e.g. if btnPause and btnRecord are found but chronometer is
      // not, the message ends in :id/chronometer.
      id = R.id.btnPause;
      Button btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      FloatingActionButton btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root cast to RelativeLayout; this
      // step leaves id unchanged, so it cannot affect the error message.
      RelativeLayout fragmentRecord = (RelativeLayout) rootView;

      id = R.id.recording_status_text;
      TextView recordingStatusText = rootView.findViewById(id);
      if (recordingStatusText == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as the private root and once as
      // fragmentRecord.
      return new FragmentRecordBinding((RelativeLayout) rootView, btnPause, btnRecord, chronometer,
          fragmentRecord, recordingStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
