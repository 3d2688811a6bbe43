/*
 * Drives the level setup step of building a custom game: a pager with one tab per level, a field
 * for the level count, an advanced mode switch, and finish and cancel buttons. The view model's
 * game state owns the list of levels. Every change the fragment makes through onAddLevel or
 * onDeleteLevel is followed by passing the new list to the pager adapter's updateList. When the
 * player finishes, the levels are validated, the game is created and the app moves to the custom
 * game screen. The toolbar and cancel actions pop the back stack instead.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment
import com.telrilin.cqmini.custom_game.ui.level.adapter.LevelViewPagerAdapter
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentLevelBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LevelFragment : Hilt_LevelFragment<FragmentLevelBinding>() {

    internal val viewModel: LevelViewModel by viewModels()
    /**
     * Built on first access, which happens in initUi, from a mutable copy of the level list at
     * that moment; later changes reach it only through updateList.
     */
    internal val levelViewPagerAdapter by lazy {
        LevelViewPagerAdapter(
            fragment = this,
            listOfItems = viewModel.gameState.value.listOfLevels.toMutableList(),
            onOpenSettingsListener = LevelFragmentLevelViewPagerAdapterClosure2x1(this)
        )
    }

    /**
     * Read lazily from the arguments that newInstance always sets; requireArguments throws if the
     * fragment was built without them.
     */
    private val isEditState by lazy { requireArguments().getBoolean(IS_EDIT_MODE) }

    // Exposes the inherited binding to the game state collector
    internal val levelBinding: FragmentLevelBinding
        get() = binding

    /**
     * The adapter is attached in initUi before the count handler can read the pager. The listeners
     * are installed before checkEditState, so setting the switch there calls
     * handleSimpleModeSwitch whenever the checked state changes.
     */
    override fun onViewCreated() {
        initUi()
        setupBackButtonText()
        setupTabs()
        initListeners()
        initObservers()
        enableSimpleMode()
        checkEditState()
    }

    private fun checkEditState() {
        // This only runs for an edit in flurry mode. In simple mode it unchecks the switch and
        // adds a level; in advanced mode it checks the switch, which reveals the level sections
        // through the listener.
        if (viewModel.isFlurry && isEditState)
            if (viewModel.isSimpleLevelMode) {
                binding.switchAdvancedMode.isChecked = false
                viewModel.onAddLevel()
            } else {
                binding.switchAdvancedMode.isChecked = true
            }
    }

    private fun enableSimpleMode() {
        // Flurry mode starts with the advanced sections hidden; any other mode removes the simple
        // mode container, and the switch stays checked from initUi.
        if (viewModel.isFlurry)
            handleSimpleModeSwitch(false)
        else
            binding.llSimpleModeContainer.makeGone()
    }

    private fun setupBackButtonText() {
        val isAdvancedMode = !viewModel.gameState.value.isSimpleMode
        // Advanced mode is the inverse of the state's isSimpleMode, and it picks the cancel button
        // text.
        val nextButtonText =
            if (isAdvancedMode)
                getString(R.string.levels_cancel)
            else getString(R.string.targets_settings)

        binding.btnCancel.text = nextButtonText
    }

    private fun setupTabs() {
        val isAdvancedMode = !viewModel.gameState.value.isSimpleMode
        setupTargetsTab(isAdvancedMode)
        setupLevelsTab(isAdvancedMode)
    }

    private fun setupTargetsTab(isAdvancedMode: Boolean) {
        val tvTargets = binding.toolbar.tvTargets
        if (isAdvancedMode) tvTargets.makeVisible() else tvTargets.makeGone()
    }

    private fun setupLevelsTab(isAdvancedMode: Boolean) {
        val levelTabText =
            if (isAdvancedMode) getString(R.string.setup_toolbar_levels_3)
            else getString(R.string.setup_toolbar_levels_2)
        binding.toolbar.tvLevels.text = levelTabText
    }

    private fun initUi() {
        // This runs before the listener exists, so checking the switch here does not call
        // handleSimpleModeSwitch.
        if (!viewModel.isFlurry)
            binding.switchAdvancedMode.isChecked = true
        // If attaching the adapter throws, the screen backs out by popping the back stack.
        try {
            binding.vpLevelTabs.adapter = levelViewPagerAdapter
        } catch (e: Exception) {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.etLevelCount.setValue(viewModel.gameState.value.listOfLevels.size)
        // Tabs are numbered from 1, so position 0 shows "1".
        TabLayoutMediator(binding.tlLevelTabs, binding.vpLevelTabs) { tab, position -> tab.text = (position + 1).toString() }.attach()
    }

    private fun initListeners() {
        binding.btnFinish.setOnClickListener { onFinishClicked() }

        binding.btnCancel.setOnClickListener {
            // The loading overlay stays visible until this fragment's onResume hides it again.
            showProgressBar()
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.btAddLevel.setOnClickListener {
            viewModel.onAddLevel()
            // The adapter keeps its own list, so it has to be refreshed after each view model
            // change.
            levelViewPagerAdapter.updateList(viewModel.gameState.value.listOfLevels)
        }

        binding.etLevelCount.disableTextChangeListener()
        binding.etLevelCount.setupListener { levelCount -> handleLevelsCount(levelCount) }

        binding.switchAdvancedMode.setOnCheckedChangeListener { _, isChecked -> handleSimpleModeSwitch(isChecked) }

        binding.toolbar.tvTargets.setOnClickListener { activity?.supportFragmentManager?.popBackStackImmediate() }
        // Pops one entry in simple mode and two in advanced mode.
        binding.toolbar.tvSettings.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (!viewModel.gameState.value.isSimpleMode) activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun handleLevelsCount(levelCount: Int) {
        // Falls back to 3 levels while the pager has no adapter
        val currentLevelNum = binding.vpLevelTabs.adapter?.itemCount ?: 3
        // Example: with 3 tabs and a count of 5, two levels are added; with 5 tabs and a count of
        // 3, index 4 is deleted and then index 3. Deleting from the top down keeps the lower
        // indices valid. An equal count runs an empty range and only refreshes the adapter.
        if (levelCount > currentLevelNum) {
            (currentLevelNum until levelCount).forEach { _ -> viewModel.onAddLevel() }
            levelViewPagerAdapter.updateList(viewModel.gameState.value.listOfLevels)
        } else {
            (levelCount until currentLevelNum).reversed().forEach { index -> viewModel.onDeleteLevel(index) }
            levelViewPagerAdapter.updateList(viewModel.gameState.value.listOfLevels)
        }
    }

    private fun handleSimpleModeSwitch(isAdvancedMode: Boolean) {
        // The parameter is true for advanced mode; false hides the add level row, the tab strip
        // and the pager together.
        binding.llAddLevelsContainer.apply { if (isAdvancedMode) makeVisible() else makeGone() }
        binding.tabContainer.apply { if (isAdvancedMode) makeVisible() else makeGone() }
        binding.vpLevelTabs.apply { if (isAdvancedMode) makeVisible() else makeGone() }
    }

    private fun onFinishClicked() {
        if (validateLevelData()) {
            // The switch state is passed as the advanced flag, together with whether this is an
            // edit.
            viewModel.createGame(binding.switchAdvancedMode.isChecked, isEditState)
            requireActivity().navigateToNextFragmentWithinActivity(CustomGameFragment.newInstance())
        }
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // The block starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED, LevelFragmentInitObserversClosure1x1(this@LevelFragment))
        }
    }

    private fun validateLevelData(): Boolean {
        // The checks run in order and only the first failure is shown; every failing branch falls
        // through to return false.
        when {
            !viewModel.validateThrowZoneNames() -> {
                AlertDialogUtil.showErrorAlertDialog(
                    requireContext(),
                    body = requireContext().getString(R.string.levels_error_invalid_throw_zone_names)
                )
            }

            !viewModel.validateThrowZonePercentages() -> {
                AlertDialogUtil.showErrorAlertDialog(
                    requireContext(),
                    body = requireContext().getString(R.string.levels_error_invalid_throw_zone_percentages)
                )
            }

            !viewModel.validateSlotPercentages() -> {
                AlertDialogUtil.showErrorAlertDialog(
                    requireContext(),
                    body = requireContext().getString(R.string.levels_error_invalid_slot_percentages)
                )
            }

            else -> return true
        }

        return false
    }

    internal fun scrollToTheBottom() {
        // The scroll waits SCROLLING_DELAY, 25 ms, instead of running at once, so it happens after
        // view work that is already queued.
        binding.nestedScrollView.postDelayed({
            binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }, SCROLLING_DELAY)
    }

    private fun hideProgressBar() {
        binding.layoutLoading.groupLoading.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding.layoutLoading.groupLoading.visibility = View.VISIBLE
    }

    override fun onResume() {
        // Clears the overlay that the cancel button shows before it pops the back stack.
        hideProgressBar()
        super.onResume()
    }

    companion object {
        private const val IS_EDIT_MODE = "IS_EDIT_MODE"
        private const val SCROLLING_DELAY = 25L
        const val TAG = "LevelFragment"

        @JvmStatic
        fun newInstance(isEditState: Boolean = false) = LevelFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_EDIT_MODE, isEditState)
            }
        }
    }
}
