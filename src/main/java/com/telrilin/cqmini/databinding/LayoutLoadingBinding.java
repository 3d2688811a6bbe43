/*
 * Binds layout_loading with a plain view binding. inflate inflates the layout and then bind, which
 * looks up each required child by id, failing with the missing view's resource name. The result
 * exposes the group and the progress bar so screens can toggle the group.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Binding for the layout_loading layout: a progress bar that the group groupLoading shows and
 * hides. Included as layoutLoading by the custom game, level, setup game and targets screens.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The view
    // is added to parent only afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id holding the view not found. Example: a
    // missing pbLoading leaves id at R.id.pbLoading, so the message names pbLoading.
    missingId: {
      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // bind casts the root to ConstraintLayout, so it must be the root of this layout.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, groupLoading, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
