/*
 * Binds the item_setup_game_title_target layout to five typed fields: two plain Views and three
 * TextViews. inflate creates the view tree and hands its root to bind. bind searches for each
 * child by id, in the order written, and constructs the object only when none is missing.
 * Otherwise it throws NullPointerException carrying the resource name of the missing id.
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

public final class ItemSetupGameTitleTargetBinding implements ViewBinding {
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
   * Only bind calls this, and it passes views it has already found, so every field is non-null for
   * the object's lifetime.
   */
  private ItemSetupGameTitleTargetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSetupGameTitleTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupGameTitleTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the root, and any parent is used only for layout
    // parameters. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_setup_game_title_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupGameTitleTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blackUnderline;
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
      // The assignment to TextView casts the found view, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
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

      // Casting the root throws ClassCastException if the root of the layout is not a
      // ConstraintLayout, even after all five children were found.
      return new ItemSetupGameTitleTargetBinding((ConstraintLayout) rootView, blackUnderline,
          blackUnderlineEnd, tvLevels, tvSettings, tvTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
