/*
 * Binds the item_machine_order layout to its root ConstraintLayout and two text views, one for a
 * machine name and one for a clay count. Either inflate method builds the tree and passes it to
 * bind, which takes the root by cast and looks up the two text views below it. If either text view
 * is missing, bind throws an exception naming that id.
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

public final class ItemMachineOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout machineItemRoot;

  @NonNull
  public final TextView tvMachineClayCount;

  @NonNull
  public final TextView tvMachineName;

  private ItemMachineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout machineItemRoot, @NonNull TextView tvMachineClayCount,
      @NonNull TextView tvMachineName) {
    this.rootView = rootView;
    this.machineItemRoot = machineItemRoot;
    this.tvMachineClayCount = tvMachineClayCount;
    this.tvMachineName = tvMachineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root rather than the parent; addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_machine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // machineItemRoot is the root itself, taken by cast rather than by lookup because
      // findChildViewById searches only below the root; it and getRoot() therefore return the same
      // object.
      ConstraintLayout machineItemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_machine_clay_count;
      TextView tvMachineClayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineClayCount == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      return new ItemMachineOrderBinding((ConstraintLayout) rootView, machineItemRoot,
          tvMachineClayCount, tvMachineName);
    }
    // Example: if tv_machine_clay_count is found but tv_machine_name is not, id holds
    // R.id.tv_machine_name and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
