/*
 * Binds the list_no_bluetooth_device layout, a LinearLayout root with two required TextViews, and
 * exposes them as final fields. Every inflate call ends in bind, and bind checks deviceAddr before
 * deviceName, so when both are absent the exception names deviceAddr.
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

public final class ListNoBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceAddr;

  @NonNull
  public final TextView deviceName;

  /**
   * Not a separate child: bind fills it with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout noBLEDeviceFoundContainer;

  private ListNoBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceAddr, @NonNull TextView deviceName,
      @NonNull LinearLayout noBLEDeviceFoundContainer) {
    this.rootView = rootView;
    this.deviceAddr = deviceAddr;
    this.deviceName = deviceName;
    this.noBLEDeviceFoundContainer = noBLEDeviceFoundContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; a non-null parent only
    // contributes its layout params at this point.
    View root = inflater.inflate(R.layout.list_no_bluetooth_device, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because the root is
    // added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoBluetoothDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceAddr;
      TextView deviceAddr = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddr == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // This needs no lookup or null check because it is the root. The cast means a layout whose
      // root is not a LinearLayout fails with ClassCastException rather than the missing-id
      // exception.
      LinearLayout noBLEDeviceFoundContainer = (LinearLayout) rootView;

      return new ListNoBluetoothDeviceBinding((LinearLayout) rootView, deviceAddr, deviceName,
          noBLEDeviceFoundContainer);
    }
    // getResourceName gives the full name, for example "com.telrilin.cqmini:id/deviceName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
