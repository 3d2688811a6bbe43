/*
 * Exposes the dialog_spinner_net_mdata_test layout as a LinearLayout root and one required
 * TextView. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so a binding exists only after the TextView has been found under the root.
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

public final class DialogSpinnerNetMdataTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  private DialogSpinnerNetMdataTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerAchievementDialogText) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerAchievementDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerNetMdataTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerNetMdataTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind; adding to
    // parent happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spinner_net_mdata_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerNetMdataTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out of the block to build an error message from the resource name of
      // id, which is the only id checked here.
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerAchievementDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerAchievementDialogText == null) {
        break missingId;
      }

      return new DialogSpinnerNetMdataTestBinding((LinearLayout) rootView,
          loadingSpinnerAchievementDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
