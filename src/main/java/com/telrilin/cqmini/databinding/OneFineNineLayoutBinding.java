/*
 * Binds one_fine_nine_layout, a ConstraintLayout screen with a close button, three DeadLossView
 * score buttons, four title TextViews, an info image, two guidelines, a background view and an
 * included layout. bind looks up fourteen child ids in a fixed order, stops at the first one
 * absent, and names it in the exception. The included layout's root is wrapped in its own
 * ItemNoBirdBinding before the remaining ids are checked. The inflate overloads only create the
 * view tree and hand its root to bind, so every field of a returned object is non-null.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.buttons.DeadLossView;

public final class OneFineNineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final DeadLossView centerScoreButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgScoreInfo;

  @NonNull
  public final DeadLossView leftScoreButton;

  /**
   * This is a nested binding rather than a View: it wraps the included layout found under
   * R.id.noBird, so its own fields reach the views inside that inclusion.
   */
  @NonNull
  public final ItemNoBirdBinding noBird;

  @NonNull
  public final FrameLayout noBirdContainer;

  @NonNull
  public final DeadLossView rightScoreButton;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so a view of any type carrying R.id.viewBackground satisfies bind.
   */
  @NonNull
  public final View viewBackground;

  private OneFineNineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull DeadLossView centerScoreButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgScoreInfo, @NonNull DeadLossView leftScoreButton,
      @NonNull ItemNoBirdBinding noBird, @NonNull FrameLayout noBirdContainer,
      @NonNull DeadLossView rightScoreButton, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightTitle, @NonNull TextView tvTitle,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.centerScoreButton = centerScoreButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgScoreInfo = imgScoreInfo;
    this.leftScoreButton = leftScoreButton;
    this.noBird = noBird;
    this.noBirdContainer = noBirdContainer;
    this.rightScoreButton = rightScoreButton;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneFineNineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneFineNineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated ConstraintLayout root that bind
    // expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.one_fine_nine_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneFineNineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, the
      // earliest one in this sequence is the one reported.
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.centerScoreButton;
      DeadLossView centerScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (centerScoreButton == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgScoreInfo;
      ImageView imgScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreInfo == null) {
        break missingId;
      }

      id = R.id.leftScoreButton;
      DeadLossView leftScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreButton == null) {
        break missingId;
      }

      id = R.id.noBird;
      // This is found as a plain View because the inclusion is typed by its own binding. A null
      // here is reported under R.id.noBird before the inner layout is examined.
      View noBird = ViewBindings.findChildViewById(rootView, id);
      if (noBird == null) {
        break missingId;
      }
      // Delegates to the included layout's bind, which resolves that layout's children; any
      // exception it throws propagates out of this bind.
      ItemNoBirdBinding binding_noBird = ItemNoBirdBinding.bind(noBird);

      id = R.id.noBirdContainer;
      FrameLayout noBirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (noBirdContainer == null) {
        break missingId;
      }

      id = R.id.rightScoreButton;
      DeadLossView rightScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreButton == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed, so a missing
      // id is reported before a wrong root type would be.
      return new OneFineNineLayoutBinding((ConstraintLayout) rootView, btnClose,
          centerScoreButton, guidelineEnd, guidelineStart, imgScoreInfo, leftScoreButton,
          binding_noBird, noBirdContainer, rightScoreButton, tvCenterTitle, tvLeftTitle,
          tvRightTitle, tvTitle, viewBackground);
    }
    // id still holds the failed lookup. For example, when tvTitle is the first missing view, id is
    // R.id.tvTitle and getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
