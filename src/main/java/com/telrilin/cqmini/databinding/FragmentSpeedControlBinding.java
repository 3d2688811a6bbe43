/*
 * Holds typed references to every view in the speed control layout. The layout has a root linear
 * layout, a container for the sliders, and three matching groups (roll, rotate, tilt). Each group
 * has a seek bar, an increments label, an editable speed field, a title and a title row. Callers
 * either use one of the inflate methods, which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required view in a fixed order and builds the object only
 * if all of them are found; otherwise it throws with the first missing ID.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentSpeedControlBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. It is the same view object as
   * fragmentSpeedControlContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allSlidersContainer;

  /**
   * Refers to the root itself, not a child. bind gets it by casting the root instead of searching
   * for an ID.
   */
  @NonNull
  public final LinearLayout fragmentSpeedControlContainer;

  /**
   * Roll group: this seek bar plus the increments label, speed field, title and title row that
   * follow. The rotate and tilt groups repeat the same five views in the same order.
   */
  @NonNull
  public final SeekBar rollSlider;

  @NonNull
  public final TextView rollSliderIncrements;

  @NonNull
  public final EditText rollSliderSpeed;

  @NonNull
  public final TextView rollSliderTitle;

  @NonNull
  public final LinearLayout rollSliderTitleContainer;

  @NonNull
  public final SeekBar rotateSlider;

  @NonNull
  public final TextView rotateSliderIncrements;

  @NonNull
  public final EditText rotateSliderSpeed;

  @NonNull
  public final TextView rotateSliderTitle;

  @NonNull
  public final LinearLayout rotateSliderTitleContainer;

  @NonNull
  public final SeekBar tiltSlider;

  @NonNull
  public final TextView tiltSliderIncrements;

  @NonNull
  public final EditText tiltSliderSpeed;

  @NonNull
  public final TextView tiltSliderTitle;

  @NonNull
  public final LinearLayout tiltSliderTitleContainer;

  /**
   * Private, so instances come only from bind, which checks every view before calling this. Each
   * argument goes into the field of the same name.
   */
  private FragmentSpeedControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSlidersContainer,
      @NonNull LinearLayout fragmentSpeedControlContainer, @NonNull SeekBar rollSlider,
      @NonNull TextView rollSliderIncrements, @NonNull EditText rollSliderSpeed,
      @NonNull TextView rollSliderTitle, @NonNull LinearLayout rollSliderTitleContainer,
      @NonNull SeekBar rotateSlider, @NonNull TextView rotateSliderIncrements,
      @NonNull EditText rotateSliderSpeed, @NonNull TextView rotateSliderTitle,
      @NonNull LinearLayout rotateSliderTitleContainer, @NonNull SeekBar tiltSlider,
      @NonNull TextView tiltSliderIncrements, @NonNull EditText tiltSliderSpeed,
      @NonNull TextView tiltSliderTitle, @NonNull LinearLayout tiltSliderTitleContainer) {
    this.rootView = rootView;
    this.allSlidersContainer = allSlidersContainer;
    this.fragmentSpeedControlContainer = fragmentSpeedControlContainer;
    this.rollSlider = rollSlider;
    this.rollSliderIncrements = rollSliderIncrements;
    this.rollSliderSpeed = rollSliderSpeed;
    this.rollSliderTitle = rollSliderTitle;
    this.rollSliderTitleContainer = rollSliderTitleContainer;
    this.rotateSlider = rotateSlider;
    this.rotateSliderIncrements = rotateSliderIncrements;
    this.rotateSliderSpeed = rotateSliderSpeed;
    this.rotateSliderTitle = rotateSliderTitle;
    this.rotateSliderTitleContainer = rotateSliderTitleContainer;
    this.tiltSlider = tiltSlider;
    this.tiltSliderIncrements = tiltSliderIncrements;
    this.tiltSliderSpeed = tiltSliderSpeed;
    this.tiltSliderTitle = tiltSliderTitle;
    this.tiltSliderTitleContainer = tiltSliderTitleContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until the caller places the view somewhere.
   */
  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Attach
    // is always false here, so any attaching is done by the next step and bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_speed_control, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedControlBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup. When a lookup fails and breaks out of the block, id
    // still holds the ID of the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. Only a run where
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.allSlidersContainer;
      LinearLayout allSlidersContainer = ViewBindings.findChildViewById(rootView, id);
      if (allSlidersContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no ID search. If the root is not a LinearLayout, this
      // throws ClassCastException instead of the missing-ID exception.
      LinearLayout fragmentSpeedControlContainer = (LinearLayout) rootView;

      // Lookups run in field order, so if several views are missing only the first one reached is
      // reported. For example, with rollSlider and tiltSlider both absent, the message names
      // rollSlider.
      id = R.id.rollSlider;
      SeekBar rollSlider = ViewBindings.findChildViewById(rootView, id);
      if (rollSlider == null) {
        break missingId;
      }

      id = R.id.rollSliderIncrements;
      TextView rollSliderIncrements = ViewBindings.findChildViewById(rootView, id);
      if (rollSliderIncrements == null) {
        break missingId;
      }

      id = R.id.rollSliderSpeed;
      EditText rollSliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rollSliderSpeed == null) {
        break missingId;
      }

      id = R.id.rollSliderTitle;
      TextView rollSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rollSliderTitle == null) {
        break missingId;
      }

      id = R.id.rollSliderTitleContainer;
      LinearLayout rollSliderTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollSliderTitleContainer == null) {
        break missingId;
      }

      id = R.id.rotateSlider;
      SeekBar rotateSlider = ViewBindings.findChildViewById(rootView, id);
      if (rotateSlider == null) {
        break missingId;
      }

      id = R.id.rotateSliderIncrements;
      TextView rotateSliderIncrements = ViewBindings.findChildViewById(rootView, id);
      if (rotateSliderIncrements == null) {
        break missingId;
      }

      id = R.id.rotateSliderSpeed;
      EditText rotateSliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rotateSliderSpeed == null) {
        break missingId;
      }

      id = R.id.rotateSliderTitle;
      TextView rotateSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rotateSliderTitle == null) {
        break missingId;
      }

      id = R.id.rotateSliderTitleContainer;
      LinearLayout rotateSliderTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotateSliderTitleContainer == null) {
        break missingId;
      }

      id = R.id.tiltSlider;
      SeekBar tiltSlider = ViewBindings.findChildViewById(rootView, id);
      if (tiltSlider == null) {
        break missingId;
      }

      id = R.id.tiltSliderIncrements;
      TextView tiltSliderIncrements = ViewBindings.findChildViewById(rootView, id);
      if (tiltSliderIncrements == null) {
        break missingId;
      }

      id = R.id.tiltSliderSpeed;
      EditText tiltSliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tiltSliderSpeed == null) {
        break missingId;
      }

      id = R.id.tiltSliderTitle;
      TextView tiltSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiltSliderTitle == null) {
        break missingId;
      }

      id = R.id.tiltSliderTitleContainer;
      LinearLayout tiltSliderTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tiltSliderTitleContainer == null) {
        break missingId;
      }

      return new FragmentSpeedControlBinding((LinearLayout) rootView, allSlidersContainer,
          fragmentSpeedControlContainer, rollSlider, rollSliderIncrements, rollSliderSpeed,
          rollSliderTitle, rollSliderTitleContainer, rotateSlider, rotateSliderIncrements,
          rotateSliderSpeed, rotateSliderTitle, rotateSliderTitleContainer, tiltSlider,
          tiltSliderIncrements, tiltSliderSpeed, tiltSliderTitle, tiltSliderTitleContainer);
    }
    // Turns the numeric ID left in id into its full resource name for the message, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whichever it is, surfaces as this same NullPointerException; only the ID
    // in the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
