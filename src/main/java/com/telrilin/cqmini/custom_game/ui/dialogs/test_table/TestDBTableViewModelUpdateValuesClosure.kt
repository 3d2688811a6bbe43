/*
 * Suspending function object that writes every row of the given list to the view model's target
 * DAO, one updateTarget call per row in list order.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the caller's list reference rather than a copy, so rows edited after construction are
 * written with their current values.
 */
internal class TestDBTableViewModelUpdateValuesClosure(
    private val machineList: ArrayList<TestDBTableViewModel.TestTargetTableData>,
    private val model: TestDBTableViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rows without an assigned target (-1) are skipped
        machineList.forEach {
            if (it.targetId != -1L) {
                model.gamaTargetPresentationDao.updateTarget(
                    it.targetId,
                    it.delay,
                    it.rotate,
                    it.roll,
                    it.tilt,
                    it.shouldFire,
                    it.moveAll,
                    it.slotNumber
                )
            }
        }
    }
}
