/*
 * Binds one row layout to typed fields: four ImageViews, one Spinner, four TextViews, plus the
 * root ConstraintLayout, which is stored twice. The inflate overloads create the row from its
 * layout resource and delegate to bind. bind looks up the children one after another and stops at
 * the first one missing, reporting its resource name in a NullPointerException. A built instance
 * never changes, so it can be kept alongside the row view and reused while that view lives.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FiStandPresentationListviewRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view object as presentationListviewRow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView prBoth;

  @NonNull
  public final ImageView prFire;

  @NonNull
  public final Spinner prMachineName;

  @NonNull
  public final ImageView prMove;

  @NonNull
  public final TextView prPresentationNo;

  @NonNull
  public final TextView prRoll;

  @NonNull
  public final TextView prRotate;

  @NonNull
  public final TextView prTilt;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and rootView always point
   * at one object.
   */
  @NonNull
  public final ConstraintLayout presentationListviewRow;

  /**
   * Only bind calls this, and only with every reference already known to be non-null.
   */
  private FiStandPresentationListviewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDelete, @NonNull ImageView prBoth, @NonNull ImageView prFire,
      @NonNull Spinner prMachineName, @NonNull ImageView prMove,
      @NonNull TextView prPresentationNo, @NonNull TextView prRoll, @NonNull TextView prRotate,
      @NonNull TextView prTilt, @NonNull ConstraintLayout presentationListviewRow) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.prBoth = prBoth;
    this.prFire = prFire;
    this.prMachineName = prMachineName;
    this.prMove = prMove;
    this.prPresentationNo = prPresentationNo;
    this.prRoll = prRoll;
    this.prRotate = prRotate;
    this.prTilt = prTilt;
    this.presentationListviewRow = presentationListviewRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiStandPresentationListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller attaches it, or not, later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiStandPresentationListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent only gives the root
    // matching layout parameters, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fi_stand_presentation_listview_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiStandPresentationListviewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id identifies the missing
    // child. For example, if actionDelete, pr_Both and pr_Fire resolve but pr_MachineName does
    // not, the remaining lookups never run and the error names pr_MachineName.
    missingId: {
      id = R.id.actionDelete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.pr_Both;
      ImageView prBoth = ViewBindings.findChildViewById(rootView, id);
      if (prBoth == null) {
        break missingId;
      }

      id = R.id.pr_Fire;
      ImageView prFire = ViewBindings.findChildViewById(rootView, id);
      if (prFire == null) {
        break missingId;
      }

      id = R.id.pr_MachineName;
      // The lookup result is cast to the declared type, so a view with this ID that is not a
      // Spinner fails with ClassCastException rather than the missing-view error.
      Spinner prMachineName = ViewBindings.findChildViewById(rootView, id);
      if (prMachineName == null) {
        break missingId;
      }

      id = R.id.pr_Move;
      ImageView prMove = ViewBindings.findChildViewById(rootView, id);
      if (prMove == null) {
        break missingId;
      }

      id = R.id.pr_presentationNo;
      TextView prPresentationNo = ViewBindings.findChildViewById(rootView, id);
      if (prPresentationNo == null) {
        break missingId;
      }

      id = R.id.pr_Roll;
      TextView prRoll = ViewBindings.findChildViewById(rootView, id);
      if (prRoll == null) {
        break missingId;
      }

      id = R.id.pr_Rotate;
      TextView prRotate = ViewBindings.findChildViewById(rootView, id);
      if (prRotate == null) {
        break missingId;
      }

      id = R.id.pr_Tilt;
      TextView prTilt = ViewBindings.findChildViewById(rootView, id);
      if (prTilt == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, because findChildViewById searches only
      // the descendants of rootView and never rootView itself.
      ConstraintLayout presentationListviewRow = (ConstraintLayout) rootView;

      return new FiStandPresentationListviewRowBinding((ConstraintLayout) rootView, actionDelete,
          prBoth, prFire, prMachineName, prMove, prPresentationNo, prRoll, prRotate, prTilt,
          presentationListviewRow);
    }
    // Reached only through a break, with id still holding the unresolved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
