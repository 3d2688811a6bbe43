/*
 * Binds the view_adjust_edittext layout's ConstraintLayout root and five child views: a
 * TextInputEditText, a Guideline, two ImageViews and a plain View. The inflate methods inflate the
 * layout, optionally attach it to a parent, and pass the root to bind. bind checks each id in the
 * order listed and either builds the binding or throws a NullPointerException naming the first
 * missing id. After construction, the fields do not change.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telrilin.cqmini.R;

public final class ViewAdjustEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  /**
   * Bound as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View view2;

  private ViewAdjustEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull Guideline guideline2, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp, @NonNull View view2) {
    this.rootView = rootView;
    this.editText = editText;
    this.guideline2 = guideline2;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdjustEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching, if
    // requested, happens next through addView, and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_adjust_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: on a root whose subtree has editText, guideline2 and ivDown but no ivUp, three
   * lookups succeed and the fourth sets id to R.id.ivUp and breaks. view2 is then never looked up,
   * and the exception message carries ivUp's resource name.
   */
  @NonNull
  public static ViewAdjustEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editText;
      // The result is cast to TextInputEditText on assignment, so an id attached to another view
      // class throws ClassCastException.
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has passed.
      return new ViewAdjustEdittextBinding((ConstraintLayout) rootView, editText, guideline2,
          ivDown, ivUp, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
