/*
 * Builds a fixed catalogue of four test sequences, keyed 0 to 3, each an ordered list of machine
 * moves. The ViewModel receives a repository, a mapper and a dispatcher through injection, and
 * getSets reads none of them.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.lifecycle.ViewModel
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TestGamesViewModel @Inject constructor(
    private val machineRepository: MachineRepository,
    val targetMapper: TargetToOldTargetMapper,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * These ids fill TestGameModel.machineId, and every set uses each of them once before its
     * throw step.
     */
    private val MACHINE_ONE = 924
    private val MACHINE_TWO = 920
    private val MACHINE_THREE = 946

    /**
     * One step of a set: rotate, tilt and roll are signed integers (roll goes negative throughout
     * set two), and isThrow marks the closing step.
     */
    data class TestGameModel(
        val isThrow: Boolean,
        val machineId: Int,
        val rotate: Int,
        val tilt: Int,
        val roll: Int
    )

    /**
     * Builds a new map on each call. In every list, three non-throw steps come first, one per
     * machine, then a throw that repeats one of them. For example, set two ends by throwing from
     * MACHINE_THREE at 25, 40, -15.
     */
    fun getSets(): Map<Int, List<TestGameModel>> {
        val listOfSets = mutableMapOf<Int, MutableList<TestGameModel>>()

        val setOne = mutableListOf<TestGameModel>()
        setOne.add(TestGameModel(false, MACHINE_ONE, 5, 45, 5))
        setOne.add(TestGameModel(false, MACHINE_TWO, 100, 55, 30))
        setOne.add(TestGameModel(false, MACHINE_THREE, 245, 65, 15))
        setOne.add(TestGameModel(true, MACHINE_ONE, 5, 45, 5))

        listOfSets[0] = setOne

        val setTwo = mutableListOf<TestGameModel>()
        setTwo.add(TestGameModel(false, MACHINE_ONE, 260, 45, -5))
        setTwo.add(TestGameModel(false, MACHINE_TWO, 0, 55, -30))
        setTwo.add(TestGameModel(false, MACHINE_THREE, 25, 40, -15))
        setTwo.add(TestGameModel(true, MACHINE_THREE, 25, 40, -15))

        listOfSets[1] = setTwo

        val setThree = mutableListOf<TestGameModel>()
        setThree.add(TestGameModel(false, MACHINE_ONE, 125, 55, 15))
        setThree.add(TestGameModel(false, MACHINE_TWO, 200, 40, -20))
        setThree.add(TestGameModel(false, MACHINE_THREE, 30, 55, 25))
        setThree.add(TestGameModel(true, MACHINE_TWO, 200, 40, -20))

        listOfSets[2] = setThree

        val setFour = mutableListOf<TestGameModel>()
        /**
         * Set four repeats set one entry for entry.
         */
        setFour.add(TestGameModel(false, MACHINE_ONE, 5, 45, 5))
        setFour.add(TestGameModel(false, MACHINE_TWO, 100, 55, 30))
        setFour.add(TestGameModel(false, MACHINE_THREE, 245, 65, 15))
        setFour.add(TestGameModel(true, MACHINE_ONE, 5, 45, 5))

        listOfSets[3] = setFour

        return listOfSets
    }
}
