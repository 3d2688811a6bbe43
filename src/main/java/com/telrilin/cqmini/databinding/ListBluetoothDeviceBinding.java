/*
 * Binds one row of a Bluetooth device list. The LinearLayout root holds a details container with
 * the device name and address text views, and a connect image button. inflate creates the row and
 * passes its root to bind. bind looks up four descendants by id, uses the root itself as
 * foundBLEDeviceContainer, and constructs the binding only when every lookup succeeds.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ListBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceAddr;

  @NonNull
  public final ImageButton deviceConnectLogo;

  @NonNull
  public final TextView deviceName;

  /**
   * Refers to the same view as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout foundBLEDeviceContainer;

  @NonNull
  public final LinearLayout scanPageDeviceOneDetails;

  private ListBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceAddr, @NonNull ImageButton deviceConnectLogo,
      @NonNull TextView deviceName, @NonNull LinearLayout foundBLEDeviceContainer,
      @NonNull LinearLayout scanPageDeviceOneDetails) {
    this.rootView = rootView;
    this.deviceAddr = deviceAddr;
    this.deviceConnectLogo = deviceConnectLogo;
    this.deviceName = deviceName;
    this.foundBLEDeviceContainer = foundBLEDeviceContainer;
    this.scanPageDeviceOneDetails = scanPageDeviceOneDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the call returns the row root for bind. The parent still
    // provides layout parameters, which matters for list rows.
    View root = inflater.inflate(R.layout.list_bluetooth_device, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBluetoothDeviceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break reports the first view that was not found, in
    // the order deviceAddr, deviceConnectLogo, deviceName, scanPageDeviceOneDetails.
    int id;
    missingId: {
      id = R.id.deviceAddr;
      TextView deviceAddr = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddr == null) {
        break missingId;
      }

      id = R.id.deviceConnectLogo;
      ImageButton deviceConnectLogo = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectLogo == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast rather than searched for among
      // the descendants. Because there is no lookup, id is not updated and there is no break at
      // this step.
      LinearLayout foundBLEDeviceContainer = (LinearLayout) rootView;

      id = R.id.scanPageDeviceOneDetails;
      LinearLayout scanPageDeviceOneDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanPageDeviceOneDetails == null) {
        break missingId;
      }

      // rootView and foundBLEDeviceContainer receive the same LinearLayout.
      return new ListBluetoothDeviceBinding((LinearLayout) rootView, deviceAddr, deviceConnectLogo,
          deviceName, foundBLEDeviceContainer, scanPageDeviceOneDetails);
    }
    // Builds a message such as "Missing required view with ID: com.telrilin.cqmini:id/deviceName"
    // from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
