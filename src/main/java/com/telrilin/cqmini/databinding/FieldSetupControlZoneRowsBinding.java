/*
 * Binds one control-zone row to its root ConstraintLayout and nine TextViews, with the root also
 * exposed as controlZoneListviewRow. New rows come from inflate, which builds the view tree and
 * passes it to bind. An existing view, such as one being reused by a list, can be given to bind
 * directly. bind finds each child in order and constructs the binding only when all are present;
 * otherwise it throws with the name of the first missing ID.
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

public final class FieldSetupControlZoneRowsBinding implements ViewBinding {
  /**
   * Same object as controlZoneListviewRow, but reached through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CsMode;

  @NonNull
  public final TextView CsPercentage;

  @NonNull
  public final TextView CsRollEnd;

  @NonNull
  public final TextView CsRollStart;

  @NonNull
  public final TextView CsRotateEnd;

  @NonNull
  public final TextView CsRotateStart;

  @NonNull
  public final TextView CsTiltEnd;

  @NonNull
  public final TextView CsTiltStart;

  @NonNull
  public final TextView CsZoneNo;

  /**
   * Holds the root view itself rather than a child, since bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout controlZoneListviewRow;

  /**
   * Called only by bind, once every argument has been found.
   */
  private FieldSetupControlZoneRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CsMode, @NonNull TextView CsPercentage, @NonNull TextView CsRollEnd,
      @NonNull TextView CsRollStart, @NonNull TextView CsRotateEnd, @NonNull TextView CsRotateStart,
      @NonNull TextView CsTiltEnd, @NonNull TextView CsTiltStart, @NonNull TextView CsZoneNo,
      @NonNull ConstraintLayout controlZoneListviewRow) {
    this.rootView = rootView;
    this.CsMode = CsMode;
    this.CsPercentage = CsPercentage;
    this.CsRollEnd = CsRollEnd;
    this.CsRollStart = CsRollStart;
    this.CsRotateEnd = CsRotateEnd;
    this.CsRotateStart = CsRotateStart;
    this.CsTiltEnd = CsTiltEnd;
    this.CsTiltStart = CsTiltStart;
    this.CsZoneNo = CsZoneNo;
    this.controlZoneListviewRow = controlZoneListviewRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupControlZoneRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent, so the root's XML layout parameters are dropped and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupControlZoneRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the flag. parent only supplies layout parameters, and
    // the addView below is the sole place the row joins a container.
    View root = inflater.inflate(R.layout.field_setup_control_zone_rows, parent, false);
    // parent has to be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupControlZoneRowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being sought, so a break leaves the failing ID in
    // id. For example, if Cs_Mode and Cs_Percentage are found but Cs_RollEnd is missing, the
    // search stops there and Cs_RollEnd is reported.
    missingId: {
      id = R.id.Cs_Mode;
      TextView CsMode = ViewBindings.findChildViewById(rootView, id);
      if (CsMode == null) {
        break missingId;
      }

      id = R.id.Cs_Percentage;
      TextView CsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (CsPercentage == null) {
        break missingId;
      }

      id = R.id.Cs_RollEnd;
      TextView CsRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (CsRollEnd == null) {
        break missingId;
      }

      id = R.id.Cs_RollStart;
      TextView CsRollStart = ViewBindings.findChildViewById(rootView, id);
      if (CsRollStart == null) {
        break missingId;
      }

      id = R.id.Cs_RotateEnd;
      TextView CsRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (CsRotateEnd == null) {
        break missingId;
      }

      id = R.id.Cs_RotateStart;
      TextView CsRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (CsRotateStart == null) {
        break missingId;
      }

      id = R.id.Cs_TiltEnd;
      TextView CsTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (CsTiltEnd == null) {
        break missingId;
      }

      id = R.id.Cs_TiltStart;
      TextView CsTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (CsTiltStart == null) {
        break missingId;
      }

      id = R.id.Cs_ZoneNo;
      TextView CsZoneNo = ViewBindings.findChildViewById(rootView, id);
      if (CsZoneNo == null) {
        break missingId;
      }

      // Taken as the root rather than searched for, because findChildViewById looks only at
      // descendants and would not return rootView itself.
      ConstraintLayout controlZoneListviewRow = (ConstraintLayout) rootView;

      // The second cast of the same root; both fields end up referencing one view.
      return new FieldSetupControlZoneRowsBinding((ConstraintLayout) rootView, CsMode, CsPercentage,
          CsRollEnd, CsRollStart, CsRotateEnd, CsRotateStart, CsTiltEnd, CsTiltStart, CsZoneNo,
          controlZoneListviewRow);
    }
    // Runs only after a failed lookup, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
