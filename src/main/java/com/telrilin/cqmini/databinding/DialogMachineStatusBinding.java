/*
 * Binds the dialog_machine_status layout: a ConstraintLayout root with a divider View, a Guideline
 * and seven AppCompatTextViews (a title plus left, center and right views, each with a matching
 * Clays view). inflate builds the view tree and passes it to bind, which resolves every child by
 * id in a fixed order and stops at the first one that is absent. The resulting object exposes each
 * child as a final public field, so callers set texts directly without their own lookups, while
 * the root stays private behind getRoot.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogMachineStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so the caller needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Bound like every other child, so removing the guideline from the layout makes bind throw even
   * if no code reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvCenterClays;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvLeftClays;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvRightClays;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogMachineStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvCenterClays, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvLeftClays, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvRightClays, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.tvCenter = tvCenter;
    this.tvCenterClays = tvCenterClays;
    this.tvLeft = tvLeft;
    this.tvLeftClays = tvLeftClays;
    this.tvRight = tvRight;
    this.tvRightClays = tvRightClays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMachineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMachineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached by hand below, so the returned root is the layout's
    // own top view, not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_machine_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMachineStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; e.g. if tvLeft is absent, the checks for divider through
      // tvCenterClays pass, id becomes R.id.tvLeft, the break skips the remaining checks, and the
      // error names tvLeft even if tvRight is missing too.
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

      id = R.id.tvCenter;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvCenterClays;
      AppCompatTextView tvCenterClays = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterClays == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeftClays;
      AppCompatTextView tvLeftClays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClays == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightClays;
      AppCompatTextView tvRightClays = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class raises ClassCastException
      // rather than the missing-view error.
      return new DialogMachineStatusBinding((ConstraintLayout) rootView, divider, guideline,
          tvCenter, tvCenterClays, tvLeft, tvLeftClays, tvRight, tvRightClays, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a null out of the @NonNull fields, where it would only show up
    // later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
