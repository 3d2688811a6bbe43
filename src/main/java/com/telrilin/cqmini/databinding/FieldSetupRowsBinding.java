/*
 * Holds typed references to the views of one field_setup_rows item: a tick image, two text views
 * and the root row. inflate creates the layout and delegates to bind. bind requires each id to be
 * present and otherwise throws with the missing view's name. Fields are final and set once in the
 * private constructor.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FieldSetupRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fieldSetupActivetick;

  /**
   * Alias of rootView. bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout fieldSetupListviewRow;

  @NonNull
  public final TextView fieldSetupName;

  @NonNull
  public final TextView machineSlotCount;

  private FieldSetupRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fieldSetupActivetick, @NonNull ConstraintLayout fieldSetupListviewRow,
      @NonNull TextView fieldSetupName, @NonNull TextView machineSlotCount) {
    this.rootView = rootView;
    this.fieldSetupActivetick = fieldSetupActivetick;
    this.fieldSetupListviewRow = fieldSetupListviewRow;
    this.fieldSetupName = fieldSetupName;
    this.machineSlotCount = machineSlotCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only if asked. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.field_setup_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupRowsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for. With fieldSetupActivetick present and fieldSetupName absent, the error names
    // fieldSetupName, and machineSlotCount is not checked.
    missingId: {
      id = R.id.fieldSetupActivetick;
      ImageView fieldSetupActivetick = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupActivetick == null) {
        break missingId;
      }

      // No id is assigned here, so a failure after this point still reports the id of the next
      // lookup.
      ConstraintLayout fieldSetupListviewRow = (ConstraintLayout) rootView;

      id = R.id.fieldSetupName;
      TextView fieldSetupName = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupName == null) {
        break missingId;
      }

      id = R.id.machineSlotCount;
      TextView machineSlotCount = ViewBindings.findChildViewById(rootView, id);
      if (machineSlotCount == null) {
        break missingId;
      }

      return new FieldSetupRowsBinding((ConstraintLayout) rootView, fieldSetupActivetick,
          fieldSetupListviewRow, fieldSetupName, machineSlotCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
