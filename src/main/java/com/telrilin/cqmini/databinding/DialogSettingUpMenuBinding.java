/*
 * Wraps the dialog_setting_up_menu layout, whose root LinearLayout must contain one TextView with
 * id loadingSpinnerDialogText. inflate creates the tree and bind checks for that child, returning
 * a binding only when it is found, so the single field is never null.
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

public final class DialogSettingUpMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  private DialogSettingUpMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerDialogText) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingUpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingUpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent decides separately
    // whether the root is added, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_up_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingUpMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the break can only leave id as
      // R.id.loadingSpinnerDialogText, so that is the name in the thrown message.
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerDialogText == null) {
        break missingId;
      }

      return new DialogSettingUpMenuBinding((LinearLayout) rootView, loadingSpinnerDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
