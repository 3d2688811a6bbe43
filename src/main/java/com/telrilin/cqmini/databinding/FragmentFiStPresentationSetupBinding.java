package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * View binding for the presentation-setup fragment; holds the shared header include as a nested
 * LayoutFistHeaderBinding.
 */
public final class FragmentFiStPresentationSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutFistHeaderBinding fistHeaderInclude;

    @NonNull
    public final LinearLayout fragmentFistPresSetupContainer;

    @NonNull
    public final ScrollView presSetupGridScrollview;

    private FragmentFiStPresentationSetupBinding(@NonNull LinearLayout rootView,
          @NonNull LayoutFistHeaderBinding fistHeaderInclude,
          @NonNull LinearLayout fragmentFistPresSetupContainer,
          @NonNull ScrollView presSetupGridScrollview) {
      this.rootView = rootView;
      this.fistHeaderInclude = fistHeaderInclude;
      this.fragmentFistPresSetupContainer = fragmentFistPresSetupContainer;
      this.presSetupGridScrollview = presSetupGridScrollview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
    * Inflate a new instance of the layout for a fragment.
    * Call {@link #bind(View)} to create bindings for its existing content, without
    * inflating a new layout.
    *
    */
    @NonNull
    public static FragmentFiStPresentationSetupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
    * Inflate and attach a new instance of the layout for a fragment into the
    * given container. Call {@link #bind(View)} to create bindings for its
    * existing content, without inflating a new layout.
    *
    * <p>The options <code>parent</code> and {@code attachToParent} should be used
    * if the inflated layout has a root element whose parameters &ndash; as
    * defined in the {@link LinearLayout.LayoutParams} &ndash;
    * are needed to properly set up the layout of the inflated view.
    *
    */
    @NonNull
    public static FragmentFiStPresentationSetupBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent is used only to size the root; attachToParent true with a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.fragment_fi_st_presentation_setup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Create root binding from existing root view.
     *
     * @throws NullPointerException when a required view is missing
     */
    @NonNull
    public static FragmentFiStPresentationSetupBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.fist_header_include;
        View fistHeaderInclude = ViewBindings.findChildViewById(rootView, id);
        if (fistHeaderInclude == null) {
          break missingId;
        }
        // A missing view inside the header throws from the header's bind() with that header view's
        // id, not from here.
        LayoutFistHeaderBinding binding_fistHeaderInclude = LayoutFistHeaderBinding.bind(fistHeaderInclude);

        // Root view reused as a field; no lookup and no null check, only a cast that requires a
        // LinearLayout root.
        LinearLayout fragmentFistPresSetupContainer = (LinearLayout) rootView;

        id = R.id.pres_setup_grid_scrollview;
        ScrollView presSetupGridScrollview = ViewBindings.findChildViewById(rootView, id);
        if (presSetupGridScrollview == null) {
          break missingId;
        }

        return new FragmentFiStPresentationSetupBinding((LinearLayout) rootView,
            binding_fistHeaderInclude, fragmentFistPresSetupContainer, presSetupGridScrollview);
      }
      // Names the first missing view by resource name in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
