/*
 * Binds the seventeen views of the fragment_gateway layout, mostly text and image views, to typed
 * final fields. Both inflate methods inflate without attaching, optionally add the root to a
 * parent, and pass it to bind. bind finds each id below the root in a fixed order and stops at the
 * first missing one. It then throws a NullPointerException that names that id, so a returned
 * binding never holds a null field. The root must be a LinearLayout and is exposed both through
 * getRoot and as fragmentGatewayContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Instances are immutable once built, and bind is their only source, because the constructor is
 * private.
 */
public final class FragmentGatewayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentGatewayContainer;

    @NonNull
    public final ImageView gDisplayBattIcon;

    @NonNull
    public final TextView gDisplayBattPercentage;

    @NonNull
    public final TextView gDisplayBattTitle;

    @NonNull
    public final TextView gDisplayBattVoltage;

    @NonNull
    public final TextView gDisplayBleTitle;

    @NonNull
    public final ImageView gDisplaySignalIcon;

    @NonNull
    public final TextView gDisplaySignalRssi;

    @NonNull
    public final TextView gDisplaySignalRssiSimblee;

    @NonNull
    public final ImageView gDisplayXbeeSignalIcon;

    @NonNull
    public final TextView gDisplayXbeeSignalRssi;

    @NonNull
    public final TextView gDisplayXbeeTitle;

    @NonNull
    public final TextView gFirmwareTitle;

    @NonNull
    public final TextView gNameTitle;

    /**
     * Declared and looked up as a LinearLayout, so callers work with it as a layout container, not
     * as an ImageView.
     */
    @NonNull
    public final LinearLayout gatewayImageView;

    @NonNull
    public final ScrollView gatewayInfoScrollView;

    @NonNull
    public final LinearLayout gatewayInfoScrollViewContainer;

    /**
     * Arguments arrive in the same order bind resolves them; the root is passed twice, as rootView
     * and as fragmentGatewayContainer.
     */
    private FragmentGatewayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentGatewayContainer,
            @NonNull ImageView gDisplayBattIcon,
            @NonNull TextView gDisplayBattPercentage,
            @NonNull TextView gDisplayBattTitle,
            @NonNull TextView gDisplayBattVoltage,
            @NonNull TextView gDisplayBleTitle,
            @NonNull ImageView gDisplaySignalIcon,
            @NonNull TextView gDisplaySignalRssi,
            @NonNull TextView gDisplaySignalRssiSimblee,
            @NonNull ImageView gDisplayXbeeSignalIcon,
            @NonNull TextView gDisplayXbeeSignalRssi,
            @NonNull TextView gDisplayXbeeTitle,
            @NonNull TextView gFirmwareTitle,
            @NonNull TextView gNameTitle,
            @NonNull LinearLayout gatewayImageView,
            @NonNull ScrollView gatewayInfoScrollView,
            @NonNull LinearLayout gatewayInfoScrollViewContainer) {
        this.rootView = rootView;
        this.fragmentGatewayContainer = fragmentGatewayContainer;
        this.gDisplayBattIcon = gDisplayBattIcon;
        this.gDisplayBattPercentage = gDisplayBattPercentage;
        this.gDisplayBattTitle = gDisplayBattTitle;
        this.gDisplayBattVoltage = gDisplayBattVoltage;
        this.gDisplayBleTitle = gDisplayBleTitle;
        this.gDisplaySignalIcon = gDisplaySignalIcon;
        this.gDisplaySignalRssi = gDisplaySignalRssi;
        this.gDisplaySignalRssiSimblee = gDisplaySignalRssiSimblee;
        this.gDisplayXbeeSignalIcon = gDisplayXbeeSignalIcon;
        this.gDisplayXbeeSignalRssi = gDisplayXbeeSignalRssi;
        this.gDisplayXbeeTitle = gDisplayXbeeTitle;
        this.gFirmwareTitle = gFirmwareTitle;
        this.gNameTitle = gNameTitle;
        this.gatewayImageView = gatewayImageView;
        this.gatewayInfoScrollView = gatewayInfoScrollView;
        this.gatewayInfoScrollViewContainer = gatewayInfoScrollViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGatewayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root instead of parent; the
        // parent, if given, still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_gateway, parent, false);
        // With attachToParent true and a null parent, this addView call throws, so the flag needs
        // a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any LinearLayout root whose descendants carry all sixteen looked-up ids.
     */
    @NonNull
    public static FragmentGatewayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each null check, id is set to the id being looked up, so after a break it names
        // the failed view. Example: if every lookup through g_display_signal_rssi succeeds but
        // g_display_signal_rssi_simblee fails, the message names g_display_signal_rssi_simblee and
        // no later lookup runs.
        missingId: {
            // The root is this container, so it is cast directly; findChildViewById only searches
            // below the root.
            LinearLayout fragmentGatewayContainer = (LinearLayout) rootView;

            id = R.id.g_display_batt_icon;
            // The generic lookup result is cast to ImageView here, so a differently typed view
            // under this id throws ClassCastException instead of returning null.
            ImageView gDisplayBattIcon = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayBattIcon == null) {
                break missingId;
            }

            id = R.id.g_display_batt_percentage;
            TextView gDisplayBattPercentage = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayBattPercentage == null) {
                break missingId;
            }

            id = R.id.g_display_batt_title;
            TextView gDisplayBattTitle = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayBattTitle == null) {
                break missingId;
            }

            id = R.id.g_display_batt_voltage;
            TextView gDisplayBattVoltage = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayBattVoltage == null) {
                break missingId;
            }

            id = R.id.g_display_ble_title;
            TextView gDisplayBleTitle = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayBleTitle == null) {
                break missingId;
            }

            id = R.id.g_display_signal_icon;
            ImageView gDisplaySignalIcon = ViewBindings.findChildViewById(rootView, id);
            if (gDisplaySignalIcon == null) {
                break missingId;
            }

            id = R.id.g_display_signal_rssi;
            TextView gDisplaySignalRssi = ViewBindings.findChildViewById(rootView, id);
            if (gDisplaySignalRssi == null) {
                break missingId;
            }

            id = R.id.g_display_signal_rssi_simblee;
            TextView gDisplaySignalRssiSimblee = ViewBindings.findChildViewById(rootView, id);
            if (gDisplaySignalRssiSimblee == null) {
                break missingId;
            }

            id = R.id.g_display_xbee_signal_icon;
            ImageView gDisplayXbeeSignalIcon = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayXbeeSignalIcon == null) {
                break missingId;
            }

            id = R.id.g_display_xbee_signal_rssi;
            TextView gDisplayXbeeSignalRssi = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayXbeeSignalRssi == null) {
                break missingId;
            }

            id = R.id.g_display_xbee_title;
            TextView gDisplayXbeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (gDisplayXbeeTitle == null) {
                break missingId;
            }

            id = R.id.g_firmware_title;
            TextView gFirmwareTitle = ViewBindings.findChildViewById(rootView, id);
            if (gFirmwareTitle == null) {
                break missingId;
            }

            id = R.id.g_name_title;
            TextView gNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (gNameTitle == null) {
                break missingId;
            }

            id = R.id.gateway_image_view;
            // A view of another class under this id would fail the cast to LinearLayout at this
            // assignment.
            LinearLayout gatewayImageView = ViewBindings.findChildViewById(rootView, id);
            if (gatewayImageView == null) {
                break missingId;
            }

            id = R.id.gateway_info_scroll_view;
            ScrollView gatewayInfoScrollView = ViewBindings.findChildViewById(rootView, id);
            if (gatewayInfoScrollView == null) {
                break missingId;
            }

            id = R.id.gateway_info_scroll_view_container;
            LinearLayout gatewayInfoScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (gatewayInfoScrollViewContainer == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups return views, so the constructor receives no
            // nulls.
            return new FragmentGatewayBinding((LinearLayout) rootView, fragmentGatewayContainer,
                    gDisplayBattIcon, gDisplayBattPercentage, gDisplayBattTitle,
                    gDisplayBattVoltage, gDisplayBleTitle, gDisplaySignalIcon, gDisplaySignalRssi,
                    gDisplaySignalRssiSimblee, gDisplayXbeeSignalIcon, gDisplayXbeeSignalRssi,
                    gDisplayXbeeTitle, gFirmwareTitle, gNameTitle, gatewayImageView,
                    gatewayInfoScrollView, gatewayInfoScrollViewContainer);
        }
        // Converts the numeric id into its resource name so the exception message identifies the
        // missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
