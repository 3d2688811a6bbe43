/*
 * Looks up the title, battery and signal widgets of one of two settings screens in
 * MainActivity.instance, keeps them in fields, then styles them. The constructor picks the view
 * ids by screen number: 1 is the gateway screen and 2 is the mini screen. Only after that does it
 * call setupUIElements, which sets every text size and rebuilds the rotation animation kept in a
 * static field that all instances share.
 */
package com.telrilin.cqmini;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsBuilder {
	/**
	 * Static, so every instance shares one animation; each construction replaces it with a new
	 * object.
	 */
	private static RotateAnimation rotateAnim;
	private final boolean METHOD_TRACE_DEBUGGING = false;
	private LinearLayout
			object_image_view,
			object_info_scroll_view_container;
	private TextView
			o_name_title,
			o_firmware_title,
			o_display_batt_percentage,
			o_display_batt_voltage,
			o_display_signal_rssi_simblee,
			o_display_signal_rssi;
	private ImageView
			o_display_batt_icon,
			o_display_signal_icon;


	/**
	 * Precondition: settingsScreenID must be 1 or 2, and that screen's layout must already be in
	 * MainActivity's view tree. Any other number leaves every view field null, and setupUIElements
	 * then throws a NullPointerException on its first setTextSize.
	 */
	private SettingsBuilder(int settingsScreenID) {
		switch (settingsScreenID) {
			case 1:
				/*****************************************************************
				 * 1 - gateway screen
				 *****************************************************************/

				//Find the layout objects that will be manipulated inside the Java portion
				//Set that object to a variable so we can call it later within the activity
				object_image_view = (LinearLayout) MainActivity.instance.findViewById(R.id.gateway_image_view);
				object_info_scroll_view_container = (LinearLayout) MainActivity.instance.findViewById(R.id.gateway_info_scroll_view_container);
				o_name_title = (TextView) MainActivity.instance.findViewById(R.id.g_name_title);
				o_firmware_title = (TextView) MainActivity.instance.findViewById(R.id.g_firmware_title);
				o_display_batt_icon = (ImageView) MainActivity.instance.findViewById(R.id.g_display_batt_icon);
				o_display_batt_percentage = (TextView) MainActivity.instance.findViewById(R.id.g_display_batt_percentage);
				o_display_batt_voltage = (TextView) MainActivity.instance.findViewById(R.id.g_display_batt_voltage);
				o_display_signal_icon = (ImageView) MainActivity.instance.findViewById(R.id.g_display_signal_icon);
				o_display_signal_rssi_simblee = (TextView) MainActivity.instance.findViewById(R.id.g_display_signal_rssi_simblee);
				o_display_signal_rssi = (TextView) MainActivity.instance.findViewById(R.id.g_display_signal_rssi);

				break;
			case 2:
				/*****************************************************************
				 * 2 - mini settings screen
				 *****************************************************************/
				//Find the layout objects that will be manipulated inside the Java portion
				//Set that object to a variable so we can call it later within the activity
				object_image_view = (LinearLayout) MainActivity.instance.findViewById(R.id.mini_image_view);
				object_info_scroll_view_container = (LinearLayout) MainActivity.instance.findViewById(R.id.mini_info_scroll_view_container);
				o_name_title = (TextView) MainActivity.instance.findViewById(R.id.m_name_title);
				// On the mini screen the firmware-title field is bound to the m_sn_title view, so
				// anything later written to o_firmware_title appears in that view.
				o_firmware_title = (TextView) MainActivity.instance.findViewById(R.id.m_sn_title);
				o_display_batt_icon = (ImageView) MainActivity.instance.findViewById(R.id.m_display_batt_icon);
				o_display_batt_percentage = (TextView) MainActivity.instance.findViewById(R.id.m_display_batt_percentage);
				o_display_batt_voltage = (TextView) MainActivity.instance.findViewById(R.id.m_display_batt_voltage);
				o_display_signal_icon = (ImageView) MainActivity.instance.findViewById(R.id.m_display_signal_icon);
				o_display_signal_rssi_simblee = (TextView) MainActivity.instance.findViewById(R.id.m_display_signal_rssi_simblee);
				o_display_signal_rssi = (TextView) MainActivity.instance.findViewById(R.id.m_display_signal_rssi);

				break;
		}

		// Must come after the switch, because setupUIElements dereferences every field set above.
		setupUIElements();

	}

	private void setupUIElements() {

		// The title uses the xxl size, the subtitle l and the four readings m; each size goes
		// through mGlobals.getRealTextSize with the dimension resource id.
		o_name_title.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_xxl));
		o_firmware_title.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_l));
		o_display_batt_percentage.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_m));
		o_display_batt_voltage.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_m));
		o_display_signal_rssi_simblee.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_m));
		o_display_signal_rssi.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(R.dimen.text_size_m));

		//BEGIN GLOBAL ANIMATION HELPER
		rotateAnim = new RotateAnimation(0.0f, 545.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 545 degrees over 2000 ms is 272.5 degrees per second.
		rotateAnim.setDuration(2000);
		// The linear interpolator keeps that rate constant; by default an Animation accelerates
		// and then decelerates.
		rotateAnim.setInterpolator(new LinearInterpolator());
		//END GLOBAL ANIMATION HELPER

		boolean isConnected = MainActivity.instance.mGateway.isConnected;

	}

}
