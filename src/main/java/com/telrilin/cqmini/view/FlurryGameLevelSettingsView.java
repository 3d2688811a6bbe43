/*
 * Holds one level's bird-release and machine-movement settings in a single FlurryLevelSettings
 * object and keeps it in step with the on-screen fields. Each text field's watcher parses what the
 * user types and writes it into that object. Each plus/minus button reads the current value,
 * changes it by one within a bound, then writes it to both the object and the field. The host must
 * call setupView first, so that the machine-count cap and any saved values are loaded. Before
 * reading the result through getSettings, it should call isDataValid.
 */
package com.telrilin.cqmini.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.databinding.ViewFlurryGameLevelSettingsBinding;

public class FlurryGameLevelSettingsView extends ConstraintLayout {
    /**
     * Assigned in init, so it is non-null once any constructor returns, and every listener relies
     * on that.
     */
    private ViewFlurryGameLevelSettingsBinding binding;

    /**
     * Upper bound for the simultaneous-birds value. It stays 0 until setupView or
     * onSelectedMachinesCountChanged sets it, so until then the plus button refuses every press
     * and isDataValid rejects every count.
     */
    private int levelMachinesCount = 0;
    /**
     * Single instance owned by the view and never replaced. setupView copies values into it field
     * by field, and getSettings hands out this same object.
     */
    private final FlurryLevelSettings settings = new FlurryLevelSettings();

    public FlurryGameLevelSettingsView(Context context) {
        super(context);
        init();
    }

    public FlurryGameLevelSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlurryGameLevelSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this with attachToRoot true makes the inflated layout the view's own children,
        // so the binding fields point at views inside this layout.
        binding = ViewFlurryGameLevelSettingsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListeners();
    }

    private void initListeners() {
        initIncrementDecrementListeners();
        initTextChangeListeners();

        // Only the checkbox writes moveAllMachines. setChecked in displayData calls this listener
        // only when the checked state actually changes.
        binding.cbEnableAllMachinesMoving.setOnCheckedChangeListener((compoundButton, isChecked) -> settings.setMoveAllMachines(isChecked));
    }

    private void initIncrementDecrementListeners() {
        binding.ibMinusMaxSimBirds.setOnClickListener(v -> decrementMaxSimultaneousBirds());
        binding.ibPlusMaxSimBirds.setOnClickListener(v -> incrementMaxSimultaneousBirds());

        binding.ibMinusShortestDelay.setOnClickListener(v -> decrementShortestDelay());
        binding.ibPlusShortestDelay.setOnClickListener(v -> incrementShortestDelay());

        binding.ibMinusLongestDelay.setOnClickListener(v -> decrementLongestDelay());
        binding.ibPlusLongestDelay.setOnClickListener(v -> incrementLongestDelay());

        binding.ibMinusRotateDegree.setOnClickListener(v -> decrementMinRotateDegree());
        binding.ibPlusRotateDegree.setOnClickListener(v -> incrementRotateDegree());

        binding.ibMinusRollDegree.setOnClickListener(v -> decrementRollDegree());
        binding.ibPlusRollDegree.setOnClickListener(v -> incrementRollDegree());

        binding.ibMinusTiltDegree.setOnClickListener(v -> decrementTiltDegree());
        binding.ibPlusTiltDegree.setOnClickListener(v -> incrementTiltDegree());
    }

    /**
     * Each watcher below follows the same pattern: on every edit it parses the whole field and
     * stores the result at once. Empty or non-numeric text, or a number beyond int range, is
     * stored as 0. setText calls from the buttons and from displayData also pass through here, but
     * they re-store the value they just wrote.
     */
    private void initTextChangeListeners() {
        binding.etMaxSimBirds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The default of 0 is what an emptied field stores. For example, deleting "3"
                // leaves "" and stores maxSimultaneousBirds 0, which isDataValid later rejects.
                int maxSimultaneousBirds = 0;
                try {
                    maxSimultaneousBirds = Integer.parseInt(s.toString());
                } catch (NumberFormatException ignored) {}
                settings.setMaxSimultaneousBirds(maxSimultaneousBirds);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.etShortestDelay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int delay = 0;
                try {
                    delay = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException ignored) {}
                settings.setShortestDelay(delay);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Typed delays are not checked against each other here. With shortest 4 and longest typed
        // as 2, both are stored, and only isDataValid catches the conflict.
        binding.etLongestDelay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int delay = 0;
                try {
                    delay = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException ignored) {}
                settings.setLongestDelay(delay);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The degree fields take any parsed int from typing. The 0..180, 0..15 and 0..30 limits
        // apply only to the plus/minus buttons.
        binding.etMinRotateDegree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int minRotateDegree = 0;
                try {
                    minRotateDegree = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException ignored) {}
                settings.setMinRotateDegrees(minRotateDegree);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.etMinRollDegree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int minRollDegree = 0;
                try {
                    minRollDegree = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException ignored) {}
                settings.setMinRollDegrees(minRollDegree);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.etMinTiltDegree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int minTiltDegree = 0;
                try {
                    minTiltDegree = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException ignored) {}
                settings.setMinTiltDegrees(minTiltDegree);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /*
    public methods
     */

    public void setupView(int levelMachinesCount, FlurryLevelSettings flurryLevelSettings) {
        // The cap is stored before anything is displayed, so the buttons already use the new
        // count.
        this.levelMachinesCount = levelMachinesCount;

        // With null, the values the FlurryLevelSettings constructor left in settings are shown.
        // Otherwise every field is copied, including the id, so getSettings returns an object
        // carrying the given settings' id.
        if (flurryLevelSettings != null) {
            settings.setId(flurryLevelSettings.getId());
            settings.setMaxSimultaneousBirds(flurryLevelSettings.getMaxSimultaneousBirds());
            settings.setShortestDelay(flurryLevelSettings.getShortestDelay());
            settings.setLongestDelay(flurryLevelSettings.getLongestDelay());
            settings.setMoveAllMachines(flurryLevelSettings.getMoveAllMachines());
            settings.setMinRotateDegrees(flurryLevelSettings.getMinRotateDegrees());
            settings.setMinRollDegrees(flurryLevelSettings.getMinRollDegrees());
            settings.setMinTiltDegrees(flurryLevelSettings.getMinTiltDegrees());
        }
        // Writing the fields fires the watchers, which store the same parsed values back into
        // settings.
        displayData();
    }

    public void onSelectedMachinesCountChanged(int machinesCount) {
        // Only the cap changes. A current birds value above the new count stays as it is until the
        // user lowers it, and isDataValid rejects it until then.
        this.levelMachinesCount = machinesCount;
    }

    /*
    private methods
     */

    private void displayData() {
        binding.etMaxSimBirds.setText(String.valueOf(settings.getMaxSimultaneousBirds()));
        binding.etShortestDelay.setText(String.valueOf(settings.getShortestDelay()));
        binding.etLongestDelay.setText(String.valueOf(settings.getLongestDelay()));
        // The checkbox is set alongside the text fields so that every stored value appears on
        // screen.
        binding.cbEnableAllMachinesMoving.setChecked(settings.getMoveAllMachines());

        binding.etMinRotateDegree.setText(String.valueOf(settings.getMinRotateDegrees()));
        binding.etMinRollDegree.setText(String.valueOf(settings.getMinRollDegrees()));
        binding.etMinTiltDegree.setText(String.valueOf(settings.getMinTiltDegrees()));
    }

    private void decrementMaxSimultaneousBirds() {
        int maxSimultaneousBirds = settings.getMaxSimultaneousBirds();
        // Keeps at least one bird. At 1 the press is refused with a toast instead of going to 0.
        if (maxSimultaneousBirds > 1) {
            settings.setMaxSimultaneousBirds(--maxSimultaneousBirds);
            binding.etMaxSimBirds.setText(String.valueOf(maxSimultaneousBirds));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_decrement), Toast.LENGTH_SHORT).show();
        }
    }

    private void incrementMaxSimultaneousBirds() {
        int maxSimultaneousBirds = settings.getMaxSimultaneousBirds();
        // Example: with 3 machines, the value can rise 2 to 3, but a press at 3 shows the error
        // toast.
        if (maxSimultaneousBirds < levelMachinesCount) {
            settings.setMaxSimultaneousBirds(++maxSimultaneousBirds);
            binding.etMaxSimBirds.setText(String.valueOf(maxSimultaneousBirds));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_increment_simultaneous_birds_value), Toast.LENGTH_SHORT).show();
        }
    }

    private void decrementShortestDelay() {
        int shortestDelay = settings.getShortestDelay();
        // The shortest delay floor is 0, which matches the shortest < 0 check in isDataValid.
        if (shortestDelay > 0) {
            settings.setShortestDelay(--shortestDelay);
            binding.etShortestDelay.setText(String.valueOf(shortestDelay));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_decrement), Toast.LENGTH_SHORT).show();
        }
    }

    private void incrementShortestDelay() {
        int shortestDelay = settings.getShortestDelay();
        int longestDelay = settings.getLongestDelay();
        // Keeps shortest strictly below longest. With longest 5, shortest can rise from 3 to 4,
        // but a press at 4 is refused because 4 < 4 is false.
        if (shortestDelay < longestDelay - 1) {
            settings.setShortestDelay(++shortestDelay);
            binding.etShortestDelay.setText(String.valueOf(shortestDelay));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_increment_shortest_delat), Toast.LENGTH_SHORT).show();
        }
    }

    private void decrementLongestDelay() {
        int longestDelay = settings.getLongestDelay();
        int shortestDelay = settings.getShortestDelay();
        // Mirrors incrementShortestDelay. With shortest 3, longest can drop from 5 to 4 but not
        // from 4, so the buttons alone never make the delays equal.
        if (longestDelay > shortestDelay + 1) {
            settings.setLongestDelay(--longestDelay);
            binding.etLongestDelay.setText(String.valueOf(longestDelay));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_decrement_longest_delay), Toast.LENGTH_SHORT).show();
        }
    }

    private void incrementLongestDelay() {
        int longestDelay = settings.getLongestDelay();
        // The bound matches the longest > 10 check in isDataValid, so the button cannot produce a
        // value that validation rejects.
        if (longestDelay < 10) { // hard-coded value
            settings.setLongestDelay(++longestDelay);
            binding.etLongestDelay.setText(String.valueOf(longestDelay));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_can_not_increment_longest_delay), Toast.LENGTH_SHORT).show();
        }
    }

    private void decrementMinRotateDegree() {
        int minRotateDegree = settings.getMinRotateDegrees();
        // Unlike the bird and delay buttons, the degree buttons ignore a press at a bound without
        // showing a toast.
        if (minRotateDegree > 0) {
            settings.setMinRotateDegrees(--minRotateDegree);
            binding.etMinRotateDegree.setText(String.valueOf(minRotateDegree));
        }
    }

    private void incrementRotateDegree() {
        int minRotateDegree = settings.getMinRotateDegrees();
        // The degree buttons cap rotate at 180, roll at 15 and tilt at 30. Each floor is 0.
        if (minRotateDegree < 180) {
            settings.setMinRotateDegrees(++minRotateDegree);
            binding.etMinRotateDegree.setText(String.valueOf(minRotateDegree));
        }
    }

    private void decrementRollDegree() {
        int minRollDegree = settings.getMinRollDegrees();
        if (minRollDegree > 0) {
            settings.setMinRollDegrees(--minRollDegree);
            binding.etMinRollDegree.setText(String.valueOf(minRollDegree));
        }
    }

    private void incrementRollDegree() {
        int minRollDegree = settings.getMinRollDegrees();
        if (minRollDegree < 15) {
            settings.setMinRollDegrees(++minRollDegree);
            binding.etMinRollDegree.setText(String.valueOf(minRollDegree));
        }
    }

    private void decrementTiltDegree() {
        int minTiltDegree = settings.getMinTiltDegrees();
        if (minTiltDegree > 0) {
            settings.setMinTiltDegrees(--minTiltDegree);
            binding.etMinTiltDegree.setText(String.valueOf(minTiltDegree));
        }
    }

    private void incrementTiltDegree() {
        int minTiltDegree = settings.getMinTiltDegrees();
        if (minTiltDegree < 30) {
            settings.setMinTiltDegrees(++minTiltDegree);
            binding.etMinTiltDegree.setText(String.valueOf(minTiltDegree));
        }
    }

    public boolean isDataValid() {
        // Checks run in order, and the first failure shows its toast and returns false. Birds must
        // be within 1..levelMachinesCount. The shortest delay must be non-negative. The shortest
        // must be below the longest, and the longest must be at most 10. For example, birds 2 with
        // 3 machines and delays 2 and 2 fail the third check. Degree values are not checked.
        if (settings.getMaxSimultaneousBirds() > 0 && settings.getMaxSimultaneousBirds() <= levelMachinesCount) {
            if (settings.getShortestDelay() < 0) {
                Toast.makeText(getContext(), "Invalid shortest delay value", Toast.LENGTH_SHORT).show();
                return false;
            } else if (settings.getShortestDelay() >= settings.getLongestDelay()) {
                Toast.makeText(getContext(), "Shortest delay should be less then longest delay.", Toast.LENGTH_SHORT).show();
                return false;
            } else if (settings.getLongestDelay() > 10) {
                Toast.makeText(getContext(), "Longest delay is too long. Make it less then 10 seconds", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(getContext(), "Invalid simultaneous birds value", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public FlurryLevelSettings getSettings() {
        // Returns the live object, so later edits in this view keep changing what the caller
        // holds.
        return settings;
    }
}
