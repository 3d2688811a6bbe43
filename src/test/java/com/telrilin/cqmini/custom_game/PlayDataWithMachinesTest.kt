package com.telrilin.cqmini.custom_game

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource
import com.telrilin.cqmini.custom_game.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import com.telrilin.cqmini.utils.machines.ConnectedMachinesManager
import com.telrilin.cqmini.utils.machines.MachinesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Play data of a flurry game on a field whose two slots hold the connected minis "Mini 1" (id 11)
 * and "Mini 2" (id 12), built through GamePlayDataCreationRepository on the database as
 * DatabaseModule builds it. Slot 1 has two default throw zones (rotate 0-90 and 180-270).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayDataWithMachinesTest {

    private lateinit var db: CQDatabase
    private lateinit var machines: MachineRepository
    private lateinit var players: PlayersRepository
    private lateinit var playData: GamePlayDataCreationRepository
    private lateinit var creation: GameCreationRepository
    private var fieldId = 0L

    @Before
    fun open() {
        val room = RoomRepositories()
        db = room.db
        machines = room.machines
        players = room.players
        playData = room.playData
        creation = room.creation
        // The repository reads the connected minis through MainActivity.instance's machines manager;
        // the connected list is static, so only these two are on it.
        ConnectedMachinesManager.connectedMachines.clear()
        MainActivity.instance = Robolectric.buildActivity(MainActivity::class.java).get()
        MainActivity.instance.machinesManager = MachinesManager(MainActivity.instance, machines).apply {
            addConnectedMachine(Mini(11, "Mini 1", 3, 2, 4).apply { clayCount = 30 })
            addConnectedMachine(Mini(12, "Mini 2", 3, 2, 4).apply { clayCount = 20 })
        }
    }

    @After
    fun close() {
        ConnectedMachinesManager.connectedMachines.clear()
        db.close()
    }

    /** A flurry game of 2 sets x 2 stands (2 targets a cell, 8 a level, unless setUp changes the cells) on the two minis' field. */
    private suspend fun createFlurryGame(competition: Boolean, setUp: GameCreationRepository.() -> Unit): Long {
        var types = db.gameTypeDao().getAllGameTypes()
        while (types.size < 3) { Thread.sleep(50); types = db.gameTypeDao().getAllGameTypes() }
        fieldId = db.fieldSetupDao().insert(FieldSetup("Range", true))
        val slots = listOf(Slot("Mini 1", machineId = 11, slotNumber = 1), Slot("Mini 2", machineId = 12, slotNumber = 2))
        slots.forEach { it.id = db.slotDao().saveSlot(it); db.fieldSetupSlotDao().saveCrossRef(FieldSetupSlotCrossRef(fieldId, it.id)) }
        listOf(0 to 90, 180 to 270).forEach { (start, end) ->
            db.defaultThrowZoneDao().saveDefaultThrowZone(DefaultControlThrowZone(machineSlotNumber = 1, rotateStart = start, rotateEnd = end, fieldSetupId = fieldId))
        }
        val flurry = types.first { it.name == "Flurry" }
        // The same steps as the setup and level screens.
        creation.resetAndInit("Flurry", fieldId, flurry.id)
        creation.setGameType(flurry)
        creation.setCompetitionMode(competition)
        creation.setLevelWithSlots(LevelWithSlots.generateThreeBySlotsNum(slots.toMutableList(), db.defaultThrowZoneDao().getDefaultThrowZones(fieldId).toMutableList()))
        creation.setGameCells(2, 2)
        creation.setUp()
        creation.createGame()
        return db.gameDao().getAllGames().single().id!!
    }

    private suspend fun addPlayers(gameId: Long, vararg levelIds: Long) {
        val users = UsersRepository.UsersRepositoryImpl(db.userDao(), UsersLocalDataSource.UserLocalDataSourceImpl(db.userDao()),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
        levelIds.forEachIndexed { i, levelId ->
            users.createUser(User("Player", "$i"))
            players.savePlayer(Player(position = i, currentPresentationId = null, userId = i + 1L, gameId = gameId, levelId = levelId, color = i))
        }
    }

    private suspend fun master(gameId: Long, level: Level) =
        db.gameMasterTargetPresentationDao().getTargetsForGameByStand(gameId, level.settingsId)

    private fun slotShares(slots: List<Long>) = slots.groupingBy { it }.eachCount()
    private fun GameTargetDataModel.sig() = Triple(slotNumber, rotate, shouldFire)
    private fun GameMasterTargetDataModel.sig() = Triple(slotId, rotate, shouldFire)

    @Test
    fun playDataFollowsLevelsSlotSharesAndThrowZonesAndIsClearedAndReset() = runBlocking(Dispatchers.IO) {
        val gameId = createFlurryGame(competition = false) { setSlotPercentage(0, 0, 75); setSlotPercentage(0, 1, 25); (0..2).forEach { updateLongestDelay(2000, it) } }
        val levels = db.levelDao().getGameLevels(gameId)
        val levelOne = master(gameId, levels[0])
        // Every level holds the game's 8 targets, split between the slots by the level's shares.
        assertEquals(mapOf(1L to 6, 2L to 2), slotShares(levelOne.filter { it.shouldFire }.map { it.slotId }))
        assertEquals(mapOf(1L to 4, 2L to 4), slotShares(master(gameId, levels[1]).filter { it.shouldFire }.map { it.slotId }))
        // Each throw comes after a move-only copy that puts its mini in place at once.
        levelOne.chunked(2).forEach { (move, fire) ->
            assertEquals(listOf(false, true, 0), listOf(move.shouldFire, fire.shouldFire, move.delay))
            assertEquals(listOf(move.slotId, move.rotate, move.simultaneousTargetSequence), listOf(fire.slotId, fire.rotate, fire.simultaneousTargetSequence))
        }
        // Each level's delays lie in its range, here 2000 to 2000.
        assertEquals(setOf(2000), levels.flatMap { master(gameId, it) }.filter { it.shouldFire }.map { it.delay }.toSet())
        // Slot 1's two default zones share its 6 targets; the targets name the slot's mini.
        val slotOne = levelOne.filter { it.shouldFire && it.slotId == 1L }
        assertEquals(listOf(3, 3), listOf(slotOne.count { it.rotate in 0..90 }, slotOne.count { it.rotate in 180..270 }))
        assertEquals(setOf(11L to "Mini 1"), slotOne.map { it.machineId to it.machineName }.toSet())
        // The connected minis are stored as machines, which the clay check finds through the field's slots.
        assertEquals(setOf(Triple(11, "v3.2.4", 30), Triple(12, "v3.2.4", 20)), db.machineDao().getAllMachines().map { Triple(it.idNumber, it.firmware, it.clayCount) }.toSet())
        assertEquals(listOf("Mini 1" to 30, "Mini 2" to 20), machines.getMachinesByFieldId(fieldId).map { it.name to it.clayCount })

        addPlayers(gameId, levels[0].id, levels[1].id)
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId)
        made.forEachIndexed { i, p ->
            val levelMaster = master(gameId, levels[i])
            // One presentation per cell, each with the cell's 2 throws: whole sets of the level, shuffled across the cells.
            assertEquals(setOf(1 to 1, 1 to 2, 2 to 1, 2 to 2), p.gamePlayData.map { it.gameRow to it.gameColumn }.toSet())
            assertTrue(p.gamePlayData.all { gp -> gp.targets.count { it.shouldFire } == 2 && gp.targetsCount == 2 })
            assertEquals(levelMaster.groupBy { it.gamePresentationId }.values.map { set -> set.map { it.sig() } }.sortedBy { it.toString() },
                p.gamePlayData.map { gp -> gp.targets.map { it.sig() } }.sortedBy { it.toString() })
            assertEquals(8, p.player.targetsCount)
        }
        val game = db.gameDao().getAllGamesWithRelations().single().gameEntity
        assertEquals(Triple(true, 2, -1L), Triple(game.isGamePlayDataExist, game.currentNumberOfPlayers, game.currentGameUserId))

        // Some play, then player 1 moves to level 2; clearing the progress keeps the targets and the level flag.
        val first = made[0]
        val presentation = first.gamePlayData[0]
        val thrown = presentation.targets.first { it.shouldFire }
        db.gamePresentationDao().updateGamePresentation(presentation.id, 3, 1)
        db.gameTargetPresentationDao().updateTargetHits(1, thrown.id)
        db.gameTargetPresentationDao().updateTargetThrown(true, thrown.id)
        db.playersDao().updateScoreAndTargetsThrown(first.player.id, 5, 2, 1, 2, 2)
        db.gameDao().updateCurrentGamePlayer(gameId, first.player.id)
        players.updateSelectedLevel(levels[1].id, first.player.id)
        players.updateIsLevelChanged(true, first.player.id)
        playData.clearGameProgress(gameId)
        val cleared = playData.fetchPlayersWithPlayData(gameId)[0]
        assertEquals(first.gamePlayData.map { gp -> gp.targets.map { it.id } }, cleared.gamePlayData.map { gp -> gp.targets.map { it.id } })
        assertTrue(cleared.gamePlayData.all { it.targetsThrownCount == 0 && it.targetsHitCount == 0 && it.targetsCount == 2 })
        assertTrue(cleared.gamePlayData.flatMap { it.targets }.none { it.targetsThrown || it.targetsHit != 0 })
        val p = cleared.player
        assertEquals(listOf(8, 0, 0, 0, 1), listOf(p.targetsCount, p.score, p.targetsThrown, p.currentGamePosition, p.currentSubGamePosition))
        assertTrue(p.isLevelChanged)
        assertEquals(first.player.id, db.gameDao().getAllGamesWithRelations().single().gameEntity.currentGameUserId)

        // Resetting gives the moved player new targets of the new level and keeps the other's.
        playData.createTargetsData(gameId, true)
        val reset = playData.fetchPlayersWithPlayData(gameId)
        assertEquals(mapOf(1L to 4, 2L to 4), slotShares(reset[0].gamePlayData.flatMap { it.targets }.filter { it.shouldFire }.map { it.slotNumber }))
        assertEquals(0, reset[0].gamePlayData[0].targets.first { it.delay != 0 || it.shouldFire }.delay)
        assertEquals(made[1].gamePlayData.flatMap { it.targets }.map { it.id }, reset[1].gamePlayData.flatMap { it.targets }.map { it.id })
        assertTrue(reset.none { it.player.isLevelChanged })
        val after = db.gameDao().getAllGamesWithRelations().single().gameEntity
        assertEquals(2 to -1L, after.currentNumberOfPlayers to after.currentGameUserId)
    }

    @Test
    fun competitionGivesEveryPlayerTheSameCellsAndPairsThrowFromTwoMinis() = runBlocking(Dispatchers.IO) {
        val gameId = createFlurryGame(competition = true) { updateSimultaneousBirdsSet(2, 0); updateSimultaneousPercent(50, 0) }
        val levelOne = db.levelDao().getGameLevels(gameId)[0]
        addPlayers(gameId, levelOne.id, levelOne.id)
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId)
        // In competition every player meets the level's sets in the same cells, in the stored order.
        val stored = master(gameId, levelOne).groupBy { it.gamePresentationId }.values.map { set -> set.map { it.sig() } }
        made.forEach { p -> assertEquals(stored, p.gamePlayData.map { gp -> gp.targets.map { it.sig() } }) }
        val throws = made[0].gamePlayData.flatMap { it.targets }.filter { it.shouldFire }
        assertEquals(8, throws.size)
        // Paired throws come from two different minis and only the first of a pair waits.
        val pairs = throws.groupBy { it.simultaneousTargetSequence }.values.filter { it.size > 1 }
        assertTrue(pairs.isNotEmpty())
        pairs.forEach { pair ->
            assertEquals(2, pair.map { it.slotNumber }.distinct().size)
            assertEquals(0, pair[1].delay)
        }
    }

    @Test
    fun cellsOfOneAndTwoTargetsEachGetAWholeSetOfTheirSize() = runBlocking(Dispatchers.IO) {
        // 6 sets of 5 stands; every other stand throws one target instead of two.
        val gameId = createFlurryGame(competition = false) {
            setGameCells(6, 5)
            gameState.value.listOfGameCells.filterIndexed { i, _ -> i % 2 == 0 }.forEach { it.listOfTargets.removeAt(0) }
        }
        val levelOne = db.levelDao().getGameLevels(gameId)[0]
        addPlayers(gameId, levelOne.id)
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId).single()
        assertEquals(45, made.player.targetsCount)
        made.gamePlayData.forEach { gp -> assertEquals(gp.targetsCount, gp.targets.count { it.shouldFire }) }
    }

    /** A game of the type on the default field setup (three slots), with sets x birds cells. */
    private suspend fun createOnDefaultField(type: String, sets: Int, birds: Int): Long {
        var types = db.gameTypeDao().getAllGameTypes()
        while (types.size < 3) { Thread.sleep(50); types = db.gameTypeDao().getAllGameTypes() }
        val fields = FieldSetupCustomRepository(db.fieldSetupDao(), db.slotDao(), db.fieldSetupSlotDao(), db.defaultThrowZoneDao())
        fields.createDefaultFieldSetupWithSlots(1)
        val slots = fields.fetchFieldSetupById(1)!!.slots.sortedBy { it.slotNumber }
        val gameType = types.first { it.name == type }
        creation.resetAndInit(type, 1, gameType.id)
        creation.setGameType(gameType)
        creation.setLevelWithSlots(LevelWithSlots.generateThreeBySlotsNum(slots.toMutableList(), db.defaultThrowZoneDao().getDefaultThrowZones(1).toMutableList()))
        creation.setGameCells(sets, birds)
        creation.createGame()
        return db.gameDao().getAllGames().single().id!!
    }

    @Test
    fun oneFiveNineCellsThrowOneTargetFromEachSlotTogether() = runBlocking(Dispatchers.IO) {
        val gameId = createOnDefaultField("1-5-9", 2, 2)
        val levelOne = db.levelDao().getGameLevels(gameId)[0]
        addPlayers(gameId, levelOne.id, levelOne.id)
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId)
        // Even out of competition, 1-5-9 players meet the same cells; each cell throws slots 1-3 at once.
        assertEquals(made[0].gamePlayData.map { gp -> gp.targets.map { it.sig() } }, made[1].gamePlayData.map { gp -> gp.targets.map { it.sig() } })
        made[0].gamePlayData.forEach { gp ->
            val throws = gp.targets.filter { it.shouldFire }
            assertEquals(listOf(1L, 2L, 3L), throws.map { it.slotNumber }.sorted())
            assertEquals(1, gp.targets.map { it.simultaneousTargetSequence }.distinct().size)
            assertEquals(throws.map { it.slotNumber to it.rotate }, gp.targets.filter { !it.shouldFire }.map { it.slotNumber to it.rotate })
        }
        assertEquals(12, made[0].player.targetsCount)
    }

    @Test
    fun dropZoneOnMoreSlotsThanTargetsThrowsOneTargetACell() = runBlocking(Dispatchers.IO) {
        // One set of two birds: two targets (one a cell) for the default field's three slots.
        val gameId = createOnDefaultField("Drop Zone", 1, 2)
        val levelOne = db.levelDao().getGameLevels(gameId)[0]
        addPlayers(gameId, levelOne.id)
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId).single()
        // Each cell throws one target, with the delay of the cell's target, after a move-only copy.
        assertEquals(2, made.player.targetsCount)
        made.gamePlayData.forEach { gp -> assertEquals(listOf(false to 0, true to 0), gp.targets.map { it.shouldFire to it.delay }) }
    }
}
