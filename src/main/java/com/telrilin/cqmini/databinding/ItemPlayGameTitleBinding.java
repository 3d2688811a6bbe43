/*
 * Wraps the inflated item_play_game_title layout, a ConstraintLayout root with a profile image,
 * three text views and a background view, so callers reach those children through final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind looks up every child by ID
 * and either returns a fully populated binding or throws with the name of the first ID it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemPlayGameTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvQuitGame;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so the only way to get an instance is through bind, which passes this constructor
   * only after every view has been found.
   */
  private ItemPlayGameTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProfile,
      @NonNull TextView tvBack, @NonNull TextView tvPlayerName, @NonNull TextView tvQuitGame,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvBack = tvBack;
    this.tvPlayerName = tvPlayerName;
    this.tvQuitGame = tvQuitGame;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_play_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayGameTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are checked in a fixed order: imgProfile, tvBack, tvPlayerName, tvQuitGame,
    // viewBackground. If several views are absent, the exception names the earliest of them.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvQuitGame;
      TextView tvQuitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGame == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast needs the inflated root itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemPlayGameTitleBinding((ConstraintLayout) rootView, imgProfile, tvBack,
          tvPlayerName, tvQuitGame, viewBackground);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
