/*
 * The framework's onProgressChanged passes just the progress on to the abstract one-argument
 * version and drops the seek bar and the fromUser flag. Touch start and stop are ignored, so a
 * drag gives only progress calls.
 */
package com.telrilin.cqmini.utils;

import android.widget.SeekBar;

/**
 * Seek bar listener for callers that only need the new progress, whether the user or the code
 * moved the bar.
 */
public abstract class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public abstract void onProgressChanged(int progress);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        onProgressChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
