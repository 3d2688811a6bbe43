/*
 * Holds typed references to the views of the item_play_game_score layout: one Guideline, two
 * LinearLayouts and nine TextViews under a ConstraintLayout root. Inflation always goes through
 * bind. bind finds each child by id in a fixed order and builds an instance only when all twelve
 * are present, so every public field is non-null; otherwise it throws and names the first missing
 * id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemPlayGameScoreBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llFlurryContainer;

  @NonNull
  public final LinearLayout llTotalScoreContainer;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvThrown;

  @NonNull
  public final TextView tvThrownTitle;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeLeftTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every child. Each argument is stored
   * once in a final field.
   */
  private ItemPlayGameScoreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull LinearLayout llFlurryContainer, @NonNull LinearLayout llTotalScoreContainer,
      @NonNull TextView tvCurrentScore, @NonNull TextView tvMaxScore, @NonNull TextView tvRemaining,
      @NonNull TextView tvRemainingTitle, @NonNull TextView tvThrown,
      @NonNull TextView tvThrownTitle, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTimeLeftTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llFlurryContainer = llFlurryContainer;
    this.llTotalScoreContainer = llTotalScoreContainer;
    this.tvCurrentScore = tvCurrentScore;
    this.tvMaxScore = tvMaxScore;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvThrown = tvThrown;
    this.tvThrownTitle = tvThrownTitle;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeLeftTitle = tvTimeLeftTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the score layout's own root, not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so the root keeps no layout params from a container.
   */
  @NonNull
  public static ItemPlayGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root rather than the parent; a
    // non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_play_game_score, parent, false);
    // Attaching manually needs a parent, so requesting attach with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view of this layout. It throws NullPointerException when any
   * required id is absent under rootView.
   */
  @NonNull
  public static ItemPlayGameScoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups stop at the first null, so with tvThrown and tvTitle both missing the message names
    // tvThrown.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llFlurryContainer;
      LinearLayout llFlurryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlurryContainer == null) {
        break missingId;
      }

      id = R.id.llTotalScoreContainer;
      LinearLayout llTotalScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalScoreContainer == null) {
        break missingId;
      }

      // The generic lookup casts to TextView, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.tvCurrentScore;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tvMaxScore;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRemainingTitle;
      TextView tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = R.id.tvThrown;
      TextView tvThrown = ViewBindings.findChildViewById(rootView, id);
      if (tvThrown == null) {
        break missingId;
      }

      id = R.id.tvThrownTitle;
      TextView tvThrownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThrownTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftTitle;
      TextView tvTimeLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. A root that is not a ConstraintLayout fails
      // at this cast.
      return new ItemPlayGameScoreBinding((ConstraintLayout) rootView, guideline,
          llFlurryContainer, llTotalScoreContainer, tvCurrentScore, tvMaxScore, tvRemaining,
          tvRemainingTitle, tvThrown, tvThrownTitle, tvTimeLeft, tvTimeLeftTitle, tvTitle);
    }
    // Uses the id from the failed lookup. The resource name comes back as package:id/name, for
    // example ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
