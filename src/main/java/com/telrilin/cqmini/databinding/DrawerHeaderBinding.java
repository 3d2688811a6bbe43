/*
 * Binds the drawer_header layout, whose LinearLayout root holds two TextViews for a connected
 * device's name and status. Inflation always goes through bind, which looks up the two text views
 * in order and throws naming the first one missing. The root itself is stored twice, as rootView
 * and as navDrawerHeaderContainer.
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

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectedDeviceName;

  @NonNull
  public final TextView connectedDeviceStatus;

  /**
   * Same object that getRoot returns; bind casts rootView rather than searching for it, so this
   * field can never be reported missing.
   */
  @NonNull
  public final LinearLayout navDrawerHeaderContainer;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectedDeviceName, @NonNull TextView connectedDeviceStatus,
      @NonNull LinearLayout navDrawerHeaderContainer) {
    this.rootView = rootView;
    this.connectedDeviceName = connectedDeviceName;
    this.connectedDeviceStatus = connectedDeviceStatus;
    this.navDrawerHeaderContainer = navDrawerHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps root pointing at the
    // inflated header; with true, inflate would return parent instead and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectedDeviceName;
      TextView connectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceName == null) {
        break missingId;
      }

      // Checked only after the name view is found, so when both are absent the exception names
      // connectedDeviceName.
      id = R.id.connectedDeviceStatus;
      TextView connectedDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceStatus == null) {
        break missingId;
      }

      // No lookup is done for the container: rootView is cast directly, which throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout navDrawerHeaderContainer = (LinearLayout) rootView;

      return new DrawerHeaderBinding((LinearLayout) rootView, connectedDeviceName,
          connectedDeviceStatus, navDrawerHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
