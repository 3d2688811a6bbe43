/*
 * Binds the three text views of the field_setup_header_listview layout, so callers set them
 * through typed fields. inflate builds the layout and routes its root to bind. bind checks each
 * required id in turn and builds the binding only when all three are found.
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

public final class FieldSetupHeaderListviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind gets it by casting the view it is given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFieldSetupName;

  @NonNull
  public final TextView txtIsActive;

  @NonNull
  public final TextView txtMachineSlotCount;

  private FieldSetupHeaderListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFieldSetupName, @NonNull TextView txtIsActive,
      @NonNull TextView txtMachineSlotCount) {
    this.rootView = rootView;
    this.txtFieldSetupName = txtFieldSetupName;
    this.txtIsActive = txtIsActive;
    this.txtMachineSlotCount = txtMachineSlotCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupHeaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and attaching happens below, so bind sees the same root either
    // way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.field_setup_header_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupHeaderListviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declared order, and id keeps the last one tried. For example, a missing
    // txt_IsActive is reported by that name, and txt_machineSlotCount is never searched.
    missingId: {
      id = R.id.txt_FieldSetupName;
      TextView txtFieldSetupName = ViewBindings.findChildViewById(rootView, id);
      if (txtFieldSetupName == null) {
        break missingId;
      }

      id = R.id.txt_IsActive;
      TextView txtIsActive = ViewBindings.findChildViewById(rootView, id);
      if (txtIsActive == null) {
        break missingId;
      }

      id = R.id.txt_machineSlotCount;
      TextView txtMachineSlotCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineSlotCount == null) {
        break missingId;
      }

      return new FieldSetupHeaderListviewBinding((ConstraintLayout) rootView, txtFieldSetupName,
          txtIsActive, txtMachineSlotCount);
    }
    // Resolves the id to its resource name only on failure. The exception means no binding is
    // built for an incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
