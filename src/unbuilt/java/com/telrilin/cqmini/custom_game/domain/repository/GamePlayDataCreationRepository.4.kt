package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor() {

    /**
     * Sets stay whole and stay inside their presentation group; only the order of sets within each
     * group changes, one output list per group in first-seen order.
     */
    private suspend fun shuffleMasterTargetsForCompetitionMode(
        masterTargetList: List<GameTargetDataModel>
    ): ArrayList<List<GameTargetDataModel>> {
        val shuffledMasterTargetList: ArrayList<List<GameTargetDataModel>> = ArrayList()
        // Holds the distinct presentation ids, not a count.
        val presentationGroupSize = masterTargetList.map { it.gamePresentationId }.distinct()
        presentationGroupSize.forEach { presentationGroupNum ->
            val presentationGroupList =
                masterTargetList.filter { it.gamePresentationId == presentationGroupNum }
            val setsList = ArrayList<List<GameTargetDataModel>>()
            val setNumberList = presentationGroupList.map { it.setSequence }.distinct()
            for (setNumber in setNumberList) {
                val setList = presentationGroupList.filter { it.setSequence == setNumber }
                setsList.add(setList)
            }
            setsList.shuffle()
            shuffledMasterTargetList.add(arrayListOf<GameTargetDataModel>().apply {
                for (set in setsList) {
                    addAll(set)
                }
            })
        }
        return shuffledMasterTargetList
    }

    private suspend fun shuffleMasterTargetsForNormalMode(
        masterTargetList: List<GameTargetDataModel>,
        gameCells: List<GameCell>
    ): ArrayList<List<GameTargetDataModel>> {
        val setsList = ArrayList<List<GameTargetDataModel>>()
        val presentationGroupSize = masterTargetList.map { it.gamePresentationId }.distinct()
        for (presentationGroupNum in presentationGroupSize) {
            val presentationGroupList =
                masterTargetList.filter { it.gamePresentationId == presentationGroupNum }
            val setNumberList = presentationGroupList.map { it.setSequence }.distinct()
            for (setNumber in setNumberList) {
                val setList = presentationGroupList.filter { it.setSequence == setNumber }
                setsList.add(setList)
            }
        }
        // Unlike competition mode, sets from all presentation groups are mixed together before
        // being dealt into cells.
        setsList.shuffle()
        return getShuffledTargetsNormalMode(setsList, gameCells)
    }

    // Fills each cell with whole sets; when the sets can't fill a cell exactly, starts over with a new shuffle.
    private fun getShuffledTargetsNormalMode(
        setsList: ArrayList<List<GameTargetDataModel>>,
        gameCells: List<GameCell>
    ): ArrayList<List<GameTargetDataModel>> {
        // Each cell gets one entry, in the order of gameCells; a target's count toward a cell is
        // judged by shouldFire only, but the whole set is added.
        val shuffledMasterTargetList = ArrayList<List<GameTargetDataModel>>()
        setsList.shuffle()
        val setListCopy = ArrayList<List<GameTargetDataModel>>()
        setListCopy.addAll(setsList.map { it.map { target -> target.copy() } })
        setListCopy.shuffle()
        for (gameCell in gameCells) {
            val targetsCount = gameCell.listOfTargets.size
            var sumOfTargetsSize = 0
            val targets = ArrayList<GameTargetDataModel>()
            // The count runs 0..targetsCount inclusive, so a cell can take up to targetsCount + 1
            // sets before the loop ends on its own.
            for(x in 0..targetsCount){
                try {
                    val setTargetSize = setListCopy.first().filter { it.shouldFire }.size
                    if (sumOfTargetsSize + setTargetSize == targetsCount) {
                        targets.addAll(setListCopy.first().map { it.copy() })
                        setListCopy.removeAt(0)
                        break
                    } else if (targetsCount-(sumOfTargetsSize+setTargetSize) == 1) {
                        targets.addAll(setListCopy.first().map { it.copy() })
                        setListCopy.removeAt(0)
                        val singleTargetSet = setListCopy.firstOrNull {
                            it.any { targets -> targets.simultaneousTargetSequence == -1 }
                        }
                        if (singleTargetSet != null) {
                            targets.addAll(singleTargetSet.map { it.copy() })
                            setListCopy.remove(singleTargetSet)
                            break
                        } else {
                            // Every retry reshuffles setsList and rebuilds the copy, so earlier
                            // cells are redone too; there is no retry limit if no order ever fits.
                            return getShuffledTargetsNormalMode(setsList, gameCells)
                        }
                    } else if (sumOfTargetsSize + setTargetSize > targetsCount) {
                        return getShuffledTargetsNormalMode(setsList, gameCells)
                    } else {
                        targets.addAll(setListCopy.first().map { it.copy() })
                        setListCopy.removeAt(0)
                        sumOfTargetsSize += setTargetSize
                        if(x==targetsCount) break
                    }
                } catch (e: Exception) {
                    return getShuffledTargetsNormalMode(setsList, gameCells)
                }
            }
            shuffledMasterTargetList.add(targets)
        }
        return shuffledMasterTargetList
    }
}
