/*
 * Opens the custom-game Room database through RoomRepositories and tests it in layers. It covers
 * seeding on first creation, a full game saved DAO by DAO and read back through the mapper, and
 * the user, player, field setup, throw zone and machine repositories. It ends with the level
 * generator and a Parcel round trip, which need no database. Each test opens its own database with
 * database(), which records it so close() can shut it afterwards. Tests that call DAOs directly
 * run on Dispatchers.IO, and seeding is awaited by polling because the creation callback seeds on
 * its own coroutine.
 */
package com.telrilin.cqmini.custom_game

import android.os.Parcel
import com.telrilin.cqmini.DataModels.database.ControlZoneModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.data.local_data_source.source.PlayersLocalDataSource
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource
import com.telrilin.cqmini.custom_game.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.telrilin.cqmini.custom_game.domain.mapper.ControlThrowZoneMapper
import com.telrilin.cqmini.custom_game.domain.mapper.GameToGameEntityMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The custom-game Room database as DatabaseModule builds it (through the Dagger factories, as the
 * component wires them), and the repositories that are in the build on top of it. Blocking DAO
 * calls run off the main thread, as the repositories' callers run them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomGameDatabaseTest {

    /**
     * Holds only the most recent database opened, so a test that opens twice must close the first
     * one itself.
     */
    private var opened: CQDatabase? = null

    /**
     * Each call builds a new database object from RoomRepositories and records it in opened.
     */
    private fun database(): CQDatabase = RoomRepositories().db.also { opened = it }

    @After
    fun close() {
        // Null when the test failed before opening, hence the safe call.
        opened?.close()
    }

    /** The creation callback seeds on its own coroutine, so wait for its rows. */
    private fun seededGameTypeNames(db: CQDatabase): List<String> = runBlocking {
        var names = emptyList<String>()
        for (i in 1..100) {
            names = db.gameTypeDao().getAllGameTypes().map { it.name }
            if (names.size == 3 && db.gameCellTypeDao().getAllGameCellTypes().isNotEmpty()) break
            Thread.sleep(50)
        }
        names
    }

    @Test
    fun theDatabaseOpensAndIsSeededOnceWhenCreated() = runBlocking {
        val db = database()
        // Three names and exactly one cell type show that the creation callback ran once.
        assertEquals(listOf("1-5-9", "Drop Zone", "Flurry"), seededGameTypeNames(db))
        assertEquals(listOf("Single"), db.gameCellTypeDao().getAllGameCellTypes().map { it.name })
        // Closed before the same file is reopened; opened then points at the second database,
        // which close() shuts.
        db.close()
        // Opening the existing file again runs no creation callback, so nothing is seeded twice.
        val again = database()
        assertEquals(3, again.gameTypeDao().getAllGameTypes().size)
        // The pause gives a late seed time to run, and the count must still be 3 afterwards.
        Thread.sleep(300)
        assertEquals(3, again.gameTypeDao().getAllGameTypes().size)
    }

    @Test
    fun aCustomGameWithLevelsSlotsAndThrowZonesIsSavedAndReadBack() = runBlocking(Dispatchers.IO) {
        val db = database()
        seededGameTypeNames(db)
        val dropZone = db.gameTypeDao().getAllGameTypes().first { it.name == "Drop Zone" }
        // insert returns the new row id, used below as a foreign key.
        val fieldId = db.fieldSetupDao().insert(FieldSetup("Field", true))
        // Two slots, numbered 1 and 2, both linked to the field on the next line.
        val slotIds = (1..2).map { db.slotDao().saveSlot(Slot("Slot $it", slotNumber = it)) }
        slotIds.forEach { db.fieldSetupSlotDao().saveCrossRef(FieldSetupSlotCrossRef(fieldId, it)) }

        // The same steps as GameCreationRepository.createGame.
        val game = Game(name = "Morning", fieldSetupId = fieldId, gameTypeId = dropZone.id, isCompetitionMode = true, gameDescription = "two slots")
        val gameId = db.gameDao().insert(GameToGameEntityMapper().mapToGameEntity(game))
        val cellId = db.gameCellDao().insert(GameCell(1, 1, gameId, 1))
        // 2500 is read back below as the target's delay.
        db.targetDao().saveTargetsList(listOf(Target(2500, cellId, -1, 0)))
        val settingsId = db.levelSettingsDao().saveLevelSetting(LevelSettings(shortestDelay = 1500))
        val levelId = db.levelDao().insert(Level("Level 1", gameId, settingsId))
        // The slot at index 0 gets rotateStart 0 and the one at index 1 gets 10, so the zones of
        // slotIds[1] read back as [10].
        slotIds.forEachIndexed { i, slotId ->
            db.throwZoneDao().saveAll(listOf(ThrowZone("Zone", rotateStart = 10 * i, slotId = slotId, levelId = levelId, gameId = gameId, percentage = 100)))
            db.levelSlotDao().insert(LevelSlotCrossRef(levelId, slotId))
        }
        // Each slot gets 50 of the level's percentage, read back as two 50L values.
        db.levelSlotPercentageDao().saveLevelSlotPercentage(slotIds.map { LevelSlotPercentage(settingsId, levelId, 50, it) })

        // The game is read with its relations and mapped back, so the type and field names come
        // from the joined rows.
        val read = GameToGameEntityMapper().mapToGame(db.gameDao().getGameByIdWithRelations(gameId))
        assertEquals(listOf("Morning", "Drop Zone", "Field", "two slots"), listOf(read.name, read.gameType.name, read.fieldSetup?.name, read.gameDescription))
        assertTrue(read.isCompetitionMode)
        assertEquals(listOf(cellId), read.listOfGameCells.map { it.id })
        assertEquals(listOf(2500), db.targetDao().getListOfRawTargets(cellId)!!.map { it.delay })
        assertEquals(1, db.levelDao().getGameLevelCount(gameId))
        assertEquals(listOf("Level 1" to settingsId), db.levelDao().getGameLevels(gameId).map { it.name to it.settingsId })
        assertEquals(1500, db.levelSettingsDao().getLevelSettings(settingsId).shortestDelay)
        assertEquals(slotIds.toSet(), db.slotDao().getSlotsByLevel(levelId).map { it.id }.toSet())
        assertEquals(listOf(10), db.throwZoneDao().getThrowZones(slotIds[1], levelId).map { it.rotateStart })
        assertEquals(listOf(50L, 50L), db.levelSlotPercentageDao().getLevelSlotPercentageList(settingsId).map { it.percentage })

        db.gameDao().updateGameDescription(gameId, "renamed")
        // The player count starts at 0, and one increment makes it 1; with currentGameUserId 7
        // this gives the triple checked below.
        db.gameDao().incrementPlayerCountInGame(gameId)
        db.gameDao().updateCurrentGamePlayer(gameId, 7)
        val entity = db.gameDao().getAllGamesWithRelations().single().gameEntity
        assertEquals(Triple("renamed", 1, 7L), Triple(entity.gameDescription, entity.currentNumberOfPlayers, entity.currentGameUserId))
        assertEquals(listOf("Morning"), db.gameDao().getGamesByFieldSetupID(fieldId).map { it.name })
        // Removing the game must take its dependent rows with it, as the zero counts below check.
        db.gameDao().removeGame(gameId)
        assertTrue(db.gameDao().getAllGames().isEmpty())
        // its levels, with their slot links and percentages, and its cells go with it
        assertEquals(listOf(0, 0, 0, 0), listOf(db.levelDao().getGameLevelCount(gameId), db.slotDao().getSlotsByLevel(levelId).size,
            db.levelSlotPercentageDao().getLevelSlotPercentageList(settingsId).size, db.gameCellDao().getGameCells(gameId).size))
    }

    @Test
    fun usersAndPlayersAreKeptPerGame() = runBlocking {
        val db = database()
        val users = UsersRepository.UsersRepositoryImpl(db.userDao(), UsersLocalDataSource.UserLocalDataSourceImpl(db.userDao()),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
        val players = PlayersRepository.PlayersRepositoryImpl(PlayersLocalDataSource.PlayersLocalDataSourceImpl(db.playersDao()))
        users.createUser(User("Ann", "Lee"))
        users.createUser(User("Bob", "Ray"))
        // Sorting by id puts Ann, created first, first before destructuring.
        val (ann, bob) = users.loadPlayers().sortedBy { it.id }
        users.updateTotalGamePlayed(bob.id)
        // Bob now has a game played and comes first, so loadPlayers orders users by that count
        // rather than by name.
        assertEquals(listOf("Bob Ray", "Ann Lee"), users.loadPlayers().map { it.name })
        // copy keeps Ann's id, so the update changes her existing row.
        users.updateUser(ann.copy(lastName = "Fox"))

        players.savePlayer(Player(position = 2, currentPresentationId = null, userId = ann.id, gameId = 5, levelId = null, color = 1))
        players.savePlayer(Player(position = 1, currentPresentationId = null, userId = bob.id, gameId = 5, levelId = null, color = 2))
        players.savePlayer(Player(position = 1, currentPresentationId = null, userId = bob.id, gameId = 6, levelId = null, color = 2))
        // Only game 5's players are listed, Bob at position 1 before Ann at 2, and Ann's name
        // shows the updated last name.
        assertEquals(listOf("Bob Ray", "Ann Fox"), players.loadPlayers(5)!!.map { it.name })

        users.removeUser(bob.id)
        assertEquals(listOf("Ann Fox"), users.loadPlayers().map { it.name })
    }

    @Test
    fun fieldSetupsAndTheirDefaultThrowZones() = runBlocking(Dispatchers.IO) {
        val db = database()
        val fields = FieldSetupCustomRepository(db.fieldSetupDao(), db.slotDao(), db.fieldSetupSlotDao(), db.defaultThrowZoneDao())
        val zones = DefaultThrowZoneRepository(db.defaultThrowZoneDao(), ControlThrowZoneMapper())
        assertFalse(fields.isDefaultFieldSetupExist())
        // Creates setup 1, named Default, with three slots numbered 1 to 3 and one default throw
        // zone per slot.
        fields.createDefaultFieldSetupWithSlots(1)
        assertTrue(fields.isDefaultFieldSetupExist())
        assertEquals(listOf(1, 2, 3), fields.fetchFieldSetupById(1)!!.slots.map { it.slotNumber }.sorted())
        // Every slot of the new setup maps to -1.
        assertEquals(mapOf(1L to -1L, 2L to -1L, 3L to -1L), fields.getSlotsAndMachineIdList(1))
        assertEquals(listOf(1, 2, 3), zones.getDefaultThrowZones(1).map { it.machineSlotNumber })

        // At most one field setup is active.
        fields.saveFieldSetup(FieldSetup("Range", false, 2))
        fields.setActiveField(2)
        // toList collects the flow until it completes: Loading comes first and Success last.
        val active = fields.fetchActiveFieldSetup().toList()
        assertEquals(State.Loading, active.first())
        assertEquals("Range", (active.last() as State.Success).data!!.fieldSetup.name)
        // Activating setup 2 leaves it as the only active setup, so setup 1 is no longer active.
        assertEquals(listOf(2L), db.fieldSetupDao().getAllActiveFieldSetups().map { it.id })
        fields.renameField(2, "Back range")
        // Default, id 1, is listed before Back range, id 2.
        assertEquals(listOf("Default", "Back range"), fields.getAllFieldSetupList().map { it.fieldSetup.name })

        // Removes setup 1's zones for slot 2, which leaves the zones of slots 1 and 3.
        zones.deleteAllControlZone(1, 2)
        // The zone is saved under slot 3 even though the model says 9: the result is [1, 3, 3],
        // with the new zone last at rotateEnd 180.
        zones.updateDefaultThrowZone(1, 3, listOf(ControlZoneModel().apply { setMachineSlotNumber(9); setRotateEnd(180) }))
        val left = zones.getDefaultThrowZones(1)
        assertEquals(listOf(1, 3, 3), left.map { it.machineSlotNumber })
        assertEquals(180, left.last().rotateEnd)

        // Slot links are removed before the setup itself.
        fields.removeAllFieldSlotCrossRefs(1)
        fields.removeFieldSetup(1)
        assertNull(fields.fetchFieldSetupById(1))
        assertFalse(fields.isDefaultFieldSetupExist())
    }

    @Test
    fun machinesAndTheirClayCounts() = runBlocking(Dispatchers.IO) {
        val db = database()
        val machines = MachineRepository(db.machineDao(), db.fieldSetupDao())
        // The last argument is the clay count, which starts at 40 for both machines.
        machines.saveMachine(Machine("Mini 1", 11, "3.2.4", 40))
        machines.saveMachine(Machine("Mini 2", 12, "3.2.4", 40))
        // Id 1 is the first machine saved.
        val first = machines.getMachineById(1)!!
        machines.updateClayCount(first.id, 25)
        // 25 minus one gives 24, while machine 2 keeps its 40.
        db.machineDao().decrementClayCount(first.id.toInt(), 0)
        assertEquals(listOf(24, 40), db.machineDao().getAllMachines().map { it.clayCount })
        assertNull(db.machineDao().getMachineById(99))

        // The machines of a field are found by its slot names.
        val fieldId = db.fieldSetupDao().insert(FieldSetup("F", true))
        // The slot is named "Mini 2" but points at machine 1, and the result "Mini 2" shows the
        // match is made by slot name, not by machineId.
        db.fieldSetupSlotDao().saveCrossRef(FieldSetupSlotCrossRef(fieldId, db.slotDao().saveSlot(Slot("Mini 2", machineId = 1))))
        assertEquals(listOf("Mini 2"), machines.getMachinesByFieldId(fieldId).map { it.name })
    }

    @Test
    fun newGamesGetThreeLevelsWhoseSlotAndZoneSharesMakeAHundred() {
        val slots = mutableListOf(Slot("A", slotNumber = 1), Slot("B", slotNumber = 2), Slot("C", slotNumber = 3))
        // All three default zones belong to slot 1, and the third one has mode "MOZ".
        val defaults = mutableListOf(
            DefaultControlThrowZone(machineSlotNumber = 1, rotateEnd = 90),
            DefaultControlThrowZone(machineSlotNumber = 1, rotateEnd = 180),
            DefaultControlThrowZone(machineSlotNumber = 1, mode = "MOZ"),
        )
        val levels = LevelWithSlots.generateThreeBySlotsNum(slots, defaults)
        assertEquals(listOf("Level 1", "Level 2", "Level 3"), levels.map { it.level.name })
        levels.forEachIndexed { i, level ->
            assertEquals(100L, level.slots.sumOf { it.slot.percentage })
            assertEquals(34L, level.slots[i].slot.percentage)
        }
        val slotOne = levels[0].slots[0].throwZones
        // The zones with rotateEnd 90 and 180 split slot 1's share 50 and 50, and the "MOZ" zone
        // is not among them.
        assertEquals(listOf(90 to 50L, 180 to 50L), slotOne.map { it.rotateEnd to it.percentage })
        // Slot 2 has no default zones and gets one zone at 100.
        assertEquals(listOf(100L), levels[0].slots[1].throwZones.map { it.percentage })

        // A game travels between screens in a Parcel.
        val game = Game(name = "Parcelled", listOfLevels = levels, listOfGameCells = listOf(GameCell(1, 2, 3, 1)))
        val parcel = Parcel.obtain()
        game.writeToParcel(parcel, 0)
        // The position is reset to 0 so that reading starts where writing began.
        parcel.setDataPosition(0)
        assertEquals(game, Game.CREATOR.createFromParcel(parcel))
        // recycle returns the parcel to the pool once the comparison is done.
        parcel.recycle()
    }
}
