/*
 * Gives typed access to the eight views of the activity_sudoku layout, and builds that binding
 * either by inflating the layout or by attaching to a view that is already inflated. Each factory
 * works out a binding component, using DataBindingUtil's default when the caller passes none, and
 * hands the layout id to ViewDataBinding, which creates the concrete subclass that fills the
 * fields. The view fields are public and final and are set once through the protected constructor,
 * so callers read views directly without searching for them again.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevex.notesapp.coolnote.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivitySudokuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityImpressum;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final MaterialButton getfiledude;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments that follow are stored in the order listed.
   */
  protected ActivitySudokuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityImpressum, AppBarLayout appbarlayout, MaterialButton getfiledude,
      ImageView imageview, RatingBar ratingBar, TextView textView10, TextView textView7,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImpressum = activityImpressum;
    this.appbarlayout = appbarlayout;
    this.getfiledude = getfiledude;
    this.imageview = imageview;
    this.ratingBar = ratingBar;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  /**
   * root gives the inflated layout its layout parameters and, when attachToRoot is true, also
   * receives the inflated view.
   */
  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only fill in the default component and forward to the overloads
    // that take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySudokuBinding>inflateInternal(inflater, R.layout.activity_sudoku, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySudokuBinding>inflateInternal(inflater, R.layout.activity_sudoku, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sudoku, using the default component, so the fields
   * point into that existing view tree.
   */
  public static ActivitySudokuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySudokuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.activity_sudoku, and the result is narrowed
    // to this type.
    return (ActivitySudokuBinding)bind(component, view, R.layout.activity_sudoku);
  }
}
