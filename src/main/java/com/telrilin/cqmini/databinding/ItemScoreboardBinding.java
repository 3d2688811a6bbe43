/*
 * Wraps the item_scoreboard layout: a star image, a player image and position, name and score
 * texts under a ConstraintLayout root. The inflate overloads feed into bind, which resolves each
 * child by ID. It returns a filled binding, or throws with the resource name of the first child
 * not found.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private, and bind is the only caller, after every view has been found.
   */
  private ItemScoreboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStar,
      @NonNull ImageView ivPlayer, @NonNull AppCompatTextView tvPlayerName,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.ivPlayer = ivPlayer;
    this.tvPlayerName = tvPlayerName;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the explicit addView below attaches the root.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run imgStar, ivPlayer, tvPlayerName, tvPosition, tvScore, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      AppCompatTextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemScoreboardBinding((ConstraintLayout) rootView, imgStar, ivPlayer, tvPlayerName,
          tvPosition, tvScore);
    }
    // Reached only through a break, so id is the ID of the failed lookup. getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
