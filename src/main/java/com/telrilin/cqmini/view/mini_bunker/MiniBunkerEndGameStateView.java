/*
 * Panel with a radio group of end-game choices and a Go button, inflated from its layout by every
 * constructor. setupView must be called before the button does anything. On each tap it finds the
 * position of the checked radio button among the group's children and calls restart for position 0
 * or move-back for position 1. Any other position, including -1 when nothing is checked, calls
 * neither method.
 */
package com.telrilin.cqmini.view.mini_bunker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.R;

public class MiniBunkerEndGameStateView extends ConstraintLayout {

    private RadioGroup rgEndGameSelector;
    private AppCompatButton btnGo;

    public MiniBunkerEndGameStateView(@NonNull Context context) {
        super(context);
        init();
    }

    public MiniBunkerEndGameStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniBunkerEndGameStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_end_game_state, this);

        rgEndGameSelector = findViewById(R.id.rgEndGameSelector);
        btnGo = findViewById(R.id.btnGo);
    }

    public void setupView(OnEndGameStateChoiceSelectedListener listener) {
        btnGo.setOnClickListener(view -> {
            // The choice depends on the button's position in the group, not its id, so reordering
            // the buttons in the layout swaps the actions.
            int index = rgEndGameSelector.indexOfChild(findViewById(rgEndGameSelector.getCheckedRadioButtonId()));

            switch (index) {
                case 0:
                    listener.onRestartClick();
                    break;
                case 1:
                    listener.onMoveBackClick();
                    break;
            }
        });
    }

    public interface OnEndGameStateChoiceSelectedListener {
        void onRestartClick();
        void onMoveBackClick();
    }
}
