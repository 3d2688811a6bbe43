/*
 * Gives typed, final references to the views of the fragment_throw_zone_tilt_config_tab layout.
 * The inflate overloads create the view tree and pass the root to bind. bind resolves each
 * required child by id in a set order, then builds the instance through the private constructor.
 * The fields are written once there and not changed afterwards. If the layout lacks any required
 * id, bind throws rather than yield a partial binding.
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
import com.telrilin.cqmini.view.trowzone.TiltView;

public final class FragmentThrowZoneTiltConfigTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * This is not found by id. bind assigns the root cast to ConstraintLayout, making it the same
   * instance that getRoot() returns.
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
  public final TiltView tiltView;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final TextView tvRangeTitle;

  @NonNull
  public final TextView tvTargetMaxShow;

  @NonNull
  public final TextView tvTargetMinShow;

  /**
   * Invoked only by bind, once every lookup has found its view, so no argument is null. The
   * references are stored unchanged.
   */
  private FragmentThrowZoneTiltConfigTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etRangeEnd, @NonNull TextInputLayout etRangeEndLayout,
      @NonNull TextInputEditText etRangeStart, @NonNull TextInputLayout etRangeStartLayout,
      @NonNull ImageView imgTargetRangeInfo, @NonNull LinearLayoutCompat llRange,
      @NonNull LinearLayoutCompat llRangeEditors, @NonNull TiltView tiltView,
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
    this.tiltView = tiltView;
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
   * With a null parent, the inflater makes no layout params for the root, so the layout_
   * attributes on the root tag are not applied until the view is placed in a parent.
   */
  @NonNull
  public static FragmentThrowZoneTiltConfigTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to derive the root's layout params. The inflater does not
   * attach, because attaching would make it return the parent rather than the root that bind
   * needs. When attachToParent is true, parent has to be non-null because addView is called on it
   * directly. Attachment happens before bind runs.
   */
  @NonNull
  public static FragmentThrowZoneTiltConfigTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_throw_zone_tilt_config_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be this layout's root. If it is not a ConstraintLayout, the container cast
   * throws ClassCastException after the guideline lookup succeeds.
   */
  @NonNull
  public static FragmentThrowZoneTiltConfigTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before every lookup, so when a break leaves this block id is the earliest
    // missing view. For example, if llRange and tiltView are both absent, llRange is reported.
    missingId: {
      id = R.id.centerGuideline;
      // findChildViewById looks through the views under rootView, not rootView itself, and returns
      // null when no match exists.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etRangeEnd;
      // The generic result is cast to the type of the receiving variable. A view with this id but
      // a different class throws ClassCastException here instead of breaking out.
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

      id = R.id.tiltView;
      TiltView tiltView = ViewBindings.findChildViewById(rootView, id);
      if (tiltView == null) {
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

      // Reached only if all thirteen lookups found their views. The root is cast again for the
      // rootView argument.
      return new FragmentThrowZoneTiltConfigTabBinding((ConstraintLayout) rootView, centerGuideline,
          container, etRangeEnd, etRangeEndLayout, etRangeStart, etRangeStartLayout,
          imgTargetRangeInfo, llRange, llRangeEditors, tiltView, tvConfigTitle, tvRangeTitle,
          tvTargetMaxShow, tvTargetMinShow);
    }
    // Only a break leads here, so id is the lookup that failed. getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers never get a binding whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
