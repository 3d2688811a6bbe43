/*
 * Shows a single number field and a Continue button. Once setupView has supplied a listener, each
 * Continue press parses the typed number of hits, clears the field, and passes the number to that
 * listener. Text that is not a number shows an invalid-input toast, and the field keeps its text.
 */
package com.telrilin.cqmini.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.utils.UiUtils;

public class FlurryGameScoreSetupView extends ConstraintLayout {

    private AppCompatEditText etNumberOfHits;
    private AppCompatButton btnContinue;

    public FlurryGameScoreSetupView(Context context) {
        super(context);
        init();
    }

    public FlurryGameScoreSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlurryGameScoreSetupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_flurry_game_score_setup, this);
        etNumberOfHits = findViewById(R.id.etNumberOfHits);
        btnContinue = findViewById(R.id.btnContinue);
    }

    public void setupView(OnFlurryGameScoreSetupViewInteractionListener listener) {
        // Clicks do nothing until this runs. Calling it again replaces both listeners.
        btnContinue.setOnClickListener(v -> onContinueClick(listener));
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        etNumberOfHits.setOnEditorActionListener((v, actionId, event) -> false);
    }

    private void onContinueClick(OnFlurryGameScoreSetupViewInteractionListener listener) {
        if (etNumberOfHits.getText() != null) {
            try {
                // Negative values and zero parse without error and are passed on. An empty field
                // throws and reaches the catch.
                int numberOfHits = Integer.parseInt(etNumberOfHits.getText().toString());
                // The field is cleared before the callback, so the listener sees an empty field.
                etNumberOfHits.setText("");

                listener.onContinueClick(numberOfHits);
            } catch (NumberFormatException ex) {
                UiUtils.showToast(getContext(), getContext().getString(R.string.message_invalid_input));
                ex.printStackTrace();
            }
        } else {
            UiUtils.showToast(getContext(), getContext().getString(R.string.message_enter_number_of_hits));
        }
    }

    public interface OnFlurryGameScoreSetupViewInteractionListener {
        void onContinueClick(int hits);
    }
}
