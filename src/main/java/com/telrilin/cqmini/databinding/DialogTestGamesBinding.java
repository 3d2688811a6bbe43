/*
 * Binds the dialog_test_games layout, a ConstraintLayout root with two AppCompatButtons, a
 * divider, a Guideline and an AppCompatTextView title. The inflate overloads create the tree and
 * call bind, and bind also accepts a tree inflated elsewhere; it returns an instance only when all
 * five children are found, so every public field is non-null. Otherwise it throws a
 * NullPointerException naming the first absent child.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogTestGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPullDropzone;

  @NonNull
  public final AppCompatButton btnPullFlurry;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTestGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPullDropzone, @NonNull AppCompatButton btnPullFlurry,
      @NonNull View divider, @NonNull Guideline guideline5, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPullDropzone = btnPullDropzone;
    this.btnPullFlurry = btnPullFlurry;
    this.divider = divider;
    this.guideline5 = guideline5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind expects; parent only
    // supplies layout params here and is used for addView just when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_test_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestGamesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnPullDropzone, btnPullFlurry, divider, guideline5, tvTitle; since id is written
    // before each lookup, a layout with only btnPullFlurry missing stops at the second step and
    // reports R.id.btnPullFlurry.
    missingId: {
      id = R.id.btnPullDropzone;
      AppCompatButton btnPullDropzone = ViewBindings.findChildViewById(rootView, id);
      if (btnPullDropzone == null) {
        break missingId;
      }

      id = R.id.btnPullFlurry;
      AppCompatButton btnPullFlurry = ViewBindings.findChildViewById(rootView, id);
      if (btnPullFlurry == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have passed.
      return new DialogTestGamesBinding((ConstraintLayout) rootView, btnPullDropzone, btnPullFlurry,
          divider, guideline5, tvTitle);
    }
    // Only a break reaches here, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
