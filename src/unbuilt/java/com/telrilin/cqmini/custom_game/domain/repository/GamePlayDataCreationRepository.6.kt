package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import com.telrilin.cqmini.custom_game.ui.util.SimultaneousTargetsValidation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val levelDao: LevelDao,
    private val gamePresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val playersRepository: PlayersRepository
) {

    private suspend fun savePlayData(gameId: Long, playDataPerUserList: ArrayList<TempPlayData>) {
        // Clears the game's old presentations first so regenerating play data replaces it rather
        // than adding to it.
        gamePresentationDao.deleteExistingPresentation(gameId)
        playDataPerUserList.forEach { playData ->
            playData.listOfTempGamePresentations.forEach { gamePresentation ->
                val gamePresentationId = gamePresentationDao.insert(gamePresentation)
                // The row id exists only after insert, so targets must be tagged with it before
                // they are saved, or they would not point at their presentation.
                gamePresentation.targets.forEach { target ->
                    target.gamePresentationId = gamePresentationId
                }
                gamaTargetPresentationDao.saveAllTargets(gamePresentation.targets)
            }
            // update total quantity targets per player
            val totalTargets =
                playData.listOfTempGamePresentations.sumOf { gamePresentation ->
                    gamePresentation.targets.filter { gameTargetDataModel ->
                        gameTargetDataModel.shouldFire
                    }.size
                }
            // Uses the first presentation's player for the whole entry, so each entry must hold at
            // least one presentation, all for the same player; an empty list throws here.
            val playerId = playData.listOfTempGamePresentations.first().playerId

            playersRepository.updateTotalTargetCount(totalTargets, playerId)
            //updating player after level change
            playersRepository.isLevelChanged(false, playerId)
        }

        // The current player is reset to -1, the same value used as the player id when no player
        // is given.
        gameDao.updateCurrentGamePlayer(gameId, -1)
        gameDao.updateGamePlayDataCreated(true, gameId)
        // The player count is the number of per-user entries, one per player.
        gameDao.updatePlayerCountInGame(gameId, playDataPerUserList.size)
    }


    suspend fun getLevels(gameId: Long): List<Level> = levelDao.getGameLevels(gameId)





    private fun setDataForGameCells(
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        gameType: GameType,
        playDataForUser: TempPlayData,
        listOfSlots : List<Slot>,
        listOfTargetsForMove:  ArrayList<GameTargetDataModel>

    ): ArrayList<GamePresentation> {
        val levelSettings = playDataForUser.levelSettings
        return when (gameType) {
            // Any game type not listed falls back to the flurry layout.
            GameType.dropZone, GameType.flurry -> setFlurryDataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots,listOfTargetsForMove)
            GameType.oneFiveNine -> set159DataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots, listOfTargetsForMove)


            else -> setFlurryDataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots, listOfTargetsForMove)
        }
    }

    private fun set159DataForGameCells(
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings,
        listOfSlots: List<Slot>,
        listOfTargetsForMove:  ArrayList<GameTargetDataModel>
    ) : ArrayList<GamePresentation>{


        var sequence  = 0
        val listOfGamePresentation = arrayListOf<GamePresentation>()

        val  slotsIds = listOfSlots.map { it.slotNumber.toLong() }  .distinct()
        val sortedListsOfTargets = arrayListOf<List<GameTargetDataModel>>()
        slotsIds.forEach {
            // One shuffled list per distinct slot, in the order slots first appear; slot numbers
            // are compared as Long.
            sortedListsOfTargets.add(listOfTargets.filter {  slot -> slot.slotNumber == it }.shuffled())

        }

        gameCells.forEach {
            listOfGamePresentation.add(
                GamePresentation(
                    maxSimultaneousBirdsAllow = levelSettings.maxSimultaneousBirds,
                    sequence = sequence,
                    playerId = player?.id ?: -1 ,
                    gameId = gameId,
                    gameRow = it.gameRow,
                    gameColumn = it.gameColumn,
                    targetCount = it.listOfTargets.size
                    )
            )
            // first() requires every cell to have at least one target.
            println("QQ delay = ${it.listOfTargets.first().delay}")

            // one target per slot, taken at this cell's position in each slot's shuffled list
            val listForCell = mutableListOf<GameTargetDataModel>()
            // Each slot's shuffled list is indexed by the cell's sequence, so every slot needs at
            // least as many targets as there are game cells, or this throws
            // IndexOutOfBoundsException.
            sortedListsOfTargets.indices.forEach { index ->
                listForCell.add(sortedListsOfTargets[index][sequence])
            }

            // Every target in the cell takes the delay of the cell's first target, so they launch
            // together.
            listForCell.forEach { gameTargetDataModel ->
                gameTargetDataModel.delay =  it.listOfTargets.first().delay
            }


            // Shuffled so targets within a cell do not always come out in slot order.
            listForCell.shuffle()
            listOfGamePresentation.last().targets.addAll(listForCell)

            // The sequence is both the presentation order and the row index into each slot's list.
            sequence++
        }

        // apply empty targets
       val  slotsIdsForMove    = listOfSlots.map { it.slotNumber.toLong() }  .distinct()
        return applyEmptyTargetsForMove159(listOfGamePresentation,   listOfTargetsForMove,slotsIdsForMove, levelSettings)
    }

    private fun applySimultaneousToFlurryTargetNew(
        originalListOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings,
        listOfSlots : List<Slot>

    ): ArrayList<GamePresentation> {

        val listOfGamePresentation =
            distributeRoundRobin(originalListOfTargets,
                gameCells,
                levelSettings.maxSimultaneousBirds,
                player?.id ?: -1,
                gameId)




        val targetsResult = SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(
            gameCells,  levelSettings.percentSimultaneousBirds,    listOfSlots.map {   it.percentage   } ,   levelSettings.maxSimultaneousBirds
        )

        // max() throws if listBirds is empty, so validation must return at least one pair.
        val targetNeedUse = targetsResult.listBirds.map { it.second }.max()


        // The result is copied into an ArrayList to match the declared return type.
        generateRandomTarget(
            listOfGamePresentation,
            levelSettings.maxSimultaneousBirds,
            targetNeedUse,
        ).let {
            return ArrayList(it)
        }

    }


}
