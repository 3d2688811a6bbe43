/*
 * Holds typed references to the views of the item_target_set_settup layout, so callers reach its
 * buttons, spinner, text input, guideline and labels without their own lookups. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order and builds the instance only after all fifteen are found. A missing child ends
 * the lookups there and raises a NullPointerException naming its resource id. Once built, every
 * field is final and refers to a view inside the tree returned by getRoot.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telrilin.cqmini.R;

public final class ItemTargetSetSettupBinding implements ViewBinding {
  /**
   * The layout's outermost view, private and reachable only through getRoot. bind gets it by
   * casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnLevelSetup;

  @NonNull
  public final ConstraintLayout clNavButtons;

  @NonNull
  public final TextInputEditText etBirdsPetSet;

  @NonNull
  public final Guideline glTable;

  @NonNull
  public final LinearLayoutCompat llCellSettings;

  @NonNull
  public final LinearLayoutCompat llNumOfRepeats;

  @NonNull
  public final LinearLayoutCompat llNumOfTargets;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final AppCompatSpinner spTargetType;

  @NonNull
  public final TextView tvNumOfRepeats;

  @NonNull
  public final TextView tvNumOfTargets;

  @NonNull
  public final TextView tvTargetSettingsTitle;

  @NonNull
  public final TextView tvTargetSettingsType;

  @NonNull
  public final TextView tvTargetsDesc;

  private ItemTargetSetSettupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnLevelSetup,
      @NonNull ConstraintLayout clNavButtons, @NonNull TextInputEditText etBirdsPetSet,
      @NonNull Guideline glTable, @NonNull LinearLayoutCompat llCellSettings,
      @NonNull LinearLayoutCompat llNumOfRepeats, @NonNull LinearLayoutCompat llNumOfTargets,
      @NonNull LinearLayoutCompat llType, @NonNull AppCompatSpinner spTargetType,
      @NonNull TextView tvNumOfRepeats, @NonNull TextView tvNumOfTargets,
      @NonNull TextView tvTargetSettingsTitle, @NonNull TextView tvTargetSettingsType,
      @NonNull TextView tvTargetsDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLevelSetup = btnLevelSetup;
    this.clNavButtons = clNavButtons;
    this.etBirdsPetSet = etBirdsPetSet;
    this.glTable = glTable;
    this.llCellSettings = llCellSettings;
    this.llNumOfRepeats = llNumOfRepeats;
    this.llNumOfTargets = llNumOfTargets;
    this.llType = llType;
    this.spTargetType = spTargetType;
    this.tvNumOfRepeats = tvNumOfRepeats;
    this.tvNumOfTargets = tvNumOfTargets;
    this.tvTargetSettingsTitle = tvTargetSettingsTitle;
    this.tvTargetSettingsType = tvTargetSettingsType;
    this.tvTargetsDesc = tvTargetsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetSetSettupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSetSettupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent. A parent, when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.item_target_set_settup, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSetSettupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so on a break id holds the first id that was not
    // found. The lookups search beneath rootView, and the return at the end of the block is
    // reached only when all fifteen succeed.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLevelSetup;
      AppCompatButton btnLevelSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelSetup == null) {
        break missingId;
      }

      id = R.id.clNavButtons;
      ConstraintLayout clNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (clNavButtons == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSet;
      TextInputEditText etBirdsPetSet = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSet == null) {
        break missingId;
      }

      id = R.id.glTable;
      Guideline glTable = ViewBindings.findChildViewById(rootView, id);
      if (glTable == null) {
        break missingId;
      }

      id = R.id.llCellSettings;
      LinearLayoutCompat llCellSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCellSettings == null) {
        break missingId;
      }

      id = R.id.llNumOfRepeats;
      LinearLayoutCompat llNumOfRepeats = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfRepeats == null) {
        break missingId;
      }

      id = R.id.llNumOfTargets;
      LinearLayoutCompat llNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfTargets == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.spTargetType;
      AppCompatSpinner spTargetType = ViewBindings.findChildViewById(rootView, id);
      if (spTargetType == null) {
        break missingId;
      }

      id = R.id.tvNumOfRepeats;
      TextView tvNumOfRepeats = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfRepeats == null) {
        break missingId;
      }

      id = R.id.tvNumOfTargets;
      TextView tvNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTargets == null) {
        break missingId;
      }

      id = R.id.tvTargetSettingsTitle;
      TextView tvTargetSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvTargetSettingsType;
      TextView tvTargetSettingsType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSettingsType == null) {
        break missingId;
      }

      id = R.id.tvTargetsDesc;
      TextView tvTargetsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new ItemTargetSetSettupBinding((ConstraintLayout) rootView, btnBack, btnLevelSetup,
          clNavButtons, etBirdsPetSet, glTable, llCellSettings, llNumOfRepeats, llNumOfTargets,
          llType, spTargetType, tvNumOfRepeats, tvNumOfTargets, tvTargetSettingsTitle,
          tvTargetSettingsType, tvTargetsDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name. For example, if btnBack, btnLevelSetup and clNavButtons were found
    // but etBirdsPetSet was not, id is still R.id.etBirdsPetSet and the message ends with
    // id/etBirdsPetSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
