/*
 * Builds the field setup header screen and sends the user back when either back control in its
 * header is tapped. newInstance stores the level id in the argument bundle, onCreate reads it
 * back, and onCreateView inflates the binding and then sets the header text and click listeners on
 * it.
 */
package com.telrilin.cqmini.ui.flurry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.databinding.FragmentAdvancedSettingsBinding;

public class AdvancedSettingsFragment extends Fragment {
    private FragmentAdvancedSettingsBinding binding;
    private int levelId;

    /**
     * Bundle key shared by newInstance and onCreate, so both must use this same string for the id
     * to round-trip.
     */
    private static final String LEVEL_ID = "levelId";

    /**
     * Passing the id through setArguments rather than a constructor lets the system rebuild the
     * fragment with the same id after process or configuration recreation.
     */
    public static AdvancedSettingsFragment newInstance(int levelId) {
        AdvancedSettingsFragment fragment = new AdvancedSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(LEVEL_ID, levelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments levelId keeps its default of 0.
        if (getArguments() != null) {
            levelId = getArguments().getInt(LEVEL_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAdvancedSettingsBinding.inflate(inflater, container, false);

        initUi();
        initListeners();

        return binding.getRoot();
    }

    private void initUi() {
        // The format string receives an empty string as its single argument.
        binding.layoutHeader.FiStandsubHeaderTitle.setText(requireContext().getString(R.string.format_label_field_setup, ""));
    }

    private void initListeners() {
        binding.layoutHeader.TextViewBack.setOnClickListener(view -> navigateBack());
        binding.layoutHeader.ImgViewBack.setOnClickListener(view -> navigateBack());
    }

    /**
     * getFragmentManager returns null once the fragment is detached, so the pop is skipped then;
     * popBackStackImmediate pops synchronously rather than queueing the transaction.
     */
    private void navigateBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
    }
}
