/*
 * Holds working state for playing a game: target counters, two percentage positions, throw zone
 * and level settings, the game cells and temporary presentations. The companion builds a list of
 * fresh instances that share one total target count.
 */
package com.telrilin.cqmini.custom_game.domain.model

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone

data class TempPlayData(
    val targetsCount: Int = 0,
    var targetsAdded: Int = 0,
    var currentSlotPercentagePost: Int = 0,
    var currentThrowZonePercentagePos: Int = 0,
    var throwZonesSettings: List<ThrowZone> = mutableListOf(),
    var levelSettings: LevelSettings = LevelSettings(),
    var gameCells: List<GameCell>,
    var listOfTempGamePresentations: List<GamePresentation> = mutableListOf(),

    ) {

    companion object {
        /**
         * Returns size entries; a size of zero or less gives an empty list, and every entry refers
         * to the same gameCells list.
         */
        fun getListOfEmptyData(size: Int, gameCells: List<GameCell>): ArrayList<TempPlayData> {

            val listOfTempPlayData = arrayListOf<TempPlayData>()
            // Sums targets over all cells, e.g. cells holding 2 and 3 targets give 5 in each
            // entry.
            var targetsCount = 0
            gameCells.forEach {

                targetsCount += it.listOfTargets.count()
            }

            for (x in 0 until size) {
                listOfTempPlayData.add(
                    TempPlayData(
                        targetsCount = targetsCount,
                        gameCells = gameCells
                    )
                )
            }
            return listOfTempPlayData
        }
    }
}
