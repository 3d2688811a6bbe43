/*
 * Shows and edits one level of a custom game, taken from the view model's game state at the index
 * stored in the fragment arguments. It fills the level name, number and slot total, then hosts a
 * vertical list of slots whose adapter callbacks call back into this fragment's internal methods.
 * Those methods forward each edit to the view model with this level's index, then refresh the
 * affected slot row or the totals. The level-settings editors are filled first and only then get
 * their listeners. Four countdown timers debounce range and delay validation, and a boolean flag
 * limits how often the simultaneous-percent toast appears.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.ui.level.adapter.SlotsAdapter
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigDialog
import com.telrilin.cqmini.custom_game.ui.util.SimultaneousTargetsValidation
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentLevelTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Fragment for a single level tab; the settings-panel open listener is passed in through the
 * constructor rather than stored in the arguments.
 */
@AndroidEntryPoint
class LevelTabFragment(private val onOpenSettingsListener: (openSettings: Boolean) -> Unit) :
    Hilt_LevelTabFragment<FragmentLevelTabBinding>() {

    /**
     * One timer per validation kind; starting a new validation cancels the pending one, so in a
     * burst of edits only the last value reaches its validation.
     */
    private var delayValidationCountDownTimer: CountDownTimer? = null
    private var rotateValidationCountDownTimer: CountDownTimer? = null
    private var tiltValidationCountDownTimer: CountDownTimer? = null
    private var rollValidationCountDownTimer: CountDownTimer? = null
    /**
     * Set when the simultaneous-percent toast is shown and cleared one second later, so quick
     * repeated corrections show at most one toast per second.
     */
    private var isMaxSimBirdToastActive: Boolean = false

    // Used by the fragment manager when it recreates this fragment from saved state.
    constructor() : this({})

    internal val viewModel: LevelViewModel by viewModels()

    /**
     * Throws if read before onViewCreated assigns it, so the lazy adapter and initUi must run
     * after that assignment.
     */
    internal var levelIndex: Int by Delegates.notNull()
        private set
    /**
     * Built on first access from a mutable copy of this level's slots at that moment; later
     * changes reach it only through updateSlots or direct view holder refreshes.
     */
    internal val slotsAdapter by lazy {
        val listOfSlotWithThrowZones = viewModel.gameState.value.listOfLevels[levelIndex]
        SlotsAdapter(
            listOfSlotWithThrowZones.slots.toMutableList(),
            LevelTabFragmentSlotsAdapterClosure2x1(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x2(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x3(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x4(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x5(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x6(this@LevelTabFragment),
            LevelTabFragmentSlotsAdapterClosure2x7(this@LevelTabFragment),
            viewModel.gameType
        )
    }

    /**
     * Reads the level index first, because initUi and the lazy adapter both index the level list
     * with it.
     */
    override fun onViewCreated() {
        levelIndex = requireArguments().getInt(LEVEL_INDEX)
        initUi()
        initObservers()
        onLevelNameChangeListener()
    }

    private fun initUi() {
        // Runs before any fields are filled, so the settings rows that do not apply are already
        // hidden.
        hideDelaysViewForThe159DZ()
        val listOfSlotWithThrowZones = viewModel.gameState.value.listOfLevels[levelIndex]
        with(binding) {
            etLevelName.setText(listOfSlotWithThrowZones.level.name)
            tvLevelNum.text =
                getString(R.string.levels_number_format, (levelIndex + 1).toString())
            tvSlotsTotalPercentage.text = resources.getString(
                R.string.levels_total_percentage_title,
                listOfSlotWithThrowZones.level.name
            )
        }
        // Puts the slot percentage sum into tvSlotsTotalPercentage, replacing the title text set
        // just above.
        setTotalLevelPercentage()

        binding.rvMachineSlots.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMachineSlots.adapter = slotsAdapter

        binding.ibDelete.setOnClickListener {
            viewModel.onDeleteLevel(levelIndex)
        }

        // The thrown label is hidden only for the oneFiveNine game type.
        if (viewModel.gameType == GameType.oneFiveNine) {
            binding.tvThrown.makeGone()
        }
    }

    /**
     * For dropZone and oneFiveNine games, hides the delay, max simultaneous birds and percent rows
     * and all four dividers; showHidePercentContainer also keeps the percent row hidden for these
     * types.
     */
    private fun hideDelaysViewForThe159DZ() {
        val gameType = viewModel.gameState.value.gameType
        if (gameType == GameType.dropZone || gameType == GameType.oneFiveNine) {
            with(binding.levelSettings) {
                llDelayContainer.makeGone()
                llMaxSimBirdsContainer.makeGone()
                llPercentContainer.makeGone()

                dividerOne.makeGone()
                dividerTwo.makeGone()
                dividerThree.makeGone()
                dividerFour.makeGone()
            }
        }
    }

    internal fun onExpandedClicked(isExpanded: Boolean, slotIndex: Int) {
        viewModel.onExpandedClicked(isExpanded, slotIndex, levelIndex)
    }

    private fun initObservers() {
        // The collection block restarts each time the fragment reaches RESUMED and is cancelled
        // when it drops below that state.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                LevelTabFragmentInitObserversClosure1x1(this@LevelTabFragment)
            )
        }
    }

    /**
     * Fills every settings field from the stored values before setupLevelSetting attaches the text
     * listeners, so filling the fields does not trigger validation.
     */
    internal fun setCurrentLevelSettingsValues(levelSettings: LevelSettings) {
        val maxDelayLength = 5
        with(binding.levelSettings) {
            // Both delay fields accept at most five characters.
            etLongestDelay.setMaxLength(maxDelayLength)
            etShortestDelay.setMaxLength(maxDelayLength)

            etBirdsPetSet.setValue(levelSettings.maxSimultaneousBirds)
            etPercent.setValue(levelSettings.percentSimultaneousBirds)
            sbPercentOfSimultaneousBird.progress =
                levelSettings.percentSimultaneousBirds
            etLongestDelay.setValue(levelSettings.longestDelay)
            etRotateDistanceStart.setText(levelSettings.minRotateTravel.toString())
            etRotateDistanceEnd.setText(levelSettings.maxRotateTravel.toString())
            etTiltDistanceStart.setText(levelSettings.minTiltTravel.toString())
            etTiltDistanceEnd.setText(levelSettings.maxTiltTravel.toString())
            etRollDistanceStart.setText(levelSettings.minRollTravel.toString())
            etRollDistanceEnd.setText(levelSettings.maxRollTravel.toString())
            etShortestDelay.setValue(levelSettings.shortestDelay)
            cbEnableMachines.isChecked = levelSettings.moveAllMachines

            setupLevelSetting()
        }
    }

    private fun setupLevelSetting() {
        with(binding.levelSettings) {
            llLevelSettingsHeader.setOnClickListener {
                expandLevelSettings()
            }

            ibCollapse.setOnClickListener {
                expandLevelSettings()
            }

            // A new birds-per-set value is checked against the slot count, then the percent row
            // visibility is recomputed, which may also revalidate the percent.
            etBirdsPetSet.setupListener {
                validateSimultaneousBirdsSet(it, levelIndex)
                showHidePercentContainer()
            }

            etPercent.setupListener {
                validatePercent(it, levelIndex)
            }

            // Each delay listener passes the other field's current value, so the validation always
            // receives the full shortest/longest pair.
            etLongestDelay.setupListener {
                validateDelays(etShortestDelay.currentValue, it, levelIndex)
            }

            etShortestDelay.setupListener {
                validateDelays(it, etLongestDelay.currentValue, levelIndex)
            }

            // Start fields pass isMin true and End fields pass false; the raw text goes to the
            // debounced range validation.
            etRotateDistanceStart.doAfterTextChanged {
                validateRotate(it.toString(), levelIndex, true)
            }

            etRotateDistanceEnd.doAfterTextChanged {
                validateRotate(it.toString(), levelIndex, false)
            }

            etTiltDistanceStart.doAfterTextChanged {
                validateTilt(it.toString(), levelIndex, true)
            }

            etTiltDistanceEnd.doAfterTextChanged {
                validateTilt(it.toString(), levelIndex, false)
            }

            etRollDistanceStart.doAfterTextChanged {
                validateRoll(it.toString(), levelIndex, true)
            }

            etRollDistanceEnd.doAfterTextChanged {
                validateRoll(it.toString(), levelIndex, false)
            }

            cbEnableMachines.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateEnableAllMachine(isChecked, levelIndex)
            }

            // Focusing a range field selects its text, so typing replaces the old number.
            etRollDistanceEnd.setSelectAllOnFocus(true)
            etRollDistanceStart.setSelectAllOnFocus(true)

            etRotateDistanceEnd.setSelectAllOnFocus(true)
            etRotateDistanceStart.setSelectAllOnFocus(true)

            etTiltDistanceEnd.setSelectAllOnFocus(true)
            etTiltDistanceStart.setSelectAllOnFocus(true)

            sbPercentOfSimultaneousBird.setOnSeekBarChangeListener(
                LevelTabFragmentSetupLevelSettingClosure1x14(binding.levelSettings)
            )

            // Sets the initial percent row visibility from the current birds value.
            showHidePercentContainer()
        }
    }

    /**
     * Cancels any pending rotate validation and starts a new timer for the latest text and bound.
     */
    private fun validateRotate(rotate: String, levelIndex: Int, isMin: Boolean) {
        rotateValidationCountDownTimer?.cancel()
        rotateValidationCountDownTimer =
            LevelTabFragmentValidateRotateClosure(rotate, isMin, this, levelIndex).apply { start() }
    }

    private fun validateTilt(tilt: String, levelIndex: Int, isMin: Boolean) {
        tiltValidationCountDownTimer?.cancel()
        tiltValidationCountDownTimer =
            LevelTabFragmentValidateTiltClosure(tilt, isMin, this, levelIndex).apply { start() }
    }

    private fun validateRoll(roll: String, levelIndex: Int, isMin: Boolean) {
        rollValidationCountDownTimer?.cancel()
        rollValidationCountDownTimer =
            LevelTabFragmentValidateRollClosure(roll, isMin, this, levelIndex).apply { start() }
    }

    /**
     * Clamps values above 100 to 100. Otherwise it checks simultaneous targets only when this
     * level's slots sum to exactly 100 and more than one bird can fly at once. Example: slots 40,
     * 35 and 25 sum to 100 and run the check, while 40 and 35 sum to 75 and skip it.
     */
    private fun validatePercent(percentage: Int, levelIndex: Int) {
        with(binding.levelSettings) {
            if (percentage > 100) {
                etPercent.setValue(100)
                sbPercentOfSimultaneousBird.progress = 100
                Toast.makeText(requireContext(), R.string.levels_error_invalid_percent, Toast.LENGTH_SHORT).show()
            } else {
                // The slot percentages are summed as a Long, so a large total does not wrap
                // around.
                var totalPercentage: Long = 0
                for (slotPercentage in viewModel.getSlotsPercentage(levelIndex)) {
                    totalPercentage += slotPercentage.toLong()
                }
                if (totalPercentage == 100L && etBirdsPetSet.currentValue > 1) {
                    try {
                        val simultaneousValidationResult =
                            SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(
                                viewModel.gameState.value.listOfGameCells,
                                percentage,
                                viewModel.getSlotsPercentage(levelIndex),
                                etBirdsPetSet.currentValue,
                            )
                        val slotPercentage = simultaneousValidationResult.slotPercentage
                        // A suggested percent that differs from the field replaces the field value
                        // and triggers the error toast; if it matches or is null, only the hint
                        // text is updated.
                        if (slotPercentage != null && slotPercentage != etPercent.currentValue) {
                            etPercent.setValue(slotPercentage)
                            sbPercentOfSimultaneousBird.progress =
                                simultaneousValidationResult.simultaneousTargetCount
                            showMaxSimultaneousPercentError(slotPercentage, levelIndex)
                        } else {
                            setSimultaneousTargetHint(simultaneousValidationResult)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Whatever progress was set above, the seek bar ends at the field's final value, and
            // that value is what the view model stores.
            sbPercentOfSimultaneousBird.progress = etPercent.currentValue
            viewModel.updateSimultaneousPercent(etPercent.currentValue, levelIndex)
        }
    }

    private fun setSimultaneousTargetHint(
        simultaneousValidationResult: SimultaneousTargetsValidation.SimultaneousValidationResult
    ) {
        with(binding.levelSettings) {
            // Uses the single-count hint when min equals max or min is 0, and the range hint
            // otherwise. Example: min 0 and max 3 show the single form with 3, while min 2 and max
            // 4 show the range form.
            if (simultaneousValidationResult.minTargetCount == simultaneousValidationResult.maxTargetCount ||
                simultaneousValidationResult.minTargetCount == 0
            ) {
                tvSimultaneousTargetHint.text = getString(
                    R.string.percent_of_birds_hint,
                    simultaneousValidationResult.maxTargetCount,
                    simultaneousValidationResult.maxRegularTargetsCount
                )
            } else {
                tvSimultaneousTargetHint.text = getString(
                    R.string.percent_of_birds_range_hint,
                    simultaneousValidationResult.minTargetCount,
                    simultaneousValidationResult.maxTargetCount,
                    simultaneousValidationResult.maxRegularTargetsCount
                )
            }
        }
    }

    private fun showMaxSimultaneousPercentError(
        simultaneousTargetsPercent: Int,
        levelIndex: Int
    ) {
        // Shows the toast only if none was shown in the last second.
        if (!isMaxSimBirdToastActive) {
            Toast.makeText(
                requireContext(),
                getString(
                    R.string.levels_error_simultaneous_percent,
                    simultaneousTargetsPercent
                ),
                Toast.LENGTH_SHORT
            ).show()
            isMaxSimBirdToastActive = true
            Handler(Looper.getMainLooper()).postDelayed({
                // The flag is reset only while the fragment is still added.
                if (this.isAdded) {
                    isMaxSimBirdToastActive = false
                }
            }, 1000L)
        }
        // Recomputes the hint for the corrected percent under the same total-of-100 and
        // more-than-one-bird condition used in validatePercent, without a try block here.
        var totalPercentage: Long = 0
        for (slotPercentage in viewModel.getSlotsPercentage(levelIndex)) {
            totalPercentage += slotPercentage.toLong()
        }
        if (totalPercentage == 100L && binding.levelSettings.etBirdsPetSet.currentValue > 1) {
            val maxRegular = binding.levelSettings.etBirdsPetSet.currentValue
            val simultaneousValidationResult =
                SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(
                    viewModel.gameState.value.listOfGameCells,
                    simultaneousTargetsPercent,
                    viewModel.getSlotsPercentage(levelIndex),
                    maxRegular,
                )
            setSimultaneousTargetHint(simultaneousValidationResult)
        }
    }

    /**
     * Debounces delay validation the same way as the range validations, passing both bounds.
     */
    private fun validateDelays(minDelay: Int, maxDelay: Int, levelIndex: Int) {
        delayValidationCountDownTimer?.cancel()
        delayValidationCountDownTimer =
            LevelTabFragmentValidateDelaysClosure(minDelay, maxDelay, this, levelIndex).apply { start() }
    }

    private fun validateSimultaneousBirdsSet(birdsNumber: Int, levelIndex: Int) {
        // A set cannot hold more birds than there are slots. Example: with 4 slots, entering 6
        // resets the field to 4 and shows a toast instead of updating the view model.
        if (viewModel.slotsNumber >= birdsNumber) {
            viewModel.updateSimultaneousBirdsSet(birdsNumber, levelIndex)
        } else {
            binding.levelSettings.etBirdsPetSet.setValue(viewModel.slotsNumber)
            Toast.makeText(requireContext(), R.string.levels_error_invalid_bird_set, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The percent row appears only when more than one bird is allowed and the game is neither
     * oneFiveNine nor dropZone; showing it revalidates the current percent.
     */
    private fun showHidePercentContainer() {
        with(binding.levelSettings) {
            if (etBirdsPetSet.currentValue > 1 &&
                viewModel.gameState.value.gameType != GameType.oneFiveNine &&
                viewModel.gameState.value.gameType != GameType.dropZone
            ) {
                llPercentContainer.makeVisible()
                dividerThree.makeVisible()
                validatePercent(etPercent.currentValue, levelIndex)
            } else {
                llPercentContainer.makeGone()
                dividerThree.makeGone()
            }
        }
    }

    /**
     * Toggles the parameter panel and rotates the arrow. The open listener is called, always with
     * true, only when the panel is expanded.
     */
    private fun expandLevelSettings() {
        with(binding.levelSettings) {
            if (clParamContainer.isVisible) {
                clParamContainer.makeGone()
                ibCollapse.rotation = COLLAPSE_ROTATION
            } else {
                clParamContainer.makeVisible()
                ibCollapse.rotation = EXPAND_ROTATION
                onOpenSettingsListener(true)
            }
        }
    }

    /**
     * Every text change sends the whole current name to the view model.
     */
    private fun onLevelNameChangeListener() {
        binding.etLevelName.doAfterTextChanged {
            viewModel.updateLevelName(binding.etLevelName.text.toString(), levelIndex)
        }
    }

    /**
     * The dialog gets the level index from this fragment's arguments plus the slot and throw zone
     * positions under literal keys, and it opens as a child fragment.
     */
    internal fun onThrowZoneConfig(slotIndex: Int, throwZoneIndex: Int) {
        val throwZoneDialog = ThrowZoneConfigDialog()
        throwZoneDialog.arguments = Bundle().apply {
            putInt(LEVEL_INDEX, requireArguments().getInt(LEVEL_INDEX))
            putInt("SlotPosition", slotIndex)
            putInt("ThrowZonePosition", throwZoneIndex)
        }
        throwZoneDialog.show(childFragmentManager, throwZoneDialog.tag)
    }

    internal fun onAddThrowZone(slotIndex: Int) {
        viewModel.onAddThrowZone(levelIndex, slotIndex)
    }

    /**
     * After the view model update, only this slot's row is refreshed: its throw zone list and its
     * throw zone total.
     */
    internal fun onThrowZonePercentageChanged(
        slotIndex: Int,
        throwZoneIndex: Int,
        percentage: Int
    ) {
        viewModel.onThrowZonePercentageChanged(levelIndex, slotIndex, throwZoneIndex, percentage)

        val viewHolder = getSlotViewHolder(slotIndex)
        viewHolder.throwZonesAdapter.updateThrowZones(
            viewModel.gameState.value.listOfLevels[levelIndex].slots[slotIndex].throwZones
        )
        viewHolder.setThrowZoneTotalPercentage(
            viewModel.gameState.value.listOfLevels[levelIndex].slots[slotIndex]
        )
    }

    /**
     * Only the view model is updated here; this method does no direct row refresh.
     */
    internal fun onThrowZoneDelete(slotIndex: Int, throwZoneIndex: Int) {
        viewModel.onDeleteThrowZone(levelIndex, slotIndex, throwZoneIndex)
    }

    internal fun onThrowZoneNameChanged(slotIndex: Int, throwZoneIndex: Int, name: String) {
        viewModel.onThrowZoneNameChanged(levelIndex, slotIndex, throwZoneIndex, name)
        val viewHolder = getSlotViewHolder(slotIndex)
        viewHolder.throwZonesAdapter.updateThrowZones(
            viewModel.gameState.value.listOfLevels[levelIndex].slots[slotIndex].throwZones
        )
    }

    /**
     * Pushes the whole updated slot list to the adapter, then recomputes the level total.
     */
    internal fun onSlotPercentageChanged(slotIndex: Int, percentage: Int) {
        viewModel.onSlotPercentageChanged(levelIndex, slotIndex, percentage)

        slotsAdapter.updateSlots(viewModel.gameState.value.listOfLevels[levelIndex].slots)
        setTotalLevelPercentage()
    }

    /**
     * The slot must be currently bound in the list, since the lookup returns null for a position
     * without a view holder and the cast then fails.
     */
    private fun getSlotViewHolder(slotIndex: Int): SlotsAdapter.SlotsViewHolder {
        val holder = binding.rvMachineSlots.findViewHolderForAdapterPosition(slotIndex)
        return holder as SlotsAdapter.SlotsViewHolder
    }

    /**
     * The background is red unless the sum is exactly 100. Below 100, the remaining share is
     * shown, e.g. 70 gives 30. At 100 or above, the hint is cleared and a nonzero percent is
     * validated again.
     */
    private fun setTotalLevelPercentage() {
        val sumOfSlots = viewModel.getSlotsTotalPercentage(levelIndex)
        binding.tvSlotsTotalPercentage.text =
            resources.getString(R.string.percentage_value, sumOfSlots.toString())
        binding.tvSlotsTotalPercentage.setBackgroundResource(
            if (sumOfSlots != 100) R.drawable.bg_tz_percentage_red else R.drawable.bg_tz_percentage_green
        )
        if (sumOfSlots < 100) {
            binding.tvSlotsTotalPercentageLeft.text = resources.getString(
                R.string.slot_throw_zone_percent_hint_format,
                100 - sumOfSlots
            )
        } else {
            binding.tvSlotsTotalPercentageLeft.text = ""
            if (binding.levelSettings.etPercent.currentValue != 0) {
                validatePercent(binding.levelSettings.etPercent.currentValue, levelIndex)
            }
        }
    }

    /**
     * LEVEL_INDEX is also the argument key ThrowZoneConfigDialog receives; the two rotations are
     * the arrow angles for the collapsed and expanded panel.
     */
    companion object {
        const val LEVEL_INDEX = "LevelIndex"
        private const val MAX_DELAY_LENGTH = 5
        private const val COLLAPSE_ROTATION = 270f
        private const val EXPAND_ROTATION = 360f

        /**
         * Only instances built here carry the real listener, because it is passed through the
         * constructor and not through the arguments.
         */
        @JvmStatic
        fun newInstance(
            levelIndex: Int,
            onOpenSettingsListener: (openSettings: Boolean) -> Unit
        ) = LevelTabFragment(onOpenSettingsListener).apply {
            // onViewCreated reads this index back.
            arguments = Bundle().apply {
                putInt(LEVEL_INDEX, levelIndex)
            }
        }
    }
}
