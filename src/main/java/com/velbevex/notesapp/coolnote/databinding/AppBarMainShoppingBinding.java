/*
 * Binds the shopping screen's app bar layout to typed fields: the app bar, the toolbar, a floating
 * actions menu, four floating action buttons and a nested binding for the included content.
 * inflate builds the tree from the layout resource and hands it to bind. bind checks eight ids in
 * a fixed order and throws naming the first missing one; only then does it construct the instance.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarMainShoppingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding over the view with id contentmain, not the view itself.
   */
  @NonNull
  public final ContentMainShopBinding contentmain;

  /**
   * These buttons and fam use the FloatingActionButton and FloatingActionsMenu classes of the
   * com.getbase library imported above, not the Material FloatingActionButton. The layout must
   * declare these ids with those classes, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabAddCategory;

  @NonNull
  public final FloatingActionButton fabAddGood;

  @NonNull
  public final FloatingActionButton fabCleanBought;

  @NonNull
  public final FloatingActionButton fabSendList;

  @NonNull
  public final FloatingActionsMenu fam;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainShoppingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ContentMainShopBinding contentmain,
      @NonNull FloatingActionButton fabAddCategory, @NonNull FloatingActionButton fabAddGood,
      @NonNull FloatingActionButton fabCleanBought, @NonNull FloatingActionButton fabSendList,
      @NonNull FloatingActionsMenu fam, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentmain = contentmain;
    this.fabAddCategory = fabAddCategory;
    this.fabAddGood = fabAddGood;
    this.fabCleanBought = fabCleanBought;
    this.fabSendList = fabSendList;
    this.fam = fam;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainShoppingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contentmain;
      View contentmain = rootView.findViewById(id);
      if (contentmain == null) {
        break missingId;
      }
      // Bound right after its view is found and ahead of the remaining lookups, so the nested bind
      // has already run even if a later id such as fab_add_category is then missing.
      ContentMainShopBinding binding_contentmain = ContentMainShopBinding.bind(contentmain);

      id = R.id.fab_add_category;
      FloatingActionButton fabAddCategory = rootView.findViewById(id);
      if (fabAddCategory == null) {
        break missingId;
      }

      id = R.id.fab_add_good;
      FloatingActionButton fabAddGood = rootView.findViewById(id);
      if (fabAddGood == null) {
        break missingId;
      }

      id = R.id.fab_clean_bought;
      FloatingActionButton fabCleanBought = rootView.findViewById(id);
      if (fabCleanBought == null) {
        break missingId;
      }

      id = R.id.fab_send_list;
      FloatingActionButton fabSendList = rootView.findViewById(id);
      if (fabSendList == null) {
        break missingId;
      }

      id = R.id.fam;
      FloatingActionsMenu fam = rootView.findViewById(id);
      if (fam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new AppBarMainShoppingBinding((CoordinatorLayout) rootView, appbar, binding_contentmain,
          fabAddCategory, fabAddGood, fabCleanBought, fabSendList, fam, toolbar);
    }
    // Resolves the last tried id to its resource name for the message; if fam is missing but every
    // earlier id is present, fam is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
