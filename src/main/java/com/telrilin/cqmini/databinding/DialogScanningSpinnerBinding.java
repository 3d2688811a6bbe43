/*
 * Binds the dialog_scanning_spinner layout, a LinearLayout root holding two required TextViews,
 * into one object with final fields. inflate builds the tree and hands it to bind, and bind may
 * also be called directly on a tree inflated elsewhere. bind checks the children in a fixed order
 * and throws on the first one absent, so an instance exists only when both text views were found.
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

public final class DialogScanningSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  @NonNull
  public final TextView loadingSpinnerDialogText2;

  private DialogScanningSpinnerBinding(@NonNull LinearLayout rootView,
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
  public static DialogScanningSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanningSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; when
    // attachToParent is true the root is added to parent here, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_scanning_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanningSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, break jumps past the constructor to the throw with id still set to that
    // child's id, so the exception names the absent view.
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

      return new DialogScanningSpinnerBinding((LinearLayout) rootView,
          loadingSpinnerAchievementDialogText, loadingSpinnerAchievementDialogText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
