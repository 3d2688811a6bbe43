package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.ui.util.SimultaneousTargetsValidation
import javax.inject.Inject
import javax.inject.Singleton

// Groups, distributes and balances game targets into game presentations,
// and fills in the targets that move between machines.
@Singleton
class GamePlayDataCreationRepository @Inject constructor() {

    fun createUnlimitedGroups(
        targets: List<GameTargetDataModel>,
        countPairCreated: Int
    ): Pair<List<GameTargetDataModel>, Int> {
        var idxCount = countPairCreated

        val elementGroups = targets.groupBy { it.slotNumber }
            .mapValues { it.value.toMutableList() }
            .toMutableMap()

        val targetGroupDataModels = mutableListOf<GameTargetDataModel>()

        // Each pass takes the first remaining target from every slot still holding targets, so one
        // group never holds two targets from the same slot. The loop stops once a single slot is
        // left, because that slot cannot be paired with any other.
        while (elementGroups.size > 1) {
            val group = mutableListOf<GameTargetDataModel>()

            for ((key, elements) in elementGroups) {
                if (elements.isNotEmpty()) {
                    group.add(elements.removeAt(0))
                }
            }

            // A group with one member is not simultaneous and gets -1, which means it does not
            // consume a sequence number. For example, slots {1:[a,b], 2:[c]} give [a,c] as
            // sequence n, and b is then appended with -1.
            if (group.size > 1) {
                group.forEach { it.simultaneousTargetSequence = idxCount }
                idxCount++
            } else {
                group.forEach { it.simultaneousTargetSequence = -1 }
            }

            targetGroupDataModels.addAll(group)

            // Emptied slots are dropped here so that the loop condition counts only slots that can
            // still contribute a target.
            elementGroups.entries.removeIf { it.value.isEmpty() }
        }

        // Leftovers all come from a single slot, so they are appended as non-simultaneous targets.
        elementGroups.values.flatten().forEach {
            it.simultaneousTargetSequence = -1
            targetGroupDataModels.add(it)
        }

        return Pair(targetGroupDataModels, idxCount)
    }

    private fun getItem(
        targetsOriginal: List<GameTargetDataModel>,
        startIndex: Int,
        listUnionMachine: List<Long>
    ): Int {
        // Returns -1 when no ungrouped target from an unused slot remains. Callers index with the
        // result directly, so they must already know that a match exists.
        for (i in startIndex..<targetsOriginal.size) {
            if (targetsOriginal[i].simultaneousTargetSequence == -1
                && !listUnionMachine.contains(targetsOriginal[i].slotNumber)) {
                return i
            }
        }
        return -1
    }

    private fun generateRandomTarget(
        listOfGamePresentation: List<GamePresentation>,
        maxSimultaneousBirds: Int,
        targetNeedUse: Int,
    ): List<GamePresentation> {
        var countRepeat = 0

        if (targetNeedUse == 0) return listOfGamePresentation

        var newList = listOfGamePresentation.copyListOfGamePresentation()
        var fallibility = 1
        // The first pass runs with zero tolerance (fallibility - 1 == 0). The tolerance grows by
        // one every 500 attempts, so with targetNeedUse 10 the loop accepts 9..11 after 500
        // attempts.
        while (isNotEnoughTargets(targetNeedUse, newList, fallibility - 1)) {
            // Each attempt restarts from fresh copies, so grouping marks left by a failed attempt
            // never leak into the next one.
            newList = listOfGamePresentation.copyListOfGamePresentation()
            var countPairCrated = 0
            newList.forEach { gamePresentation ->

                // After 300 failed attempts fall back to grouping across all slots
                val newListOfTargets = if (countRepeat > 300) {
                    // createUnlimitedGroups ignores maxSimultaneousBirds and targetNeedUse.
                    createUnlimitedGroups(
                        gamePresentation.targets,
                        countPairCrated
                    )
                } else {
                    createPair(
                        gamePresentation.targets, maxSimultaneousBirds,
                        countPairCrated, targetNeedUse, newList
                    )
                }
                countPairCrated = newListOfTargets.second
                // Sorting by sequence puts the -1 targets first and then orders the grouped
                // targets by their group number.
                gamePresentation.targets =
                    ArrayList(newListOfTargets.first.sortedBy { it.simultaneousTargetSequence }.toMutableList())

                // This result is discarded. The check that decides whether to retry is made by the
                // while condition.
                isEnoughTargets(targetNeedUse, newList)
            }
            countRepeat++
            // Widen the accepted deviation from targetNeedUse every 500 attempts
            if (countRepeat > 500 * fallibility) {
                fallibility++
            }
        }

        return newList
    }

    private fun isEnoughTargets(targetNeedUse: Int, listOfGamePresentation: List<GamePresentation>): Boolean {
        return targetNeedUse == listOfGamePresentation.sumOf { it.targets.filter { it.simultaneousTargetSequence != -1 }.size }
    }
    private fun isNotEnoughTargets(targetNeedUse: Int, listOfGamePresentation: List<GamePresentation>, fallibility: Int): Boolean {
        val target = listOfGamePresentation.sumOf { it.targets.filter { it.simultaneousTargetSequence != -1 }.size }
        // The check passes when target lies within targetNeedUse ± fallibility, inclusive at both
        // ends.
        return (targetNeedUse - fallibility) > target || target > targetNeedUse + fallibility
    }

    private fun List<GamePresentation>.copyListOfGamePresentation(): List<GamePresentation> {
        val newList = ArrayList<GamePresentation>()
        this.forEach { original ->
            newList.add(original.copy())
            // The targets are deep-copied because createPair and createUnlimitedGroups mutate
            // simultaneousTargetSequence and delay in place.
            newList.last().targets = ArrayList(original.targets.toMutableList().map { target -> target.copy() })
        }
        return newList
    }

    private fun createPair(
        targets: List<GameTargetDataModel>, maxSimultaneousBirds: Int, countPairCreated: Int,
        targetNeedUse: Int, newList: List<GamePresentation>
    ): Pair<List<GameTargetDataModel>, Int> {
        val listUnionMachine = arrayListOf<Long>()
        // This stops grouping as soon as the grouped totals across all presentations reach
        // targetNeedUse exactly. Because newList is being mutated, earlier presentations count
        // toward that total.
        if (isEnoughTargets(targetNeedUse, newList)) return Pair(targets, countPairCreated)

        val countMachine = SimultaneousTargetsValidation.countMachineUse(maxSimultaneousBirds)
        val itemSlot = targets.filter { it.simultaneousTargetSequence == -1 }
            .mapTo(LinkedHashSet()) { it.slotNumber }

        // A group needs countMachine distinct slots among the ungrouped targets. Since each pick
        // excludes the slots already used, getItem is guaranteed to find a target on every repeat.
        return if (itemSlot.size >= countMachine) {
            var isDelay = false
            repeat(countMachine) {
                val index = getItem(targets, 0, listUnionMachine)
                // Only the first target in a group keeps its delay. The rest are zeroed so that
                // they launch together with it.
                if (isDelay) targets[index].delay = 0
                isDelay = true
                targets[index].simultaneousTargetSequence = countPairCreated
                listUnionMachine.add(targets[index].slotNumber)
            }
            // The recursion keeps forming groups with the next sequence number until the slots run
            // out or the target count is met.
            createPair(
                targets, maxSimultaneousBirds, countPairCreated + 1, targetNeedUse, newList
            )
        } else
            Pair(targets, countPairCreated)
    }

    private fun setupRegularTargetSequence(
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings,
    ): ArrayList<GamePresentation> {

        var sequence = 0
        val listOfGamePresentation = ArrayList<GamePresentation>()

        // Shuffling mutates the caller's list, and the resulting order becomes the throw order.
        listOfTargets.shuffle()

        for (gameCell in gameCells) {
            listOfGamePresentation.add(
                GamePresentation(
                    maxSimultaneousBirds = levelSettings.maxSimultaneousBirds,
                    playerId = player?.id ?: -1,
                    gameId = gameId,
                    gameCellId = sequence,
                    gameRow = gameCell.gameRow,
                    gameColumn = gameCell.gameColumn,
                    targetsCount = gameCell.listOfTargets.size
                )
            )

            // With more than one simultaneous bird, the presentations are returned without
            // targets. The targets are expected to be filled in later.
            if (levelSettings.maxSimultaneousBirds == 1) {
                repeat(gameCell.listOfTargets.size) {
                    // This assumes listOfTargets holds at least the total size of all
                    // gameCell.listOfTargets. Otherwise the index goes out of bounds.
                    listOfGamePresentation.last().targets.add(listOfTargets[sequence])
                    sequence++
                }
            }
        }

        return listOfGamePresentation
    }

    private fun distributeRoundRobin(
        ids: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        maxSimultaneousBirds: Int,
        idPlayer : Long,
        gameId : Long
    ): List<GamePresentation> {
        val listOfGamePresentation = ArrayList<GamePresentation>()
        gameCells.forEach {
            listOfGamePresentation.add(
                GamePresentation(
                    maxSimultaneousBirds = maxSimultaneousBirds,
                    gameCellId = 0,
                    playerId = idPlayer,
                    gameId = gameId,
                    gameRow = it.gameRow,
                    gameColumn = it.gameColumn,
                    targetsCount = it.listOfTargets.size
                )
            )
        }

        val slotGroups = ids.groupBy { it.slotNumber }

        var currentListIndex = 0
        // Consecutive targets from the same slot go to different presentations, which spreads each
        // machine's targets across the cells.
        for ((slotNumber, targets) in slotGroups) {
            for (element in targets) {
                var counterLoseElement = 0
                // The loop skips presentations that are already full. After one full lap with no
                // free space, it gives up.
                while (listOfGamePresentation[currentListIndex].targets.size >= listOfGamePresentation[currentListIndex].targetsCount) {
                    currentListIndex = (currentListIndex + 1) % listOfGamePresentation.size
                    counterLoseElement++
                    if (counterLoseElement >= listOfGamePresentation.size)
                        break
                }
                if (counterLoseElement >= listOfGamePresentation.size)
                    // Breaking here stops only the current slot's targets. The later slots still
                    // each try again and break in the same way.
                    break

                listOfGamePresentation[currentListIndex].targets.add(element)

                currentListIndex = (currentListIndex + 1) % listOfGamePresentation.size
            }
        }

        return listOfGamePresentation
    }

    private fun setFlurryDataForGameCells(
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings,
        listOfSlots: List<Slot>,
        listOfTargetsForMove: ArrayList<GameTargetDataModel>,
    ) : ArrayList<GamePresentation> {
        val gamePresentationsList = ArrayList<GamePresentation>()
        if (levelSettings.maxSimultaneousBirds == 1) {
            gamePresentationsList.addAll(setupRegularTargetSequence(listOfTargets,
                gameCells, player, gameId, levelSettings))
        } else {
            gamePresentationsList.addAll(applySimultaneousToFlurryTargetNew(listOfTargets,
                gameCells, player, gameId, levelSettings, listOfSlots))
        }

        // The slot numbers are widened to Long so they can be compared with
        // GameTargetDataModel.slotNumber.
        val slotsId = listOfSlots.map { it.slotNumber.toLong() }.distinct()
        return applyEmptyTargetsForMove(
            gamePresentationsList, listOfTargetsForMove,
            slotsId, levelSettings
        )
    }

    private fun applyEmptyTargetsForMove159(
        targets: ArrayList<GamePresentation>,
        emptyTargets: ArrayList<GameTargetDataModel>,
        slotsId: List<Long>,
        levelSettings: LevelSettings,
    ): ArrayList<GamePresentation> {
        val targetsCopy = ArrayList<GamePresentation>()
        // Sequences start at 1 and increase by one per presentation. Every target in a
        // presentation, including the move targets, shares that presentation's gameCellId.
        var setSequence = 1
        targets.forEach {
            targetsCopy.add(it.copy())
            targetsCopy.last().targets.clear()
            val simultaneousTargets = it.targets
            val currentTargetsToThrowId = simultaneousTargets.map { target -> target.slotNumber }
            val targetsForMoving = ArrayList<GameTargetDataModel>()
            // Each thrown target gets an empty, zero-delay copy so that its machine also moves in
            // the same step.
            simultaneousTargets.forEach { simultaneousTarget ->
                val targetCopy = simultaneousTarget.copy(
                    gameCellId = setSequence,
                    delay = 0,
                    isMarked = false,
                    isEmptyTarget = true
                )
                targetsForMoving.add(targetCopy)
            }
            // Machines that throw nothing in this step still get a move target
            if (levelSettings.moveAllMachines) {
                slotsId.forEach { slotNumber ->
                    if (!currentTargetsToThrowId.contains(slotNumber)) {
                        targetsForMoving.add(
                            getRandomTargetToMoveForMachine(slotNumber, emptyTargets)
                                .copy(gameCellId = setSequence)
                        )
                    }
                }
            }
            // The move targets are placed ahead of the real targets within each presentation.
            targetsCopy.last().targets.addAll(targetsForMoving)
            targetsCopy.last().targets.addAll(simultaneousTargets.map { target ->
                target.copy(gameCellId = setSequence)
            })
            println("TARGET CREATION sim targets empty added ${simultaneousTargets.size + targetsForMoving.size}")
            setSequence++
        }
        return targetsCopy
    }
}
