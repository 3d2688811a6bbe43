/*
 * Listens to the seek bar for one level settings binding; only onProgressChanged acts, while the
 * touch start and stop hooks are left empty. The integer progress is passed to setValue unchanged.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.widget.SeekBar
import com.telrilin.cqmini.databinding.ItemLevelSettingsBinding

/**
 * Copies a percentage the user drags on the simultaneous birds seek bar into the percent field,
 * whose listener validates and saves it. Progress set from code is not copied back.
 */
internal class LevelTabFragmentSetupLevelSettingClosure1x14(
    private val binding: ItemLevelSettingsBinding
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) binding.etPercent.setValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
