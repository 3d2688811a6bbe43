/*
 * Holds typed references to the views of the fragment_level_tab layout, which are reached from one
 * ConstraintLayout root. Either inflate overload inflates the layout and hands its root to bind,
 * and bind can also be called on an existing tree. bind checks eighteen ids one after another and
 * builds the object only when all of them are found. Otherwise it throws with the name of the
 * first missing id. The view with id levelSettings is stored as a nested ItemLevelSettingsBinding
 * rather than as a plain view.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentLevelTabBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four dividers are typed as plain View, so any view class carrying these ids passes bind
   * without a class mismatch.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatEditText etLevelName;

  @NonNull
  public final FrameLayout flLevelSettingsContainer;

  /**
   * Guideline objects are required like any other entry; bind throws if either guideline id is
   * absent from the tree.
   */
  @NonNull
  public final Guideline glColOne;

  @NonNull
  public final Guideline glColTwo;

  @NonNull
  public final AppCompatImageButton ibDelete;

  /**
   * Binding built from the view with id levelSettings; flLevelSettingsContainer is a different
   * view, found by its own id.
   */
  @NonNull
  public final ItemLevelSettingsBinding levelSettings;

  @NonNull
  public final RecyclerView rvMachineSlots;

  @NonNull
  public final TextView tvLevelNum;

  @NonNull
  public final AppCompatTextView tvSlotName2;

  @NonNull
  public final AppCompatTextView tvSlotsTotalPercentage;

  @NonNull
  public final TextView tvSlotsTotalPercentageLeft;

  @NonNull
  public final TextView tvThrown;

  @NonNull
  public final AppCompatTextView tvTotalLevelPercentage;

  @NonNull
  public final AppCompatTextView tvTotalLevelPercentageTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentLevelTabBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerFour,
      @NonNull View dividerOne, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull AppCompatEditText etLevelName, @NonNull FrameLayout flLevelSettingsContainer,
      @NonNull Guideline glColOne, @NonNull Guideline glColTwo,
      @NonNull AppCompatImageButton ibDelete, @NonNull ItemLevelSettingsBinding levelSettings,
      @NonNull RecyclerView rvMachineSlots, @NonNull TextView tvLevelNum,
      @NonNull AppCompatTextView tvSlotName2, @NonNull AppCompatTextView tvSlotsTotalPercentage,
      @NonNull TextView tvSlotsTotalPercentageLeft, @NonNull TextView tvThrown,
      @NonNull AppCompatTextView tvTotalLevelPercentage,
      @NonNull AppCompatTextView tvTotalLevelPercentageTitle) {
    this.rootView = rootView;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.etLevelName = etLevelName;
    this.flLevelSettingsContainer = flLevelSettingsContainer;
    this.glColOne = glColOne;
    this.glColTwo = glColTwo;
    this.ibDelete = ibDelete;
    this.levelSettings = levelSettings;
    this.rvMachineSlots = rvMachineSlots;
    this.tvLevelNum = tvLevelNum;
    this.tvSlotName2 = tvSlotName2;
    this.tvSlotsTotalPercentage = tvSlotsTotalPercentage;
    this.tvSlotsTotalPercentageLeft = tvSlotsTotalPercentageLeft;
    this.tvThrown = tvThrown;
    this.tvTotalLevelPercentage = tvTotalLevelPercentage;
    this.tvTotalLevelPercentageTitle = tvTotalLevelPercentageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout root
    // even when a parent is given; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_level_tab, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException and bind
    // is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all eighteen ids; a missing id or a wrong root type
   * ends in an exception.
   */
  @NonNull
  public static FragmentLevelTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Ids are checked in field order, which is alphabetical, so dividerFour is checked before
    // dividerOne. If dividerFour and tvThrown are both absent, only dividerFour is reported.
    missingId: {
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

      id = R.id.etLevelName;
      AppCompatEditText etLevelName = ViewBindings.findChildViewById(rootView, id);
      if (etLevelName == null) {
        break missingId;
      }

      id = R.id.flLevelSettingsContainer;
      FrameLayout flLevelSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLevelSettingsContainer == null) {
        break missingId;
      }

      id = R.id.glColOne;
      // The declared type fixes the expected class, so a view with this id that is not a Guideline
      // fails with a ClassCastException instead of reaching the null check.
      Guideline glColOne = ViewBindings.findChildViewById(rootView, id);
      if (glColOne == null) {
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

      id = R.id.levelSettings;
      View levelSettings = ViewBindings.findChildViewById(rootView, id);
      if (levelSettings == null) {
        break missingId;
      }
      // The nested binding is built before rvMachineSlots is looked up, so that nested bind call
      // runs ahead of the remaining checks.
      ItemLevelSettingsBinding binding_levelSettings = ItemLevelSettingsBinding.bind(levelSettings);

      id = R.id.rvMachineSlots;
      RecyclerView rvMachineSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineSlots == null) {
        break missingId;
      }

      id = R.id.tvLevelNum;
      TextView tvLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNum == null) {
        break missingId;
      }

      id = R.id.tvSlotName2;
      AppCompatTextView tvSlotName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName2 == null) {
        break missingId;
      }

      id = R.id.tvSlotsTotalPercentage;
      AppCompatTextView tvSlotsTotalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotsTotalPercentage == null) {
        break missingId;
      }

      id = R.id.tvSlotsTotalPercentageLeft;
      TextView tvSlotsTotalPercentageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotsTotalPercentageLeft == null) {
        break missingId;
      }

      id = R.id.tvThrown;
      TextView tvThrown = ViewBindings.findChildViewById(rootView, id);
      if (tvThrown == null) {
        break missingId;
      }

      id = R.id.tvTotalLevelPercentage;
      AppCompatTextView tvTotalLevelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLevelPercentage == null) {
        break missingId;
      }

      id = R.id.tvTotalLevelPercentageTitle;
      AppCompatTextView tvTotalLevelPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLevelPercentageTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; it runs only after all eighteen
      // lookups have succeeded.
      return new FragmentLevelTabBinding((ConstraintLayout) rootView, dividerFour, dividerOne,
          dividerThree, dividerTwo, etLevelName, flLevelSettingsContainer, glColOne, glColTwo,
          ibDelete, binding_levelSettings, rvMachineSlots, tvLevelNum, tvSlotName2,
          tvSlotsTotalPercentage, tvSlotsTotalPercentageLeft, tvThrown, tvTotalLevelPercentage,
          tvTotalLevelPercentageTitle);
    }
    // Converts the id left by the break into a name such as package:id/etLevelName for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
