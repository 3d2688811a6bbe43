/*
 * Binds the fragment_advanced_settings layout, whose only required child is a header view. bind
 * finds that child by id and wraps it in LayoutFiStandSubheaderBinding through that class's bind
 * method. It stores the nested binding, so callers reach the header's views through layoutHeader.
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

public final class FragmentAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.layoutHeader, rather than that view
   * itself.
   */
  @NonNull
  public final LayoutFiStandSubheaderBinding layoutHeader;

  private FragmentAdvancedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFiStandSubheaderBinding layoutHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      // Typed as a plain View; the nested binding's bind method takes it from here.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      LayoutFiStandSubheaderBinding binding_layoutHeader = LayoutFiStandSubheaderBinding.bind(layoutHeader);

      return new FragmentAdvancedSettingsBinding((ConstraintLayout) rootView, binding_layoutHeader);
    }
    // Only R.id.layoutHeader can be reported here. An exception thrown inside the nested bind is
    // not caught by this block and passes straight to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
