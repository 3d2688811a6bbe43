/*
 * Binds the animation_loading_dialog layout: a LinearLayout root with a loading text view and an
 * inner LinearLayout with the id pageloading. inflate creates the tree and passes it to bind. bind
 * looks up the two children by id in that order and fails with the resource name of the first id
 * it cannot find.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class AnimationLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  @NonNull
  public final LinearLayout pageloading;

  private AnimationLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerDialogText, @NonNull LinearLayout pageloading) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerDialogText;
    this.pageloading = pageloading;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.animation_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerDialogText == null) {
        break missingId;
      }

      // pageloading is found by a child lookup rather than taken from the root, so it must be a
      // view beneath the root that carries that id.
      id = R.id.pageloading;
      LinearLayout pageloading = ViewBindings.findChildViewById(rootView, id);
      if (pageloading == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point instead of the missing-view error.
      return new AnimationLoadingDialogBinding((LinearLayout) rootView, loadingSpinnerDialogText,
          pageloading);
    }
    // This is reached only through a break, and each break follows an assignment to id, so id is
    // always the lookup that just failed. getResourceName turns it into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
