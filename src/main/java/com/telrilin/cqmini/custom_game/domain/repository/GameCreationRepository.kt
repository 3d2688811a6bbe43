/*
 * Keeps a draft Game in a StateFlow while a game is being built or edited, and writes it to the
 * Room tables when createGame runs. Most setters replace the state through update with a copy of
 * the Game. The slot list and the default throw zones are held outside the flow as plain
 * properties. Levels and level settings are two parallel lists matched by index, so addLevel,
 * deleteLevel and setSimpleModLevel change both together, and createGame pairs them by position.
 * createGame saves the game row first to get its id, then the cells and targets, then the
 * settings, levels, throw zones, slot links and percentages, and finally the master targets.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.domain.mapper.GameToGameEntityMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * As a singleton, one draft game is shared by every class that injects this repository, so state
 * set on one screen is still there on the next.
 */
@Singleton
class GameCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val gameCellDao: GameCellDao,
    private val targetDao: TargetDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelSlotsDao: LevelSlotDao,
    private val levelSettingsDao:LevelSettingsDao,
    private val levelDao: LevelDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao,
    private val gameMapper: GameToGameEntityMapper,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Starts as a default Game(); isGameAlreadyInitialized treats an empty name or a -1 id as not
     * yet initialized.
     */
    private val _gameState = MutableStateFlow(Game())
    val gameState = _gameState.asStateFlow()

    /**
     * Reads a snapshot of the current draft; it does not follow later updates.
     */
    val gameForEdit get() = gameState.value

    /**
     * Replaces the whole draft, for example with a stored game that is about to be edited.
     */
    fun setGameForEdit(game:Game) = _gameState.update { game }

    fun resetAndInit(
        name: String? = null,
        fieldSetupId: Long? = null,
        gameTypeId: Long? = null
    ) {
        // When the draft already has a name, a field setup and a game type, it is dropped and
        // replaced by a fresh Game, so nothing from the earlier game carries over. For example,
        // after a finished draft, resetAndInit(name = "B") gives a fresh Game named "B" with the
        // other two fields taken from Game().
        if (isGameAlreadyInitialized()){
            resetGame()
        }
        // A null argument keeps the current value, which after the reset above is the fresh
        // default.
        _gameState.update {
            it.copy(
                name = name ?: it.name,
                fieldSetupId = fieldSetupId ?: it.fieldSetupId,
                gameTypeId = gameTypeId ?: it.gameTypeId
            )
        }
    }

    /**
     * Runs at the start of createGame, so the game entity mapped from the state is saved with this
     * flag false.
     */
    private fun clearIsGamePlayDataExist() {
        _gameState.update {
            it.copy(isGamePlayDataExist = false)
        }
    }
    /**
     * Uses the ids in the current draft, so it must run before the edited game is saved again;
     * level settings whose slotsPercentage is null are skipped.
     */
    private suspend fun clearExistingGameData() {
        // Remove the stored game, then the slot percentages of its level settings
        gameDao.removeGame(gameState.value.id)
        gameState.value.listLevelsSettings.forEach { levelSettings ->
            levelSettings.slotsPercentage?.forEach { slot ->
                levelSlotPercentageDao.deleteSlotPercentage(slot.id)
            }
        }
    }

    private suspend fun createMasterTargets(gameId: Long) {
        gamePlayDataCreationRepository.createMasterTargetsTable(gameId, true)
    }

    /**
     * In edit mode the stored rows are cleared and the game is saved with saveGame; otherwise it
     * is inserted. Both branches return the id that becomes the foreign key for every child row
     * below.
     */
    suspend fun createGame(isEditState:Boolean = false) {
        withContext(ioDispatcher) {
            clearIsGamePlayDataExist()
            // Clear previous game data
            val gameId = if (isEditState) {
                clearExistingGameData()
                gameDao.saveGame(gameMapper.mapToGameEntity(gameState.value))
            } else {
                gameDao.insert(gameMapper.mapToGameEntity(gameState.value))
            }
            // Save targets
            gameState.value.listOfGameCells.forEach { cell ->
                val cellId = gameCellDao.insert(cell.copy(gameId = gameId))
                // The target objects held in the draft are changed in place, so they point at the
                // cell row that was just inserted.
                val targetList = cell.listOfTargets
                targetList.forEach {
                    it.gameCellId = cellId
                }
                targetDao.saveTargetsList(targetList)
            }
               // Levels are looked up by the index of their settings, so listOfLevels must have at
               // least as many entries as listLevelsSettings or the lookup throws. A level with no
               // matching settings entry is not saved.
               val levelWithSlots = gameState.value.listOfLevels // get list of levels and their slots
               val listOfLevelSettingsPercentage = gameState.value.listLevelsSettings // get list of level settings
                // Each settings row is saved first because its id is needed both in the level row
                // and in every LevelSlotPercentage for that level.
                listOfLevelSettingsPercentage.forEachIndexed { index, settings ->
                    val levelSettingsId = levelSettingsDao.saveLevelSetting(settings)
                    val levelWithSlot = levelWithSlots[index]
                    val levelId = levelDao.insert(levelWithSlot.level.copy(gameId = gameId, settingsId = levelSettingsId)) // saving created level
                    val listOfPercentageForSlots = arrayListOf<LevelSlotPercentage>()
                    // For each slot this records its percentage, stamps its throw zones with the
                    // new level and game ids, saves the zones and links the slot to the level. The
                    // Slot rows themselves are not inserted here; only their existing ids are
                    // used.
                    levelWithSlot.slots.forEach { slot ->
                        listOfPercentageForSlots.add(LevelSlotPercentage(levelSettingsId,levelId,slot.slot.percentage,slot.slot.id)) // creating slot percentage
                        // setting levelId and GameId for all created throwZones
                        slot.throwZones.forEach{
                            it.levelId = levelId
                            it.gameId = gameId
                        }
                        throwZoneDao.saveAll(slot.throwZones)
                        levelSlotsDao.insert(LevelSlotCrossRef(levelId = levelId, slotId = slot.slot.id)) // saving level slot crossReference table
                    }
                    // All slot percentages of one level are saved in a single batch after its
                    // slots loop.
                    levelSlotPercentageDao.saveLevelSlotPercentage(listOfPercentageForSlots)
            }
            // Runs last, after every game, cell, level and throw zone row exists.
            createMasterTargets(gameId)
        }
    }

    fun setGameName(name:String) = _gameState.update {
        it.copy(name = name)
    }

    fun setCompetitionMode(isCompetition:Boolean) = _gameState.update {
        it.copy(isCompetitionMode = isCompetition)
    }
    fun setHomePosition(isHomePosition:Boolean) = _gameState.update {
        it.copy(isHomePosition = isHomePosition)
    }

     fun setIsSimpleMode(isSimpleMode: Boolean) = _gameState.update {
        it.copy(isSimpleMode = isSimpleMode)
    }
    /**
     * Keeps the id and the object in step; createGameCells reads the object through getGameType.
     */
    fun setGameType(gameType: GameType) = _gameState.update {
        it.copy(gameTypeId = gameType.id, gameType = gameType)
    }
    fun getGameType(): GameType {
        return gameState.value.gameType
    }

    /**
     * The getter reads the state again on every access.
     */
    val levelModeState get() = gameState.value.isSimpleLevelMode

    /**
     * Sets the id and the object together, like setGameType.
     */
    fun setFieldSetup(fieldSetup: FieldSetup) = _gameState.update {
        it.copy(fieldSetupId = fieldSetup.id, fieldSetup = fieldSetup)
    }

    fun getFieldSetup():FieldSetup?{
        return gameState.value.fieldSetup
    }

    /**
     * Not part of the flow; addLevel passes a mutable copy of it when it builds a new level, or
     * null when it was never set.
     */
    private var defaultThrowZone: List<DefaultControlThrowZone>? = null
    /**
     * Its size is used as the default for maxSimultaneousBirds; when it is null, callers fall back
     * to 1.
     */
    var listOfSlots: List<Slot>? = null
    fun getSlotSize(): Int?{
        return listOfSlots?.size
    }
    fun setLevelWithSlots(levelWithSlots: List<LevelWithSlots>) {
        _gameState.update {
            it.copy(listOfLevels = levelWithSlots)
        }
    }
    fun setSlotsLists(slots: List<Slot>) {
        listOfSlots = slots
    }
    /**
     * For a new game only, every level's maxSimultaneousBirds is set to the slot count. For
     * example, 3 slots and 2 level settings set both entries to 3; edit mode keeps the stored
     * values.
     */
    fun updateMaxSimultaneousBirdsForNewGame(isEditState:Boolean){
        if (!isEditState) {
            gameState.value.listLevelsSettings.indices.forEach { position ->
                updateSimultaneousBirdsSet(listOfSlots?.size ?: 1, position)
            }
        }
    }

    fun setDefaultThrowZones(defaultThrowZones: List<DefaultControlThrowZone>) {
        defaultThrowZone = defaultThrowZones
    }

    fun getDefaultThrowZones(): List<DefaultControlThrowZone>? = defaultThrowZone

    /**
     * Counts targets, not cells: 2 cells with 3 targets each give 6.
     */
    fun getGameCellsCount() = gameState.value.listOfGameCells.sumOf { it.listOfTargets.size }
    /**
     * Rebuilds every cell from scratch, so earlier edits to the cells are discarded.
     */
    fun setGameCells(sets:Int, birdsPerSet:Int){
        _gameState.update {
            it.copy(listOfGameCells = createGameCells(sets, birdsPerSet))
        }
    }

    /**
     * Needs at least one level, because first() throws on an empty list. The new level is built
     * from the first level and numbered size + 1, so with 2 levels it is level 3.
     */
    fun addLevel() {
        _gameState.update {
            val nextLevel = LevelWithSlots.getOneLevelWithSlots( it.listOfLevels.first(), defaultThrowZone?.toMutableList(), it.listOfLevels.size + 1)
            val newLevels = it.listOfLevels.toMutableList().apply {
                add(nextLevel)
            }
            val newLevelsSettings = it.listLevelsSettings.toMutableList().apply {
                // Copies the last settings entry, or uses a default when none exist. The copy is a
                // separate object, so later update calls on the new index do not change the
                // previous level's fields.
                add( if (it.listLevelsSettings.isNotEmpty()) it.listLevelsSettings.last().copy() else LevelSettings())
            }
            it.copy(listOfLevels = newLevels, listLevelsSettings = newLevelsSettings)
        }
    }
    /**
     * Sets the flag on the slot object in place without calling update, so no new state is
     * emitted.
     */
    fun setExpandCollapseStateForTheThrowZone(isExpanded: Boolean, slotIndex: Int, levelIndex: Int) {
        gameState.value.listOfLevels[levelIndex].slots[slotIndex].isExtended = isExpanded
    }
    /**
     * Keeps only the first level and the first settings entry; it throws if either list is empty.
     */
    fun setSimpleModLevel(){
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            val firstLevel =  newLevels.first()
            newLevels.clear()
            newLevels.add(firstLevel)

            val newLevelsSettings = it.listLevelsSettings.toMutableList()
            val firstLevelSettings = newLevelsSettings.first()
            newLevelsSettings.clear()
            newLevelsSettings.add(firstLevelSettings)
            it.copy(listOfLevels = newLevels, listLevelsSettings = newLevelsSettings)
        }
    }
    fun setIsSimpleLevelMod(isAdvancedMode: Boolean) = _gameState.update {
        it.copy(isSimpleLevelMode = isAdvancedMode)
    }
    /**
     * Writes fixed default values into the settings at index 0 only, so at least one settings
     * entry must exist. With listOfSlots null, maxSimultaneousBirds becomes 1.
     */
    fun setDefaultLevelSettingsForSingleMod(){
        updateSimultaneousBirdsSet(listOfSlots?.size ?: 1, 0)
        updateLongestDelay(10000,0)
        updateShortestDelay(2000,0)
        updateRotateMin(0,0)
        updateRotateMax(360,0)
        updateTiltMin(40,0)
        updateTiltMax(60,0)
        updateRollMin(-30,0)
        updateRollMax(30,0)
    }
    fun updateListOfCells(cells:List<GameCell>) = _gameState.update {
        it.copy(listOfGameCells = cells)
    }
    fun updateGameDescription(description:String) = _gameState.update {
        it.copy(gameDescription = description)
    }

    /**
     * Deletes only while more than one level remains, so at least one level always stays. An
     * exception from removeAt, such as an out-of-range position, is caught and the draft stays
     * unchanged.
     */
    fun deleteLevel(position:Int) {
        try {
            if (gameState.value.listOfLevels.size > 1){
                _gameState.update {
                    val newLevels = it.listOfLevels.toMutableList()
                    newLevels.removeAt(position)
                    val newLevelsSettings = it.listLevelsSettings.toMutableList()
                    newLevelsSettings.removeAt(position)
                    it.copy(listOfLevels = newLevels, listLevelsSettings = newLevelsSettings)
                }
            }
        }catch (e:Exception){
        }
    }
    //###### level slot percentage
    fun setSlotPercentage(levelIndex:Int, slotIndex:Int, percentage:Int) {
        // Writes the percentage as a Long into the slot object that the old and new level lists
        // share; only the outer list is new.
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            newLevels[levelIndex].slots[slotIndex].slot.percentage = percentage.toLong()
            it.copy(listOfLevels = newLevels)
        }
    }
    fun getSlotsPercentage(levelIndex:Int): List<Long> {
        return gameState.value.listOfLevels[levelIndex].slots.map { it.slot.percentage }
    }
    /**
     * Sums the Long values and converts to Int: 40, 35 and 25 give 100.
     */
    fun getSlotsTotalPercentage(levelIndex: Int): Int {
       return gameState.value.listOfLevels[levelIndex].slots.sumOf { it.slot.percentage }.toInt()
    }

    //#### Throw zone percentage
    fun addThrowZone(levelIndex:Int, slotIndex:Int){
        // Rebuilds the level, slot and zone lists as copies so the new zone is held in new
        // containers. The new zone takes the slotId of the slot's first zone, so the slot must
        // already have a zone, or first() throws.
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            val level = newLevels[levelIndex]
            val slots =  newLevels[levelIndex].slots.toMutableList()
            val slotWithTZ = slots[slotIndex]
            val throwZones =  slotWithTZ.throwZones.toMutableList()
            val newZone =  ThrowZone().apply {
                isAdditionalThrowZone = true
                slotId = throwZones.first().slotId // set slot id
            }
            throwZones.add(newZone)
            slots[slotIndex] = slotWithTZ.copy(throwZones = throwZones)
            newLevels[levelIndex] = level.copy(slots = slots)
            it.copy(listOfLevels = newLevels)
        }
    }
    /**
     * Removes the zone at that index. If the list becomes empty, a later addThrowZone on the same
     * slot throws.
     */
    fun deleteThrowZone(levelIndex:Int, slotIndex: Int, throwZoneIndex: Int) {
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            val level = newLevels[levelIndex]
            val slots =  newLevels[levelIndex].slots.toMutableList()
            val slotWithTZ = slots[slotIndex]
            val throwZones =  slotWithTZ.throwZones.toMutableList()
            throwZones.removeAt(throwZoneIndex)
            slots[slotIndex] = slotWithTZ.copy(throwZones = throwZones)
            newLevels[levelIndex] = level.copy(slots = slots)
            it.copy(listOfLevels = newLevels)
        }
    }
    /**
     * Replaces the zone object at the index, rebuilding the lists around it the same way
     * addThrowZone does.
     */
    fun updateThrowZone(levelIndex:Int, slotIndex:Int,throwZoneIndex:Int, throwZone: ThrowZone){
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            val level = newLevels[levelIndex]
            val slots =  newLevels[levelIndex].slots.toMutableList()
            val slotWithTZ = slots[slotIndex]
            val throwZones =  slotWithTZ.throwZones.toMutableList()
            throwZones[throwZoneIndex] = throwZone
            slots[slotIndex] = slotWithTZ.copy(throwZones = throwZones)
            newLevels[levelIndex] = level.copy(slots = slots)
            it.copy(listOfLevels = newLevels)
        }
    }
    /**
     * Writes the value into the shared zone object in place; only the outer list of levels is new.
     */
    fun setThrowZonePercentage(levelIndex:Int,slotIndex:Int, throwZoneIndex:Int, percentage:Int) {
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            newLevels[levelIndex].slots[slotIndex].throwZones[throwZoneIndex].percentage = percentage.toLong()
            it.copy(listOfLevels = newLevels)
        }
    }
    fun setThrowZoneName(levelIndex:Int, slotIndex:Int, throwZoneIndex:Int, name:String) {
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            newLevels[levelIndex].slots[slotIndex].throwZones[throwZoneIndex].name = name
            it.copy(listOfLevels = newLevels)
        }
    }

    /**
     * Renames the level object in place, in the same way as the percentage setters.
     */
    fun updateLeveName(levelName: String, levelIndex: Int) {
        _gameState.update {
            val newLevels = it.listOfLevels.toMutableList()
            newLevels[levelIndex].level.name = levelName
            it.copy(listOfLevels = newLevels)
        }
    }

    /**
     * True only when every throw zone in every slot of every level has a non-empty name; a draft
     * with no levels counts as valid.
     */
    fun validateThrowZoneNames(): Boolean {
        val hasEmptyNames = gameState.value.listOfLevels.any { level ->
            level.slots.any { slot ->
                slot.throwZones.any { throwZone ->
                    throwZone.name.isEmpty()
                }
            }
        }
        return !hasEmptyNames
    }

    /**
     * Every slot's throw zones must add up to exactly 100: 50, 30 and 20 pass, 50 and 30 fail. A
     * slot with no zones sums to 0 and fails.
     */
    fun validateThrowZonePercentages(): Boolean {
        val isNotSame100 = gameState.value.listOfLevels.any { level ->
            level.slots.any { slot ->
                slot.throwZones.sumOf { it.percentage.toLong() }.toInt() != 100
            }
        }
        return !isNotSame100
    }
    /**
     * Every level's slot percentages must add up to exactly 100; a level with no slots sums to 0
     * and fails.
     */
    fun validateSlotPercentages(): Boolean {
        val isNogtSame100 = gameState.value.listOfLevels.any { level ->
            level.slots.sumOf { it.slot.percentage }.toInt() != 100
        }
        return !isNogtSame100
    }


    /**
     * Builds sets × birdsPerSet cells, numbered from 1, so sets = 2 and birdsPerSet = 3 give 6
     * cells; a value of 0 or less gives an empty list. The machine count comes from the first
     * level's slots, so at least one level must exist.
     */
    private fun createGameCells(sets:Int, birdsPerSet:Int): List<GameCell> {
        val listOfCells = arrayListOf<GameCell>()
        val numberOfMachines = gameState.value.listOfLevels.first().slots.size
        for (set in 1..sets) {
            for (bird in 1..birdsPerSet) {
                val gameCell = GameCell(set, bird, gameState.value.gameTypeId, 1L)
                // The type decides the targets: oneFiveNine adds Target.threeDefault, dropZone
                // adds one default target, and any other type adds one set from Target.getTargets
                // for the machine count.
                when (getGameType()) {
                    GameType.oneFiveNine -> {
                        gameCell.listOfTargets.addAll(Target.threeDefault)
                    }
                    GameType.dropZone -> {
                        gameCell.listOfTargets.add(Target.default())
                    }
                    else -> {
                        gameCell.listOfTargets.addAll(Target.getTargets(numberOfMachines))
                    }
                }
                listOfCells.add(gameCell)
            }
        }
        return listOfCells
    }

    /**
     * Like the update helpers below, this changes the settings object at levelIndex in place and
     * puts a new outer list into the state. An index out of range throws inside update, and the
     * state stays unchanged.
     */
    fun updateSimultaneousBirdsSet(birdsNumber:Int,levelIndex: Int)= _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].maxSimultaneousBirds = birdsNumber
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateShortestDelay(delay:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].shortestDelay = delay
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateLongestDelay(delay:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].longestDelay = delay
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateSimultaneousPercent(percentage:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].percentSimultaneousBirds = percentage
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateRotateMin(minDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].minRotateTravel = minDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateRotateMax(maxDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].maxRotateTravel = maxDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateTiltMin(minDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].minTiltTravel = minDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateTiltMax(maxDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].maxTiltTravel = maxDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateRollMin(minDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].minRollTravel = minDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateRollMax(maxDistance:Int, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].maxRollTravel = maxDistance
        it.copy(listLevelsSettings = newLevels)
    }
    fun updateEnableAllMachine(isEnable:Boolean, levelIndex: Int) = _gameState.update {
        val newLevels = it.listLevelsSettings.toMutableList()
        newLevels[levelIndex].moveAllMachines = isEnable
        it.copy(listLevelsSettings = newLevels)
    }

    /**
     * All three must be set; a draft missing any of them is initialized in place rather than
     * reset.
     */
    private fun isGameAlreadyInitialized(): Boolean =
        gameState.value.name.isNotEmpty() &&
                gameState.value.fieldSetupId != -1L &&
                gameState.value.gameTypeId != -1L

    /**
     * Replaces the draft with a fresh default Game; only resetAndInit calls this.
     */
    private fun resetGame() = _gameState.update {
        Game()
    }

}
