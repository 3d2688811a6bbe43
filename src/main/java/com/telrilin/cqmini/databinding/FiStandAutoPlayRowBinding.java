/*
 * Binds one fi_stand_auto_play_row layout with a ConstraintLayout root. It holds thirteen text
 * views: one for the round name and a Part1 and Part2 pair for each of stands 1 to 6. It also
 * holds seven ConstraintLayouts, one for the round name and one per stand. Both inflate overloads
 * produce a root view and hand it to bind. bind looks up all twenty views in a fixed order and
 * either builds the immutable holder or throws naming the first id it could not find. Callers then
 * use the public fields directly; the class keeps no other state.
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

public final class FiStandAutoPlayRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text views come first in field, constructor and lookup order: the round name, then stands
   * 1 to 6 with Part1 before Part2; the containers follow in the same stand order.
   */
  @NonNull
  public final TextView menuRowRoundname;

  /**
   * The field menuRowStandNPartM is bound from id menu_row_standNPartM, keeping that mixed case,
   * for example R.id.menu_row_stand1Part1.
   */
  @NonNull
  public final TextView menuRowStand1Part1;

  @NonNull
  public final TextView menuRowStand1Part2;

  @NonNull
  public final TextView menuRowStand2Part1;

  @NonNull
  public final TextView menuRowStand2Part2;

  @NonNull
  public final TextView menuRowStand3Part1;

  @NonNull
  public final TextView menuRowStand3Part2;

  @NonNull
  public final TextView menuRowStand4Part1;

  @NonNull
  public final TextView menuRowStand4Part2;

  @NonNull
  public final TextView menuRowStand5Part1;

  @NonNull
  public final TextView menuRowStand5Part2;

  @NonNull
  public final TextView menuRowStand6Part1;

  @NonNull
  public final TextView menuRowStand6Part2;

  /**
   * The containers are required just like the text views; a layout without rl_row_roundname fails
   * bind even when all thirteen text views exist.
   */
  @NonNull
  public final ConstraintLayout rlRowRoundname;

  @NonNull
  public final ConstraintLayout rlRowStand1;

  @NonNull
  public final ConstraintLayout rlRowStand2;

  @NonNull
  public final ConstraintLayout rlRowStand3;

  @NonNull
  public final ConstraintLayout rlRowStand4;

  @NonNull
  public final ConstraintLayout rlRowStand5;

  @NonNull
  public final ConstraintLayout rlRowStand6;

  private FiStandAutoPlayRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuRowRoundname, @NonNull TextView menuRowStand1Part1,
      @NonNull TextView menuRowStand1Part2, @NonNull TextView menuRowStand2Part1,
      @NonNull TextView menuRowStand2Part2, @NonNull TextView menuRowStand3Part1,
      @NonNull TextView menuRowStand3Part2, @NonNull TextView menuRowStand4Part1,
      @NonNull TextView menuRowStand4Part2, @NonNull TextView menuRowStand5Part1,
      @NonNull TextView menuRowStand5Part2, @NonNull TextView menuRowStand6Part1,
      @NonNull TextView menuRowStand6Part2, @NonNull ConstraintLayout rlRowRoundname,
      @NonNull ConstraintLayout rlRowStand1, @NonNull ConstraintLayout rlRowStand2,
      @NonNull ConstraintLayout rlRowStand3, @NonNull ConstraintLayout rlRowStand4,
      @NonNull ConstraintLayout rlRowStand5, @NonNull ConstraintLayout rlRowStand6) {
    this.rootView = rootView;
    this.menuRowRoundname = menuRowRoundname;
    this.menuRowStand1Part1 = menuRowStand1Part1;
    this.menuRowStand1Part2 = menuRowStand1Part2;
    this.menuRowStand2Part1 = menuRowStand2Part1;
    this.menuRowStand2Part2 = menuRowStand2Part2;
    this.menuRowStand3Part1 = menuRowStand3Part1;
    this.menuRowStand3Part2 = menuRowStand3Part2;
    this.menuRowStand4Part1 = menuRowStand4Part1;
    this.menuRowStand4Part2 = menuRowStand4Part2;
    this.menuRowStand5Part1 = menuRowStand5Part1;
    this.menuRowStand5Part2 = menuRowStand5Part2;
    this.menuRowStand6Part1 = menuRowStand6Part1;
    this.menuRowStand6Part2 = menuRowStand6Part2;
    this.rlRowRoundname = rlRowRoundname;
    this.rlRowStand1 = rlRowStand1;
    this.rlRowStand2 = rlRowStand2;
    this.rlRowStand3 = rlRowStand3;
    this.rlRowStand4 = rlRowStand4;
    this.rlRowStand5 = rlRowStand5;
    this.rlRowStand6 = rlRowStand6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiStandAutoPlayRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the row without parent-derived layout params, so the
    // caller must add it and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiStandAutoPlayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the returned view is the row root that bind expects; with
    // true, inflate would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fi_stand_auto_play_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiStandAutoPlayRowBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress; it is the only value that survives a
    // break out of the labelled block, and it is what the error message reports.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so only one missing id is
      // reported per call even if several are absent.
      id = R.id.menu_row_roundname;
      TextView menuRowRoundname = ViewBindings.findChildViewById(rootView, id);
      if (menuRowRoundname == null) {
        break missingId;
      }

      id = R.id.menu_row_stand1Part1;
      TextView menuRowStand1Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand1Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand1Part2;
      TextView menuRowStand1Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand1Part2 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand2Part1;
      TextView menuRowStand2Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand2Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand2Part2;
      TextView menuRowStand2Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand2Part2 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand3Part1;
      TextView menuRowStand3Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand3Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand3Part2;
      TextView menuRowStand3Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand3Part2 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand4Part1;
      TextView menuRowStand4Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand4Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand4Part2;
      TextView menuRowStand4Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand4Part2 == null) {
        break missingId;
      }

      // For example, in a layout lacking menu_row_stand5Part1 the first nine lookups succeed and
      // this one returns null. id still equals R.id.menu_row_stand5Part1, and the exception names
      // it. Stand 5 Part2 and all the containers are never searched.
      id = R.id.menu_row_stand5Part1;
      TextView menuRowStand5Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand5Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand5Part2;
      TextView menuRowStand5Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand5Part2 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand6Part1;
      TextView menuRowStand6Part1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand6Part1 == null) {
        break missingId;
      }

      id = R.id.menu_row_stand6Part2;
      TextView menuRowStand6Part2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRowStand6Part2 == null) {
        break missingId;
      }

      // The container lookups start here, after all thirteen text views have been found.
      id = R.id.rl_row_roundname;
      ConstraintLayout rlRowRoundname = ViewBindings.findChildViewById(rootView, id);
      if (rlRowRoundname == null) {
        break missingId;
      }

      id = R.id.rl_row_stand1;
      ConstraintLayout rlRowStand1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand1 == null) {
        break missingId;
      }

      id = R.id.rl_row_stand2;
      ConstraintLayout rlRowStand2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand2 == null) {
        break missingId;
      }

      id = R.id.rl_row_stand3;
      ConstraintLayout rlRowStand3 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand3 == null) {
        break missingId;
      }

      id = R.id.rl_row_stand4;
      ConstraintLayout rlRowStand4 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand4 == null) {
        break missingId;
      }

      id = R.id.rl_row_stand5;
      ConstraintLayout rlRowStand5 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand5 == null) {
        break missingId;
      }

      id = R.id.rl_row_stand6;
      ConstraintLayout rlRowStand6 = ViewBindings.findChildViewById(rootView, id);
      if (rlRowStand6 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout raises
      // ClassCastException here, after all twenty lookups have passed.
      return new FiStandAutoPlayRowBinding((ConstraintLayout) rootView, menuRowRoundname,
          menuRowStand1Part1, menuRowStand1Part2, menuRowStand2Part1, menuRowStand2Part2,
          menuRowStand3Part1, menuRowStand3Part2, menuRowStand4Part1, menuRowStand4Part2,
          menuRowStand5Part1, menuRowStand5Part2, menuRowStand6Part1, menuRowStand6Part2,
          rlRowRoundname, rlRowStand1, rlRowStand2, rlRowStand3, rlRowStand4, rlRowStand5,
          rlRowStand6);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
