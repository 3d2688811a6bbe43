/*
 * Binds the views of the field_setup_details_rows layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate method builds the view tree and passes its root to
 * bind, which looks up each required child by id and hands them all to the private constructor. An
 * instance holds only final references set at creation, so it is a fixed handle onto one inflated
 * row. A missing child ends bind with a NullPointerException instead of producing a partly filled
 * binding.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FieldSetupDetailsRowsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot. bind casts it to ConstraintLayout, so
   * a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final Spinner fsMachineName;

  @NonNull
  public final TextView fsMachineSlotNo;

  @NonNull
  public final EditText fsTimePercentageHoldingCount;

  @NonNull
  public final Button fsView;

  /**
   * Same object as rootView. bind takes it by casting the root, with no id lookup and no null
   * check.
   */
  @NonNull
  public final ConstraintLayout fsmachinesListviewRow;

  @NonNull
  public final EditText fsxPOS;

  @NonNull
  public final EditText fsyPOS;

  @NonNull
  public final EditText fszPOS;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its lookup
   * first.
   */
  private FieldSetupDetailsRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDelete, @NonNull Spinner fsMachineName,
      @NonNull TextView fsMachineSlotNo, @NonNull EditText fsTimePercentageHoldingCount,
      @NonNull Button fsView, @NonNull ConstraintLayout fsmachinesListviewRow,
      @NonNull EditText fsxPOS, @NonNull EditText fsyPOS, @NonNull EditText fszPOS,
      @NonNull LinearLayout llActions) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.fsMachineName = fsMachineName;
    this.fsMachineSlotNo = fsMachineSlotNo;
    this.fsTimePercentageHoldingCount = fsTimePercentageHoldingCount;
    this.fsView = fsView;
    this.fsmachinesListviewRow = fsmachinesListviewRow;
    this.fsxPOS = fsxPOS;
    this.fsyPOS = fsyPOS;
    this.fszPOS = fszPOS;
    this.llActions = llActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupDetailsRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupDetailsRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // below with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.field_setup_details_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupDetailsRowsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. Example: if
    // actionDelete is found but fsMachineName is not, the block exits with id equal to
    // R.id.fsMachineName, and the views after it are never searched.
    missingId: {
      id = R.id.actionDelete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.fsMachineName;
      Spinner fsMachineName = ViewBindings.findChildViewById(rootView, id);
      if (fsMachineName == null) {
        break missingId;
      }

      id = R.id.fsMachineSlotNo;
      TextView fsMachineSlotNo = ViewBindings.findChildViewById(rootView, id);
      if (fsMachineSlotNo == null) {
        break missingId;
      }

      id = R.id.fsTimePercentageHoldingCount;
      EditText fsTimePercentageHoldingCount = ViewBindings.findChildViewById(rootView, id);
      if (fsTimePercentageHoldingCount == null) {
        break missingId;
      }

      id = R.id.fsView;
      Button fsView = ViewBindings.findChildViewById(rootView, id);
      if (fsView == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than looked up, and id is left
      // unchanged.
      ConstraintLayout fsmachinesListviewRow = (ConstraintLayout) rootView;

      id = R.id.fsxPOS;
      EditText fsxPOS = ViewBindings.findChildViewById(rootView, id);
      if (fsxPOS == null) {
        break missingId;
      }

      id = R.id.fsyPOS;
      EditText fsyPOS = ViewBindings.findChildViewById(rootView, id);
      if (fsyPOS == null) {
        break missingId;
      }

      id = R.id.fszPOS;
      EditText fszPOS = ViewBindings.findChildViewById(rootView, id);
      if (fszPOS == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      return new FieldSetupDetailsRowsBinding((ConstraintLayout) rootView, actionDelete,
          fsMachineName, fsMachineSlotNo, fsTimePercentageHoldingCount, fsView,
          fsmachinesListviewRow, fsxPOS, fsyPOS, fszPOS, llActions);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
