/*
 * Binds the item_test_db_row layout, resolving the row's divider, inner LinearLayout, EditText
 * fields and TextView labels once and exposing them as final fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in declaration order and constructs
 * the binding only when every one exists; otherwise it throws a NullPointerException naming the
 * first missing id. The root view is held twice, privately as rootView and publicly as container.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemTestDbRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so the layout needs no child with
   * a matching id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final EditText tvDelay;

  @NonNull
  public final EditText tvIsMoveAll;

  @NonNull
  public final EditText tvMachineName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final EditText tvRoll;

  @NonNull
  public final EditText tvRotate;

  @NonNull
  public final TextView tvSeqNum;

  @NonNull
  public final TextView tvSetNum;

  @NonNull
  public final EditText tvTilt;

  @NonNull
  public final TextView tvTimeInCell;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final EditText tvToThrow;

  /**
   * Private, so bind is the only way to build one, and it passes a non-null view for every
   * parameter.
   */
  private ItemTestDbRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull LinearLayout llContainer, @NonNull EditText tvDelay,
      @NonNull EditText tvIsMoveAll, @NonNull EditText tvMachineName,
      @NonNull TextView tvPosition, @NonNull EditText tvRoll, @NonNull EditText tvRotate,
      @NonNull TextView tvSeqNum, @NonNull TextView tvSetNum, @NonNull EditText tvTilt,
      @NonNull TextView tvTimeInCell, @NonNull TextView tvTimeRemaining,
      @NonNull EditText tvToThrow) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.llContainer = llContainer;
    this.tvDelay = tvDelay;
    this.tvIsMoveAll = tvIsMoveAll;
    this.tvMachineName = tvMachineName;
    this.tvPosition = tvPosition;
    this.tvRoll = tvRoll;
    this.tvRotate = tvRotate;
    this.tvSeqNum = tvSeqNum;
    this.tvSetNum = tvSetNum;
    this.tvTilt = tvTilt;
    this.tvTimeInCell = tvTimeInCell;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvToThrow = tvToThrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestDbRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestDbRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the row's own root. When attachToParent is true it
    // is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.item_test_db_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDbRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first child id not found, which the code after this block turns
    // into the error message. The return inside is reached only when all fourteen lookups succeed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-child check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      EditText tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvIsMoveAll;
      EditText tvIsMoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMoveAll == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      EditText tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      EditText tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      EditText tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tvSeqNum;
      TextView tvSeqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeqNum == null) {
        break missingId;
      }

      id = R.id.tvSetNum;
      TextView tvSetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNum == null) {
        break missingId;
      }

      id = R.id.tvTilt;
      EditText tvTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvTilt == null) {
        break missingId;
      }

      id = R.id.tvTimeInCell;
      TextView tvTimeInCell = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInCell == null) {
        break missingId;
      }

      id = R.id.tvTimeRemaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tvToThrow;
      EditText tvToThrow = ViewBindings.findChildViewById(rootView, id);
      if (tvToThrow == null) {
        break missingId;
      }

      // The root is cast again and passed beside container, so rootView and container end up as
      // the same object.
      return new ItemTestDbRowBinding((ConstraintLayout) rootView, container, divider, llContainer,
          tvDelay, tvIsMoveAll, tvMachineName, tvPosition, tvRoll, tvRotate, tvSeqNum, tvSetNum,
          tvTilt, tvTimeInCell, tvTimeRemaining, tvToThrow);
    }
    // If divider and llContainer are found but tvDelay is not, id is still R.id.tvDelay here and
    // the message ends with its id/tvDelay entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
