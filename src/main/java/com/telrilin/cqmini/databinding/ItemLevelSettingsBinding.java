/*
 * Binds every view of the item_level_settings layout to a typed, non-null field, so callers reach
 * each checkbox, edit field, seek bar, label and container without their own lookups. A caller
 * either inflates the layout through one of the two inflate methods or hands an already inflated
 * root to bind. Both paths end in bind, which looks up each required id below the root and passes
 * the results to the private constructor. If a lookup returns null, bind stops at that view and
 * throws an exception naming its id, so it never returns a partly filled binding. An instance
 * keeps only these references and no other state.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.AdjustEditText;

/**
 * Holds the view references of one inflated item_level_settings tree; the fields are public and
 * final, so callers read them directly but cannot point them at other views.
 */
public final class ItemLevelSettingsBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the item, kept private and exposed only through getRoot, so
   * the ViewBinding contract hands back the same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbEnableMachines;

  @NonNull
  public final ConstraintLayout clParamContainer;

  /**
   * The divider references are typed only as View, so the layout may use any widget class for
   * these ids without breaking bind.
   */
  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * etBirdsPetSet, etLongestDelay, etPercent and etShortestDelay use the app's AdjustEditText,
   * while the roll, rotate and tilt distance fields use TextInputEditText, so the two groups
   * expose different widget APIs to the code that reads them.
   */
  @NonNull
  public final AdjustEditText etBirdsPetSet;

  @NonNull
  public final AdjustEditText etLongestDelay;

  @NonNull
  public final AdjustEditText etPercent;

  /**
   * Roll, rotate and tilt each come as a start and end pair of TextInputEditText fields.
   */
  @NonNull
  public final TextInputEditText etRollDistanceEnd;

  @NonNull
  public final TextInputEditText etRollDistanceStart;

  @NonNull
  public final TextInputEditText etRotateDistanceEnd;

  @NonNull
  public final TextInputEditText etRotateDistanceStart;

  @NonNull
  public final AdjustEditText etShortestDelay;

  @NonNull
  public final TextInputEditText etTiltDistanceEnd;

  @NonNull
  public final TextInputEditText etTiltDistanceStart;

  @NonNull
  public final AppCompatImageButton ibCollapse;

  @NonNull
  public final ImageView imgDistanceInfo;

  @NonNull
  public final LinearLayout llDelayContainer;

  @NonNull
  public final LinearLayoutCompat llLevelSettingsHeader;

  @NonNull
  public final LinearLayout llMachinesContainer;

  @NonNull
  public final LinearLayout llMaxSimBirdsContainer;

  @NonNull
  public final LinearLayout llPercentContainer;

  @NonNull
  public final SeekBar sbPercentOfSimultaneousBird;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvLongestDelay;

  /**
   * tvMax, tvMin and tvSlotName are declared as AppCompatTextView while the other labels are plain
   * TextView; the declared type is what bind's lookup is assigned to, so a layout declaring a
   * widget that is not an AppCompatTextView for these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final TextView tvMaxSimBirds;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final TextView tvPercentOfBirds;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvShortestDelay;

  @NonNull
  public final TextView tvSimultaneousTargetHint;

  @NonNull
  public final AppCompatTextView tvSlotName;

  @NonNull
  public final TextView tvTilt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Adding or removing a view means changing the field list, this parameter list, these
   * assignments and the constructor call in bind together.
   */
  private ItemLevelSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbEnableMachines, @NonNull ConstraintLayout clParamContainer,
      @NonNull View dividerFive, @NonNull View dividerFour, @NonNull View dividerOne,
      @NonNull View dividerSix, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull AdjustEditText etBirdsPetSet, @NonNull AdjustEditText etLongestDelay,
      @NonNull AdjustEditText etPercent, @NonNull TextInputEditText etRollDistanceEnd,
      @NonNull TextInputEditText etRollDistanceStart, @NonNull TextInputEditText etRotateDistanceEnd,
      @NonNull TextInputEditText etRotateDistanceStart, @NonNull AdjustEditText etShortestDelay,
      @NonNull TextInputEditText etTiltDistanceEnd, @NonNull TextInputEditText etTiltDistanceStart,
      @NonNull AppCompatImageButton ibCollapse, @NonNull ImageView imgDistanceInfo,
      @NonNull LinearLayout llDelayContainer, @NonNull LinearLayoutCompat llLevelSettingsHeader,
      @NonNull LinearLayout llMachinesContainer, @NonNull LinearLayout llMaxSimBirdsContainer,
      @NonNull LinearLayout llPercentContainer, @NonNull SeekBar sbPercentOfSimultaneousBird,
      @NonNull TextView tvDelay, @NonNull TextView tvDistanceTitle, @NonNull TextView tvLongestDelay,
      @NonNull AppCompatTextView tvMax, @NonNull TextView tvMaxSimBirds,
      @NonNull AppCompatTextView tvMin, @NonNull TextView tvPercentOfBirds, @NonNull TextView tvRoll,
      @NonNull TextView tvRotate, @NonNull TextView tvShortestDelay,
      @NonNull TextView tvSimultaneousTargetHint, @NonNull AppCompatTextView tvSlotName,
      @NonNull TextView tvTilt) {
    this.rootView = rootView;
    this.cbEnableMachines = cbEnableMachines;
    this.clParamContainer = clParamContainer;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerSix = dividerSix;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.etBirdsPetSet = etBirdsPetSet;
    this.etLongestDelay = etLongestDelay;
    this.etPercent = etPercent;
    this.etRollDistanceEnd = etRollDistanceEnd;
    this.etRollDistanceStart = etRollDistanceStart;
    this.etRotateDistanceEnd = etRotateDistanceEnd;
    this.etRotateDistanceStart = etRotateDistanceStart;
    this.etShortestDelay = etShortestDelay;
    this.etTiltDistanceEnd = etTiltDistanceEnd;
    this.etTiltDistanceStart = etTiltDistanceStart;
    this.ibCollapse = ibCollapse;
    this.imgDistanceInfo = imgDistanceInfo;
    this.llDelayContainer = llDelayContainer;
    this.llLevelSettingsHeader = llLevelSettingsHeader;
    this.llMachinesContainer = llMachinesContainer;
    this.llMaxSimBirdsContainer = llMaxSimBirdsContainer;
    this.llPercentContainer = llPercentContainer;
    this.sbPercentOfSimultaneousBird = sbPercentOfSimultaneousBird;
    this.tvDelay = tvDelay;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvLongestDelay = tvLongestDelay;
    this.tvMax = tvMax;
    this.tvMaxSimBirds = tvMaxSimBirds;
    this.tvMin = tvMin;
    this.tvPercentOfBirds = tvPercentOfBirds;
    this.tvRoll = tvRoll;
    this.tvRotate = tvRotate;
    this.tvShortestDelay = tvShortestDelay;
    this.tvSimultaneousTargetHint = tvSimultaneousTargetHint;
    this.tvSlotName = tvSlotName;
    this.tvTilt = tvTilt;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view inflate created or the one
   * the caller passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemLevelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView on it.
   */
  @NonNull
  public static ItemLevelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the item root itself rather
    // than the parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_level_settings, parent, false);
    // Attaching after inflation keeps root pointing at the item view, which is the view bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required view by id in the order the fields are listed and stops at the
   * first one not found. rootView must be the item's ConstraintLayout, because the constructor
   * call casts it and throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemLevelSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded. Example: if
    // cbEnableMachines and clParamContainer are found but dividerFive is absent, id holds
    // R.id.dividerFive when the break runs, and no later lookups happen.
    missingId: {
      id = R.id.cbEnableMachines;
      // findChildViewById searches the descendants of rootView. A view found with an incompatible
      // class fails at this assignment with ClassCastException instead of yielding null.
      AppCompatCheckBox cbEnableMachines = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableMachines == null) {
        break missingId;
      }

      id = R.id.clParamContainer;
      ConstraintLayout clParamContainer = ViewBindings.findChildViewById(rootView, id);
      if (clParamContainer == null) {
        break missingId;
      }

      id = R.id.dividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSet;
      AdjustEditText etBirdsPetSet = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSet == null) {
        break missingId;
      }

      id = R.id.etLongestDelay;
      AdjustEditText etLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (etLongestDelay == null) {
        break missingId;
      }

      id = R.id.etPercent;
      AdjustEditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.etRollDistanceEnd;
      TextInputEditText etRollDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (etRollDistanceEnd == null) {
        break missingId;
      }

      id = R.id.etRollDistanceStart;
      TextInputEditText etRollDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (etRollDistanceStart == null) {
        break missingId;
      }

      id = R.id.etRotateDistanceEnd;
      TextInputEditText etRotateDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (etRotateDistanceEnd == null) {
        break missingId;
      }

      id = R.id.etRotateDistanceStart;
      TextInputEditText etRotateDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (etRotateDistanceStart == null) {
        break missingId;
      }

      id = R.id.etShortestDelay;
      AdjustEditText etShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (etShortestDelay == null) {
        break missingId;
      }

      id = R.id.etTiltDistanceEnd;
      TextInputEditText etTiltDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (etTiltDistanceEnd == null) {
        break missingId;
      }

      id = R.id.etTiltDistanceStart;
      TextInputEditText etTiltDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (etTiltDistanceStart == null) {
        break missingId;
      }

      id = R.id.ibCollapse;
      AppCompatImageButton ibCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ibCollapse == null) {
        break missingId;
      }

      id = R.id.imgDistanceInfo;
      ImageView imgDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDistanceInfo == null) {
        break missingId;
      }

      id = R.id.llDelayContainer;
      LinearLayout llDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDelayContainer == null) {
        break missingId;
      }

      id = R.id.llLevelSettingsHeader;
      LinearLayoutCompat llLevelSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLevelSettingsHeader == null) {
        break missingId;
      }

      id = R.id.llMachinesContainer;
      LinearLayout llMachinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMachinesContainer == null) {
        break missingId;
      }

      id = R.id.llMaxSimBirdsContainer;
      LinearLayout llMaxSimBirdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSimBirdsContainer == null) {
        break missingId;
      }

      id = R.id.llPercentContainer;
      LinearLayout llPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPercentContainer == null) {
        break missingId;
      }

      id = R.id.sbPercentOfSimultaneousBird;
      SeekBar sbPercentOfSimultaneousBird = ViewBindings.findChildViewById(rootView, id);
      if (sbPercentOfSimultaneousBird == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvLongestDelay;
      TextView tvLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestDelay == null) {
        break missingId;
      }

      id = R.id.tvMax;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxSimBirds;
      TextView tvMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.tvMin;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvPercentOfBirds;
      TextView tvPercentOfBirds = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOfBirds == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tvShortestDelay;
      TextView tvShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvShortestDelay == null) {
        break missingId;
      }

      id = R.id.tvSimultaneousTargetHint;
      TextView tvSimultaneousTargetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSimultaneousTargetHint == null) {
        break missingId;
      }

      id = R.id.tvSlotName;
      AppCompatTextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      id = R.id.tvTilt;
      TextView tvTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvTilt == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, so swapping two arguments of the same
      // type, such as two dividers or two distance fields, would still compile but bind the wrong
      // views.
      return new ItemLevelSettingsBinding((ConstraintLayout) rootView, cbEnableMachines,
          clParamContainer, dividerFive, dividerFour, dividerOne, dividerSix, dividerThree,
          dividerTwo, etBirdsPetSet, etLongestDelay, etPercent, etRollDistanceEnd,
          etRollDistanceStart, etRotateDistanceEnd, etRotateDistanceStart, etShortestDelay,
          etTiltDistanceEnd, etTiltDistanceStart, ibCollapse, imgDistanceInfo, llDelayContainer,
          llLevelSettingsHeader, llMachinesContainer, llMaxSimBirdsContainer, llPercentContainer,
          sbPercentOfSimultaneousBird, tvDelay, tvDistanceTitle, tvLongestDelay, tvMax,
          tvMaxSimBirds, tvMin, tvPercentOfBirds, tvRoll, tvRotate, tvShortestDelay,
          tvSimultaneousTargetHint, tvSlotName, tvTilt);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:type/entry" name; for a missing tvTilt the message ends with ":id/tvTilt".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even if later ones are also absent, because the lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
