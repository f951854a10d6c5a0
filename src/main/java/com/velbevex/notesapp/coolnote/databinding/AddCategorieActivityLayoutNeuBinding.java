/*
 * Binds the views of the add-category screen layout to typed final fields, so callers can reach
 * them without repeated lookups. The inflate methods build the view tree from the layout resource
 * and hand it to bind, or a caller can pass an already inflated tree to bind directly. bind looks
 * up twelve required ids under the root in a fixed order and throws with the resource name of the
 * first one it cannot find; only when all twelve are found does it construct the instance.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import at.markushi.ui.CircleButton;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.utils.ButtonStyle;

public final class AddCategorieActivityLayoutNeuBinding implements ViewBinding {
  /**
   * Held as a CoordinatorLayout because bind casts the passed root to that type; every public
   * field below is a view found under this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final View appBarShadow;

  @NonNull
  public final ImageView categoryCancelImageView;

  @NonNull
  public final CircleButton categoryConfirmationCircularButton;

  /**
   * Typed as the app's ButtonStyle class, so the view declared for this id in the layout must be
   * that class or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ButtonStyle categoryImageCircularButton;

  @NonNull
  public final LinearLayout categoryImageLayout;

  @NonNull
  public final ImageButton categoryImageView;

  @NonNull
  public final EditText categoryNameEditText;

  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Toolbar toolbar;

  private AddCategorieActivityLayoutNeuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull View appBarShadow,
      @NonNull ImageView categoryCancelImageView,
      @NonNull CircleButton categoryConfirmationCircularButton,
      @NonNull ButtonStyle categoryImageCircularButton, @NonNull LinearLayout categoryImageLayout,
      @NonNull ImageButton categoryImageView, @NonNull EditText categoryNameEditText,
      @NonNull RelativeLayout contentMain, @NonNull LinearLayout mainlayout,
      @NonNull ScrollView scrollView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBarShadow = appBarShadow;
    this.categoryCancelImageView = categoryCancelImageView;
    this.categoryConfirmationCircularButton = categoryConfirmationCircularButton;
    this.categoryImageCircularButton = categoryImageCircularButton;
    this.categoryImageLayout = categoryImageLayout;
    this.categoryImageView = categoryImageView;
    this.categoryNameEditText = categoryNameEditText;
    this.contentMain = contentMain;
    this.mainlayout = mainlayout;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container and is
   * attached nowhere; the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCategorieActivityLayoutNeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; parent is passed
    // only so it can build layout parameters suited to that container. Attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_categorie_activity_layout_neu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCategorieActivityLayoutNeuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the id that was not found. The order of lookups decides which id
    // is reported when several are missing: if both contentMain and toolbar are absent,
    // contentMain is named because it is checked first.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      View appBarShadow = rootView.findViewById(id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.categoryCancelImageView;
      ImageView categoryCancelImageView = rootView.findViewById(id);
      if (categoryCancelImageView == null) {
        break missingId;
      }

      id = R.id.categoryConfirmationCircularButton;
      CircleButton categoryConfirmationCircularButton = rootView.findViewById(id);
      if (categoryConfirmationCircularButton == null) {
        break missingId;
      }

      id = R.id.categoryImageCircularButton;
      ButtonStyle categoryImageCircularButton = rootView.findViewById(id);
      if (categoryImageCircularButton == null) {
        break missingId;
      }

      id = R.id.categoryImageLayout;
      LinearLayout categoryImageLayout = rootView.findViewById(id);
      if (categoryImageLayout == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageButton categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameEditText;
      EditText categoryNameEditText = rootView.findViewById(id);
      if (categoryNameEditText == null) {
        break missingId;
      }

      id = R.id.contentMain;
      RelativeLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new AddCategorieActivityLayoutNeuBinding((CoordinatorLayout) rootView, adViewContainer,
          appBarShadow, categoryCancelImageView, categoryConfirmationCircularButton,
          categoryImageCircularButton, categoryImageLayout, categoryImageView, categoryNameEditText,
          contentMain, mainlayout, scrollView2, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
