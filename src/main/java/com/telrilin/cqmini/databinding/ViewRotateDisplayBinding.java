/*
 * Wraps one inflated rotate-display layout and exposes its seek bar, two guidelines, arrow and
 * limit images and four degree labels as typed fields. Callers get an instance in one of two ways:
 * inflate inflates the layout and hands its root to bind, or they call bind directly on a root
 * they already have. bind looks up each child by id in a fixed order and builds the object only
 * when all fourteen are found. Otherwise it throws, naming the first id it could not find. The
 * fields are final, so the binding always reflects the views found at bind time.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.trowzone.CircleRangeSeekBar;

public final class ViewRotateDisplayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; bind fills it
   * by casting the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleRangeSeekBar circleRangeSeekbar;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView imgBottomArrow;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView imgTopArrow;

  @NonNull
  public final ImageView limitEnd;

  @NonNull
  public final ImageView limitStart;

  @NonNull
  public final TextView tvBottomDegree;

  @NonNull
  public final TextView tvLeftDegree;

  @NonNull
  public final TextView tvRightDegree;

  @NonNull
  public final TextView tvTopDegree;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view for each
   * parameter.
   */
  private ViewRotateDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleRangeSeekBar circleRangeSeekbar, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull ImageView imgBottomArrow,
      @NonNull ImageView imgCircle, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgRightArrow, @NonNull ImageView imgTopArrow,
      @NonNull ImageView limitEnd, @NonNull ImageView limitStart, @NonNull TextView tvBottomDegree,
      @NonNull TextView tvLeftDegree, @NonNull TextView tvRightDegree,
      @NonNull TextView tvTopDegree) {
    this.rootView = rootView;
    this.circleRangeSeekbar = circleRangeSeekbar;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.imgBottomArrow = imgBottomArrow;
    this.imgCircle = imgCircle;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.imgTopArrow = imgTopArrow;
    this.limitEnd = limitEnd;
    this.limitStart = limitStart;
    this.tvBottomDegree = tvBottomDegree;
    this.tvLeftDegree = tvLeftDegree;
    this.tvRightDegree = tvRightDegree;
    this.tvTopDegree = tvTopDegree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRotateDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is left detached and its XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRotateDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies layout params, and attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.view_rotate_display, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRotateDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the view that was not found. For example, if limitEnd and tvTopDegree were both absent, the
    // message would name limitEnd, because it is checked first.
    missingId: {
      id = R.id.circleRangeSeekbar;
      CircleRangeSeekBar circleRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circleRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.imgBottomArrow;
      ImageView imgBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomArrow == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.imgTopArrow;
      ImageView imgTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTopArrow == null) {
        break missingId;
      }

      id = R.id.limitEnd;
      ImageView limitEnd = ViewBindings.findChildViewById(rootView, id);
      if (limitEnd == null) {
        break missingId;
      }

      id = R.id.limitStart;
      ImageView limitStart = ViewBindings.findChildViewById(rootView, id);
      if (limitStart == null) {
        break missingId;
      }

      id = R.id.tvBottomDegree;
      TextView tvBottomDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDegree == null) {
        break missingId;
      }

      id = R.id.tvLeftDegree;
      TextView tvLeftDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDegree == null) {
        break missingId;
      }

      id = R.id.tvRightDegree;
      TextView tvRightDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDegree == null) {
        break missingId;
      }

      id = R.id.tvTopDegree;
      TextView tvTopDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDegree == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ViewRotateDisplayBinding((ConstraintLayout) rootView, circleRangeSeekbar,
          guidelineHorizontal, guidelineVertical, imgBottomArrow, imgCircle, imgLeftArrow,
          imgRightArrow, imgTopArrow, limitEnd, limitStart, tvBottomDegree, tvLeftDegree,
          tvRightDegree, tvTopDegree);
    }
    // Reached only by a break; getResourceName turns the failing numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
