/*
 * Estimates how many simultaneous volleys can be thrown for a set of cells and a split of targets
 * across slots, where each volley uses several machines at once. The slot percentages become a
 * per-slot target budget. Then, for every machine count from MIN_MACHINE_FOR_PAIR_FAIR to
 * maxSimultaneousBirds, the cells take volleys in order, as many as their size and the remaining
 * budget allow. A volley takes one target from each of the fullest slots. The totals for each
 * machine count are then trimmed to leave room for the required single targets, and folded into
 * one SimultaneousValidationResult.
 */
package com.telrilin.cqmini.custom_game.ui.util

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.random.Random

object SimultaneousTargetsValidation {

    private const val MIN_MACHINE_FOR_PAIR_FAIR = 2 //меньше этого количества будет не честно для пары
    const val MIN_MACHINE_FOR_COUPLE = 1 //меньше этого количества не будет даже пары
    const val EVEN_TARGETS_FOR_THE_TOTAL_NUMBER_OF_CARS = 100L

    data class SimultaneousValidationResult(
        val simultaneousTargetCount: Int,
        val maxRegularTargetsCount: Int,
        val targetNeedUse: Int,
        val slotPercentage: Int? = null,
        val minTargetCount: Int? = null,
        val maxTargetCount: Int? = null,
        val listBirds: List<Pair<Int, Int>>
    )

    /**
     * Returns a value drawn uniformly from min to max inclusive, e.g. max 4 and min 2 give 2, 3 or
     * 4; Random.nextInt throws when max is below min.
     */
    fun countMachineUse(max: Int, min: Int = 2) =
        min + Random.nextInt(max - min + 1)

    data class CoupleBirds(
        val use: Int,
        val remained: Int,
        val countMachine: Int
    ){
        /**
         * Targets thrown in volleys, e.g. 5 volleys of 3 machines give 15.
         */
        val maxBirds: Int
            get() = use * countMachine
    }

    data class CountUse(
        val use: Int,
        val remained: Int,
    )

    /**
     * Needs maxSimultaneousBirds of at least 2, or the machine-count range is empty and maxOf
     * throws, and at least that many slots, or getMaxIndex returns -1 and the budget is indexed
     * with it.
     */
    fun isPossibleToThrowSimultaneousBirdsNew(
        numberOfTotalTargets: List<GameCell>,//сколько тарелочек в каждой ячейке
        simultaneousPercentage: Int,//процентное отношение парных выстрелов
        slotsPercentage: List<Long>,//отношение слотов в %
        maxSimultaneousBirds: Int
    ): SimultaneousValidationResult {

        val numberOfAllTargets = numberOfTotalTargets.sumOf { it.listOfTargets.size }//сколько одиночных + парных = общее количество

        /**
         * Despite the name, this is the single-target count, e.g. 10 targets at 40% give 10 - 4 =
         * 6.
         */
        val simultaneousTargetNumberBasedOnSimPercentage =
            numberOfAllTargets - numberOfAllTargets.times(simultaneousPercentage.toDouble() / 100)
                .roundToInt()//кол-во выстрелов из пар в % (окончательное число пар) сколько машин будет стрелять попарно

        //количество пар  = (количество машинок, кол-во пар выстрелов, количество одиночных выстрелов)

        val listCountBirdsCouple = mutableListOf<CoupleBirds>()
        val canBeShotFirst = mutableListOf<Int>()
        slotsPercentage.forEach {
            // Each slot is rounded on its own, so the sum can miss the total, e.g. [33,33,34]% of
            // 10 gives [3,3,3].
            canBeShotFirst.add(
                (it.toFloat() * numberOfAllTargets / 100).roundToInt()
            )
        }//сколько целей можно заспавнить по слотам следуя процентному распределению слотов
        val canBeShot = recountTarget(canBeShotFirst, slotsPercentage, numberOfAllTargets)

        (MIN_MACHINE_FOR_PAIR_FAIR..maxSimultaneousBirds).forEach { machineCount ->
            val listCount = mutableListOf<CountUse>()
            // Each machine count starts again from the full budget, because the cells use it up in
            // turn.
            val canBeShotCopy = canBeShot.toMutableList()

            numberOfTotalTargets.forEach {// для одной ячейки
                // Earlier cells get first claim on the shared budget, so cell order changes what
                // later cells can fire.
                val countFire = getMaxCoupleFire(it.listOfTargets.size, machineCount, canBeShotCopy) //сколько раз машина может стрелять нормально
                // Applies the volleys just counted, so the next cell sees the reduced budget.
                val result = percentBirdsCanFire(canBeShotCopy, machineCount, countFire)
                canBeShotCopy.clear()
                canBeShotCopy.addAll(result)

                // remained is the cell's targets not covered by whole volleys, which are left to
                // be thrown singly.
                listCount.add(
                    CountUse(
                        use = countFire,
                        remained = it.listOfTargets.size - countFire * machineCount
                    )
                )
            }
            listCountBirdsCouple.add(
                CoupleBirds(
                    use = listCount.sumOf { it.use },
                    remained = listCount.sumOf { it.remained },
                    countMachine = machineCount
                )
            )
        }

        val listBirds = mutableListOf<Pair<Int, Int>>()
        listCountBirdsCouple.forEach {
            listBirds.add(
                countHaveBirdsDontUse(
                    it,
                    simultaneousTargetNumberBasedOnSimPercentage
                )
            )//сколько нужно вычесть выстрелов чтобы эти целей не спавнились
        }
        /**
         * Best simultaneous share over all machine counts, in whole percent truncated, e.g. 15 of
         * 40 targets give 37.
         */
        val percentBirdsCouple =
            (((listCountBirdsCouple.maxOf { it.maxBirds }
                .toFloat() / numberOfAllTargets) * 100).toInt())
        /**
         * Null means the requested percentage is reachable; otherwise the reachable share is
         * reported.
         */
        val percentSlots = if (percentBirdsCouple >= simultaneousPercentage) {
            null
        } else percentBirdsCouple
        return SimultaneousValidationResult(
            percentBirdsCouple,
            numberOfAllTargets - listBirds.maxOf { it.second },
            numberOfAllTargets - simultaneousTargetNumberBasedOnSimPercentage,
            minTargetCount = listBirds.minOf { it.first },
            maxTargetCount = listBirds.maxOf { it.first },
            slotPercentage = percentSlots,
            listBirds = listBirds
        )
    }


    /**
     * Moves one target on the highest-percentage slot (first index on ties), e.g. [3,3,3] for 10
     * with [33,33,34]% becomes [3,3,4]; it changes the budget by exactly one whatever the gap.
     */
    private fun recountTarget(
        canBeShotFirst: List<Int>,
        slotsPercentage: List<Long>,
        numberOfAllTargets: Int
    ): List<Int> {
        if (numberOfAllTargets == canBeShotFirst.sum())
            return canBeShotFirst
        val maxIndex = slotsPercentage.indexOf(slotsPercentage.max())
        val canBeShot = canBeShotFirst.toMutableList()
        if (numberOfAllTargets > canBeShotFirst.sum())
            canBeShot[maxIndex]++
        else canBeShot[maxIndex]--
        return canBeShot
    }

    /**
     * True when each of the countMachine fullest slots still holds at least one target, so one
     * more volley fits the budget.
     */
    private fun isPercentBirdsCanFire(
        canBeShotCopy: MutableList<Int>,
        countMachine: Int
    ): Boolean {
        var count = 0
        val listPosition = getIndexMachineFire(canBeShotCopy, countMachine)
        listPosition.forEach {
            if (canBeShotCopy[it] - 1 >= 0 && count < countMachine)
                count++
        }
        return count == countMachine
    }

    /**
     * Picks countMachine distinct slot indices in descending order of budget, e.g. [3,5,5] with 2
     * gives [1,2].
     */
    private fun getIndexMachineFire(canBeShotCopy: MutableList<Int>, countMachine: Int): List<Int> {
        val positionList = mutableListOf<Int>()

        repeat(countMachine) {
            val position = getMaxIndex(canBeShotCopy, positionList)
            positionList.add(position)
        }
        return positionList
    }

    /**
     * The strict comparison keeps the lowest index among ties; the result is -1 when every index
     * is already excluded.
     */
    private fun getMaxIndex(canBeShotCopy: MutableList<Int>, positions: List<Int>): Int {
        var max = -1
        var id: Int
        var idMax = -1
        canBeShotCopy.forEachIndexed { index, i ->
            id = index
            if (i > max && !positions.contains(id)) {
                max = i
                idMax = id
            }
        }
        return idMax
    }

    /**
     * Takes countMinus volleys off a copy of the budget, choosing the fullest slots again for each
     * one and never going below zero. For example, [3,3,4] with 2 machines becomes [2,3,3] and
     * then [2,2,2].
     */
    private fun percentBirdsCanFire(
        canBeShotCopy1: MutableList<Int>,
        countMachine: Int,
        countMinus: Int
    ): List<Int> {
        val canBeShot = canBeShotCopy1.toMutableList()
        repeat(countMinus) {
            val listPosition = getIndexMachineFire(canBeShot, countMachine)
            listPosition.forEach {
                if (canBeShot[it] - 1 >= 0)
                    canBeShot[it] = canBeShot[it] - 1
            }
        }
        return canBeShot
    }

    /**
     * Counts the whole volleys the cell can supply while the budget holds, starting from count,
     * e.g. a 5-target cell with 2 machines and ample budget goes 5→3→1 and yields 2.
     */
    private fun getMaxCoupleFire(
        cellBirds: Int,//количество тарелочек в ячейке
        countMachine: Int,
        canBeShotCopy: MutableList<Int>,//положение в массиве - count из машинок, значение в массиве - количество тарелочек, которые можно заспавнить
        count: Int = 0
    ): Int {
        var i = count
        var cellBirdsIndex = cellBirds
        var budget = canBeShotCopy.toMutableList()
        // Each loop consumes one volley of countMachine targets from the cell and from a local
        // copy of the slot budget, so the loop ends on running out of either.
        while (isPercentBirdsCanFire(budget, countMachine)) {
            val cell = cellBirdsIndex - countMachine
            if (cell < 0)
                // Here cellBirdsIndex is below countMachine, so the added fraction is under one
                // and floor returns i.
                return floor(i.toFloat() + (cellBirdsIndex.toFloat() / countMachine)).toInt()
            cellBirdsIndex = cell
            budget = percentBirdsCanFire(budget, countMachine, 1).toMutableList()
            i++
        }
        return i
    }

    /**
     * Returns the volleys and volley targets left after freeing enough targets for the single
     * share, rounding down to whole volleys. For example, use 5, 2 machines and needBirdsSingle 3
     * give floor(7/2) = 3 volleys and 6 targets. The result goes negative when needBirdsSingle
     * exceeds all volley targets.
     */
    private fun countHaveBirdsDontUse(
        coupleBirds: CoupleBirds,
        simultaneousTargetNumberBasedOnSimPercentage: Int
    ): Pair<Int, Int> {
        val needBirdsSingle =
            simultaneousTargetNumberBasedOnSimPercentage - coupleBirds.remained
        return if (needBirdsSingle <= 0)
            Pair<Int, Int>(
                coupleBirds.use,
                (coupleBirds.use * coupleBirds.countMachine),
            )
        else Pair<Int, Int>(
            floor(
                (
                        coupleBirds.use * coupleBirds.countMachine -
                                (needBirdsSingle).toFloat()
                        ) /
                        coupleBirds.countMachine
            ).toInt(),
            floor(
                (
                        coupleBirds.use * coupleBirds.countMachine -
                                (needBirdsSingle).toFloat()
                        ) /
                        coupleBirds.countMachine
            ).toInt() * coupleBirds.countMachine

        )
    }
}
