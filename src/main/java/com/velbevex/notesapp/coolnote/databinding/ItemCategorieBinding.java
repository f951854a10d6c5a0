/*
 * Binds the item_categorie layout, whose root is a LinearLayout, to a card view, an inner
 * LinearLayout and three text views. The inflate overloads inflate the layout and hand its root to
 * bind, and bind can also wrap a view inflated elsewhere. Lookups run in the order card_view,
 * catitem, item_subtitle, textView1, textView2. The first one that finds nothing sends control to
 * a NullPointerException naming that id, so no instance is built with a null field.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class ItemCategorieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout catitem;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private ItemCategorieBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout catitem, @NonNull TextView itemSubtitle, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.catitem = catitem;
    this.itemSubtitle = itemSubtitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // A failed lookup breaks out of this block past the return, so the two lines after the block
    // run only on failure. By that point, every lookup before the failing one has succeeded.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.catitem;
      LinearLayout catitem = rootView.findViewById(id);
      if (catitem == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = rootView.findViewById(id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCategorieBinding((LinearLayout) rootView, cardView, catitem, itemSubtitle,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
