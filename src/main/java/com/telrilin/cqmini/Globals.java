/*
 * Holds app-wide state and helpers for one MainActivity: shared static game settings,
 * screen-derived sizes, default presentation data and a buffer for multi-packet receives. It also
 * marshals dialogs, loading spinners and toasts onto the UI thread and converts bytes, ints and
 * strings for packets and storage. It builds list rows from code, and switches the activity's
 * containers and action-bar button by the integer screen code ON_FRAGMENT_FLAG. The constructor
 * binds the activity, and setup() must then run before anything that reads canvas or button sizes
 * or the database helper. Many methods reach through MainActivity.instance and its fragments and
 * managers, so those must already exist when they are called.
 */
package com.telrilin.cqmini;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Code here reaches its own members both through this and through MainActivity.instance.mGlobals
 * or mainActivity.mGlobals, so those references have to be the same object for instance fields
 * such as ON_FRAGMENT_FLAG to agree. Static members are shared by every instance.
 */
@SuppressWarnings({"unused", "CanBeFinal", "ConstantConditions", "UnnecessaryBoxing"})
public class Globals {
    // Global Strings
    public static String GameType = "";
    public static boolean isForOneFiveNine = false;
    // These five values equal the entries of GAME_NAMES in the same order; MINI_BUNKER has no
    // counterpart in that array.
    public static String FIVESTAND = "5-Stand";
    public static String TRAPGAME = "TRAP";
    public static String BOXBIRDS = "BOXBIRDS";
    public static String ONEFIVENINE = "ONEFIVENINE";
    public static String TEAMFLURRY = "TEAMFLURRY";
    public static String MINI_BUNKER = "MINI_BUNKER";
    public static boolean isFromMenuSetupScreen = false;

    // Shared static models, created when the class loads, so they exist before any instance does;
    // getTrapSetupSkillLevelConfigData is what fills trapSetupSkillLevelConfig.
    public static SettingsDataModel globalSettings = new SettingsDataModel();
    public static ArrayList<TrapSkillLevelSetupDataModel> trapSetupSkillLevelConfig = new ArrayList<>();
    public static UserDetailsDatamodel userDetails = new UserDetailsDatamodel();
    public boolean isForLevelFieldSetup = false;
    public boolean isForMachineNameChange = false;
    public int machineNameTargetID = 0;
    public boolean userSelect = false;
    public boolean DEBUG_RX = false;
    public boolean DEBUG_TX = false;
    // The constructor reads IS_PRODUCTION_RELEASE once to set DebugLog.__DEBUG, so changing this
    // flag later does not change the debug setting.
    public boolean IS_PRODUCTION_RELEASE = false;
    public boolean ENABLE_NETWORK_THROUGHPUT_TEST = false;
    public int APP_STATE;
    public boolean IS_OFFLINE_MODE;
    public boolean APP_FOREGROUND_STATE = true;
    // Integer code of the screen now showing, written by goToFragment and read by toasts, dialogs,
    // delayed tasks and the container layout switch. It defaults to 0, where toast() drops
    // messages and updateContainersUI hides every container.
    public int ON_FRAGMENT_FLAG;
    // Whether a trap game is currently active
    public boolean IS_TRAP_GAME = false;

    public static boolean isNavigationItemClicked = false;
    public static int NETWOR_TEST_TX_COUNTER = 0;
    public static int NETWOR_TEST_RX_COUNTER = 0;
    public static int NETWOR_TEST_CYCLE = 0;
    // These paddings go straight to View.setPadding, which takes pixels, so they are not scaled by
    // screen density.
    public int PADDING_SMALL_BTN_ICON = 10;
    public int PADDING_SMED_BTN_ICON = 16;
    public int PADDING_MED_BTN_ICON = 18;
    public int PADDING_BTN_ICON = 20;
    public int PADDING_MLAR_ICON = 25;
    public int PADDING_LARGE_BTN_ICON = 30;
    public int PADDING_XLARGE_BTN_ICON = 40;
    // All zero until setup() derives them from the screen width, so any builder that reads them
    // earlier gets zero sizes.
    public double BUTTON_SQUARE_SIZE_XSMALL = 0;
    public double BUTTON_SQUARE_SIZE_SMALL = 0;
    public double BUTTON_SQUARE_SIZE_SCHMEDIUM = 0;
    public double BUTTON_SQUARE_SIZE_MEDIUM = 0;
    public double BUTTON_SQUARE_SIZE_LARGE = 0;
    // Set by setup(): width is the full display width and height excludes the action bar.
    public int CANVAS_WIDTH = 0;
    public int CANVAS_HEIGHT = 0;
    public long timeBLEConnectionStarted = 0;
    public String ALL_DEBUG_DATA_STRING = "";
    public int NO_THROW_MACHINE_IN_POSITION;
    public boolean isUsingSetupWizard = false;
    public boolean wizardMachineSetupFlag = false;
    public boolean wizardFAST_WIZARDFlag = false;
    public boolean wizardFAST_WIZARD_MINI_FOUND_FLAG = false;
    public int wizardFAST_WIZARD_MINI_FOUND_ID = 0;
    public boolean wizardFAST_WIZARD_MINI_RESPONDED = false;
    public int dev_mode_activation_counter = 0;
    // Starts true, so the flag is already set before easterEggs reaches its count.
    public boolean dev_mode_activated = true;
    public String APP_VERSION = "v0.0.1";
    public static String DeviceID;
    public boolean GAME_RECORDING_IN_PROGRESS = false;
    public int TTT_FIELD_WIDTH = 0;
    public int TTT_FIELD_HEIGHT = 0;
    public float TTT_FIELD_CENTER_X = 0;
    public float TTT_FIELD_CENTER_Y = 0;
    public int TTT_P_FIELD_WIDTH = 0;
    public int TTT_P_FIELD_HEIGHT = 0;
    public float TTT_P_FIELD_CENTER_X = 0;
    public float TTT_P_FIELD_CENTER_Y = 0;
    public int TTTGB_FIELD_WIDTH = 0;
    public int TTTGB_FIELD_HEIGHT = 0;
    public float TTTGB_FIELD_CENTER_X = 0;
    public float TTTGB_FIELD_CENTER_Y = 0;
    public int TTTGR_FIELD_WIDTH = 0;
    public int TTTGR_FIELD_HEIGHT = 0;
    public float TTTGR_FIELD_CENTER_X = 0;
    public float TTTGR_FIELD_CENTER_Y = 0;
    public int SERIAL_DEBUG_ROTATE_SPEED = 0;
    public int SERIAL_DEBUG_ROTATE_POSITION = 0;
    public int SERIAL_DEBUG_ROLLTILT_POSITION = 0;
    public int SERIAL_DEBUG_ROTATE_CURRENT = 0;
    public int SERIAL_DEBUG_ROLL_CURRENT = 0;
    public int SERIAL_DEBUG_TILT_CURRENT = 0;
    public ArrayList<String> DEMO_GAMES_NAMES = new ArrayList<String>();
    public String CURRENT_MENU_NAME = "My Menu 0";
    // Matches the 25 entries each branch of fillPresentationsWithDefaultData writes.
    public int FIST_NUMBER_OF_PRESENATIONS = 25;
    // Each entry is a four-int array ordered throwType, rotate, roll, tilt, and its list index is
    // the presentation's position.
    public ArrayList<int[]> CURRENT_PRESENTATIONS = new ArrayList<int[]>();
    // Three rows of strings: six single values, twelve single values, and six pairs written "a-b".
    // fillPresentationsWithDefaultData replaces the whole array, so this initial value lasts only
    // until setup() runs.
    public String[][] CURRENT_MENU_SETUP = new String[][]{
            {"1", "6", "2", "5", "3", "8"},
            {"16", "11", "21", "12", "23", "8", "24", "9", "13", "10", "14", "25"},
            {"1-6", "2-7", "3-22", "3-17", "4-18", "5-19"}
    };

    public String NRA_GAME_6_STAND = "6 stand - NRA World Shoot 2018 1";
    public String NRA_GAME_SPORT_TRAP = "Sporting Trap - NRA World Shoot 2018 0";

    public boolean CURRENT_MENU_HAS_CHANGED = false;
    public int CURRENT_MENU_SKIP_SINGLES = 1;
    public int CURRENT_MENU_NUM_PLAYERS = 6;
    public int CURRENT_MENU_NUM_STANDS = 6;
    public int CURRENT_MENU_ID = 0;
    public boolean CURRENT_PRESENTATION_MAPPED_AND_SAVED = true;
    public boolean CURRENT_PRESENTATION_NEEDED_MAPPING = false;
    public boolean isPresentationLayoutLoaded = false;
    public String presentationMachineNameTTT = "0";
    public int TTTHEIGHT = 0;
    public int TTTWIDTH = 0;
    public String[] THROW_TYPE_NAMES = {"Single", "Report Pair", "True Pair", "Following Pair", "Standard Trap", "Wobble Trap", "Crazy Trap"};
    public String[] GAME_NAMES = {"5-Stand", "TRAP", "BOXBIRDS", "ONEFIVENINE", "TEAMFLURRY"};
    public int HTTPTIMEOUT = 30000;
    // State of a multi-packet receive. startLargeRXBuffer sets the in-progress flag and clears the
    // final-packet flag, while resetLargeRXBuffer leaves both flags and the ID as they were.
    public boolean receivingLargeRXTransmission_FLAG = false;
    public boolean receivingLargeRXTransmission_FINAL_PACKET_FLAG = false;
    public int receivingLargeRXTransmission_ID = 0;
    public int receivingLargeRXTransmission_miniID = 0;
    // Boxed bytes; the first element is the instruction byte passed to startLargeRXBuffer.
    public LinkedList<Byte> largeRXByteBufferList = new LinkedList<Byte>();
    // Replaced by a new helper in setup(), which also calls that helper's setup before the demo
    // menus are created.
    public DBGamesHelper FIST_DB_Helper;
    private MainActivity mainActivity;
    // Only one loading dialog is tracked; showing a new one dismisses the one held here first.
    private Dialog mLoadingSpinnerDialog;
    // Gates the method-start trace log in setup().
    boolean METHOD_TRACE_DEBUGGING = false;
    byte[] tempHLByteData = new byte[2];
    int _image_building_next;

    // Takes any Activity but casts it to MainActivity, so any other Activity throws
    // ClassCastException. DebugLog.__DEBUG becomes the opposite of IS_PRODUCTION_RELEASE, which is
    // still false here, so debug logging is on.
    public Globals(Activity act) {
        FIST_DB_Helper = new DBGamesHelper(mainActivity);
        mainActivity = (MainActivity) act;
        DebugLog.__DEBUG = !IS_PRODUCTION_RELEASE;
    }

    // Appends five presets for skill levels 1 to 5 to the shared static list without clearing it,
    // so each further call adds five more entries; two calls leave ten. Angles are stored as
    // strings and the MMD values and throw type as ints. Levels 1 to 3 keep roll at 0 and differ
    // in rotate range and throw type, level 4 opens roll to -15..15, and level 5 opens roll to
    // -30..30 with tilt from 45 to 60.
    public static void getTrapSetupSkillLevelConfigData() {
        TrapSkillLevelSetupDataModel dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setRotateStart("343");
        dataModel.setRotateEnd("17");
        dataModel.setTiltStart("45");
        dataModel.setTiltEnd("45");
        dataModel.setRollStart("0");
        dataModel.setRollEnd("0");
        dataModel.setMMD(5);
        dataModel.setRollMMD(4);
        dataModel.setTiltMMD(3);
        dataModel.setSkillLevelNumber(1);
        dataModel.setThrowType(8);
        trapSetupSkillLevelConfig.add(dataModel);

        // A fresh object for each level, so the list holds five distinct models rather than the
        // same object added five times with the last level's values.
        dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setRotateStart("338");
        dataModel.setRotateEnd("22");
        dataModel.setTiltStart("45");
        dataModel.setTiltEnd("45");
        dataModel.setRollStart("0");
        dataModel.setRollEnd("0");
        dataModel.setMMD(5);
        dataModel.setRollMMD(4);
        dataModel.setTiltMMD(3);
        dataModel.setSkillLevelNumber(2);
        dataModel.setThrowType(9);
        trapSetupSkillLevelConfig.add(dataModel);

        dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setRotateStart("345");
        dataModel.setRotateEnd("45");
        dataModel.setTiltStart("45");
        dataModel.setTiltEnd("45");
        dataModel.setRollStart("0");
        dataModel.setRollEnd("0");
        dataModel.setMMD(5);
        dataModel.setRollMMD(4);
        dataModel.setTiltMMD(3);
        dataModel.setSkillLevelNumber(3);
        dataModel.setThrowType(10);
        trapSetupSkillLevelConfig.add(dataModel);

        dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setRotateStart("300");
        dataModel.setRotateEnd("70");
        dataModel.setTiltStart("45");
        dataModel.setTiltEnd("45");
        dataModel.setRollStart("-15");
        dataModel.setRollEnd("15");
        dataModel.setMMD(6);
        dataModel.setRollMMD(3);
        dataModel.setTiltMMD(4);
        dataModel.setSkillLevelNumber(4);
        dataModel.setThrowType(6);
        trapSetupSkillLevelConfig.add(dataModel);

        dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setRotateStart("300");
        dataModel.setRotateEnd("70");
        dataModel.setTiltStart("45");
        dataModel.setTiltEnd("60");
        dataModel.setRollStart("-30");
        dataModel.setRollEnd("30");
        dataModel.setMMD(12);
        dataModel.setRollMMD(5);
        dataModel.setTiltMMD(8);
        dataModel.setSkillLevelNumber(5);
        dataModel.setThrowType(7);
        trapSetupSkillLevelConfig.add(dataModel);
    }

    // Formats an int as identifier, then the decimal value, then eight big-endian hex digits in
    // brackets. For example, identifier "ID: " and 300 give "ID: 300 (0x0000012C)". ByteBuffer
    // writes the most significant byte first by default. This static method calls byteToInt
    // through MainActivity.instance.mGlobals, so both must be set.
    public static String int4ByteToHexString(String identifier, int fourByteInt) {
        byte[] bytees = ByteBuffer.allocate(4).putInt(fourByteInt).array();
        StringBuilder gatewaySyncedMini_INT_HEX = new StringBuilder();
        gatewaySyncedMini_INT_HEX.append("0x");
        for (int x = 0; x < 4; x++) {
            // A zero byte becomes "00", because %X alone would print a single "0".
            if (bytees[x] == 0)
                gatewaySyncedMini_INT_HEX.append("00");
            else if (MainActivity.instance.mGlobals.byteToInt(bytees[x]) <= MainActivity.instance.mGlobals.byteToInt((byte) 15))
                gatewaySyncedMini_INT_HEX.append("0").append(String.format("%X", bytees[x]));
            else
                gatewaySyncedMini_INT_HEX.append(String.format("%X", bytees[x]));
        }
        String INT_DATA = identifier + fourByteInt + " (" + gatewaySyncedMini_INT_HEX.toString() + ")";

        return INT_DATA;
    }

    // Bolds the first case-insensitive occurrence of each given phrase; later occurrences of the
    // same phrase stay plain. Empty or whitespace-only phrases are skipped, and a phrase that is
    // not found leaves the text unchanged. For example, text "Connect to Gateway" with phrase
    // "gateway" bolds indices 11 to 18. The builder is returned, and the caller has to use it for
    // the spans to appear.
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String... textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int startingIndex, endingIndex;
        String testText, testTextToBold;

        for (String textItem : textToBold) {
            if (textItem.length() > 0 && !textItem.trim().equals("")) {
                //for counting start/end indexes
                testText = text.toLowerCase(Locale.US);
                testTextToBold = textItem.toLowerCase(Locale.US);
                startingIndex = testText.indexOf(testTextToBold);
                endingIndex = startingIndex + testTextToBold.length();
                // indexOf gives -1 when the phrase is absent, and this check keeps setSpan from
                // getting a negative start.
                if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                }
            }
        }
        return builder;
    }

    // True only when a default network exists and reports itself connected. This says nothing
    // about reaching a particular host, which isInternetAvailable tests by a name lookup.
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // Performs a blocking DNS lookup, and Android throws NetworkOnMainThreadException for that on
    // the main thread, so call it from a worker thread. The returned InetAddress never equals a
    // String, so the method returns true whenever the lookup succeeds and false only when it
    // throws UnknownHostException.
    public boolean isInternetAvailable() {
        try {
            Boolean hasInternet = InetAddress.getByName("www.google.com").equals("");
            return !hasInternet;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    // Empties the reassembly buffer and forgets the mini ID but leaves the in-progress flag, the
    // final-packet flag and the transmission ID untouched. After this call a transmission still
    // counts as in progress unless the caller clears the flag.
    public void resetLargeRXBuffer() {
        largeRXByteBufferList.clear();
        receivingLargeRXTransmission_miniID = 0;
    }

    // Begins a new multi-packet receive: marks it in progress and not final, records the
    // instruction as the transmission ID, drops any earlier bytes and stores the instruction as
    // the buffer's first element. The byte is sign-extended into the int ID, so an instruction of
    // 0x90 is kept as -112.
    public void startLargeRXBuffer(byte inst) {
        receivingLargeRXTransmission_FLAG = true;
        receivingLargeRXTransmission_FINAL_PACKET_FLAG = false;
        receivingLargeRXTransmission_ID = inst;
        largeRXByteBufferList.clear();
        largeRXByteBufferList.add(inst);
    }

    // Must run after the constructor and before any code that reads canvas or button sizes or the
    // database helper. It measures the display, derives sizes, rebuilds the database helper with
    // the now-known activity, and loads both default presentation sets.
    public void setup() {
        if (METHOD_TRACE_DEBUGGING)
            DebugLog.logi("Method Started");

        // resize things to screen size
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // get available canvas size for child fragments to use
        // subtract the header
        TypedValue tv = new TypedValue();
        mainActivity.getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Height left for fragments is the display height less the action bar's pixel height; for
        // example, 2340 - 168 = 2172.
        CANVAS_HEIGHT = metrics.heightPixels - mainActivity.getResources().getDimensionPixelSize(tv.resourceId);
        CANVAS_WIDTH = metrics.widthPixels;
        // Each size divides the width less a 64-pixel margin by a per-row count, using doubles so
        // fractions survive. For CANVAS_WIDTH 1080 that is 1016 / 8 = 127, / 6 ≈ 169.3, / 5 =
        // 203.2, / 4 = 254 and / 2 = 508.
        BUTTON_SQUARE_SIZE_XSMALL = ((CANVAS_WIDTH - 64) / 8.0);
        BUTTON_SQUARE_SIZE_SMALL = ((CANVAS_WIDTH - 64) / 6.0);
        BUTTON_SQUARE_SIZE_SCHMEDIUM = ((CANVAS_WIDTH - 64) / 5.0);
        BUTTON_SQUARE_SIZE_MEDIUM = ((CANVAS_WIDTH - 64) / 4.0);
        BUTTON_SQUARE_SIZE_LARGE = ((CANVAS_WIDTH - 64) / 2.0);
        // Logs only when the activity's DEBUG reference has been set.
        if (mainActivity.DEBUG != null)
            DebugLog.logi("Screen Width: " + CANVAS_WIDTH + "\n" + "Screen Height: " + CANVAS_HEIGHT);

        // setup database
        FIST_DB_Helper = new DBGamesHelper(mainActivity);
        FIST_DB_Helper.setup(mainActivity);

        // Both sets load in turn. Each call clears CURRENT_PRESENTATIONS and replaces
        // CURRENT_MENU_SETUP, so after these two lines the allMinis=true data is what stays in
        // memory, while createDemoMenu has run once for each set.
        fillPresentationsWithDefaultData(false);
        fillPresentationsWithDefaultData(true);

    }

    // Resets the menu layout rows and the 25 presentation entries to one of two built-in sets,
    // then asks the database helper to create the demo menu from them. In the true set the first
    // values range over 304, 508, 510, 511 and 524; the false set uses only 517 and 520. The
    // database helper must already be set up.
    public void fillPresentationsWithDefaultData(boolean allMinis) {
        // fill up with dummy values for 25 minis
        CURRENT_PRESENTATIONS.clear();
        //                  throwType, rotate, roll, tilt
        if (allMinis) {
            CURRENT_MENU_SETUP = null;
            CURRENT_MENU_SETUP = new String[][]{
                    {"1", "6", "2", "5", "3", "8"},
                    {"1", "5", "2", "4", "5", "4", "2", "1", "4", "1", "5", "2"},
                    {"3-5", "3-4", "1-3", "3-1", "3-2", "3-4"}
            };
            // add(index, value) with indices 0 to 24 in order on a cleared list is the same as
            // appending, so each list index equals the first argument.
            CURRENT_PRESENTATIONS.add(0, new int[]{511, 90, 0, 50});
            CURRENT_PRESENTATIONS.add(1, new int[]{304, 160, -29, 40});
            CURRENT_PRESENTATIONS.add(2, new int[]{508, 125, 29, 59});
            CURRENT_PRESENTATIONS.add(3, new int[]{510, 260, 29, 59});
            CURRENT_PRESENTATIONS.add(4, new int[]{524, 280, 29, 59});
            CURRENT_PRESENTATIONS.add(5, new int[]{511, 90, 0, 50});
            CURRENT_PRESENTATIONS.add(6, new int[]{511, 120, -30, 50});
            CURRENT_PRESENTATIONS.add(7, new int[]{511, 60, -20, 40});
            CURRENT_PRESENTATIONS.add(8, new int[]{511, 75, 0, 60});
            CURRENT_PRESENTATIONS.add(9, new int[]{511, 90, -30, 40});
            CURRENT_PRESENTATIONS.add(10, new int[]{524, 270, 0, 50});
            CURRENT_PRESENTATIONS.add(11, new int[]{524, 300, -30, 60});
            CURRENT_PRESENTATIONS.add(12, new int[]{524, 280, -30, 60});
            CURRENT_PRESENTATIONS.add(13, new int[]{524, 300, 30, 60});
            CURRENT_PRESENTATIONS.add(14, new int[]{524, 350, 0, 50});
            CURRENT_PRESENTATIONS.add(15, new int[]{524, 90, 30, 50});
            CURRENT_PRESENTATIONS.add(16, new int[]{524, 120, -25, 45});
            CURRENT_PRESENTATIONS.add(17, new int[]{524, 160, -30, 50});
            CURRENT_PRESENTATIONS.add(18, new int[]{524, 140, 30, 55});
            CURRENT_PRESENTATIONS.add(19, new int[]{524, 155, -30, 45});
            CURRENT_PRESENTATIONS.add(20, new int[]{510, 290, -30, 60});
            CURRENT_PRESENTATIONS.add(21, new int[]{510, 250, 30, 50});
            CURRENT_PRESENTATIONS.add(22, new int[]{510, 265, 0, 50});
            CURRENT_PRESENTATIONS.add(23, new int[]{510, 345, -25, 45});
            CURRENT_PRESENTATIONS.add(24, new int[]{510, 300, 30, 60});
        } else {
            CURRENT_MENU_SETUP = null;
            CURRENT_MENU_SETUP = new String[][]{
                    {"1", "6", "2", "5", "3", "8"},
                    {"1", "11", "3", "16", "10", "13", "5", "12", "6", "13", "5", "14"},
                    {"3-16", "11-4", "1-15", "6-12", "8-11", "4-17"}
            };

            CURRENT_PRESENTATIONS.add(0, new int[]{517, 45, 28, 43});
            CURRENT_PRESENTATIONS.add(1, new int[]{517, 60, 28, 43});
            CURRENT_PRESENTATIONS.add(2, new int[]{517, 15, 0, 43});
            CURRENT_PRESENTATIONS.add(3, new int[]{517, 345, -28, 43});
            CURRENT_PRESENTATIONS.add(4, new int[]{517, 350, 0, 57});
            CURRENT_PRESENTATIONS.add(5, new int[]{517, 270, 28, 57});
            CURRENT_PRESENTATIONS.add(6, new int[]{517, 90, -28, 43});
            CURRENT_PRESENTATIONS.add(7, new int[]{517, 102, -28, 57});
            CURRENT_PRESENTATIONS.add(8, new int[]{517, 290, 28, 43});
            CURRENT_PRESENTATIONS.add(9, new int[]{517, 270, 28, 43});
            CURRENT_PRESENTATIONS.add(10, new int[]{520, 180, 28, 57});
            CURRENT_PRESENTATIONS.add(11, new int[]{520, 150, 28, 57});
            CURRENT_PRESENTATIONS.add(12, new int[]{520, 120, 28, 57});
            CURRENT_PRESENTATIONS.add(13, new int[]{520, 100, 28, 57});
            CURRENT_PRESENTATIONS.add(14, new int[]{520, 230, 28, 57});
            CURRENT_PRESENTATIONS.add(15, new int[]{520, 240, -28, 50});
            CURRENT_PRESENTATIONS.add(16, new int[]{520, 110, 28, 50});
            // In this set entries 17 to 24 are identical, with rotate and roll both 0.
            CURRENT_PRESENTATIONS.add(17, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(18, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(19, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(20, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(21, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(22, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(23, new int[]{520, 0, 0, 40});
            CURRENT_PRESENTATIONS.add(24, new int[]{520, 0, 0, 40});
        }

        // Runs after both structures are filled, so the helper sees this call's data rather than
        // the previous set's.
        FIST_DB_Helper.createDemoMenu();
    }

    // Counts taps toward developer mode. Each call adds one; from the tenth call on it shows a
    // toast and sets dev_mode_activated, while earlier calls log how many remain, for example "Dev
    // Mode in 7" on the third call. Nothing here resets the counter, so every call after the tenth
    // shows the toast again.
    public void easterEggs() {
        dev_mode_activation_counter++;
        if (dev_mode_activation_counter >= 10) {
            // toast(String) lets this exact text through even on fragment 0, where other toasts
            // are dropped.
            toast(mainActivity.getString(R.string.DEV_MODE_ACTIVATED));
            dev_mode_activated = true;
        } else {
            int x = 10 - dev_mode_activation_counter;
            DebugLog.loge("Dev Mode in " + x);
        }
    }

    // Refreshes the mini settings screen only when that screen (flag 5) is showing the given mini.
    // The connection and targeting checks run on the UI thread after the post, so they see the
    // state at that moment rather than at call time.
    public void updateMiniSettingsPage(int miniID) {
        // An ID of 1 is replaced by receivingLargeRXTransmission_miniID before the comparison.
        if (miniID == 1)
            miniID = MainActivity.instance.mGlobals.receivingLargeRXTransmission_miniID;
        if (ON_FRAGMENT_FLAG == 5 && MainActivity.instance.FRAGMENT_MINI.get_MINI_ID() == miniID) {
            // Copied into a final local so the anonymous Runnable can capture it.
            final int _miniID = miniID;
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.instance.machinesManager.hasConnectedMachineById(_miniID))
                        if (MainActivity.instance.machinesManager.isMachineTargeted(_miniID))
                            MainActivity.instance.FRAGMENT_MINI.updateSettings(_miniID);
                }
            });
        }
    }

    // Compares the gateway's main.sub.build firmware against a minimum, most significant field
    // first. A higher field decides at once, an equal field falls through, and an equal build
    // still counts, so this is an at-least test. For example, 2.4.0 against 2.3.9 is true, 2.3.5
    // against 2.3.5 is true, and 2.3.4 against 2.3.5 is false.
    public boolean isFWVersionLaterThan_GATEWAY(int min_fw_v, int min_fw_s, int min_fw_b) {
        int fw_v = MainActivity.instance.mGateway.G_FIRMWARE_MAIN_VERSION;
        int fw_s = MainActivity.instance.mGateway.G_FIRMWARE_SUB_VERSION;
        int fw_b = MainActivity.instance.mGateway.G_FIRMWARE_BUILD_VERSION;
        if (fw_v > min_fw_v)
            return true;
        else if (fw_v == min_fw_v)
            if (fw_s > min_fw_s)
                return true;
            else if (fw_s == min_fw_s)
                return fw_b >= min_fw_b;
            else
                return false;
        else
            return false;
    }

    // Same at-least comparison for one mini's firmware. An ID that is not among the connected
    // machines gives false rather than throwing.
    public boolean isFWVersionLaterThan_MINI(int min_fw_v, int min_fw_s, int min_fw_b, int miniID) {
        if (MainActivity.instance.machinesManager.hasConnectedMachineById(miniID)) {
            int fw_v = MainActivity.instance.machinesManager.getConnectedMachineById(miniID).M_FIRMWARE_MAIN_VERSION;
            int fw_s = MainActivity.instance.machinesManager.getConnectedMachineById(miniID).M_FIRMWARE_SUB_VERSION;
            int fw_b = MainActivity.instance.machinesManager.getConnectedMachineById(miniID).M_FIRMWARE_BUILD_VERSION;
            if (fw_v > min_fw_v)
                return true;
            else if (fw_v == min_fw_v)
                if (fw_s > min_fw_s)
                    return true;
                else if (fw_s == min_fw_s)
                    return fw_b >= min_fw_b;
                else
                    return false;
            else
                return false;
        } else
            return false;
    }

    // Logs under a tag built from the method name and shows a non-cancelable alert titled with it.
    // Unlike the dialog_* methods it does not post to the UI thread, so it has to be called from a
    // thread that may create dialogs, normally the main thread.
    public void ExeptionMessageBox(String method, String message) {
        Log.d("EXCEPTION: " + method, message);

        AlertDialog.Builder messageBox = new AlertDialog.Builder(mainActivity);
        messageBox.setTitle(method);
        messageBox.setMessage(message);
        messageBox.setCancelable(false);
        // A null listener leaves OK with only its default behaviour of closing the dialog.
        messageBox.setNeutralButton("OK", null);
        messageBox.show();
    }

    // Takes a string resource ID. The Toast is built inside runOnUiThread, so callers on other
    // threads, such as the Timer in showLoadingSpinnerDialogForTime, can use it.
    public void toast(final int text) {
        // toasts are suppressed while on fragment 0
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 0) {
            final int _text = text;
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mainActivity.getApplicationContext(), _text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Text version; the exception for the dev-mode message compares ignoring case.
    public void toast(final String text) {
        // toasts are suppressed while on fragment 0, except the dev mode message
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 0 || text.equalsIgnoreCase(mainActivity.getString(R.string.DEV_MODE_ACTIVATED))) {
            final String _text = text;
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mainActivity.getApplicationContext(), _text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // Replaces any visible loading dialog with a new non-cancelable one whose only content is the
    // given layout. Everything runs on the UI thread, and a failure is printed and reported by
    // toast instead of propagating to the caller.
    public void showLoadingSpinnerDialog(final int layoutID) {
        final int _layoutID = layoutID;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mLoadingSpinnerDialog != null)
                        if (mLoadingSpinnerDialog.isShowing())
                            mLoadingSpinnerDialog.dismiss();

                    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                            // Search and Home are reported as consumed. Other keys go to the
                            // dialog, where Back does nothing because the dialog is not
                            // cancelable.
                            if ((keyCode == KeyEvent.KEYCODE_SEARCH)
                                    || (keyCode == KeyEvent.KEYCODE_HOME)) {
                                return true; // Consumed
                            } else {
                                return false; // Not Consumed
                            }
                        }
                    };

                    mLoadingSpinnerDialog = new AlertDialog.Builder(MainActivity.instance).create();
                    mLoadingSpinnerDialog.setCancelable(false);
                    mLoadingSpinnerDialog.setOnKeyListener(keyListener);
                    mLoadingSpinnerDialog.show();
                    // The layout is set after show(), which is when an AlertDialog builds its own
                    // content; set before show(), it would be replaced.
                    mLoadingSpinnerDialog.setContentView(_layoutID);
                    // A clear window background leaves only the layout visible, with no default
                    // dialog frame colour.
                    mLoadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Colors.CLEAR_STATIC));

                } catch (Exception e) {
                    e.printStackTrace();
                    toast("Error showing Spinner");
                }
            }
        });
    }

    // Posts the dismissal to the UI thread. The try covers only the posting, so an exception
    // inside the Runnable is not caught here. It does nothing if no dialog was shown or the dialog
    // is already gone.
    public void hideLoadingSpinnerDialog() {
        try {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingSpinnerDialog != null)
                        if (mLoadingSpinnerDialog.isShowing())
                            mLoadingSpinnerDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            toast("Error hiding Spinner");
        }
    }

    // Maps a small code to a loading layout and shows it with no timeout; it stays until
    // hideLoadingSpinnerDialog runs or another show replaces it. Only codes 2 to 8 and 11 are
    // recognised, and any other code shows nothing.
    public void showLoadingSpinnerDialogForever(int layout) {
        switch (layout) {
            case 2:
                showLoadingSpinnerDialog(R.layout.dialog_adopting_spinner);
                break;
            case 3:
                showLoadingSpinnerDialog(R.layout.dialog_disowning_spinner);
                break;
            case 4:
                showLoadingSpinnerDialog(R.layout.dialog_retrieving_spinner);
                break;
            case 5:
                showLoadingSpinnerDialog(R.layout.dialog_sync_machine);
                break;
            case 6:
                showLoadingSpinnerDialog(R.layout.dialog_wizard_searching);
                break;
            case 7:
                showLoadingSpinnerDialog(R.layout.dialog_wizard_discovering);
                break;
            case 8:
                showLoadingSpinnerDialog(R.layout.dialog_wiz_setup);
                break;
            case 11:
                showLoadingSpinnerDialog(R.layout.dialog_minimoving_spinner);
                break;
        }
    }

    // Same idea with a different code set (2 to 5 and 8 to 16, but not 6 or 7) plus an automatic
    // hide after timeMillis. The Timer is scheduled whatever the code, and when it fires it hides
    // whichever loading dialog is current at that moment.
    public void showLoadingSpinnerDialogForTime(int timeMillis, int layout) {
        switch (layout) {
            case 2:
                showLoadingSpinnerDialog(R.layout.dialog_adopting_spinner);
                break;
            case 3:
                showLoadingSpinnerDialog(R.layout.dialog_disowning_spinner);
                break;
            case 4:
                showLoadingSpinnerDialog(R.layout.dialog_retrieving_spinner);
                break;
            case 5:
                showLoadingSpinnerDialog(R.layout.dialog_sync_machine);
                break;
            case 8:
                showLoadingSpinnerDialog(R.layout.dialog_wiz_setup);
                break;
            case 9:
                showLoadingSpinnerDialog(R.layout.dialog_debugging);
                break;
            case 10:
                showLoadingSpinnerDialog(R.layout.dialog_scanning_spinner);
                break;
            case 11:
                showLoadingSpinnerDialog(R.layout.dialog_minimoving_spinner);
                break;
            case 12:
                showLoadingSpinnerDialog(R.layout.dialog_spinner_net_stop_test);
                break;
            case 13:
                showLoadingSpinnerDialog(R.layout.dialog_spinner_net_stat_test);
                break;
            case 14:
                showLoadingSpinnerDialog(R.layout.dialog_spinner_net_mdata_test);
                break;
            case 15:
                showLoadingSpinnerDialog(R.layout.dialog_retrieving_spinner_2);
                break;
            case 16:
                showLoadingSpinnerDialog(R.layout.dialog_setting_up_menu);
                break;
        }

        // Each call starts its own Timer thread. The task runs on that thread, not the UI thread,
        // which is why hiding goes through hideLoadingSpinnerDialog's post.
        Timer mTimer = new Timer();

        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideLoadingSpinnerDialog();
                // On the mini settings screen (flag 5) the timeout also clears M_GETTING_DATA on
                // the targeted mini, if that mini is still connected.
                if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 5
                        && mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()) != null)
                    mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()).M_GETTING_DATA = false;
            }
        }, timeMillis);
    }

    // Confirmation with response code 12. Yes calls requestResetAlignment on the commands
    // fragment; dialog_question has no negative case for 12, so Cancel only closes the dialog.
    public void dialog_request_reset_alignment() {
        String title, msg;
        title = "Reset Alignment";
        msg = "This will reset the 0\u00b0 rotate position reference for the targeted Mini(s).";
        msg += "\n\nTo align the machine(s) correctly, please make sure they are facing directly away from you. (The LED puck on the Mini should be facing towards you)";
        msg += "\n\nIf you would like to reset this positioning now, select 'Yes'";
        mainActivity.mGlobals.dialog_question(title, msg, "Yes", "Cancel", 12);
    }

    // Prompt warning
    public void dialog_gateway_too_old() {
        // Not shown while the setup wizard is running. The gateway firmware string is appended to
        // the title with no separator.
        if (!MainActivity.instance.mGlobals.isUsingSetupWizard)
            mainActivity.mGlobals.dialog_alert(mainActivity.getString(R.string.GATEWAY_VERSION_TITLE) + mainActivity.mGateway.G_FIRMWARE, mainActivity.getString(R.string.GATEWAY_VERSION_NOT_SUPPORTED_MESSAGE));
    }

    // Prompt warning
    public void dialog_mini_too_old(int miniID, String requiredVersion) {
        // Shown only for a mini still among the connected machines. The message names both the
        // required version and the gateway firmware.
        if (mainActivity.machinesManager.getConnectedMachineById(miniID) != null)
            mainActivity.mGlobals.dialog_alert(mainActivity.getString(R.string.MINI_VERSION_TITLE) + " " + mainActivity.machinesManager.getConnectedMachineById(miniID).M_FIRMWARE, mainActivity.getString(R.string.MINI_VERSION_NOT_SUPPORTED_MESSAGE) + " " + requiredVersion + " , Gateway version: " + mainActivity.mGateway.G_FIRMWARE);
    }

    // prompt user to go to the connect page to connect to their gateway
    public void dialog_need_gateway_connection() {
        // Not shown on fragment 0. With response code 9, Yes moves to the connect screen as flag 0
        // and No closes.
        if (ON_FRAGMENT_FLAG != 0)
            mainActivity.mGlobals.dialog_question("Gateway Not Connected", "You must be connected to a Crazy Quail Gateway to use this feature.\n\nWould you like to connect to a Gateway now?", "Yes", "No", 9);
    }

    // prompt user to go to the machines page and choose their minis
    public void dialog_need_minis_connection() {
        // Response code 10: Yes opens the machines settings screen as flag 7. Without a gateway
        // connection the gateway prompt is shown instead.
        if (mainActivity.mGateway.isConnected)
            mainActivity.mGlobals.dialog_question("No Minis Connected", "You must be connected to a Crazy Quail Mini to use this feature.\n\nWould you like to connect to a Mini now?", "Yes", "No", 10);
        else
            dialog_need_gateway_connection();
    }

    // tell the user to target a mini for the command
    public void dialog_need_minis_targeted() {
        // Goes through dialog_help, so this message can be closed with Back or by tapping outside.
        // It falls back to the gateway prompt when the gateway is disconnected.
        if (mainActivity.mGateway.isConnected)
            mainActivity.mGlobals.dialog_help("No Minis Targeted", "Please select a Mini to target for this command. You can target a Mini by tapping the button with the Mini's name on it at the bottom of this screen.\n\nOrange means the Mini is being targeted.");
        else
            dialog_need_gateway_connection();
    }

    // Informational dialog posted to the UI thread. It keeps the builder's default cancelable
    // setting, and its Ok button only closes the dialog.
    public void dialog_help(String title, String message) {
        final String _title = title, _msg = message;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.instance);
                // Setting Dialog Title
                alertDialog.setTitle(_title);
                // Setting Dialog Message
                alertDialog.setMessage(_msg);
                // Setting "Ok" Button
                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // Showing Alert Message
                alertDialog.show();
            }
        });
    }

    // Like dialog_help but not cancelable, so only Ok closes it. It returns true as soon as the
    // Runnable is posted, before the dialog appears, so the value says nothing about the user.
    public boolean dialog_alert(String title, String message) {
        final String _title = title, _msg = message;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.instance);
                // Setting Dialog Title
                alertDialog.setTitle(_title);
                // Setting Dialog Message
                alertDialog.setMessage(_msg);
                alertDialog.setCancelable(false);
                // Setting "Ok" Button
                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // Showing Alert Message
                alertDialog.show();

            }
        });

        return true;
    }

    // Shows a non-cancelable two-button question and routes the answer through responseHandler:
    // each button switches on the same code and runs the matching action. Codes with no case for a
    // button, such as 12 on the negative side, just close the dialog. It returns true right after
    // posting; the answer is acted on only in the click listeners.
    public boolean dialog_question(String title, String message, String positiveBtnText, String negativeBtnText, int responseHandler) {
        // Parameters are copied into finals so the nested anonymous classes can read them.
        final int f_responseHandler = responseHandler;
        final String f_title = title, f_message = message, f_positiveBtnText = positiveBtnText, f_negativeBtnText = negativeBtnText;

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder questionDialog = new AlertDialog.Builder(mainActivity);
                questionDialog.setTitle(f_title);
                questionDialog.setMessage(f_message);
                questionDialog.setCancelable(false);
                questionDialog.setPositiveButton(f_positiveBtnText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        // Positive-button codes are 1 to 22 except 2, 15 and 18. Codes 5 and 19
                        // both run askForSingleMiniSearch.
                        switch (f_responseHandler) {
                            case 1:
                                // The wizard codes 1, 3 and 4 pass true here and false on the
                                // negative side.
                                mainActivity.startSetupWizard(true);
                                break;

                            case 3:
                                MachinesFragment.wizardDiscoverMinis(true);
                                break;

                            case 4:
                                MachinesFragment.wizardAdoptMinis(true);
                                break;

                            case 5:
                                mainActivity.FRAGMENT_CONNECT.askForSingleMiniSearch();
                                break;

                            case 6:
                                mainActivity.FRAGMENT_GATEWAY.runMiniSync();
                                break;

                            case 7:
                                MainActivity.instance.restartApp();
                                break;

                            case 8:
                                // The scanning spinner (layout code 10) shows for 60000 ms, and
                                // the RF scan starts after it is up. The spinner hides itself when
                                // the time ends, whether or not the scan has finished.
                                showLoadingSpinnerDialogForTime(60000, 10);
                                mainActivity.mGateway.runRFScan();
                                break;

                            case 9:
                                // Both navigation cases skip the move when the target screen is
                                // already showing.
                                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG != 0)
                                    MainActivity.instance.mGlobals.goToFragment(R.id.nav_connect, 0);
                                break;

                            case 10:
                                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG != 7)
                                    MainActivity.instance.mGlobals.goToFragment(R.id.settings_machines, 7);
                                break;

                            case 11:
                                MainActivity.instance.FRAGMENT_GATEWAY.sendGetFullDebugDataRequest();
                                break;

                            case 12:
                                MainActivity.instance.FRAGMENT_COMMANDS.requestResetAlignment();
                                break;

                            case 13:
                                // The flag is set before scanButtonRun, so the scan runs in
                                // fast-wizard mode.
                                wizardFAST_WIZARDFlag = true;
                                mainActivity.FRAGMENT_CONNECT.scanButtonRun(true);
                                break;

                            case 14:
                                mainActivity.FRAGMENT_GAME_RECORDER.overwriteGame();
                                break;

                            case 16:
                                mainActivity.FRAGMENT_GAME_RECORDER.continueNewClicked();
                                break;

                            case 17:
                                mainActivity.FRAGMENT_GAME_RECORDER.continueLoadGame();
                                break;

                            case 19:
                                mainActivity.FRAGMENT_CONNECT.askForSingleMiniSearch();
                                break;

                            case 20:
                                MainActivity.instance.mGlobals.sendNewBLEPacket(100, 255, false, true);
                                break;

                            case 21:
                                // The stored menu named CURRENT_MENU_NAME is removed first, then
                                // the in-memory menu is saved.
                                FIST_DB_Helper.deleteMenu(CURRENT_MENU_NAME);
                                FIST_DB_Helper.runSaveFistMenuToDB();
                                break;

                            case 22:
                                mainActivity.FRAGMENT_MINI.startNetworkTest();
                                break;
                        }

                    }

                });
                questionDialog.setNegativeButton(f_negativeBtnText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        // Negative-button codes are only 1, 3, 4, 5, 13, 19 and 22.
                        switch (f_responseHandler) {
                            case 1:
                                mainActivity.startSetupWizard(false);
                                break;

                            case 3:
                                MachinesFragment.wizardDiscoverMinis(false);
                                break;

                            case 4:
                                MachinesFragment.wizardAdoptMinis(false);
                                break;

                            case 5:
                                // Declining code 5 turns fast-wizard mode off and runs
                                // scanButtonRun with false, where the positive side starts a
                                // single-mini search instead.
                                wizardFAST_WIZARDFlag = false;
                                mainActivity.FRAGMENT_CONNECT.scanButtonRun(false);
                                break;

                            // Code 13 scans on both answers, with true; the answers differ only in
                            // whether fast-wizard mode is on.
                            case 13:
                                wizardFAST_WIZARDFlag = false;
                                mainActivity.FRAGMENT_CONNECT.scanButtonRun(true);
                                break;

                            case 19:
                                wizardFAST_WIZARDFlag = false;
                                break;

                            case 22:
                                // Declining the network test resets the targeted mini's
                                // NETWORK_CURRENT_TEST to 0. The lookup result is used directly,
                                // so the targeted mini has to be connected.
                                mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()).NETWORK_CURRENT_TEST = 0;
                                break;
                        }

                    }

                });
                questionDialog.show();
            }
        });

        return true;
    }

    // Runs a task code after a delay on a Handler bound to the calling thread's Looper. new
    // Handler() throws if that thread has no Looper, and the task runs on that same thread. Only
    // code 1 does anything; other codes reach an empty switch.
    public void runDelayedBackgroundTask(int taskID, int delayTime_ms) {
        final int f_taskID = taskID;

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            public void run() {

                switch (f_taskID) {
                    case 1:
                        MainActivity.instance.FRAGMENT_GATEWAY.getCurrentlySyncedMini();
                        break;
                }

            }
        }, delayTime_ms);
    }

    // Like runDelayedBackgroundTask, the Handler needs a Looper on the calling thread.
    public void sendPacketInBackgroundThread(final byte[] pckt, int delayTime_ms) {
        Handler handler = new Handler();

        // posts an empty task; the packet is not sent
        handler.postDelayed(new Runnable() {

            public void run() {
            }
        }, delayTime_ms);
    }

    // Posts to the UI thread first and creates the Handler there, so it binds to the main Looper
    // whichever thread calls this. The task code then runs after delayTime_ms. Handled codes are
    // 1, 5 to 11 and 13; others do nothing.
    public void runDelayedFrontendTask(int taskID, int delayTime_ms) {
        final int f_taskID = taskID;
        final int f_delayTime_ms = delayTime_ms;

        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler h = new Handler();

                Runnable r1 = new Runnable() {

                    public void run() {
                        switch (f_taskID) {
                            case 1:
                                MainActivity.instance.FRAGMENT_GATEWAY.getCurrentlySyncedMini();
                                break;

                            case 5:
                                mainActivity.FRAGMENT_GAME_RECORDER.updateAddClayDelayedUpdateSlider();
                                break;

                            case 6:
                                mainActivity.FRAGMENT_GAME_RECORDER.setSafetyFlagsOnOff(false);
                                break;

                            case 7:
                                mainActivity.FRAGMENT_GATEWAY.sendGatewayXbeeSimpleDataRequest();
                                break;

                            case 8:
                                mainActivity.FRAGMENT_MINI.sendMiniXbeeSimpleDataRequest_actualPacket();
                                break;

                            case 9:
                                // Codes 9 and 11 read ON_FRAGMENT_FLAG when the delay ends, not
                                // when they were scheduled, so they resume whichever screen is
                                // showing then, or nothing.
                                switch (ON_FRAGMENT_FLAG) {
                                    case 10:
                                        MainActivity.instance.FRAGMENT_GAME_RECORDER.onDelayedResume();
                                        break;

                                    case 15:
                                        MainActivity.instance.FRAGMENT_FIST_FIELD_LAYOUT.onDelayedResume();
                                        break;

                                    default:
                                        break;
                                }
                                break;

                            case 10:
                                MainActivity.instance.FRAGMENT_FIST_AUTOPLAY_LAYOUT.updateUI(false);
                                break;

                            case 11:
                                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                                    case 16:
                                        mainActivity.FRAGMENT_FIST_PRES_SETUP.onDelayedResume();
                                        break;

                                    case 18:
                                        mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.onDelayedResume();
                                        break;

                                    default:
                                        break;
                                }
                                break;

                            case 13:
                                // currentThrow is read when the task runs, not when it was
                                // scheduled.
                                mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.getNextMiniReady(2, mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.currentThrow);
                                break;
                        }

                    }
                };

                h.postDelayed(r1, f_delayTime_ms);
            }
        });

    }

    // Linear rescale from [in_min, in_max] to [out_min, out_max] without clamping. For example,
    // map_double(5, 0, 10, 0, 100) = 50, and x = 12 gives 120. Equal in_min and in_max divide by
    // zero and give Infinity or NaN.
    public double map_double(double x, double in_min, double in_max, double out_min, double out_max) {
        return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

    // Integer form of map_double: it multiplies before dividing and the division truncates toward
    // zero. For example, map(7, 0, 10, 0, 255) = 1785 / 10 = 178. Equal in_min and in_max throw
    // ArithmeticException.
    public int map(int x, int in_min, int in_max, int out_min, int out_max) {
        return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

    // Same as map, then adds 1 to any result strictly between out_min and out_max unless the
    // result is 0 or 50. For example, x = 25 mapped from 0..100 to 0..50 gives 1250 / 100 = 12,
    // raised to 13; x = 100 gives 50, which equals out_max and stays.
    public int map_off_by_1_fix(int x, int in_min, int in_max, int out_min, int out_max) {
        int calculated_val = (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;

        if (calculated_val > out_min && calculated_val < out_max && calculated_val != 50 && calculated_val != 0)
            calculated_val = calculated_val + 1;

        return calculated_val;
    }

    // Clamps x into [min, max]. If min exceeds max, the second test wins and max is returned. NaN
    // fails both comparisons and comes back unchanged.
    public double constrain_double(double x, double min, double max) {
        if (x < min)
            x = min;
        if (x > max)
            x = max;

        return x;
    }

    // Integer clamp: constrain(300, 0, 255) = 255 and constrain(-4, 0, 255) = 0.
    public int constrain(int x, int min, int max) {
        if (x < min)
            x = min;
        if (x > max)
            x = max;

        return x;
    }

    // True only for text Integer.parseInt accepts: an optional sign and decimal digits within int
    // range. "12", "-7" and "+5" pass; "1.5", " 3", "" and "2147483648" fail, and null also gives
    // false.
    public boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;

        } // end try
        catch (NumberFormatException er) {
            return false;

        } // end catch
        catch (NullPointerException er) {
            return false;
        }
    }

    /*
     * @param menuItemID Actual Nav Item ID
     * @param fragmentFlag INTERNAL Id
     */
    public void goToFragment(int menuItemID, int fragmentFlag) {
        final int m_menuItemID = menuItemID;
        final int m_fragmentFlag = fragmentFlag;
        // The work is posted to the UI thread, so this returns before the switch happens. The
        // navigation handler runs first and the flag is written afterward, so during
        // onNavigationItemSelected ON_FRAGMENT_FLAG still holds the previous screen's code.
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.onNavigationItemSelected(mainActivity.mMenu.NAV_VIEW.getMenu().findItem(m_menuItemID));
                mainActivity.mMenu.NAV_VIEW.setCheckedItem(m_menuItemID);
                mainActivity.mGlobals.ON_FRAGMENT_FLAG = m_fragmentFlag;
            }
        });
    }

    // Uses the device's ANDROID_ID string as the author name, or "CQ" when that setting is null.
    public String getUserAuthor() {
        String username = Settings.Secure.getString(mainActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (username == null) {
            username = "CQ";
        }
        return username;
    }

    private String getUsername() {
        AccountManager manager = AccountManager.get(MainActivity.instance);
        Account[] accounts = manager.getAccountsByType("com.google");
        List<String> possibleEmails = new LinkedList<String>();

        for (Account account : accounts) {
            possibleEmails.add(account.name);
        }

        return null;
    }

    // Current time in UTC as full month name, day, four-digit year, 12-hour clock time and zone
    // name, with the month name in the default locale. getSimpleTimeStamp parses this same
    // pattern.
    public String getTodayTimeStamp() {
        SimpleDateFormat fmt = new SimpleDateFormat("MMMM d yyyy hh:mm:ss z");
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));

        return fmt.format(new Date());
    }

    // Reduces a timestamp in getTodayTimeStamp's pattern to M/d/yyyy. Null, "today", "" and a
    // single space stand for now. Text that does not parse is printed and today's date is returned
    // instead, so bad input does not throw from here.
    public String getSimpleTimeStamp(String complexTimestamp) {
        if (complexTimestamp == null || complexTimestamp.equals("today") || complexTimestamp.equals("") || complexTimestamp.equals(" ")) {
            complexTimestamp = getTodayTimeStamp();
        }
        // This parser and getTodayTimeStamp both use the default locale, so stored text parses
        // only under a locale with the same month names.
        SimpleDateFormat fmt = new SimpleDateFormat("MMMM d yyyy hh:mm:ss z");
        Date myDate = null;
        try {
            myDate = fmt.parse(complexTimestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result is formatted in the device's default time zone while the input carries its
        // own zone, so near midnight the day shown can differ from the day in the text.
        SimpleDateFormat timeFormat = new SimpleDateFormat("M/d/yyyy");

        if (myDate == null) {
            return timeFormat.format(new Date());
        }

        return timeFormat.format(myDate);
    }

    // Joins the first three elements, for example {4, 17, 9} with "," gives "4,17,9". The array
    // needs at least three elements. stringDelSeparatedToIntArr reads this format back.
    public String intArrayToStringDelSeparated(int[] array, String delimiter) {
        String str = "";
        StringBuilder sb = new StringBuilder();
        for (int x = 0; x < 3; x++) {
            sb.append(array[x]);
            if (x < array.length - 1)
                sb.append(delimiter);
        }
        str = sb.toString();
        return str;
    }

    // Splits and parses the first three parts, ignoring any extra ones. String.split treats the
    // delimiter as a regular expression, so "." or "|" must be escaped. Fewer than three parts
    // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
    public int[] stringDelSeparatedToIntArr(String str, String delimiter) {
        String[] strArr = str.split(delimiter);
        int[] intArr = {0, 0, 0};
        for (int x = 0; x < 3; x++) {
            intArr[x] = Integer.parseInt(strArr[x]);
        }
        return intArr;
    }

    // Puts the delimiter between elements and none at the end, for example [1, 5, 12] gives
    // "1,5,12". An empty list gives "", and a null element is written as "null".
    public String intArrListToStringDelSeparated(ArrayList<Integer> list, String delimiter) {
        String str = "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(String.valueOf(list.get(i)));
            if (i < list.size() - 1)
                sb.append(delimiter);
        }
        str = sb.toString();
        return str;
    }

    // Reverse of intArrListToStringDelSeparated; null or empty input gives an empty list. The
    // delimiter is a regex as in split, trailing empty parts are dropped, and an empty part in the
    // middle such as "1,,2" throws NumberFormatException.
    public ArrayList<Integer> stringDelSeparatedToIntArrayList(String str, String delimiter) {
        if (str == null || str.isEmpty())
            return new ArrayList<Integer>();

        String[] strArr = str.split(delimiter);
        ArrayList<Integer> tempMachinesList = new ArrayList<Integer>();
        for (int x = 0; x < strArr.length; x++) {
            tempMachinesList.add(Integer.parseInt(strArr[x]));
        }
        return tempMachinesList;
    }

    public int booleanToInt(boolean bool) {
        if (bool)
            return 1;
        else
            return 0;
    }

    // Only exactly 1 maps to true; 2 or -1 give false.
    public boolean intToBoolean(int bool) {
        if (bool == 1)
            return true;
        else
            return false;
    }

    // Formats seconds as m:ss, for example 5 gives "0:05" and 75 gives "1:15". Whole hours are
    // dropped by % 3600, so 3725 gives 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, which is
    // "2:05".
    public String secondsIntToStringTime(int seconds) {
        String returnTime = "";
        if (seconds < 60) {
            if (seconds < 10) {
                returnTime = "0:0" + seconds;
            } else {
                returnTime = "0:" + seconds;
            }
        } else {
            int _seconds = seconds % 60;
            String secondsStr = Integer.toString(_seconds);
            if (_seconds < 10) {
                secondsStr = "0" + _seconds;
            }
            returnTime = ((seconds % 3600) / 60) + ":" + secondsStr;
        }

        return returnTime;
    }

    // Returns bit number bit of value, counting from 0 at the least significant end; value
    // 0b00000100 with bit 2 gives 1. The byte is sign-extended before the shift, but & 0x01 keeps
    // the result 0 or 1 for bits 0 to 7.
    public int bitRead(byte value, int bit) {
        return (((value) >> (bit)) & 0x01);
    }

    // Printable ASCII 32 to 126 maps to its character and anything else to '*'. A byte passed here
    // is sign-extended first, so bytes 0x80 and above arrive negative and also show as '*'.
    public char byteToAsciiChar(int mByte) {
        if (mByte < 32 || mByte > 126)
            return '*';
        return (char) mByte;
    }

    // Two uppercase hex digits and a trailing space, for example 10 gives "0A " and (byte)0xFF
    // gives "FF ". The space lets callers concatenate bytes directly.
    public String byteToHex(byte mByte) {
        return String.format("%02X ", mByte);
    }

    // Lowercase hex with no padding or prefix, for example 300 gives "12c". A negative int gives
    // eight digits.
    public String twoByteIntToHex(int mInt) {
        return Integer.toHexString(mInt);
    }

    // Bits 8 to 15: 300 (0x012C) gives 0x01. Higher bits are discarded.
    public byte highByte(int twoByteInt) {
        return (byte) ((twoByteInt >> 8) & 0xFF);
    }

    // Bits 0 to 7: 300 gives 0x2C (44).
    public byte lowByte(int twoByteInt) {
        return (byte) (twoByteInt & 0xFF);
    }

    // Masks to 0..255, so a sign-extended byte reads as unsigned: (byte)0xFF gives 255 rather than
    // -1.
    public int byteToInt(int mByte) {
        return (mByte & 0xFF);
    }

    // Rebuilds a 16-bit value from two bytes, high byte first. Both inputs are masked, so
    // sign-extended bytes still work: word(0x01, 0x2C) = 300 and word((byte)0xFF, (byte)0xFF) =
    // 65535. This is the reverse of highByte and lowByte.
    public int word(int high, int low) {
        return (0xFF & low) | ((0xFF & high) << 8);
    }

    // Big-endian: bytes[0] is the most significant, the same order ByteBuffer uses in
    // int4ByteToHexString, so {0, 0, 1, 0x2C} gives 300. A first byte of 0x80 or more gives a
    // negative int. The array needs at least four bytes.
    public int word4Bytes(byte[] bytes) {
        return ((0xFF & bytes[3]) | ((0xFF & bytes[2]) << 8) | ((0xFF & bytes[1]) << 16) | ((0xFF & bytes[0]) << 24));
    }

    // Same as the array form, with the four bytes passed separately.
    public int word4Bytes(byte byte0, byte byte1, byte byte2, byte byte3) {
        return ((0xFF & byte3) | ((0xFF & byte2) << 8) | ((0xFF & byte1) << 16) | ((0xFF & byte0) << 24));
    }

    // Values up to 255 keep their low byte, so 200 becomes (byte)0xC8 and byteToInt reads it back
    // as 200; anything above 255 becomes 0. Negative inputs also take the first branch, so -1
    // becomes 0xFF.
    public byte intToUnsignedByte(int num) {
        if (num <= 255)
            return lowByte(num);
        else
            return 0;
    }

    // Element-wise equality where both null gives false, unlike Arrays.equals. The loop keeps
    // going after a mismatch so that every differing index is logged. Log codes are "1" for a
    // length difference, "2: i" for an element and "3" for null.
    public boolean compareIntArrays(int[] array1, int[] array2) {
        boolean areEqual = true;

        if (array1 != null && array2 != null) {
            if (array1.length != array2.length) {
                DebugLog.loge("1");
                areEqual = false;
            } else {
                for (int i = 0; i < array2.length; i++) {
                    if (array2[i] != array1[i]) {
                        DebugLog.loge("2: " + i);
                        areEqual = false;
                    }
                }
            }
        } else {
            DebugLog.loge("3");
            areEqual = false;
        }
        return areEqual;
    }

    // Compares by intValue rather than by reference, so equal boxed values match even outside the
    // Integer cache. A null element throws NullPointerException. Log codes start with 2 to tell
    // this overload apart.
    public boolean compareIntArrays(Integer[] array1, Integer[] array2) {
        boolean areEqual = true;

        if (array1 != null && array2 != null) {
            if (array1.length != array2.length) {
                DebugLog.loge("21");
                areEqual = false;
            } else {
                for (int i = 0; i < array2.length; i++) {
                    if (array2[i].intValue() != array1[i].intValue()) {
                        DebugLog.loge("22: " + i);
                        areEqual = false;
                    }
                }
            }
        } else {
            DebugLog.loge("23");
            areEqual = false;
        }
        return areEqual;
    }

    // Builds a new BluetoothPacketBuilder for each call and sends with no presentation data. inst
    // is narrowed to a byte, so 255 goes out as (byte)0xFF and values above 255 keep only their
    // low eight bits.
    public void sendNewBLEPacket(int inst, int targetMiniID, boolean isBasicPacket, boolean isComplete) {
        BluetoothPacketBuilder mPacketBuilder = new BluetoothPacketBuilder(MainActivity.instance);
        mPacketBuilder.sendNewPacket((byte) inst, targetMiniID, isBasicPacket, isComplete, null);
    }

    // Sends the flurry-target form of packet through its own new builder.
    public void sendFlurryBLEPacket(int inst, FlurryTargetModel target, boolean isCustomGameFlurry) {
        BluetoothPacketBuilder mPacketBuilder = new BluetoothPacketBuilder(MainActivity.instance);
        mPacketBuilder.sendPacketForFlurryTarget((byte) inst, target, isCustomGameFlurry);
    }

    // Same as the four-argument overload, with presentation data attached.
    public void sendNewBLEPacket(int inst, int targetMiniID, boolean isBasicPacket, boolean isComplete, MiniBunkerPresentationDataModel presentationDataModel) {
        BluetoothPacketBuilder mPacketBuilder = new BluetoothPacketBuilder(MainActivity.instance);
        mPacketBuilder.sendNewPacket((byte) inst, targetMiniID, isBasicPacket, isComplete, presentationDataModel);
    }

    // Requests high or balanced connection priority from the Bluetooth service. Nothing happens
    // when the service is null, and a log line is written only if the request returns true.
    public void updateBLEConnectionPriority(boolean isHigh) {
        if (mainActivity.bluetoothService != null)
            if (mainActivity.bluetoothService.requestConnectionPriority(isHigh)) {
                if (isHigh)
                    DebugLog.log("Connection Priority High");
                else
                    DebugLog.log("Connection Priority Balanced");
            }
    }

    // Logs bytes 2 and 3 with their combined 16-bit value, then every byte as hex and unsigned
    // value. The packet needs at least four bytes.
    public void debugPacket(byte[] packet) {
        DebugLog.loge(byteToHex(packet[2]) + " " + byteToHex(packet[3]) + " -> " + word(packet[2], packet[3]));
        for (int i = 0; i < packet.length; i++)
            DebugLog.loge("[" + i + "]: " + byteToHex(packet[i]) + " | " + byteToInt(packet[i]));
    }

    // Logs one line: the heading, the 16-bit value of bytes 2 and 3, then each byte as hex,
    // unsigned int or ASCII according to outputType. A packet whose bytes 2 and 3 are 0x01 and
    // 0x2C, with heading "RX ", starts "RX 300 -> ". An outputType outside 1 to 3 prints only the
    // separating spaces.
    public void debugPacketBytes(String heading, byte[] packet, int outputType) {
        // outputType - [1:Byte field , 2:Integer Value , 3:ASCII symbol ]
        if (packet.length >= 4) {
            StringBuilder pcktBytes = new StringBuilder();
            if (packet.length >= 4) {
                pcktBytes.append(heading).append(word(packet[2], packet[3]));
            } else {
                pcktBytes.append(heading).append("0000");
            }
            pcktBytes.append(" -> ");

            for (int i = 0; i < packet.length; i++) {

                switch (outputType) {
                    case 1:
                        pcktBytes.append(byteToHex(packet[i]));
                        break;

                    case 2:
                        pcktBytes.append(byteToInt(packet[i]));
                        break;

                    case 3:
                        pcktBytes.append(byteToAsciiChar(packet[i]));
                        break;
                }
                pcktBytes.append(" ");
            }
            DebugLog.loge(pcktBytes.toString());
        } else {
            StringBuilder pcktShortBytes = new StringBuilder();
            for (int i = 0; i < packet.length; i++)
                pcktShortBytes.append(byteToHex(packet[i])).append(" ");
            DebugLog.loge(pcktShortBytes.toString());
        }
    }

    // Logs one line per element tagged identifier[index]; an empty list logs nothing. The three
    // overloads below follow the same format.
    public void debugArrayContentsInt(ArrayList<Integer> list, String identifier) {
        for (int x = 0; x < list.size(); x++)
            DebugLog.loge(identifier + "[" + x + "] " + String.valueOf(list.get(x)));
    }

    public void debugArrayContentsStr(ArrayList<String> list, String identifier) {
        for (int x = 0; x < list.size(); x++)
            DebugLog.loge(identifier + "[" + x + "] " + list.get(x));
    }

    public void debugArrayContents(int[] list, String identifier) {
        for (int x = 0; x < list.length; x++)
            DebugLog.loge(identifier + "[" + x + "] " + list[x]);
    }

    public void debugArrayContents(String[] list, String identifier) {
        for (int x = 0; x < list.length; x++)
            DebugLog.loge(identifier + "[" + x + "] " + list[x]);
    }

    // Reads a static int field by name, such as one on a generated R inner class, through
    // reflection. For static fields getInt ignores its object argument. Any failure, including an
    // unknown name, prints the trace and returns -1.
    public int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // getIdentifier returns 0 when no drawable has that name, so an unknown name gives 0 here; -1
    // comes only from an exception.
    public int getDrawableResId(String resName) {
        try {
            return MainActivity.instance.getResources().getIdentifier(resName, "drawable", mainActivity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Same lookup for view IDs, with 0 for an unknown name.
    public int getIDResId(String resName) {
        try {
            return mainActivity.getResources().getIdentifier(resName, "id", mainActivity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // Position of the first item whose toString equals myString ignoring case. It returns 0 when
    // nothing matches, which cannot be told apart from a match at position 0.
    public int getSpinnerItemIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Parses the resource's HTML and returns plain text, so tags and styling are dropped.
    // Html.FROM_HTML_MODE_COMPACT needs API 24.
    public String getHTMLStringFromStringResource(int resourceID) {
        Spanned htmlText = Html.fromHtml(mainActivity.getString(resourceID), Html.FROM_HTML_MODE_COMPACT);
        String __htmlText = htmlText.toString();

        if (resourceID == R.string.HELP_CONNECT_MSG) {
            makeSectionOfTextBold(__htmlText, mainActivity.getString(R.string.HELP_CONNECT_BOLD_1));
        }

        return __htmlText;
    }

    // Moves focus onto the connection status container so the view that held focus loses it. The
    // request succeeds only if that container is focusable.
    public void clearFocus() {
        mainActivity.findViewById(R.id.connectionStatusContainer).requestFocus();
    }

    // Scans the whole array even after a match; an empty array gives false.
    public boolean intArrContains(final int[] array, final int key) {
        boolean isFound = false;

        for (int i : array) {
            if (i == key)
                isFound = true;
        }

        return isFound;
    }

    // Index of the first element equal to key, for example {4, 7, 9} with 7 gives 1; a missing key
    // or an empty array gives -1. tracker is raised before each test, so it always holds the index
    // of the element being checked.
    public int intArrPositionOf(final int[] array, final int key) {
        int tracker = -1;
        boolean isFound = false;

        for (int i : array) {
            if (!isFound)
                tracker++;
            if (i == key) {
                isFound = true;
                break;
            }
        }

        return isFound ? tracker : -1;
    }

    // Uses equals, so string content decides, not identity.
    public boolean strArrcontains(final String[] array, final String key) {
        return Arrays.asList(array).contains(key);
    }

    // A full-width horizontal row with weight sum 100, so children with width 0 and a weight act
    // as percentages; addSettingBar fills it with 2 + 30 + 66 + 2. The row is clickable and uses
    // the games-list background.
    public LinearLayout buildListingContainer() {
        LinearLayout _listing_container = new LinearLayout(mainActivity);
        _listing_container.setOrientation(LinearLayout.HORIZONTAL);
        _listing_container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        _listing_container.setGravity(Gravity.CENTER);
        _listing_container.setWeightSum(100);
        _listing_container.setClickable(true);
        _listing_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        return _listing_container;
    }

    // Same row with a fixed height of one eighth of CANVAS_HEIGHT, which is 0 until setup() has
    // run.
    public LinearLayout buildListingContainer2() {
        LinearLayout _listing_container = new LinearLayout(mainActivity);
        _listing_container.setOrientation(LinearLayout.HORIZONTAL);
        _listing_container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, CANVAS_HEIGHT / 8));
        _listing_container.setGravity(Gravity.CENTER);
        _listing_container.setWeightSum(100);
        _listing_container.setClickable(true);
        _listing_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        return _listing_container;
    }

    // Row holding one italic grey message at full weight 100, padded 30 px above and below; the
    // text is prefixed with a space.
    public LinearLayout buildEmptyListingContainer(String text) {
        LinearLayout _listing_container = new LinearLayout(mainActivity);
        _listing_container.setOrientation(LinearLayout.HORIZONTAL);
        _listing_container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        _listing_container.setGravity(Gravity.CENTER);
        _listing_container.setWeightSum(100);

        // add empty listing text
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 100));
        _text_container.setPadding(0, 30, 0, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);
        TextView _text_view = new TextView(mainActivity);
        _text_view.setText(" " + text);
        _text_view.setTextColor(Colors.GREY_STATIC);
        // getRealTextSize turns the dimension into the number setTextSize reads in its default sp
        // unit. This builder has no tablet variant.
        _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xl));
        _text_container.addView(_text_view);
        _text_view.setGravity(Gravity.CENTER);
        _text_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        _text_view.setTypeface(null, Typeface.ITALIC);
        _listing_container.addView(_text_container);

        return _listing_container;
    }

    // Title cell whose width comes from containerWeight inside a horizontal LinearLayout (width 0
    // plus weight). The text is blue, one line and cut with an ellipsis, in the large size, or its
    // tablet twin on large screens.
    public RelativeLayout buildTitleContainerH1(float containerWeight, String text) {
        RelativeLayout _title_container = new RelativeLayout(mainActivity);
        _title_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _title_container.setPadding(0, 30, 0, 30);
        _title_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _title = new TextView(mainActivity);
        _title.setText(text);
        _title.setTextColor(Colors.BLUE_STATIC);
        if (isTablet())
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_l_tablet));
        else
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_l));
        _title_container.addView(_title);

        _title.setGravity(Gravity.CENTER_VERTICAL);
        _title.setSingleLine(true);
        _title.setEllipsize(TextUtils.TruncateAt.END);

        return _title_container;
    }

    // Same as H1 with the medium text size.
    public RelativeLayout buildTitleContainerH2(float containerWeight, String text) {
        RelativeLayout _title_container = new RelativeLayout(mainActivity);
        _title_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _title_container.setPadding(0, 30, 0, 30);
        _title_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _title = new TextView(mainActivity);
        _title.setText(text);
        _title.setTextColor(Colors.BLUE_STATIC);
        if (isTablet())
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m_tablet));
        else
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));
        _title_container.addView(_title);

        _title.setGravity(Gravity.CENTER_VERTICAL);
        _title.setSingleLine(true);
        _title.setEllipsize(TextUtils.TruncateAt.END);

        return _title_container;
    }

    // Two-line cell: the title, and under it "author - M/d/yyyy" from getSimpleTimeStamp, so an
    // empty or unparseable date shows today.
    public RelativeLayout buildGameListingTitleContainer(float containerWeight, String text, String author, String date) {
        RelativeLayout _title_container = new RelativeLayout(mainActivity);
        _title_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _title_container.setPadding(0, 30, 0, 30);
        _title_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _title = new TextView(mainActivity);
        _title.setText(text);
        _title.setTextColor(Colors.BLUE_STATIC);
        if (isTablet())
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m_tablet));
        else
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));
        _title_container.addView(_title);

        _title.setGravity(Gravity.CENTER_VERTICAL);
        _title.setSingleLine(true);
        _title.setEllipsize(TextUtils.TruncateAt.END);
        // The title gets its ID before the BELOW rule is built, because the rule refers to that
        // ID.
        _title.setId(View.generateViewId());
        _title.setPadding(0, 0, 0, 10);

        // RelativeLayout params are needed for the BELOW rule to take effect on the date view.
        RelativeLayout.LayoutParams pBELOW2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pBELOW2.addRule(RelativeLayout.BELOW, _title.getId());

        TextView _date = new TextView(mainActivity);
        _date.setText(author + " - " + getSimpleTimeStamp(date));
        _date.setTextColor(Colors.GREY_STATIC);
        if (isTablet())
            _date.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xxs_tablet));
        else
            _date.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xxs));
        _title_container.addView(_date);

        _date.setGravity(Gravity.CENTER_VERTICAL);
        _date.setSingleLine(true);
        _date.setEllipsize(TextUtils.TruncateAt.END);
        _date.setLayoutParams(pBELOW2);
        _date.setId(View.generateViewId());

        return _title_container;
    }

    // Same title cell as buildGameListingTitleContainer, keeping the generated ID but without the
    // date line.
    public RelativeLayout buildNewGameListingTitleContainer(float containerWeight, String text) {
        RelativeLayout _title_container = new RelativeLayout(mainActivity);
        _title_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _title_container.setPadding(0, 30, 0, 30);
        _title_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _title = new TextView(mainActivity);
        _title.setText(text);
        _title.setTextColor(Colors.BLUE_STATIC);
        if (isTablet())
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m_tablet));
        else
            _title.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));
        _title_container.addView(_title);

        _title.setGravity(Gravity.CENTER_VERTICAL);
        _title.setSingleLine(true);
        _title.setEllipsize(TextUtils.TruncateAt.END);
        _title.setId(View.generateViewId());

        return _title_container;
    }

    // Grey title cell on the machines-list background. Unlike the other builders it always uses
    // the phone size text_size_l.
    public RelativeLayout buildScrollTitleContainer(float containerWeight, String text) {
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _text_container.setPadding(0, 30, 5, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);
        _text_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_machines_list_title));
        TextView _text_view = new TextView(mainActivity);
        _text_view.setText(" " + text);
        _text_view.setTextColor(Colors.DARK_GREY_STATIC);
        _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_l));
        _text_view.setPadding(20, 0, 0, 0);
        _text_view.setGravity(Gravity.CENTER_VERTICAL);
        _text_container.addView(_text_view);

        return _text_container;
    }

    // Small grey text cell sized by weight. With an empty string it acts as a spacer, as
    // addSettingBar uses it with weight 2.
    public RelativeLayout buildTextContainer(float containerWeight, String text) {
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _text_container.setPadding(0, 30, 5, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _text_view = new TextView(mainActivity);
        _text_view.setText(" " + text);
        _text_view.setTextColor(Colors.GREY_STATIC);
        if (isTablet())
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s_tablet));
        else
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));
        _text_container.addView(_text_view);

        _text_view.setGravity(Gravity.CENTER_VERTICAL);

        return _text_container;
    }

    // Bold version of buildTextContainer.
    public RelativeLayout buildBoldTextContainer(float containerWeight, String text) {
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _text_container.setPadding(0, 30, 5, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _text_view = new TextView(mainActivity);
        _text_view.setText(" " + text);
        _text_view.setTextColor(Colors.GREY_STATIC);
        if (isTablet())
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s_tablet));
        else
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));
        _text_view.setTypeface(null, Typeface.BOLD);
        _text_container.addView(_text_view);

        _text_view.setGravity(Gravity.CENTER_VERTICAL);

        return _text_container;
    }

    // Setting name or value cell. isTitle gives bold text at the left; otherwise the text view
    // spans the cell and is right-aligned, so values line up on the right edge.
    public RelativeLayout buildSettingTextContainer(float containerWeight, String text, boolean isTitle) {
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _text_container.setPadding(0, 30, 5, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _text_view = new TextView(mainActivity);
        _text_view.setText(" " + text);
        _text_view.setTextColor(Colors.GREY_STATIC);
        if (isTablet())
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s_tablet));
        else
            _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));

        _text_container.addView(_text_view);

        if (isTitle) {
            _text_view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            _text_view.setGravity(Gravity.RIGHT);
            _text_view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        return _text_container;
    }

    // Right-aligned edit field limited to 12 characters, with a Go action key. The caller adds it
    // to a container, for example with buildSettingEditTextContainer, and handles the action.
    public EditText buildEditTextContainer(String text) {
        EditText _edit_text_view = new EditText(mainActivity);
        _edit_text_view.setText(text);
        _edit_text_view.setTextColor(Colors.GREY_STATIC);
        if (isTablet())
            _edit_text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s_tablet));
        else
            _edit_text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));

        _edit_text_view.setGravity(Gravity.RIGHT);
        _edit_text_view.setImeOptions(EditorInfo.IME_ACTION_GO);

        InputFilter[] FilterArray = {new InputFilter.LengthFilter(12)};
        _edit_text_view.setFilters(FilterArray);

        _edit_text_view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return _edit_text_view;
    }

    // Wraps an existing EditText in a weighted cell. The EditText must not already have a parent,
    // or addView throws IllegalStateException.
    public RelativeLayout buildSettingEditTextContainer(float containerWeight, EditText editTxt) {
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, containerWeight));
        _text_container.setPadding(0, 30, 5, 30);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);

        _text_container.addView(editTxt);

        return _text_container;
    }

    // Weighted cell with an ImageButton whose background is the icon drawable, so the button takes
    // the drawable's size.
    public RelativeLayout buildIconContainer(float containerSize, int icon) {
        RelativeLayout _icon_container = new RelativeLayout(mainActivity);
        _icon_container.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, containerSize));
        _icon_container.setPadding(0, 30, 5, 30);
        _icon_container.setGravity(Gravity.CENTER);

        ImageButton _icon = new ImageButton(mainActivity);
        _icon.setBackgroundResource(icon);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconlayoutParams.gravity = Gravity.CENTER;
        _icon.setLayoutParams(iconlayoutParams);

        _icon_container.addView(_icon);

        return _icon_container;
    }

    // Variant where the icon is the button's image, scaled to fit the whole cell over a clear
    // background with no padding.
    public LinearLayout buildIconContainer2(float containerSize, int icon) {
        LinearLayout _icon_container = new LinearLayout(mainActivity);
        _icon_container.setOrientation(LinearLayout.HORIZONTAL);
        _icon_container.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, containerSize));
        _icon_container.setPadding(0, 0, 0, 0);
        _icon_container.setGravity(Gravity.CENTER);

        ImageButton _icon = new ImageButton(mainActivity);
        _icon.setImageResource(icon);
        _icon.setBackgroundColor(Colors.CLEAR_STATIC);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        _icon.setLayoutParams(iconlayoutParams);
        _icon.setPadding(0, 0, 0, 0);
        _icon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        _icon_container.addView(_icon);

        return _icon_container;
    }

    // Empty weighted full-height cell for one of the button builders below.
    public RelativeLayout buildDeleteButtonContainer(float containerSize) {
        RelativeLayout _delete_btn_container = new RelativeLayout(mainActivity);
        _delete_btn_container.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, containerSize));
        _delete_btn_container.setGravity(Gravity.CENTER);

        return _delete_btn_container;
    }

    // Adds a delete-styled image button to the given container and returns it so the caller can
    // attach a listener. The icon is scaled to fit inside 10 px padding.
    public ImageButton buildDeleteButtonButton(RelativeLayout delete_btn_container) {
        ImageButton _delete_button = new ImageButton(mainActivity);
        _delete_button.setImageResource(R.drawable.ic_disconnect);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iconlayoutParams.gravity = Gravity.CENTER;
        _delete_button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _delete_button.setAdjustViewBounds(true);
        setPadding_ImageButton(_delete_button, PADDING_SMALL_BTN_ICON);
        _delete_button.setLayoutParams(iconlayoutParams);
        _delete_button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game));
        delete_btn_container.addView(_delete_button);

        return _delete_button;
    }

    // Same as buildDeleteButtonButton with the plus icon and the adopt background.
    public ImageButton buildAdoptButtonButton(RelativeLayout delete_btn_container) {
        ImageButton _delete_button = new ImageButton(mainActivity);
        _delete_button.setImageResource(R.drawable.ic_plus);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iconlayoutParams.gravity = Gravity.CENTER;
        _delete_button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _delete_button.setAdjustViewBounds(true);
        setPadding_ImageButton(_delete_button, PADDING_SMALL_BTN_ICON);
        _delete_button.setLayoutParams(iconlayoutParams);
        _delete_button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_adopt_mini));
        delete_btn_container.addView(_delete_button);

        return _delete_button;
    }

    // btnID picks the icon and side margins: 0 has no left margin, 2 and 4 have no right margin,
    // and 1 has both. Any other ID leaves no image and zero margins. Active buttons get the orange
    // background, others blue.
    public ImageButton buildSyncButtonButton(RelativeLayout delete_btn_container, int btnID, boolean isActive) {
        ImageButton _delete_button = new ImageButton(mainActivity);

        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        switch (btnID) {
            case 0:
                _delete_button.setImageResource(R.drawable.ic_sync_g1);
                iconlayoutParams.setMargins(0, 10, 5, 10);

                break;

            case 1:
                _delete_button.setImageResource(R.drawable.ic_sync_ga);
                iconlayoutParams.setMargins(5, 10, 5, 10);

                break;

            case 2:
                _delete_button.setImageResource(R.drawable.ic_sync_gd);
                iconlayoutParams.setMargins(5, 10, 0, 10);

                break;

            case 4:
                _delete_button.setImageResource(R.drawable.ic_sync_gd);
                iconlayoutParams.setMargins(5, 10, 0, 10);

                break;
        }

        iconlayoutParams.gravity = Gravity.CENTER;
        _delete_button.setLayoutParams(iconlayoutParams);

        int btnBkg = R.drawable.button_blue;
        if (isActive)
            btnBkg = R.drawable.button_orange;

        _delete_button.setBackground(ContextCompat.getDrawable(mainActivity, btnBkg));
        delete_btn_container.addView(_delete_button);

        return _delete_button;
    }

    // Clear-background button inset 20 px on every side, with the given icon.
    public ImageButton buildXbeeRefreshSettingsButton(RelativeLayout delete_btn_container, int icon) {
        ImageButton _delete_button = new ImageButton(mainActivity);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        _delete_button.setImageResource(icon);
        iconlayoutParams.setMargins(20, 20, 20, 20);
        iconlayoutParams.gravity = Gravity.CENTER;
        _delete_button.setLayoutParams(iconlayoutParams);

        _delete_button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_clear));
        delete_btn_container.addView(_delete_button);

        return _delete_button;
    }

    // Orange button added to the given container, with gravity BOTTOM and 10 px margins above and
    // below.
    public ImageButton buildSingleCenterButton(RelativeLayout delete_btn_container, int icon) {
        ImageButton _button = new ImageButton(mainActivity);

        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iconlayoutParams.setMargins(0, 10, 0, 10);
        iconlayoutParams.gravity = Gravity.BOTTOM;
        _button.setLayoutParams(iconlayoutParams);
        _button.setScaleType(ImageView.ScaleType.FIT_CENTER);

        _button.setImageResource(icon);
        _button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));

        delete_btn_container.addView(_button);

        return _button;
    }

    // Builds its own weighted container and returns the container, not the button, unlike
    // buildSingleCenterButton.
    public RelativeLayout buildSingleCenterButtonWithContainer(int icon, float buttonSize) {
        RelativeLayout _delete_btn_container = new RelativeLayout(mainActivity);
        _delete_btn_container.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, buttonSize));
        _delete_btn_container.setGravity(Gravity.CENTER);

        ImageButton _button = new ImageButton(mainActivity);
        LayoutParams iconlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iconlayoutParams.setMargins(0, 10, 0, 10);
        iconlayoutParams.gravity = Gravity.CENTER;
        _button.setLayoutParams(iconlayoutParams);
        _button.setScaleType(ImageView.ScaleType.FIT_CENTER);

        _button.setImageResource(icon);
        _button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));

        _delete_btn_container.addView(_button);

        return _delete_btn_container;
    }

    public void changeIcon(ImageView container, int drawable_icon) {
        container.setImageDrawable(ContextCompat.getDrawable(mainActivity, drawable_icon));
    }

    public void changeIcon(ImageButton container, int drawable_icon) {
        container.setImageDrawable(ContextCompat.getDrawable(mainActivity, drawable_icon));
    }

    // SRC_IN paints every visible pixel of the current drawable in newColor while keeping its
    // alpha. The view must already have a drawable.
    public void setIconColor(ImageButton btn, int newColor) {
        btn.getDrawable().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
    }

    public void setIconColor(ImageView btn, int newColor) {
        btn.getDrawable().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
    }

    // These overloads turn the value into text and add a setting row. Booleans become "true" or
    // "false", and floats use Float.toString, so 1 becomes "1.0".
    public void addSetting(String settingName, String value, LinearLayout thisLayout) {
        addSettingBar(settingName, value, thisLayout);
    }

    public void addSetting(String settingName, int value, LinearLayout thisLayout) {
        addSettingBar(settingName, Integer.toString(value), thisLayout);
    }

    public void addSetting(String settingName, float value, LinearLayout thisLayout) {
        addSettingBar(settingName, Float.toString(value), thisLayout);
    }

    public void addSetting(String settingName, boolean value, LinearLayout thisLayout) {
        addSettingBar(settingName, value ? "true" : "false", thisLayout);
    }

    // Appends one row to thisLayout: spacer 2, bold name 30, right-aligned value 66 and spacer 2,
    // which together fill the row's weight sum of 100.
    public void addSettingBar(String settingName, String value, LinearLayout thisLayout) {
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(30, settingName, true));
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(66, value, false));

        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        thisLayout.addView(settingContainer);
    }

    // Appends a title row with topPadding pixels above it. addButton narrows the title from 96 to
    // 86, leaving 10 of the 100 weight units empty.
    public void addTitleBar(String settingName, boolean addButton, int topPadding, LinearLayout thisLayout) {
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));
        settingContainer.setPadding(0, topPadding, 0, 0);

        if (addButton)
            settingContainer.addView(mainActivity.mGlobals.buildTitleContainerH2(86, settingName));
        else
            settingContainer.addView(mainActivity.mGlobals.buildTitleContainerH2(96, settingName));

        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        thisLayout.addView(settingContainer);
    }

    // Logical density factor, dpi divided by 160; for example 3.0 at 480 dpi.
    public float getScreenDensity() {
        return mainActivity.getResources().getDisplayMetrics().density;
    }

    // getDimension returns pixels, and dividing by density gives the dp figure that setTextSize
    // then reads as sp. For example, a 36 px dimension at density 3 gives 12. A dimen of 0 falls
    // back to text_size_s.
    public float getRealTextSize(int dimen) {
        if (dimen == 0)
            return mainActivity.getResources().getDimension(R.dimen.text_size_s) / getScreenDensity();
        else
            return mainActivity.getResources().getDimension(dimen) / getScreenDensity();
    }

    // Pixels divided by density, so 30 px at density 3 gives 10 dp; getPixelsFromDp is the
    // inverse.
    public float getDpFromPixels(int px) {
        return px / getScreenDensity();
    }

    public float getDpFromPixels(float px) {
        return px / getScreenDensity();
    }

    public float getPixelsFromDp(int dp) {
        return dp * getScreenDensity();
    }

    public float getPixelsFromDp(float dp) {
        return getScreenDensity() * dp;
    }

    public int getButtonPadding(int paddingVal) {
        return paddingVal;
    }

    public void setPadding_ImageButton(ImageButton btn, int padding) {
        btn.setPadding(padding, padding, padding, padding);
    }

    // True for the large and xlarge screen size classes; 4 is the value of
    // Configuration.SCREENLAYOUT_SIZE_XLARGE.
    public boolean isTablet() {
        boolean xlarge = ((mainActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((mainActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    // Truncated five-per-row size, for example 203 for a 1080 px width. The tiny size halves it
    // before truncating: 203.2 / 2 = 101.6, giving 101.
    public int getSquareButtonSize() {
        return (int) BUTTON_SQUARE_SIZE_SCHMEDIUM;
    }

    public int getTinySquareButtonSize() {
        return (int) (BUTTON_SQUARE_SIZE_SCHMEDIUM / 2);
    }

    // Looks up the view by id on the UI thread. Only on tablets is newDimen replaced by its tablet
    // twin; otherwise the given dimen is used.
    public void setTextSize(int element, int dimen) {
        final int fElement = element;
        final int finalDimen = dimen;

        // Does nothing before MainActivity.instance exists. The lookup and sizing run later on the
        // UI thread, so the caller returns before the size changes, and a missing view is simply
        // skipped.
        if (MainActivity.instance != null)
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int newDimen = finalDimen;
                    try {
                        // On tablets any dimen not listed here, such as text_size_xxs, becomes
                        // text_size_s_tablet.
                        if (isTablet()) {
                            if (finalDimen == R.dimen.text_size_xxxl)
                                newDimen = R.dimen.text_size_xxxl_tablet;
                            else if (finalDimen == R.dimen.text_size_xxl)
                                newDimen = R.dimen.text_size_xxl_tablet;
                            else if (finalDimen == R.dimen.text_size_xl)
                                newDimen = R.dimen.text_size_xl_tablet;
                            else if (finalDimen == R.dimen.text_size_l)
                                newDimen = R.dimen.text_size_l_tablet;
                            else if (finalDimen == R.dimen.text_size_m)
                                newDimen = R.dimen.text_size_m_tablet;
                            else if (finalDimen == R.dimen.text_size_s)
                                newDimen = R.dimen.text_size_s_tablet;
                            else if (finalDimen == R.dimen.text_size_xs)
                                newDimen = R.dimen.text_size_xs_tablet;
                            else if (finalDimen == R.dimen.text_size_edit_text)
                                newDimen = R.dimen.text_size_edit_text_tablet;
                            else
                                newDimen = R.dimen.text_size_s_tablet;
                        }

                        TextView _thisView = MainActivity.instance.findViewById(fElement);
                        if (_thisView != null) {
                            _thisView.setTextSize(getRealTextSize(newDimen));
                            // Reset typeface incase of bolded text
                            _thisView.setTypeface(_thisView.getTypeface(), Typeface.NORMAL);
                        }
                    } catch (NullPointerException e) {
                        DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
                        DebugLog.loge(":::" + e.getStackTrace());
                    }
                }
            });
    }

    // Same mapping as the ID form, applied at once on the calling thread to the given view.
    public void setTextSize(TextView tv, int dimen) {
        try {
            if (isTablet()) {
                if (dimen == R.dimen.text_size_xxxl)
                    dimen = R.dimen.text_size_xxxl_tablet;
                else if (dimen == R.dimen.text_size_xxl)
                    dimen = R.dimen.text_size_xxl_tablet;
                else if (dimen == R.dimen.text_size_xl)
                    dimen = R.dimen.text_size_xl_tablet;
                else if (dimen == R.dimen.text_size_l)
                    dimen = R.dimen.text_size_l_tablet;
                else if (dimen == R.dimen.text_size_m)
                    dimen = R.dimen.text_size_m_tablet;
                else if (dimen == R.dimen.text_size_s)
                    dimen = R.dimen.text_size_s_tablet;
                else if (dimen == R.dimen.text_size_xs)
                    dimen = R.dimen.text_size_xs_tablet;
                else if (dimen == R.dimen.text_size_edit_text)
                    dimen = R.dimen.text_size_edit_text_tablet;
                else
                    dimen = R.dimen.text_size_s_tablet;
            }

            tv.setTextSize(mainActivity.mGlobals.getRealTextSize(dimen));

        } catch (NullPointerException e) {
            DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }

    // Returns the mapped size instead of applying it. If a NullPointerException occurs it logs,
    // then returns the size for dimen as mapped so far.
    public float getTextSize(int dimen) {
        try {
            if (isTablet()) {
                if (dimen == R.dimen.text_size_xxxl)
                    dimen = R.dimen.text_size_xxxl_tablet;
                else if (dimen == R.dimen.text_size_xxl)
                    dimen = R.dimen.text_size_xxl_tablet;
                else if (dimen == R.dimen.text_size_xl)
                    dimen = R.dimen.text_size_xl_tablet;
                else if (dimen == R.dimen.text_size_l)
                    dimen = R.dimen.text_size_l_tablet;
                else if (dimen == R.dimen.text_size_m)
                    dimen = R.dimen.text_size_m_tablet;
                else if (dimen == R.dimen.text_size_s)
                    dimen = R.dimen.text_size_s_tablet;
                else if (dimen == R.dimen.text_size_xs)
                    dimen = R.dimen.text_size_xs_tablet;
                else if (dimen == R.dimen.text_size_edit_text)
                    dimen = R.dimen.text_size_edit_text_tablet;
                else
                    dimen = R.dimen.text_size_s_tablet;
            }

            return mainActivity.mGlobals.getRealTextSize(dimen);

        } catch (NullPointerException e) {
            DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
            return mainActivity.mGlobals.getRealTextSize(dimen);
        }
    }

    // EditText counterpart of setTextSize; only the log text differs.
    public void setEditTextSize(EditText element, int dimen) {
        try {
            if (isTablet()) {
                if (dimen == R.dimen.text_size_xxxl)
                    dimen = R.dimen.text_size_xxxl_tablet;
                else if (dimen == R.dimen.text_size_xxl)
                    dimen = R.dimen.text_size_xxl_tablet;
                else if (dimen == R.dimen.text_size_xl)
                    dimen = R.dimen.text_size_xl_tablet;
                else if (dimen == R.dimen.text_size_l)
                    dimen = R.dimen.text_size_l_tablet;
                else if (dimen == R.dimen.text_size_m)
                    dimen = R.dimen.text_size_m_tablet;
                else if (dimen == R.dimen.text_size_s)
                    dimen = R.dimen.text_size_s_tablet;
                else if (dimen == R.dimen.text_size_xs)
                    dimen = R.dimen.text_size_xs_tablet;
                else if (dimen == R.dimen.text_size_edit_text)
                    dimen = R.dimen.text_size_edit_text_tablet;
                else
                    dimen = R.dimen.text_size_s_tablet;
            }

            element.setTextSize(mainActivity.mGlobals.getRealTextSize(dimen));

        } catch (NullPointerException e) {
            DebugLog.loge("EditText Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }

    // Finds the button by ID and sizes it. An unknown ID gives null, and the inner overload's
    // catch logs the failure.
    public void setButtonSize(int btnID, int size) {
        try {
            ImageButton thisBtn = mainActivity.findViewById(btnID);

            setButtonSize(thisBtn, size);

        } catch (NullPointerException e) {
            DebugLog.loge("ImageButton Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }

    // Size codes 0 to 3 pick the XSMALL, SMALL, SCHMEDIUM and MEDIUM sizes, and any other code
    // keeps the XSMALL default. The existing layout params are edited in place for both width and
    // height; a view without params is logged rather than thrown.
    public void setButtonSize(ImageButton btn, int size) {
        int thisBtnSize = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_XSMALL;

        switch (size) {
            case 0:
                thisBtnSize = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_XSMALL;
                break;

            case 1:
                thisBtnSize = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL;
                break;

            case 2:
                thisBtnSize = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SCHMEDIUM;
                break;

            case 3:
                thisBtnSize = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_MEDIUM;
                break;
        }

        try {
            btn.getLayoutParams().height = thisBtnSize;
            btn.getLayoutParams().width = thisBtnSize;

        } catch (Exception e) {
            DebugLog.loge("ImageView Size Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }

    // Recolours and bolds the spinner's child views that exist now, which must be TextViews; items
    // created later keep their own style.
    public void setSpinnerTextColor(Spinner thisSpinner, int thisColor, int style) {
        for (int x = 0; x < thisSpinner.getChildCount(); x++) {
            ((TextView) thisSpinner.getChildAt(x)).setTextColor(thisColor);
            ((TextView) thisSpinner.getChildAt(x)).setTypeface(null, Typeface.BOLD);
        }
    }

    // Runs the build once, when parentContainer has its measured size. The first pre-draw callback
    // passes the width and height to the builder of the fragment that owns the container ID, and
    // only the TTT builder also gets presentations.
    public void beginImageBuilder(int parentContainerID, List<PresentationUiData> presentations) {
        final int containerID = parentContainerID;

        final View parentContainer = mainActivity.findViewById(parentContainerID);

        // wait until the container has been measured before building
        final ViewTreeObserver vto = parentContainer.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // The listener is removed first, so a later frame cannot start a second build.
                parentContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                // Both the field and presentation containers go to the TTT fragment; other IDs
                // build nothing.
                if (containerID == R.id.tttFieldContainer || containerID == R.id.presentationTTT) {
                    MainActivity.instance.FRAGMENT_TTT.continueTBuilder(parentContainer.getMeasuredWidth(), parentContainer.getMeasuredHeight(), mainActivity, presentations);
                } else if (containerID == R.id.tttgrFieldContainer) {
                    MainActivity.instance.FRAGMENT_GAME_RECORDER.continueTBuilder(parentContainer.getMeasuredWidth(), parentContainer.getMeasuredHeight());
                } else if (containerID == R.id.tttgbFieldContainer) {
                    MainActivity.instance.FRAGMENT_GBTTT.continueTBuilder(parentContainer.getMeasuredWidth(), parentContainer.getMeasuredHeight());
                } else if (containerID == R.id.fistFieldContainer) {
                    MainActivity.instance.FRAGMENT_FIST_FIELD_LAYOUT.continueFieldBuilder(parentContainer.getMeasuredWidth(), parentContainer.getMeasuredHeight());
                }

                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    // Sets up the shared activity layout for ON_FRAGMENT_FLAG. The first switch chooses which
    // containers show and the fragment area's weight; the second chooses which main buttons appear
    // and the go button's label. Flags in neither switch leave the layout as it was. Errors in
    // either switch are caught and logged together, and the action-bar button is updated in every
    // case.
    public void updateContainersUI() {

        try {
            switch (ON_FRAGMENT_FLAG) {
                // HIDE ALL CONTAINERS
                case 0:
                case 8:
                case 13:
                case 17:
                case 19:
                case 20:
                case 21:
                case 24:
                case 25:
                case 26:
                case 27:
                case 31:
                    showMachinesContainer(false);
                    showButtonsContainer(false);
                    showLSHeaderContainer(false);
                    // Weights come from string resources, parsed as floats by setContainerWeight.
                    setContainerWeight(R.id.fragment_container, R.string.size_fragment_container_without_machines_bar, true);
                    break;

                // SHOW MACHINES & BUTTONS CONTAINERS
                case 1:
                case 2:
                case 3:
                    showMachinesContainer(true);
                    showButtonsContainer(true);
                    showLSHeaderContainer(false);
                    // Flags 1 to 3 split the area between fragment_container and the button
                    // container fragment_container_2; flag 4 uses a different pair of resources.
                    setContainerWeight(R.id.fragment_container, R.string.size_65_percent_860, true);
                    setContainerWeight(R.id.fragment_container_2, R.string.size_35_percent_860, true);
                    break;

                case 4:
                    showMachinesContainer(true);
                    showButtonsContainer(true);
                    showLSHeaderContainer(false);
                    setContainerWeight(R.id.fragment_container, R.string.size_76_percent_860, true);
                    setContainerWeight(R.id.fragment_container_2, R.string.size_24_percent_860, true);
                    break;

                // SHOW MACHINES CONTAINER
                case 5:
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 18:
                    showMachinesContainer(true);
                    showButtonsContainer(false);
                    showLSHeaderContainer(false);
                    setContainerWeight(R.id.fragment_container, R.string.size_100_percent_860, true);
                    break;

                case 22:
                case 23:
                    showMachinesContainer(false);
                    showButtonsContainer(false);
                    showLSHeaderContainer(false);
                    // Flags 22 and 23 hide everything like the first group but use a separate
                    // weight resource.
                    setContainerWeight(R.id.fragment_container, R.string.size_fragment_container_without_machines_bar_and_bluetooth_status, true);
                    break;
            }

            // Add game play buttons these are all the same ID on all fragments utilized here
            switch (ON_FRAGMENT_FLAG) {
                // Flags 1 to 4 each pick a subset of go, throw, nudge and stop plus a label; flag
                // 1 hides go but still sets its label to Run.
                case 1:
                    showMainButtons(false, true, true, true);
                    setTextOnButton(R.id.goButtonLabel, "Run");
                    break;

                case 2:
                    showMainButtons(true, true, true, true);
                    setTextOnButton(R.id.goButtonLabel, "Go");
                    break;

                case 3:
                    showMainButtons(true, false, true, true);
                    setTextOnButton(R.id.goButtonLabel, "Play");
                    break;

                case 4:
                    showMainButtons(true, false, true, true);
                    setTextOnButton(R.id.goButtonLabel, "Play");
                    break;

                case 9:
                    setTextOnButton(R.id.goButtonLabel, "Play");
                    break;
            }

        } catch (Exception e) {
            DebugLog.loge("FAIL to edit fragments");
        }

        // Update help button in action bar based on fragment
        updateActionBarHelpBtn();
    }

    // Same layout as the hide-all group in updateContainersUI, without changing buttons or the
    // action bar.
    public void hideAllContainers() {
        showMachinesContainer(false);
        showButtonsContainer(false);
        showLSHeaderContainer(false);
        setContainerWeight(R.id.fragment_container, R.string.size_fragment_container_without_machines_bar, true);
    }

    // Replaces the container's layout params with full width, height 0 and a weight, which suits a
    // vertical LinearLayout parent. With outter true, weight is a string resource ID whose text is
    // parsed as a float; otherwise the int itself is the weight.
    public void setContainerWeight(int containerID, int weight, boolean outter) {
        if (outter) {
            mainActivity.findViewById(containerID).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, Float.parseFloat(mainActivity.getString(weight))));
        } else {
            mainActivity.findViewById(containerID).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, weight));
        }
    }

    public void showButtonsContainer(boolean show) {
        if (show) {
            mainActivity.findViewById(R.id.fragment_container_2).setVisibility(View.VISIBLE);
        } else {
            mainActivity.findViewById(R.id.fragment_container_2).setVisibility(View.GONE);
        }
    }

    // Shows or hides each of the four button containers and sets the row's weight sum to the
    // number visible, so three visible gives 3. With none visible the whole row is hidden.
    public void showMainButtons(boolean showGo, boolean showThrow, boolean showNudge, boolean showStop) {
        if (!showGo && !showThrow && !showNudge && !showStop) {
            mainActivity.findViewById(R.id.allButtonsContainer).setVisibility(View.GONE);
        } else {
            int newWeight = 0;

            if (showGo) {
                mainActivity.findViewById(R.id.goButtonContainer).setVisibility(View.VISIBLE);
                newWeight++;
            } else
                mainActivity.findViewById(R.id.goButtonContainer).setVisibility(View.GONE);

            if (showThrow) {
                mainActivity.findViewById(R.id.throwButtonContainer).setVisibility(View.VISIBLE);
                newWeight++;
            } else
                mainActivity.findViewById(R.id.throwButtonContainer).setVisibility(View.GONE);

            if (showNudge) {
                mainActivity.findViewById(R.id.nudgeButtonContainer).setVisibility(View.VISIBLE);
                newWeight++;
            } else
                mainActivity.findViewById(R.id.nudgeButtonContainer).setVisibility(View.GONE);

            if (showStop) {
                mainActivity.findViewById(R.id.stopButtonContainer).setVisibility(View.VISIBLE);
                newWeight++;
            } else
                mainActivity.findViewById(R.id.stopButtonContainer).setVisibility(View.GONE);

            mainActivity.findViewById(R.id.allButtonsContainer).setVisibility(View.VISIBLE);
            ((LinearLayout) mainActivity.findViewById(R.id.allButtonsContainer)).setWeightSum(newWeight);
        }
    }

    // The ID must exist in the current layout; otherwise the null view throws
    // NullPointerException, which updateContainersUI catches.
    public void setTextOnButton(int buttonID, String newText) {
        TextView tv = (TextView) mainActivity.findViewById(buttonID);
        tv.setText(newText);
    }

    public void showMachinesContainer(boolean show) {
        if (show) {
            mainActivity.findViewById(R.id.machinesTopContainer).setVisibility(View.VISIBLE);
        } else {
            mainActivity.findViewById(R.id.machinesTopContainer).setVisibility(View.GONE);
        }
    }

    // currently a no-op
    public void showLSHeaderContainer(boolean show) {
    }

    // Each icon setter also hides the description text, so showActionBarDescription has to come
    // after it, as it does for flag 5.
    private void setRefreshIconActionBar() {
        ImageButton btn = (ImageButton) mainActivity.findViewById(R.id.help_menu_button);

        changeIcon(btn, R.drawable.ic_refresh_w);
        hideActionBarDescription();
    }

    private void setRotateIconActionBar() {
        ImageButton btn = (ImageButton) mainActivity.findViewById(R.id.help_menu_button);

        changeIcon(btn, R.drawable.ic_rotate_align);
        hideActionBarDescription();
    }

    private void setHelpIconActionBar() {
        ImageButton btn = (ImageButton) mainActivity.findViewById(R.id.help_menu_button);

        changeIcon(btn, R.drawable.ic_help);
        hideActionBarDescription();
    }

    private void showActionBarDescription() {
        mainActivity.findViewById(R.id.tvButtonDescription).setVisibility(View.VISIBLE);
    }

    private void hideActionBarDescription() {
        mainActivity.findViewById(R.id.tvButtonDescription).setVisibility(View.GONE);
    }

    // Picks the help, rotate or refresh icon by screen code; only flag 5 also shows the
    // description. Flags not listed keep whatever icon was set before, and errors are logged, not
    // thrown.
    public void updateActionBarHelpBtn() {
        try {
            switch (ON_FRAGMENT_FLAG) {
                case 0:
                case 3:
                case 7:
                case 8:
                case 10:
                case 11:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    setHelpIconActionBar();
                    break;

                case 1:
                case 2:
                case 4:
                case 9:
                    setRotateIconActionBar();
                    break;

                case 5:
                    setRefreshIconActionBar();
                    showActionBarDescription();
                    break;

                case 12:
                case 13:
                    setRefreshIconActionBar();
                    break;
            }
        } catch (Exception e) {
            DebugLog.loge("FAIL to edit buttons fragment");
        }
    }

    // Returns the IDs of connected, targeted minis, or the single value 254 when the gateway is
    // disconnected, fewer machines are connected than the game recorder's current game needs, or
    // none is targeted. For example, a game needing 3 machines with 2 connected gives [254].
    // FRAGMENT_GAME_RECORDER and its GAME_TEMP must exist.
    public ArrayList<Integer> getTargetedMinis() {
        ArrayList<Integer> _targetedMinis = new ArrayList<>();

        if (!mainActivity.mGateway.isConnected || mainActivity.machinesManager.getConnectedMachinesCount() < mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.number_of_machines) {
            _targetedMinis.add(254);
        } else {
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if (mainActivity.machinesManager.isMachineTargeted(mini.getID())) {
                    _targetedMinis.add(mini.getID());
                }
            }

            // Falls back to 254 when every connected mini is untargeted, so the list is never
            // empty.
            if (_targetedMinis.size() <= 0) {
                _targetedMinis.add(254);
            }
        }

        return _targetedMinis;
    }
}
