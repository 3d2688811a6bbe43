/*
 * Binds the item_play_game_controls_main layout: a ConstraintLayout root with three
 * AppCompatButtons, two Guidelines, two ImageButtons, an ImageView, a nested ConstraintLayout, two
 * RelativeLayouts, three TextViews and a plain background View. inflate builds the tree and
 * delegates to bind. bind resolves all fifteen children in declaration order and only then calls
 * the private constructor, so a returned binding never holds a null field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemPlayGameControlsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnNextEnterScore;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelinePull;

  @NonNull
  public final ImageButton ibNoBirdFlurry;

  @NonNull
  public final ImageButton ibStop;

  @NonNull
  public final ImageView imageView2;

  /**
   * Found by ID under the root rather than being the root, so it is a separate ConstraintLayout
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout pull;

  @NonNull
  public final RelativeLayout rlNoBirdFlurry;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvNoBirdFlurry;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final View viewBackground;

  /**
   * The argument order in bind must match this parameter order exactly. Several parameters share a
   * type, so swapping two AppCompatButtons or two TextViews would still compile but would wire the
   * wrong views to the fields.
   */
  private ItemPlayGameControlsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnNextEnterScore,
      @NonNull AppCompatButton btnSkip, @NonNull Guideline guideline,
      @NonNull Guideline guidelinePull, @NonNull ImageButton ibNoBirdFlurry,
      @NonNull ImageButton ibStop, @NonNull ImageView imageView2, @NonNull ConstraintLayout pull,
      @NonNull RelativeLayout rlNoBirdFlurry, @NonNull RelativeLayout rlStop,
      @NonNull TextView tvMaxScore, @NonNull TextView tvNoBirdFlurry, @NonNull TextView tvStop,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNextEnterScore = btnNextEnterScore;
    this.btnSkip = btnSkip;
    this.guideline = guideline;
    this.guidelinePull = guidelinePull;
    this.ibNoBirdFlurry = ibNoBirdFlurry;
    this.ibStop = ibStop;
    this.imageView2 = imageView2;
    this.pull = pull;
    this.rlNoBirdFlurry = rlNoBirdFlurry;
    this.rlStop = rlStop;
    this.tvMaxScore = tvMaxScore;
    this.tvNoBirdFlurry = tvNoBirdFlurry;
    this.tvStop = tvStop;
    this.viewBackground = viewBackground;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayGameControlsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameControlsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflated root, not the parent, is returned for bind.
    // Attachment is a separate step and dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_play_game_controls_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayGameControlsMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing ID in place. With
      // btnEdit and tvStop both absent, only btnEdit is reported, because it is checked first.
      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNextEnterScore;
      AppCompatButton btnNextEnterScore = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEnterScore == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelinePull;
      Guideline guidelinePull = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePull == null) {
        break missingId;
      }

      id = R.id.ibNoBirdFlurry;
      // The generic lookup casts to the declared type. An ImageButton ID that points at another
      // kind of view throws ClassCastException here instead of producing the missing-view message.
      ImageButton ibNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (ibNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.ibStop;
      ImageButton ibStop = ViewBindings.findChildViewById(rootView, id);
      if (ibStop == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.pull;
      ConstraintLayout pull = ViewBindings.findChildViewById(rootView, id);
      if (pull == null) {
        break missingId;
      }

      id = R.id.rlNoBirdFlurry;
      RelativeLayout rlNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.rlStop;
      RelativeLayout rlStop = ViewBindings.findChildViewById(rootView, id);
      if (rlStop == null) {
        break missingId;
      }

      id = R.id.tvMaxScore;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      id = R.id.tvNoBirdFlurry;
      TextView tvNoBirdFlurry = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBirdFlurry == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      // Typed as plain View, so any widget class under this ID satisfies the check.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ItemPlayGameControlsMainBinding((ConstraintLayout) rootView, btnEdit,
          btnNextEnterScore, btnSkip, guideline, guidelinePull, ibNoBirdFlurry, ibStop, imageView2,
          pull, rlNoBirdFlurry, rlStop, tvMaxScore, tvNoBirdFlurry, tvStop, viewBackground);
    }
    // Only a break lands here. The numeric ID is turned into its resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
