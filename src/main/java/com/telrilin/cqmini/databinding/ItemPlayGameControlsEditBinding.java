/*
 * Binds the item_play_game_controls_edit layout: a ConstraintLayout root holding an
 * AppCompatButton, three DeadLossView instances, two Guidelines, a FrameLayout, three
 * LinearLayouts, four TextViews and a plain background View. Either inflate overload produces the
 * root and passes it to bind. bind resolves fifteen required children in a fixed order and then
 * builds a holder with one final field per child. Callers reach views through the public fields
 * and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.buttons.DeadLossView;

public final class ItemPlayGameControlsEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout, which the cast in
   * bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final DeadLossView centerScoreButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final FrameLayout leftBirdContainer;

  @NonNull
  public final DeadLossView leftScoreButton;

  @NonNull
  public final LinearLayout llCenterContainer;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final DeadLossView rightScoreButton;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind after every child has been found. The fields are
   * therefore never null once an instance is constructed.
   */
  private ItemPlayGameControlsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull DeadLossView centerScoreButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull FrameLayout leftBirdContainer, @NonNull DeadLossView leftScoreButton,
      @NonNull LinearLayout llCenterContainer, @NonNull LinearLayout llLeftContainer,
      @NonNull LinearLayout llRightContainer, @NonNull DeadLossView rightScoreButton,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.centerScoreButton = centerScoreButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.leftBirdContainer = leftBirdContainer;
    this.leftScoreButton = leftScoreButton;
    this.llCenterContainer = llCenterContainer;
    this.llLeftContainer = llLeftContainer;
    this.llRightContainer = llRightContainer;
    this.rightScoreButton = rightScoreButton;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayGameControlsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a view that is not yet placed in a container; the result carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameControlsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated root. The root is attached only afterwards and
    // only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_play_game_controls_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayGameControlsEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out of missingId the code after the
      // block knows which ID failed. The order here decides which ID is reported when several are
      // absent: if btnClose and tvTitle are both missing, the message names btnClose.
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.centerScoreButton;
      // findChildViewById takes its result type from the assignment. A view that has this ID but a
      // different class therefore fails with ClassCastException rather than the missing-view
      // message.
      DeadLossView centerScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (centerScoreButton == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child. A layout variant without one fails binding
      // even though a Guideline only positions other views.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.leftBirdContainer;
      FrameLayout leftBirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBirdContainer == null) {
        break missingId;
      }

      id = R.id.leftScoreButton;
      DeadLossView leftScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreButton == null) {
        break missingId;
      }

      id = R.id.llCenterContainer;
      LinearLayout llCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCenterContainer == null) {
        break missingId;
      }

      id = R.id.llLeftContainer;
      LinearLayout llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.llRightContainer;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.rightScoreButton;
      DeadLossView rightScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreButton == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      // Declared as plain View, so a view of any class with this ID is accepted.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ItemPlayGameControlsEditBinding((ConstraintLayout) rootView, btnClose,
          centerScoreButton, guidelineEnd, guidelineStart, leftBirdContainer, leftScoreButton,
          llCenterContainer, llLeftContainer, llRightContainer, rightScoreButton, tvCenterTitle,
          tvLeftTitle, tvRightTitle, tvTitle, viewBackground);
    }
    // Reached only by a break. It resolves the failing ID to its resource name for the message,
    // and the unchecked NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
