/*
 * Holds typed references to the views of the item_add_clays layout, whose root is a
 * ConstraintLayout. Both inflate overloads lead into bind, which looks up six children by id. bind
 * either builds the instance or throws naming the first absent child, so every public field of a
 * returned instance is non-null. The root has no public field of its own and is reached only
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemAddClaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResetCount;

  @NonNull
  public final com.telrilin.cqmini.view.edittext.AdjustEditText etBirdsPetSet;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatTextView tvClaysLeftTitle;

  @NonNull
  public final AppCompatTextView tvMachineName;

  private ItemAddClaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResetCount,
      @NonNull com.telrilin.cqmini.view.edittext.AdjustEditText etBirdsPetSet,
      @NonNull Guideline guideline, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatTextView tvClaysLeftTitle, @NonNull AppCompatTextView tvMachineName) {
    this.rootView = rootView;
    this.btnResetCount = btnResetCount;
    this.etBirdsPetSet = etBirdsPetSet;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.tvClaysLeftTitle = tvClaysLeftTitle;
    this.tvMachineName = tvMachineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddClaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddClaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; attaching is then done by
    // hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_add_clays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddClaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Starts with btnResetCount, so a root missing several views reports the first one in this
      // sequence. id must be set before each lookup because the code after the block reads it.
      id = R.id.btnResetCount;
      AppCompatButton btnResetCount = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCount == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSet;
      // The lookup result is assigned to AdjustEditText without a type check. A different view
      // class under this id therefore fails with ClassCastException, not with the missing-view
      // message.
      com.telrilin.cqmini.view.edittext.AdjustEditText etBirdsPetSet = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSet == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guidelines are looked up like any other view. Removing one from the layout makes bind
      // throw even though a guideline only positions other views.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.tvClaysLeftTitle;
      AppCompatTextView tvClaysLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaysLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      AppCompatTextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, and needs the layout's root to be a
      // ConstraintLayout for the cast to pass.
      return new ItemAddClaysBinding((ConstraintLayout) rootView, btnResetCount, etBirdsPetSet,
          guideline, guidelineEnd, tvClaysLeftTitle, tvMachineName);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
