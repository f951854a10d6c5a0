/*
 * Binds the widget_lock_view layout, which is inflated straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view created here.
 */
package com.velbevex.notesapp.coolnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.widget.patternlock.LockPatternView;

public final class WidgetLockViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LockPatternView lockView;

  private WidgetLockViewBinding(@NonNull View rootView, @NonNull LockPatternView lockView) {
    this.rootView = rootView;
    this.lockView = lockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate call below attaches its result to parent, so a null parent is
    // rejected up front with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_lock_view, parent);
    // bind searches the whole parent, including any children it already held, for lockView.
    return bind(parent);
  }

  @NonNull
  public static WidgetLockViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lockView;
      LockPatternView lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the parent may be any View type.
      return new WidgetLockViewBinding(rootView, lockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
