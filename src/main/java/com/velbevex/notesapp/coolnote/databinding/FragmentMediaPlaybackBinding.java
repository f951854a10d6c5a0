/*
 * Inflates the fragment_media_playback layout and holds its three TextViews, the
 * FloatingActionButton, the CardView and the SeekBar as final fields under a RelativeLayout root.
 * The no-parent inflate calls the three-argument one, which calls bind. bind looks up six ids in
 * alphabetical field order and builds the object only when all are present. If any is absent,
 * binding stops at that id and throws a NullPointerException carrying its resource name, so no
 * partly bound instance exists.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMediaPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentProgressTextView;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final TextView fileLengthTextView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final CardView mediaplayerView;

  @NonNull
  public final SeekBar seekbar;

  private FragmentMediaPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentProgressTextView, @NonNull FloatingActionButton fabPlay,
      @NonNull TextView fileLengthTextView, @NonNull TextView fileNameTextView,
      @NonNull CardView mediaplayerView, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.currentProgressTextView = currentProgressTextView;
    this.fabPlay = fabPlay;
    this.fileLengthTextView = fileLengthTextView;
    this.fileNameTextView = fileNameTextView;
    this.mediaplayerView = mediaplayerView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the layout root that bind
    // casts; attaching is done explicitly afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so a break always reports the id that
      // failed; e.g. if fab_play is found but file_length_text_view is not, the message ends in
      // :id/file_length_text_view.
      id = R.id.current_progress_text_view;
      TextView currentProgressTextView = rootView.findViewById(id);
      if (currentProgressTextView == null) {
        break missingId;
      }

      id = R.id.fab_play;
      FloatingActionButton fabPlay = rootView.findViewById(id);
      if (fabPlay == null) {
        break missingId;
      }

      id = R.id.file_length_text_view;
      TextView fileLengthTextView = rootView.findViewById(id);
      if (fileLengthTextView == null) {
        break missingId;
      }

      id = R.id.file_name_text_view;
      TextView fileNameTextView = rootView.findViewById(id);
      if (fileNameTextView == null) {
        break missingId;
      }

      // findViewById also checks the root view itself, so this id matches whether it sits on the
      // root or on a descendant; a view of another type under this id makes the assignment throw
      // ClassCastException.
      id = R.id.mediaplayer_view;
      CardView mediaplayerView = rootView.findViewById(id);
      if (mediaplayerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      // All six views are non-null here; the root cast throws ClassCastException if the layout's
      // top element is not a RelativeLayout.
      return new FragmentMediaPlaybackBinding((RelativeLayout) rootView, currentProgressTextView,
          fabPlay, fileLengthTextView, fileNameTextView, mediaplayerView, seekbar);
    }
    // The resource name in package:type/name form is readable where the raw int id is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
