/*
 * Wraps the control-zone header layout, giving direct access to its root ConstraintLayout and nine
 * TextViews. Callers either inflate a new header, optionally attaching it to a parent, or bind an
 * already inflated view; both paths end in bind. bind checks each expected child in a fixed order
 * and throws, naming the first one absent, before any binding exists. A binding is therefore
 * complete or never created.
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

public final class FieldSetupControlZoneHeaderListviewBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is whatever view was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lvCsMode;

  @NonNull
  public final TextView lvCsPercentage;

  @NonNull
  public final TextView lvCsRollEnd;

  @NonNull
  public final TextView lvCsRollStart;

  @NonNull
  public final TextView lvCsRotateEnd;

  @NonNull
  public final TextView lvCsRotateStart;

  @NonNull
  public final TextView lvCsTiltEnd;

  @NonNull
  public final TextView lvCsTiltStart;

  @NonNull
  public final TextView lvCsZoneNo;

  /**
   * Reachable only through bind, which has already confirmed every view non-null.
   */
  private FieldSetupControlZoneHeaderListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lvCsMode, @NonNull TextView lvCsPercentage, @NonNull TextView lvCsRollEnd,
      @NonNull TextView lvCsRollStart, @NonNull TextView lvCsRotateEnd,
      @NonNull TextView lvCsRotateStart, @NonNull TextView lvCsTiltEnd,
      @NonNull TextView lvCsTiltStart, @NonNull TextView lvCsZoneNo) {
    this.rootView = rootView;
    this.lvCsMode = lvCsMode;
    this.lvCsPercentage = lvCsPercentage;
    this.lvCsRollEnd = lvCsRollEnd;
    this.lvCsRollStart = lvCsRollStart;
    this.lvCsRotateEnd = lvCsRotateEnd;
    this.lvCsRotateStart = lvCsRotateStart;
    this.lvCsTiltEnd = lvCsTiltEnd;
    this.lvCsTiltStart = lvCsTiltStart;
    this.lvCsZoneNo = lvCsZoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSetupControlZoneHeaderListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and the root's XML layout parameters are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSetupControlZoneHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. The parent, when given, only shapes the root's layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.field_setup_control_zone_header_listview, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSetupControlZoneHeaderListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the ID that failed. For example, if lvCs_Mode through lvCs_RollStart resolve but
    // lvCs_RotateEnd does not, control leaves the block and the message names lvCs_RotateEnd.
    missingId: {
      id = R.id.lvCs_Mode;
      // findChildViewById searches below rootView and returns null when no descendant carries this
      // ID.
      TextView lvCsMode = ViewBindings.findChildViewById(rootView, id);
      if (lvCsMode == null) {
        break missingId;
      }

      id = R.id.lvCs_Percentage;
      TextView lvCsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (lvCsPercentage == null) {
        break missingId;
      }

      id = R.id.lvCs_RollEnd;
      TextView lvCsRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (lvCsRollEnd == null) {
        break missingId;
      }

      id = R.id.lvCs_RollStart;
      TextView lvCsRollStart = ViewBindings.findChildViewById(rootView, id);
      if (lvCsRollStart == null) {
        break missingId;
      }

      id = R.id.lvCs_RotateEnd;
      TextView lvCsRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (lvCsRotateEnd == null) {
        break missingId;
      }

      id = R.id.lvCs_RotateStart;
      TextView lvCsRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (lvCsRotateStart == null) {
        break missingId;
      }

      id = R.id.lvCs_TiltEnd;
      TextView lvCsTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (lvCsTiltEnd == null) {
        break missingId;
      }

      id = R.id.lvCs_TiltStart;
      TextView lvCsTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (lvCsTiltStart == null) {
        break missingId;
      }

      id = R.id.lvCs_ZoneNo;
      TextView lvCsZoneNo = ViewBindings.findChildViewById(rootView, id);
      if (lvCsZoneNo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; otherwise
      // ClassCastException is thrown after all nine lookups passed.
      return new FieldSetupControlZoneHeaderListviewBinding((ConstraintLayout) rootView, lvCsMode,
          lvCsPercentage, lvCsRollEnd, lvCsRollStart, lvCsRotateEnd, lvCsRotateStart, lvCsTiltEnd,
          lvCsTiltStart, lvCsZoneNo);
    }
    // Converts the failing numeric ID into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
