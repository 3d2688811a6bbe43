/*
 * Exposes the views of the item_game_in_progress layout, including a Material
 * LinearProgressIndicator, as typed fields. inflate creates the tree and hands its root to bind.
 * bind resolves five children by id in field order, and either constructs the instance or throws
 * naming the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telrilin.cqmini.R;

public final class ItemGameInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvQuitGame;

  private ItemGameInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView tvCompleted, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvQuitGame) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.tvCompleted = tvCompleted;
    this.tvProgressTitle = tvProgressTitle;
    this.tvQuitGame = tvQuitGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_game_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each search so the code after the block can name whichever lookup
      // failed; frameLayout is checked first.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not a LinearProgressIndicator throws ClassCastException on
      // assignment rather than taking the missing-view path.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvQuitGame;
      TextView tvQuitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGame == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemGameInProgressBinding((ConstraintLayout) rootView, frameLayout, progressBar,
          tvCompleted, tvProgressTitle, tvQuitGame);
    }
    // Converts the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
