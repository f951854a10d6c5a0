/*
 * Inflates the fragment_simple_listview_shop layout and binds one ListView under a RelativeLayout
 * root. inflate attaches on request and then calls bind. bind looks up fragment_listview and
 * builds the binding only if that view exists, otherwise throwing a NullPointerException with the
 * id's resource name.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentSimpleListviewShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView fragmentListview;

  private FragmentSimpleListviewShopBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView fragmentListview) {
    this.rootView = rootView;
    this.fragmentListview = fragmentListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListviewShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListviewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the addView below, so no
    // double attach happens.
    View root = inflater.inflate(R.layout.fragment_simple_listview_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListviewShopBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // FragmentPinnedSectionListviewShoppingBinding reads the same id as an ExpandableListView,
      // which is a ListView subclass, so either kind of list is accepted here.
      id = R.id.fragment_listview;
      ListView fragmentListview = rootView.findViewById(id);
      if (fragmentListview == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast throws ClassCastException unless the root
      // is a RelativeLayout.
      return new FragmentSimpleListviewShopBinding((RelativeLayout) rootView, fragmentListview);
    }
    // The single possible missing id is turned into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
