/*
 * Holds typed references to the views of the item_play_game_footer layout, including a Material
 * LinearProgressIndicator and three Guidelines under a ConstraintLayout root. Both inflate paths
 * end in bind. bind resolves each id in a fixed order and constructs an instance only when all
 * fourteen children are found, so every public field is non-null; otherwise it throws and names
 * the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telrilin.cqmini.R;

public final class ItemPlayGameFooterBinding implements ViewBinding {
  /**
   * Layout root. It is reachable only through getRoot and is cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgStatusInfo;

  @NonNull
  public final ImageView imgWinningInfo;

  /**
   * Typed as the Material indicator, so the view under R.id.progressBar must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvNextPlayer;

  @NonNull
  public final TextView tvOnDeck;

  @NonNull
  public final TextView tvScoreboard;

  @NonNull
  public final TextView tvTargetsLeft;

  @NonNull
  public final View view3;

  /**
   * Private, so the only way to obtain an instance is bind after every lookup has succeeded.
   */
  private ItemPlayGameFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull Guideline guideline,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgStatusInfo, @NonNull ImageView imgWinningInfo,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvCompleted,
      @NonNull TextView tvMachineStatus, @NonNull TextView tvNextPlayer,
      @NonNull TextView tvOnDeck, @NonNull TextView tvScoreboard, @NonNull TextView tvTargetsLeft,
      @NonNull View view3) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgStatusInfo = imgStatusInfo;
    this.imgWinningInfo = imgWinningInfo;
    this.progressBar = progressBar;
    this.tvCompleted = tvCompleted;
    this.tvMachineStatus = tvMachineStatus;
    this.tvNextPlayer = tvNextPlayer;
    this.tvOnDeck = tvOnDeck;
    this.tvScoreboard = tvScoreboard;
    this.tvTargetsLeft = tvTargetsLeft;
    this.view3 = view3;
  }

  /**
   * Returns the footer layout's own root, even when inflate has added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the result is left
   * detached.
   */
  @NonNull
  public static ItemPlayGameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_play_game_footer, parent, false);
    // Adding by hand needs a parent, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view of this layout and throws NullPointerException if any required child
   * id is absent beneath it.
   */
  @NonNull
  public static ItemPlayGameFooterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The order of lookups decides which id is reported: if both tvOnDeck and view3 are missing,
    // the message names tvOnDeck because it is checked first.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.imgStatusInfo;
      ImageView imgStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusInfo == null) {
        break missingId;
      }

      id = R.id.imgWinningInfo;
      ImageView imgWinningInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgWinningInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup casts to the variable type, so a wrong view class here throws
      // ClassCastException instead of breaking out.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvMachineStatus;
      TextView tvMachineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tvNextPlayer;
      TextView tvNextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPlayer == null) {
        break missingId;
      }

      id = R.id.tvOnDeck;
      TextView tvOnDeck = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDeck == null) {
        break missingId;
      }

      id = R.id.tvScoreboard;
      TextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboard == null) {
        break missingId;
      }

      id = R.id.tvTargetsLeft;
      TextView tvTargetsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsLeft == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only with all fourteen views found. A root that is not a ConstraintLayout still
      // fails at this cast.
      return new ItemPlayGameFooterBinding((ConstraintLayout) rootView, frameLayout2, guideline,
          guidelineEnd, guidelineStart, imgStatusInfo, imgWinningInfo, progressBar, tvCompleted,
          tvMachineStatus, tvNextPlayer, tvOnDeck, tvScoreboard, tvTargetsLeft, view3);
    }
    // id still holds the lookup that returned null. The resource name has the form
    // package:id/name, for example ending in id/view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
