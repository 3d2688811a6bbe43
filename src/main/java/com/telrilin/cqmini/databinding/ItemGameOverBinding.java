/*
 * Binds the item_game_over layout, whose root ConstraintLayout is also exposed as clContainer,
 * alongside a guideline and two text views. bind checks only three ids because the container is
 * the root itself. Any absent one aborts with an exception naming it.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemGameOverBinding implements ViewBinding {
  /**
   * Same object as clContainer, since bind passes the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline glScore;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvScore;

  private ItemGameOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline glScore,
      @NonNull TextView tvPlayerName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.glScore = glScore;
    this.tvPlayerName = tvPlayerName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind gets the layout root, not the parent. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById never returns the root itself. The
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Setting id before each search means a break reports this view; with glScore and tvScore
      // both absent, glScore is named.
      id = R.id.glScore;
      Guideline glScore = ViewBindings.findChildViewById(rootView, id);
      if (glScore == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemGameOverBinding((ConstraintLayout) rootView, clContainer, glScore,
          tvPlayerName, tvScore);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
