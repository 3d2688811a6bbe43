/*
 * Holds typed references to the throw zone configuration layout: a close button, a tab strip and a
 * ViewPager2 under a constraint layout root. bind finds the three children in that order and
 * builds the object, or throws with the first ID it cannot find. The inflate methods inflate the
 * layout and then hand the root to bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.R;

public final class FragmentThrowZoneConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TabLayout tlConfigTabs;

  @NonNull
  public final ViewPager2 vpConfigTabs;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private FragmentThrowZoneConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull TabLayout tlConfigTabs,
      @NonNull ViewPager2 vpConfigTabs) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tlConfigTabs = tlConfigTabs;
    this.vpConfigTabs = vpConfigTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches afterward only on request. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_throw_zone_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThrowZoneConfigBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control breaks out of this block with id set to that view's ID. For
    // example, if vpConfigTabs is absent, id holds its ID when the error is raised.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tlConfigTabs;
      TabLayout tlConfigTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlConfigTabs == null) {
        break missingId;
      }

      id = R.id.vpConfigTabs;
      ViewPager2 vpConfigTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpConfigTabs == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of any other type throws
      // ClassCastException rather than the missing-ID exception.
      return new FragmentThrowZoneConfigBinding((ConstraintLayout) rootView, btnClose, tlConfigTabs,
          vpConfigTabs);
    }
    // Resolves the stored ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
