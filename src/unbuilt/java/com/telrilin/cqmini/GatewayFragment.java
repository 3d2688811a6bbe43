/*
 * Shows the state of a connected gateway in a fragment hosted by MainActivity: a header with name,
 * a serial string, battery and two signal readings, and a scrolling list of info, flag, sync and
 * Xbee rows. Once the host activity is created, setupUIElements looks up the views, sizes their
 * text and calls buildSettingsContainer, which fills the list from the shared
 * mainActivity.mGateway object. On newer firmware it also asks the gateway for fresh data.
 * updateLargeSettings refreshes the header, and runMiniSync acts on the choice that the three sync
 * buttons record in syncMiniID and syncSingleMini. Every gateway request goes out through
 * mGlobals.sendNewBLEPacket.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GatewayFragment extends Fragment {
	// tag for debug:
	private final boolean METHOD_TRACE_DEBUGGING = false;

	// UI elements of the gateway screen:
	private ImageView g_display_batt_icon;
	private TextView g_display_batt_percentage;
	private TextView g_display_batt_voltage;
	private ImageView g_display_signal_icon;
	private TextView g_display_signal_rssi;
	private TextView g_display_signal_rssi_simblee;
	private TextView g_display_signal_xbee_rssi_mini;
	private ImageView g_display_xbee_signal_icon;
	private TextView g_display_xbee_signal_rssi;
	private TextView g_firmware_title;
	private TextView g_name_title;
	/**
	 * Holds the single product image that updateGatewayImage replaces on each refresh.
	 */
	private LinearLayout gateway_image_view;
	/**
	 * Every row builder below appends to this container, and buildSettingsContainer empties it
	 * before each rebuild.
	 */
	private LinearLayout gateway_info_scroll_view_container;

	// create a reference to the calling activity for this fragment, and all its variables:
    private MainActivity mainActivity;
	// interface implementor for communicating with the calling activity:
	private GatewayFragmentInterface interfaceImplementor;
    /**
     * Target Mini ID for a single sync, or the marker 254 for sync-all or 5 for clear; set by the
     * three sync listeners and read by runMiniSync.
     */
    public int syncMiniID = 0;
    /**
     * When true, runMiniSync takes the single-Mini path whatever syncMiniID holds.
     */
    private boolean syncSingleMini = false;

    public interface GatewayFragmentInterface {
        public void fromGatewayFragment(String cmd, byte[] data);
    }

	public GatewayFragment() {
		// Required empty public constructor
   	}

	/**
	 * The cast throws ClassCastException if the host is not a MainActivity; every later method
	 * reads mGlobals, mGateway and mMachines through this reference.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// connect to MainActivity, and gather its variables and methods:
		this.mainActivity = (MainActivity) context;
	}

	/**
	 * attachToRoot is false because the fragment manager adds the returned view to the container
	 * itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_gateway, container, false);
	}
	
	/**
	 * Setup waits until here, after onCreateView has inflated the layout, so the view lookups can
	 * find their targets; updateContainersUI runs only after that setup.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// SETUP CONTAINER MANAGER UI ELEMENTS:
		setupUIElements();

		// Let the main activity modify the global UI elements:
		mainActivity.mGlobals.updateContainersUI();
	}

	/**
	 * Raises the BLE connection priority each time this screen comes back to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mainActivity.mGlobals.updateBLEConnectionPriority(true);
	}
	
	/**
	 * Must run before updateLargeSettings or any row builder, because those use the fields filled
	 * here and the fields stay null until then. It ends by building the list and, for a connected
	 * gateway that passes the 3,0,2 firmware check, requesting the trimmed data array.
	 */
	private void setupUIElements() {
		// assign any necessary ScrollView layouts to global variables:
		gateway_image_view = mainActivity.findViewById(R.id.gateway_image_view);
		gateway_info_scroll_view_container = mainActivity.findViewById(R.id.gateway_info_scroll_view_container);

		// assign any necessary text view objects to global variables:
		g_name_title = mainActivity.findViewById(R.id.g_name_title);
		g_firmware_title = mainActivity.findViewById(R.id.g_firmware_title);
		g_display_batt_icon = mainActivity.findViewById(R.id.g_display_batt_icon);
		g_display_batt_percentage = mainActivity.findViewById(R.id.g_display_batt_percentage);
		g_display_batt_voltage = mainActivity.findViewById(R.id.g_display_batt_voltage);
		g_display_signal_icon = mainActivity.findViewById(R.id.g_display_signal_icon);
		g_display_signal_rssi_simblee = mainActivity.findViewById(R.id.g_display_signal_rssi_simblee);
		g_display_signal_rssi = mainActivity.findViewById(R.id.g_display_signal_rssi);
		g_display_xbee_signal_icon = mainActivity.findViewById(R.id.g_display_xbee_signal_icon);
		g_display_xbee_signal_rssi = mainActivity.findViewById(R.id.g_display_xbee_signal_rssi);


		// Only a NullPointerException is caught, so if one lookup failed, the remaining
		// setTextSize calls in this block are skipped and the error is logged.
		try {
			// SET TEXT SIZES:
			mainActivity.mGlobals.setTextSize(R.id.g_name_title, R.dimen.text_size_l);
			mainActivity.mGlobals.setTextSize(R.id.g_firmware_title, R.dimen.text_size_s);

			mainActivity.mGlobals.setTextSize(R.id.g_display_batt_percentage, R.dimen.text_size_xs);
			mainActivity.mGlobals.setTextSize(R.id.g_display_batt_voltage, R.dimen.text_size_xs);

			mainActivity.mGlobals.setTextSize(R.id.g_display_signal_rssi_simblee, R.dimen.text_size_xs);
			mainActivity.mGlobals.setTextSize(R.id.g_display_signal_rssi, R.dimen.text_size_xs);

			mainActivity.mGlobals.setTextSize(R.id.g_display_xbee_signal_rssi, R.dimen.text_size_xs);

			mainActivity.mGlobals.setTextSize(R.id.g_display_batt_title, R.dimen.text_size_s);
			mainActivity.mGlobals.setTextSize(R.id.g_display_ble_title, R.dimen.text_size_s);
			mainActivity.mGlobals.setTextSize(R.id.g_display_xbee_title, R.dimen.text_size_s);

		} catch (NullPointerException npe) {
			DebugLog.loge( "Cant find element: " + npe.getMessage() );
			DebugLog.loge( "::: " + npe.getStackTrace());
		}

		// fill in the settings view containers:
		buildSettingsContainer();

		if (mainActivity.mGateway.isConnected) {
			if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,0,2)) {
				getGatewayDataRequest();	// request trimmed version of Gateway Data array
			}
		}
	}
	
	/**
	 * Posts the work to the UI thread, so callers on other threads can use it. Each run clears the
	 * container and rebuilds every row, so repeated calls replace the rows rather than add to
	 * them. When no gateway is connected, only a prompt to connect and the blank trailing row are
	 * shown.
	 */
	public void buildSettingsContainer() {
		MainActivity.instance.runOnUiThread( new Runnable() {
			 @Override
			 public void run() {
				 // remove any existing views:
				 gateway_info_scroll_view_container.removeAllViews();

				 if (mainActivity.mGateway.isConnected) { // The gateway is connected, show the available info
					// TITLE:
					addTitleBar("Gateway Info", false, 0);
					// ADD DEVICE PROPERTIES:
					addSetting("ID:", mainActivity.mGateway.G_ID);
					// The PAN ID is shown in decimal followed by upper-case hex; for example, 4660
					// becomes "4660 (0x1234)" if twoByteIntToHex returns four digits.
					String panStr = mainActivity.mGateway.G_PAN_ID + " (0x" + mainActivity.mGlobals.twoByteIntToHex(mainActivity.mGateway.G_PAN_ID).toUpperCase() + ")";
					addSetting("PAN ID:", panStr);
					addSetting("Firmware:", mainActivity.mGateway.G_FIRMWARE);
					addSetting("MAC:", mainActivity.mGateway.G_MAC_ADDR);

                    // Convert the manufacture date string to a more "readable" format:
                    SimpleDateFormat m_y_SDF = new SimpleDateFormat("M-y");
                    // If parsing fails, the current month is shown instead; the "M-y" pattern
                    // reads a month number, a dash and a year.
                    Date theDate = new Date(); // make it the current day
                    try {
                        theDate = m_y_SDF.parse(mainActivity.mGateway.G_MANUFACTURE_DATE);
                    } catch (ParseException pe) {
                        DebugLog.loge(pe.getStackTrace() + "*********************" + pe.getMessage());
                    }
                    // The same formatter is reused with a new pattern, which gives the full month
                    // name and a four-digit year in the default locale.
                    m_y_SDF.applyPattern("MMMM, yyyy");
                    addSetting("Man. Date:", m_y_SDF.format(theDate));

                    addSetting("Number of Connected Minis:", mainActivity.mGateway.G_NUM_CONNECTED_MINIS);
					// The temperature row appears only after the 3,4,1 firmware check, with a
					// degree sign and F appended to the gateway's string.
					if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,4,1)) {
						addSetting("Gateway Temperature:", mainActivity.mGateway.G_SIMBLEE_TEMP_STR + "\u00B0F");
					}

					// ADD GATEWAY FLAGS:
					addTitleBar("Gateway Flags", false, 40);
					// Only flag indices 0, 1, 2, 3 and 6 are shown; each is turned into text by
					// the matching addSetting overload.
					addSetting("SD Card Detect Error:", mainActivity.mGateway.G_FLAGS[0]);
					addSetting("SD Init Error:", mainActivity.mGateway.G_FLAGS[1]);
					addSetting("SD File Open Error:", mainActivity.mGateway.G_FLAGS[2]);
					addSetting("EEPROM Error/Default:", mainActivity.mGateway.G_FLAGS[3]);
					addSetting("CM Default Set:", mainActivity.mGateway.G_FLAGS[6]);

					// ADD MINI SYNC DATA:
                    if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,0,2)) {
						addTitleBar("Gateway Mini-Sync", false, 40);
						// addSettingBar compares labels against this text to turn the row into the
						// sync button row, so both uses must stay equal; the empty value is never
						// shown.
						addSetting(getString(R.string.sync_bar_title), "");
						// States 4, 3 and 2 each add a status row, and 0 or any other value adds
						// none. The same numbers decide which button addSyncButtons disables.
						switch (mainActivity.mGateway.G_SYNCED_MINI_STATE) {
							case 4:
								addSetting("Sync Status:", "Broadcast");
								break;
							case 3:
								addSetting("Sync Status:", "Single");
								break;
							case 2:
								addSetting("Sync Status:", "Default");
								break;
							default:
							case 0:
								break;
						}
						addSetting("Synced Mini ID:", mainActivity.mGateway.G_SYNCED_MINI_ID);
						addSetting("Synced Mini MSB:", "0x" + mainActivity.mGateway.G_SYNCED_MINI_XBEE_MSB);
						addSetting("Synced Mini LSB:", "0x" + mainActivity.mGateway.G_SYNCED_MINI_XBEE_LSB);
					}

					// ADD XBEE SETTINGS:
					addTitleBar("Xbee Settings", false, 40);
					addXbeeSettingsRows();

				} else {
					if (mainActivity.mGateway.isConnected) {
                        gateway_info_scroll_view_container.addView(mainActivity.mGlobals.buildEmptyListingContainer("This feature may not be supported by this gateway version"));
					} else {
						// no gateway connected. Ask the user to connect one
                        gateway_info_scroll_view_container.addView(mainActivity.mGlobals.buildEmptyListingContainer( "Please Connect to a Gateway"));
					}
				}
				// Added in both branches, so the list always ends with a blank row.
				addSetting(" ", " ");
			}
		});
	}	
	
	/**
	 * Zero-pads G_ID to six digits; for example, 42 becomes "000042" and 12345 becomes "012345".
	 * IDs of 100000 or more get no padding, so the result can be longer than six digits.
	 */
	private String buildSN_MID() {
		String str = "";
		if (mainActivity.mGateway.G_ID < 10) str += "00000"; // build with MID
		else if (mainActivity.mGateway.G_ID < 100) str += "0000";
		else if (mainActivity.mGateway.G_ID < 1000) str += "000";
		else if (mainActivity.mGateway.G_ID < 10000) str += "00";
		else if (mainActivity.mGateway.G_ID < 100000) str += "0";
		str += Integer.toString(mainActivity.mGateway.G_ID);
		return str;
	}
	/**
	 * Zero-pads to three digits; for example, 3 becomes "003" and 41 becomes "041". Values of 1000
	 * or more come out longer, which shifts every later position in the serial string.
	 */
	private String buildSN_addFW(int val) {
		String str = "";
		if (val < 10) str += "00";
		else if (val < 100) str += "0";
		str += Integer.toString(val);
		return str;
	}
	/**
	 * Joins six ID digits, three digits each for the main, sub and build firmware numbers, and
	 * four date digits. For ID 42 and firmware 3.4.1 the prefix is "000042003004001", followed by
	 * a two-digit month and a two-digit year.
	 */
	private String buildSN() {
		String str = "";
		str += buildSN_MID(); // build with MID
		str += buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_MAIN_VERSION);
		str += buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_SUB_VERSION);
		str += buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_BUILD_VERSION);

        SimpleDateFormat m_y_SDF = new SimpleDateFormat("M-y");
        // Same fallback as in the list: if G_MANUFACTURE_DATE does not parse, the current month
        // and year are used.
        Date theDate2 = new Date(); // make it the current day
        try {
            theDate2 = m_y_SDF.parse(mainActivity.mGateway.G_MANUFACTURE_DATE);
        } catch (ParseException pe) {
            DebugLog.loge(pe.getStackTrace() + "*********************" + pe.getMessage());
        }
        m_y_SDF.applyPattern("MMyy");
        str += m_y_SDF.format(theDate2);

		return str;
	}
	
	/**
	 * The overloads turn ints, floats and booleans into text and all pass through addSettingBar,
	 * so the row layout is defined in one place.
	 */
	private void addSetting(String id, String value) {
		addSettingBar(id, value);
	}
	private void addSetting(String id, int value) {
		String valueStr = Integer.toString(value);
		addSettingBar(id, valueStr);
	}
	private void addSetting(String id, float value) {
		String valueStr = Float.toString(value);
		addSettingBar( id, valueStr);
	}
	private void addSetting(String id, boolean value) {
		String valueStr = "true";
		if (value == false) valueStr = "false";
		addSettingBar( id, valueStr);
	}	
	
	/**
	 * Each row has a 2-wide pad on both sides, and the middle widths total 96 in every branch: 66
	 * plus 30, 46 plus 50, or, for the sync row, 66 plus three buttons of 1 and 9 each. That
	 * brings every row to 100.
	 */
	private void addSettingBar(String id, String value) {
		LinearLayout settingBarContainer;
		settingBarContainer = (LinearLayout) mainActivity.mGlobals.buildListingContainer();
		settingBarContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
		settingBarContainer.addView((LinearLayout) mainActivity.mGlobals.buildTextContainer(2f, ""));
		
		// build the bar properties:
		if (id.equals(getString(R.string.sync_bar_title))) {
			settingBarContainer.addView((LinearLayout) mainActivity.mGlobals.buildSettingTextContainer( 66f, id, true));
			addSyncButtons(settingBarContainer);
		} else if (id.equals("Serial Number:")) {
			LinearLayout idContainer = (LinearLayout) mainActivity.mGlobals.buildSettingTextContainer( 46f, id, true);
			settingBarContainer.addView(idContainer);
			LinearLayout valueContainer = (LinearLayout) mainActivity.mGlobals.buildSettingTextContainer( 50f, value, false);
			settingBarContainer.addView(valueContainer);
		} else {
			LinearLayout idContainer = (LinearLayout) mainActivity.mGlobals.buildSettingTextContainer(66f, id, true);
				settingBarContainer.addView(idContainer);
			LinearLayout valueContainer = (LinearLayout) mainActivity.mGlobals.buildSettingTextContainer(30f, value, false);
			settingBarContainer.addView(valueContainer);
		}
		settingBarContainer.addView((LinearLayout) mainActivity.mGlobals.buildTextContainer(2f, ""));
		gateway_info_scroll_view_container.addView(settingBarContainer);
	}
	/**
	 * With isTitleLarge the middle width is 86 instead of 96, so that bar totals 90. topPad is the
	 * space above the bar; buildSettingsContainer passes 40 for every section after the first.
	 */
	private void addTitleBar(String id, boolean isTitleLarge, int topPad) {
		LinearLayout settingBarContainer;
		settingBarContainer = (LinearLayout)mainActivity.mGlobals.buildListingContainer();
		settingBarContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));
        settingBarContainer.setPadding(0,topPad,0,0);

		// build the bar properties:
        if (isTitleLarge) {
			settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTitleContainerH2(86f, id));
        } else {
			settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTitleContainerH2(96f, id));
		}
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));
		gateway_info_scroll_view_container.addView(settingBarContainer);
	}	
	
	
	/**
	 * Reads rows 1 through 19 of the gateway's Xbee table and skips index 0, so the list in use
	 * must hold at least 20 entries. Passing the 3,0,2 check selects xbee_data, three-column rows
	 * and a diagnostics title before row 14. Otherwise xbee_full_data is read, with rows 1 to 5 in
	 * two columns and the rest in three.
	 */
	public void addXbeeSettingsRows() {
        String[] xbeeRowArray;
        for (int i = 1; i < 20; i++) {
            if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,0,2)) {
            	if (i==14) {
					addTitleBar("Xbee Diagnostics", false, 40);
				}
                xbeeRowArray = mainActivity.mGateway.G_XBEE_DATA.xbee_data.get(i);
                addXbeeSettingBar(xbeeRowArray); // add row item with 3 columns
            } else {
                if (i==22) {
                    addTitleBar("Xbee Diagnostics", false, 40);
                }
                if (i < 6) {
                    xbeeRowArray = mainActivity.mGateway.G_XBEE_DATA.xbee_full_data.get(i);
                    addXbeeSettingBar2(xbeeRowArray); // add row item with 2 columns
                } else {
                    xbeeRowArray = mainActivity.mGateway.G_XBEE_DATA.xbee_full_data.get(i);
                    addXbeeSettingBar(xbeeRowArray); // add row item with 3 columns
                }
            }
        }
	}
	
	/**
	 * Shows columns 0, 1 and 3 of the row at widths 8, 40 and 48 between the 2-wide pads; column 2
	 * is not shown. A row with fewer than four entries throws.
	 */
	private void addXbeeSettingBar(String[] theRow) {
		LinearLayout settingBarContainer;
		settingBarContainer = (LinearLayout)mainActivity.mGlobals.buildListingContainer();
		settingBarContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));
		
		// build the bar properties:
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildSettingTextContainer(  8f, theRow[0], true));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildSettingTextContainer( 40f, theRow[1], true));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildSettingTextContainer( 48f, theRow[3], false));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));
		gateway_info_scroll_view_container.addView(settingBarContainer);
	}
	/**
	 * Shows columns 0 and 3 at widths 40 and 56, so the row still totals 100 with its pads.
	 */
	private void addXbeeSettingBar2(String[] theRow) {
		LinearLayout settingBarContainer;
		settingBarContainer = (LinearLayout)mainActivity.mGlobals.buildListingContainer();
		settingBarContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));

		// build the bar properties:
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildSettingTextContainer( 40f, theRow[0], true));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildSettingTextContainer( 56f, theRow[3], false));
		settingBarContainer.addView((LinearLayout)mainActivity.mGlobals.buildTextContainer(2f,""));
		gateway_info_scroll_view_container.addView(settingBarContainer);
	}

	
	/**
	 * Refreshes the header in a fixed order. battLevel is a rank, 1 to 7 or 99 for unknown, not a
	 * percentage.
	 */
	public void updateLargeSettings(int battLevel) {
		updateBLESigLevels();
		updateXbeeSigLevels();
		updateBattLevels(battLevel);
		updateGatewayImage();
	}

	private void updateGatewayImage() {
		try {
			// Old DrawImages views are removed before the new one is added, so only one image is
			// shown in gateway_image_view.
			gateway_image_view.removeAllViews();
			gateway_image_view.addView(new DrawImages(this.getActivity(), R.drawable.prod_gateway));
		} catch (Exception e) {
			// display not setup
			DebugLog.loge( "EXCPN: " + e.getMessage());
		}
	}

	/**
	 * The name and serial string are set before the try, so an exception from them is not caught
	 * here. Rank 99 shows question marks. Any other rank takes the percentage from map_double over
	 * 2.8 to 4.2 onto 0 to 100, and both numbers show at most two decimals; for example, 3.14159
	 * volts shows as "3.14v".
	 */
	private void updateBattLevels(int batt_rank) {
		int drawMe;

		g_name_title.setText(mainActivity.mGateway.G_NAME);
		g_firmware_title.setText(buildSN());

		try {

			// set battery percentage icon
			if (batt_rank == 99) {
				drawMe = R.drawable.ic_battery_unknown_blue;
				g_display_batt_percentage.setText("?");
				g_display_batt_voltage.setText("?");
			} else {
				double d10 = mainActivity.mGlobals.map_double(mainActivity.mGateway.G_BATT_VOLTAGE, 2.8, 4.2, 0, 100);
				g_display_batt_percentage.setText(new DecimalFormat("##.##").format(d10) + "%");
				g_display_batt_voltage.setText(new DecimalFormat("##.##").format(mainActivity.mGateway.G_BATT_VOLTAGE) + "v");

				if (mainActivity.mGateway.G_IS_CHARGING) {
					// Ranks 1 to 7 pick the 20, 30, 50, 60, 80, 90 and 100 icons. Any other rank,
					// including 0, falls to the default and shows the 20 icon. The charging flag
					// only chooses between the two icon sets.
					switch (batt_rank) {
						default:
						case 1:
							drawMe = R.drawable.ic_battery_20_charging_blue;
							break;
						case 2:
							drawMe = R.drawable.ic_battery_30_charging_blue;
							break;
						case 3:
							drawMe = R.drawable.ic_battery_50_charging_blue;
							break;
						case 4:
							drawMe = R.drawable.ic_battery_60_charging_blue;
							break;
						case 5:
							drawMe = R.drawable.ic_battery_80_charging_blue;
							break;
						case 6:
							drawMe = R.drawable.ic_battery_90_charging_blue;
							break;
						case 7:
							drawMe = R.drawable.ic_battery_100_charging_blue;
							break;
					}
				} else {
					switch (batt_rank) {
						default:
						case 1:
							drawMe = R.drawable.ic_battery_20_blue;
							break;
						case 2:
							drawMe = R.drawable.ic_battery_30_blue;
							break;
						case 3:
							drawMe = R.drawable.ic_battery_50_blue;
							break;
						case 4:
							drawMe = R.drawable.ic_battery_60_blue;
							break;
						case 5:
							drawMe = R.drawable.ic_battery_80_blue;
							break;
						case 6:
							drawMe = R.drawable.ic_battery_90_blue;
							break;
						case 7:
							drawMe = R.drawable.ic_battery_100_blue;
							break;
					}
				}
			}
			mainActivity.mGlobals.changeIcon(g_display_batt_icon, drawMe);
		} catch (Exception e) {
			// display not setup
			DebugLog.loge( e.getMessage());
		}
	}

	/**
	 * "G:" is the value the gateway measured and "A:" the value the app measured; only the app
	 * value picks the icon.
	 */
	private void updateBLESigLevels() {
		try {
			// show the rssi level measured by the gateway
			g_display_signal_rssi_simblee.setText("G: " + mainActivity.mGateway.G_BLE_RSSI_GATEWAY_RX);

			// show the rssi level of the Gateway BLE measured by the app
			g_display_signal_rssi.setText("A: " + mainActivity.mGateway.G_BLE_RSSI_APP_RX);

			// set signal icon
			int drawMe;
			// A value of exactly 1 gets the plain lowest icon. Otherwise the bands step by 10 and
			// each test is strictly less than: -95 gives the warning icon, -75 the two-bar icon,
			// and -60 or higher the full icon.
			if (mainActivity.mGateway.G_BLE_RSSI_APP_RX == 1) { drawMe = R.drawable.ic_signal_0_blue; }
			else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -90) { drawMe = R.drawable.ic_signal_0_warning_blue; }
			else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -80) { drawMe = R.drawable.ic_signal_1_blue; }
			else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -70) { drawMe = R.drawable.ic_signal_2_blue; }
			else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -60) { drawMe = R.drawable.ic_signal_3_blue; }
			else { drawMe = R.drawable.ic_signal_4_blue; }
			mainActivity.mGlobals.changeIcon(g_display_signal_icon, drawMe);
		} catch (Exception e) {
			// display not setup
			DebugLog.loge( e.getMessage());
		}
	}

	/**
	 * Uses the same banding as updateBLESigLevels, applied to the Xbee value with the green icon
	 * set.
	 */
	private void updateXbeeSigLevels() {
		int rssi;

		try {
			// show the Xbee rssi level
			rssi = mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_;
			g_display_xbee_signal_rssi.setText("G: " + rssi);


			// set signal icon
			int drawMe;
			if (rssi == 1) { drawMe = R.drawable.ic_signal_0_green; }
			else if (rssi < -90) { drawMe = R.drawable.ic_signal_0_warning_green; }
			else if (rssi < -80) { drawMe = R.drawable.ic_signal_1_green; }
			else if (rssi < -70) { drawMe = R.drawable.ic_signal_2_green; }
			else if (rssi < -60) { drawMe = R.drawable.ic_signal_3_green; }
			else { drawMe = R.drawable.ic_signal_4_green; }
			mainActivity.mGlobals.changeIcon(g_display_xbee_signal_icon, drawMe);
		} catch (Exception e) {
			// display not setup
			DebugLog.loge( e.getMessage());
		}
	}	
	
	
	/**
	 * Only the length is read, so it fixes the number of sync buttons at three; each button's
	 * index also picks the action its listener runs.
	 */
	private final int[] syncBtnIDs={
			0, 0, 0
	};
	
	/**
	 * For each button, a 1-wide margin and then the 9-wide button container are added after the
	 * sync label. Index 0 is single, 1 is all and 2 is clear. A button is disabled when
	 * G_SYNCED_MINI_STATE already matches it: 3, 4 and 2 respectively, the same values labelled
	 * Single, Broadcast and Default in the list.
	 */
	private void addSyncButtons(LinearLayout mainContainer) {
		for (int i = 0; i < syncBtnIDs.length; i++) {
			// create the button to add:
			final int tmpSyncID = i;
			RelativeLayout btnContainer = mainActivity.mGlobals.buildDeleteButtonContainer(9f);
			RelativeLayout marginContainer = mainActivity.mGlobals.buildDeleteButtonContainer(1f);
			boolean isDisabled = false;

			// Disable the button, if gateway is already setup with that sync option:
			switch (i) {
                case 0:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 3) isDisabled = true;
                    break;
                case 1:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 4) isDisabled = true;
                    break;
                case 2:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 2) isDisabled = true;
                    break;
            }

            View tmpButton = mainActivity.mGlobals.buildSyncButtonButton( btnContainer, i, isDisabled);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (tmpSyncID) {
						case 0: // single
							sync_singleListener();
							break;
						case 1: // all
							sync_allListener();
							break;
						case 2: // clear
							sync_clearListener();
							break;
					}
				}
			};
			// set the listener for when the button is clicked on:
			tmpButton.setOnClickListener(listener);
			mainContainer.addView(marginContainer);
			mainContainer.addView(btnContainer);
		}
	}
	
	/**
	 * Needs exactly one targeted Mini. The ID and the single flag are set before the question is
	 * asked, so they stay set even if the user cancels. With zero or several targets, only an OK
	 * message appears and neither field changes.
	 */
	private void sync_singleListener() {
		if (MainActivity.instance.mMachines.num_targeted_machines == 1) {
			syncMiniID = mainActivity.mMachines.getOneTargetedMini();
			syncSingleMini = true;
            String selectedMiniName = "";
            // get the name of the Mini so it can be displayed in the confirmation alert:
            if (mainActivity.mMachines.AllMyMinis.get(syncMiniID) != null) {
                selectedMiniName = mainActivity.mMachines.AllMyMinis.get(syncMiniID).getName();
            }
            // verify the intent of the user:
			MainActivity.instance.mGlobals.dialog_question(
				"Synchronize Mini",
				"Are you sure you would like to synchronize " + selectedMiniName + "(" + syncMiniID + ") with the Gateway?" +
				"\n\nIMPORTANT! Once this is done, no other Minis can be controlled with the gateway buttons until you sync" +
				" another Mini, Sync All Minis, or Clear Synced Minis.",
			"Yes", "Cancel", 6);
		} else {
			MainActivity.instance.mGlobals.dialog_question(
				"Synchronize Mini",
				"Please target only 1 Mini, or ALL of the Minis you are connected to.",
				"OK", "", 0);
		}
	}
	private void sync_allListener() {
		// runMiniSync reads 254 as sync-all.
		syncMiniID = 254;
		syncSingleMini = false;
		MainActivity.instance.mGlobals.dialog_question(
			"Synchronize All Minis",
			"Are you sure you would like to synchronize ALL Minis with the Gateway?" +
			"\n\nIMPORTANT! This sets up the gateway so that it will control ALL Minis that are on the gateways network." +
			" The mobile app will not be needed to use the gateway buttons, but the buttons will command ALL minis on the network.",
		"Yes", "Cancel", 6);
	}
	private void sync_clearListener() {
		// 5 is the marker runMiniSync reads as "clear". A single Mini is told apart by
		// syncSingleMini, so its ID is never taken for clear or sync-all.
		syncMiniID = 5;
		syncSingleMini = false;
		MainActivity.instance.mGlobals.dialog_question(
			"Clear Synchronized Minis",
			"Are you sure you would like to clear all synchronized Minis from the Gateway?" +
			"\n\nThe gateway will be returned to a state where the buttons will only work when Minis are connected through the app first." +
			" In this state the mobile device must be connected to any Minis you wish to control with the buttons on the gateway.",
		"Yes", "Cancel", 6);
	}
	
	/**
	 * A single-Mini choice maps to -1, so it always reaches the default case whatever syncMiniID
	 * holds; for example, Mini 254 selected on its own still sends the single-sync packet. Each
	 * path sends one packet, then runs delayed background task 1 with 3000.
	 */
	public void runMiniSync() {
        switch (syncSingleMini ? -1 : syncMiniID) {
            case 254:
                MainActivity.instance.mGlobals.sendNewBLEPacket(219, 253, true, true); // sync ALL Minis
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
            case 5:
                MainActivity.instance.mGlobals.sendNewBLEPacket(217, 253, true, true); // clear all the synced Minis
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
            default:
                MainActivity.instance.mGlobals.sendNewBLEPacket(219, 255, true, true); // sync only one Mini
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
        }
	}
	
	public void getCurrentlySyncedMini() {
		MainActivity.instance.mGlobals.sendNewBLEPacket(215, 253, true, true);
	}
	
	/**
	 * setupUIElements calls this only when the gateway is connected and passes the 3,0,2 firmware
	 * check.
	 */
	public void getGatewayDataRequest() {
		MainActivity.instance.mGlobals.sendNewBLEPacket(165, 253, true, true);
	}

	/**
	 * The follow-up task 7 is scheduled whether or not the firmware check let the request go out.
	 */
	public void getGatewayXbeeSimpleDataRequest() {
		// request Xbee tracking data:
        if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,4,1)) {
            MainActivity.instance.mGlobals.sendNewBLEPacket(183, 253, true, true);
        }
		// schedule a repeat command:
		mainActivity.mGlobals.runDelayedFrontendTask(7, 500);
	}
	public void sendGatewayXbeeSimpleDataRequest() {
		// request Xbee tracking data:
		MainActivity.instance.mGlobals.sendNewBLEPacket(220, 253, true, true);
	}

	// for old firmware: ask the user before retrieving the full debug data array
	public void getFullDebugDataRequest() {
		MainActivity.instance.mGlobals.dialog_question(
			"Old Data Retrieval",
			"We've detected that you have an older Gateway. Retrieving the information on this screen is going to take a little longer than normal (up tp 3 minutes)." +
				"\n\nDuring this time you will not be able to use your Gateway or Mini." +
				"\n\nWould you like to proceed with this process?",
			"Yes", "Cancel", 11);
	}
	/**
	 * Uses 255 as the second argument, like the single-Mini sync, whereas the other requests here
	 * use 253.
	 */
	public void sendGetFullDebugDataRequest() {
			MainActivity.instance.mGlobals.sendNewBLEPacket(233, 255, true, true);
	}

}
