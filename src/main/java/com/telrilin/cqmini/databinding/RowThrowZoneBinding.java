/*
 * Binds the row_throw_zone layout's root and nine of its child views into final fields. Either
 * inflate method inflates the layout without attaching it and then calls bind, attaching it
 * afterwards only if asked. bind checks each id in turn and throws a NullPointerException naming
 * the first one it cannot find. Only a fully populated binding reaches the private constructor.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class RowThrowZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSetAngles;

  @NonNull
  public final AppCompatEditText etThrowZoneName;

  @NonNull
  public final Guideline glColFour;

  @NonNull
  public final Guideline glColOne;

  @NonNull
  public final Guideline glColThree;

  @NonNull
  public final Guideline glColTwo;

  @NonNull
  public final AppCompatImageButton ibDelete;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Although the name starts with tv, this field is an AppCompatEditText, and bind casts the found
   * view to that class.
   */
  @NonNull
  public final AppCompatEditText tvThrowZonePercentage;

  /**
   * Stores the references unchecked; bind is the only caller and has rejected nulls already.
   */
  private RowThrowZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSetAngles, @NonNull AppCompatEditText etThrowZoneName,
      @NonNull Guideline glColFour, @NonNull Guideline glColOne, @NonNull Guideline glColThree,
      @NonNull Guideline glColTwo, @NonNull AppCompatImageButton ibDelete,
      @NonNull SeekBar seekBar, @NonNull AppCompatEditText tvThrowZonePercentage) {
    this.rootView = rootView;
    this.btSetAngles = btSetAngles;
    this.etThrowZoneName = etThrowZoneName;
    this.glColFour = glColFour;
    this.glColOne = glColOne;
    this.glColThree = glColThree;
    this.glColTwo = glColTwo;
    this.ibDelete = ibDelete;
    this.seekBar = seekBar;
    this.tvThrowZonePercentage = tvThrowZonePercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowThrowZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowThrowZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is always false here, so the returned
    // view is the row root, not the parent.
    View root = inflater.inflate(R.layout.row_throw_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nine lookups beneath rootView, in the order the fields are declared, and exits the
   * labelled block at the first null. rootView itself is never matched, because only its
   * descendants are searched. It must be a ConstraintLayout, otherwise the constructor call's cast
   * throws ClassCastException.
   */
  @NonNull
  public static RowThrowZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btSetAngles;
      AppCompatButton btSetAngles = ViewBindings.findChildViewById(rootView, id);
      if (btSetAngles == null) {
        break missingId;
      }

      id = R.id.etThrowZoneName;
      AppCompatEditText etThrowZoneName = ViewBindings.findChildViewById(rootView, id);
      if (etThrowZoneName == null) {
        break missingId;
      }

      id = R.id.glColFour;
      Guideline glColFour = ViewBindings.findChildViewById(rootView, id);
      if (glColFour == null) {
        break missingId;
      }

      id = R.id.glColOne;
      Guideline glColOne = ViewBindings.findChildViewById(rootView, id);
      if (glColOne == null) {
        break missingId;
      }

      id = R.id.glColThree;
      Guideline glColThree = ViewBindings.findChildViewById(rootView, id);
      if (glColThree == null) {
        break missingId;
      }

      id = R.id.glColTwo;
      Guideline glColTwo = ViewBindings.findChildViewById(rootView, id);
      if (glColTwo == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      AppCompatImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvThrowZonePercentage;
      // If the view with this id were a plain EditText rather than an AppCompatEditText, the
      // assignment would throw ClassCastException, not break.
      AppCompatEditText tvThrowZonePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowZonePercentage == null) {
        break missingId;
      }

      // Reached only after all nine views were found.
      return new RowThrowZoneBinding((ConstraintLayout) rootView, btSetAngles, etThrowZoneName,
          glColFour, glColOne, glColThree, glColTwo, ibDelete, seekBar, tvThrowZonePercentage);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
