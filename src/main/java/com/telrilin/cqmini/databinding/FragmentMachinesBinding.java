/*
 * Gives typed access to the views of the fragment_machines layout: two scroll views with their
 * inner containers, title containers, refresh icons, refresh titles and two RelativeLayout panels.
 * The inflate methods create the tree and pass its root to bind. bind resolves each view by id
 * below that root and builds an instance through the private constructor only when every one
 * exists. A missing view ends binding with a NullPointerException that carries its id's resource
 * name, so every instance callers hold has all fields set.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Holds view references only and no other state, so two bind calls on one root give two instances
 * pointing at the same views.
 */
public final class FragmentMachinesBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; it refers to the same view as fragmentMachinesContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calledMachinesTitleContainer;

  @NonNull
  public final RelativeLayout callingNoneFoundContainer;

  @NonNull
  public final ImageView callingRefreshIcon;

  @NonNull
  public final TextView discMachinesRefreshTitle;

  @NonNull
  public final ScrollView discoveredMachinesScrollView;

  @NonNull
  public final LinearLayout discoveredMachinesScrollViewContainer;

  @NonNull
  public final LinearLayout discoveredMachinesTitleContainer;

  @NonNull
  public final RelativeLayout discoveringNoneFoundContainer;

  @NonNull
  public final ImageView discoveringRefreshIcon;

  /**
   * Taken from the root view rather than found by id, so it is always the object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentMachinesContainer;

  @NonNull
  public final ScrollView machinesScrollView;

  @NonNull
  public final LinearLayout machinesScrollViewContainer;

  @NonNull
  public final TextView myMachinesRefreshTitle;

  /**
   * Only bind calls this, after checking each view for null; the constructor itself validates
   * nothing.
   */
  private FragmentMachinesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calledMachinesTitleContainer,
      @NonNull RelativeLayout callingNoneFoundContainer, @NonNull ImageView callingRefreshIcon,
      @NonNull TextView discMachinesRefreshTitle, @NonNull ScrollView discoveredMachinesScrollView,
      @NonNull LinearLayout discoveredMachinesScrollViewContainer,
      @NonNull LinearLayout discoveredMachinesTitleContainer,
      @NonNull RelativeLayout discoveringNoneFoundContainer, @NonNull ImageView discoveringRefreshIcon,
      @NonNull LinearLayout fragmentMachinesContainer, @NonNull ScrollView machinesScrollView,
      @NonNull LinearLayout machinesScrollViewContainer, @NonNull TextView myMachinesRefreshTitle) {
    this.rootView = rootView;
    this.calledMachinesTitleContainer = calledMachinesTitleContainer;
    this.callingNoneFoundContainer = callingNoneFoundContainer;
    this.callingRefreshIcon = callingRefreshIcon;
    this.discMachinesRefreshTitle = discMachinesRefreshTitle;
    this.discoveredMachinesScrollView = discoveredMachinesScrollView;
    this.discoveredMachinesScrollViewContainer = discoveredMachinesScrollViewContainer;
    this.discoveredMachinesTitleContainer = discoveredMachinesTitleContainer;
    this.discoveringNoneFoundContainer = discoveringNoneFoundContainer;
    this.discoveringRefreshIcon = discoveringRefreshIcon;
    this.fragmentMachinesContainer = fragmentMachinesContainer;
    this.machinesScrollView = machinesScrollView;
    this.machinesScrollViewContainer = machinesScrollViewContainer;
    this.myMachinesRefreshTitle = myMachinesRefreshTitle;
  }

  /**
   * Returns the view to hand back from a fragment or add to a parent; its static type follows the
   * cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and no attachment; the caller places getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMachinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // casts; passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_machines, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root or any found view is not of its field's type, and
   * NullPointerException for the first id with no matching view.
   */
  @NonNull
  public static FragmentMachinesBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when the block is left by break, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.called_machines_title_container;
      // Lookups run in field order starting here, so when several views are absent only the first
      // in this sequence appears in the message.
      LinearLayout calledMachinesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (calledMachinesTitleContainer == null) {
        break missingId;
      }

      id = R.id.calling_none_found_container;
      RelativeLayout callingNoneFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (callingNoneFoundContainer == null) {
        break missingId;
      }

      id = R.id.calling_refresh_icon;
      ImageView callingRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (callingRefreshIcon == null) {
        break missingId;
      }

      id = R.id.disc_machines_refresh_title;
      TextView discMachinesRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (discMachinesRefreshTitle == null) {
        break missingId;
      }

      id = R.id.discovered_machines_scroll_view;
      // The result is cast to ScrollView on assignment; a view of another type under this id
      // throws ClassCastException rather than counting as missing.
      ScrollView discoveredMachinesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (discoveredMachinesScrollView == null) {
        break missingId;
      }

      id = R.id.discovered_machines_scroll_view_container;
      LinearLayout discoveredMachinesScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveredMachinesScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.discovered_machines_title_container;
      LinearLayout discoveredMachinesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveredMachinesTitleContainer == null) {
        break missingId;
      }

      id = R.id.discovering_none_found_container;
      RelativeLayout discoveringNoneFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveringNoneFoundContainer == null) {
        break missingId;
      }

      id = R.id.discovering_refresh_icon;
      ImageView discoveringRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoveringRefreshIcon == null) {
        break missingId;
      }

      // Sits in field order between lookups and sets no id, so a later failure still reports the
      // id that was actually searched for.
      LinearLayout fragmentMachinesContainer = (LinearLayout) rootView;

      id = R.id.machines_scroll_view;
      ScrollView machinesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (machinesScrollView == null) {
        break missingId;
      }

      id = R.id.machines_scroll_view_container;
      LinearLayout machinesScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (machinesScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.my_machines_refresh_title;
      TextView myMachinesRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (myMachinesRefreshTitle == null) {
        break missingId;
      }

      // Reached only after every lookup found a view; the root is cast a second time for the
      // private field.
      return new FragmentMachinesBinding((LinearLayout) rootView, calledMachinesTitleContainer,
          callingNoneFoundContainer, callingRefreshIcon, discMachinesRefreshTitle,
          discoveredMachinesScrollView, discoveredMachinesScrollViewContainer,
          discoveredMachinesTitleContainer, discoveringNoneFoundContainer, discoveringRefreshIcon,
          fragmentMachinesContainer, machinesScrollView, machinesScrollViewContainer,
          myMachinesRefreshTitle);
    }
    // Example: if my_machines_refresh_title is absent, id still holds
    // R.id.my_machines_refresh_title, and getResourceName yields a name of the form
    // package:id/my_machines_refresh_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means inflate and bind never return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
