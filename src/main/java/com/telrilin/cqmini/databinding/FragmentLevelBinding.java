/*
 * Holds typed references to the views of the fragment_level layout so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a view tree that
 * already exists. bind resolves every required id in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first id it could not find. Two
 * entries, layoutLoading and toolbar, are stored as nested binding objects rather than as plain
 * views.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.AdjustEditText;

public final class FragmentLevelBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAddLevel;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AdjustEditText etLevelCount;

  /**
   * Binding built in bind from the view with id layoutLoading, so callers reach its children
   * through this object instead of the raw view.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final LinearLayout llAddLevelsContainer;

  @NonNull
  public final LinearLayoutCompat llSimpleModeContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwitchCompat switchAdvancedMode;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tlLevelTabs;

  /**
   * Binding built from the view with id toolbar through ItemSetupGameTitleLevelsBinding.bind;
   * toolbarContainer below is a separate FrameLayout found by its own id.
   */
  @NonNull
  public final ItemSetupGameTitleLevelsBinding toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final AppCompatTextView tvLevelsDesc;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final AppCompatTextView tvSimpleModeDesc;

  @NonNull
  public final ViewPager2 vpLevelTabs;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check when it is stored here.
   */
  private FragmentLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAddLevel, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnFinish, @NonNull AdjustEditText etLevelCount,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull TextView levelTitle,
      @NonNull LinearLayout llAddLevelsContainer,
      @NonNull LinearLayoutCompat llSimpleModeContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwitchCompat switchAdvancedMode, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tlLevelTabs, @NonNull ItemSetupGameTitleLevelsBinding toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView tvAdvanced,
      @NonNull AppCompatTextView tvLevelsDesc, @NonNull TextView tvSimple,
      @NonNull AppCompatTextView tvSimpleModeDesc, @NonNull ViewPager2 vpLevelTabs) {
    this.rootView = rootView;
    this.btAddLevel = btAddLevel;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.etLevelCount = etLevelCount;
    this.layoutLoading = layoutLoading;
    this.levelTitle = levelTitle;
    this.llAddLevelsContainer = llAddLevelsContainer;
    this.llSimpleModeContainer = llSimpleModeContainer;
    this.nestedScrollView = nestedScrollView;
    this.switchAdvancedMode = switchAdvancedMode;
    this.tabContainer = tabContainer;
    this.tlLevelTabs = tlLevelTabs;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvAdvanced = tvAdvanced;
    this.tvLevelsDesc = tvLevelsDesc;
    this.tvSimple = tvSimple;
    this.tvSimpleModeDesc = tvSimpleModeDesc;
    this.vpLevelTabs = vpLevelTabs;
  }

  /**
   * Returns the same view that bind was given, cast to ConstraintLayout once at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so a given parent only supplies layout params
    // and the call returns the layout's own root; attaching is done by hand below so that bind
    // never receives the parent instead of the root.
    View root = inflater.inflate(R.layout.fragment_level, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a ConstraintLayout and which contains all nineteen listed ids; any
   * other tree ends in an exception rather than a partly filled binding.
   */
  @NonNull
  public static FragmentLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // Lookups run in field order, so only the first missing id is reported. For example, if
    // btAddLevel is found but btnCancel is not, id still holds R.id.btnCancel when the block is
    // left, and the later ids are never checked.
    missingId: {
      id = R.id.btAddLevel;
      // The lookup result is assigned to the declared type, so a view that has the right id but an
      // unrelated class fails with a ClassCastException here rather than at the null check.
      AppCompatButton btAddLevel = ViewBindings.findChildViewById(rootView, id);
      if (btAddLevel == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etLevelCount;
      AdjustEditText etLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (etLevelCount == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding right away, so that nested bind call runs
      // before levelTitle and the later ids are checked.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.levelTitle;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.llAddLevelsContainer;
      LinearLayout llAddLevelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddLevelsContainer == null) {
        break missingId;
      }

      id = R.id.llSimpleModeContainer;
      LinearLayoutCompat llSimpleModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleModeContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.switchAdvancedMode;
      SwitchCompat switchAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancedMode == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tlLevelTabs;
      TabLayout tlLevelTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlLevelTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with layoutLoading, the toolbar view is wrapped before toolbarContainer is looked up.
      ItemSetupGameTitleLevelsBinding binding_toolbar = ItemSetupGameTitleLevelsBinding.bind(toolbar);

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

      id = R.id.tvLevelsDesc;
      AppCompatTextView tvLevelsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelsDesc == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tvSimpleModeDesc;
      AppCompatTextView tvSimpleModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleModeDesc == null) {
        break missingId;
      }

      id = R.id.vpLevelTabs;
      ViewPager2 vpLevelTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpLevelTabs == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentLevelBinding((ConstraintLayout) rootView, btAddLevel, btnCancel, btnFinish,
          etLevelCount, binding_layoutLoading, levelTitle, llAddLevelsContainer,
          llSimpleModeContainer, nestedScrollView, switchAdvancedMode, tabContainer, tlLevelTabs,
          binding_toolbar, toolbarContainer, tvAdvanced, tvLevelsDesc, tvSimple, tvSimpleModeDesc,
          vpLevelTabs);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry, so the message reads for example "Missing required view with ID:
    // …:id/tabContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
