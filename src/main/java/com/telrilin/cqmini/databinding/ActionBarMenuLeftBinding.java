/*
 * Wraps the action_bar_menu_left layout, whose root must be a CoordinatorLayout, so callers can
 * hold that root through the ViewBinding interface. inflate builds the view tree and hands it to
 * bind, and bind only checks and casts the root because this layout exposes no child views.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telrilin.cqmini.R;

public final class ActionBarMenuLeftBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActionBarMenuLeftBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view, and attaching is done explicitly below. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_bar_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMenuLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is of any other class, this cast throws ClassCastException.
    return new ActionBarMenuLeftBinding((CoordinatorLayout) rootView);
  }
}
