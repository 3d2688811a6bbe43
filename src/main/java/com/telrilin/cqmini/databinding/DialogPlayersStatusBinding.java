/*
 * Binds the dialog_players_status layout: a ConstraintLayout root holding a divider View, a
 * RecyclerView and a title AppCompatTextView. inflate builds the view tree and passes it to bind,
 * which resolves the three children in order (divider, rvPlayers, tvTitle) and throws at the first
 * one missing; otherwise it returns a holder exposing them as public final fields.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogPlayersStatusBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Only the reference is stored; nothing here sets an adapter on the list.
   */
  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPlayersStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvPlayers, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvPlayers = rvPlayers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayersStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false: detached root, no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayersStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root; the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_players_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayersStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: e.g. with rvPlayers and tvTitle both absent, divider passes,
      // id becomes R.id.rvPlayers, and only rvPlayers is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root class throws ClassCastException.
      return new DialogPlayersStatusBinding((ConstraintLayout) rootView, divider, rvPlayers,
          tvTitle);
    }
    // Uses the id left over from the failed lookup to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
