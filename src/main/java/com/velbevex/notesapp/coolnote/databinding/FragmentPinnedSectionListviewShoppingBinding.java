/*
 * Inflates the fragment_pinned_section_listview_shopping layout and binds one ExpandableListView
 * under a RelativeLayout root. inflate attaches on request and then calls bind, which looks up
 * fragment_listview and constructs the binding only if it exists. The same id is bound as a plain
 * ListView in FragmentSimpleListviewShopBinding; here the view with that id must be an
 * ExpandableListView or the assignment throws ClassCastException.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;

public final class FragmentPinnedSectionListviewShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView fragmentListview;

  private FragmentPinnedSectionListviewShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView fragmentListview) {
    this.rootView = rootView;
    this.fragmentListview = fragmentListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinnedSectionListviewShoppingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinnedSectionListviewShoppingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which is what bind requires;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pinned_section_listview_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinnedSectionListviewShoppingBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // With a single lookup, a break always reports fragment_listview, e.g. a message ending in
      // :id/fragment_listview.
      id = R.id.fragment_listview;
      ExpandableListView fragmentListview = rootView.findViewById(id);
      if (fragmentListview == null) {
        break missingId;
      }

      // Runs only after the lookup found the list; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentPinnedSectionListviewShoppingBinding((RelativeLayout) rootView,
          fragmentListview);
    }
    // The readable package:type/name of the id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
