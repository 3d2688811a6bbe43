/*
 * Binds the players layout: a ConstraintLayout root with five PlayerView children and one plain
 * View whose ID is view. bind finds the five player views in order and then the plain view,
 * returning a binding only when all six are present. The first absent one ends the lookup with an
 * exception naming its ID. inflate creates the layout and passes it to bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.PlayerView;

public final class LayoutMiniBunkerPlayersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final PlayerView playerView3;

  @NonNull
  public final PlayerView playerView4;

  @NonNull
  public final PlayerView playerView5;

  /**
   * Typed only as View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View view;

  private LayoutMiniBunkerPlayersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView1, @NonNull PlayerView playerView2,
      @NonNull PlayerView playerView3, @NonNull PlayerView playerView4,
      @NonNull PlayerView playerView5, @NonNull View view) {
    this.rootView = rootView;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.playerView3 = playerView3;
    this.playerView4 = playerView4;
    this.playerView5 = playerView5;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniBunkerPlayersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniBunkerPlayersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_mini_bunker_players_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniBunkerPlayersViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.playerView1;
      PlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      id = R.id.playerView2;
      PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
      if (playerView2 == null) {
        break missingId;
      }

      id = R.id.playerView3;
      PlayerView playerView3 = ViewBindings.findChildViewById(rootView, id);
      if (playerView3 == null) {
        break missingId;
      }

      id = R.id.playerView4;
      PlayerView playerView4 = ViewBindings.findChildViewById(rootView, id);
      if (playerView4 == null) {
        break missingId;
      }

      id = R.id.playerView5;
      PlayerView playerView5 = ViewBindings.findChildViewById(rootView, id);
      if (playerView5 == null) {
        break missingId;
      }

      // Looked up last, after all five player views. As a plain View lookup, it accepts any view
      // type with this ID.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new LayoutMiniBunkerPlayersViewBinding((ConstraintLayout) rootView, playerView1,
          playerView2, playerView3, playerView4, playerView5, view);
    }
    // getResourceName resolves id, the ID whose lookup returned null, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
