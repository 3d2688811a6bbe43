/*
 * Shows one connected mini's details and lets the user rename it and run network tests. The data
 * comes from the host MainActivity's machinesManager, mGateway and mGlobals. updateSettings clears
 * minisInfoList and refills it on the UI thread from the selected machine's fields, then submits
 * it to the RecyclerView adapter. updateLargeSettings refreshes the header views: signal, battery,
 * name, serial and image. _MINI_ID holds the mini on show, and each refresh moves the target
 * status in machinesManager onto it. Renames go through a dialog, text cleanup, the field-setup
 * repository, the shared view model and a BLE packet, while startNetworkTest runs a self-reposting
 * main-thread Runnable that sends a fixed sequence of packets.
 */
package com.telrilin.cqmini.Fragments.mini

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilin.cqmini.DebugLog
import com.telrilin.cqmini.DrawImages
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.R
import com.telrilin.cqmini.core.BaseBindingFragment
import com.telrilin.cqmini.databinding.FragmentMiniBinding
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MiniFragment : BaseBindingFragment<FragmentMiniBinding>() {
    /**
     * Gates the "Method Started" and image trace logs; it starts false, so those DebugLog calls
     * are skipped.
     */
    private var METHOD_TRACE_DEBUGGING = false
    /**
     * Set in onAttach by casting the host Context, so the host must be a MainActivity or the cast
     * throws; nearly every method dereferences it with !!, and performNameChange can replace it.
     */
    private var mainActivity: MainActivity? = null
    private var fieldSetupRepository: FieldSetupRepository? = null
    private var viewModel: MiniViewModel? = null
    /**
     * ID of the mini currently shown. selectMiniAndRefreshDetails and updateSettings set it, and
     * every display and rename step reads it, as does the delayed packet posted in
     * setupUIElements.
     */
    var _MINI_ID = 0
    /**
     * Public holder for the requested name; both rename paths set it just before they send packet
     * 181.
     */
    var NEW_MINI_NAME_REQUEST: String = ""
    /**
     * Lazy, so the first access must come after the binding exists; after that it keeps returning
     * the TextView from that first access.
     */
    val m_name_title: TextView by lazy { binding.mNameTitle }
    /**
     * While true, only a FIRST_LOAD call gets past the gate in updateSettings.
     */
    private var EDIT_NAME_HAS_FOCUS = false
    /**
     * Lets the first updateSettings call through its gate whatever the machine state;
     * onViewCreated sets it and updateSettings clears it.
     */
    private var FIRST_LOAD = true
    /**
     * Last text accepted from the rename dialog, held in a field between the OK click and the
     * checks that follow.
     */
    private var m_Text: String = ""
    /**
     * Reused for every rebuild: updateSettings clears it and refills it on the UI thread, then
     * hands this same instance to the adapter.
     */
    private val minisInfoList = ArrayList<MinisInfo>()
    /**
     * Created with the fragment, before any view exists; clicks arrive at onItemClicked as an Int
     * that it treats as a network test number.
     */
    private val adapter = MiniInfoAdapter { test -> onItemClicked(test) }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        mainActivity = activity as MainActivity
        if (METHOD_TRACE_DEBUGGING) DebugLog.log("Method Started")
    }

    /**
     * Runs once the binding is ready. The view model is scoped to the activity, so anything else
     * asking that activity for MiniViewModel shares it. FIRST_LOAD is set again before
     * setupUIElements, so the refresh started there passes the updateSettings gate even when the
     * mini reports no data.
     */
    override fun onViewCreated() {
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(activity)
        viewModel = ViewModelProvider(requireActivity()).get(MiniViewModel::class.java)
        FIRST_LOAD = true
        setupUIElements()
        mainActivity!!.mGlobals.updateContainersUI()
    }

    override fun onResume() {
        super.onResume()
        // Raises the BLE connection priority each time the fragment comes to the foreground; no
        // code in this fragment lowers it again.
        mainActivity!!.mGlobals.updateBLEConnectionPriority(true)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // this@MiniFragment is needed here because, inside apply, the bare name adapter
            // resolves to the RecyclerView's own property.
            adapter = this@MiniFragment.adapter
        }
    }

    //Recycler View end

    private fun setupUIElements() {
        // The list is laid out first, then text sizes are applied, then a mini is picked and the
        // gateway requests are wired.
        setupRecyclerView()
        mainActivity!!.mGlobals.setTextSize(binding.mNameTitle, R.dimen.text_size_l)
        mainActivity!!.mGlobals.setTextSize(R.id.m_sn_title, R.dimen.text_size_s)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_batt_voltage, R.dimen.text_size_xs)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_batt_percentage, R.dimen.text_size_xs)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_signal_rssi_simblee, R.dimen.text_size_xs)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_signal_rssi, R.dimen.text_size_xs)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_batt_title, R.dimen.text_size_s)
        mainActivity!!.mGlobals.setTextSize(R.id.m_display_xbee_title, R.dimen.text_size_s)

        // Passing 1 asks selectMiniAndRefreshDetails to use the currently targeted mini rather
        // than a fixed ID.
        selectMiniAndRefreshDetails(1)
        // With a gateway link, mini data is requested now, gateway data after 1000 ms, and packet
        // 177 for this mini after 500 ms if the mini is still connected. The 500 ms lambda reads
        // _MINI_ID when it runs, not when it is posted, so a selection made in between changes the
        // target.
        if (mainActivity!!.mGateway.isConnected) {
            getMiniDataRequest()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ mainActivity!!.FRAGMENT_GATEWAY.getGatewayDataRequest() }, 1000)
            Handler(Looper.getMainLooper()).postDelayed({
                if (mainActivity!!.machinesManager.hasConnectedMachineById(_MINI_ID))
                MainActivity.instance.mGlobals.sendNewBLEPacket(177, _MINI_ID, true, true)
            }, 500)
        } else {
            // Without a gateway link the rename click listener is set here; updateLargeSettings
            // also sets it whenever a refresh reaches a connected mini.
            setupEditTextMiniName()
        }
    }

    fun setMiniRequestName(newName: String) {
        NEW_MINI_NAME_REQUEST = newName
    }

    /**
     * Chooses which mini to show, then refreshes. The value 1 means "whatever is targeted": with
     * at least one connected machine, the targeted ID is used, but a targeted result of 1 is
     * treated as the error case and a dialog is shown instead. With no connections a different
     * dialog is shown. Any other ID is taken as given without a check, and only the success paths
     * call updateSettings.
     */
    fun selectMiniAndRefreshDetails(miniID: Int) {
        var getMiniDetailsFlag = false
        if (1 == miniID) {
            if (mainActivity!!.machinesManager.getConnectedMachinesCount() >= 1) {
                val targetedMini_temp = mainActivity!!.machinesManager.getOneTargetedMini()
                if (1 == targetedMini_temp) {
                    // Error code
                    mainActivity!!.mGlobals.dialog_need_minis_targeted()
                } else {
                    _MINI_ID = targetedMini_temp
                    getMiniDetailsFlag = true
                }
            } else {
                mainActivity!!.mGlobals.dialog_need_minis_connection()
            }
        } else {
            // Mini ID specified.
            _MINI_ID = miniID
            getMiniDetailsFlag = true
        }
        if (getMiniDetailsFlag)
            updateSettings(_MINI_ID)
    }

    /**
     * Delay and count pairs for the three network tests. startNetworkTest picks one pair by test
     * number and shows its spinner for delay × (count + 3) ms, for example 500 × 103 = 51500 ms
     * for the stop test.
     */
    private var NET_TEST_STOP_DELAY = 500 // ms
    private var NET_TEST_STOP_COUNT = 100 // number of tests to send

    private var NET_TEST_STAT_DELAY = 800 // ms
    private var NET_TEST_STAT_COUNT = 100 // number of tests to send

    private var NET_TEST_IDEN_DELAY = 800 // ms
    private var NET_TEST_IDEN_COUNT = 100 // number of tests to send

    /**
     * Rebuilds the whole info list for newMiniID and refreshes the header views. Android's
     * runOnUiThread runs its block at once when called on the main thread, and only then do
     * exceptions in that block reach the catch below; from any other thread the block is posted
     * and runs outside this try.
     */
    fun updateSettings(newMiniID: Int) {
        try {
            // The gate passes on the first load, or when the name edit isn't focused and either
            // the targeted machine reports M_GETTING_DATA or the throughput test is disabled. With
            // the focus flag false, the targeted-machine lookup runs first; if it throws, the
            // catch logs and nothing is rebuilt, even on FIRST_LOAD.
            if ((!EDIT_NAME_HAS_FOCUS && mainActivity!!.machinesManager.getConnectedMachineById(
                    mainActivity!!.machinesManager.getOneTargetedMini()
                ).M_GETTING_DATA) || FIRST_LOAD || (!EDIT_NAME_HAS_FOCUS && !mainActivity!!.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST)
            ) {
                // Cleared before the rebuild, so later calls depend only on the focus and data
                // flags.
                FIRST_LOAD = false
                _MINI_ID = newMiniID
                MainActivity.instance.runOnUiThread {
                    // The list and the scroll container are emptied first, so rows from the
                    // previous mini never mix with the new ones.
                    minisInfoList.clear()
                    binding.miniInfoScrollViewContainer.removeAllViews()
                    // Targeting is reset for all minis and then given back to the selected mini
                    // when it is connected.
                    mainActivity!!.machinesManager.unTargetAllMinis()
                    if (mainActivity!!.machinesManager.hasConnectedMachineById(_MINI_ID)) {
                        mainActivity!!.machinesManager.changeTargetStatus(
                            _MINI_ID
                        )
                        updateLargeSettings(
                            mainActivity!!.machinesManager.getConnectedMachineById(
                                _MINI_ID
                            ).M_BATT_LEVEL
                        )
                    } else {
                        // The selected mini isn't connected, so machinesManager targets one itself
                        // and _MINI_ID switches to it. If that fails, or the result isn't
                        // connected either, the block returns without calling submitList.
                        if (!mainActivity!!.machinesManager.targetOneMini())
                            return@runOnUiThread
                        val tempMiniID =
                            mainActivity!!.machinesManager.getOneTargetedMini()
                        if (!mainActivity!!.machinesManager.hasConnectedMachineById(
                                tempMiniID
                            )
                        )
                            return@runOnUiThread
                        _MINI_ID = tempMiniID
                        updateLargeSettings(
                            mainActivity!!.machinesManager.getConnectedMachineById(
                                _MINI_ID
                            ).M_BATT_LEVEL
                        )
                    }
                    // Rows are added in a fixed order. Header rows follow the pattern (title, "",
                    // false, true, false, 0) and plain value rows (label, value, true).
                    if (mainActivity!!.mGateway.isConnected) {
                        val mini =
                            mainActivity!!.machinesManager.getConnectedMachineById(
                                _MINI_ID
                            ) //Grab It once here
                        minisInfoList.add(MinisInfo("Mini Info", "", false, true, false, 0))
                        minisInfoList.add(MinisInfo("ID:", secondText = mini.M_ID.toString(), true))
                        minisInfoList.add(
                            MinisInfo(
                                "Thrower Model:",
                                mini.M_THROWER.toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Encoder Type:",
                                mini.M_ENCODER.toString(),
                                true
                            )
                        )
                        // Index 0 of M_ERROR_FLAGS is read as the connection flag; indices 1 to 7
                        // are listed as errors further down.
                        minisInfoList.add(
                            MinisInfo(
                                "Machine Connection Status:",
                                if (mini.M_ERROR_FLAGS[0]) "Connected" else "Not Connected",
                                true
                            )
                        )
                        val pan_str: Int =
                            mainActivity!!.machinesManager.getConnectedMachineById(
                                _MINI_ID
                            ).M_PAN_ID
                        // Shows the decimal PAN ID, then in parentheses the mGlobals two-byte hex
                        // form, upper-cased using the default locale.
                        minisInfoList.add(
                            MinisInfo(
                                "PAN ID:",
                                pan_str.toString() + " (0x" + mainActivity!!.mGlobals.twoByteIntToHex(
                                    mainActivity!!.machinesManager.getConnectedMachineById(
                                        _MINI_ID
                                    ).M_PAN_ID
                                ).uppercase(Locale.getDefault()) + ")",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Firmware:",
                                mini.M_FIRMWARE,
                                true
                            )
                        )
                        // M_FLAGS 0 and 1 feed the armed and safety rows; indices 2 to 4 feed the
                        // SD error rows below.
                        minisInfoList.add(
                            MinisInfo(
                                "Machine Armed:",
                                if (mini.M_FLAGS[0]) "YES Armed" else "Not Armed",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Arm Safety Status:",
                                if (mini.M_FLAGS[1]) "Safety ON" else "Safety OFF",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Queued Commands:",
                                mini.getNumCommandsInQueue().toString(),
                                true
                            )
                        )

                        // Refreshes the stored clay count from slot 1 of mini_full_data_vars entry
                        // 5 before the throw-count row reads it back. A missing entry, or text
                        // that isn't an integer such as "12a", throws; the error is logged and the
                        // previous count stays in place.
                        try {
                            val machine =
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    _MINI_ID
                                )
                            val claycount_string =
                                mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).mini_full_data_vars[5]!![1]
                            val claycount_int = claycount_string.toInt()
                            machine.setClayCount(claycount_int)
                        } catch (e: Exception) {
                            DebugLog.loge("FAIL to parse Clay Count data: " + e.message)
                            DebugLog.loge(":::" + e.stackTrace)
                        }
                        minisInfoList.add(
                            MinisInfo(
                                "Lifetime Throw Count:",
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    _MINI_ID
                                ).getClayCount().toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Positioning:",
                                if (mini.M_IN_SPEED_POSITIONING_MODE) "Speed Mode" else "Accuracy Mode",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Mini Technical Details",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )
                        minisInfoList.add(MinisInfo("Machine State:", mini.getStateReadable(), true))
                        minisInfoList.add(
                            MinisInfo(
                                "Shutdown Reason:",
                                mini.getShutdownStatusReadable(),
                                true
                            )
                        )
                        //ERRORS
                        minisInfoList.add(
                            MinisInfo(
                                "Mini Errors",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "IMU Error:",
                                mini.M_ERROR_FLAGS[1].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Calibration Error:",
                                mini.M_ERROR_FLAGS[2].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Rotate Motor Error:",
                                mini.M_ERROR_FLAGS[3].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Tilt Motor Error:",
                                mini.M_ERROR_FLAGS[4].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Roll Motor Error:",
                                mini.M_ERROR_FLAGS[5].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Arm Error:",
                                mini.M_ERROR_FLAGS[6].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "ABS Encoder Error:",
                                mini.M_ERROR_FLAGS[7].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "SD Detect Error:",
                                mini.M_FLAGS[2].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "SD Init Error:",
                                mini.M_FLAGS[3].toString(),
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "SD Logging Error:",
                                mini.M_FLAGS[4].toString(),
                                true
                            )
                        )

                        minisInfoList.add(
                            MinisInfo(
                                "Mini Vars",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )
                        // Appends 55 converted rows, one for each mini_full_data_vars index from 1
                        // to 55.
                        setMinisVars(minisInfoList)
                        minisInfoList.add(
                            MinisInfo(
                                "Xbee Settings",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )
                        // Appends the 22 Xbee rows, with a diagnostics header inserted among them.
                        addXbeeSettingsRows(minisInfoList, mini)
                        minisInfoList.add(
                            MinisInfo(
                                "Network Test",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )
                        // These rows carry 1, 2 and 3 in their last field, the same numbers that
                        // onItemClicked and startNetworkTest switch on.
                        minisInfoList.add(MinisInfo("Start Stop Test", "", false, true, true, 1))
                        minisInfoList.add(MinisInfo("Start Status Test", "", false, true, true, 2))
                        minisInfoList.add(
                            MinisInfo(
                                "Start MData Test",
                                "",
                                false,
                                true,
                                true,
                                3
                            )
                        )

                        // Result rows appear only while the throughput test is disabled: one per
                        // key in XBEE_TEST_VALUES_MAP_KEYS, in that list's order, followed by four
                        // fixed RX-fail rows.
                        if (!mainActivity!!.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST) {
                            for (key in mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).XBEE_TEST_VALUES_MAP_KEYS) {
                                minisInfoList.add(
                                    MinisInfo(
                                        key,
                                        mini.XBEE_TEST_VALUES[key].toString(),
                                        true
                                    )
                                )
                            }
                            minisInfoList.add(
                                MinisInfo("APP RX Fails: ", "", false, true, true, 3)
                            )
                            minisInfoList.add(
                                MinisInfo("Gateway BLE RX Fails: ", "", false, true, true, 3)
                            )
                            minisInfoList.add(
                                MinisInfo("Gateway XBEE RX Fails", "", false, true, true, 3)
                            )
                            minisInfoList.add(
                                MinisInfo("Mini RX Fails: ", "", false, true, true, 3)
                            )
                        }
                        minisInfoList.add(
                            MinisInfo(
                                "Mini SRAM Data",
                                "",
                                false,
                                true,
                                false,
                                0
                            )
                        )

                        minisInfoList.add(
                            MinisInfo(
                                "Total SRAM Space:",
                                mini.M_RAM_SPACE.toString() + "B",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Dynamic (Heap) SRAM Used:",
                                mini.M_HEAP_RAM_USED.toString() + "B",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Program Static SRAM Used:",
                                mini.M_PROGRAM_RAM_USED.toString() + "B",
                                true
                            )
                        )
                        minisInfoList.add(
                            MinisInfo(
                                "Stack SRAM Used:",
                                mini.M_STACK_RAM_USED.toString() + "B",
                                true
                            )
                        )

                        try {
                            // Free SRAM as a share of the total. For example, 2048 available out
                            // of 8192 gives 2048 / 8192 × 100 = 25.0, shown as "2048B (25.00%)".
                            // The division is done in Double, so a zero total gives a non-finite
                            // value instead of an exception, and "%.2f" follows the default
                            // locale's decimal mark.
                            val freeRamPercentage_num: Double =
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    _MINI_ID
                                ).M_AVAILABLE_RAM.toDouble() / mainActivity!!.machinesManager.getConnectedMachineById(
                                    _MINI_ID
                                ).M_RAM_SPACE * 100.0
                            val freeRamPercentage_str = "%.2f".format(freeRamPercentage_num)
                            val freeRamVal: String =
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    _MINI_ID
                                ).M_AVAILABLE_RAM.toString() + "B (" + freeRamPercentage_str + "%)"
                            minisInfoList.add(
                                MinisInfo("Estimated Free SRAM:", freeRamVal, true)
                            )
                        } catch (e: Exception) {
                            DebugLog.loge("FAIL to parse Available Ram data: " + e.message)
                            DebugLog.loge(":::" + e.stackTrace)
                            // The fallback row shows the raw available count without the unit or
                            // the percentage.
                            minisInfoList.add(
                                MinisInfo(
                                    "Estimated Free SRAM:",
                                    mini.M_AVAILABLE_RAM.toString(),
                                    true
                                )
                            )
                        }
                        // In dev mode, the full debug string from mGlobals becomes a single row
                        // under its own header.
                        if (mainActivity!!.mGlobals.dev_mode_activated) {
                            minisInfoList.add(
                                MinisInfo(
                                    "Raw Data Output ",
                                    "",
                                    false,
                                    true,
                                    false,
                                    0
                                )
                            )
                            minisInfoList.add(
                                MinisInfo(
                                    mainActivity!!.mGlobals.ALL_DEBUG_DATA_STRING,
                                    "",
                                    false,
                                    false
                                )
                            )
                        }
                    } else {
                        // Not connected.
                        if (mainActivity!!.mGateway.isConnected) {
                            minisInfoList.add(
                                MinisInfo(
                                    "This feature may not be supported by this gateway version",
                                    "",
                                    false,
                                    false
                                )
                            )
                        } else {
                            // With no gateway link, the list holds only this one message row.
                            minisInfoList.add(
                                MinisInfo(
                                    "Please Connect to Gateway.",
                                    "",
                                    false,
                                    false
                                )
                            )
                        }
                    }
                    // Hands the finished list to the adapter; the early returns above skip this
                    // call.
                    adapter.submitList(minisInfoList)
                }
            }
        } catch (e: Exception) {
            // Logs the requested ID, which can differ from _MINI_ID when a fallback mini was
            // chosen.
            DebugLog.loge("CRASH UPDATING MINI DATA. MINI ID:" + newMiniID)
            DebugLog.loge(e.message)
            e.stackTrace
        }
    }

    /**
     * Turns each raw value in mini_full_data_vars into display text. Each entry is an array whose
     * slot 0 is the row label and slot 1 the raw string; the when rewrites slot 1 for the listed
     * indices and leaves all others unchanged. A null entry at any index throws at the !!, which
     * ends this loop and the rebuild that called it.
     */
    private fun setMinisVars(minisInfoList: ArrayList<MinisInfo>) {
        for (i in 1..55) {
            var dataValue = mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).mini_full_data_vars[i]!![1]
            // Special adjusting to data solely for displaying human friendly items.
            when (i) {
                // Slot 1 holds seconds since the Unix epoch. Text that won't parse as a Long keeps
                // the fixed fallback in unixSeconds, and the result is formatted with the
                // "MM-dd-yyyy HH:mm:ss z" pattern in UTC.
                2 -> {
                    //<UnixTime> -- 2
                    var unixSeconds: Long = 1372339860
                    try {
                        unixSeconds = dataValue.toLong()
                    } catch (e: Exception) {
                    }
                    val date =
                        Date(unixSeconds * 1000L) // *1000 is to convert seconds to milliseconds
                    val sdf =
                        SimpleDateFormat("MM-dd-yyyy HH:mm:ss z") // the format of your date
                    sdf.timeZone =
                        TimeZone.getTimeZone("UTC") // give a timezone reference for formatting
                    dataValue = sdf.format(date)
                }

                // For example, "12.4" becomes "12.4v".
                4 -> {
                    //<Battery Voltage> -- 4
                    dataValue = "${dataValue}v"
                }

                9 -> {
                    //<YAW PID Mode> -- 9
                    if (null != dataValue) {
                        // Codes 1 to 5 become mode names; any other text, such as "0" or "", is
                        // shown unchanged.
                        when (dataValue) {
                            "1" -> dataValue = "PID Mode"
                            "2" -> dataValue = "Speed Mode"
                            "3" -> dataValue = "Travel Mode"
                            "4" -> dataValue = "Demo Mode"
                            "5" -> dataValue = "Shutdown Mode"
                        }
                    }
                }

                // Only the exact text "1" counts as set; "0", "" or " 1" all fall to the else
                // wording. The other flag-style cases below follow the same rule.
                10 -> {
                    //<Machine Armed> -- 10
                    if (dataValue == "1") {
                        dataValue = "Armed"
                    } else dataValue = "Not Armed"
                }

                11, 12, 13 -> {
                    //[ RSSI Error, Auto Throw Off_Target Error, Mini ThermalShutdown Error ] -- 11, 12, 13
                    if (dataValue == "1") {
                        dataValue = "Yes"
                    } else dataValue = "No"
                }

                14 -> {
                    //<CF ClayThrowPending> -- 14
                    if (dataValue == "1") {
                        dataValue = "Throw Pending"
                    } else dataValue = "No Throws Pending"
                }

                // The value is shown as it is with a degree sign added, so "45" becomes "45°".
                15, 16, 27, 28, 38, 39 -> {
                    //<CF Yaw Angle>, <CF Yaw Velocity>, <CF SolarAngle>, <CF SolarVelocity>, <Auto Throw Mini 1 Range>, <Auto Throw Mini PreviousVelocity> -- 15, 16, 27, 28, 38, 39
                    dataValue = "$dataValue°"
                }

                // Only the first character decides the direction, so "10" counts as "1" and shows
                // "Reverse"; an empty value stays empty text.
                55 -> {
                    //<Tilt Motor PID Direction> -- 55
                    try {
                        if (dataValue.length >= 1) {
                            dataValue = dataValue.substring(0, 1)
                            if (dataValue == "1") {
                                dataValue = "Reverse"
                            } else dataValue = "Direct"
                        }
                    } catch (e: Exception) {
                        DebugLog.loge("FAIL to parse Tilt PID Dir data: " + e.message)
                        DebugLog.loge(":::" + e.stackTrace)
                    }
                }

                // These values are in tenths of a degree, so "455" becomes 45.5 and is shown as
                // "45.5°", with "%.1f" following the default locale. Text that won't parse as a
                // number falls back to the raw value plus "°".
                29, 30, 40, 41, 43, 44, 45, 46, 47, 48 -> {
                    // Calibration Ranges
                    try {
                        val calibratedRange_num = dataValue.toDouble() / 10
                        val calibratedRange_str = "%.1f".format(calibratedRange_num)
                        dataValue = "$calibratedRange_str°"
                    } catch (e: Exception) {
                        DebugLog.loge("FAIL to parse Cal Range data: " + e.message)
                        DebugLog.loge(":::" + e.stackTrace)
                        dataValue = mainActivity!!.machinesManager.getConnectedMachineById(
                                _MINI_ID
                            ).mini_full_data_vars[i]!![1] + "°"
                    }
                }

                25 -> {
                    //<Normal/Auto Mode> -- 25
                    if (dataValue == "1") {
                        dataValue = "Automatic"
                    } else dataValue = "Manual"
                }

                26, 37 -> {
                    //<Yaw PID Direction>, <Solar Motor PID Direction> -- 26, 37
                    if (dataValue == "1") {
                        dataValue = "Reverse"
                    } else dataValue = "Direct"
                }
            }
            // The label comes from slot 0 as it is; only the value is converted.
            minisInfoList.add(
                MinisInfo(
                    mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).mini_full_data_vars[i]!![0],
                    dataValue,
                    true
                )
            )
        }
    }

    private fun buildSN_MID(): String {
        var str = ""
        str += if (_MINI_ID < 10) {
            "00000"
        } else if (_MINI_ID < 100) {
            "0000"
        } else if (_MINI_ID < 1000) {
            "000"
        } else if (_MINI_ID < 10000) {
            "00"
        } else if (_MINI_ID < 100000) {
            "0"
        } else {
            ""
        }
        str += "" + _MINI_ID
        return str
    }

    /**
     * Adds one row for each xbee_full_data_mini key from 1 to 22. getValue throws when a key is
     * absent, which stops the whole rebuild. Each row's left side joins slots 0 and 1 with
     * SPASE_DIVIDER, and its right side is slot 3.
     */
    private fun addXbeeSettingsRows(
        minisInfoList: ArrayList<MinisInfo>,
        mini: Mini
    ) {
        for (i in 1..22) {
            // Keys 1 to 16 sit under the Xbee Settings header added by the caller; the Xbee
            // Diagnostics header goes in before key 17, so keys 17 to 22 fall under it.
            if (i == 17) {
                minisInfoList.add(
                    MinisInfo(
                        "Xbee Diagnostics",
                        "",
                        false,
                        true,
                        false,
                        0
                    )
                )
            }
            val infoList: Array<String> =
                mini.M_XBEE_DATA.xbee_full_data_mini.getValue(i)
            val leftSide = infoList[0] + SPASE_DIVIDER + infoList[1]
            val rightSide = infoList[3]

            minisInfoList.add(MinisInfo(leftSide, secondText = rightSide, true))
        }
    }

// EDIT MINI NAME METHODS AND DIALOG

    private fun setupEditTextMiniName() {
        // This runs on every updateLargeSettings, so the listener is set again on each refresh;
        // setOnClickListener replaces the earlier listener rather than adding another.
        binding.mNameTitle.setBackgroundColor(mainActivity!!.mColors.CLEAR)
        mainActivity!!.findViewById<View>(R.id.m_name_title)!!.setOnClickListener {
            showAlertDialogMiniName()
        }
    }

    /**
     * Collects a new name in a text dialog whose hint is the current title. On OK, an empty entry
     * gets a toast, and a name equal to any connected machine's name, the current one included,
     * gets the error toast. Anything else is written to the title and passed to
     * editTextNameChange. The check uses the raw text, before requestNameChange trims it and
     * strips characters.
     */
    private fun showAlertDialogMiniName() {
        val builder =
            AlertDialog.Builder(mainActivity)
        builder.setTitle("Mini Name")
        val input =
            EditText(mainActivity)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.hint = binding.mNameTitle.text
        builder.setView(input)
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->
            m_Text = input.text.toString()
            if (m_Text.length == 0) {
                mainActivity!!.mGlobals.toast("Mini name cannot be empty")
            } else {
                val mainActivity = requireActivity() as MainActivity
                // Names are compared exactly and case-sensitively; distinctBy only drops repeated
                // names and does not change what contains finds.
                val connectedMachinesNameList = mainActivity.machinesManager?.getConnectedMachines()?.distinctBy { it.name }?.map { it.name }
                if (connectedMachinesNameList?.contains(m_Text) == true) {
                    showEditNameError()
                } else {
                    binding.mNameTitle.text = m_Text
                    editTextNameChange()
                }
            }
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    private fun showEditNameError() {
        Toast.makeText(requireContext(), R.string.incorrect_mini_name, Toast.LENGTH_SHORT).show()
    }

    /*
     * Detect if user is done editing their mini name so we can take the string and add it onto the send commnad to get sent to Gateway
    */
    private fun editTextNameChange() {
        // Renames only when both the gateway and the selected mini are connected; otherwise the
        // title shows " ? " and nothing is stored or sent.
        if (mainActivity!!.mGateway.isConnected && mainActivity!!.machinesManager.hasConnectedMachineById(_MINI_ID)) {
            DebugLog.loge("New Name Request!")
            requestNameChange()
        } else {
            DebugLog.loge("Not connected, Return Text Back to Normal")
            binding.mNameTitle.text = " ? "
        }
    }

    /*
     * Requests to Rename the Mini, updates UI and DB view. Only if the rename takes place.
     */
    private fun requestNameChange() {
        // Remove all illegal chars
        var enteredText = binding.mNameTitle.text.toString().trim { it <= ' ' }

        // The trimmed text is cut to 12 characters before ~ } { * are removed, so the result can
        // be shorter than 12. For example, "  My{Mini}*Thrower1 " trims to "My{Mini}*Thrower1", is
        // cut to "My{Mini}*Thr" and ends as "MyMiniThr".
        if (enteredText.length > 12) {
            enteredText = enteredText.substring(0, 12)
        }
        enteredText = enteredText.replace("~", "")
        enteredText = enteredText.replace("}", "")
        enteredText = enteredText.replace("{", "")
        enteredText = enteredText.replace("*", "")
        // If nothing is left after stripping, or the text matches the stored name, the title shows
        // the stored M_NAME again and nothing is saved or sent.
        if (enteredText.isEmpty()) {
            binding.mNameTitle.text = mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_NAME
            return
        } else if (enteredText == mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_NAME) {
            binding.mNameTitle.text = mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_NAME
        } else {
            // Order matters here: the repository update is keyed by the old M_NAME, so it must run
            // before setName below replaces that name.
            fieldSetupRepository!!.updateSlotName(
                mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_NAME,
                enteredText
            )
            viewModel!!.updateSlotName(enteredText, _MINI_ID)

            // if connected machine, change it there
            mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).setName(enteredText)
            // update bottom button text
            mainActivity!!.machinesManager.updateMachineNameOnBottomList(enteredText, _MINI_ID)
            mainActivity!!.mGlobals.toast("New Name: $enteredText")
            NEW_MINI_NAME_REQUEST = enteredText
            // Packet 181 goes out with 0xFF as its target after NEW_MINI_NAME_REQUEST is set;
            // performNameChange keeps the same order.
            MainActivity.instance.mGlobals.sendNewBLEPacket(181, 0xFF, false, true)
            binding.mNameTitle.text = enteredText
        }
    }

    /*
     * Applies a new name to the targeted mini and sends the name request packet.
    */
    fun performNameChange(newName: String, context: Context?, targetedMiniID: Int) {
        // Adopts the passed context as mainActivity, which must be a MainActivity or the cast
        // throws; a null context makes the !! calls below throw, including the one inside the
        // catch.
        mainActivity = context as MainActivity?
        // Save Name Change.
        NEW_MINI_NAME_REQUEST = newName
        // The packet is sent before the local rename, so it goes out even if the lookup below
        // throws. When the lookup and setName succeed, an ID of 0 still gets the error toast.
        MainActivity.instance.mGlobals.sendNewBLEPacket(181, 0xFF, false, true)
        try {
            mainActivity!!.machinesManager.getConnectedMachineById(targetedMiniID).setName(newName)
            if (targetedMiniID == 0) {
                mainActivity!!.mGlobals.toast("Error Updating Mini Button")
            } else {
                mainActivity!!.mGlobals.toast("Name Saved!")
            }
        } catch (e: Exception) {
            mainActivity!!.mGlobals.toast("Error Updating Mini Name")
        }
    }

    /*
     * Update the mini Data that is constantly being ran. For certain elements.
     */
    fun updateLargeSettings(battLevel: Int) {
        // The header is refreshed in this order: signal, then battery with name and serial, then
        // image, then the rename listener. Each step catches its own failures except the name and
        // serial lines in updateBattLevels, which can throw to the caller.
        updateXbeeSigLevels() // SIGNAL STRENGTHS
        updateBattLevels(battLevel) // BATTERY LEVEL
        updateMiniImage()
        setupEditTextMiniName()
    }

    /*
     * Redraws the image of the selected mini.
     */
    private fun updateMiniImage() {
        // Removes the old drawing first, so if the machine lookup fails, the failure is logged and
        // the container is left empty.
        try {
            binding.miniImageView.removeAllViews()
            binding.miniImageView.addView(
                DrawImages(
                    activity as Context?,
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        _MINI_ID
                    ).M_IMAGE
                )
            )
            if (METHOD_TRACE_DEBUGGING) DebugLog.log("Mini Image")
        } catch (exception: Exception) {
            DebugLog.loge("EXCPN: " + exception.message)
        }
    }

    /*
     * Update the name, serial number and battery display of the selected mini
     */
    private fun updateBattLevels(level: Int) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.log("Method Started")

        // The name is not overwritten while the title view has focus, but the serial is always
        // refreshed. These two lookups sit outside the try.
        if (!binding.mNameTitle.hasFocus())
            binding.mNameTitle.text = mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_NAME
        binding.mSnTitle.text = mainActivity!!.machinesManager.getConnectedMachineById(_MINI_ID).M_SN

        try {
            val drawable_icon: Int
            // A level of 99 marks an unknown battery. Otherwise battLevel is not used further, and
            // the display comes from M_BATT_VOLTAGE and batteryLevel.
            if (level == 99) {
                //UNKNOWN battery level
                drawable_icon = R.drawable.ic_battery_unknown_blue
                binding.mDisplayBattPercentage.text = "?"
                binding.mDisplayBattVoltage.text = "?"
            } else {
                // The voltage is clamped to 11.7–12.9 with constrain_double and then passed to
                // map_double with 0–100 as the target range. Readings beyond either end therefore
                // give the same percentage as that end.
                val battPercentage1 = mainActivity!!.mGlobals.constrain_double(
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        _MINI_ID
                    ).M_BATT_VOLTAGE.toDouble(),
                    11.7,
                    12.9
                )
                val battPercentage = mainActivity!!.mGlobals.map_double(
                    battPercentage1,
                    11.7,
                    12.9,
                    0.0,
                    100.0
                )
                // DecimalFormat("##.##") keeps at most two decimals and drops trailing zeros:
                // 12.456 shows "12.46" and 12.5 shows "12.5". The integer part is not limited to
                // two digits, so 100.0 prints "100".
                binding.mDisplayBattPercentage.text =
                    DecimalFormat("##.##").format(battPercentage).toString() + "%"
                binding.mDisplayBattVoltage.text =
                    DecimalFormat("##.##").format(
                        mainActivity!!.machinesManager.getConnectedMachineById(
                            _MINI_ID
                        ).M_BATT_VOLTAGE
                    ).toString() + "v"
                // The icon follows the machine's batteryLevel bucket, not the percentage computed
                // above; any value other than 2 to 5 shows the empty icon.
                drawable_icon = when (mainActivity!!.machinesManager.getConnectedMachineById(
                    _MINI_ID
                ).batteryLevel) {
                    2 -> R.drawable.ic_battery_20_blue
                    3 -> R.drawable.ic_battery_50_blue
                    4 -> R.drawable.ic_battery_80_blue
                    5 -> R.drawable.ic_battery_100_blue
                    else -> R.drawable.ic_battery_0_blue
                }
            }

            mainActivity!!.mGlobals.changeIcon(
                binding.mDisplayBattIcon,
                drawable_icon
            )
        } catch (e: Exception) {
            DebugLog.loge(e.message)
        }
    }

    /*
     * Update the mini and gateway signal readouts and the signal icon
     */
    private fun updateXbeeSigLevels() {
        if (METHOD_TRACE_DEBUGGING) DebugLog.log("Method Started")
        try {
            // Shows the mini's RSSI after "M: " and the gateway's after "G: ", exactly as stored.
            binding.mDisplaySignalRssi.text =
                "M: " + mainActivity!!.machinesManager.getConnectedMachineById(
                    _MINI_ID
                ).M_XBEE_DATA._XBEE_RSSI_

            binding.mDisplaySignalRssiSimblee.text =
                "G: " + mainActivity!!.mGateway.G_XBEE_DATA._XBEE_RSSI_
            val sig_icon: Int
            // An RSSI of 1 from the mini selects the no-signal icon without any averaging.
            if (mainActivity!!.machinesManager.getConnectedMachineById(
                    _MINI_ID
                ).M_XBEE_DATA._XBEE_RSSI_ == 1
            ) {
                sig_icon = R.drawable.ic_signal_0_green
            } else {
                // Averages the absolute values and negates the result, so either sign in the
                // inputs works. For example, a mini reading of -72 and a gateway reading of -85
                // give (72 + 85) / 2 = 78.5, negated to -78.5; toInt truncates toward zero to -78,
                // which is below -70 but not below -80, so ic_signal_2_green is shown.
                val avgSignal = (-((Math.abs(
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        _MINI_ID
                    ).M_XBEE_DATA._XBEE_RSSI_.toDouble()
                ) + Math.abs(
                    mainActivity!!.mGateway.G_XBEE_DATA._XBEE_RSSI_
                        .toDouble()
                )) / 2)).toInt()

                // Thresholds are tested from weakest up and the first that holds wins; -60 or
                // higher shows the full icon.
                sig_icon = if (avgSignal < -90) {
                    R.drawable.ic_signal_0_warning_green
                } else if (avgSignal < -80) {
                    R.drawable.ic_signal_1_green
                } else if (avgSignal < -70) {
                    R.drawable.ic_signal_2_green
                } else if (avgSignal < -60) {
                    R.drawable.ic_signal_3_green
                } else {
                    R.drawable.ic_signal_4_green
                }
            }

            mainActivity!!.mGlobals.changeIcon(
                binding.mDisplaySignalIcon,
                sig_icon
            )
        } catch (e: Exception) {
            DebugLog.loge(e.message)
        }
    }

    //----- BLE Network Test methods ->

    private fun onItemClicked(test: Int) {
        // With the throughput test disabled, every click only shows the notice. Otherwise the test
        // number is stored in NETWORK_CURRENT_TEST on the targeted machine, where startNetworkTest
        // reads it back, and question dialog 22 asks for confirmation. A number other than 1 to 3
        // stores nothing and leaves the title empty.
        if (!mainActivity!!.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST) {
            mainActivity!!.mGlobals.dialog_alert("Feature Disabled", "This feature has been temporarily disabled. Contact the app developer if this is something you think you need to do.")
        } else {
            var netTestTitle = ""
            when (test) {
                1 -> {
                    // Test1 -- Stop testing.
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        mainActivity!!.machinesManager.getOneTargetedMini()
                    ).NETWORK_CURRENT_TEST = 1 // set Test Stop
                    netTestTitle = "Stop"
                }

                2 -> {
                    // Test2 -- Stat testing.
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        mainActivity!!.machinesManager.getOneTargetedMini()
                    ).NETWORK_CURRENT_TEST = 2
                    netTestTitle = "Status"
                }

                3 -> {
                    // Test3 -- Get mini data testing.
                    mainActivity!!.machinesManager.getConnectedMachineById(
                        mainActivity!!.machinesManager.getOneTargetedMini()
                    ).NETWORK_CURRENT_TEST = 3
                    netTestTitle = "Machine Data"
                }
            }
            mainActivity!!.mGlobals.dialog_question(
                "Begin Network Test",
                "Start network test: $netTestTitle", "Yes", "Cancel", 22
            )
        }
    }

    /**
     * Runs the chosen network test as a chain of main-thread callbacks. Delay and count come from
     * the NET_TEST pair for NETWORK_CURRENT_TEST; an unknown value keeps 3000 ms and 5 runs and
     * shows no spinner. The spinner lasts delay × (count + 3) ms, for example 800 × 103 = 82400 ms
     * for the status test.
     */
    fun startNetworkTest() {
        var type_specific_delay = 3000
        var type_specific_iterations = 5

        when (mainActivity!!.machinesManager.getConnectedMachineById(
            mainActivity!!.machinesManager.getOneTargetedMini()
        ).NETWORK_CURRENT_TEST) {
            1 -> {
                // Test1 -- Stop testing.
                type_specific_delay = NET_TEST_STOP_DELAY
                type_specific_iterations = NET_TEST_STOP_COUNT
                DebugLog.loge("Starting Test Stop")
                mainActivity!!.mGlobals.showLoadingSpinnerDialogForTime(
                    (type_specific_delay * (type_specific_iterations + 3)), 12
                )
            }

            2 -> {
                // Test2 -- Stat testing.
                type_specific_delay = NET_TEST_STAT_DELAY
                type_specific_iterations = NET_TEST_STAT_COUNT
                DebugLog.loge("Starting Test Status")
                mainActivity!!.mGlobals.showLoadingSpinnerDialogForTime(
                    (type_specific_delay * (type_specific_iterations + 3)), 13
                )
            }

            3 -> {
                // Test3 -- Get mini data testing.
                type_specific_delay = NET_TEST_IDEN_DELAY
                type_specific_iterations = NET_TEST_IDEN_COUNT
                DebugLog.loge("Starting Test Machine Data")
                mainActivity!!.mGlobals.showLoadingSpinnerDialogForTime(
                    (type_specific_delay * (type_specific_iterations + 3)), 14
                )
            }
        }

        val handler = Handler(Looper.getMainLooper())
        // Copied into vals so the Runnable captures fixed values.
        val _type_specific_delay = type_specific_delay
        val _type_specific_iterations = type_specific_iterations
        // The first run comes one delay after this call, and each run reposts itself. Run 1 zeroes
        // the stored results for the current test and sends packet 82. Runs 2 to count + 1 send
        // one test packet each, runs count + 2 and count + 3 send nothing, and run count + 4 sends
        // packet 83 and stops reposting. For the stop test that makes 100 test packets over 104
        // runs, the last at 104 × 500 = 52000 ms.
        handler.postDelayed(object : Runnable {
            var hasStarted : Boolean = false
            var loopCounter: Int = 0

            override fun run() {
                // Have we started testing? If not set up variables for it
                if (!hasStarted) {
                    hasStarted = true
                    loopCounter = 0
                }

                val iterations = _type_specific_iterations

                loopCounter++
                val thisTargetedMiniID = mainActivity!!.machinesManager.getOneTargetedMini()
                if (loopCounter == 1) {
                    // On first loop, reset saved test vars
                    when (mainActivity!!.machinesManager.getConnectedMachineById(
                        thisTargetedMiniID
                    ).NETWORK_CURRENT_TEST) {
                        // Each test clears its own block of XBEE_TEST_VALUES_MAP_KEYS: indices 0–7
                        // for stop, 8–15 for status and 16–22 for machine data. If there are fewer
                        // keys than the highest index, the out-of-range access throws out of run
                        // and the chain ends.
                        1 -> {
                            // Test1 -- Stop testing.
                            for (i in 0..7) {
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES[mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES_MAP_KEYS[i]
                                ] = 0
                            }
                        }

                        2 -> {
                            // Test2 -- Stat testing.
                            for (i in 8..15) {
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES[mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES_MAP_KEYS[i]
                                ] = 0
                            }
                        }

                        3 -> {
                            // Test3 -- Get mini data testing.
                            for (i in 16..22) {
                                mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES[mainActivity!!.machinesManager.getConnectedMachineById(
                                    thisTargetedMiniID
                                ).XBEE_TEST_VALUES_MAP_KEYS[i]
                                ] = 0
                            }
                        }
                    }
                    MainActivity.instance.mGlobals.sendNewBLEPacket(82, 255, false, true)
                } else if (!(loopCounter == iterations + 2 || loopCounter == iterations + 3)) {
                    if (loopCounter >= iterations + 4) {
                        // End of testing. So shut off spinner.
                        MainActivity.instance.mGlobals.sendNewBLEPacket(83, 255, true, true)
                    } else {
                        // The stop, status and machine-data tests send packets 136, 21 and 177
                        // respectively to the targeted mini.
                        when (mainActivity!!.machinesManager.getConnectedMachineById(
                            thisTargetedMiniID
                        ).NETWORK_CURRENT_TEST) {
                            1 -> {
                                // Test1 -- Stop testing.
                                MainActivity.instance.mGlobals.sendNewBLEPacket(
                                    136,
                                    thisTargetedMiniID,
                                    true,
                                    true
                                )
                                val loadingSpinnerDialogText: View =
                                    layoutInflater
                                        .inflate(R.layout.dialog_spinner_net_stop_test, null)
                                        .findViewById<View>(R.id.loadingSpinnerDialogText)!!


                                // Update text displaying how many messages it has already done.
                                val progressText = "Test " + (_type_specific_iterations - 1) + "/" +  _type_specific_iterations
                                (loadingSpinnerDialogText as TextView).text = progressText
                            }

                            2 -> {
                                // Test2 -- Stat testing.
                                MainActivity.instance.mGlobals.sendNewBLEPacket(
                                    21,
                                    thisTargetedMiniID,
                                    true,
                                    true
                                )
                            }

                            3 -> {
                                // Test3 -- Get mini data testing.
                                MainActivity.instance.mGlobals.sendNewBLEPacket(
                                    177,
                                    thisTargetedMiniID,
                                    true,
                                    true
                                )
                            }
                        }
                    }
                }
                // Logs one less than the run number, so run 1 logs 0.
                DebugLog.log("Sending Test CMD " + (loopCounter - 1))

                // While we have still tests
                if (loopCounter < iterations + 4) {
                    handler.postDelayed(this, _type_specific_delay.toLong()) ///re-call
                }
            }
        }, type_specific_delay.toLong())
    }
    //<- Network Test Methods -----

    fun getMiniDataRequest(): Unit? {
        /* 35 - Get All Data from Mini */
        MainActivity.instance.mGlobals.sendNewBLEPacket(35, 255, true, true)
        // Returns Unit on every call despite the nullable return type.
        return Unit
    }

    /*
     * Requests all data from the mini and schedules a delayed frontend task.
     */
    fun getAllMiniDataRequest(): Unit? {
        MainActivity.instance.mGlobals.sendNewBLEPacket(81, 255, true, true)
        mainActivity!!.mGlobals.runDelayedFrontendTask(8, 2000)
        return Unit
    }

    /**
     * Sends the request, then shows a dialog to the user; the _actualPacket variant sends the same
     * packet with no dialog.
     */
    fun sendMiniXbeeSimpleDataRequest() {
        sendMiniXbeeSimpleDataRequest_actualPacket()
        // Inform user that we have gotten the data request in.
        mainActivity!!.mGlobals.dialog_alert(
            "Retrieving Data",
            "We are now collecting data from your Mini. This will take around to 30 seconds."
        )
    }

    fun sendMiniXbeeSimpleDataRequest_actualPacket() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(228, 255, true, true)
    }

    companion object {
        /**
         * Three spaces placed between slots 0 and 1 in each Xbee row's label.
         */
        private const val SPASE_DIVIDER = "   "
    }
}
