/*
 * Binds the view_progress layout: inflate builds the view tree, and bind looks up two
 * FrameLayouts, a LinearLayout and two TextViews by ID before the private constructor stores them
 * with the ConstraintLayout root. A missing ID makes bind throw instead of returning.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

@SuppressWarnings("unused")
public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgressItemContainer;

  /**
   * The 2-suffixed fields are separate views with their own IDs; they share types with their
   * unsuffixed pairs, so swapping them in the constructor call would still compile.
   */
  @NonNull
  public final FrameLayout flProgressItemContainer2;

  @NonNull
  public final LinearLayout llProgressContainer;

  @NonNull
  public final TextView tvProgressItem;

  @NonNull
  public final TextView tvProgressItem2;

  private ViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgressItemContainer,
      @NonNull FrameLayout flProgressItemContainer2, @NonNull LinearLayout llProgressContainer,
      @NonNull TextView tvProgressItem, @NonNull TextView tvProgressItem2) {
    this.rootView = rootView;
    this.flProgressItemContainer = flProgressItemContainer;
    this.flProgressItemContainer2 = flProgressItemContainer2;
    this.llProgressContainer = llProgressContainer;
    this.tvProgressItem = tvProgressItem;
    this.tvProgressItem2 = tvProgressItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first of the five lookups to return null ends this block with id naming that view; if
    // only tvProgressItem2 is missing, the four earlier lookups succeed and the exception names
    // tvProgressItem2.
    missingId: {
      id = R.id.flProgressItemContainer;
      FrameLayout flProgressItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressItemContainer == null) {
        break missingId;
      }

      id = R.id.flProgressItemContainer2;
      FrameLayout flProgressItemContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flProgressItemContainer2 == null) {
        break missingId;
      }

      id = R.id.llProgressContainer;
      LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProgressContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressItem;
      TextView tvProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressItem == null) {
        break missingId;
      }

      id = R.id.tvProgressItem2;
      TextView tvProgressItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressItem2 == null) {
        break missingId;
      }

      // Reached only after all five children are found; a root that is not a ConstraintLayout then
      // fails the cast with ClassCastException.
      return new ViewProgressBinding((ConstraintLayout) rootView, flProgressItemContainer,
          flProgressItemContainer2, llProgressContainer, tvProgressItem, tvProgressItem2);
    }
    // The failed numeric ID becomes a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
