/*
 * Wraps the dialog_levels_out_of_boundaries layout: a LinearLayout root and one TextView,
 * tvDescription. inflate creates the view tree and hands it to bind, which looks the text view up
 * by id and either returns a holder with both references or throws a NullPointerException naming
 * the absent id.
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

public final class DialogLevelsOutOfBoundariesBinding implements ViewBinding {
  /**
   * Private root reference; getRoot hands it out already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private DialogLevelsOutOfBoundariesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelsOutOfBoundariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attachment, no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelsOutOfBoundariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so bind receives the layout's own root; attaching happens
    // next only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_levels_out_of_boundaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelsOutOfBoundariesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a LinearLayout.
      return new DialogLevelsOutOfBoundariesBinding((LinearLayout) rootView, tvDescription);
    }
    // Resolves id, still set to tvDescription's id after the break, to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
