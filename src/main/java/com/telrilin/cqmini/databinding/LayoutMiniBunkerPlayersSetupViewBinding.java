/*
 * Binds the players setup layout: a ConstraintLayout root with five PlayerSetupView children and
 * two AppCompatTextView labels. bind looks up the five player views in order, then the scheme
 * label, then the year label. It returns a binding holding all seven once each is found. A missing
 * view stops the lookup, and its resource name is put into a NullPointerException message. Both
 * inflate overloads end by calling bind on the freshly inflated root.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.PlayerSetupView;

public final class LayoutMiniBunkerPlayersSetupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerSetupView playerView1;

  @NonNull
  public final PlayerSetupView playerView2;

  @NonNull
  public final PlayerSetupView playerView3;

  @NonNull
  public final PlayerSetupView playerView4;

  @NonNull
  public final PlayerSetupView playerView5;

  /**
   * The labels are bound alongside the player views but checked after all five of them.
   */
  @NonNull
  public final AppCompatTextView tvLabelScheme;

  @NonNull
  public final AppCompatTextView tvLabelYear;

  /**
   * Private; instances are produced by bind, with every view already found.
   */
  private LayoutMiniBunkerPlayersSetupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerSetupView playerView1, @NonNull PlayerSetupView playerView2,
      @NonNull PlayerSetupView playerView3, @NonNull PlayerSetupView playerView4,
      @NonNull PlayerSetupView playerView5, @NonNull AppCompatTextView tvLabelScheme,
      @NonNull AppCompatTextView tvLabelYear) {
    this.rootView = rootView;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.playerView3 = playerView3;
    this.playerView4 = playerView4;
    this.playerView5 = playerView5;
    this.tvLabelScheme = tvLabelScheme;
    this.tvLabelYear = tvLabelYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniBunkerPlayersSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniBunkerPlayersSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the code below instead of by the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.layout_mini_bunker_players_setup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniBunkerPlayersSetupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: with playerView5 and tvLabelYear both absent, id is
      // R.id.playerView5 when the block breaks, so only that one is named.
      id = R.id.playerView1;
      PlayerSetupView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      id = R.id.playerView2;
      PlayerSetupView playerView2 = ViewBindings.findChildViewById(rootView, id);
      if (playerView2 == null) {
        break missingId;
      }

      id = R.id.playerView3;
      PlayerSetupView playerView3 = ViewBindings.findChildViewById(rootView, id);
      if (playerView3 == null) {
        break missingId;
      }

      id = R.id.playerView4;
      PlayerSetupView playerView4 = ViewBindings.findChildViewById(rootView, id);
      if (playerView4 == null) {
        break missingId;
      }

      id = R.id.playerView5;
      PlayerSetupView playerView5 = ViewBindings.findChildViewById(rootView, id);
      if (playerView5 == null) {
        break missingId;
      }

      id = R.id.tvLabelScheme;
      AppCompatTextView tvLabelScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScheme == null) {
        break missingId;
      }

      id = R.id.tvLabelYear;
      AppCompatTextView tvLabelYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelYear == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutMiniBunkerPlayersSetupViewBinding((ConstraintLayout) rootView, playerView1,
          playerView2, playerView3, playerView4, playerView5, tvLabelScheme, tvLabelYear);
    }
    // Reached only by a break from the block above, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
