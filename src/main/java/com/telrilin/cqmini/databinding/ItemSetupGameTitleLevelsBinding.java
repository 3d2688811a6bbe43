/*
 * Holds typed references to the five required child views of the item_setup_game_title_levels
 * layout, so callers use fields instead of id lookups. Both inflate overloads create the view tree
 * and pass its root to bind. bind resolves every child in the order written and builds the object
 * only once all of them are found. The references are fixed at construction and never looked up
 * again.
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

public final class ItemSetupGameTitleLevelsBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemSetupGameTitleLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackUnderline, @NonNull View blackUnderlineEnd, @NonNull TextView tvLevels,
      @NonNull TextView tvSettings, @NonNull TextView tvTargets) {
    this.rootView = rootView;
    this.blackUnderline = blackUnderline;
    this.blackUnderlineEnd = blackUnderlineEnd;
    this.tvLevels = tvLevels;
    this.tvSettings = tvSettings;
    this.tvTargets = tvTargets;
  }

  /**
   * Returns the root as ConstraintLayout rather than View; the cast in bind guarantees that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupGameTitleLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupGameTitleLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only supplies layout
    // parameters, and addView attaches it when asked. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_setup_game_title_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupGameTitleLevelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if both underline views resolve but tvLevels does not, id still holds R.id.tvLevels
    // at the break, so the exception below names tvLevels.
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

      return new ItemSetupGameTitleLevelsBinding((ConstraintLayout) rootView, blackUnderline,
          blackUnderlineEnd, tvLevels, tvSettings, tvTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
