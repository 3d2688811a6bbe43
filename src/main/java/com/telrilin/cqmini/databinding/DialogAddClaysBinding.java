/*
 * Binds the dialog_add_clays layout: a ConstraintLayout root with a confirm button, a divider
 * view, two guidelines, a RecyclerView and a title text. Either inflate overload builds the tree
 * and hands it to bind. bind looks up the six children in declaration order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogAddClaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Exposed as found, so the caller is responsible for attaching an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvAddCLays;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAddClaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull Guideline guidelineEnd, @NonNull RecyclerView rvAddCLays,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.rvAddCLays = rvAddCLays;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddClaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddClaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_clays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddClaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id and then searches for it, so a break always leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.rvAddCLays;
      // For example, if the rvAddCLays id is absent, the button, divider and both guidelines
      // resolve, this lookup returns null, and the message names rvAddCLays.
      RecyclerView rvAddCLays = ViewBindings.findChildViewById(rootView, id);
      if (rvAddCLays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new DialogAddClaysBinding((ConstraintLayout) rootView, btnConfirm, divider, guideline,
          guidelineEnd, rvAddCLays, tvTitle);
    }
    // getResourceName converts the failing numeric id into its package:type/name text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
