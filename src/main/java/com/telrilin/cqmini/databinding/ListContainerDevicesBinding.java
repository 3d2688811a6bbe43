/*
 * Binds the device list screen section: a LinearLayout root holding a title container with a title
 * text, a connect text, and a ListView for the devices. inflate creates the section unattached,
 * optionally adds it to a parent, and calls bind. bind resolves the four descendants by id and
 * uses the root itself as devicesMainContainer. A binding is returned only when all of them are
 * present, otherwise a NullPointerException names the missing view.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ListContainerDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceConnect;

  /**
   * Refers to the same LinearLayout as rootView, taken by a cast in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout devicesMainContainer;

  @NonNull
  public final TextView devicesTitle;

  @NonNull
  public final LinearLayout devicesTitleContainer;

  @NonNull
  public final ListView listView;

  private ListContainerDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceConnect, @NonNull LinearLayout devicesMainContainer,
      @NonNull TextView devicesTitle, @NonNull LinearLayout devicesTitleContainer,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.deviceConnect = deviceConnect;
    this.devicesMainContainer = devicesMainContainer;
    this.devicesTitle = devicesTitle;
    this.devicesTitleContainer = devicesTitleContainer;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContainerDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the section root itself, which bind then searches.
    View root = inflater.inflate(R.layout.list_container_devices, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContainerDevicesBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each lookup, a break leaves it naming the view that was not
    // found. The order is deviceConnect, devicesTitle, devicesTitleContainer, listView.
    int id;
    missingId: {
      id = R.id.deviceConnect;
      TextView deviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnect == null) {
        break missingId;
      }

      // The main container is the root, so it is cast directly instead of searched for. This step
      // cannot break, and it leaves id unchanged.
      LinearLayout devicesMainContainer = (LinearLayout) rootView;

      id = R.id.devicesTitle;
      TextView devicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesTitle == null) {
        break missingId;
      }

      // devicesTitleContainer is looked up from the root like the other views, so devicesTitle
      // resolves whether or not it sits inside this container.
      id = R.id.devicesTitleContainer;
      LinearLayout devicesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesTitleContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // rootView and devicesMainContainer are passed the same view; a root that is not a
      // LinearLayout would already have failed at the earlier cast.
      return new ListContainerDevicesBinding((LinearLayout) rootView, deviceConnect,
          devicesMainContainer, devicesTitle, devicesTitleContainer, listView);
    }
    // Turns the stored id into a name such as com.telrilin.cqmini:id/listView for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
