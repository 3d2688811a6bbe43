/*
 * Wraps the dialog_sync_machine layout, a LinearLayout root holding two required TextViews, in
 * final fields. Both inflate overloads delegate to bind, the only route to the private
 * constructor, so each instance has both text views set; a layout missing either makes bind throw
 * instead.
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

public final class DialogSyncMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  @NonNull
  public final TextView loadingSpinnerDialogText2;

  private DialogSyncMachineBinding(@NonNull LinearLayout rootView,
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
  public static DialogSyncMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attachToRoot false keeps
    // the return value as the inflated root; a true attachToParent then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_sync_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncMachineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break carries the failing id out of the block; checking
    // runs first text, then text2, so if both are missing the message names only the first.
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

      return new DialogSyncMachineBinding((LinearLayout) rootView,
          loadingSpinnerAchievementDialogText, loadingSpinnerAchievementDialogText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
