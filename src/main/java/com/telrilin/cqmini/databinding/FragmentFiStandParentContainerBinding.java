/*
 * Binds the fragment_fi_stand_parent_container layout, exposing its root, a nested subheader
 * binding, a TabLayout and a NonSwipeableViewPager. inflate and bind follow the same path as
 * FragmentFiStandMenuSetupBinding. Lookups under the root run in order, the first absent one is
 * reported by resource name in a NullPointerException, and success returns an instance with every
 * field set.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.NonSwipeableViewPager;
import com.telrilin.cqmini.R;

public final class FragmentFiStandParentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root, so these two fields point at one view.
   */
  @NonNull
  public final LinearLayout fragmentFiStandParentFragmentContainer;

  @NonNull
  public final LayoutFiStandSubheaderBinding layoutFiStandSubheaderInclude;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private FragmentFiStandParentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentFiStandParentFragmentContainer,
      @NonNull LayoutFiStandSubheaderBinding layoutFiStandSubheaderInclude,
      @NonNull TabLayout tabs, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.fragmentFiStandParentFragmentContainer = fragmentFiStandParentFragmentContainer;
    this.layoutFiStandSubheaderInclude = layoutFiStandSubheaderInclude;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiStandParentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiStandParentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching, when requested, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fi_stand_parent_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiStandParentContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Taken from the root itself by a cast rather than looked up, since the lookups below search
      // only beneath rootView. This step therefore has no null check and can never trigger the
      // missingId break.
      LinearLayout fragmentFiStandParentFragmentContainer = (LinearLayout) rootView;

      id = R.id.layout_fi_stand_subheader_include;
      View layoutFiStandSubheaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiStandSubheaderInclude == null) {
        break missingId;
      }
      // Exceptions from LayoutFiStandSubheaderBinding.bind pass straight out of this method and
      // skip the missingId report.
      LayoutFiStandSubheaderBinding layoutFiStandSubheaderIncludeBinding = LayoutFiStandSubheaderBinding.bind(layoutFiStandSubheaderInclude);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentFiStandParentContainerBinding((LinearLayout) rootView,
          fragmentFiStandParentFragmentContainer, layoutFiStandSubheaderIncludeBinding, tabs,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
