/*
 * Gives typed access to the views of the item__flurry_play_game_controls_edit layout: a button, a
 * ConstraintLayout container, an AdjustEditText, two text views, two guidelines and a background
 * view. Callers go through inflate, which builds the view tree and then calls bind, or they call
 * bind on a tree they inflated themselves. bind checks eight children in a fixed order and throws
 * on the first one absent. As a result, an instance exists only with all fields set.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemFlurryPlayGameControlsEditBinding implements ViewBinding {
  /**
   * Returned by getRoot and not among the eight looked-up fields, since findChildViewById searches
   * only below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNextTeamPlayer;

  @NonNull
  public final ConstraintLayout clTargetHitContainer;

  @NonNull
  public final com.telrilin.cqmini.view.edittext.AdjustEditText etFlurryTargetsHit;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvTargetsHit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  private ItemFlurryPlayGameControlsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNextTeamPlayer,
      @NonNull ConstraintLayout clTargetHitContainer,
      @NonNull com.telrilin.cqmini.view.edittext.AdjustEditText etFlurryTargetsHit,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvTargetsHit, @NonNull TextView tvTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnNextTeamPlayer = btnNextTeamPlayer;
    this.clTargetHitContainer = clTargetHitContainer;
    this.etFlurryTargetsHit = etFlurryTargetsHit;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvTargetsHit = tvTargetsHit;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlurryPlayGameControlsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlurryPlayGameControlsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to the parent by hand afterwards, so the root
    // of this layout is what bind receives. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item__flurry_play_game_controls_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlurryPlayGameControlsEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters for the error only: if both tvTitle and viewBackground are absent, the break
      // at tvTitle fires first and viewBackground is never searched.
      id = R.id.btnNextTeamPlayer;
      AppCompatButton btnNextTeamPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTeamPlayer == null) {
        break missingId;
      }

      // A nested ConstraintLayout is found the same way as a leaf view. The search covers each
      // child's whole subtree, not just direct children.
      id = R.id.clTargetHitContainer;
      ConstraintLayout clTargetHitContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTargetHitContainer == null) {
        break missingId;
      }

      id = R.id.etFlurryTargetsHit;
      // The result is assigned to AdjustEditText without a type check, so a different view class
      // under this id throws ClassCastException here.
      com.telrilin.cqmini.view.edittext.AdjustEditText etFlurryTargetsHit = ViewBindings.findChildViewById(rootView, id);
      if (etFlurryTargetsHit == null) {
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

      id = R.id.tvTargetsHit;
      TextView tvTargetsHit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsHit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      // Typed as plain View, so any view class under this id is accepted.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ItemFlurryPlayGameControlsEditBinding((ConstraintLayout) rootView,
          btnNextTeamPlayer, clTargetHitContainer, etFlurryTargetsHit, guidelineEnd, guidelineStart,
          tvTargetsHit, tvTitle, viewBackground);
    }
    // getResourceName gives the full package:type/entry name for the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
