/*
 * Binds the player display row, a LinearLayout with a player image, a name text and a score text,
 * to typed fields. The no-parent inflate forwards to the parent-aware inflate. That method
 * inflates without attaching, adds the view itself if asked, and hands the root to bind, which
 * looks up each child and builds the binding only when all three exist.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvScore;

  private LayoutPlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayer, @NonNull AppCompatTextView tvPlayerName,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvPlayerName = tvPlayerName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root and not
    // the parent that bind expects to search.
    View root = inflater.inflate(R.layout.layout_player_view, parent, false);
    if (attachToParent) {
      // Attaching without a parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so when a lookup fails and breaks out of the block, id
    // names the failed view. The order used is image, name, then score.
    int id;
    missingId: {
      id = R.id.ivPlayer;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      AppCompatTextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The root must be a LinearLayout or
      // the cast throws.
      return new LayoutPlayerViewBinding((LinearLayout) rootView, ivPlayer, tvPlayerName, tvScore);
    }
    // The resource name, such as com.telrilin.cqmini:id/tvScore, makes the NullPointerException
    // identify which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
