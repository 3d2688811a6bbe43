/*
 * Shows one level's test targets as an editable table in a tab of a TestDBTableDialog, with a
 * toggle between all rows and only the rows marked to fire. The rows arrive through the fragment
 * arguments and are copied into two lists in onCreate. Adapter edits are written back into both
 * lists by target id, so switching views keeps them. Saving sends the full edited list to the view
 * model and closes the dialog, while export writes the argument rows as a CSV table.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel.TestTargetTableData
import com.telrilin.cqmini.custom_game.ui.util.ExportUtil
import com.telrilin.cqmini.databinding.FragmentTestDbTableBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle keys under which the constructor stores the rows and the game name and the getters read
 * them back.
 */
private const val ITEM = "Item"
private const val GAME_NAME = "GameName"

@AndroidEntryPoint
class TestDBTabFragment() : Hilt_TestDBTabFragment<FragmentTestDbTableBinding>() {

    // The values travel in the arguments, so the tab that the system makes anew through the
    // no-argument constructor (rotation, process restore) still shows the same rows.
    constructor(
        item: TestDBTableViewModel.TestTableDataWithPlayer,
        gameName: String,
        gameId: Long,
    ) : this() {
        arguments = Bundle().apply {
            putSerializable(ITEM, item)
            putString(GAME_NAME, gameName)
        }
    }

    private val item get() = requireArguments().getSerializable(ITEM) as TestDBTableViewModel.TestTableDataWithPlayer
    private val gameName get() = requireArguments().getString(GAME_NAME)!!

    private val viewModel: TestDBTableViewModel by viewModels()
    private val targetsToFire: ArrayList<TestTargetTableData> = arrayListOf()
    private val allTargets: ArrayList<TestTargetTableData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // copy() gives each list its own row objects, apart from item.targetsData and from each
        // other, so edits land only where the callback puts them.
        targetsToFire.addAll(item.targetsData.filter { it.shouldFire }.map { it.copy() })
        allTargets.addAll(item.targetsData.map { it.copy() })
    }

    /**
     * Receives an edited row and replaces the row with the same targetId in both lists. find
     * followed by indexOf gives -1 when targetsToFire has no such id, which is the case for rows
     * not marked to fire. The cyan button shows that there are edits not yet saved.
     */
    private val adapter: TestDBTableAdapter = TestDBTableAdapter { target ->
        val targetToFireIndex = targetsToFire.indexOf(targetsToFire.find { it.targetId == target.targetId })
        if (targetToFireIndex != -1) {
            targetsToFire[targetToFireIndex] = target
        }

        val allTargetIndex = allTargets.indexOf(allTargets.find { it.targetId == target.targetId })
        allTargets[allTargetIndex] = target
        binding.btnSaveNewValues.setBackgroundColor(Color.CYAN)
    }

    /**
     * Listeners are set before onResume assigns the toggle, so that assignment reaches the change
     * listener and swaps the list.
     */
    override fun onViewCreated() {
        initUi()
        setupClickListeners()
        setupTargetsCount()
    }

    override fun onResume() {
        // The cast needs this tab to be hosted by a TestDBTableDialog; any other parent makes it
        // throw.
        val parentFragment = parentFragment as TestDBTableDialog
        // Setting the toggle triggers its change listener, which swaps the list and sets the parent's
        // isShowAllTarget; the guard avoids that when the state already matches the parent dialog.
        if (binding.toggleButton.isChecked != parentFragment.isShowAllTarget) {
            binding.toggleButton.isChecked = parentFragment.isShowAllTarget
        }
        super.onResume()
    }

    private fun initUi() {
        binding.apply {
            rvTable.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvTable.adapter = adapter
            // The full list is shown first, matching an unchecked toggle.
            adapter.submitList(allTargets)
        }
    }

    private fun setupTargetsCount() {
        // Runs once per view creation, so later edits don't change the summary text. For example,
        // with six rows where three simultaneous rows with sequences 1, 1 and 2 fire and two
        // single rows fire, the text reads 2 sets / Single 2, 5 targets to throw and 5 movements.
        val simTargetsCount = allTargets.asSequence().filter { it.isSimultaneous && it.shouldFire }.toList()
        val singleTargetsCount = allTargets.filter { it.shouldFire && !it.isSimultaneous }.size
        // Each distinct slot adds one line, labelled with its number for an "Empty Slot" machine
        // and with the machine name otherwise, followed by the number of its rows that fire, such
        // as "1 = 2".
        val slotsID = item.targetsData.map { it.slotNumber }.distinct()
        val machinesAndTargetsString = StringBuilder()
        slotsID.forEach { slotID ->
            val s = allTargets.find { it.slotNumber == slotID }?.let {
                if (it.machineName == "Empty Slot") {
                    "${it.slotNumber}"
                } else {
                    "${it.machineName}"
                }
            }
            machinesAndTargetsString.append(s)
            val count = item.targetsData.filter { it.slotNumber == slotID && it.shouldFire }.size
            machinesAndTargetsString.append(" = $count \n")
        }
        // first() needs at least one row and takes the level name from it.
        binding.tvTargets.text =
            " Level name: ${item.targetsData.first().levelName}\n Simultaneous sets ${simTargetsCount.map { it.simultaneousSequence }.distinct().size} / Single ${singleTargetsCount}\n total targets to throw ${simTargetsCount.size + singleTargetsCount} \n total movements # ${allTargets.size - 1}"
        binding.tvTargetsByMachine.text = "targets by machine:\n$machinesAndTargetsString"

    }


    private fun setupClickListeners() {
        binding.apply {
            // Checked shows only the rows to fire, and the parent stores the state so that
            // onResume can restore it in a newly shown tab.
            toggleButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    adapter.submitList(targetsToFire)
                } else {
                    adapter.submitList(allTargets)
                }
                (parentFragment as TestDBTableDialog).isShowAllTarget = isChecked
            }
            btnSaveNewValues.setOnClickListener {
                // allTargets holds edits made in either view, because the adapter callback always
                // updates it.
                viewModel.updateValues(allTargets)
                Toast
                    .makeText(
                        requireContext(),
                        "The table updated",
                        Toast.LENGTH_SHORT
                    ).show()
                (parentFragment as TestDBTableDialog).dismiss()
            }

            btnSave.setOnClickListener {
                // Builds a 12-column header and maps each row of the argument list, not the edited
                // copies, to 12 strings.
                ExportUtil.csvOf(
                    listOf(
                        "Seq #",
                        "Set #",
                        "Pres #",
                        "Slot #",
                        "Delay",
                        "Rotate",
                        "Roll",
                        "Tilt",
                        "Time in cell",
                        "Remaining time",
                        "Throw",
                        "Move"
                    ),
                    item.targetsData
                ) {
                    // Values must stay in the same order as the header columns.
                    listOf(
                        it.rowNum.toString(),
                        it.setSeq.toString(),
                        it.position,
                        it.slotNumber.toString(),
                        it.delay.toString(),
                        it.rotate.toString(),
                        it.roll.toString(),
                        it.tilt.toString(),
                        it.timeInCell.toString(),
                        it.remainingTime.toString(),
                        it.shouldFire.toString(),
                        it.moveAll.toString()
                    )
                }.also {
                    // The file name joins the game name and the level name, so game "Arena" with
                    // level "L1" gives "Arena_L1".
                    ExportUtil.saveTableToFile(
                        it,
                        "${gameName}_${item.targetsData.first().levelName}"
                    )
                }
                Toast
                    .makeText(
                        requireContext(),
                        "The table is saved in the DOWNLOADS folder",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

}
