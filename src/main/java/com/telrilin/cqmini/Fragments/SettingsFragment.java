/*
 * Shows and edits device settings: screen timeout, brightness, vibration length and whether the
 * clay counter is shown, plus a dialog with a debug database address. Timeout and brightness go
 * through SettingsManager and depend on the write-settings permission, which is checked on every
 * resume. Vibration lives in a SettingsDataModel that is loaded in onStart and saved whole through
 * SettingsRepository on each change. The clay counter flag goes to PreferencesRepository and the
 * machines manager. Views and repositories are set in onCreateView, the vibrator and stored
 * settings in onStart, and timeout, brightness and the permission check in onResume.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.amitshekhar.DebugDB;
import com.telrilin.cqmini.BuildConfig;
import com.telrilin.cqmini.DataModels.ScreenTimeoutModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.custom_game.ui.util.SpannableUtils;
import com.telrilin.cqmini.repository.database.settings.SettingsRepository;
import com.telrilin.cqmini.repository.database.settings.SettingsRepositorySqlImpl;
import com.telrilin.cqmini.repository.preferences.PreferencesRepository;
import com.telrilin.cqmini.repository.preferences.PreferencesRepositoryImpl;
import com.telrilin.cqmini.utils.IntentUtils;
import com.telrilin.cqmini.utils.SettingsManager;
import com.telrilin.cqmini.utils.SimpleOnItemSelectedListener;
import com.telrilin.cqmini.utils.SimpleOnSeekBarChangeListener;

public class SettingsFragment extends Fragment {

    /**
     * These are the limits passed as a duration to Vibrator.vibrate, and each button step moves by
     * 50, so button presses starting from 50 cover 50, 100, up to 2000.
     */
    private static final int MAX_VIBRATION_VALUE = 2000;
    private static final int VIBRATION_CHANGE_STEP_VALUE = 50;
    private static final int MIN_VIBRATION_VALUE = 50;

    /**
     * Holds the full settings record; onStart replaces it with the stored one, and each vibration
     * save writes this whole object, so its other fields come from the last load.
     */
    private SettingsDataModel settingsData = new SettingsDataModel();

    private SettingsRepository settingsRepository;
    private PreferencesRepository preferencesRepository;

    private MainActivity mainActivity;

    private AppCompatSpinner spinnerScreenTimeout;
    private AppCompatSeekBar seekBarBrightness;

    private AppCompatEditText etVibration;
    private AppCompatImageButton btnIncrementVibration;
    private AppCompatImageButton btnDecrementVibration;
    private AppCompatButton btnTestVibration;
    private AppCompatCheckBox cbDisplayClayCounter;
    private AppCompatTextView tvShowDbLink;

    private Vibrator vibratorManager;
    private SettingsManager settingsManager;

    /**
     * Set once the permission dialog has been shown; onCreateView resets it, so the dialog appears
     * at most once per view creation.
     */
    private boolean isSettingsPermissionRequested = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_settings);

        settingsRepository = SettingsRepositorySqlImpl.getInstance(requireContext().getApplicationContext());
        preferencesRepository = PreferencesRepositoryImpl.getInstance(requireContext().getApplicationContext());
        settingsManager = SettingsManager.getInstance(requireContext().getApplicationContext());

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        btnDecrementVibration = view.findViewById(R.id.btnDecrementVibration);
        btnIncrementVibration = view.findViewById(R.id.btnIncrementVibration);
        etVibration = view.findViewById(R.id.etVibration);
        btnTestVibration = view.findViewById(R.id.btnTestVibration);
        seekBarBrightness = view.findViewById(R.id.seekBarBrightness);
        spinnerScreenTimeout = view.findViewById(R.id.spinnerScreenTimeout);
        cbDisplayClayCounter = view.findViewById(R.id.cbDisplayClayCounter);
        tvShowDbLink = view.findViewById(R.id.tvShowDbLink);

        isSettingsPermissionRequested = false;

        implementOnClickListeners();
        setupScreenTimeoutOptionsSpinner();

        // The checkbox listener is already set, so if the stored value differs from the layout's
        // initial state this call also fires updateClayCountVisibility, which writes the same
        // value back.
        cbDisplayClayCounter.setChecked(preferencesRepository.shouldDisplayClayCount());

        return view;
    }

    private void setupScreenTimeoutOptionsSpinner() {
        // ArrayAdapter with simple_spinner_item shows each ScreenTimeoutModel through its
        // toString.
        final ArrayAdapter<ScreenTimeoutModel> adapter =
                new ArrayAdapter<>(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        settingsManager.getTimeoutOptionsList());

        spinnerScreenTimeout.setAdapter(adapter);
        // Spinner positions index the same list the adapter was built from, so getItem(position)
        // is the chosen option.
        spinnerScreenTimeout.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                settingsManager.setScreenTimeout(
                        requireContext().getApplicationContext(),
                        adapter.getItem(position).getTimeout());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSettings();
    }

    private void setupSettings() {
        // The result of getScreenTimeout is used as a spinner position, so it must be an index
        // into the options list.
        spinnerScreenTimeout.setSelection(
                settingsManager.getScreenTimeout(requireContext().getApplicationContext()));
        seekBarBrightness.setProgress(settingsManager.getBrightness(requireContext().getApplicationContext()));
        checkPermissions();
    }

    /**
     * The first resume without permission asks for it; a later resume still without permission,
     * for example after coming back from the system screen without granting it, disables the
     * controls instead.
     */
    private void checkPermissions() {
        if (!settingsManager.isSettingsPermissionGranted(requireContext().getApplicationContext())) {
            if (!isSettingsPermissionRequested) {
                requestSettingsPermission();
            } else {
                disableSettingsViews();
            }
        }
    }

    private void disableSettingsViews() {
        // A touch listener that returns true consumes every touch, so the bar still draws but
        // can't be dragged.
        seekBarBrightness.setOnTouchListener((v, event) -> true);
        spinnerScreenTimeout.setEnabled(false);
    }

    private void requestSettingsPermission() {
        isSettingsPermissionRequested = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.dialog_title_allow_write_settings));
        // Not cancelable: the dialog closes only through Cancel, which disables the controls, or
        // OK, which opens the system screen.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.dialog_description_allow_write_settings));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> disableSettingsViews());
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> openSettings());
        builder.show();
    }

    private void openSettings() {
        startActivity(IntentUtils.getManageWriteSettingsIntent(requireActivity()));
    }

    private void implementOnClickListeners() {
        btnDecrementVibration.setOnClickListener(v -> decrementVibration());
        btnIncrementVibration.setOnClickListener(v -> incrementVibration());
        btnTestVibration.setOnClickListener(v -> testVibration());
        // Only the Done action commits the typed value; returning false lets the editor also run
        // its default handling.
        etVibration.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceedVibrationValue(etVibration.getText().toString());
            }
            return false;
        });
        seekBarBrightness.setOnSeekBarChangeListener(new SimpleOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Each reported progress value is passed straight to SettingsManager together with
                // the activity.
                settingsManager.setBrightness(requireActivity(), progress);
            }
        });
        cbDisplayClayCounter.setOnCheckedChangeListener((buttonView, isChecked) -> updateClayCountVisibility(isChecked));
        tvShowDbLink.setOnClickListener(v -> showDbLinkDialog());
    }

    private void showDbLinkDialog() {
        // The dialog is built on the UI thread, and its builder uses the static
        // MainActivity.instance as context.
        mainActivity.runOnUiThread(() -> {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.instance);

            alertDialog.setTitle(getString(R.string.label_show_db_link_title));

            // Only debug builds show the remote address with clickable text; other builds show an
            // error message.
            if (BuildConfig.DEBUG) {
                //Create  layout for the dialog
                View dialogLayout = mainActivity.getLayoutInflater().inflate(R.layout.dialog_layout_debug, null);
                //Set the created layout to the dialog.
                alertDialog.setView(dialogLayout);
                //Find the TextView and set the message
                TextView messageTextView = dialogLayout.findViewById(R.id.messageTextView);
                //Create a spannable string with the clickable label

                SpannableString resultMessage = SpannableUtils.INSTANCE.makeSpannableString(
                        mainActivity,
                        "Address for remote connection to data: " + DebugDB.getAddressLog());

                //Set the message and enable the clickable behavior
                messageTextView.setText(resultMessage);
                //Set movement method to handle clickable link
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                alertDialog.setMessage(getString(R.string.label_show_db_link_error));
            }

            // The empty handler only lets the button dismiss the dialog.
            alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            });


            alertDialog.show();

        });
    }

    private void updateClayCountVisibility(boolean shouldDisplay) {
        // The preference is saved first, then applied to the machines.
        preferencesRepository.saveShouldDisplayClayCount(shouldDisplay);
        mainActivity.machinesManager.changeClayCountVisibility(shouldDisplay);
    }

    /**
     * Text that is not an integer, including an empty field, only prints a stack trace, and
     * nothing is saved. A valid number is saved without rewriting the field, which already shows
     * it.
     */
    private void proceedVibrationValue(String vibrationValueString) {
        try {
            int vibrationValue = Integer.parseInt(vibrationValueString);
            if (isVibrationValueValid(vibrationValue)) {
                saveVibrationValueToDb(vibrationValue);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a toast naming the broken limit and returns false when out of range; both bounds are
     * inclusive, so 50 and 2000 pass.
     */
    private boolean isVibrationValueValid(int vibrationValue) {
        if (vibrationValue > MAX_VIBRATION_VALUE) {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.format_error_vibration_value_too_big, MAX_VIBRATION_VALUE),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (vibrationValue < MIN_VIBRATION_VALUE) {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.format_error_vibration_value_too_small, MIN_VIBRATION_VALUE),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void testVibration() {
        // vibratorManager is set in onStart; the test uses the value in settingsData, the last
        // saved one, not unsaved text in the field.
        if (vibratorManager != null) {
            vibratorManager.vibrate(settingsData.getVibrate());
        }
    }

    /**
     * The value after the step is checked, so from 50 the step to 0 is refused with the too-small
     * toast and nothing changes. Steps start from the saved value, so a saved 73 decrements to 23,
     * which is refused.
     */
    private void decrementVibration() {
        int vibrationValue = settingsData.getVibrate();
        if (isVibrationValueValid(vibrationValue - VIBRATION_CHANGE_STEP_VALUE)) {
            vibrationValue -= VIBRATION_CHANGE_STEP_VALUE;
            displayVibrationValue(vibrationValue);
            saveVibrationValueToDb(vibrationValue);
        }
    }

    /**
     * For example, 1950 becomes 2000, while at 2000 the step to 2050 is refused with the too-big
     * toast.
     */
    private void incrementVibration() {
        int vibrationValue = settingsData.getVibrate();
        if (isVibrationValueValid(vibrationValue + VIBRATION_CHANGE_STEP_VALUE)) {
            vibrationValue += VIBRATION_CHANGE_STEP_VALUE;
            displayVibrationValue(vibrationValue);
            saveVibrationValueToDb(vibrationValue);
        }
    }

    private void displayVibrationValue(int vibrationValue) {
        etVibration.setText(String.valueOf(vibrationValue));
    }

    /**
     * The in-memory model is updated first, so the test button and the next step see the new
     * value; then the whole model is saved.
     */
    private void saveVibrationValueToDb(int vibrationValue) {
        settingsData.setVibrate(vibrationValue);
        settingsRepository.saveSettings(settingsData);
    }

    @Override
    public void onStart() {
        super.onStart();
        vibratorManager = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Runs on every start, so settingsData is refreshed from storage each time and the
        // vibration field shows the stored value.
        loadSettingsFromDatabase();
    }

    private void loadSettingsFromDatabase() {
        settingsData = settingsRepository.getSettings();
        displayVibrationValue(settingsData.getVibrate());
    }
}
