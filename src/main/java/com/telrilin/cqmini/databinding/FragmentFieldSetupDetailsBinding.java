/*
 * Gives the field setup details screen typed access to R.layout.fragment_field_setup_details. The
 * layout holds four buttons, a machine slot list with count labels, a FlurryGameLevelSettingsView,
 * two guidelines and two included layouts wrapped in their own bindings. bind looks each view up
 * by ID in a fixed order, binds each include as soon as it is found, and throws naming the first
 * view absent. The inflate methods build the tree and hand its root to bind, which is the only
 * path to an instance.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.FlurryGameLevelSettingsView;

public final class FragmentFieldSetupDetailsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMachineSlot;

  @NonNull
  public final Button btnAdvancedSettings;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FieldSetupDetailsHeaderListviewBinding fieldSetupDetailsHeaderInclude;

  /**
   * Custom FlurryGameLevelSettingsView. bind only checks that it exists and does not configure it.
   */
  @NonNull
  public final FlurryGameLevelSettingsView flurryLevelSettingsView;

  @NonNull
  public final LayoutFiStandSubheaderBinding layoutHeader;

  /**
   * A ConstraintLayout Guideline. It draws nothing but is required like any other view, so a
   * layout without it fails bind.
   */
  @NonNull
  public final Guideline leftGuideline;

  /**
   * Checked after leftGuideline, so if both guidelines are absent the error names leftGuideline.
   */
  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvMachineSlots;

  @NonNull
  public final TextView tvMachineSlotsCount;

  /**
   * Declared as AppCompatTextView, narrower than the TextView used for the other labels.
   */
  @NonNull
  public final AppCompatTextView tvMachineSlotsCountLabel;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, so only bind constructs instances, and only after every argument has passed a null
   * check.
   */
  private FragmentFieldSetupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddMachineSlot, @NonNull Button btnAdvancedSettings, @NonNull Button btnSave, @NonNull Button btnUpdate,
      @NonNull FieldSetupDetailsHeaderListviewBinding fieldSetupDetailsHeaderInclude,
      @NonNull FlurryGameLevelSettingsView flurryLevelSettingsView,
      @NonNull LayoutFiStandSubheaderBinding layoutHeader, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull RecyclerView rvMachineSlots,
      @NonNull TextView tvMachineSlotsCount,
      @NonNull AppCompatTextView tvMachineSlotsCountLabel, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.btnAddMachineSlot = btnAddMachineSlot;
    this.btnAdvancedSettings = btnAdvancedSettings;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.fieldSetupDetailsHeaderInclude = fieldSetupDetailsHeaderInclude;
    this.flurryLevelSettingsView = flurryLevelSettingsView;
    this.layoutHeader = layoutHeader;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.rvMachineSlots = rvMachineSlots;
    this.tvMachineSlotsCount = tvMachineSlotsCount;
    this.tvMachineSlotsCountLabel = tvMachineSlotsCountLabel;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldSetupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldSetupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. Attaching
    // to parent, which must then be non-null, is done below with addView.
    View root = inflater.inflate(R.layout.fragment_field_setup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldSetupDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // id always holds the ID being looked up. A break leaves it naming the first absent view, and
    // later views are not searched.
    missingId: {
      id = R.id.btnAddMachineSlot;
      Button btnAddMachineSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMachineSlot == null) {
        break missingId;
      }

      id = R.id.btnAdvancedSettings;
      Button btnAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.field_setup_details_header_include;
      View fieldSetupDetailsHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupDetailsHeaderInclude == null) {
        break missingId;
      }
      // The header include is bound immediately. A missing child inside it throws from
      // FieldSetupDetailsHeaderListviewBinding.bind before flurryLevelSettingsView is checked.
      FieldSetupDetailsHeaderListviewBinding binding_fieldSetupDetailsHeaderInclude = FieldSetupDetailsHeaderListviewBinding.bind(fieldSetupDetailsHeaderInclude);

      id = R.id.flurryLevelSettingsView;
      FlurryGameLevelSettingsView flurryLevelSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (flurryLevelSettingsView == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The subheader is bound the same way, and its failures surface before the guidelines are
      // checked.
      LayoutFiStandSubheaderBinding binding_layoutHeader = LayoutFiStandSubheaderBinding.bind(layoutHeader);

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rvMachineSlots;
      RecyclerView rvMachineSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineSlots == null) {
        break missingId;
      }

      id = R.id.tvMachineSlotsCount;
      TextView tvMachineSlotsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineSlotsCount == null) {
        break missingId;
      }

      id = R.id.tvMachineSlotsCountLabel;
      // The generic lookup returns whatever view carries this ID. If that view is not an
      // AppCompatTextView, the assignment fails with ClassCastException rather than breaking to
      // the missing-view error.
      AppCompatTextView tvMachineSlotsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineSlotsCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentFieldSetupDetailsBinding((LinearLayout) rootView, btnAddMachineSlot, btnAdvancedSettings, btnSave,
          btnUpdate, binding_fieldSetupDetailsHeaderInclude, flurryLevelSettingsView,
          binding_layoutHeader, leftGuideline, rightGuideline, rvMachineSlots, tvMachineSlotsCount,
          tvMachineSlotsCountLabel, tvTotalTitle);
    }
    // Example: if every view up to rvMachineSlots is found but tvMachineSlotsCount is not, id is
    // R.id.tvMachineSlotsCount. The message ends with its resource name,
    // package:id/tvMachineSlotsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
