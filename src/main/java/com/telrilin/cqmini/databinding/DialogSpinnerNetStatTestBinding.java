/*
 * Binds the dialog_spinner_net_stat_test layout: a LinearLayout root and a single TextView.
 * inflate produces the tree and bind validates it, so callers can also bind a tree inflated by
 * other means, provided its root is a LinearLayout holding that TextView.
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

public final class DialogSpinnerNetStatTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  private DialogSpinnerNetStatTestBinding(@NonNull LinearLayout rootView,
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
  public static DialogSpinnerNetStatTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerNetStatTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params sized for parent while returning
    // the new root itself; attachToParent true with a null parent ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_spinner_net_stat_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerNetStatTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerDialogText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new DialogSpinnerNetStatTestBinding((LinearLayout) rootView, loadingSpinnerDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
