/*
 * Gives the control zones setup screen typed access to
 * R.layout.fragment_field_setup_control_zones: three add buttons, a swipe list, two text views and
 * two included layouts wrapped in their own binding classes. bind checks every required view by ID
 * in a fixed order and throws naming the first one absent. The inflate methods build the tree and
 * pass its root to bind. No listeners are set here; callers attach them through the public fields.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.R;

public final class FragmentFieldSetupControlZonesBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdNoThrowZone;

  @NonNull
  public final Button btnAddMoveZone;

  @NonNull
  public final Button btnAddThrowZone;

  @NonNull
  public final SwipeMenuListView controlZonesSwipeListView;

  /**
   * Binding of the included list header, built by FieldSetupControlZoneHeaderListviewBinding.bind
   * from the view under field_setup_control_zone_header_include.
   */
  @NonNull
  public final FieldSetupControlZoneHeaderListviewBinding fieldSetupControlZoneHeaderInclude;

  /**
   * Binding of the include with ID layoutHeader, built by LayoutFiStandSubheaderBinding.bind.
   * FragmentFieldSetupDetailsBinding uses the same subheader binding type under the same ID.
   */
  @NonNull
  public final LayoutFiStandSubheaderBinding layoutHeader;

  @NonNull
  public final TextView totalNoThrowZoneCount;

  @NonNull
  public final TextView totalNoThrowZoneText;

  private FragmentFieldSetupControlZonesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdNoThrowZone, @NonNull Button btnAddMoveZone,
      @NonNull Button btnAddThrowZone, @NonNull SwipeMenuListView controlZonesSwipeListView,
      @NonNull FieldSetupControlZoneHeaderListviewBinding fieldSetupControlZoneHeaderInclude,
      @NonNull LayoutFiStandSubheaderBinding layoutHeader,
      @NonNull TextView totalNoThrowZoneCount, @NonNull TextView totalNoThrowZoneText) {
    this.rootView = rootView;
    this.btnAdNoThrowZone = btnAdNoThrowZone;
    this.btnAddMoveZone = btnAddMoveZone;
    this.btnAddThrowZone = btnAddThrowZone;
    this.controlZonesSwipeListView = controlZonesSwipeListView;
    this.fieldSetupControlZoneHeaderInclude = fieldSetupControlZoneHeaderInclude;
    this.layoutHeader = layoutHeader;
    this.totalNoThrowZoneCount = totalNoThrowZoneCount;
    this.totalNoThrowZoneText = totalNoThrowZoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldSetupControlZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldSetupControlZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent.
    // Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_field_setup_control_zones, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldSetupControlZonesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still naming that view.
    // Views after it are never searched.
    missingId: {
      id = R.id.btnAdNoThrowZone;
      Button btnAdNoThrowZone = ViewBindings.findChildViewById(rootView, id);
      if (btnAdNoThrowZone == null) {
        break missingId;
      }

      id = R.id.btnAddMoveZone;
      Button btnAddMoveZone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoveZone == null) {
        break missingId;
      }

      id = R.id.btnAddThrowZone;
      Button btnAddThrowZone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThrowZone == null) {
        break missingId;
      }

      id = R.id.controlZonesSwipeListView;
      SwipeMenuListView controlZonesSwipeListView = ViewBindings.findChildViewById(rootView, id);
      if (controlZonesSwipeListView == null) {
        break missingId;
      }

      id = R.id.field_setup_control_zone_header_include;
      View fieldSetupControlZoneHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupControlZoneHeaderInclude == null) {
        break missingId;
      }
      // Each included layout is bound right after it is found. Its binding's own bind may throw
      // for a missing inner view, which stops this method before the later IDs are checked.
      FieldSetupControlZoneHeaderListviewBinding binding_fieldSetupControlZoneHeaderInclude = FieldSetupControlZoneHeaderListviewBinding.bind(fieldSetupControlZoneHeaderInclude);

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The subheader is bound the same way, so a fault inside that include surfaces here before
      // the two count text views are looked up.
      LayoutFiStandSubheaderBinding binding_layoutHeader = LayoutFiStandSubheaderBinding.bind(layoutHeader);

      id = R.id.totalNoThrowZoneCount;
      TextView totalNoThrowZoneCount = ViewBindings.findChildViewById(rootView, id);
      if (totalNoThrowZoneCount == null) {
        break missingId;
      }

      id = R.id.totalNoThrowZoneText;
      TextView totalNoThrowZoneText = ViewBindings.findChildViewById(rootView, id);
      if (totalNoThrowZoneText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Only the cast of the root to LinearLayout can
      // still fail, with ClassCastException.
      return new FragmentFieldSetupControlZonesBinding((LinearLayout) rootView, btnAdNoThrowZone,
          btnAddMoveZone, btnAddThrowZone, controlZonesSwipeListView,
          binding_fieldSetupControlZoneHeaderInclude, binding_layoutHeader, totalNoThrowZoneCount,
          totalNoThrowZoneText);
    }
    // Example: if the three buttons and the swipe list are found but the header include is not, id
    // is R.id.field_setup_control_zone_header_include. The message names that resource in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
