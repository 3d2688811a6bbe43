/*
 * Binds the views of the fragment_calibrate layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and then call bind. Callers
 * can also pass an already inflated root to bind directly. bind looks up each required child by ID
 * in the order the fields are declared, treats the root itself as a LinearLayout, and builds an
 * immutable instance. The first child that is absent stops the lookup and raises a
 * NullPointerException naming that ID.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentCalibrateBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind passes the same root object that also fills
   * fragmentCalibrationContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton calButton;

  @NonNull
  public final RelativeLayout calButtonContainer;

  @NonNull
  public final TextView calButtonLabel;

  @NonNull
  public final LinearLayout calibrateBarButtonsContainer;

  @NonNull
  public final TextView calibrateOnPageTitle;

  @NonNull
  public final TextView calibrateProgressTitle;

  @NonNull
  public final HorizontalScrollView calibratingMachinesScrollView;

  /**
   * Not found by lookup. bind fills it with the root itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentCalibrationContainer;

  private FragmentCalibrateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton calButton,
      @NonNull RelativeLayout calButtonContainer, @NonNull TextView calButtonLabel,
      @NonNull LinearLayout calibrateBarButtonsContainer, @NonNull TextView calibrateOnPageTitle,
      @NonNull TextView calibrateProgressTitle,
      @NonNull HorizontalScrollView calibratingMachinesScrollView,
      @NonNull LinearLayout fragmentCalibrationContainer) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.calButtonContainer = calButtonContainer;
    this.calButtonLabel = calButtonLabel;
    this.calibrateBarButtonsContainer = calibrateBarButtonsContainer;
    this.calibrateOnPageTitle = calibrateOnPageTitle;
    this.calibrateProgressTitle = calibrateProgressTitle;
    this.calibratingMachinesScrollView = calibratingMachinesScrollView;
    this.fragmentCalibrationContainer = fragmentCalibrationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done below by addView, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_calibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child, so an inflate call fails the
    // same way a direct bind call does.
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrateBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a lookup breaks out of the labeled block, it
    // still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.calButton;
      ImageButton calButton = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so only the first missing view is reported. For example,
      // if calButton exists but calButtonContainer does not, id holds R.id.calButtonContainer when
      // the break reaches the error path.
      if (calButton == null) {
        break missingId;
      }

      id = R.id.calButtonContainer;
      RelativeLayout calButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (calButtonContainer == null) {
        break missingId;
      }

      id = R.id.calButtonLabel;
      TextView calButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (calButtonLabel == null) {
        break missingId;
      }

      id = R.id.calibrate_bar_buttons_container;
      LinearLayout calibrateBarButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (calibrateBarButtonsContainer == null) {
        break missingId;
      }

      id = R.id.calibrate_on_page_title;
      TextView calibrateOnPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (calibrateOnPageTitle == null) {
        break missingId;
      }

      id = R.id.calibrate_progress_title;
      TextView calibrateProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (calibrateProgressTitle == null) {
        break missingId;
      }

      id = R.id.calibrating_machines_scroll_view;
      HorizontalScrollView calibratingMachinesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (calibratingMachinesScrollView == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast rather than looked up. A root that is not
      // a LinearLayout fails here with ClassCastException instead of the missing-ID error.
      LinearLayout fragmentCalibrationContainer = (LinearLayout) rootView;

      return new FragmentCalibrateBinding((LinearLayout) rootView, calButton, calButtonContainer,
          calButtonLabel, calibrateBarButtonsContainer, calibrateOnPageTitle,
          calibrateProgressTitle, calibratingMachinesScrollView, fragmentCalibrationContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message identifies the view. The exception is thrown because
    // a required non-null field could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
