/*
 * Binds the trap_presentation_listview_row layout to a Spinner, a TextView and its own
 * ConstraintLayout root. Inflation goes through bind, just as a direct call with an existing root
 * does. bind looks up two child ids and takes the third field from the root itself. A missing
 * child id stops construction with a NullPointerException naming it.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class TrapPresentationListviewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner prMachineName;

  @NonNull
  public final TextView prPresentationNo;

  /**
   * Refers to the very same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout presentationListviewRow;

  private TrapPresentationListviewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner prMachineName, @NonNull TextView prPresentationNo,
      @NonNull ConstraintLayout presentationListviewRow) {
    this.rootView = rootView;
    this.prMachineName = prMachineName;
    this.prPresentationNo = prPresentationNo;
    this.presentationListviewRow = presentationListviewRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrapPresentationListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrapPresentationListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root, which bind needs; any attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.trap_presentation_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups, then the root-level field. rootView must be a ConstraintLayout, or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static TrapPresentationListviewRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids here are pr_MachineName and pr_presentationNo, while the fields drop the
      // underscores.
      id = R.id.pr_MachineName;
      Spinner prMachineName = ViewBindings.findChildViewById(rootView, id);
      if (prMachineName == null) {
        break missingId;
      }

      id = R.id.pr_presentationNo;
      TextView prPresentationNo = ViewBindings.findChildViewById(rootView, id);
      if (prPresentationNo == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root element's own id cannot be found
      // that way; the root is cast and reused instead, and this step cannot fail for a missing
      // view.
      ConstraintLayout presentationListviewRow = (ConstraintLayout) rootView;

      return new TrapPresentationListviewRowBinding((ConstraintLayout) rootView, prMachineName,
          prPresentationNo, presentationListviewRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
