/*
 * Concrete binding for activity_wordsearch. It gathers the inflated views into an array by id,
 * hands them to the parent constructor, and keeps a flag recording whether a binding pass is
 * pending. Because the layout has no variables or observed fields, a binding pass only clears that
 * flag.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbevex.notesapp.coolnote.R;

public class ActivityWordsearchBindingImpl extends ActivityWordsearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Assigns each view id a slot in the bindings array, with slot 0 reserved for the root. That
    // gives the eight slots passed to mapBindings. For example, R.id.toolbar maps to 2, so the
    // toolbar field receives bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbarlayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rating_bar, 3);
    sViewsWithIds.put(R.id.textView10, 4);
    sViewsWithIds.put(R.id.imageview, 5);
    sViewsWithIds.put(R.id.textView7, 6);
    sViewsWithIds.put(R.id.getfiledude, 7);
  }

  /**
   * Every bit is set at first, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityWordsearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityWordsearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares 0 observed fields and casts each slot to its view's type. Slot 0 holds the root,
    // which becomes activityImpressum.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RatingBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Clears the root's plain tag, after which setRootTag attaches this binding to the root so it
    // can be recovered from the view.
    this.activityImpressum.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Accesses to the flag are synchronized on the instance, because a rebind may run on a
    // different thread from the one that requested it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass. hasPendingBindings then returns false, and no view is
    // touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
