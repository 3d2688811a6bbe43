/*
 * Checks that a Drop Zone game built on the default field setup is stored with three levels, and
 * that its play data has one presentation per cell for each player and survives a progress reset.
 * The test attaches a MachinesManager to MainActivity.instance and waits for the seeded game
 * types. It builds field setup 1, then drives the creation repository through resetAndInit,
 * setLevelWithSlots, setGameCells and createGame. Next it saves two users and two players and
 * calls createTargetsData, fetchPlayersWithPlayData and clearGameProgress. Every repository comes
 * from one RoomRepositories, so they all read and write the same database.
 */
package com.telrilin.cqmini.custom_game

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource
import com.telrilin.cqmini.custom_game.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.utils.machines.MachinesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Play data of a custom game, built and cleared through GamePlayDataCreationRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamePlayDataTest {

    @Test
    fun playDataIsCreatedPerPlayerAndCleared() {
        // The repository reads the connected machines through MainActivity.instance.
        MainActivity.instance = Robolectric.buildActivity(MainActivity::class.java).get()
        // All repositories below come from this one object, so rows written by the creation
        // repository can be read back through db's DAOs.
        val room = RoomRepositories()
        val db = room.db
        val machines = room.machines
        // This must be set before createTargetsData, because the repository finds the machines
        // through MainActivity.instance.
        MainActivity.instance.machinesManager = MachinesManager(MainActivity.instance, machines)
        runBlocking(Dispatchers.IO) {
        var types = db.gameTypeDao().getAllGameTypes()
        // The loop polls every 50 ms until at least three game types can be read, because the game
        // type is looked up by name below.
        while (types.size < 3) { Thread.sleep(50); types = db.gameTypeDao().getAllGameTypes() }
        val players = room.players
        val playData = room.playData
        val creation = room.creation

        val fields = FieldSetupCustomRepository(db.fieldSetupDao(), db.slotDao(), db.fieldSetupSlotDao(), db.defaultThrowZoneDao())
        // Creates field setup 1 and its slots. Sorting them by slot number gives setLevelWithSlots
        // the slots in slot order.
        fields.createDefaultFieldSetupWithSlots(1)
        val slots = fields.fetchFieldSetupById(1)!!.slots.sortedBy { it.slotNumber }
        // The arguments are the game name, field setup id 1 and the id of the seeded "Drop Zone"
        // type.
        creation.resetAndInit("Morning", 1, types.first { it.name == "Drop Zone" }.id)
        // Levels are generated from the field's slots and field 1's default throw zones; the
        // assertion below expects three stored levels.
        creation.setLevelWithSlots(LevelWithSlots.generateThreeBySlotsNum(slots.toMutableList(), db.defaultThrowZoneDao().getDefaultThrowZones(1).toMutableList()))
        // 2 sets of 3 cells gives six cells, which is the six presentations per player checked
        // later.
        creation.setGameCells(2, 3)
        creation.createGame()
        // single() fails unless exactly one game row exists, so it also checks that createGame
        // wrote one game.
        val gameId = db.gameDao().getAllGames().single().id!!
        val levels = db.levelDao().getGameLevels(gameId)
        assertEquals(3, levels.size)

        val users = UsersRepository.UsersRepositoryImpl(db.userDao(), UsersLocalDataSource.UserLocalDataSourceImpl(db.userDao()),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
        users.createUser(User("Ann", "Lee"))
        users.createUser(User("Bob", "Ray"))
        // userId 1 and 2 rely on the fresh database giving the two users just created ids 1 and 2.
        // The players sit on different levels.
        players.savePlayer(Player(position = 1, currentPresentationId = null, userId = 1, gameId = gameId, levelId = levels[0].id, color = 1))
        players.savePlayer(Player(position = 2, currentPresentationId = null, userId = 2, gameId = gameId, levelId = levels[1].id, color = 2))
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId)
        // One presentation per game cell (2 sets of 3) for each player, each holding targets.
        assertEquals(listOf(6, 6), made.map { it.gamePlayData.size })
        made.forEach { p -> assertTrue(p.gamePlayData.all { it.targets.isNotEmpty() }) }
        // After createTargetsData the game row counts both saved players.
        assertEquals(2, db.gameDao().getAllGamesWithRelations().single().gameEntity.currentNumberOfPlayers)

        playData.clearGameProgress(gameId)
        // Clearing progress must keep each player's six presentations rather than delete them.
        assertEquals(listOf(6, 6), playData.fetchPlayersWithPlayData(gameId).map { it.gamePlayData.size })
        }
        // The database is closed only after runBlocking has finished all its queries.
        db.close()
    }
}
