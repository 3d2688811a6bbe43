/*
 * Binds the fragment_container layout, including its status views, fragment slots and machine
 * list, to typed fields. Both inflate overloads inflate the layout and end in bind. bind requires
 * every child except main_page_content_inner_holder, which can be null in the result. A missing
 * required child stops the lookup and raises a NullPointerException naming its ID. The root
 * LinearLayout also serves as mainPageContent, so that field and getRoot return the same view.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores the same LinearLayout in mainPageContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbOfflineMode;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final LinearLayout connectionStatusContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainer2;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this ID.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View gatewayBatteryLevel;

  @NonNull
  public final View gatewayConnStrength;

  @NonNull
  public final LinearLayout machinesTopContainer;

  @NonNull
  public final LinearLayout mainPageContent;

  /**
   * Can be null after bind, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout mainPageContentInnerHolder;

  @NonNull
  public final RecyclerView rvMachineOrder;

  /**
   * Private, so instances come only from bind. Every argument except mainPageContentInnerHolder
   * has been checked non-null.
   */
  private FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbOfflineMode, @NonNull TextView connectionStatus,
      @NonNull LinearLayout connectionStatusContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fragmentContainer2, @NonNull View gatewayBatteryLevel,
      @NonNull View gatewayConnStrength, @NonNull LinearLayout machinesTopContainer,
      @NonNull LinearLayout mainPageContent, @Nullable LinearLayout mainPageContentInnerHolder,
      @NonNull RecyclerView rvMachineOrder) {
    this.rootView = rootView;
    this.cbOfflineMode = cbOfflineMode;
    this.connectionStatus = connectionStatus;
    this.connectionStatusContainer = connectionStatusContainer;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainer2 = fragmentContainer2;
    this.gatewayBatteryLevel = gatewayBatteryLevel;
    this.gatewayConnStrength = gatewayConnStrength;
    this.machinesTopContainer = machinesTopContainer;
    this.mainPageContent = mainPageContent;
    this.mainPageContentInnerHolder = mainPageContentInnerHolder;
    this.rvMachineOrder = rvMachineOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below performs the attachment and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the ID that was being searched for when
    // the break happened.
    int id;
    missingId: {
      id = R.id.cbOfflineMode;
      AppCompatCheckBox cbOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (cbOfflineMode == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.connectionStatusContainer;
      LinearLayout connectionStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container_2;
      FrameLayout fragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.gateway_battery_level;
      View gatewayBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (gatewayBatteryLevel == null) {
        break missingId;
      }

      id = R.id.gateway_conn_strength;
      View gatewayConnStrength = ViewBindings.findChildViewById(rootView, id);
      if (gatewayConnStrength == null) {
        break missingId;
      }

      id = R.id.machinesTopContainer;
      LinearLayout machinesTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (machinesTopContainer == null) {
        break missingId;
      }

      // Not looked up. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout mainPageContent = (LinearLayout) rootView;

      // Optional view: may be absent from some layout variants
      id = R.id.main_page_content_inner_holder;
      // There is no null check, so a missing holder simply leaves null and the lookup continues.
      // id is overwritten by the next assignment, so this ID can never appear in the error
      // message.
      LinearLayout mainPageContentInnerHolder = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_machine_order;
      RecyclerView rvMachineOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineOrder == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded. Only mainPageContentInnerHolder may be
      // null here.
      return new FragmentContainerBinding((LinearLayout) rootView, cbOfflineMode, connectionStatus,
          connectionStatusContainer, fragmentContainer, fragmentContainer2, gatewayBatteryLevel,
          gatewayConnStrength, machinesTopContainer, mainPageContent, mainPageContentInnerHolder,
          rvMachineOrder);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
