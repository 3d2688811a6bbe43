/*
 * Gives typed, final references to the views of the fragment_throw_zone_roll_config_tab layout.
 * Each inflate overload builds the view tree and hands the root to bind. bind finds every required
 * child by id in a fixed sequence and only then calls the private constructor. The fields are
 * assigned once there and stay unchanged. A layout missing any required id makes bind throw rather
 * than return an incomplete binding.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.trowzone.RollView;

public final class FragmentThrowZoneRollConfigTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * bind does not find this by id. It is the root itself cast to ConstraintLayout, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etRangeEnd;

  @NonNull
  public final TextInputLayout etRangeEndLayout;

  @NonNull
  public final TextInputEditText etRangeStart;

  @NonNull
  public final TextInputLayout etRangeStartLayout;

  @NonNull
  public final ImageView imgTargetRangeInfo;

  @NonNull
  public final LinearLayoutCompat llRange;

  @NonNull
  public final LinearLayoutCompat llRangeEditors;

  @NonNull
  public final RollView rollView;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final TextView tvTargetMaxShow;

  @NonNull
  public final TextView tvTargetMinShow;

  /**
   * Called only from bind, after every lookup has returned a view, so each argument is non-null.
   * The references are kept exactly as passed.
   */
  private FragmentThrowZoneRollConfigTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etRangeEnd, @NonNull TextInputLayout etRangeEndLayout,
      @NonNull TextInputEditText etRangeStart, @NonNull TextInputLayout etRangeStartLayout,
      @NonNull ImageView imgTargetRangeInfo, @NonNull LinearLayoutCompat llRange,
      @NonNull LinearLayoutCompat llRangeEditors, @NonNull RollView rollView,
      @NonNull TextView tvConfigTitle, @NonNull TextView tvRangeTitle,
      @NonNull TextView tvTargetMaxShow, @NonNull TextView tvTargetMinShow) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.container = container;
    this.etRangeEnd = etRangeEnd;
    this.etRangeEndLayout = etRangeEndLayout;
    this.etRangeStart = etRangeStart;
    this.etRangeStartLayout = etRangeStartLayout;
    this.imgTargetRangeInfo = imgTargetRangeInfo;
    this.llRange = llRange;
    this.llRangeEditors = llRangeEditors;
    this.rollView = rollView;
    this.tvConfigTitle = tvConfigTitle;
    this.tvRangeTitle = tvRangeTitle;
    this.tvTargetMaxShow = tvTargetMaxShow;
    this.tvTargetMinShow = tvTargetMinShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater generates no layout params for the root, so the root
   * tag's layout_ attributes are ignored until the view is added to a parent.
   */
  @NonNull
  public static FragmentThrowZoneRollConfigTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies the root's layout params. Attachment is turned off in the
   * inflater, which would otherwise return the parent instead of the root that bind expects. When
   * attachToParent is true, parent must not be null because addView is called on it directly. The
   * view is added to the parent before bind runs.
   */
  @NonNull
  public static FragmentThrowZoneRollConfigTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_throw_zone_roll_config_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. If it is not a ConstraintLayout, the container cast
   * throws ClassCastException once the guideline has been found.
   */
  @NonNull
  public static FragmentThrowZoneRollConfigTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so after a break id is the first missing view in this
    // sequence. For example, if rollView and tvRangeTitle are both absent, rollView is the one
    // reported.
    missingId: {
      id = R.id.centerGuideline;
      // findChildViewById searches beneath rootView, excluding rootView itself, and gives null
      // when no view matches.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etRangeEnd;
      // The generic return type is inferred from the variable. A view with this id but of another
      // class throws ClassCastException at the assignment instead of breaking out.
      TextInputEditText etRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (etRangeEnd == null) {
        break missingId;
      }

      id = R.id.etRangeEndLayout;
      TextInputLayout etRangeEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (etRangeEndLayout == null) {
        break missingId;
      }

      id = R.id.etRangeStart;
      TextInputEditText etRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (etRangeStart == null) {
        break missingId;
      }

      id = R.id.etRangeStartLayout;
      TextInputLayout etRangeStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (etRangeStartLayout == null) {
        break missingId;
      }

      id = R.id.imgTargetRangeInfo;
      ImageView imgTargetRangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetRangeInfo == null) {
        break missingId;
      }

      id = R.id.llRange;
      LinearLayoutCompat llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.llRangeEditors;
      LinearLayoutCompat llRangeEditors = ViewBindings.findChildViewById(rootView, id);
      if (llRangeEditors == null) {
        break missingId;
      }

      id = R.id.rollView;
      RollView rollView = ViewBindings.findChildViewById(rootView, id);
      if (rollView == null) {
        break missingId;
      }

      id = R.id.tvConfigTitle;
      TextView tvConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTitle == null) {
        break missingId;
      }

      id = R.id.tvRangeTitle;
      TextView tvRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvTargetMaxShow;
      TextView tvTargetMaxShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMaxShow == null) {
        break missingId;
      }

      id = R.id.tvTargetMinShow;
      TextView tvTargetMinShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMinShow == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups have succeeded. The root is cast a second time for the
      // rootView argument.
      return new FragmentThrowZoneRollConfigTabBinding((ConstraintLayout) rootView, centerGuideline,
          container, etRangeEnd, etRangeEndLayout, etRangeStart, etRangeStartLayout,
          imgTargetRangeInfo, llRange, llRangeEditors, rollView, tvConfigTitle, tvRangeTitle,
          tvTargetMaxShow, tvTargetMinShow);
    }
    // Reachable only by a break, so id identifies the failed lookup. getResourceName expands it to
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
