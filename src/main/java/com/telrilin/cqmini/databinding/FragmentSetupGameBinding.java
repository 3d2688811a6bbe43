/*
 * Connects the views of the fragment_setup_game layout to typed fields, so callers can reach them
 * without looking each one up by id. Both inflate methods create the view tree and then hand it to
 * bind, which is the only path into the private constructor. bind finds every required child by
 * id, in a fixed order, and stops at the first one it cannot find. The two included layouts,
 * layoutLoading and toolbar, are wrapped in their own binding classes rather than kept as plain
 * views. A finished instance holds its views and never changes them.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.AdjustEditText;

/**
 * Every instance comes from bind, which builds one only after all 44 child lookups succeed, so no
 * public field is ever null.
 */
public final class FragmentSetupGameBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout. It stays private and
   * is returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView btnCompetitionModeInfo;

  @NonNull
  public final AppCompatButton btnTargetSetup;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AdjustEditText etBirdsPetSet;

  @NonNull
  public final TextInputLayout etBirdsPetSetLayout;

  @NonNull
  public final TextInputEditText etGameName;

  @NonNull
  public final TextInputLayout etGameNameLayout;

  @NonNull
  public final AdjustEditText etSets;

  @NonNull
  public final TextInputLayout etSetsLayout;

  @NonNull
  public final EditText etSetupDesc;

  @NonNull
  public final AdjustEditText etTargets;

  @NonNull
  public final TextInputLayout etTargetsLayout;

  /**
   * This is a ConstraintLayout helper rather than a container, so its visibility setting applies
   * to the views it references by id and not to children of its own.
   */
  @NonNull
  public final Group groupData;

  /**
   * This is a ConstraintLayout positioning helper that other views constrain against; it shows
   * nothing on screen.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatCheckBox homePosition;

  /**
   * This is a binding object, not a view. It wraps the included view with id layoutLoading, so
   * that layout's views are reached through its fields.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayoutCompat llBirdPerSet;

  @NonNull
  public final LinearLayoutCompat llBirdsSetsSetup;

  @NonNull
  public final LinearLayoutCompat llNumOfTargets;

  @NonNull
  public final LinearLayout llScoreDisplayContainer;

  @NonNull
  public final LinearLayoutCompat llSets;

  @NonNull
  public final LinearLayoutCompat llSetupName;

  @NonNull
  public final LinearLayoutCompat llSimpleMode;

  @NonNull
  public final LinearLayout rlNumbers;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView setupNameDesc;

  @NonNull
  public final AppCompatSpinner spFieldSetup;

  @NonNull
  public final AppCompatSpinner spScoreDisplay;

  @NonNull
  public final SwitchCompat switchAdvancedMode;

  /**
   * This is also a nested binding, built from the view with id toolbar. It sits beside
   * toolbarContainer, which is held as a plain FrameLayout.
   */
  @NonNull
  public final ItemSetupGameTitleBinding toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvCompetitionModeInfo;

  @NonNull
  public final TextView tvNumOfTargets;

  @NonNull
  public final TextView tvNumOfTargetsDescription;

  @NonNull
  public final TextView tvSetupFieldSetup;

  @NonNull
  public final TextView tvSetupMachinesRequired;

  @NonNull
  public final TextView tvSetupNumDesc;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final TextView tvSimpleModeDescription;

  /**
   * The constructor is private and only stores its arguments. The order of its parameters must
   * match the argument order of the call in bind, because most neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentSetupGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageView btnCompetitionModeInfo,
      @NonNull AppCompatButton btnTargetSetup, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout container,
      @NonNull AdjustEditText etBirdsPetSet, @NonNull TextInputLayout etBirdsPetSetLayout,
      @NonNull TextInputEditText etGameName, @NonNull TextInputLayout etGameNameLayout,
      @NonNull AdjustEditText etSets, @NonNull TextInputLayout etSetsLayout,
      @NonNull EditText etSetupDesc, @NonNull AdjustEditText etTargets,
      @NonNull TextInputLayout etTargetsLayout, @NonNull Group groupData,
      @NonNull Guideline guideline4, @NonNull AppCompatCheckBox homePosition,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull LinearLayoutCompat llBirdPerSet,
      @NonNull LinearLayoutCompat llBirdsSetsSetup, @NonNull LinearLayoutCompat llNumOfTargets,
      @NonNull LinearLayout llScoreDisplayContainer, @NonNull LinearLayoutCompat llSets,
      @NonNull LinearLayoutCompat llSetupName, @NonNull LinearLayoutCompat llSimpleMode,
      @NonNull LinearLayout rlNumbers, @NonNull ScrollView scrollView,
      @NonNull TextView setupNameDesc, @NonNull AppCompatSpinner spFieldSetup,
      @NonNull AppCompatSpinner spScoreDisplay, @NonNull SwitchCompat switchAdvancedMode,
      @NonNull ItemSetupGameTitleBinding toolbar, @NonNull FrameLayout toolbarContainer,
      @NonNull TextView tvAdvanced, @NonNull TextView tvCompetitionModeInfo,
      @NonNull TextView tvNumOfTargets, @NonNull TextView tvNumOfTargetsDescription,
      @NonNull TextView tvSetupFieldSetup, @NonNull TextView tvSetupMachinesRequired,
      @NonNull TextView tvSetupNumDesc, @NonNull TextView tvSetupTitle,
      @NonNull TextView tvSimple, @NonNull TextView tvSimpleModeDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCompetitionModeInfo = btnCompetitionModeInfo;
    this.btnTargetSetup = btnTargetSetup;
    this.checkBox = checkBox;
    this.clInfo = clInfo;
    this.container = container;
    this.etBirdsPetSet = etBirdsPetSet;
    this.etBirdsPetSetLayout = etBirdsPetSetLayout;
    this.etGameName = etGameName;
    this.etGameNameLayout = etGameNameLayout;
    this.etSets = etSets;
    this.etSetsLayout = etSetsLayout;
    this.etSetupDesc = etSetupDesc;
    this.etTargets = etTargets;
    this.etTargetsLayout = etTargetsLayout;
    this.groupData = groupData;
    this.guideline4 = guideline4;
    this.homePosition = homePosition;
    this.layoutLoading = layoutLoading;
    this.llBirdPerSet = llBirdPerSet;
    this.llBirdsSetsSetup = llBirdsSetsSetup;
    this.llNumOfTargets = llNumOfTargets;
    this.llScoreDisplayContainer = llScoreDisplayContainer;
    this.llSets = llSets;
    this.llSetupName = llSetupName;
    this.llSimpleMode = llSimpleMode;
    this.rlNumbers = rlNumbers;
    this.scrollView = scrollView;
    this.setupNameDesc = setupNameDesc;
    this.spFieldSetup = spFieldSetup;
    this.spScoreDisplay = spScoreDisplay;
    this.switchAdvancedMode = switchAdvancedMode;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvAdvanced = tvAdvanced;
    this.tvCompetitionModeInfo = tvCompetitionModeInfo;
    this.tvNumOfTargets = tvNumOfTargets;
    this.tvNumOfTargetsDescription = tvNumOfTargetsDescription;
    this.tvSetupFieldSetup = tvSetupFieldSetup;
    this.tvSetupMachinesRequired = tvSetupMachinesRequired;
    this.tvSetupNumDesc = tvSetupNumDesc;
    this.tvSetupTitle = tvSetupTitle;
    this.tvSimple = tvSimple;
    this.tvSimpleModeDescription = tvSimpleModeDescription;
  }

  /**
   * Returns the top of the inflated tree, which callers use as the content view or the fragment
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams type to build, so the layout_ attributes on
    // the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams of the parent's
    // type. attachToRoot is still false so that the inflater returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setup_game, parent, false);
    // Adding the view here, and not inside inflate, keeps the returned root the same in both
    // cases. A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view has already been added to the parent before bind runs, so if bind throws, the
    // partly set up layout stays inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSetupGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this labelled block with id still set to the resource it was
    // looking for. The code after the block can then name that view without checking again. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      // id is assigned before each lookup, not after, so that it already holds the failing
      // resource when the break happens.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCompetitionModeInfo;
      ImageView btnCompetitionModeInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompetitionModeInfo == null) {
        break missingId;
      }

      id = R.id.btnTargetSetup;
      AppCompatButton btnTargetSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnTargetSetup == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSet;
      AdjustEditText etBirdsPetSet = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSet == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSetLayout;
      TextInputLayout etBirdsPetSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSetLayout == null) {
        break missingId;
      }

      id = R.id.etGameName;
      TextInputEditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.etGameNameLayout;
      TextInputLayout etGameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etGameNameLayout == null) {
        break missingId;
      }

      id = R.id.etSets;
      AdjustEditText etSets = ViewBindings.findChildViewById(rootView, id);
      if (etSets == null) {
        break missingId;
      }

      id = R.id.etSetsLayout;
      TextInputLayout etSetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSetsLayout == null) {
        break missingId;
      }

      id = R.id.etSetupDesc;
      EditText etSetupDesc = ViewBindings.findChildViewById(rootView, id);
      if (etSetupDesc == null) {
        break missingId;
      }

      id = R.id.etTargets;
      AdjustEditText etTargets = ViewBindings.findChildViewById(rootView, id);
      if (etTargets == null) {
        break missingId;
      }

      id = R.id.etTargetsLayout;
      TextInputLayout etTargetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTargetsLayout == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.homePosition;
      AppCompatCheckBox homePosition = ViewBindings.findChildViewById(rootView, id);
      if (homePosition == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // The included layout's root is fetched as a plain View, whatever its real class, because
      // only its own binding class knows the types of its children.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested binding is built here, straight after its own null check. So each later lookup
      // runs only after this one has succeeded.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.llBirdPerSet;
      LinearLayoutCompat llBirdPerSet = ViewBindings.findChildViewById(rootView, id);
      if (llBirdPerSet == null) {
        break missingId;
      }

      id = R.id.llBirdsSetsSetup;
      LinearLayoutCompat llBirdsSetsSetup = ViewBindings.findChildViewById(rootView, id);
      if (llBirdsSetsSetup == null) {
        break missingId;
      }

      id = R.id.llNumOfTargets;
      LinearLayoutCompat llNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfTargets == null) {
        break missingId;
      }

      id = R.id.llScoreDisplayContainer;
      LinearLayout llScoreDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDisplayContainer == null) {
        break missingId;
      }

      id = R.id.llSets;
      LinearLayoutCompat llSets = ViewBindings.findChildViewById(rootView, id);
      if (llSets == null) {
        break missingId;
      }

      id = R.id.llSetupName;
      LinearLayoutCompat llSetupName = ViewBindings.findChildViewById(rootView, id);
      if (llSetupName == null) {
        break missingId;
      }

      id = R.id.llSimpleMode;
      LinearLayoutCompat llSimpleMode = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleMode == null) {
        break missingId;
      }

      id = R.id.rlNumbers;
      LinearLayout rlNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rlNumbers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setupNameDesc;
      TextView setupNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupNameDesc == null) {
        break missingId;
      }

      id = R.id.spFieldSetup;
      AppCompatSpinner spFieldSetup = ViewBindings.findChildViewById(rootView, id);
      if (spFieldSetup == null) {
        break missingId;
      }

      id = R.id.spScoreDisplay;
      AppCompatSpinner spScoreDisplay = ViewBindings.findChildViewById(rootView, id);
      if (spScoreDisplay == null) {
        break missingId;
      }

      id = R.id.switchAdvancedMode;
      SwitchCompat switchAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancedMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as layoutLoading: the include is found as a View and then given to
      // ItemSetupGameTitleBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ItemSetupGameTitleBinding binding_toolbar = ItemSetupGameTitleBinding.bind(toolbar);

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvAdvanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tvCompetitionModeInfo;
      TextView tvCompetitionModeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionModeInfo == null) {
        break missingId;
      }

      id = R.id.tvNumOfTargets;
      TextView tvNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTargets == null) {
        break missingId;
      }

      id = R.id.tvNumOfTargetsDescription;
      TextView tvNumOfTargetsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTargetsDescription == null) {
        break missingId;
      }

      id = R.id.tvSetupFieldSetup;
      TextView tvSetupFieldSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupFieldSetup == null) {
        break missingId;
      }

      id = R.id.tvSetupMachinesRequired;
      TextView tvSetupMachinesRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupMachinesRequired == null) {
        break missingId;
      }

      id = R.id.tvSetupNumDesc;
      TextView tvSetupNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNumDesc == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tvSimpleModeDescription;
      TextView tvSimpleModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleModeDescription == null) {
        break missingId;
      }

      // This line is reached only when all lookups returned non-null. The two nested bindings are
      // passed in place of their raw views.
      return new FragmentSetupGameBinding((ConstraintLayout) rootView, btnCancel,
          btnCompetitionModeInfo, btnTargetSetup, checkBox, clInfo, container, etBirdsPetSet,
          etBirdsPetSetLayout, etGameName, etGameNameLayout, etSets, etSetsLayout, etSetupDesc,
          etTargets, etTargetsLayout, groupData, guideline4, homePosition, binding_layoutLoading,
          llBirdPerSet, llBirdsSetsSetup, llNumOfTargets, llScoreDisplayContainer, llSets,
          llSetupName, llSimpleMode, rlNumbers, scrollView, setupNameDesc, spFieldSetup,
          spScoreDisplay, switchAdvancedMode, binding_toolbar, toolbarContainer, tvAdvanced,
          tvCompetitionModeInfo, tvNumOfTargets, tvNumOfTargetsDescription, tvSetupFieldSetup,
          tvSetupMachinesRequired, tvSetupNumDesc, tvSetupTitle, tvSimple, tvSimpleModeDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tvSimple gives "com.telrilin.cqmini:id/tvSimple". An id with no resource entry would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the view's name in the message, not
    // as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
