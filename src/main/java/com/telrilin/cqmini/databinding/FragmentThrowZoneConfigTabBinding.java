/*
 * Gives typed, final references to the views of the fragment_throw_zone_config_tab layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order, then calls the private constructor with every reference. The
 * fields are set once in that constructor and never change. If any required id is absent, bind
 * throws instead of returning a partial binding.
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
import com.telrilin.cqmini.view.trowzone.RotateRangeProgressView;

public final class FragmentThrowZoneConfigTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * bind does not look this up by id. It is the root view cast to ConstraintLayout, so it is the
   * same instance that getRoot() returns.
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
  public final RotateRangeProgressView rotateView;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final TextView tvTargetMaxShow;

  @NonNull
  public final TextView tvTargetMinShow;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * references are stored as given, with no checks.
   */
  private FragmentThrowZoneConfigTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etRangeEnd, @NonNull TextInputLayout etRangeEndLayout,
      @NonNull TextInputEditText etRangeStart, @NonNull TextInputLayout etRangeStartLayout,
      @NonNull ImageView imgTargetRangeInfo, @NonNull LinearLayoutCompat llRange,
      @NonNull LinearLayoutCompat llRangeEditors, @NonNull RotateRangeProgressView rotateView,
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
    this.rotateView = rotateView;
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
   * With no parent, the inflater creates no layout params for the root, so layout_ attributes on
   * the root tag have no effect until the view is added somewhere.
   */
  @NonNull
  public static FragmentThrowZoneConfigTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's layout params. The inflater is told
   * not to attach, because with attachment it returns the parent rather than the root, and bind
   * needs the root. When attachToParent is true, parent must be non-null because addView is called
   * on it directly. The view is attached before bind runs.
   */
  @NonNull
  public static FragmentThrowZoneConfigTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_throw_zone_config_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's root. If it is not a ConstraintLayout, the container
   * cast throws ClassCastException once the guideline lookup succeeds.
   */
  @NonNull
  public static FragmentThrowZoneConfigTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so on exit it names the first missing view in this order. For
    // example, if etRangeEndLayout and tvConfigTitle are both absent, only etRangeEndLayout is
    // reported.
    missingId: {
      id = R.id.centerGuideline;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etRangeEnd;
      // The generic result takes the type of the variable it is assigned to. A view that has this
      // id but a different class throws ClassCastException here and does not break out.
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

      id = R.id.rotateView;
      RotateRangeProgressView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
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

      // Reached only when all thirteen lookups have found their views. The root is cast again for
      // the rootView parameter.
      return new FragmentThrowZoneConfigTabBinding((ConstraintLayout) rootView, centerGuideline,
          container, etRangeEnd, etRangeEndLayout, etRangeStart, etRangeStartLayout,
          imgTargetRangeInfo, llRange, llRangeEditors, rotateView, tvConfigTitle, tvRangeTitle,
          tvTargetMaxShow, tvTargetMinShow);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no caller ever gets a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
