/*
 * Inflates its layout into this FrameLayout and wires the two arrows to read the field, step it by
 * one and write the result back through setValue. Every path ends in setText, so the TextWatchers
 * added by setupListener treat arrow steps and code changes like typing. Each watcher is also kept
 * in a list so that disableTextChangeListener can detach exactly those watchers.
 */
package com.telrilin.cqmini.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telrilin.cqmini.databinding.ViewAdjustEdittextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole-number field with up and down arrows. Every change, typed, stepped or set from code, is
 * reported to the listeners added with setupListener; an empty or unreadable field counts as 0.
 */
public class AdjustEditText extends FrameLayout {

    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    private ViewAdjustEdittextBinding binding;
    /**
     * EditText has no call that removes all watchers at once, so the ones added here are kept for
     * removal.
     */
    private final List<TextWatcher> watchers = new ArrayList<>();

    public AdjustEditText(Context context) {
        super(context);
        init();
    }

    public AdjustEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdjustEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewAdjustEdittextBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivUp.setOnClickListener(view -> setValue(getCurrentValue() + 1));
        // Counts don't go below 0.
        binding.ivDown.setOnClickListener(view -> setValue(Math.max(0, getCurrentValue() - 1)));
    }

    /**
     * Trims before parsing, so " 7 " reads 7 and "-3" reads -3; text that is empty, not a number
     * or beyond int range reads 0.
     */
    public int getCurrentValue() {
        try {
            return Integer.parseInt(String.valueOf(binding.editText.getText()).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getValue() {
        return getCurrentValue();
    }

    /**
     * setText fires the watchers, so a listener that calls setValue is called again with the new
     * value.
     */
    public void setValue(int value) {
        binding.editText.setText(String.valueOf(value));
    }

    public void clearValue() {
        binding.editText.setText("");
    }

    public void setMaxLength(int maxLength) {
        // Replaces every input filter the field had with this single length filter.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setupListener(OnValueChangeListener listener) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field again rather than using s, so the reported value matches
                // getValue.
                listener.onValueChanged(getCurrentValue());
            }
        };
        // Each call adds another watcher; earlier listeners stay, and all of them fire on every
        // change.
        watchers.add(watcher);
        binding.editText.addTextChangedListener(watcher);
    }

    /** Removes every listener added with setupListener. */
    public void disableTextChangeListener() {
        for (TextWatcher watcher : watchers) {
            binding.editText.removeTextChangedListener(watcher);
        }
        watchers.clear();
    }
}
