/*
 * Gives typed access to the field-setup details header: its root ConstraintLayout and seven
 * TextViews. Both inflate overloads turn the header layout resource into views and hand the root
 * to bind, which verifies every required child before building the binding. If any child is
 * absent, bind throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding. Every field is final, so a binding reflects exactly the views found at bind
 * time.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FieldSetupDetailsHeaderListviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lvfsAction;

  @NonNull
  public final TextView lvfsMachineName;

  @NonNull
  public final TextView lvfsMachineSlotNo;

  @NonNull
  public final TextView lvfsTimePercentageHoldingCount;

  @NonNull
  public final TextView lvfsXPOS;

  @NonNull
  public final TextView lvfsYPOS;

  @NonNull
  public final TextView lvfsZPOS;

  /**
   * Private, so bind is the only way to get an instance and every field is guaranteed non-null.
   */
  private FieldSetupDetailsHeaderListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lvfsAction, @NonNull TextView lvfsMachineName,
      @NonNull TextView lvfsMachineSlotNo, @NonNull TextView lvfsTimePercentageHoldingCount,
      @NonNull TextView lvfsXPOS, @NonNull TextView lvfsYPOS, @NonNull TextView lvfsZPOS) {
    this.rootView = rootView;
    this.lvfsAction = lvfsAction;
    this.lvfsMachineName = lvfsMachineName;
    this.lvfsMachineSlotNo = lvfsMachineSlotNo;
    this.lvfsTimePercentageHoldingCount = lvfsTimePercentageHoldingCount;
    this.lvfsXPOS = lvfsXPOS;
    this.lvfsYPOS = lvfsYPOS;
    this.lvfsZPOS = lvfsZPOS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupDetailsHeaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the header comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupDetailsHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout parameters. Attachment is left to the
    // explicit addView below so it happens at most once.
    View root = inflater.inflate(R.layout.field_setup_details_header_listview, parent, false);
    // A true flag with a null parent is not supported, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupDetailsHeaderListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID under search, so leaving the block by break carries the failing ID to the
    // error. For example, if lvfs_Action, lvfs_MachineName and lvfs_MachineSlotNo resolve but
    // lvfs_timePercentageHoldingCount does not, the three position lookups are skipped and that ID
    // is named.
    missingId: {
      id = R.id.lvfs_Action;
      TextView lvfsAction = ViewBindings.findChildViewById(rootView, id);
      if (lvfsAction == null) {
        break missingId;
      }

      id = R.id.lvfs_MachineName;
      TextView lvfsMachineName = ViewBindings.findChildViewById(rootView, id);
      if (lvfsMachineName == null) {
        break missingId;
      }

      id = R.id.lvfs_MachineSlotNo;
      TextView lvfsMachineSlotNo = ViewBindings.findChildViewById(rootView, id);
      if (lvfsMachineSlotNo == null) {
        break missingId;
      }

      id = R.id.lvfs_timePercentageHoldingCount;
      TextView lvfsTimePercentageHoldingCount = ViewBindings.findChildViewById(rootView, id);
      if (lvfsTimePercentageHoldingCount == null) {
        break missingId;
      }

      id = R.id.lvfs_xPOS;
      TextView lvfsXPOS = ViewBindings.findChildViewById(rootView, id);
      if (lvfsXPOS == null) {
        break missingId;
      }

      id = R.id.lvfs_yPOS;
      TextView lvfsYPOS = ViewBindings.findChildViewById(rootView, id);
      if (lvfsYPOS == null) {
        break missingId;
      }

      id = R.id.lvfs_zPOS;
      TextView lvfsZPOS = ViewBindings.findChildViewById(rootView, id);
      if (lvfsZPOS == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FieldSetupDetailsHeaderListviewBinding((ConstraintLayout) rootView, lvfsAction,
          lvfsMachineName, lvfsMachineSlotNo, lvfsTimePercentageHoldingCount, lvfsXPOS, lvfsYPOS,
          lvfsZPOS);
    }
    // Resolves the missing numeric ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
