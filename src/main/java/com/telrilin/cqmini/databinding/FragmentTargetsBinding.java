/*
 * Holds typed references to the views of the targets layout under a constraint layout root. These
 * are the back and level setup buttons with their row, a guideline, a table grid, a target setup
 * view, a description label and two frame containers. Two members are nested bindings over
 * included layouts, the loading view and the toolbar. bind builds these by passing the child view
 * it found to their own bind methods. Objects come only from bind, reached directly or through
 * inflate, and bind throws with the first required ID it cannot find.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.target.TargetSetupView;

public final class FragmentTargetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnLevelSetup;

  @NonNull
  public final ConstraintLayout clNavButtons;

  @NonNull
  public final Guideline glTable;

  /**
   * A nested binding, not a view. The included loading view is reached through its getRoot.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TargetSetupView targetSetup;

  @NonNull
  public final TableLayout tlGameGrid;

  /**
   * Like layoutLoading, this is a binding over an included layout and not a view itself.
   */
  @NonNull
  public final ItemSetupGameTitleTargetBinding toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvTargetsDesc;

  /**
   * Private, so every instance comes from bind after all lookups and both nested binds have
   * succeeded.
   */
  private FragmentTargetsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnLevelSetup, @NonNull ConstraintLayout clNavButtons,
      @NonNull Guideline glTable, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull FrameLayout progressContainer, @NonNull TargetSetupView targetSetup,
      @NonNull TableLayout tlGameGrid, @NonNull ItemSetupGameTitleTargetBinding toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView tvTargetsDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLevelSetup = btnLevelSetup;
    this.clNavButtons = clNavButtons;
    this.glTable = glTable;
    this.layoutLoading = layoutLoading;
    this.progressContainer = progressContainer;
    this.targetSetup = targetSetup;
    this.tlGameGrid = tlGameGrid;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvTargetsDesc = tvTargetsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and never attaches here. Attaching
    // happens below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_targets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. The code after it then reports the ID held in
    // id.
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

      id = R.id.glTable;
      Guideline glTable = ViewBindings.findChildViewById(rootView, id);
      if (glTable == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Found as a plain View because only its ID is checked here. The typed wrapper comes from
      // the nested bind on the next line.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind checks the required views of the included layout. It can throw its own
      // missing-ID exception, which names an ID from that layout rather than from this one.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.targetSetup;
      TargetSetupView targetSetup = ViewBindings.findChildViewById(rootView, id);
      if (targetSetup == null) {
        break missingId;
      }

      id = R.id.tlGameGrid;
      TableLayout tlGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (tlGameGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built the same way as the loading binding. Because it runs before toolbarContainer and
      // tvTargetsDesc are looked up, a failure inside the toolbar is reported ahead of those.
      ItemSetupGameTitleTargetBinding binding_toolbar = ItemSetupGameTitleTargetBinding.bind(toolbar);

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvTargetsDesc;
      TextView tvTargetsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type throws ClassCastException at this point.
      return new FragmentTargetsBinding((ConstraintLayout) rootView, btnBack, btnLevelSetup,
          clNavButtons, glTable, binding_layoutLoading, progressContainer, targetSetup, tlGameGrid,
          binding_toolbar, toolbarContainer, tvTargetsDesc);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
