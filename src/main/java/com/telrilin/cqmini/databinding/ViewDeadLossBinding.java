/*
 * Binds the view_dead_loss layout's ConstraintLayout root and seven child views: two
 * LinearLayouts, a Guideline, two ImageViews and two TextViews. Either inflate method ends in
 * bind, which can also be called on an already inflated root. bind looks up each id beneath the
 * root, stopping with a NullPointerException that names the first id it cannot find. A binding is
 * created only when all seven are present.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ViewDeadLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayouts dead and loss are bound as containers, so code can reach them as well as the
   * TextViews tvDead and tvLoss.
   */
  @NonNull
  public final LinearLayout dead;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout loss;

  @NonNull
  public final TextView tvDead;

  @NonNull
  public final TextView tvLoss;

  /**
   * Only bind calls this, after checking every argument; the constructor just stores them.
   */
  private ViewDeadLossBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dead,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull LinearLayout loss, @NonNull TextView tvDead, @NonNull TextView tvLoss) {
    this.rootView = rootView;
    this.dead = dead;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.loss = loss;
    this.tvDead = tvDead;
    this.tvLoss = tvLoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeadLossBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeadLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return the parent, so it is passed false and the
    // new root goes to bind.
    View root = inflater.inflate(R.layout.view_dead_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, one id at a time in the order shown; a null result breaks out
   * with id still set to the failed value. rootView must be a ConstraintLayout for the constructor
   * call's cast.
   */
  @NonNull
  public static ViewDeadLossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dead;
      LinearLayout dead = ViewBindings.findChildViewById(rootView, id);
      if (dead == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loss;
      LinearLayout loss = ViewBindings.findChildViewById(rootView, id);
      if (loss == null) {
        break missingId;
      }

      id = R.id.tvDead;
      TextView tvDead = ViewBindings.findChildViewById(rootView, id);
      if (tvDead == null) {
        break missingId;
      }

      id = R.id.tvLoss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ViewDeadLossBinding((ConstraintLayout) rootView, dead, guideline, imageView,
          imageView3, loss, tvDead, tvLoss);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no resource entry in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
