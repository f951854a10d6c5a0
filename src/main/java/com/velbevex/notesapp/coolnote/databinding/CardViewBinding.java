/*
 * Binds the views of a card item: a LinearLayout root, under which bind finds a Material card
 * view, three text views and an image view. inflate creates the tree from its layout resource and
 * passes it to bind. bind finds the five ids in order and throws naming the first one missing;
 * otherwise it builds the instance.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding implements ViewBinding {
  /**
   * The root is the LinearLayout, not the card; cardView is a separate MaterialCardView found
   * under it, so getRoot() and cardView are different objects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView fileDateAddedText;

  @NonNull
  public final TextView fileLengthText;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ImageView imageView;

  private CardViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView fileDateAddedText, @NonNull TextView fileLengthText,
      @NonNull TextView fileNameText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fileDateAddedText = fileDateAddedText;
    this.fileLengthText = fileLengthText;
    this.fileNameText = fileNameText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout parameters only; addView below attaches when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A missing id breaks out to the throw with id holding it; card_view is checked first, so a
    // layout without it reports card_view whatever else is absent.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.file_date_added_text;
      TextView fileDateAddedText = rootView.findViewById(id);
      if (fileDateAddedText == null) {
        break missingId;
      }

      id = R.id.file_length_text;
      TextView fileLengthText = rootView.findViewById(id);
      if (fileLengthText == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      TextView fileNameText = rootView.findViewById(id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast needs the root to be a LinearLayout.
      return new CardViewBinding((LinearLayout) rootView, cardView, fileDateAddedText,
          fileLengthText, fileNameText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
