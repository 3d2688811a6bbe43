/*
 * Holds typed references to the views of the fragment_settings layout, which has a
 * ConstraintLayout root. Either inflate method inflates the layout and hands the root to bind.
 * bind looks up each of sixteen child ids, then builds the binding through the private
 * constructor. Each field is final and public and keeps pointing at the tree it was bound from, so
 * rebinding is needed after a new inflation. Unlike the positional binding, no field aliases the
 * root; it is reachable only through getRoot.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The vibration row pairs decrement and increment buttons around an edit text and adds a test
 * button. Brightness uses a seek bar and screen timeout a spinner, and each setting has its own
 * label and row container.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind does not check it for presence but casts it, so it must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDecrementVibration;

  @NonNull
  public final AppCompatImageButton btnIncrementVibration;

  @NonNull
  public final AppCompatButton btnTestVibration;

  @NonNull
  public final AppCompatCheckBox cbDisplayClayCounter;

  @NonNull
  public final AppCompatEditText etVibration;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llSetBrightness;

  @NonNull
  public final LinearLayout llSetScreenTimeout;

  @NonNull
  public final LinearLayout llSetVibration;

  @NonNull
  public final AppCompatSeekBar seekBarBrightness;

  @NonNull
  public final AppCompatSpinner spinnerScreenTimeout;

  @NonNull
  public final AppCompatTextView tvLabelSetBrightness;

  @NonNull
  public final AppCompatTextView tvLabelSetDisplayClayCounter;

  @NonNull
  public final AppCompatTextView tvLabelSetScreenTimeout;

  @NonNull
  public final AppCompatTextView tvLabelSetVibration;

  @NonNull
  public final AppCompatTextView tvShowDbLink;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDecrementVibration,
      @NonNull AppCompatImageButton btnIncrementVibration, @NonNull AppCompatButton btnTestVibration,
      @NonNull AppCompatCheckBox cbDisplayClayCounter, @NonNull AppCompatEditText etVibration,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llSetBrightness,
      @NonNull LinearLayout llSetScreenTimeout, @NonNull LinearLayout llSetVibration,
      @NonNull AppCompatSeekBar seekBarBrightness,
      @NonNull AppCompatSpinner spinnerScreenTimeout,
      @NonNull AppCompatTextView tvLabelSetBrightness,
      @NonNull AppCompatTextView tvLabelSetDisplayClayCounter,
      @NonNull AppCompatTextView tvLabelSetScreenTimeout,
      @NonNull AppCompatTextView tvLabelSetVibration, @NonNull AppCompatTextView tvShowDbLink) {
    this.rootView = rootView;
    this.btnDecrementVibration = btnDecrementVibration;
    this.btnIncrementVibration = btnIncrementVibration;
    this.btnTestVibration = btnTestVibration;
    this.cbDisplayClayCounter = cbDisplayClayCounter;
    this.etVibration = etVibration;
    this.linearLayout2 = linearLayout2;
    this.llSetBrightness = llSetBrightness;
    this.llSetScreenTimeout = llSetScreenTimeout;
    this.llSetVibration = llSetVibration;
    this.seekBarBrightness = seekBarBrightness;
    this.spinnerScreenTimeout = spinnerScreenTimeout;
    this.tvLabelSetBrightness = tvLabelSetBrightness;
    this.tvLabelSetDisplayClayCounter = tvLabelSetDisplayClayCounter;
    this.tvLabelSetScreenTimeout = tvLabelSetScreenTimeout;
    this.tvLabelSetVibration = tvLabelSetVibration;
    this.tvShowDbLink = tvShowDbLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only shapes layout params and the addView
    // below does the attaching before bind runs. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children below rootView for each id in a fixed order.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before every lookup, so on a break it names exactly the view that was missing.
    // Later views are not checked, which means a layout missing several views reports only the
    // first in this order.
    missingId: {
      id = R.id.btnDecrementVibration;
      AppCompatImageButton btnDecrementVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrementVibration == null) {
        break missingId;
      }

      id = R.id.btnIncrementVibration;
      AppCompatImageButton btnIncrementVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrementVibration == null) {
        break missingId;
      }

      id = R.id.btnTestVibration;
      AppCompatButton btnTestVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnTestVibration == null) {
        break missingId;
      }

      id = R.id.cbDisplayClayCounter;
      AppCompatCheckBox cbDisplayClayCounter = ViewBindings.findChildViewById(rootView, id);
      if (cbDisplayClayCounter == null) {
        break missingId;
      }

      id = R.id.etVibration;
      AppCompatEditText etVibration = ViewBindings.findChildViewById(rootView, id);
      if (etVibration == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llSetBrightness;
      LinearLayout llSetBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llSetBrightness == null) {
        break missingId;
      }

      id = R.id.llSetScreenTimeout;
      LinearLayout llSetScreenTimeout = ViewBindings.findChildViewById(rootView, id);
      if (llSetScreenTimeout == null) {
        break missingId;
      }

      id = R.id.llSetVibration;
      LinearLayout llSetVibration = ViewBindings.findChildViewById(rootView, id);
      if (llSetVibration == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      AppCompatSeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.spinnerScreenTimeout;
      AppCompatSpinner spinnerScreenTimeout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScreenTimeout == null) {
        break missingId;
      }

      id = R.id.tvLabelSetBrightness;
      AppCompatTextView tvLabelSetBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSetBrightness == null) {
        break missingId;
      }

      id = R.id.tvLabelSetDisplayClayCounter;
      AppCompatTextView tvLabelSetDisplayClayCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSetDisplayClayCounter == null) {
        break missingId;
      }

      id = R.id.tvLabelSetScreenTimeout;
      AppCompatTextView tvLabelSetScreenTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSetScreenTimeout == null) {
        break missingId;
      }

      id = R.id.tvLabelSetVibration;
      AppCompatTextView tvLabelSetVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSetVibration == null) {
        break missingId;
      }

      id = R.id.tvShowDbLink;
      AppCompatTextView tvShowDbLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDbLink == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of the wrong type with all
      // children present therefore fails here with ClassCastException, while a missing child fails
      // first with the error below.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnDecrementVibration,
          btnIncrementVibration, btnTestVibration, cbDisplayClayCounter, etVibration, linearLayout2,
          llSetBrightness, llSetScreenTimeout, llSetVibration, seekBarBrightness,
          spinnerScreenTimeout, tvLabelSetBrightness, tvLabelSetDisplayClayCounter,
          tvLabelSetScreenTimeout, tvLabelSetVibration, tvShowDbLink);
    }
    // For example, if every view through llSetVibration is found but seekBarBrightness is not, id
    // is R.id.seekBarBrightness. getResourceName gives package:id/seekBarBrightness, and that
    // string ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially filled binding ever leaves bind, whether it was called
    // directly or through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
