/*
 * Binds the views of the fragment_connect layout to typed fields. These include the buttons, their
 * containers and the text views used on the connect screen. Both inflate overloads inflate the
 * layout and end in bind. bind finds each required child by ID in the order the fields are
 * declared, and fills fragmentConnectContainer with the root itself. The first lookup that finds
 * nothing breaks out of the labeled block, and a NullPointerException naming that ID is thrown.
 * Otherwise every field receives a non-null view in a new immutable instance.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout that bind stores in fragmentConnectContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CloudSyncData;

  @NonNull
  public final ImageButton autoButton;

  @NonNull
  public final TextView autoButtonText;

  @NonNull
  public final RelativeLayout autoSetupButtonContainer;

  @NonNull
  public final RelativeLayout cloudsyncRL;

  @NonNull
  public final TextView connectSearchtext;

  @NonNull
  public final Button findMachines;

  @NonNull
  public final RelativeLayout findMachinesRL;

  /**
   * Not looked up. bind assigns the root to it, so it and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout fragmentConnectContainer;

  @NonNull
  public final LinearLayout mainConnectContainer;

  @NonNull
  public final LinearLayout mainlogocontainer;

  @NonNull
  public final RelativeLayout manualSetupButtonContainer;

  @NonNull
  public final RelativeLayout remoteVersion;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TextView versiontext;

  /**
   * Private, so instances come only from bind after each argument has been checked non-null.
   */
  private FragmentConnectBinding(@NonNull LinearLayout rootView, @NonNull Button CloudSyncData,
      @NonNull ImageButton autoButton, @NonNull TextView autoButtonText,
      @NonNull RelativeLayout autoSetupButtonContainer, @NonNull RelativeLayout cloudsyncRL,
      @NonNull TextView connectSearchtext, @NonNull Button findMachines,
      @NonNull RelativeLayout findMachinesRL, @NonNull LinearLayout fragmentConnectContainer,
      @NonNull LinearLayout mainConnectContainer, @NonNull LinearLayout mainlogocontainer,
      @NonNull RelativeLayout manualSetupButtonContainer, @NonNull RelativeLayout remoteVersion,
      @NonNull ImageButton scanButton, @NonNull TextView versiontext) {
    this.rootView = rootView;
    this.CloudSyncData = CloudSyncData;
    this.autoButton = autoButton;
    this.autoButtonText = autoButtonText;
    this.autoSetupButtonContainer = autoSetupButtonContainer;
    this.cloudsyncRL = cloudsyncRL;
    this.connectSearchtext = connectSearchtext;
    this.findMachines = findMachines;
    this.findMachinesRL = findMachinesRL;
    this.fragmentConnectContainer = fragmentConnectContainer;
    this.mainConnectContainer = mainConnectContainer;
    this.mainlogocontainer = mainlogocontainer;
    this.manualSetupButtonContainer = manualSetupButtonContainer;
    this.remoteVersion = remoteVersion;
    this.scanButton = scanButton;
    this.versiontext = versiontext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params. When
    // attachToParent is true, addView below attaches the root and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes this throw, just as a direct bind
    // call would.
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.CloudSyncData;
      Button CloudSyncData = ViewBindings.findChildViewById(rootView, id);
      if (CloudSyncData == null) {
        break missingId;
      }

      // Each lookup first stores its ID in id. Without that assignment the error would name the
      // previous view instead of the missing one.
      id = R.id.auto_button;
      ImageButton autoButton = ViewBindings.findChildViewById(rootView, id);
      if (autoButton == null) {
        break missingId;
      }

      id = R.id.auto_button_text;
      TextView autoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (autoButtonText == null) {
        break missingId;
      }

      id = R.id.autoSetupButtonContainer;
      RelativeLayout autoSetupButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoSetupButtonContainer == null) {
        break missingId;
      }

      id = R.id.cloudsyncRL;
      RelativeLayout cloudsyncRL = ViewBindings.findChildViewById(rootView, id);
      if (cloudsyncRL == null) {
        break missingId;
      }

      id = R.id.connect_searchtext;
      TextView connectSearchtext = ViewBindings.findChildViewById(rootView, id);
      if (connectSearchtext == null) {
        break missingId;
      }

      id = R.id.findMachines;
      Button findMachines = ViewBindings.findChildViewById(rootView, id);
      if (findMachines == null) {
        break missingId;
      }

      id = R.id.findMachinesRL;
      RelativeLayout findMachinesRL = ViewBindings.findChildViewById(rootView, id);
      if (findMachinesRL == null) {
        break missingId;
      }

      // Taken from the root between lookups. It leaves id unchanged, so a missing
      // mainConnectContainer is still reported under its own ID. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout fragmentConnectContainer = (LinearLayout) rootView;

      id = R.id.mainConnectContainer;
      LinearLayout mainConnectContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectContainer == null) {
        break missingId;
      }

      id = R.id.mainlogocontainer;
      LinearLayout mainlogocontainer = ViewBindings.findChildViewById(rootView, id);
      if (mainlogocontainer == null) {
        break missingId;
      }

      id = R.id.manualSetupButtonContainer;
      RelativeLayout manualSetupButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualSetupButtonContainer == null) {
        break missingId;
      }

      id = R.id.remoteVersion;
      RelativeLayout remoteVersion = ViewBindings.findChildViewById(rootView, id);
      if (remoteVersion == null) {
        break missingId;
      }

      // The XML IDs use snake_case while the fields use camelCase, so the error message shows the
      // XML form, for example scan_button.
      id = R.id.scan_button;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.versiontext;
      TextView versiontext = ViewBindings.findChildViewById(rootView, id);
      if (versiontext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field gets a real view.
      return new FragmentConnectBinding((LinearLayout) rootView, CloudSyncData, autoButton,
          autoButtonText, autoSetupButtonContainer, cloudsyncRL, connectSearchtext, findMachines,
          findMachinesRL, fragmentConnectContainer, mainConnectContainer, mainlogocontainer,
          manualSetupButtonContainer, remoteVersion, scanButton, versiontext);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
