/*
 * Binds the custom_game_select_row_item layout, whose view ids match those of the continue row: a
 * ConstraintLayout root that doubles as the container, four column guidelines, edit and remove
 * images, and name, type and level texts. inflate creates the tree, and bind casts the root, then
 * fetches the nine children by id one at a time. Any missing child ends binding with a
 * NullPointerException naming that child's resource, so a returned binding always has every field
 * set.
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

public final class CustomGameSelectRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline glColFour;

  @NonNull
  public final Guideline glColOne;

  @NonNull
  public final Guideline glColThree;

  @NonNull
  public final Guideline glColTwo;

  /**
   * Like the other children, this must be found beneath the root, or bind fails before the
   * constructor runs.
   */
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

  private CustomGameSelectRowItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomGameSelectRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGameSelectRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params, and attachment happens through addView, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.custom_game_select_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGameSelectRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container needs no lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      // For example, if imgRemove alone is absent, the four guideline lookups and this one
      // succeed, the sixth breaks out, and id still equals R.id.imgRemove.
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

      // The argument order must match the constructor's parameter order exactly, because several
      // neighbouring parameters share a type.
      return new CustomGameSelectRowItemBinding((ConstraintLayout) rootView, clContainer, glColFour,
          glColOne, glColThree, glColTwo, imgEdit, imgRemove, tvGameLevels, tvGameName, tvGameType);
    }
    // This line is reachable only through a break, so id always names the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
