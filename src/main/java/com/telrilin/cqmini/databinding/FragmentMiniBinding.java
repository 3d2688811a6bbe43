/*
 * Binds the fragment_mini layout to typed fields: battery and signal icons, several text views,
 * scroll containers and a RecyclerView. inflate creates the view tree and forwards its root to
 * bind. bind casts the root, then looks up each remaining view by id below it. A
 * NullPointerException naming the first absent id stops it before construction, so the private
 * constructor only ever receives non-null views.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Fields are final and public apart from the root, and are set only through bind via the private
 * constructor.
 */
public final class FragmentMiniBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view as fragmentMiniFragContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; bind assigns the root view itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout fragmentMiniFragContainer;

  @NonNull
  public final ImageView mDisplayBattIcon;

  @NonNull
  public final TextView mDisplayBattPercentage;

  @NonNull
  public final TextView mDisplayBattTitle;

  @NonNull
  public final TextView mDisplayBattVoltage;

  @NonNull
  public final ImageView mDisplaySignalIcon;

  @NonNull
  public final TextView mDisplaySignalRssi;

  @NonNull
  public final TextView mDisplaySignalRssiSimblee;

  @NonNull
  public final TextView mDisplayXbeeTitle;

  @NonNull
  public final TextView mNameTitle;

  @NonNull
  public final TextView mSnTitle;

  /**
   * Declared and found as a LinearLayout; the assignment in bind casts to that type.
   */
  @NonNull
  public final LinearLayout miniImageView;

  @NonNull
  public final ScrollView miniInfoScrollView;

  @NonNull
  public final LinearLayout miniInfoScrollViewContainer;

  /**
   * bind only finds this view; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores what bind resolved without further checks, so all guarantees about these fields come
   * from bind.
   */
  private FragmentMiniBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMiniFragContainer, @NonNull ImageView mDisplayBattIcon,
      @NonNull TextView mDisplayBattPercentage, @NonNull TextView mDisplayBattTitle,
      @NonNull TextView mDisplayBattVoltage, @NonNull ImageView mDisplaySignalIcon,
      @NonNull TextView mDisplaySignalRssi, @NonNull TextView mDisplaySignalRssiSimblee,
      @NonNull TextView mDisplayXbeeTitle, @NonNull TextView mNameTitle, @NonNull TextView mSnTitle,
      @NonNull LinearLayout miniImageView, @NonNull ScrollView miniInfoScrollView,
      @NonNull LinearLayout miniInfoScrollViewContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentMiniFragContainer = fragmentMiniFragContainer;
    this.mDisplayBattIcon = mDisplayBattIcon;
    this.mDisplayBattPercentage = mDisplayBattPercentage;
    this.mDisplayBattTitle = mDisplayBattTitle;
    this.mDisplayBattVoltage = mDisplayBattVoltage;
    this.mDisplaySignalIcon = mDisplaySignalIcon;
    this.mDisplaySignalRssi = mDisplaySignalRssi;
    this.mDisplaySignalRssiSimblee = mDisplaySignalRssiSimblee;
    this.mDisplayXbeeTitle = mDisplayXbeeTitle;
    this.mNameTitle = mNameTitle;
    this.mSnTitle = mSnTitle;
    this.miniImageView = miniImageView;
    this.miniInfoScrollView = miniInfoScrollView;
    this.miniInfoScrollViewContainer = miniInfoScrollViewContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the top view of the layout, cast to LinearLayout in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the result is unattached and the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static FragmentMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root for bind; attaching to
    // parent happens below when requested.
    View root = inflater.inflate(R.layout.fragment_mini, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException on a root or view of the wrong type, and NullPointerException naming
   * the first id without a matching view.
   */
  @NonNull
  public static FragmentMiniBinding bind(@NonNull View rootView) {
    // Java requires id to be definitely assigned before the code after the block reads it, so any
    // new lookup must set id before its break.
    int id;
    missingId: {
      // The cast comes first and sets no id; if the root is not a LinearLayout it throws
      // ClassCastException, and the missing-id path is never reached.
      LinearLayout fragmentMiniFragContainer = (LinearLayout) rootView;

      id = R.id.m_display_batt_icon;
      // The generic lookup result is cast to ImageView on assignment, so a different widget under
      // this id throws here instead of yielding null.
      ImageView mDisplayBattIcon = ViewBindings.findChildViewById(rootView, id);
      if (mDisplayBattIcon == null) {
        break missingId;
      }

      id = R.id.m_display_batt_percentage;
      TextView mDisplayBattPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mDisplayBattPercentage == null) {
        break missingId;
      }

      id = R.id.m_display_batt_title;
      TextView mDisplayBattTitle = ViewBindings.findChildViewById(rootView, id);
      if (mDisplayBattTitle == null) {
        break missingId;
      }

      id = R.id.m_display_batt_voltage;
      TextView mDisplayBattVoltage = ViewBindings.findChildViewById(rootView, id);
      if (mDisplayBattVoltage == null) {
        break missingId;
      }

      id = R.id.m_display_signal_icon;
      ImageView mDisplaySignalIcon = ViewBindings.findChildViewById(rootView, id);
      if (mDisplaySignalIcon == null) {
        break missingId;
      }

      id = R.id.m_display_signal_rssi;
      TextView mDisplaySignalRssi = ViewBindings.findChildViewById(rootView, id);
      if (mDisplaySignalRssi == null) {
        break missingId;
      }

      id = R.id.m_display_signal_rssi_simblee;
      TextView mDisplaySignalRssiSimblee = ViewBindings.findChildViewById(rootView, id);
      if (mDisplaySignalRssiSimblee == null) {
        break missingId;
      }

      id = R.id.m_display_xbee_title;
      TextView mDisplayXbeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mDisplayXbeeTitle == null) {
        break missingId;
      }

      id = R.id.m_name_title;
      TextView mNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mNameTitle == null) {
        break missingId;
      }

      id = R.id.m_sn_title;
      TextView mSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (mSnTitle == null) {
        break missingId;
      }

      id = R.id.mini_image_view;
      LinearLayout miniImageView = ViewBindings.findChildViewById(rootView, id);
      if (miniImageView == null) {
        break missingId;
      }

      id = R.id.mini_info_scroll_view;
      ScrollView miniInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (miniInfoScrollView == null) {
        break missingId;
      }

      id = R.id.mini_info_scroll_view_container;
      LinearLayout miniInfoScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniInfoScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Last lookup: the view under this id must be an androidx RecyclerView, or the assignment
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field.
      return new FragmentMiniBinding((LinearLayout) rootView, fragmentMiniFragContainer,
          mDisplayBattIcon, mDisplayBattPercentage, mDisplayBattTitle, mDisplayBattVoltage,
          mDisplaySignalIcon, mDisplaySignalRssi, mDisplaySignalRssiSimblee, mDisplayXbeeTitle,
          mNameTitle, mSnTitle, miniImageView, miniInfoScrollView, miniInfoScrollViewContainer,
          recyclerView);
    }
    // Example: if m_sn_title is absent, all earlier lookups pass, id holds R.id.m_sn_title at the
    // break, and getResourceName gives a name of the form package:id/m_sn_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever holding an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
