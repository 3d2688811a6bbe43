/*
 * Generates randomized clay-target play data for a game and stores it through Room DAOs. It works
 * in two stages: createMasterTargetsTable builds one master target list per level and saves it
 * under that level's settings id, and the private createTargetsData then turns those masters into
 * per-player presentations, one per game cell, and saves them. Target generation draws fire
 * targets and move-only targets from the slot and throw-zone percentages. It lays them out by game
 * type, groups simultaneous throws, and wraps every throw in a numbered set with move entries for
 * the other machines. Each TempPlayData list is index-aligned with either the levels or the
 * players, so its helpers assume matching sizes. resetExistingPlayData and clearGameProgress reuse
 * stored data instead of generating new targets.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.mapper.MachineMapper
import com.telrilin.cqmini.custom_game.domain.mapper.MasterTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.ui.util.SimultaneousTargetsValidation
import android.util.Log
import com.google.gson.Gson
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import kotlin.random.Random
import kotlin.random.nextInt
import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.custom_game.ui.util.TargetRandomizer
import kotlin.math.roundToInt
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel

/**
 * Singleton repository that keeps no cache in fields: every call reloads game, cells, levels,
 * settings and players from the DAOs. gamaTargetPresentationDao and targetPresentationDao have the
 * same type; the first is used for writes and hit resets, the second for reading targets back.
 */
@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val gameCellDao: GameCellDao,
    private val targetDao: TargetDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
    private val slotDao: SlotDao,
    private val levelSettingsDao: LevelSettingsDao,
    private val gamePresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao,
    private val playersRepository: PlayersRepository,
    private var machineRepository: MachineRepository,
    private val machineMapper: MachineMapper,
    private val masterTargetMapper: MasterTargetMapper,
    private val targetPresentationDao: GameTargetPresentationDao,
    private val playersDao: PlayersDao,
    private val masterTargetDao: GameMasterTargetPresentationDao
) {

    /**
     * With isClearPresentation false, the single-argument createTargetsData(gameId) call resolves
     * to the private overload, because Kotlin prefers a candidate that needs no default arguments.
     * Master targets are therefore regenerated and saved first, and then player play data is
     * derived from them. With true, stored play data is reset or rebuilt per player and no new
     * master targets are generated.
     */
    suspend fun createTargetsData(gameId: Long, isClearPresentation: Boolean = false) {
        if(isClearPresentation) {
            resetExistingPlayData(gameId)
            println("PLAY FLURRY resetExistingData")
        } else {
            // Must run before createTargetsData, which reads the master targets this call saves;
            // isRecreateTarget removes each level's old masters so they are replaced rather than
            // appended.
            createMasterTargetsTable(gameId, isRecreateTarget = true)
            createTargetsData(gameId)
            println("PLAY FLURRY createNewData")
        }
    }

    /**
     * For player i, fills entry i with the throw zones of that player's level and the settings of
     * that level; playDataPerUserList needs at least listOfPlayers.size entries or the index
     * access throws.
     */
    private fun setBaseSettingForUserPlayData(
        playDataPerUserList: ArrayList<TempPlayData>,
        listOfThrowZones: List<ThrowZone>,
        listOfPlayers: List<Player>,
        gameLevels: List<Level>,
        gameLevelSettings: ArrayList<LevelSettings>
    ) {

        listOfPlayers.forEachIndexed { i, player ->

            val throwZonesSettingByUseLevel = listOfThrowZones.filter { it.levelId == player.levelId }
            // A player whose levelId matches no level leaves levelSettingId null, so no settings
            // entry is assigned and entry i keeps the levelSettings it already had.
            val level = gameLevels.find { it.id == player.levelId }
            val levelSettingId = level?.settingsId
            playDataPerUserList[i].throwZonesSettings = throwZonesSettingByUseLevel
            gameLevelSettings.find { it.id == levelSettingId }?.let { setting ->
                playDataPerUserList[i].levelSettings = setting
            }
        }
    }


    /**
     * Upserts each connected machine by its M_ID: an existing row is updated from the mapped
     * machine, a missing one is inserted; createMasterTargetsTable and createTargetsData run this
     * before building targets.
     */
    private suspend fun checkAndSaveMachines() {
        MainActivity.instance.machinesManager.connectedMachines.forEach { miniItem ->
            val machineItem = machineRepository.getMachineById(miniItem.M_ID.toLong())
            if(machineItem != null) {
                machineRepository.updateMachine(machineMapper.mapToMachine(miniItem))
            } else {
                machineRepository.saveMachine(machineMapper.mapToMachine(miniItem))
            }
        }
    }

    /**
     * Replaces the stored master targets of one game and level setting: each target is mapped with
     * its 1-based position in the list, the old rows for that pair are removed, then all new rows
     * are saved.
     */
    private suspend fun saveMasterTargetsForCompetitionMode(gameId: Long, lvlSettingId: Long, listOfTargets: ArrayList<GameTargetDataModel>) {
        val result = ArrayList(listOfTargets.mapIndexed { index, gameTargetDataModel ->
            masterTargetMapper.mapToMasterTarget(gameTargetDataModel, gameId, lvlSettingId, index + 1)
        })

        masterTargetDao.removeTargets(gameId, lvlSettingId)
        masterTargetDao.saveAllTargets(result)
    }

    // Links each level's throw zones and level settings to the play data at the same index.
    private fun setBaseSettingForLevelData(
        playDataPerUserList: ArrayList<TempPlayData>,
        listOfThrowZones: List<ThrowZone>,
        gameLevels: List<Level>,
        gameLevelSettings: ArrayList<LevelSettings>,
    ) {
        // Entry index is paired with level index, so playDataPerUserList needs at least
        // gameLevels.size entries; the lookup below always finds the same level, so levelSettingId
        // is that level's own settingsId.
        gameLevels.forEachIndexed { index, level ->
            val throwZonesSettingByUseLevel = listOfThrowZones.filter { it.levelId == level.id }
            val levelSettingId = gameLevels.find { it.id == level.id }?.settingsId
            val playDataForUser = playDataPerUserList[index]
            playDataForUser.throwZonesSettings = throwZonesSettingByUseLevel
            gameLevelSettings.find { levelSettingId == it.id }?.let {
                playDataForUser.levelSettings = it
            }
        }
    }

    /**
     * Generates and saves the master targets of every level. It builds one TempPlayData per level,
     * creates a fire list and a move list per level, lays them out over the game cells by game
     * type with no player attached (playerId -1), then saves the result per level settings id. The
     * stored rows are the source that getMasterTargetsListByLevel later reads and shuffles for
     * each player.
     */
    suspend fun createMasterTargetsTable(
        gameId: Long,
        isRecreateTarget: Boolean = false
    ) {
        val game = gameDao.getGameByIdWithRelations(gameId)
        val gameCells = getGameCells(gameId)
        val listOfThrowZones = throwZoneDao.getThrowZones(gameId)
        val gameLevels = levelDao.getGameLevels(gameId)
        val listOfLevelSettings = getLevelSettings(gameLevels)
        // The count passed is the number of levels, not players, so index i of this list is level
        // i throughout this method.
        val playDataPerUserList =
            TempPlayData.getListOfEmptyData(gameLevels.size, gameCells)
        setBaseSettingForLevelData(
            playDataPerUserList = playDataPerUserList,
            listOfThrowZones = listOfThrowZones,
            gameLevels = gameLevels,
            gameLevelSettings = listOfLevelSettings,
        )
        // Runs before generation, which reads the connected machines from the same machines
        // manager.
        checkAndSaveMachines()
        gameLevels.forEachIndexed { index, level ->
            val listOfSlots = getSlotsListItem(level)
            val updatedPlayData = playDataPerUserList[index]
            // Fire list: shouldFire true, each with a delay taken from the raw cell target or
            // drawn from the level's delay range.
            val cellsDataListToFire = generateRandomGameDataForCell(
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                gameType = game.gameType,
                isShouldFire = true,
                isCompetitionMode = game.gameEntity.isCompetitionMode,
            )
            // Move list: the same generation with shouldFire false and delay 0; it serves only as
            // the pool from which getRandomTargetToMoveForMachine draws moves for idle machines.
            val cellsDataListToMove = generateRandomGameDataForCell(
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                gameType = game.gameType,
                isShouldFire = false,
                isCompetitionMode = game.gameEntity.isCompetitionMode,
            )

            // The laid-out presentations replace the level's list; null player means every
            // presentation carries playerId -1.
            updatedPlayData.listOfTempGamePresentations = setDataForGameCells(
                cellsDataListToFire,
                gameCells,
                null,
                gameId,
                gameType = game.gameType,
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                listOfTargetsForMove = cellsDataListToMove,
            )
        }
        // Saved only after every level is generated; each level's rows go under its
        // levelSettings.id.
        saveMasterTargetPlayData(gameId, playDataPerUserList, isRecreateTarget)
    }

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
        playDataPerUserList.forEach { playData ->
            // Remove the level's existing targets before saving new ones
            if (isRecreateTarget) {
                masterTargetDao.removeTargets(gameId, playData.levelSettings.id)
            }

            // Positional counter 0, 1, 2 … per level; it is stamped onto targets as
            // gamePresentationId so the shuffle helpers can later regroup targets by presentation,
            // since no presentation rows are inserted here.
            var gamePresentationId = 0L
            val targetList = arrayListOf<GameTargetDataModel>()
            val masterTargetPresentationList = arrayListOf<GameMasterTargetDataModel>()

            playData.listOfTempGamePresentations.forEach { tempGamePresentation ->
                // Set game presentation ids so that we have a reference
                tempGamePresentation.targets.forEach { newTarget ->
                    newTarget.gamePresentationId = gamePresentationId
                }
                // Ids are set before the targets are collected, so both targetList and the mapped
                // master rows carry the presentation position.
                targetList.addAll(tempGamePresentation.targets)
                // The position passed to the mapper restarts at 1 for each presentation.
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
                gamePresentationId++
            }

            // One save call per level, after all of that level's presentations have been mapped.
            masterTargetDao.saveAllTargets(masterTargetPresentationList)
        }
    }

    /**
     * Reads the master targets saved under levelId (callers pass the player's levelSettings.id,
     * matching how saveMasterTargetPlayData stored them). It then rebuilds one presentation per
     * cell for the given player. Competition mode and oneFiveNine keep each stored presentation's
     * targets in its own cell and only reorder whole sets. Other modes pool all sets and repack
     * them across cells.
     */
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
            masterTargetDao.getTargetsForGameByStand(gameId = gameId, levelSettingsId = levelId)
        val targetToGamePresentationByLevelId = mutableMapOf<Long, ArrayList<GameTargetDataModel>>()
        if (targetsForGameByStand.isNotEmpty()) {
            targetToGamePresentationByLevelId[levelId] =
                ArrayList(targetsForGameByStand.map { targetData ->
                    masterTargetMapper.mapToRegularTarget(targetData)
                })
        }
        // oneFiveNine is treated like competition mode even when competition mode is off, so its
        // per-cell slot layout is preserved.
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
        val gamePresentationId = 0L

        val listOfGamePresentation = arrayListOf<GamePresentation>()

        // Cell i receives group i, so shuffledMasterTargets needs at least gameCells.size groups;
        // targetsCount comes from the cell's raw targets, not from the group's size.
        gameCells.forEachIndexed { index, gameCell ->
            val gamePresentationToSave = GamePresentation(
                simultaneousBirds = levelSettings.maxSimultaneousBirds,
                sequence = gamePresentationId.toInt(),
                playerId = player?.id ?: -1L,
                gameId = gameId,
                gameRow = gameCell.gameRow,
                gameColumn = gameCell.gameColumn,
                targetsCount = gameCell.listOfTargets.size
            )
            // The cast relies on each group already being an ArrayList, as the shuffle helpers
            // build them.
            gamePresentationToSave.targets = shuffledMasterTargets[index] as ArrayList<GameTargetDataModel>
            listOfGamePresentation.add(gamePresentationToSave)
        }
        return listOfGamePresentation
    }

    /**
     * Keeps each stored presentation as one group, in order of first appearance. Within a group it
     * splits targets by setSequence, shuffles the order of the sets, and concatenates them.
     * Example: sets A, B, C of presentation 0 may come back as C, A, B. Targets never leave their
     * presentation, so each group keeps its size and cell.
     */
    private suspend fun shuffleMasterTargetsForCompetitionMode(
        masterTargetList: List<GameTargetDataModel>
    ): ArrayList<List<GameTargetDataModel>> {
        val shuffledMasterTargetList: ArrayList<List<GameTargetDataModel>> = ArrayList()
        // Despite the name this is the list of distinct presentation ids, not a count.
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

    /**
     * Splits every presentation into its setSequence sets, pools all sets from all presentations,
     * and shuffles the pool. getShuffledTargetsNormalMode then packs the pool into cells by fire
     * count.
     */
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
        setsList.shuffle()
        return getShuffledTargetsNormalMode(setsList, gameCells)
    }

    // Fills each cell with whole sets; when the sets can't fill a cell exactly, starts over with a new shuffle,
    // up to 300 times.
    private fun getShuffledTargetsNormalMode(
        setsList: ArrayList<List<GameTargetDataModel>>,
        gameCells: List<GameCell>,
        retries: Int = 0
    ): ArrayList<List<GameTargetDataModel>> {
        // After 300 misfit shuffles deal the sets unshuffled, as competition mode does: each set was
        // built for the cell at its presentation index, so it fits that cell exactly.
        if (retries >= 300) return ArrayList(setsList.sortedBy { it.first().gamePresentationId })
        // setsList is shuffled in place and stays whole for retries; only the deep copy below is
        // consumed as sets are dealt.
        val shuffledMasterTargetList = ArrayList<List<GameTargetDataModel>>()
        setsList.shuffle()
        val setListCopy = ArrayList<List<GameTargetDataModel>>()
        setListCopy.addAll(setsList.map { it.map { target -> target.copy() } })
        setListCopy.shuffle()
        for (gameCell in gameCells) {
            // The cell's need is its raw target count, while each set is measured by how many of
            // its targets fire, so move-only entries in a set do not count toward filling.
            val targetsCount = gameCell.listOfTargets.size
            var sumOfTargetsSize = 0
            val targets = ArrayList<GameTargetDataModel>()
            // The inclusive range allows at most targetsCount + 1 sets per cell.
            for(x in 0..targetsCount){
                try {
                    // first() throws NoSuchElementException once the pool is empty; the catch
                    // below turns that into a retry.
                    val setTargetSize = setListCopy.first().filter { it.shouldFire }.size
                    // Exact fit: the set is taken and the cell is done. Example: need 4, sum 2,
                    // set with 2 firing targets gives 4.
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
                            // cells are redone too, until the retry limit above.
                            return getShuffledTargetsNormalMode(setsList, gameCells, retries + 1)
                        }
                    } else if (sumOfTargetsSize + setTargetSize > targetsCount) {
                        // Overshoot: the whole layout is restarted from a fresh shuffle.
                        return getShuffledTargetsNormalMode(setsList, gameCells, retries + 1)
                    } else {
                        // Still under the need: the set is taken and its fire count added, then
                        // the next pool set is tried.
                        targets.addAll(setListCopy.first().map { it.copy() })
                        setListCopy.removeAt(0)
                        sumOfTargetsSize += setTargetSize
                        if(x==targetsCount) break
                    }
                } catch (e: Exception) {
                    // Each retry is a nested recursive call, so a layout can use up to 300 extra
                    // stack frames before the sorted fallback.
                    return getShuffledTargetsNormalMode(setsList, gameCells, retries + 1)
                }
            }
            // If the loop runs out while still under the need, the cell keeps the sets gathered so
            // far.
            shuffledMasterTargetList.add(targets)
        }
        return shuffledMasterTargetList
    }

    /**
     * Builds and saves play data for every player from the stored master targets. Each player gets
     * its level's throw zones and settings. The player's level settings id selects which masters
     * to read, and the result replaces all existing presentations of the game. Master targets must
     * already be saved, as the public createTargetsData and createMasterTargetsTable arrange.
     */
    private suspend fun createTargetsData(gameId: Long) {
        val game = gameDao.getGameByIdWithRelations(gameId)

        val gameCells = getGameCells(gameId)
        val throwZones = throwZoneDao.getThrowZones(gameId)

        // Get list of new level numbers and their default settings
        val gameLevels = levelDao.getGameLevels(gameId)
        val gameLevelSettings = getLevelSettings(gameLevels)
        // The non-null assertion throws if the repository returns null for this game.
        val listOfPlayers = playersRepository.loadPlayers(gameId)!!
        val list = getSlotsList(gameLevels)

        // Fill temporary presentation by default settings for every user
        var playDataPerUserList = TempPlayData.getListOfEmptyData(listOfPlayers.size, gameCells)
        setBaseSettingForUserPlayData(
            playDataPerUserList,
            throwZones,
            listOfPlayers,
            gameLevels,
            gameLevelSettings
        )

        // Check the machines and save them before the play data is built
        checkAndSaveMachines()

        // Set target combination for every game level for every user
        if (!game.gameEntity.isCompetitionMode) {
            // Non-competition path: the sets are repacked across cells, unless the game type is
            // oneFiveNine.
            listOfPlayers.forEachIndexed { index, player ->
                playDataPerUserList[index].listOfTempGamePresentations =
                    getMasterTargetsListByLevel(
                        gameId,
                        playDataPerUserList[index].levelSettings.id,
                        gameCells,
                        player,
                        playDataPerUserList[index].levelSettings,
                        false,
                        game.gameType
                    )
            }
        } else {
            // Competition path: each presentation keeps its own targets and only its set order is
            // shuffled.
            listOfPlayers.forEachIndexed { index, player ->
                playDataPerUserList[index].listOfTempGamePresentations =
                    getMasterTargetsListByLevel(
                        gameId,
                        playDataPerUserList[index].levelSettings.id,
                        gameCells,
                        player,
                        playDataPerUserList[index].levelSettings,
                        true,
                        game.gameType
                    )
            }
        }

        // Saving deletes every existing presentation of the game first, so this fully replaces
        // earlier play data.
        savePlayData(gameId, playDataPerUserList)
    }

    private suspend fun savePlayData(gameId: Long, playDataPerUserList: ArrayList<TempPlayData>) {
        // Removes all presentations of the game before inserting, so rebuilding twice does not
        // duplicate rows.
        gamePresentationDao.deleteExistingPresentation(gameId)
        playDataPerUserList.forEach { playData ->
            playData.listOfTempGamePresentations.forEach { gamePresentation ->
                val gamePresentationId = gamePresentationDao.insert(gamePresentation)
                // The inserted row id replaces the positional gamePresentationId carried over from
                // the master targets, linking each target to its real presentation row.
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
            // The player id is read from the first presentation, so each play data entry needs at
            // least one presentation or first() throws.
            val playerId = playData.listOfTempGamePresentations.first().playerId

            playersRepository.updateTotalTargetCount(totalTargets, playerId)
            //updating player after level change
            playersRepository.updateIsLevelChanged(false, playerId)
        }

        // -1 clears the current player; the player count is set to the number of play data
        // entries, one per player.
        gameDao.updateCurrentGamePlayer(gameId, -1)
        gameDao.updateGamePlayDataCreated(true, gameId)
        gameDao.updatePlayerCountInGame(gameId, playDataPerUserList.size)
    }


    /**
     * Returns the game's levels straight from the DAO.
     */
    suspend fun getLevels(gameId: Long): List<Level> = levelDao.getGameLevels(gameId)





    /**
     * Chooses the cell layout by game type: oneFiveNine gets the per-slot layout, while dropZone,
     * flurry and any other type share the flurry layout, which also handles simultaneous groups.
     */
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
            GameType.dropZone, GameType.flurry -> setFlurryDataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots,listOfTargetsForMove)
            GameType.oneFiveNine -> set159DataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots, listOfTargetsForMove)


            else -> setFlurryDataForGameCells(listOfTargets,gameCells, player, gameId,levelSettings,
                listOfSlots, listOfTargetsForMove)
        }
    }

    /**
     * Lays out oneFiveNine cells so that each cell gets exactly one target from every distinct
     * slot. Targets are bucketed by slot number and each bucket is shuffled. Cell i then takes
     * element i of every bucket. Example: slots 1, 2 and 3 with five cells give cell 2 the third
     * target of each bucket. Every bucket needs at least gameCells.size targets or the index
     * access throws.
     */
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
            sortedListsOfTargets.add(listOfTargets.filter {  slot -> slot.slotNumber == it }.shuffled())

        }

        gameCells.forEach {
            listOfGamePresentation.add(
                GamePresentation(
                    simultaneousBirds = levelSettings.maxSimultaneousBirds,
                    sequence = sequence,
                    playerId = player?.id ?: -1 ,
                    gameId = gameId,
                    gameRow = it.gameRow,
                    gameColumn = it.gameColumn,
                    targetsCount = it.listOfTargets.size
                    )
            )
            // first() needs at least one raw target in the cell; the same delay is read again
            // below.
            println("QQ delay = ${it.listOfTargets.first().delay}")

            // one target per slot, taken at this cell's position in each slot's shuffled list
            val listForCell = mutableListOf<GameTargetDataModel>()
            sortedListsOfTargets.indices.forEach { index ->
                listForCell.add(sortedListsOfTargets[index][sequence])
            }

            // Every target in the cell takes the delay of the cell's first raw target, overwriting
            // the generated delay on these shared objects.
            listForCell.forEach { gameTargetDataModel ->
                gameTargetDataModel.delay =  it.listOfTargets.first().delay
            }


            // Shuffling changes only the order of the slots inside the cell, not which targets it
            // holds.
            listForCell.shuffle()
            listOfGamePresentation.last().targets.addAll(listForCell)

            sequence++
        }

        // apply empty targets
       val  slotsIdsForMove    = listOfSlots.map { it.slotNumber.toLong() }  .distinct()
        // Each cell then becomes one numbered set with move entries added.
        return applyEmptyTargetsForMove159(listOfGamePresentation,   listOfTargetsForMove,slotsIdsForMove, levelSettings)
    }

    /**
     * Simultaneous flurry layout. Targets are first dealt round-robin into cells.
     * SimultaneousTargetsValidation then gives the number of targets that should be grouped, and
     * generateRandomTarget marks groups until the count of grouped targets comes close to that
     * number.
     */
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

        // The largest second component is used as the goal; max() throws NoSuchElementException if
        // listBirds is empty.
        val targetNeedUse = targetsResult.listBirds.map { it.second }.max()


        generateRandomTarget(
            listOfGamePresentation,
            levelSettings.maxSimultaneousBirds,
            targetNeedUse,
        ).let {
            return ArrayList(it)
        }

    }

    /**
     * Groups targets without a size cap: each round takes the head target of every slot still
     * holding targets and gives them the shared sequence idxCount, which is then incremented. Once
     * at most one slot remains, its leftovers get -1. Example: slot 1 [a, b, c] and slot 2 [d]
     * give {a, d} one sequence, then b and c get -1. The returned Int is the next unused sequence
     * number.
     */
    fun createUnlimitedGroups(
        targets: List<GameTargetDataModel>,
        countPairCreated: Int
    ): Pair<List<GameTargetDataModel>, Int> {
        var idxCount = countPairCreated

        // The per-slot lists are new mutable copies, so removeAt does not shrink the caller's
        // list, but sequence numbers are written on the shared target objects.
        val elementGroups = targets.groupBy { it.slotNumber }
            .mapValues { it.value.toMutableList() }
            .toMutableMap()

        val targetGroupDataModels = mutableListOf<GameTargetDataModel>()

        while (elementGroups.size > 1) {
            val group = mutableListOf<GameTargetDataModel>()

            for ((key, elements) in elementGroups) {
                if (elements.isNotEmpty()) {
                    group.add(elements.removeAt(0))
                }
            }

            if (group.size > 1) {
                group.forEach { it.simultaneousTargetSequence = idxCount }
                idxCount++
            } else {
                group.forEach { it.simultaneousTargetSequence = -1 }
            }

            targetGroupDataModels.addAll(group)

            // Dropping emptied slots before the next check means a round never contains more than
            // one target per slot.
            elementGroups.entries.removeIf { it.value.isEmpty() }
        }

        elementGroups.values.flatten().forEach {
            it.simultaneousTargetSequence = -1
            targetGroupDataModels.add(it)
        }

        return Pair(targetGroupDataModels, idxCount)
    }

    /**
     * Returns the index of the first ungrouped target at or after startIndex whose slot is not
     * already in listUnionMachine, or -1 when none exists.
     */
    private fun getItem(
        targetsOriginal: List<GameTargetDataModel>,
        startIndex: Int,
        listUnionMachine: List<Long>
    ): Int {
        for (i in startIndex..<targetsOriginal.size) {
            if (targetsOriginal[i].simultaneousTargetSequence == -1
                && !listUnionMachine.contains(targetsOriginal[i].slotNumber)) {
                return i
            }
        }
        return -1
    }

    /**
     * Repeats grouping on fresh copies of the presentations until the number of grouped targets
     * falls within a tolerance of targetNeedUse. The originals are never mutated, so every attempt
     * starts from the same ungrouped input. A goal of 0 returns the input list itself without
     * copying.
     */
    private fun generateRandomTarget(
        listOfGamePresentation: List<GamePresentation>,
        maxSimultaneousBirds: Int,
        targetNeedUse: Int,
    ): List<GamePresentation> {
        var countRepeat = 0

        if (targetNeedUse == 0) return listOfGamePresentation

        var newList = listOfGamePresentation.copyListOfGamePresentation()
        var fallibility = 1
        // The tolerance starts at 0, so a first copy that already has exactly targetNeedUse
        // grouped targets is returned without any grouping pass.
        while (isNotEnoughTargets(targetNeedUse, newList, fallibility - 1)) {
            newList = listOfGamePresentation.copyListOfGamePresentation()
            var countPairCrated = 0
            newList.forEach { gamePresentation ->

                // After 300 failed attempts fall back to grouping across all slots
                val newListOfTargets = if (countRepeat > 300) {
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
                // The sequence counter carries from one presentation to the next, so group numbers
                // stay unique across the whole list.
                countPairCrated = newListOfTargets.second
                gamePresentation.targets =
                    ArrayList(newListOfTargets.first.sortedBy { it.simultaneousTargetSequence }.toMutableList())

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

    /**
     * Counts targets carrying a group sequence across all presentations and requires an exact
     * match with the goal.
     */
    private fun isEnoughTargets(targetNeedUse: Int, listOfGamePresentation: List<GamePresentation>): Boolean {
        return targetNeedUse == listOfGamePresentation.sumOf { it.targets.filter { it.simultaneousTargetSequence != -1 }.size }
    }
    /**
     * True while the grouped count lies outside targetNeedUse ± fallibility. Example: goal 6 with
     * fallibility 1 accepts 5 to 7.
     */
    private fun isNotEnoughTargets(targetNeedUse: Int, listOfGamePresentation: List<GamePresentation>, fallibility: Int): Boolean {
        val target = listOfGamePresentation.sumOf { it.targets.filter { it.simultaneousTargetSequence != -1 }.size }
        return (targetNeedUse - fallibility) > target || target > targetNeedUse + fallibility
    }

    /**
     * Copies each presentation and gives the copy a new list of copied targets, so setting
     * sequences or delays on one attempt cannot reach the originals.
     */
    private fun List<GamePresentation>.copyListOfGamePresentation(): List<GamePresentation> {
        val newList = ArrayList<GamePresentation>()
        this.forEach { original ->
            newList.add(original.copy())
            newList.last().targets = ArrayList(original.targets.toMutableList().map { target -> target.copy() })
        }
        return newList
    }

    /**
     * Recursive pairing on one presentation. Each call takes countMachine ungrouped targets from
     * distinct slots, gives them sequence countPairCreated, and recurses with the next number. It
     * stops when fewer distinct ungrouped slots remain than countMachine, or when the whole list
     * already meets the goal. The Pair returns the targets and the next unused sequence number.
     */
    private fun createPair(
        targets: List<GameTargetDataModel>, maxSimultaneousBirds: Int, countPairCreated: Int,
        targetNeedUse: Int, newList: List<GamePresentation>
    ): Pair<List<GameTargetDataModel>, Int> {
        val listUnionMachine = arrayListOf<Long>()
        // newList holds the same target objects being mutated, so this check sees pairs made
        // earlier in this presentation and in earlier presentations.
        if (isEnoughTargets(targetNeedUse, newList)) return Pair(targets, countPairCreated)

        val countMachine = SimultaneousTargetsValidation.countMachineUse(maxSimultaneousBirds)
        val itemSlot = targets.filter { it.simultaneousTargetSequence == -1 }
            .mapTo(LinkedHashSet()) { it.slotNumber }

        // Having at least countMachine distinct ungrouped slots guarantees getItem finds a target
        // for every pick, because each pick excludes only slots already used in this group.
        return if (itemSlot.size >= countMachine) {
            var isDelay = false
            repeat(countMachine) {
                val index = getItem(targets, 0, listUnionMachine)
                // Only the first target of a group keeps its delay; the others get 0 so they are
                // thrown with it.
                if (isDelay) targets[index].delay = 0
                isDelay = true
                targets[index].simultaneousTargetSequence = countPairCreated
                listUnionMachine.add(targets[index].slotNumber)
            }
            createPair(
                targets, maxSimultaneousBirds, countPairCreated + 1, targetNeedUse, newList
            )
        } else
            Pair(targets, countPairCreated)
    }

    /**
     * Single-bird layout: shuffles the targets, then fills cells in order with as many targets as
     * each cell has raw targets. The running index is also each presentation's sequence. Example:
     * cells of 3 and 2 get sequences 0 and 3 and targets 0–2 and 3–4. listOfTargets must hold at
     * least the sum of the cell counts.
     */
    private fun setupRegularTargetSequence(
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameCells: List<GameCell>,
        player: Player?,
        gameId: Long,
        levelSettings: LevelSettings,
    ): ArrayList<GamePresentation> {

        var sequence = 0
        val listOfGamePresentation = ArrayList<GamePresentation>()

        listOfTargets.shuffle()

        for (gameCell in gameCells) {
            listOfGamePresentation.add(
                GamePresentation(
                    simultaneousBirds = levelSettings.maxSimultaneousBirds,
                    playerId = player?.id ?: -1,
                    gameId = gameId,
                    sequence = sequence,
                    gameRow = gameCell.gameRow,
                    gameColumn = gameCell.gameColumn,
                    targetsCount = gameCell.listOfTargets.size
                )
            )

            // Cells are only filled when maxSimultaneousBirds is 1, the only case in which
            // setFlurryDataForGameCells calls this method.
            if (levelSettings.maxSimultaneousBirds == 1) {
                repeat(gameCell.listOfTargets.size) {
                    listOfGamePresentation.last().targets.add(listOfTargets[sequence])
                    sequence++
                }
            }
        }

        return listOfGamePresentation
    }

    /**
     * Deals targets slot by slot into cells in turn, skipping full cells, so consecutive targets
     * of one slot land in different cells. Example: two cells of capacity 2, slot 1 [a, b, c],
     * slot 2 [d] give cell 0 [a, c] and cell 1 [b, d]. When every cell is full, the rest of the
     * current slot's targets are dropped.
     */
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
                    simultaneousBirds = maxSimultaneousBirds,
                    sequence = 0,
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
        for ((slotNumber, targets) in slotGroups) {
            for (element in targets) {
                var counterLoseElement = 0
                // Moves on to the next cell until one has room; the counter stops the search after
                // checking every cell once.
                while (listOfGamePresentation[currentListIndex].targets.size >= listOfGamePresentation[currentListIndex].targetsCount) {
                    currentListIndex = (currentListIndex + 1) % listOfGamePresentation.size
                    counterLoseElement++
                    if (counterLoseElement >= listOfGamePresentation.size)
                        break
                }
                if (counterLoseElement >= listOfGamePresentation.size)
                    break

                listOfGamePresentation[currentListIndex].targets.add(element)

                currentListIndex = (currentListIndex + 1) % listOfGamePresentation.size
            }
        }

        return listOfGamePresentation
    }

    /**
     * Picks the sequential layout for single birds or the grouped layout otherwise, then wraps
     * every throw in a numbered set with move entries using the distinct slot numbers of the
     * level.
     */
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

        val slotsId = listOfSlots.map { it.slotNumber.toLong() }.distinct()
        return applyEmptyTargetsForMove(
            gamePresentationsList, listOfTargetsForMove,
            slotsId, levelSettings
        )
    }

    /**
     * Turns each oneFiveNine presentation into one set numbered from 1 upward. The set lists a
     * move-only copy of every target, then a random move entry for each slot not throwing when
     * moveAllMachines is on, then the real targets. Every entry of a presentation shares that
     * set's simultaneousTargetSequence.
     */
    private fun applyEmptyTargetsForMove159(
        targets: ArrayList<GamePresentation>,
        emptyTargets: ArrayList<GameTargetDataModel>,
        slotsId: List<Long>,
        levelSettings: LevelSettings,
    ): ArrayList<GamePresentation> {
        val targetsCopy = ArrayList<GamePresentation>()
        var setSequence = 1
        targets.forEach {
            targetsCopy.add(it.copy())
            targetsCopy.last().targets.clear()
            val simultaneousTargets = it.targets
            val currentTargetsToThrowId = simultaneousTargets.map { target -> target.slotNumber }
            val targetsForMoving = ArrayList<GameTargetDataModel>()
            // Move copies never fire and have no delay, so machines are positioned before the real
            // targets of the same set.
            simultaneousTargets.forEach { simultaneousTarget ->
                val targetCopy = simultaneousTarget.copy(
                    simultaneousTargetSequence = setSequence,
                    delay = 0,
                    shouldFire = false,
                    moveAllMachines = true
                )
                targetsForMoving.add(targetCopy)
            }
            // Machines that throw nothing in this step still get a move target
            if (levelSettings.moveAllMachines) {
                slotsId.forEach { slotNumber ->
                    if (!currentTargetsToThrowId.contains(slotNumber)) {
                        targetsForMoving.add(
                            getRandomTargetToMoveForMachine(slotNumber, emptyTargets)
                                .copy(simultaneousTargetSequence = setSequence)
                        )
                    }
                }
            }
            targetsCopy.last().targets.addAll(targetsForMoving)
            targetsCopy.last().targets.addAll(simultaneousTargets.map { target ->
                target.copy(simultaneousTargetSequence = setSequence)
            })
            println("TARGET CREATION sim targets empty added ${simultaneousTargets.size + targetsForMoving.size}")
            setSequence++
        }
        return targetsCopy
    }

    /**
     * Rewrites every throw as a numbered set: a move-only copy of each target in the throw, move
     * entries for idle slots when moveAllMachines is on, then the throwing targets. Set numbers
     * run from 1 across all presentations. Example with slots 1–3: ungrouped t (slot 1) becomes
     * set 1 [move t, move slot 2, move slot 3, t], and group 0 on slots 2 and 3 becomes set 2 [two
     * move copies, move slot 1, both targets].
     */
    private fun applyEmptyTargetsForMove(
        targets: ArrayList<GamePresentation>,
        emptyTargets: ArrayList<GameTargetDataModel>,
        slotsId: List<Long>,
        levelSettings: LevelSettings
    ): ArrayList<GamePresentation> {

        val targetsCopy = arrayListOf<GamePresentation>()
        Log.d("${GamePlayDataCreationRepository::class.java.simpleName}_Pair", Gson().toJson(targets.flatMap { it.targets }.map { it.simultaneousTargetSequence } + "size=" + targets.flatMap { it.targets }.map { it.simultaneousTargetSequence }.size))
        // Remembers the last group emitted; because group members are adjacent after sorting,
        // later members of the same group are skipped instead of emitted again.
        var latsSimBirdSequence = -1
        var setSequence = 1

        targets.forEach { set ->
            targetsCopy.add(
                set.copy()
            )

            val listOfTargets = set.targets.map {

                it.copy()
            }

            targetsCopy.last().targets.clear()

            listOfTargets.forEach { target ->
                if (target.simultaneousTargetSequence != -1 && latsSimBirdSequence != target.simultaneousTargetSequence) {
                    latsSimBirdSequence = target.simultaneousTargetSequence

                    // The whole group is collected from this presentation only, so a group must
                    // not span presentations.
                    val simultaneousTargets =
                        listOfTargets.filter { it.simultaneousTargetSequence == target.simultaneousTargetSequence }

                    val currentTargetsToThrowId = simultaneousTargets.map { it.slotNumber }

                    val targetsForMoving = mutableListOf<GameTargetDataModel>()

                    // Move-only copies come first, the real targets of the set are added after them
                    simultaneousTargets.forEach { simultaneousTarget ->
                        val targetCopy = simultaneousTarget.copy(
                            simultaneousTargetSequence = setSequence,
                            delay = 0,
                            shouldFire = false,
                            moveAllMachines = true
                        )

                        targetsForMoving.add(targetCopy)

                    }

                    if (levelSettings.moveAllMachines) {
                        slotsId.forEach { slotNumber ->
                            if (!currentTargetsToThrowId.contains(slotNumber)) {
                                targetsForMoving.add(
                                    getRandomTargetToMoveForMachine(
                                        slotNumber,
                                        emptyTargets
                                    ).copy(
                                        simultaneousTargetSequence = setSequence
                                    )
                                )
                            }
                        }
                    }

                    targetsCopy.last().targets.addAll(targetsForMoving)
                    targetsCopy.last().targets.addAll(simultaneousTargets.map {
                        it.copy(
                            simultaneousTargetSequence = setSequence
                        )
                    })


                    println("TARGET CREATION sim targets empty added ${simultaneousTargets.size + targetsForMoving.size}")

                    setSequence++

                } else if (target.simultaneousTargetSequence == -1) {

                    val targetsForMoving = mutableListOf<GameTargetDataModel>()

                    val targetCopy = target.copy(
                        simultaneousTargetSequence = setSequence,
                        delay = 0,
                        shouldFire = false,
                        moveAllMachines = true
                    )

                    targetsCopy.last().targets.add(targetCopy)

                    if (levelSettings.moveAllMachines) {
                        slotsId.forEach { slotNumber ->
                            if (slotNumber != target.slotNumber) {
                                targetsForMoving.add(
                                    getRandomTargetToMoveForMachine(
                                        slotNumber,
                                        emptyTargets
                                    ).copy(
                                        simultaneousTargetSequence = setSequence
                                    )
                                )
                            }
                        }
                    }

                    targetsCopy.last().targets.addAll(targetsForMoving)

                    targetsCopy.last().targets.add(
                        target.copy(
                            simultaneousTargetSequence = setSequence
                        )
                    )

                    println("TARGET CREATION regular targets empty added ${targetsForMoving.size + 2}")

                    setSequence++
                }

            }
        }

        Log.d("${GamePlayDataCreationRepository::class.java.simpleName}_Pair", "list_with_move" + Gson().toJson(targetsCopy.flatMap { it.targets }.map { it.simultaneousTargetSequence } + "size=" + targetsCopy.flatMap { it.targets }.map { it.simultaneousTargetSequence }.size))
        return (targetsCopy)
    }

    /**
     * Picks a random move-only target generated for the given slot; if the pool has none for that
     * slot, Random.nextInt(0) throws IllegalArgumentException.
     */
    private fun getRandomTargetToMoveForMachine(
        slotNumber: Long,
        targets: List<GameTargetDataModel>
    ): GameTargetDataModel {

        val targetsByMachineId = targets.filter { it.slotNumber == slotNumber }

        return targetsByMachineId[Random.nextInt(targetsByMachineId.size)]
    }

    /**
     * Coin flip between kinds. On 1, it returns true when simultaneous targets remain or regular
     * ones are exhausted. On 0, it returns true only when regular ones are exhausted. Example: 3
     * regular and 2 simultaneous left gives true on 1 and false on 0, while 0 regular left gives
     * true either way.
     */
    private fun isNextTargetSimultaneous(
        regularTargetCount: Int,
        simultaneousTargetCount: Int
    ): Boolean {
        return when (Random.nextInt(2)) {
            1 -> {
                when {
                    simultaneousTargetCount > 0 -> {
                        true
                    }

                    regularTargetCount <= 0 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {

                when {
                    regularTargetCount <= 0 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * Flattens the raw targets of all cells in cell order; generateTargetsFor156DZ indexes this
     * list cyclically.
     */
    private fun getListOfRawTargetsFromCell(gameCells: List<GameCell>): ArrayList<Target> {
        val rawTargets = arrayListOf<Target>()

        gameCells.forEach {
            rawTargets.addAll(it.listOfTargets)
        }

        return rawTargets
    }

    /**
     * Computes per-slot quotas from the level's slot percentages: round(targetsCount × percent /
     * 100). It then computes each throw zone's share of that quota, raised to 1 when it rounds to
     * 0. Example: 20 targets with a 30 % slot give 6, and a 5 % zone gives 0.3, which rounds to 0
     * and is raised to 1. Slots missing from listOfSlots are skipped.
     */
    private fun getLiseOfSlotsWithTargetPercentage(
        playDataForUser: TempPlayData,
        listOfSlots: ArrayList<Slot>
    ): ArrayList<SlotsWithTargetPercentage> {

        val liseOfSlotsWithTargetPercentage = arrayListOf<SlotsWithTargetPercentage>()

        playDataForUser.levelSettings.slotsPercentage?.forEach { slotPercentage ->

            val slotTargetsCount = getPercentFromNumber(
                playDataForUser.targetsCount,
                slotPercentage.percentage
            )

            val throwZonesForSlot =
                playDataForUser.throwZonesSettings.filter { it.slotId == slotPercentage.slotId }
            val slot = listOfSlots.find { slotPercentage.slotId == it.id }

            val throwZoneWithPercentage = arrayListOf<ThrowZoneWithPercentage>()

            if (slot != null) {
                throwZonesForSlot.forEach { throwZone ->
                    val _throwZoneTargetCount = getPercentFromNumber(
                        slotTargetsCount,
                        throwZone.percentage
                    )

                    if (_throwZoneTargetCount == 0){
                        throwZoneWithPercentage.add(
                            ThrowZoneWithPercentage(
                                throwZone = throwZone,
                                throwZoneTargetCount = 1
                            )
                        )
                    }else{
                        throwZoneWithPercentage.add(
                            ThrowZoneWithPercentage(
                                throwZone = throwZone,
                                throwZoneTargetCount = _throwZoneTargetCount
                            )
                        )
                    }
                }

                liseOfSlotsWithTargetPercentage.add(SlotsWithTargetPercentage(slot,
                    slotTargetsCount, throwZoneWithPercentage))
            }
        }

        return liseOfSlotsWithTargetPercentage
    }

    /**
     * Generates one level's target list. Rotation, roll and tilt histories are shared across every
     * target of this call and passed to TargetRandomizer with each new value. dropZone and
     * oneFiveNine draw delays from raw cell targets, while other types use random delays. The list
     * is then padded up to targetsCount.
     */
    private fun generateRandomGameDataForCell(
        playDataForUser: TempPlayData,
        listOfSlots: ArrayList<Slot>,
        gameType: GameType,
        isShouldFire: Boolean,
        isCompetitionMode: Boolean
    ): ArrayList<GameTargetDataModel> {

        val listOfTargets = arrayListOf<GameTargetDataModel>()
        val rotations = arrayListOf<Int>()
        val rolls = arrayListOf<Int>()
        val tils = arrayListOf<Int>()

        val minRotation = playDataForUser.levelSettings.minRotateTravel
        val maxRotation = playDataForUser.levelSettings.maxRotateTravel

        val minRoll = playDataForUser.levelSettings.minRollTravel
        val maxRoll = playDataForUser.levelSettings.maxRollTravel

        val minTilt = playDataForUser.levelSettings.minTiltTravel
        val maxTilt = playDataForUser.levelSettings.maxTiltTravel

        val rawTargets = getListOfRawTargetsFromCell(playDataForUser.gameCells)
        val machines =
            MainActivity.instance.machinesManager.getConnectedMachines()


        when (gameType) {
            GameType.dropZone,
            GameType.oneFiveNine -> {

                generateTargetsFor156DZ(
                    rotations,
                    rolls,
                    tils,
                    minRotation,
                    maxRotation,
                    minRoll,
                    maxRoll,
                    minTilt,
                    maxTilt,
                    machines,
                    playDataForUser,
                    listOfSlots,
                    listOfTargets,
                    gameType,
                    rawTargets,
                    isShouldFire,
                    isCompetitionMode
                )
            }

            else -> {

                generateTargetsForFlurry(
                    rotations,
                    rolls,
                    tils,
                    minRotation,
                    maxRotation,
                    minRoll,
                    maxRoll,
                    minTilt,
                    maxTilt,
                    machines,
                    playDataForUser,
                    listOfSlots,
                    listOfTargets,
                    isShouldFire,
                    isCompetitionMode
                )
            }
        }

        // Fill up to the requested count with copies of randomly chosen targets
        if (listOfTargets.size < playDataForUser.targetsCount && listOfTargets.isNotEmpty()){

            // The range bound is computed once, so adding targets inside the loop does not extend
            // it. Example: need 10, have 8, so 2 copies of randomly chosen targets are appended.
            for (i in 0 until playDataForUser.targetsCount - listOfTargets.size){

                listOfTargets[Random.nextInt(listOfTargets.size)].copy().let {
                    listOfTargets.add(
                        it.copy()
                    )
                }
            }
        }

        return listOfTargets
    }

    /**
     * Returns the first throw zone that has not reached its quota and counts the target against
     * it; once every zone is at quota, the first zone is returned without counting.
     */
    private fun getThrowZoneFor159DZTarget(throwZones: ArrayList<ThrowZoneWithPercentage>): ThrowZone {

        throwZones.forEach {
            if (it.createdTargets != it.throwZoneTargetCount){
                it.createdTargets++

                return it.throwZone
            }
        }

        throwZones.forEach {
            if (it.createdTargets != it.throwZoneTargetCount){
                return throwZones.first().throwZone
            }
        }

        return throwZones.first().throwZone

    }

    /**
     * Takes the slot at position count while it has quota left and counts the target against it.
     * Otherwise it returns the first slot whose created count differs from the requested slot's.
     * It returns null when all slots have the same created count, and throws if count is beyond
     * the list.
     */
    private fun getSlotAndThrowZoneFor159DZTarget(
        count: Int,
        liseOfSlotsWithTargetPercentage: ArrayList<SlotsWithTargetPercentage>
    ): Pair<Slot, ThrowZone>? {
        val slotAndThrowZone = liseOfSlotsWithTargetPercentage[count]
        if (slotAndThrowZone.createdTargets != slotAndThrowZone.slotTargetCount) {
            slotAndThrowZone.createdTargets = slotAndThrowZone.createdTargets + 1
            return Pair(
                slotAndThrowZone.slot,
                getThrowZoneFor159DZTarget(slotAndThrowZone.slotThrowZonesWithPercentage)
            )
        }
        // The requested slot is full: take the first slot whose created count differs from it
        liseOfSlotsWithTargetPercentage.forEach {
            if (it.createdTargets != slotAndThrowZone.createdTargets) {
                slotAndThrowZone.createdTargets = slotAndThrowZone.createdTargets + 1
                return Pair(it.slot, getThrowZoneFor159DZTarget(it.slotThrowZonesWithPercentage))
            }
        }
        return null
    }

    /**
     * Builds dropZone and oneFiveNine targets slot by slot. Each slot's quota is
     * round(targetsCount × percent / 100), and each zone's count is round(quota × zone percent /
     * 100), at least 1. Zone totals above the quota are cut to the quota. Example: 10 targets with
     * a 50 % slot give 5, and zones at 50/50 give 3 + 3 = 6, which is cut to 5.
     */
    private fun generateTargetsFor156DZ(
        rotations: ArrayList<Int>,
        rolls: ArrayList<Int>,
        tilts: ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        slots: ArrayList<Slot>,
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameType: GameType,
        rawTargets: ArrayList<Target>,
        fireNow: Boolean,
        competitionMode: Boolean
    ) {

        // Shared across all slots, so raw targets keep advancing from one slot to the next instead
        // of restarting.
        var createdTargetCount = 0
        val sortedSlots = playData.levelSettings.slotsPercentage


        sortedSlots?.forEach { slotWithPercentage ->
            val slotTargetMaxCount = getPercentFromNumber(
                playData.targetsCount,
                slotWithPercentage.percentage
            )


            val slotThrowZonesWithPercentage =
                playData.throwZonesSettings
                    .filter { throwZonesWithPercentage ->
                        throwZonesWithPercentage.slotId == slotWithPercentage.slotId
                    }

            val gameSlot = slots.firstOrNull { slotWithPercentage.slotId == it.id }

            var needToCreateZoneTarget: Int
            var totalCreatedTargets = 0

            if (gameSlot != null) {
                val listOfSlotTargets = arrayListOf<GameTargetDataModel>()
                var sequenceNum = 0
                slotThrowZonesWithPercentage.forEach { slotThrowZonesWithPercentage ->
                    needToCreateZoneTarget = getPercentFromNumber(
                        slotTargetMaxCount,
                        slotThrowZonesWithPercentage.percentage
                    )

                    // Forces at least one target per zone, which is why a slot's total can exceed
                    // its quota before truncation.
                    if (needToCreateZoneTarget == 0) {
                        needToCreateZoneTarget = 1
                    }

                    var actuallyCreated = 0

                    // Each generated target consumes the next raw target in order, starting over
                    // once all are used (more slots and zones than targets).
                    for (id in 0 until needToCreateZoneTarget) {
                        listOfSlotTargets.add(
                            generateTarget(

                                rotations,
                                rolls,
                                tilts,
                                rotationMin,
                                rotationMax,
                                rollMin,
                                rollMax,
                                tiltMin,
                                tiltMax,
                                connectedMachines,
                                playData,
                                gameSlot,
                                slotThrowZonesWithPercentage,
                                gameType,
                                rawTarget = rawTargets[createdTargetCount % rawTargets.size],
                                fireNow,
                                competitionMode,
                                sequenceNum++
                            )
                        )
                        createdTargetCount++
                        Log.d("TARGET CREATION", "slotID $gameSlot")
                        actuallyCreated++

                    }

                    totalCreatedTargets += actuallyCreated
                }


                // subList keeps the first targets generated, so the last zones of a slot are the
                // ones trimmed.
                if (listOfSlotTargets.size>slotTargetMaxCount){
                    listOfTargets.addAll(listOfSlotTargets.subList(0,slotTargetMaxCount))
                }else{
                    listOfTargets.addAll(listOfSlotTargets)
                }

                if(listOfSlotTargets.size==1){
                    listOfTargets.add(listOfSlotTargets[0])
                }


            }
        }

    }



    /**
     * Same slot and zone quotas as generateTargetsFor156DZ, but no raw target is passed, so every
     * firing target's delay is drawn from the level's delay range.
     */
    private fun generateTargetsForFlurry(
        rotations: java.util.ArrayList<Int>,
        rolls: java.util.ArrayList<Int>,
        tilts: java.util.ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        slots: java.util.ArrayList<Slot>,
        listOfTargets: java.util.ArrayList<GameTargetDataModel>,
        fireNow: Boolean,
        competitionMode: Boolean
    ) {
        val sortedSlots = playData.levelSettings.slotsPercentage
        sortedSlots?.forEach { slotWithPercentage ->
            val slotTargetMaxCount = getPercentFromNumber(
                playData.targetsCount,
                slotWithPercentage.percentage
            )
            val slotThrowZonesWithPercentage = playData.throwZonesSettings
                .filter { throwZonesWithPercentage ->
                    throwZonesWithPercentage.slotId == slotWithPercentage.slotId
                }
            val gameSlot = slots.firstOrNull { slotWithPercentage.slotId == it.id }
            var needToCreateZoneTarget: Int
            var totalCreatedTargets = 0
            if (gameSlot != null) {
                val listOfSlotTargets = arrayListOf<GameTargetDataModel>()
                var sequenceNum = 0
                slotThrowZonesWithPercentage.forEach { slotThrowZonesWithPercentage ->
                    needToCreateZoneTarget = getPercentFromNumber(
                        slotTargetMaxCount,
                        slotThrowZonesWithPercentage.percentage
                    )
                    if (needToCreateZoneTarget == 0) {
                        needToCreateZoneTarget = 1
                    }
                    var actuallyCreated = 0
                    // Each zone produces its count of targets, at least 1, with sequenceNum
                    // counting across all zones of the slot.
                    for (i in 0 until needToCreateZoneTarget) {
                        listOfSlotTargets.add(
                            generateTarget(
                                rotations,
                                rolls,
                                tilts,
                                rotationMin,
                                rotationMax,
                                rollMin,
                                rollMax,
                                tiltMin,
                                tiltMax,
                                connectedMachines,
                                playData,
                                gameSlot,
                                slotThrowZonesWithPercentage,
                                GameType.flurry,
                                null,
                                fireNow,
                                competitionMode,
                                sequenceNum++
                            )
                        )

                        Log.d("TARGET CREATION", "slotID $gameSlot")
                        actuallyCreated++
                    }
                    totalCreatedTargets += actuallyCreated
                    Log.d(
                        "TARGET CREATION",
                        "======================================================================"
                    )
                    Log.d(
                        "TARGET CREATION",
                        "maxTarget per slot = $slotTargetMaxCount " +
                                "slot % = ${slotWithPercentage.percentage} " +
                                "created targets = $totalCreatedTargets"
                    )
                    Log.d(
                        "TARGET CREATION",
                        "maxTarget per throwZone = $needToCreateZoneTarget " +
                                "slot % = ${slotThrowZonesWithPercentage.percentage} " +
                                "created targets = $actuallyCreated"
                    )
                }
                // Zone totals above the slot quota are trimmed to the first slotTargetMaxCount
                // targets.
                if (listOfSlotTargets.size > slotTargetMaxCount) {
                    listOfTargets.addAll(listOfSlotTargets.subList(0, slotTargetMaxCount))
                } else {
                    listOfTargets.addAll(listOfSlotTargets)
                }
                if (listOfSlotTargets.size == 1) {
                    listOfTargets.add(listOfSlotTargets[0])
                }
            }
        }
    }

    /**
     * Creates one target for a slot and throw zone. For a firing target, moveAllMachines is false
     * whenever the level flag is on, so only move-only targets carry true. Rotation, roll and tilt
     * come from TargetRandomizer using the zone and prior values, and each result is appended to
     * its history. Delay is 0 for move targets.
     */
    private fun generateTarget(
        rotations: ArrayList<Int>,
        rolls: ArrayList<Int>,
        tilts: ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        gameSlot: Slot,
        slotThrowZonesWithPercentage: ThrowZone,
        gameType: GameType = GameType.flurry,
        rawTarget: Target? = null,
        fireNow: Boolean,
        competitionMode: Boolean,
        sequenceNum: Int = -1
    ): GameTargetDataModel {

        var target = GameTargetDataModel(
            machineId = gameSlot.machineId ?: -1L,
            slotNumber = gameSlot.slotNumber.toLong(),
            machineName = gameSlot.name,
            shouldFire = fireNow,
            isCompetitionMode = competitionMode,
            moveAllMachines = if (fireNow && playData.levelSettings.moveAllMachines) {
                false
            } else {
                playData.levelSettings.moveAllMachines
            }
        )

        val rotation = TargetRandomizer().generateRotation(
            slotThrowZonesWithPercentage,
            rotations,
            rotationMin,
            rotationMax
        )
        rotations.add(rotation)

        val roll = TargetRandomizer().generateRoll(
            slotThrowZonesWithPercentage,
            rolls,
            rollMin,
            rollMax
        )
        rolls.add(roll)

        val tilt = TargetRandomizer().generateTilt(
            slotThrowZonesWithPercentage,
            tilts,
            tiltMin,
            tiltMax
        )
        tilts.add(tilt)

        return target.copy(
            delay = if (fireNow) {
                when (gameType) {
                    GameType.dropZone, GameType.oneFiveNine -> {
                        // dropZone and oneFiveNine prefer the raw target's delay; without one,
                        // Random.nextInt(IntRange) picks an inclusive value and throws if
                        // shortestDelay exceeds longestDelay.
                        rawTarget?.delay ?: Random.nextInt(
                            IntRange(
                                playData.levelSettings.shortestDelay,
                                playData.levelSettings.longestDelay
                            )
                        )
                    }
                    else -> Random.nextInt(
                        IntRange(
                            playData.levelSettings.shortestDelay,
                            playData.levelSettings.longestDelay
                        )
                    )
                }
            } else {
                0
            },
            rotate = rotation,
            roll = roll,
            tilt = tilt,
        )
    }

    /**
     * Slots of a single level, read through levelSlotPercentageDao.
     */
    private suspend fun getSlotsListItem(gameLevels: Level): ArrayList<Slot> {
        val listOfSlots = arrayListOf<Slot>()
        listOfSlots.addAll(levelSlotPercentageDao.getSlotsByLevel(gameLevels.id))
        return listOfSlots
    }

    /**
     * Slots of every given level concatenated in level order, read through slotDao.
     */
    private suspend fun getSlotsList(gameLevels: List<Level>): ArrayList<Slot> {
        val listOfSlots = arrayListOf<Slot>()
        gameLevels.forEach {
            listOfSlots.addAll(slotDao.getSlotsByLevel(it.id))
        }
        return listOfSlots
    }

    /**
     * Rounds to nearest with halves going up: 7 at 33 % gives 2.31, which becomes 2, and 10 at 25
     * % gives 2.5, which becomes 3.
     */
    private fun getPercentFromNumber(number: Int, percent: Long) = (number*(percent/100.0)).roundToInt()

    /**
     * One settings object per level, in level order, each with its slot percentages attached;
     * levels sharing a settingsId still get separate objects.
     */
    private suspend fun getLevelSettings(gameLevels: List<Level>): ArrayList<LevelSettings> {
        val gameLevelSettings : ArrayList<LevelSettings> = arrayListOf()
        for (level in gameLevels) {
            val levelSetting =  levelSettingsDao.getLevelSettings(level.settingsId)
            levelSetting.slotsPercentage =  levelSlotPercentageDao.getLevelSlotPercentageList(level.settingsId)
            gameLevelSettings.add(levelSetting)
        }
        return gameLevelSettings
    }

    /**
     * Attaches each cell's raw targets; the non-null assertion throws if the DAO returns null for
     * a cell.
     */
    private suspend fun getGameCells(gameId: Long): List<GameCell> {
        val gameCells = gameCellDao.getGameCells(gameId)
        for (cell in gameCells) {
            cell.listOfTargets= targetDao.getListOfRawTargets(cell.id)!!.toMutableList()
        }
        return gameCells
    }

    /**
     * Builds and saves the play data with targets for a single player of a game.
     *
     * @param gameId идентификатор игры.
     * @param playerId идентификатор игрока.
     */
    private suspend fun setTargetsForNewUser(gameId: Long, playerId: Long) {
        //игра
        val game = gameDao.getGameByIdWithRelations(gameId)
        // Rebuilds one player from the stored master targets; no new masters are generated and
        // machines are not re-saved here.
        val gameCells = getGameCells(gameId)

        val listOfThrowZones = throwZoneDao.getThrowZones(gameId)

        val gameLevels = levelDao.getGameLevels(gameId)

        val gameLevelSettings: ArrayList<LevelSettings> = getLevelSettings(gameLevels)

        // Cписок игроков
        val players = playersRepository.loadPlayers(gameId)
        // If no player has this id, the list is empty, nothing is built, and the save step still
        // marks play data created and increments the player count.
        val listOfPlayers: List<Player> = players!!.filter { it.id == playerId }
        val list = getSlotsList(gameLevels)
        val playDataPerUserList = TempPlayData.getListOfEmptyData(listOfPlayers.size, gameCells)

        setBaseSettingForUserPlayData(
            playDataPerUserList = playDataPerUserList,
            listOfThrowZones = listOfThrowZones,
            listOfPlayers = listOfPlayers,
            gameLevels = gameLevels,
            gameLevelSettings = gameLevelSettings
        )

        listOfPlayers.forEachIndexed { index, player ->
            playDataPerUserList[index].listOfTempGamePresentations =
                getMasterTargetsListByLevel(
                    gameId = gameId,
                    levelId = playDataPerUserList[index].levelSettings.id,
                    gameCells = gameCells,
                    player = player,
                    levelSettings = playDataPerUserList[index].levelSettings,
                    isCompetitionMode = game.gameEntity.isCompetitionMode,
                    gameType = game.gameType
                )
        }

        savePlayDataForASinglePlayer(gameId, playDataPerUserList)
    }

    /**
     * Replaces only this player's presentations, unlike savePlayData, which clears the whole game.
     * It increments the game's player count instead of setting it; resetExistingPlayData later
     * overwrites that count with the number of players.
     */
    private suspend fun savePlayDataForASinglePlayer(
        gameId: Long,
        playDataPerUserList: ArrayList<TempPlayData>) {
        playDataPerUserList.forEach { playData ->
            val playerId = playData.listOfTempGamePresentations.first().playerId
            // The player id is taken from the first presentation, so the play data must contain at
            // least one.
            gamePresentationDao.deleteExistingPresentationForUser(gameId, playerId)
            playData.listOfTempGamePresentations.forEachIndexed { index, gamePresentation ->
                val presentationId = gamePresentationDao.insert(gamePresentation)
                gamePresentation.targets.forEach { target ->
                    target.gamePresentationId = presentationId
                }
                // The first presentation starts without waiting: clear its first non-zero delay
                if (index == 0) {
                    gamePresentation.targets.firstOrNull { it.delay != 0 }?.let { it.delay = 0 }
                }
                gamaTargetPresentationDao.saveAllTargets(
                    gamePresentation.targets
                )
            }

            // Only firing targets count toward the player's total.
            var totalTargetCount = 0
            playData.listOfTempGamePresentations.forEach { gamePresentation ->
                totalTargetCount += gamePresentation.targets.filter { it.shouldFire }.size
            }
            playersRepository.updateTotalTargetCount(totalTargetCount, playerId)
            playersRepository.updateIsLevelChanged(false, playerId)
        }
        gameDao.updateGamePlayDataCreated(true, gameId)
        gameDao.incrementPlayerCountInGame(gameId)
    }

    /**
     * Loads every player of the game with its presentations and each presentation's targets, in
     * DAO order.
     */
    suspend fun fetchPlayersWithPlayData(
        gameId: Long
    ): ArrayList<PlayerGamePlayDataModel> {
        val playersPlayData = ArrayList<PlayerGamePlayDataModel>()
        playersDao.getPlayers(gameId).forEach { player ->
            val gamePresentations = getGamePlayDataForPlayer(gameId, player.id)
            playersPlayData.add(PlayerGamePlayDataModel(player, gamePresentations.toMutableList()))
        }
        return playersPlayData
    }

    private suspend fun getGamePlayDataForPlayer(gameId: Long, playerId: Long): List<GamePresentation> =
        gamePresentationDao.getGamePresentationForUser(gameId, playerId).apply {
            forEach {
                // Targets are read by the presentation's row id, so they match what savePlayData
                // linked to that row.
                it.targets = targetPresentationDao.getTargetsForGameByStand(it.id) as ArrayList<GameTargetDataModel>
            }
        }

    /**
     * Restarts a game without regenerating master targets. If any player lacks presentations, all
     * players are rebuilt through createTargetsData. Otherwise players flagged isLevelChanged are
     * rebuilt from their new level's masters, and the rest keep their targets with hits and throws
     * cleared. The level flag and thrown count are then reset, the player count is set, and the
     * current player becomes -1.
     */
    private suspend fun resetExistingPlayData(gameId: Long) {
        fetchPlayersWithPlayData(gameId).apply {
            // If any player has no play data yet, the targets are created from scratch instead
            var isNothingToReset = false
            forEach {
                if (it.gamePlayData.isEmpty()) {
                    isNothingToReset = true
                }
            }
            if (isNothingToReset) {
                // Resolves to the private single-argument createTargetsData, which replaces all
                // presentations but reuses the stored master targets.
                createTargetsData(gameId)
            } else {
                forEach { gamePlayDataExistence ->
                    if (gamePlayDataExistence.player.isLevelChanged) {
                        setTargetsForNewUser(gameId, gamePlayDataExistence.player.id)
                    } else {
                        clearExistingTargets(gamePlayDataExistence.gamePlayData, gamePlayDataExistence.player)
                    }
                    playersRepository.updateIsLevelChanged(false, gamePlayDataExistence.player.id)
                    playersRepository.updateTargetsThrownCount(0, gamePlayDataExistence.player.id)
                }
                // Overwrites any increments made by savePlayDataForASinglePlayer with the actual
                // number of players.
                gameDao.updatePlayerCountInGame(gameId, size)
                gameDao.updateCurrentGamePlayer(gameId, -1L)
            }
        }
    }

    /**
     * Clears the hits and throws of every presentation and target and each player's score, throws
     * and position; the targets, level flags and the game's current player stay as they are.
     */
    suspend fun clearGameProgress(gameId: Long) {
        fetchPlayersWithPlayData(gameId).forEach { gamePlayData ->
            clearExistingTargets(gamePlayData.gamePlayData, gamePlayData.player)
        }
    }

    // Resets every presentation and its targets, then stores the player's new total of targets to fire.
    private suspend fun clearExistingTargets(
        gamePlayData: List<GamePresentation>, player: Player
    ) {
        for (gamePresentation in gamePlayData) {
            // The count passed to the presentation reset includes only firing targets.
            val targetCount =
                gamePresentation.targets.filter { it.shouldFire }.size
            gamePresentationDao.resetExistingPresentation(
                gamePresentation.id, targetCount
            )
            // Each target gets its hit count and thrown flag reset, one DAO update each.
            gamePresentation.targets.forEach {
                gamaTargetPresentationDao.updateTargetHits(
                    targetHit = 0,
                    targetId = it.id
                )
                gamaTargetPresentationDao.updateTargetThrown(
                    targetsThrown = false,
                    targetId = it.id
                )
            }
        }
        var totalTargetNumber = 0
        gamePlayData.forEach {
            totalTargetNumber += it.targets.filter { target -> target.shouldFire }.size
        }

        playersRepository.updateTotalTargetCount(totalTargetNumber, player.id)
    }

    /**
     * Returns false at the first repeated key and true otherwise, including for an empty iterable.
     * Example: ids [1, 2, 1] give false when the second 1 is seen.
     */
    fun <T, R> Iterable<T>.allUniqueBy(transform: (T) -> R): Boolean {
        val hashSet = HashSet<R>()
        for (item in this) {
            if (!hashSet.add(transform(item))) {
                return false
            }
        }
        return true
    }

    /**
     * Quota and running count for one throw zone, consumed by getThrowZoneFor159DZTarget.
     */
    private class ThrowZoneWithPercentage(
        var throwZone: ThrowZone,
        var throwZoneTargetCount: Int,
        var createdTargets: Int = 0,
    )

    /**
     * Quota, throw zones and running count for one slot, built by
     * getLiseOfSlotsWithTargetPercentage and consumed by getSlotAndThrowZoneFor159DZTarget.
     */
    private class SlotsWithTargetPercentage(
        var slot: Slot,
        var slotTargetCount: Int = 0,

        var slotThrowZonesWithPercentage: ArrayList<ThrowZoneWithPercentage> = arrayListOf(),
        var createdTargets: Int = 0,
    )
}
