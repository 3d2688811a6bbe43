/*
 * Holds typed references to the views of the fragment_flurry_game layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already-inflated root to bind; both paths end in bind. bind finds every
 * required view by id, wraps each included sub-layout in its own binding type, and only then
 * builds the instance through the private constructor. All references are final and set once, so
 * an instance stays tied to the one view tree it was bound to. If any required view is absent, no
 * instance is made and a NullPointerException names the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentFlurryGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartaNextSet;

  @NonNull
  public final FrameLayout flFlurryEditContainer;

  @NonNull
  public final FrameLayout flFooterContainer;

  @NonNull
  public final FrameLayout flMainControllerContainer;

  @NonNull
  public final FrameLayout flScoreContainer;

  @NonNull
  public final FrameLayout flTitleContainer;

  /**
   * A nested binding for an included layout rather than a raw view; its own fields reach the
   * children of that sub-tree.
   */
  @NonNull
  public final ItemFlurryPlayGameControlsEditBinding flurryControls;

  @NonNull
  public final ItemPlayGameFooterBinding footer;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llTestButtonsControl;

  @NonNull
  public final ItemPlayGameControlsMainBinding mainController;

  @NonNull
  public final ItemPlayGameScoreBinding score;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToggleButton stepToggleButton;

  @NonNull
  public final ItemPlayGameTitleBinding title;

  @NonNull
  public final TableLayout tlGameGrid;

  @NonNull
  public final TextView tvCurrentPlayerName;

  @NonNull
  public final TextView tvError;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentFlurryGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartaNextSet, @NonNull FrameLayout flFlurryEditContainer,
      @NonNull FrameLayout flFooterContainer, @NonNull FrameLayout flMainControllerContainer,
      @NonNull FrameLayout flScoreContainer, @NonNull FrameLayout flTitleContainer,
      @NonNull ItemFlurryPlayGameControlsEditBinding flurryControls,
      @NonNull ItemPlayGameFooterBinding footer, @NonNull Guideline guideline3,
      @NonNull LinearLayout llTestButtonsControl,
      @NonNull ItemPlayGameControlsMainBinding mainController,
      @NonNull ItemPlayGameScoreBinding score, @NonNull ScrollView scrollView,
      @NonNull ToggleButton stepToggleButton, @NonNull ItemPlayGameTitleBinding title,
      @NonNull TableLayout tlGameGrid, @NonNull TextView tvCurrentPlayerName,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnStartaNextSet = btnStartaNextSet;
    this.flFlurryEditContainer = flFlurryEditContainer;
    this.flFooterContainer = flFooterContainer;
    this.flMainControllerContainer = flMainControllerContainer;
    this.flScoreContainer = flScoreContainer;
    this.flTitleContainer = flTitleContainer;
    this.flurryControls = flurryControls;
    this.footer = footer;
    this.guideline3 = guideline3;
    this.llTestButtonsControl = llTestButtonsControl;
    this.mainController = mainController;
    this.score = score;
    this.scrollView = scrollView;
    this.stepToggleButton = stepToggleButton;
    this.title = title;
    this.tlGameGrid = tlGameGrid;
    this.tvCurrentPlayerName = tvCurrentPlayerName;
    this.tvError = tvError;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlurryGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to be resolved against, and
    // the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlurryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true, and adds the root by hand below;
    // parent is still passed so the inflater can build layout params for the root that fit it.
    View root = inflater.inflate(R.layout.fragment_flurry_game, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; rootView must be a ConstraintLayout and must contain every
   * id looked up below.
   */
  @NonNull
  public static FragmentFlurryGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was not found; lookups run in a fixed order and the first missing one
    // stops the search.
    missingId: {
      id = R.id.btnStartaNextSet;
      // findChildViewById searches the tree below rootView at any depth and never matches rootView
      // itself.
      AppCompatButton btnStartaNextSet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartaNextSet == null) {
        break missingId;
      }

      id = R.id.flFlurryEditContainer;
      FrameLayout flFlurryEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFlurryEditContainer == null) {
        break missingId;
      }

      id = R.id.flFooterContainer;
      FrameLayout flFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFooterContainer == null) {
        break missingId;
      }

      id = R.id.flMainControllerContainer;
      FrameLayout flMainControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainControllerContainer == null) {
        break missingId;
      }

      id = R.id.flScoreContainer;
      FrameLayout flScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScoreContainer == null) {
        break missingId;
      }

      id = R.id.flTitleContainer;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.flurryControls;
      View flurryControls = ViewBindings.findChildViewById(rootView, id);
      if (flurryControls == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then wrapped by its own binding type's
      // bind, so the field holds that binding rather than the raw view.
      ItemFlurryPlayGameControlsEditBinding binding_flurryControls = ItemFlurryPlayGameControlsEditBinding.bind(flurryControls);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemPlayGameFooterBinding binding_footer = ItemPlayGameFooterBinding.bind(footer);

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llTestButtonsControl;
      LinearLayout llTestButtonsControl = ViewBindings.findChildViewById(rootView, id);
      if (llTestButtonsControl == null) {
        break missingId;
      }

      id = R.id.mainController;
      View mainController = ViewBindings.findChildViewById(rootView, id);
      if (mainController == null) {
        break missingId;
      }
      ItemPlayGameControlsMainBinding binding_mainController = ItemPlayGameControlsMainBinding.bind(mainController);

      id = R.id.score;
      View score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }
      ItemPlayGameScoreBinding binding_score = ItemPlayGameScoreBinding.bind(score);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepToggleButton;
      ToggleButton stepToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (stepToggleButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ItemPlayGameTitleBinding binding_title = ItemPlayGameTitleBinding.bind(title);

      id = R.id.tlGameGrid;
      TableLayout tlGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (tlGameGrid == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlayerName;
      TextView tvCurrentPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayerName == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeded, so a tree missing a
      // view reports the missing id before any ClassCastException from a wrong root type.
      return new FragmentFlurryGameBinding((ConstraintLayout) rootView, btnStartaNextSet,
          flFlurryEditContainer, flFooterContainer, flMainControllerContainer, flScoreContainer,
          flTitleContainer, binding_flurryControls, binding_footer, guideline3, llTestButtonsControl,
          binding_mainController, binding_score, scrollView, stepToggleButton, binding_title,
          tlGameGrid, tvCurrentPlayerName, tvError);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry; for example,
    // if tvError were absent the message would end in :id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
