/*
 * Holds typed references to the views of the item_play_game_controls_secondary layout, whose root
 * must be a ConstraintLayout, so callers can reach them without repeated id lookups. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child id in a
 * fixed order and calls the private constructor only after all of them are found, so every public
 * field of a returned instance is non-null. Three included views are wrapped in ItemNoBirdBinding
 * objects instead of being kept as raw views. If any id is absent, bind throws before an instance
 * exists and names the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.buttons.DeadLossView;

public final class ItemPlayGameControlsSecondaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and the cast in
   * bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerBirdContainer;

  @NonNull
  public final DeadLossView centerScoreButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgBirdInfo;

  @NonNull
  public final ImageView imgScoreInfo;

  @NonNull
  public final FrameLayout leftBirdContainer;

  @NonNull
  public final FrameLayout leftRightContainer;

  @NonNull
  public final DeadLossView leftScoreButton;

  @NonNull
  public final LinearLayout llCenterContainer;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final LinearLayout llRightContainer;

  /**
   * The three noBird fields hold nested bindings, not views. bind finds each included view by id
   * and passes it to ItemNoBirdBinding.bind, so the inner views are reached through these objects.
   */
  @NonNull
  public final ItemNoBirdBinding noBirdCenter;

  @NonNull
  public final ItemNoBirdBinding noBirdLeft;

  @NonNull
  public final ItemNoBirdBinding noBirdRight;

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
   * Private so that instances come only from bind, after every lookup has succeeded. Each argument
   * is stored once into a final field.
   */
  private ItemPlayGameControlsSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerBirdContainer, @NonNull DeadLossView centerScoreButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgBirdInfo, @NonNull ImageView imgScoreInfo,
      @NonNull FrameLayout leftBirdContainer, @NonNull FrameLayout leftRightContainer,
      @NonNull DeadLossView leftScoreButton, @NonNull LinearLayout llCenterContainer,
      @NonNull LinearLayout llLeftContainer, @NonNull LinearLayout llRightContainer,
      @NonNull ItemNoBirdBinding noBirdCenter, @NonNull ItemNoBirdBinding noBirdLeft,
      @NonNull ItemNoBirdBinding noBirdRight, @NonNull DeadLossView rightScoreButton,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.centerBirdContainer = centerBirdContainer;
    this.centerScoreButton = centerScoreButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgBirdInfo = imgBirdInfo;
    this.imgScoreInfo = imgScoreInfo;
    this.leftBirdContainer = leftBirdContainer;
    this.leftRightContainer = leftRightContainer;
    this.leftScoreButton = leftScoreButton;
    this.llCenterContainer = llCenterContainer;
    this.llLeftContainer = llLeftContainer;
    this.llRightContainer = llRightContainer;
    this.noBirdCenter = noBirdCenter;
    this.noBirdLeft = noBirdLeft;
    this.noBirdRight = noBirdRight;
    this.rightScoreButton = rightScoreButton;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the layout's own root even when
   * inflate has added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not applied and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemPlayGameControlsSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameControlsSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is always false here. Inflating with attach true would return the parent instead of the
    // layout root, and bind could not use that.
    View root = inflater.inflate(R.layout.item_play_game_controls_secondary, parent, false);
    // Attaching by hand keeps root pointing at the layout itself. A true flag with a null parent
    // fails at addView, so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout, not only one from inflate. It returns a
   * binding only when every required id is found under rootView and otherwise throws
   * NullPointerException.
   */
  @NonNull
  public static ItemPlayGameControlsSecondaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The lookups stop at the first null, so when several ids are missing only the first in this
    // order is reported. For example, if both tvTitle and viewBackground are absent, the message
    // names tvTitle.
    missingId: {
      id = R.id.centerBirdContainer;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // with this id but a different class raises ClassCastException here instead of taking the
      // missing-id path.
      FrameLayout centerBirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerBirdContainer == null) {
        break missingId;
      }

      id = R.id.centerScoreButton;
      DeadLossView centerScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (centerScoreButton == null) {
        break missingId;
      }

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

      id = R.id.imgBirdInfo;
      ImageView imgBirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBirdInfo == null) {
        break missingId;
      }

      id = R.id.imgScoreInfo;
      ImageView imgScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreInfo == null) {
        break missingId;
      }

      id = R.id.leftBirdContainer;
      FrameLayout leftBirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBirdContainer == null) {
        break missingId;
      }

      id = R.id.leftRightContainer;
      FrameLayout leftRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftRightContainer == null) {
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

      id = R.id.noBirdCenter;
      View noBirdCenter = ViewBindings.findChildViewById(rootView, id);
      if (noBirdCenter == null) {
        break missingId;
      }
      // Built only after the lookup succeeds, so when noBirdCenter is missing, bind stops before
      // ItemNoBirdBinding.bind is ever called for it.
      ItemNoBirdBinding binding_noBirdCenter = ItemNoBirdBinding.bind(noBirdCenter);

      id = R.id.noBirdLeft;
      View noBirdLeft = ViewBindings.findChildViewById(rootView, id);
      if (noBirdLeft == null) {
        break missingId;
      }
      ItemNoBirdBinding binding_noBirdLeft = ItemNoBirdBinding.bind(noBirdLeft);

      id = R.id.noBirdRight;
      View noBirdRight = ViewBindings.findChildViewById(rootView, id);
      if (noBirdRight == null) {
        break missingId;
      }
      ItemNoBirdBinding binding_noBirdRight = ItemNoBirdBinding.bind(noBirdRight);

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
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, so the failure comes here and not through the
      // missing-id message.
      return new ItemPlayGameControlsSecondaryBinding((ConstraintLayout) rootView,
          centerBirdContainer, centerScoreButton, guidelineEnd, guidelineStart, imgBirdInfo,
          imgScoreInfo, leftBirdContainer, leftRightContainer, leftScoreButton, llCenterContainer,
          llLeftContainer, llRightContainer, binding_noBirdCenter, binding_noBirdLeft,
          binding_noBirdRight, rightScoreButton, tvCenterTitle, tvLeftTitle, tvRightTitle, tvTitle,
          viewBackground);
    }
    // Runs only after a break, while id still holds the lookup that failed. getResourceName gives
    // a full name in package:type/entry form, ending in id/tvTitle when tvTitle was the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
