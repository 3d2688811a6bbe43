/*
 * Starts a custom game's setup, either new or being edited, and keeps its choices in
 * SetupGameViewModel. onViewCreated builds the UI, wires listeners and observers, then starts a
 * load. A new game fetches the active field setup, whose observer applies it and then requests the
 * field setup list. An edited game skips straight to the list and applies its own setup from
 * there. onFieldSetupLoaded is the only path by which a field setup reaches the view model, and
 * the isEditState flag from the arguments is passed on to whichever screen Next opens.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.custom_game.ui.targets.TargetsFragment
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.databinding.FragmentSetupGameBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * First screen of creating or editing a custom game: the name, the field setup, sets and birds
 * per set, the description and the mode flags. Next goes to the targets screen (advanced mode)
 * or, in simple mode, fills every cell with the entered number of targets and goes to the levels.
 */
@AndroidEntryPoint
class SetupGameFragment : Hilt_SetupGameFragment<FragmentSetupGameBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it keeps the field setup and entered data across
     * configuration changes while the fragment lives.
     */
    private val viewModel: SetupGameViewModel by viewModels()

    /**
     * Throws if the fragment was not created through newInstance, since arguments are required.
     */
    private val isEditState: Boolean by lazy { requireArguments().getBoolean(IS_EDIT_MODE) }

    /**
     * The loads are started after the observers are attached. The loading group shown in initUi is
     * hidden only when the field setup list arrives.
     */
    override fun onViewCreated() {
        initUi()
        initListeners()
        initObservers()
        // A new game starts on the active field setup, and the spinner is filled once it is known;
        // an edited game keeps its own.
        if (isEditState) viewModel.getFieldSetupList() else viewModel.getActiveFieldSetup()
    }

    private fun initUi() {
        binding.layoutLoading.groupLoading.isVisible = true
        // The score display spinner gets a single entry, the current game type's name, so it shows
        // the type and offers no other choice.
        binding.spScoreDisplay.adapter =
            ScoreTypeAdapter(requireContext(), mutableListOf(viewModel.getCurrentGameType().name))
        // Only flurry games have a simple mode; the others always set up their targets one by one.
        if (!viewModel.isFlurry()) {
            binding.llSimpleMode.makeGone()
            binding.switchAdvancedMode.isChecked = true
        }
        // Runs after the flurry check, so for an edited game the saved simple-mode flag sets the
        // switch last. showTargetsEntry then follows that value rather than the layout default.
        if (isEditState) fillGameForEdit()
        showTargetsEntry(!binding.switchAdvancedMode.isChecked)
    }

    private fun fillGameForEdit() {
        // Sets, birds and targets are taken from the game's cells. With no cells, those fields
        // keep their defaults.
        val game = viewModel.getGameForEdit()
        with(binding) {
            etGameName.setText(game.name)
            etSetupDesc.setText(game.gameDescription)
            checkBox.isChecked = game.isCompetitionMode
            homePosition.isChecked = game.isHomePosition
            switchAdvancedMode.isChecked = !game.isSimpleMode
            // The last cell holds the highest row (sets) and column (birds per set).
            game.listOfGameCells.lastOrNull()?.let {
                etSets.setValue(it.gameRow)
                etBirdsPetSet.setValue(it.gameColumn)
            }
            // The first cell's target count stands for all cells, since simple mode gives every
            // cell the same count.
            game.listOfGameCells.firstOrNull()?.let { etTargets.setValue(it.listOfTargets.size) }
        }
    }

    private fun initListeners() {
        // If the fragment has no activity, the safe calls make Cancel do nothing.
        binding.btnCancel.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // The button and both toolbar entries go through onNextClicked, so every way forward gets
        // the same validation.
        binding.btnTargetSetup.setOnClickListener { onNextClicked() }
        binding.toolbar.tvTargets.setOnClickListener { onNextClicked() }
        binding.toolbar.tvLevels.setOnClickListener { onNextClicked() }
        binding.switchAdvancedMode.setOnCheckedChangeListener { _, isChecked -> showTargetsEntry(!isChecked) }
    }

    private fun initObservers() {
        // Loading states are ignored. Every other state, errors included, goes on to load the
        // list, so the spinner is still filled when the active setup fails.
        viewModel.activeFieldSetup.observe(viewLifecycleOwner) { state ->
            if (state == State.Loading) return@observe
            // A setup is applied only while the view model has none, so a repeated emission does
            // not replace one already chosen.
            if (state is State.Success && viewModel.getFieldSetup() == null) {
                state.data?.let { onFieldSetupLoaded(it, isEditState) }
            }
            // The list is requested only once; after it has a value, later active-setup states do
            // not reload it.
            if (viewModel.fieldSetupList.value == null) viewModel.getFieldSetupList()
        }
        // Each emission rebuilds the spinner adapter and listener from the new list.
        viewModel.fieldSetupList.observe(viewLifecycleOwner) { fieldSetupList ->
            binding.layoutLoading.groupLoading.isVisible = false
            setupFieldSetupSpinner(fieldSetupList)
        }
    }

    /**
     * Selects the view model's current setup by id. When nothing matches, indexOfFirst gives -1
     * and no selection is made, so the spinner stays on its first item.
     */
    private fun setupFieldSetupSpinner(fieldSetupList: List<FieldSetupWithSlots>) {
        // In edit mode the game's own field setup is loaded here, since no active setup is fetched.
        val selectedItem = viewModel.getFieldSetup()
        if (isEditState) {
            // If the game's setup id is not in the list, nothing is applied and the view model
            // keeps its current setup.
            fieldSetupList.firstOrNull { it.fieldSetup.id == selectedItem?.id }?.let { onFieldSetupLoaded(it, true) }
        }
        binding.spFieldSetup.adapter =
            FieldSetupSpinnerAdapter(requireContext(), R.layout.layout_spinner_player_row, fieldSetupList)
        val selectedIndex = fieldSetupList.indexOfFirst { it.fieldSetup.id == selectedItem?.id }
        // Passing false as the second argument means no animation.
        if (selectedIndex >= 0) binding.spFieldSetup.setSelection(selectedIndex, false)
        binding.spFieldSetup.onItemSelectedListener =
            SetupGameFragmentSetupFieldSetupSpinnerClosure1x1x4(fieldSetupList, selectedItem, this)
    }

    /**
     * Makes the field setup the game's: its slots become the machine slots of the levels, with
     * default throw zones for a new game. A 1-5-9 game needs three slots; a smaller setup is
     * refused with a dialog and the game keeps its previous setup.
     */
    fun onFieldSetupLoaded(fieldSetupWithSlots: FieldSetupWithSlots, isEditState: Boolean) {
        // Example: a 1-5-9 game picking a setup with two slots gives 2 <
        // MACHINES_NUM_REQUIRED_FOR_159. The dialog opens, and neither setGameFieldSetup nor
        // setSlotsWithDefaultThrowZones runs.
        if (viewModel.getCurrentGameType() == GameType.oneFiveNine &&
            fieldSetupWithSlots.slots.size < GameType.MACHINES_NUM_REQUIRED_FOR_159
        ) {
            showSlotCountErrorDialog()
            return
        }
        // The setup is stored first; the slots are then stored under that setup's id, with
        // isEditState passed through to the view model.
        viewModel.setGameFieldSetup(fieldSetupWithSlots.fieldSetup)
        viewModel.setSlotsWithDefaultThrowZones(
            fieldSetupWithSlots.slots,
            fieldSetupWithSlots.fieldSetup.id,
            isEditState
        )
    }

    private fun showSlotCountErrorDialog() {
        // The message is formatted with the game type's name and the required slot count.
        AlertDialogUtil.showDefaultAlertDialog(
            context = requireContext(),
            title = getString(R.string.alert_dialog_title_error),
            text = getString(
                R.string.setup_game_slot_count_error,
                viewModel.getCurrentGameType().name,
                GameType.MACHINES_NUM_REQUIRED_FOR_159
            ),
            positiveAction = SetupGameFragmentShowSlotCountErrorDialogClosure,
            negativeAction = SetupGameFragmentShowSlotCountErrorDialogClosure2,
            dismissAction = SetupGameFragmentShowSlotCountErrorDialogClosure3
        )
    }

    private fun showTargetsEntry(isSimpleMode: Boolean) {
        binding.llNumOfTargets.isVisible = isSimpleMode
    }

    /**
     * Checks run in order and only the first failure is shown. Example: a name of spaces trims to
     * empty and shows the name toast, even when sets is 0.
     */
    private fun onNextClicked() {
        val name = binding.etGameName.text.toString().trim()
        val sets = binding.etSets.currentValue
        val birdsPerSet = binding.etBirdsPetSet.currentValue
        val isSimpleMode = !binding.switchAdvancedMode.isChecked
        when {
            name.isEmpty() -> showToast(getString(R.string.message_game_name_can_not_be_empty))
            sets < 1 || birdsPerSet < 1 -> showToast(getString(R.string.levels_error_invalid_bird_set))
            viewModel.getFieldSetup() == null -> showToast(getString(R.string.error_validation))
            else -> {
                // Stored before the description and before navigation, so the next screen reads
                // the entered values from the shared view model.
                viewModel.setGameSetupData(
                    name = name,
                    sets = sets,
                    birdsPerSet = birdsPerSet,
                    isCompetitionMode = binding.checkBox.isChecked,
                    isHomePosition = binding.homePosition.isChecked,
                    isSimpleMode = isSimpleMode
                )
                viewModel.updateGameDescription(binding.etSetupDesc.text.toString())
                if (isSimpleMode) openLevelsInSimpleMode() else {
                    requireActivity().navigateToNextFragmentWithinActivity(TargetsFragment.newInstance(isEditState))
                }
            }
        }
    }

    /**
     * Example: with 4 slots, 5 targets shows the error with 4, and 3 targets calls
     * updateTargets(3). A null slot size becomes 0, so every count is refused.
     */
    private fun openLevelsInSimpleMode() {
        // Flurry targets per cell range from 1 to the number of machine slots.
        val targets = binding.etTargets.currentValue
        val maxTargets = viewModel.getSlotsSize() ?: 0
        // A refused count returns after onNextClicked has already stored the setup data, so only
        // navigation is held back.
        if (targets < 1 || targets > maxTargets) {
            showToast(getString(R.string.setup_game_targets_error, maxTargets))
            return
        }
        viewModel.updateTargets(targets)
        requireActivity().navigateToNextFragmentWithinActivity(LevelFragment.newInstance(isEditState))
    }

    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val IS_EDIT_MODE = "IS_EDIT_MODE"

        /**
         * The default false opens the screen for a new game; the flag is stored under
         * IS_EDIT_MODE, where isEditState reads it.
         */
        @JvmStatic
        fun newInstance(
            isEditState: Boolean = false
        ) = SetupGameFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MODE, isEditState)
            }
        }
    }
}
