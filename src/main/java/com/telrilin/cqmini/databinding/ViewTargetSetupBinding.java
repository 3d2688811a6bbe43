/*
 * Binds a layout whose single required child, setupView, is itself an included layout, so the
 * field holds a nested ItemTargetProgressSetupBinding rather than a plain view. inflate inflates
 * and optionally attaches the layout, then calls bind. bind finds that child by id and hands the
 * binding of its contents to ItemTargetProgressSetupBinding.bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ViewTargetSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTargetProgressSetupBinding setupView;

  private ViewTargetSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTargetProgressSetupBinding setupView) {
    this.rootView = rootView;
    this.setupView = setupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTargetSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTargetSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_target_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTargetSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.setupView;
      // Looked up as a plain View because only its nested binding is kept, not the view itself.
      View setupView = ViewBindings.findChildViewById(rootView, id);
      if (setupView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method as is;
      // only a missing setupView reaches the message below.
      ItemTargetProgressSetupBinding binding_setupView = ItemTargetProgressSetupBinding.bind(setupView);

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ViewTargetSetupBinding((ConstraintLayout) rootView, binding_setupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
