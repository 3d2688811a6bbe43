/*
 * Wraps a LinearLayout root and its one required TextView; both inflate overloads end in bind,
 * which is the only place that checks the layout and builds an instance.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * A view binding class for the dialog_wiz_setup.xml layout file, which is used to inflate and
 * bind the UI elements in the dialog.
 */
public final class DialogWizSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  private DialogWizSetupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerDialogText) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWizSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWizSetupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so that root is the new layout, not parent, while parent still
    // supplies layout params; if attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_wiz_setup, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static DialogWizSetupBinding bind(View rootView) {
    int id;
    missingId:
    {
      // id is set before the lookup so that, if the text view is absent, the code after the
      // labelled block can name it in the exception.
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerDialogText == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogWizSetupBinding((LinearLayout) rootView, loadingSpinnerDialogText);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
