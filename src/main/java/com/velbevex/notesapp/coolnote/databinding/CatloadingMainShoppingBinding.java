/*
 * Gives typed access to the views of the catloading_main_shopping layout, so callers use final
 * fields instead of repeated id lookups. The inflate overloads build the view tree and hand it to
 * bind. bind resolves each of the seven children by id and builds the instance only when all are
 * present; otherwise it throws, naming the first absent id. getRoot returns the RelativeLayout
 * that the whole tree hangs from.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.einkaufsliste.freeshoppinglist.ui.animation.EyelidView;

public final class CatloadingMainShoppingBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so binding a view of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTv;

  @NonNull
  public final ImageView cat;

  @NonNull
  public final ImageView eyeLeft;

  @NonNull
  public final ImageView eyeRight;

  @NonNull
  public final EyelidView eyelidLeft;

  @NonNull
  public final EyelidView eyelidRight;

  @NonNull
  public final ImageView mouse;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private CatloadingMainShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTv, @NonNull ImageView cat, @NonNull ImageView eyeLeft,
      @NonNull ImageView eyeRight, @NonNull EyelidView eyelidLeft,
      @NonNull EyelidView eyelidRight, @NonNull ImageView mouse) {
    this.rootView = rootView;
    this.appTv = appTv;
    this.cat = cat;
    this.eyeLeft = eyeLeft;
    this.eyeRight = eyeRight;
    this.eyelidLeft = eyelidLeft;
    this.eyelidRight = eyelidRight;
    this.mouse = mouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatloadingMainShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatloadingMainShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while the add is
    // done by hand; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.catloading_main_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatloadingMainShoppingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the failing id; if cat is absent,
    // the search stops there and the message names cat, not mouse.
    missingId: {
      id = R.id.app_tv;
      TextView appTv = rootView.findViewById(id);
      if (appTv == null) {
        break missingId;
      }

      id = R.id.cat;
      ImageView cat = rootView.findViewById(id);
      if (cat == null) {
        break missingId;
      }

      id = R.id.eye_left;
      ImageView eyeLeft = rootView.findViewById(id);
      if (eyeLeft == null) {
        break missingId;
      }

      id = R.id.eye_right;
      ImageView eyeRight = rootView.findViewById(id);
      if (eyeRight == null) {
        break missingId;
      }

      id = R.id.eyelid_left;
      EyelidView eyelidLeft = rootView.findViewById(id);
      if (eyelidLeft == null) {
        break missingId;
      }

      id = R.id.eyelid_right;
      EyelidView eyelidRight = rootView.findViewById(id);
      if (eyelidRight == null) {
        break missingId;
      }

      id = R.id.mouse;
      ImageView mouse = rootView.findViewById(id);
      if (mouse == null) {
        break missingId;
      }

      return new CatloadingMainShoppingBinding((RelativeLayout) rootView, appTv, cat, eyeLeft,
          eyeRight, eyelidLeft, eyelidRight, mouse);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
