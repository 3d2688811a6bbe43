package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * View binding for the field layout fragment; test1 wraps an included layout as a nested
 * FragmentLsheaderBinding.
 */
public final class FragmentFiStFieldLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout fistFieldContainer;

    @NonNull
    public final RelativeLayout fistFieldContainer2;

    @NonNull
    public final LinearLayout fragmentFistFieldLayoutContainer;

    @NonNull
    public final FragmentLsheaderBinding test1;

    private FragmentFiStFieldLayoutBinding(@NonNull LinearLayout rootView,
          @NonNull RelativeLayout fistFieldContainer, @NonNull RelativeLayout fistFieldContainer2,
          @NonNull LinearLayout fragmentFistFieldLayoutContainer,
          @NonNull FragmentLsheaderBinding test1) {
      this.rootView = rootView;
      this.fistFieldContainer = fistFieldContainer;
      this.fistFieldContainer2 = fistFieldContainer2;
      this.fragmentFistFieldLayoutContainer = fragmentFistFieldLayoutContainer;
      this.test1 = test1;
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
    public static FragmentFiStFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentFiStFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the root is added to parent only once, by addView below.
      View root = inflater.inflate(R.layout.fragment_fi_st_field_layout, parent, false);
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
    public static FragmentFiStFieldLayoutBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.fistFieldContainer;
        RelativeLayout fistFieldContainer = ViewBindings.findChildViewById(rootView, id);
        if (fistFieldContainer == null) {
          break missingId;
        }

        id = R.id.fistFieldContainer2;
        RelativeLayout fistFieldContainer2 = ViewBindings.findChildViewById(rootView, id);
        if (fistFieldContainer2 == null) {
          break missingId;
        }

        // Same object as rootView; the cast fails if the layout root is not a LinearLayout.
        LinearLayout fragmentFistFieldLayoutContainer = (LinearLayout) rootView;

        id = R.id.test1;
        View test1 = ViewBindings.findChildViewById(rootView, id);
        if (test1 == null) {
          break missingId;
        }
        // Binding the include can throw on its own missing views before this method's check
        // completes.
        FragmentLsheaderBinding binding_test1 = FragmentLsheaderBinding.bind(test1);

        return new FragmentFiStFieldLayoutBinding((LinearLayout) rootView, fistFieldContainer,
            fistFieldContainer2, fragmentFistFieldLayoutContainer, binding_test1);
      }
      // Reports whichever id was assigned last before the break, i.e. the first view not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
