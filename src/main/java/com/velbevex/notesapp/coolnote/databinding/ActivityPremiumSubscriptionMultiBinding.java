/*
 * Gives typed access to the multi-option premium subscription layout: a RelativeLayout root and
 * seventeen child views. These include three CardViews, their three header LinearLayouts, and
 * three matching buttons and price TextViews, plus a general premiumbutton, priceinfo and rating
 * bar. The inflate overloads turn the layout into a view and then call bind, which finds every
 * child by ID in a fixed order. The first ID that cannot be found becomes a NullPointerException
 * that names it. An instance exists only when all seventeen lookups succeed, and its fields are
 * final, so callers can use them without null checks.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPremiumSubscriptionMultiBinding implements ViewBinding {
  /**
   * The constructor only receives the view that bind has already cast to RelativeLayout, so this
   * field and getRoot always return the root that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomlayout;

  @NonNull
  public final CardView cardviewmonthly;

  @NonNull
  public final CardView cardviewthreemonths;

  @NonNull
  public final CardView cardviewyearly;

  @NonNull
  public final LinearLayout headermonthly;

  @NonNull
  public final LinearLayout headerthreemonth;

  @NonNull
  public final LinearLayout headeryearly;

  @NonNull
  public final LinearLayout maintext;

  @NonNull
  public final MaterialButton premiumbutton;

  @NonNull
  public final MaterialButton premiumbuttonmonthly;

  @NonNull
  public final MaterialButton premiumbuttonthreemonths;

  @NonNull
  public final MaterialButton premiumbuttonyearly;

  @NonNull
  public final TextView priceinfo;

  @NonNull
  public final TextView pricemonthly;

  @NonNull
  public final TextView pricethreemonth;

  @NonNull
  public final TextView priceyearly;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The arguments are positional and mostly share a type, so the order here must match the call at
   * the end of bind. For example, swapping pricemonthly and priceyearly there would compile but
   * wire the wrong TextView to each field.
   */
  private ActivityPremiumSubscriptionMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttomlayout, @NonNull CardView cardviewmonthly,
      @NonNull CardView cardviewthreemonths, @NonNull CardView cardviewyearly,
      @NonNull LinearLayout headermonthly, @NonNull LinearLayout headerthreemonth,
      @NonNull LinearLayout headeryearly, @NonNull LinearLayout maintext,
      @NonNull MaterialButton premiumbutton, @NonNull MaterialButton premiumbuttonmonthly,
      @NonNull MaterialButton premiumbuttonthreemonths, @NonNull MaterialButton premiumbuttonyearly,
      @NonNull TextView priceinfo, @NonNull TextView pricemonthly, @NonNull TextView pricethreemonth,
      @NonNull TextView priceyearly, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.buttomlayout = buttomlayout;
    this.cardviewmonthly = cardviewmonthly;
    this.cardviewthreemonths = cardviewthreemonths;
    this.cardviewyearly = cardviewyearly;
    this.headermonthly = headermonthly;
    this.headerthreemonth = headerthreemonth;
    this.headeryearly = headeryearly;
    this.maintext = maintext;
    this.premiumbutton = premiumbutton;
    this.premiumbuttonmonthly = premiumbuttonmonthly;
    this.premiumbuttonthreemonths = premiumbuttonthreemonths;
    this.premiumbuttonyearly = premiumbuttonyearly;
    this.priceinfo = priceinfo;
    this.pricemonthly = pricemonthly;
    this.pricethreemonth = pricethreemonth;
    this.priceyearly = priceyearly;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSubscriptionMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no container to build layout parameters for the
    // root. Those parameters come only when a caller later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSubscriptionMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added
    // afterwards with addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_premium_subscription_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSubscriptionMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up before calling findViewById, which searches
    // rootView and all its descendants. A failed check breaks out of the block with id still
    // naming that view, so the code after the block knows which ID to report.
    missingId: {
      id = R.id.buttomlayout;
      LinearLayout buttomlayout = rootView.findViewById(id);
      if (buttomlayout == null) {
        break missingId;
      }

      // The three CardViews are checked before their headers. If cardviewyearly and headeryearly
      // are both missing, only cardviewyearly is reported, because the first null ends the search.
      id = R.id.cardviewmonthly;
      CardView cardviewmonthly = rootView.findViewById(id);
      if (cardviewmonthly == null) {
        break missingId;
      }

      id = R.id.cardviewthreemonths;
      CardView cardviewthreemonths = rootView.findViewById(id);
      if (cardviewthreemonths == null) {
        break missingId;
      }

      id = R.id.cardviewyearly;
      CardView cardviewyearly = rootView.findViewById(id);
      if (cardviewyearly == null) {
        break missingId;
      }

      id = R.id.headermonthly;
      LinearLayout headermonthly = rootView.findViewById(id);
      if (headermonthly == null) {
        break missingId;
      }

      id = R.id.headerthreemonth;
      LinearLayout headerthreemonth = rootView.findViewById(id);
      if (headerthreemonth == null) {
        break missingId;
      }

      id = R.id.headeryearly;
      LinearLayout headeryearly = rootView.findViewById(id);
      if (headeryearly == null) {
        break missingId;
      }

      id = R.id.maintext;
      LinearLayout maintext = rootView.findViewById(id);
      if (maintext == null) {
        break missingId;
      }

      // The general premiumbutton is required along with the three buttons for the separate
      // periods. A layout that has only the three period buttons still fails here.
      id = R.id.premiumbutton;
      MaterialButton premiumbutton = rootView.findViewById(id);
      if (premiumbutton == null) {
        break missingId;
      }

      id = R.id.premiumbuttonmonthly;
      MaterialButton premiumbuttonmonthly = rootView.findViewById(id);
      if (premiumbuttonmonthly == null) {
        break missingId;
      }

      id = R.id.premiumbuttonthreemonths;
      MaterialButton premiumbuttonthreemonths = rootView.findViewById(id);
      if (premiumbuttonthreemonths == null) {
        break missingId;
      }

      id = R.id.premiumbuttonyearly;
      MaterialButton premiumbuttonyearly = rootView.findViewById(id);
      if (premiumbuttonyearly == null) {
        break missingId;
      }

      id = R.id.priceinfo;
      TextView priceinfo = rootView.findViewById(id);
      if (priceinfo == null) {
        break missingId;
      }

      id = R.id.pricemonthly;
      TextView pricemonthly = rootView.findViewById(id);
      if (pricemonthly == null) {
        break missingId;
      }

      id = R.id.pricethreemonth;
      TextView pricethreemonth = rootView.findViewById(id);
      if (pricethreemonth == null) {
        break missingId;
      }

      id = R.id.priceyearly;
      TextView priceyearly = rootView.findViewById(id);
      if (priceyearly == null) {
        break missingId;
      }

      // rating_bar is checked last, so it is reported only when every earlier view was found.
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // ClassCastException is thrown if rootView is not a RelativeLayout, even when every child
      // was found.
      return new ActivityPremiumSubscriptionMultiBinding((RelativeLayout) rootView, buttomlayout,
          cardviewmonthly, cardviewthreemonths, cardviewyearly, headermonthly, headerthreemonth,
          headeryearly, maintext, premiumbutton, premiumbuttonmonthly, premiumbuttonthreemonths,
          premiumbuttonyearly, priceinfo, pricemonthly, pricethreemonth, priceyearly, ratingBar);
    }
    // Reached only by a break, so id always holds the first missing ID. The name is resolved from
    // resources to produce a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
