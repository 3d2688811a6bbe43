/*
 * A numeric keypad view that edits one angle of a PresentationUiData. setupViewContent must be
 * called first: it attaches the presentation and loads its rotation, roll or tilt into value, and
 * every range check reads the selected parameter from that presentation. The digit, delete,
 * min/max and plus/minus buttons all pass through updateAndDisplayValue, which keeps value and the
 * on-screen text in step. Enter checks the range for the selected parameter, writes value back
 * into the presentation, notifies the presentation setup fragment found through the activity's
 * fragment managers and hides the view with id keyboard. Close hides that view without writing
 * anything.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.PresentationParameterType;
import com.telrilin.cqmini.Fragments.FiStandParentContainerFragment;
import com.telrilin.cqmini.feature.setup_presentations.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.List;

/**
 * Implements OnLongClickListener only for the plus and minus buttons, whose long press starts the
 * auto-repeat loop.
 */
public class MyKeyboard extends LinearLayout implements View.OnLongClickListener {
    private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnDelete, btnEnter, btnMax, btnMin, btnPlus, btnMinus, btnClose;
    private TextView tvValue;
    /**
     * Working number shown in tvValue; it reaches the presentation only on a successful Enter.
     */
    private int value = 0;
    public MainActivity mainActivity;
    PresentationUiData presentation;
    /**
     * Limit on the characters of value's decimal text, minus sign included: 360 and -30 fit, but a
     * fourth character is refused.
     */
    private static final int MAX_SYMBOL_COUNT = 3;

    public MyKeyboard(@NonNull Context context) {
        this(context, null);
    }

    public MyKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The cast requires a MainActivity as the inflating context; any other context throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;
        // Inflates with attachToRoot true, so initViews can find the buttons as children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);

        initViews();
        implementListeners();
        // Plus and minus keep their click listeners and also share this view's onLongClick.
        btnPlus.setOnLongClickListener(this);
        btnMinus.setOnLongClickListener(this);
    }

    private void initViews() {
        tvValue = this.findViewById(R.id.textview_Value);
        btnDelete = this.findViewById(R.id.button_delete);
        btnEnter = this.findViewById(R.id.button_enter);
        btnMax = this.findViewById(R.id.button_max);
        btnMin = this.findViewById(R.id.button_min);
        btnPlus = this.findViewById(R.id.button_plus);
        btnMinus = this.findViewById(R.id.button_minus);
        btnClose = this.findViewById(R.id.button_Close);

        btn1 = this.findViewById(R.id.button_1);
        btn2 = this.findViewById(R.id.button_2);
        btn3 = this.findViewById(R.id.button_3);
        btn4 = this.findViewById(R.id.button_4);
        btn5 = this.findViewById(R.id.button_5);
        btn6 = this.findViewById(R.id.button_6);
        btn7 = this.findViewById(R.id.button_7);
        btn8 = this.findViewById(R.id.button_8);
        btn9 = this.findViewById(R.id.button_9);
        btn0 = this.findViewById(R.id.button_0);
    }

    private void implementListeners() {
        btnDelete.setOnClickListener(v -> onDeleteClick());

        btnMax.setOnClickListener(v -> {
            updateAndDisplayValue(getMaxValue());
        });

        btnMin.setOnClickListener(v -> {
            updateAndDisplayValue(getMinValue());
        });

        btnPlus.setOnClickListener(v -> {
            incrementValue();
        });

        btnMinus.setOnClickListener(v -> {
            decrementValue();
        });

        btnEnter.setOnClickListener(v -> onEnterClick());
        btnClose.setOnClickListener(v -> onCloseClick());

        btn1.setOnClickListener(v -> onNumberClick(1));
        btn2.setOnClickListener(v -> onNumberClick(2));
        btn3.setOnClickListener(v -> onNumberClick(3));
        btn4.setOnClickListener(v -> onNumberClick(4));
        btn5.setOnClickListener(v -> onNumberClick(5));
        btn6.setOnClickListener(v -> onNumberClick(6));
        btn7.setOnClickListener(v -> onNumberClick(7));
        btn8.setOnClickListener(v -> onNumberClick(8));
        btn9.setOnClickListener(v -> onNumberClick(9));
        btn0.setOnClickListener(v -> onNumberClick(0));
    }

    private void onDeleteClick() {
        // Deletes the last character of value's decimal text. For example, 124 becomes 12, -5
        // becomes a lone minus and then 0, a single digit such as 7 becomes 0, and 0 is left
        // untouched.
        String temp = String.valueOf(value);
        if (temp.length() > 1) {
            String shortened = temp.substring(0, temp.length() - 1);
            // Only the minus sign left: treat as zero
            updateAndDisplayValue(shortened.equals("-") ? 0 : Integer.parseInt(shortened));
        } else if (temp.length() == 1 && !temp.equals("0")){
            updateAndDisplayValue(0);
        }
    }

    private void incrementValue() {
        // Steps only while value lies in [min, max), so repeated presses stop at the maximum; a
        // typed value outside the range is not pulled back. For ROLL, 29 goes to 30 and then
        // stops.
        if (value >= getMinValue() && value < getMaxValue()) {
            updateAndDisplayValue(++value);
        }
    }

    private void decrementValue() {
        // Mirror of incrementValue over (min, max]: for TILT, 41 goes to 40 and then stops.
        if (value > getMinValue() && value <= getMaxValue()) {
            updateAndDisplayValue(--value);
        }
    }

    private void onEnterClick() {
        // On failure validateData has already shown a toast, and the keyboard stays open with
        // value unchanged.
        if (validateData()) {
            updatePresentation();
            mainActivity.findViewById(R.id.keyboard).setVisibility(GONE);
        }
    }

    private void onCloseClick() {
        // Hides without saving; value keeps the unsaved number until setupViewContent reloads it.
        mainActivity.findViewById(R.id.keyboard).setVisibility(GONE);
    }

    private void onNumberClick(int number) {
        // A zero is replaced rather than extended, so pressing 0 on 0 keeps 0 and no leading zero
        // appears.
        if (value == 0) {
            updateAndDisplayValue(number);
        } else {
            String temp = String.valueOf(value);
            // Appends the digit while the text has fewer than three characters. For example, 12
            // then 4 gives 124, 124 ignores further digits, and -5 then 3 gives -53.
            if (temp.length() < MAX_SYMBOL_COUNT) {
                updateAndDisplayValue(Integer.parseInt(temp.concat(String.valueOf(number))));
            }
        }
    }

    private void updateAndDisplayValue(int newValue) {
        value = newValue;
        tvValue.setText(String.valueOf(newValue));
    }

    private void updatePresentation() {
        // Only the three known parameters are written; any other selected parameter leaves the
        // presentation as it is but still triggers the notification.
        switch (presentation.getSelectedParameter()) {
            case ROTATION -> presentation.setRotate(value);
            case ROLL -> presentation.setRoll(value);
            case TILT -> presentation.setTilt(value);
        }
        onPresentationDataUpdated();
    }

    private int getMaxValue() {
        // Upper bounds: ROTATION 360, ROLL 30, TILT 60, anything else 0.
        return presentation.getSelectedParameter() ==  PresentationParameterType.ROTATION ? 360 :
                presentation.getSelectedParameter() == PresentationParameterType.ROLL ? 30 :
                        presentation.getSelectedParameter() == PresentationParameterType.TILT ? 60 : 0;
    }

    private int getMinValue() {
        // Lower bounds: ROTATION 0, ROLL -30, TILT 40, anything else 0. Together with getMaxValue
        // this gives the inclusive ranges 0..360, -30..30 and 40..60.
        return presentation.getSelectedParameter() != PresentationParameterType.ROTATION ? presentation.getSelectedParameter() == PresentationParameterType.ROLL ? -30 : presentation.getSelectedParameter() == PresentationParameterType.TILT ? 40 : 0 : 0;
    }

    public boolean validateData() {
        if (value >= getMinValue() && value <= getMaxValue()) {
            return true;
        } else {
            // The message uses the same bounds, so for TILT it names 40 and 60.
            UiUtils.showToast(getContext(), "Please enter value between " + getMinValue() + " and " + getMaxValue());
            return false;
        }
    }

    private void onPresentationDataUpdated() {
        FiStandPresentationSetupFragment fiStandPresentationSetupFragment = getPresentationsFragment();
        // With no matching fragment, the presentation object is still updated but no fragment is
        // told.
        if (fiStandPresentationSetupFragment != null) {
            fiStandPresentationSetupFragment.onPresentationUpdated(presentation);
        }
    }

    public void setupViewContent(PresentationUiData presentationUiData) {
        presentation = presentationUiData;
        // Must run after presentation is assigned, since initValue reads the selected parameter
        // from it.
        initValue();
    }

    private void initValue() {
        switch (presentation.getSelectedParameter()) {
            case ROTATION -> updateAndDisplayValue(presentation.getRotate());
            case ROLL -> updateAndDisplayValue(presentation.getRoll());
            case TILT -> updateAndDisplayValue(presentation.getTilt());
        }
    }

    private FiStandPresentationSetupFragment getPresentationsFragment() {
        // Looks among the activity's top-level fragments for a FiStandParentContainerFragment,
        // then among its child fragments for the first FiStandPresentationSetupFragment. Returns
        // null when either is absent.
        if (mainActivity.getSupportFragmentManager().getFragments() != null && !mainActivity.getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment: mainActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FiStandParentContainerFragment) {
                    List<Fragment> viewPagerFragments = fragment.getChildFragmentManager().getFragments();
                    for (Fragment viewPagerFragment : viewPagerFragments) {
                        if (viewPagerFragment instanceof FiStandPresentationSetupFragment) {
                            return (FiStandPresentationSetupFragment) viewPagerFragment;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    private final Handler mHandler = new Handler();

    // Runnable to handle long click
    private final Runnable incrementRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any pending copy, so only one repeat chain runs even if onLongClick fires
            // again.
            mHandler.removeCallbacks(incrementRunnable);

            // Repeats every 100 ms while the button stays pressed; releasing it makes isPressed
            // false and the chain ends without an explicit stop.
            if (btnPlus.isPressed()) {
                incrementValue();
                mHandler.postDelayed(incrementRunnable, 100);
            }

            if (btnMinus.isPressed()) {
                decrementValue();
                mHandler.postDelayed(incrementRunnable, 100);
            }
        }
    };

    @Override
    public boolean onLongClick(View v) {
        // Starts the repeat loop at once. Returning true consumes the long click, so the plain
        // click listener does not add one more step on release.
        mHandler.postDelayed(incrementRunnable, 0);

        return true;
    }
}
