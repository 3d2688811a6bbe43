/*
 * Binds the custom_game_continue_row_item layout: a ConstraintLayout root with four column
 * guidelines, edit and remove images, and text views for a game's name, type and levels. inflate
 * builds the row and passes it to bind, which takes the root as the container and then resolves
 * the nine children by id in a fixed sequence. The first absent child stops the sequence and its
 * resource name goes into a NullPointerException, so no partly bound object is ever returned.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class CustomGameContinueRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, exposed publicly under the container's id name.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The guideline fields follow the alphabetical order of their names (Four, One, Three, Two)
   * rather than column order, and the constructor and bind keep that same order.
   */
  @NonNull
  public final Guideline glColFour;

  @NonNull
  public final Guideline glColOne;

  @NonNull
  public final Guideline glColThree;

  @NonNull
  public final Guideline glColTwo;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView tvGameLevels;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  /**
   * The arguments are positional and several share a type, so swapping two guidelines or two text
   * views would still compile but would bind the wrong views.
   */
  private CustomGameContinueRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline glColFour,
      @NonNull Guideline glColOne, @NonNull Guideline glColThree, @NonNull Guideline glColTwo,
      @NonNull ImageView imgEdit, @NonNull ImageView imgRemove, @NonNull TextView tvGameLevels,
      @NonNull TextView tvGameName, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.glColFour = glColFour;
    this.glColOne = glColOne;
    this.glColThree = glColThree;
    this.glColTwo = glColTwo;
    this.imgEdit = imgEdit;
    this.imgRemove = imgRemove;
    this.tvGameLevels = tvGameLevels;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGameContinueRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGameContinueRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params, and the explicit addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_game_continue_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGameContinueRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The lookups run in the order glColFour, glColOne, glColThree, glColTwo, the two images,
      // then the three texts. For example, a row missing only tvGameName passes seven lookups and
      // fails on the eighth with that id.
      id = R.id.glColFour;
      Guideline glColFour = ViewBindings.findChildViewById(rootView, id);
      if (glColFour == null) {
        break missingId;
      }

      id = R.id.glColOne;
      Guideline glColOne = ViewBindings.findChildViewById(rootView, id);
      if (glColOne == null) {
        break missingId;
      }

      id = R.id.glColThree;
      Guideline glColThree = ViewBindings.findChildViewById(rootView, id);
      if (glColThree == null) {
        break missingId;
      }

      id = R.id.glColTwo;
      Guideline glColTwo = ViewBindings.findChildViewById(rootView, id);
      if (glColTwo == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.tvGameLevels;
      TextView tvGameLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLevels == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as clContainer.
      return new CustomGameContinueRowItemBinding((ConstraintLayout) rootView, clContainer,
          glColFour, glColOne, glColThree, glColTwo, imgEdit, imgRemove, tvGameLevels, tvGameName,
          tvGameType);
    }
    // id holds the last value assigned before the break, so the message names exactly the child
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
