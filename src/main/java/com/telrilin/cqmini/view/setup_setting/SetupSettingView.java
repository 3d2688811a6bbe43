/*
 * A numeric stepper with a title, minus and plus buttons and an editable value field. setupView
 * must run before any interaction, since it creates the value state and sets the listener. The
 * buttons step by one and wrap between min and max, and holding a button repeats the step every
 * 100 ms through the handler. Every change of the field's text is parsed back into the state and
 * reported, so a button press reaches the listener twice: once directly and once through the text
 * watcher.
 */
package com.telrilin.cqmini.view.setup_setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.databinding.ViewSetupSettingBinding;

public class SetupSettingView extends LinearLayout {

    private ViewSetupSettingBinding binding;

    /**
     * Null until setupView; clicks or text changes before that would dereference it.
     */
    private SetupSettingViewState state;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the view.
     */
    private final Handler mHandler = new Handler();

    private ValueChangeListener listener;

    public SetupSettingView(Context context) {
        super(context);
        init();
    }

    /**
     * The single-argument constructor does not call getAttributes, so a view built that way gets
     * no title or tint.
     */
    public SetupSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        getAttributes(attrs, 0);
    }

    public SetupSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getAttributes(attrs, defStyleAttr);
    }

    /**
     * Both attributes are read as resource ids: one for the title string and one for a color. That
     * color tints both buttons and the value text. The TypedArray is recycled in finally even if a
     * lookup throws.
     */
    private void getAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SetupSettingView, defStyleAttr, 0);
        try {
            // index 1: title text, index 0: tint color
            binding.tvTitle.setText(a.getResourceId(1, 0));
            int color = ContextCompat.getColor(getContext(), a.getResourceId(0, 0));
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            ImageViewCompat.setImageTintList(binding.btnMinus, colorStateList);
            ImageViewCompat.setImageTintList(binding.btnPlus, colorStateList);
            binding.etValue.setTextColor(color);
            binding.etValue.setSelectAllOnFocus(true);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        binding = ViewSetupSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        implementListeners();
    }

    /**
     * The listener is assigned before setText because setText fires the text watcher, which
     * reports the initial value to this listener. The signed flag is applied only when isMinus is
     * true; otherwise the field keeps its layout input type.
     */
    public void setupView(int value, int minValue, int maxValue, ValueChangeListener listener, Boolean isMinus) {
        state = new SetupSettingViewState(value, maxValue, minValue);
        this.listener = listener;

        binding.etValue.setText(String.valueOf(value));
        if(isMinus){
            binding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

    private void implementListeners() {
        binding.btnPlus.setOnClickListener(view -> onPlusClick());
        binding.btnMinus.setOnClickListener(view -> onMinusClick());
        binding.etValue.addTextChangedListener(textWatcher);
        binding.btnPlus.setOnLongClickListener(view -> onPlusLongClick());
        binding.btnMinus.setOnLongClickListener(view -> onMinusLongClick());
    }

    /**
     * Returning true consumes the long press, so releasing the button does not also fire a single
     * click.
     */
    private boolean onMinusLongClick() {
        mHandler.postDelayed(runnable, 0); // Execute the task immediately when long click starts
        return true;
    }

    private boolean onPlusLongClick() {
        mHandler.postDelayed(runnable, 0); // Execute the task immediately when long click starts
        return true;
    }

    /**
     * Stepping wraps: with min 0 and max 10, minus at 0 jumps to 10, and plus at 10 jumps back to
     * 0.
     */
    private void onMinusClick() {
        if (state.getValue() > state.getMinValue()) {
            state.setValue(state.getValue() - 1);
        }else {
            state.setValue(state.getMaxValue());
        }
        onStateValueUpdated();
    }

    private void onPlusClick() {
        if (state.getValue() < state.getMaxValue()) {
            state.setValue(state.getValue() + 1);
        }else {
            state.setValue(state.getMinValue());
        }
        onStateValueUpdated();
    }

    /**
     * setText also fires the text watcher, so onValueChanged parses the same value and notifies
     * the listener again.
     */
    private void onStateValueUpdated() {
        binding.etValue.setText(String.valueOf(state.getValue()));
        listener.onValueChanged(state.getValue());
    }

    /**
     * A parse failure, such as empty text or a lone minus sign, sets the state to 0 without
     * notifying the listener and leaves the text as typed. Parsed values are not checked against
     * min or max here.
     */
    private void onValueChanged(CharSequence text) {
        String stringValue = text.toString();
        try {
            state.setValue(Integer.parseInt(stringValue));
            listener.onValueChanged(state.getValue());
        }catch (NumberFormatException e){
            state.setValue(0);
            e.printStackTrace();
        }
    }

    /**
     * Sets 0 regardless of the configured minimum, then refreshes the field and notifies the
     * listener.
     */
    public void setDefaultValue() {
        state.setValue(0);
        onStateValueUpdated();
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SetupSettingView.this.onValueChanged(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Pending posts are removed first so only one repetition is ever queued. The loop re-posts
     * itself only while a button stays pressed, so releasing the button ends it. If both buttons
     * are pressed, both steps run on each tick.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(runnable);
            if (binding.btnPlus.isPressed()) {
                onPlusClick(); // Perform plus action while long click is held
                mHandler.postDelayed(runnable, 1 * 100); // Continue the loop every 100ms while long click is held
            }
            if (binding.btnMinus.isPressed()) {
                onMinusClick(); // Perform minus action while long click is held
                mHandler.postDelayed(runnable, 1 * 100); // Continue the loop every 100ms while long click is held
            }
        }
    };

    public interface ValueChangeListener {
        void onValueChanged(int value);
    }
}
