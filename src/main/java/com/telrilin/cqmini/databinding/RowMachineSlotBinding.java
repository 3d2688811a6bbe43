/*
 * Holds typed references to the views of the row_machine_slot layout, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also hand an
 * already inflated root to bind directly. bind looks up sixteen child views by id and passes them,
 * with the root, to the private constructor. If any of those ids is not found beneath the root, no
 * object is built and a NullPointerException naming that id is thrown. The fields are final and
 * set once, so a binding stays tied to the one layout instance it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telrilin.cqmini.R;

public final class RowMachineSlotBinding implements ViewBinding {
  /**
   * Read through getRoot; typed as ConstraintLayout because bind casts the view it is given to
   * that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAddThrowZone;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatEditText etSlotPercentage;

  /**
   * Guidelines draw nothing, but they are looked up like any other view, so a layout without this
   * id makes bind fail even if no code reads the field.
   */
  @NonNull
  public final Guideline glColOne;

  @NonNull
  public final Guideline glColThree;

  @NonNull
  public final Guideline glColTwo;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility changes set on it are applied to
   * every view it references, so one call can show or hide several views.
   */
  @NonNull
  public final Group groupCollapseContent;

  @NonNull
  public final AppCompatImageButton ibCollapse;

  @NonNull
  public final LinearLayoutCompat llSlotHeader;

  @NonNull
  public final RecyclerView rvThrowZones;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView tvClickToExpand;

  @NonNull
  public final AppCompatTextView tvSlotName;

  @NonNull
  public final AppCompatTextView tvThrowZoneTotalPercentage;

  @NonNull
  public final AppCompatTextView tvThrowZoneTotalPercentageTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor itself only stores the references.
   */
  private RowMachineSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAddThrowZone, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull AppCompatEditText etSlotPercentage, @NonNull Guideline glColOne,
      @NonNull Guideline glColThree, @NonNull Guideline glColTwo, @NonNull Group groupCollapseContent,
      @NonNull AppCompatImageButton ibCollapse, @NonNull LinearLayoutCompat llSlotHeader,
      @NonNull RecyclerView rvThrowZones, @NonNull SeekBar seekBar,
      @NonNull MaterialTextView tvClickToExpand, @NonNull AppCompatTextView tvSlotName,
      @NonNull AppCompatTextView tvThrowZoneTotalPercentage,
      @NonNull AppCompatTextView tvThrowZoneTotalPercentageTitle) {
    this.rootView = rootView;
    this.btAddThrowZone = btAddThrowZone;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.etSlotPercentage = etSlotPercentage;
    this.glColOne = glColOne;
    this.glColThree = glColThree;
    this.glColTwo = glColTwo;
    this.groupCollapseContent = groupCollapseContent;
    this.ibCollapse = ibCollapse;
    this.llSlotHeader = llSlotHeader;
    this.rvThrowZones = rvThrowZones;
    this.seekBar = seekBar;
    this.tvClickToExpand = tvClickToExpand;
    this.tvSlotName = tvSlotName;
    this.tvThrowZoneTotalPercentage = tvThrowZoneTotalPercentage;
    this.tvThrowZoneTotalPercentageTitle = tvThrowZoneTotalPercentageTitle;
  }

  /**
   * Returns the same root instance on every call, since the field is final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not turned into layout
   * params, and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RowMachineSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout_ attributes become layout params
   * of the parent's type. Attaching is passed as false because with true the inflater returns the
   * parent instead of the new root, and bind would then search the wrong tree.
   */
  @NonNull
  public static RowMachineSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_machine_slot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in the order listed and stops at the first that is
   * absent. findChildViewById searches only the root's descendants and returns null when rootView
   * is not a ViewGroup, so the root itself never satisfies a lookup. Example: if etSlotPercentage
   * were missing, the first three lookups succeed, id becomes R.id.etSlotPercentage, the lookup
   * returns null, and the break skips the remaining twelve. rootView must be a ConstraintLayout,
   * otherwise the cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static RowMachineSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that failed.
      id = R.id.btAddThrowZone;
      // The generic lookup is cast to the declared local type here, so a view with this id of
      // another class throws ClassCastException instead of returning null.
      AppCompatButton btAddThrowZone = ViewBindings.findChildViewById(rootView, id);
      if (btAddThrowZone == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.etSlotPercentage;
      AppCompatEditText etSlotPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etSlotPercentage == null) {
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

      id = R.id.groupCollapseContent;
      Group groupCollapseContent = ViewBindings.findChildViewById(rootView, id);
      if (groupCollapseContent == null) {
        break missingId;
      }

      id = R.id.ibCollapse;
      AppCompatImageButton ibCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ibCollapse == null) {
        break missingId;
      }

      id = R.id.llSlotHeader;
      LinearLayoutCompat llSlotHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSlotHeader == null) {
        break missingId;
      }

      id = R.id.rvThrowZones;
      RecyclerView rvThrowZones = ViewBindings.findChildViewById(rootView, id);
      if (rvThrowZones == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvClickToExpand;
      MaterialTextView tvClickToExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToExpand == null) {
        break missingId;
      }

      id = R.id.tvSlotName;
      AppCompatTextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      id = R.id.tvThrowZoneTotalPercentage;
      AppCompatTextView tvThrowZoneTotalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowZoneTotalPercentage == null) {
        break missingId;
      }

      id = R.id.tvThrowZoneTotalPercentageTitle;
      AppCompatTextView tvThrowZoneTotalPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowZoneTotalPercentageTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new RowMachineSlotBinding((ConstraintLayout) rootView, btAddThrowZone, dividerOne,
          dividerTwo, etSlotPercentage, glColOne, glColThree, glColTwo, groupCollapseContent,
          ibCollapse, llSlotHeader, rvThrowZones, seekBar, tvClickToExpand, tvSlotName,
          tvThrowZoneTotalPercentage, tvThrowZoneTotalPercentageTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // shows the name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise: the caller gets either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
