/*
 * Binds a list header for level setup: a ConstraintLayout root holding text views for the level
 * name, the level number and a machine slot count. inflate creates the views and hands the root to
 * bind. bind looks each text view up by id and returns a binding only if all three exist.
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

public final class LevelSetupHeaderListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtLevelName;

  @NonNull
  public final TextView txtLevelNumber;

  @NonNull
  public final TextView txtMachineSlotCount;

  private LevelSetupHeaderListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtLevelName, @NonNull TextView txtLevelNumber,
      @NonNull TextView txtMachineSlotCount) {
    this.rootView = rootView;
    this.txtLevelName = txtLevelName;
    this.txtLevelNumber = txtLevelNumber;
    this.txtMachineSlotCount = txtMachineSlotCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelSetupHeaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelSetupHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time means the returned view is the header root, which bind needs
    // to search its children.
    View root = inflater.inflate(R.layout.level_setup_header_listview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelSetupHeaderListviewBinding bind(@NonNull View rootView) {
    // The resource ids contain underscores, for example txt_LevelName, while the fields use camel
    // case, for example txtLevelName. Renaming an id in the layout therefore has to be matched
    // here. id always holds the id of the current lookup, so a break reports the first missing
    // view.
    int id;
    missingId: {
      id = R.id.txt_LevelName;
      TextView txtLevelName = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelName == null) {
        break missingId;
      }

      id = R.id.txt_LevelNumber;
      TextView txtLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelNumber == null) {
        break missingId;
      }

      id = R.id.txt_machineSlotCount;
      TextView txtMachineSlotCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineSlotCount == null) {
        break missingId;
      }

      // All three text views were found. The cast requires the header root to be a
      // ConstraintLayout.
      return new LevelSetupHeaderListviewBinding((ConstraintLayout) rootView, txtLevelName,
          txtLevelNumber, txtMachineSlotCount);
    }
    // The message uses the full resource name, for example com.telrilin.cqmini:id/txt_LevelNumber,
    // to show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
