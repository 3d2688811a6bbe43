package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.mapper.MasterTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val masterTargetMapper: MasterTargetMapper,
    private val masterTargetDao: GameMasterTargetPresentationDao
) {

    /**
     * Saves the master targets of every play data entry, one level at a time.
     * @param gameId The ID of the active game
     * @param playDataPerUserList The play data to save
     * @param isRecreateTarget Whether the existing targets of the level are removed first
     */
    private suspend fun saveMasterTargetPlayData(
        gameId: Long,
        playDataPerUserList: ArrayList<TempPlayData>,
        isRecreateTarget: Boolean = false
    ) {
        // Targets are saved level by level, one DAO save per play data entry; an empty play data
        // list writes nothing and removes nothing.
        playDataPerUserList.forEach { playData ->
            // Remove the level's existing targets before saving new ones
            if (isRecreateTarget) {
                // With recreation on, the level's stored targets are removed before the new batch
                // is written, so the level ends up holding only this save's targets.
                masterTargetDao.removeTargets(gameId, playData.levelSettings.id)
            }

            // The presentation id is local to each play data entry and starts again at 0 for every
            // level, so ids only mean something together with the level id.
            var gamePresentationId = 0L
            val targetList = arrayListOf<GameTargetDataModel>()
            val masterTargetPresentationList = arrayListOf<GameMasterTargetDataModel>()

            playData.listOfTempGamePresentations.forEach { tempGamePresentation ->
                // Set game presentation ids so that we have a reference
                tempGamePresentation.targets.forEach { newTarget ->
                    newTarget.gamePresentationId = gamePresentationId
                }
                targetList.addAll(tempGamePresentation.targets)
                // The sequence number passed to the mapper is 1-based and restarts for each
                // presentation. For example, a presentation with three targets maps them as 1, 2,
                // 3.
                tempGamePresentation.targets.forEachIndexed { index, target ->
                    masterTargetPresentationList.add(
                        masterTargetMapper.mapToMasterTarget(
                            target,
                            gameId,
                            playData.levelSettings.id,
                            index + 1
                        )
                    )
                }
                // The id goes up only after all of a presentation's targets have been tagged, so
                // the first presentation's targets get 0, the second's get 1, and so on.
                gamePresentationId++
            }

            masterTargetDao.saveAllTargets(masterTargetPresentationList)
        }
    }

    private suspend fun getMasterTargetsListByLevel(
        gameId: Long,
        levelId: Long,
        gameCells: List<GameCell>,
        player: Player?,
        levelSettings: LevelSettings,
        isCompetitionMode: Boolean,
        gameType: GameType?
    ): ArrayList<GamePresentation> {
        // Fetch the desired target data based on the gameId and currentLevelId.
        val targetsForGameByStand =
            masterTargetDao.getTargetsForGameByStand(gameId = gameId, standId = levelId)
        val targetToGamePresentationByLevelId = mutableMapOf<Long, ArrayList<GameTargetDataModel>>()
        // The map gets an entry only when the stand returned targets; an empty result leaves it
        // empty.
        if (targetsForGameByStand.isNotEmpty()) {
            targetToGamePresentationByLevelId[levelId] =
                ArrayList(targetsForGameByStand.map { targetData ->
                    masterTargetMapper.mapToRegularTarget(targetData)
                })
        }
        // The 159 game type takes the competition path even when competition mode is off, so its
        // targets are grouped the same way as in competition play.
        return if (isCompetitionMode || gameType == GameType.oneFiveNine) {
            val masterTargetList = targetsForGameByStand.map { targetData ->
                masterTargetMapper.mapToRegularTarget(targetData)
            }
            //shuffle list for competition
            val shuffledMasterTargets = shuffleMasterTargetsForCompetitionMode(masterTargetList)

            setupGamePresentationWithMasterTargets(
                shuffledMasterTargets,
                gameCells,
                player,
                gameId,
                levelSettings
            )
        } else {
            val masterTargetList = targetsForGameByStand.map { targetData ->
                masterTargetMapper.mapToRegularTarget(targetData)
            }
            //Shuffle masterTargetList across the game cells
            val shuffledMasterTargets =
                shuffleMasterTargetsForNormalMode(masterTargetList, gameCells)
            setupGamePresentationWithMasterTargets(
                shuffledMasterTargets,
                gameCells,
                player,
                gameId,
                levelSettings
            )
        }
    }

    /**
     * Builds game presentation records from the pre-shuffled master target groupings.
     */
    private fun setupGamePresentationWithMasterTargets(
        shuffledMasterTargets: ArrayList<List<GameTargetDataModel>>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings
    ): ArrayList<GamePresentation> {
        // This value is never changed in the loop, so every presentation built here gets a duck
        // trap number of 0.
        val gamePresentationId = 0L

        val listOfGamePresentation = arrayListOf<GamePresentation>()

        gameCells.forEachIndexed { index, gameCell ->
            val gamePresentationToSave = GamePresentation(
                maxSimultaneousBirds = levelSettings.maxSimultaneousBirds,
                duckTrapNumber = gamePresentationId.toInt(),
                userId = player?.id ?: -1L,
                gameId = gameId,
                gameRow = gameCell.gameRow,
                gameColumn = gameCell.gameColumn,
                targetQty = gameCell.listOfTargets.size
            )
            // The cast assumes each grouping at a cell's index is an ArrayList; the list needs at
            // least as many groupings as there are cells, otherwise indexing throws.
            gamePresentationToSave.targets = shuffledMasterTargets[index] as ArrayList<GameTargetDataModel>
            listOfGamePresentation.add(gamePresentationToSave)
        }
        return listOfGamePresentation
    }
}
