/*
 * Gives typed access to the item_setup_game_title layout: three title text views and two underline
 * views under a ConstraintLayout root. The inflate overloads create the hierarchy and pass it to
 * bind. bind finds every child by ID and then either builds the binding or throws with the name of
 * the first missing ID.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemSetupGameTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackUnderline;

  @NonNull
  public final View blackUnderlineEnd;

  @NonNull
  public final TextView tvLevels;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTargets;

  /**
   * Private, so instances are only built by bind once all five children are resolved.
   */
  private ItemSetupGameTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackUnderline, @NonNull View blackUnderlineEnd, @NonNull TextView tvLevels,
      @NonNull TextView tvSettings, @NonNull TextView tvTargets) {
    this.rootView = rootView;
    this.blackUnderline = blackUnderline;
    this.blackUnderlineEnd = blackUnderlineEnd;
    this.tvLevels = tvLevels;
    this.tvSettings = tvSettings;
    this.tvTargets = tvTargets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the addView below does the attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setup_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupGameTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Order of lookups: blackUnderline, blackUnderlineEnd, tvLevels, tvSettings, tvTargets. A
    // failure reports the first missing one.
    missingId: {
      id = R.id.blackUnderline;
      // The two underlines are typed as plain View, so any view class under these IDs is accepted.
      // The TextView lookups below convert the generic result, so a non-TextView under those IDs
      // throws ClassCastException.
      View blackUnderline = ViewBindings.findChildViewById(rootView, id);
      if (blackUnderline == null) {
        break missingId;
      }

      id = R.id.blackUnderlineEnd;
      View blackUnderlineEnd = ViewBindings.findChildViewById(rootView, id);
      if (blackUnderlineEnd == null) {
        break missingId;
      }

      id = R.id.tvLevels;
      TextView tvLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvLevels == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTargets;
      TextView tvTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargets == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or ClassCastException is thrown before
      // the binding exists.
      return new ItemSetupGameTitleBinding((ConstraintLayout) rootView, blackUnderline,
          blackUnderlineEnd, tvLevels, tvSettings, tvTargets);
    }
    // id holds the ID of the lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
