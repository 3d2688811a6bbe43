/*
 * Shows a grid of game cells next to a target-setup panel. Tapping a cell highlights it, marks it
 * as the selected cell in the view model and fills the panel with that cell's values. Edits made
 * in the panel go back to the view model through a listener. The view model builds the table rows,
 * giving each the fragment's click handler, and returns them through LiveData; the rows are then
 * moved into the grid and the loading overlay is hidden. The edit-mode flag is read from the
 * arguments and is only passed on to the level screen.
 */
package com.telrilin.cqmini.custom_game.ui.targets

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.databinding.FragmentTargetsBinding
import com.telrilin.cqmini.view.target.OnTargetSetupListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TargetsFragment: Hilt_TargetsFragment<FragmentTargetsBinding>() {

    private val viewModel by viewModels<TargetsViewModel>()

    /**
     * Lazy, so the bundle is read on first use. requireArguments throws if the fragment has no
     * arguments, which happens when it is not created through newInstance.
     */
    private val isEditState: Boolean by lazy { requireArguments().getBoolean(IS_EDIT_MODE) }

    /**
     * The cell label that mirrors accepted birds-per-set values. It stays null during a cell
     * switch, so values emitted while the panel is refilled are written to no label.
     */
    private var currentTableView: TextView? = null
    /**
     * The highlighted cell and its colour from before the highlight, kept so the next tap can
     * restore it.
     */
    private var previousCell: TextView? = null
    private var previousCellBackgroundColor: Int? = null

    override fun onViewCreated() {
        initUi()
        initObservers()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setupTargetSetupView()
    }

    private fun initUi() {
        // Only Flurry uses the slot size, and it falls back to 1 when that size is null. Every
        // other mode gets 1. For example, Flurry with 3 slots gives 3 settings windows.
        val settings: Int = if(viewModel.isFlurry()) viewModel.getSlotsSize() ?: 1 else 1
        binding.targetSetup.setupSettingsWindow(settings)
        fillTable()
    }

    private fun initObservers() {
        viewModel.getListOfGameCellType().observe(viewLifecycleOwner) { state ->
            if (state == State.Loading) return@observe
            when (state) {
                is State.Success -> onGameCellTypesLoaded(state.data)
                else -> {}
            }
        }
        viewModel.getTableRowData().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The grid is cleared first so a repeated emission does not duplicate rows. Each row
            // is then removed from targetSetup, since addView throws for a view that still has a
            // parent.
            binding.tlGameGrid.removeAllViews()
            it.forEach { tableRow ->
                binding.targetSetup.removeView(tableRow)
                binding.tlGameGrid.addView(tableRow)
            }
            binding.layoutLoading.groupLoading.isVisible = false
        }
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }

        binding.btnLevelSetup.setOnClickListener {
            // Detached before leaving, so the panel stops reporting to this fragment while it is
            // hidden; onResume attaches the listener again.
            binding.targetSetup.detachListener()
            requireActivity().navigateToNextFragmentWithinActivity(LevelFragment.newInstance(isEditState))
        }

        binding.toolbar.tvLevels.setOnClickListener {
            binding.targetSetup.detachListener()
            requireActivity().navigateToNextFragmentWithinActivity(LevelFragment.newInstance(isEditState))
        }

        binding.toolbar.tvSettings.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun onGameCellTypesLoaded(listOfGameCellType: List<GameCellType>) {
        binding.targetSetup.updateTargetSpinner(listOfGameCellType)
    }

    private fun setupTargetSetupView() {
        if(viewModel.isFlurry()) {
            binding.targetSetup.setFlurryTargetState()
        }

        if(viewModel.isOneFineNine()) {
            binding.targetSetup.setOneFineNineState()
        }

        if(viewModel.isDropZone()) {
            binding.targetSetup.setOneFineNineState()
        }

        // This runs on every resume and replaces the listener that was detached before navigation.
        binding.targetSetup.setupListener(object : OnTargetSetupListener {
            override fun onTargetSelectedVal() {}

            override fun onSecondSpinnerSelectedVal() {}

            override fun birdsPerSet(birds: Int) { validateBirdsEntry(birds) }

            override fun repeatCount(repeat: Int) { viewModel.updateRepeats(repeat) }

            override fun delayMs(delay: Int) { viewModel.updateDelay(delay) }

            override fun onShowMoreClicked() {}
        })
    }

    /**
     * Values below 1 are rejected with a toast. In Flurry the message uses the slot size, or 0
     * when the size is null; other modes use 0. For example, entering 0 in Flurry with 4 slots
     * shows the error formatted with 4.
     */
    private fun validateBirdsEntry(birds: Int) {
        if (birds >= 1) {
            viewModel.updateTargets(birds)
            currentTableView?.text = birds.toString()
        } else {
            val errorText = if (viewModel.isFlurry()) {
                getString(R.string.setup_game_targets_error, (viewModel.getSlotsSize() ?: 0))
            }
            else {
                getString(R.string.setup_game_targets_error, 0)
            }
            Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show()
        }
    }

    // Highlights the tapped grid cell, restores the previous one and loads the cell's settings
    fun onTableCLickListener(view: View, gameCell: GameCell?) {

        // Both this cast and the ColorDrawable cast below throw if the view is not a TextView with
        // a plain colour background.
        val currentCell: TextView = view as TextView

        if (previousCell != null) {
            if (previousCellBackgroundColor != null) previousCell?.setBackgroundColor(previousCellBackgroundColor!!)
        }
        previousCell = currentCell
        previousCellBackgroundColor = (currentCell.background as ColorDrawable).color
        currentCell.setBackgroundColor(ResourcesCompat.getColor(requireContext().resources, R.color.orange, null))

        // The selection is set to null before the panel is cleared and refilled, and set again
        // only afterwards. The view model therefore holds no selected cell while the panel
        // repopulates.
        binding.progressContainer.isVisible = true
        viewModel.setSelectedGameSell(null)
        currentTableView = null
        binding.targetSetup.clearSettingsValues()
        binding.targetSetup.updateView(gameCell, viewModel.getCurrentRowSetupProgress(gameCell))
        viewModel.setSelectedGameSell(gameCell)
        currentTableView = currentCell
    }

    private fun fillTable() {
        binding.layoutLoading.groupLoading.isVisible = true
        // The handler is passed as a function reference so each built cell calls back into the
        // fragment. The rows come back through the getTableRowData observer, which hides the
        // loading group.
        viewModel.buildTableRows(requireActivity(), ::onTableCLickListener)
    }

    companion object {
        private const val IS_EDIT_MODE = "IS_EDIT_MODE"

        @JvmStatic
        fun newInstance(
            isEditState: Boolean = false
        ) = TargetsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MODE, isEditState)
            }
        }
    }
}
