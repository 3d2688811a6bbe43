/*
 * Binds the field_setup_rows_level item, whose root row holds name, level number and slot count
 * text views. bind starts with the root alias and then requires three children by id. The inflate
 * methods only create the view tree and delegate to bind.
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

public final class FieldSetupRowsLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, taken by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout fieldSetupListviewRowLevel;

  @NonNull
  public final TextView fieldSetupName;

  @NonNull
  public final TextView levelNumber;

  @NonNull
  public final TextView machineSlotCount;

  private FieldSetupRowsLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fieldSetupListviewRowLevel, @NonNull TextView fieldSetupName,
      @NonNull TextView levelNumber, @NonNull TextView machineSlotCount) {
    this.rootView = rootView;
    this.fieldSetupListviewRowLevel = fieldSetupListviewRowLevel;
    this.fieldSetupName = fieldSetupName;
    this.levelNumber = levelNumber;
    this.machineSlotCount = machineSlotCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupRowsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupRowsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value adds the new root to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.field_setup_rows_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupRowsLevelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is read. id is still unassigned at this point, but every
      // break below follows an assignment.
      ConstraintLayout fieldSetupListviewRowLevel = (ConstraintLayout) rootView;

      id = R.id.fieldSetupName;
      TextView fieldSetupName = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupName == null) {
        break missingId;
      }

      id = R.id.levelNumber;
      TextView levelNumber = ViewBindings.findChildViewById(rootView, id);
      if (levelNumber == null) {
        break missingId;
      }

      id = R.id.machineSlotCount;
      TextView machineSlotCount = ViewBindings.findChildViewById(rootView, id);
      if (machineSlotCount == null) {
        break missingId;
      }

      return new FieldSetupRowsLevelBinding((ConstraintLayout) rootView,
          fieldSetupListviewRowLevel, fieldSetupName, levelNumber, machineSlotCount);
    }
    // Reached only through a break, where id names the first absent view. For example, it is
    // R.id.levelNumber when fieldSetupName exists but levelNumber does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
