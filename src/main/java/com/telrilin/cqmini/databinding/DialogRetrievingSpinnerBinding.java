/*
 * Holds the views of the dialog_retrieving_spinner layout: a root LinearLayout and two TextViews,
 * all required. Both inflate overloads end in bind, which finds each child by id and calls the
 * private constructor only after every lookup has succeeded, so any instance has every field set.
 * Callers either inflate a new tree or bind one already inflated, then reach the tree through
 * getRoot.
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

public final class DialogRetrievingSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  @NonNull
  public final TextView loadingSpinnerDialogText2;

  private DialogRetrievingSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerAchievementDialogText,
      @NonNull TextView loadingSpinnerAchievementDialogText2) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerAchievementDialogText;
    this.loadingSpinnerDialogText2 = loadingSpinnerAchievementDialogText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetrievingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetrievingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_retrieving_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetrievingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a null result the break leaves id naming the
    // first missing view; with the first text present and the second absent, the message names
    // R.id.loadingSpinnerDialogText2.
    missingId: {
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerAchievementDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerAchievementDialogText == null) {
        break missingId;
      }

      id = R.id.loadingSpinnerDialogText2;
      TextView loadingSpinnerAchievementDialogText2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerAchievementDialogText2 == null) {
        break missingId;
      }

      return new DialogRetrievingSpinnerBinding((LinearLayout) rootView,
          loadingSpinnerAchievementDialogText, loadingSpinnerAchievementDialogText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
