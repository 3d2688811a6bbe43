package com.telrilin.cqmini.custom_game

import android.content.Context
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource
import com.telrilin.cqmini.custom_game.di.DispatcherModule_ProvidesIoDispatcherFactory
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.data.local_data_source.source.PlayersLocalDataSource
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideCQDatabaseFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideFieldSetupDaoFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideFieldSetupSlotDaoFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameCellTypeDaoFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameTypeDaoFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideSlotDaoFactory
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideThrowZoneDaoFactory
import com.telrilin.cqmini.custom_game.domain.mapper.GameToGameEntityMapper
import com.telrilin.cqmini.custom_game.domain.mapper.MachineMapper
import com.telrilin.cqmini.custom_game.domain.mapper.MasterTargetMapper
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Play data of a custom game, built and cleared through GamePlayDataCreationRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamePlayDataTest {

    @Test
    fun playDataIsCreatedPerPlayerAndCleared() {
        // The repository reads the connected machines through MainActivity.instance.
        MainActivity.instance = Robolectric.buildActivity(MainActivity::class.java).get()
        val f = DelegateFactory<CQDatabase>()
        DelegateFactory.setDelegate(f, DoubleCheck.provider(DatabaseModule_ProvideCQDatabaseFactory.create(
            InstanceFactory.create<Context>(RuntimeEnvironment.getApplication()),
            DatabaseModule_ProvideGameTypeDaoFactory.create(f), DatabaseModule_ProvideGameCellTypeDaoFactory.create(f),
            DatabaseModule_ProvideThrowZoneDaoFactory.create(f), DatabaseModule_ProvideFieldSetupSlotDaoFactory.create(f),
            DatabaseModule_ProvideFieldSetupDaoFactory.create(f), DatabaseModule_ProvideSlotDaoFactory.create(f))))
        val db = f.get()
        val machines = MachineRepository(db.machineDao(), db.fieldSetupDao())
        MainActivity.instance.machinesManager = MachinesManager(MainActivity.instance, machines)
        runBlocking(Dispatchers.IO) {
        var types = db.gameTypeDao().getAllGameTypes()
        while (types.size < 3) { Thread.sleep(50); types = db.gameTypeDao().getAllGameTypes() }
        val players = PlayersRepository.PlayersRepositoryImpl(PlayersLocalDataSource.PlayersLocalDataSourceImpl(db.playersDao()))
        val playData = GamePlayDataCreationRepository(db.gameDao(), db.gameCellDao(), db.targetDao(), db.throwZoneDao(),
            db.levelDao(), db.slotDao(), db.levelSettingsDao(), db.gamePresentationDao(), db.gameTargetPresentationDao(),
            db.levelSlotPercentageDao(), players, machines, MachineMapper(), MasterTargetMapper(),
            db.gameTargetPresentationDao(), db.playersDao(), db.gameMasterTargetPresentationDao())
        val creation = GameCreationRepository(db.gameDao(), db.gameCellDao(), db.targetDao(), db.throwZoneDao(), db.levelSlotDao(),
            db.levelSettingsDao(), db.levelDao(), db.levelSlotPercentageDao(), GameToGameEntityMapper(), playData, Dispatchers.IO)

        val fields = FieldSetupCustomRepository(db.fieldSetupDao(), db.slotDao(), db.fieldSetupSlotDao(), db.defaultThrowZoneDao())
        fields.createDefaultFieldSetupWithSlots(1)
        val slots = fields.fetchFieldSetupById(1)!!.slots.sortedBy { it.slotNumber }
        creation.resetAndInit("Morning", 1, types.first { it.name == "Drop Zone" }.id)
        creation.setLevelWithSlots(LevelWithSlots.generateThreeBySlotsNum(slots.toMutableList(), db.defaultThrowZoneDao().getDefaultThrowZones(1).toMutableList()))
        creation.setGameCells(2, 3)
        creation.createGame()
        val gameId = db.gameDao().getAllGames().single().id!!
        val levels = db.levelDao().getGameLevels(gameId)
        assertEquals(3, levels.size)

        val users = UsersRepository.UsersRepositoryImpl(db.userDao(), UsersLocalDataSource.UserLocalDataSourceImpl(db.userDao()),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
        users.createUser(User("Ann", "Lee"))
        users.createUser(User("Bob", "Ray"))
        players.savePlayer(Player(position = 1, currentPresentationId = null, userId = 1, gameId = gameId, levelId = levels[0].id, color = 1))
        players.savePlayer(Player(position = 2, currentPresentationId = null, userId = 2, gameId = gameId, levelId = levels[1].id, color = 2))
        playData.createTargetsData(gameId)
        val made = playData.fetchPlayersWithPlayData(gameId)
        // One presentation per game cell (2 sets of 3) for each player, each holding targets.
        assertEquals(listOf(6, 6), made.map { it.gamePlayData.size })
        made.forEach { p -> assertTrue(p.gamePlayData.all { it.targets.isNotEmpty() }) }
        assertEquals(2, db.gameDao().getAllGamesWithRelations().single().gameEntity.currentNumberOfPlayers)

        playData.clearGameProgress(gameId)
        assertEquals(listOf(6, 6), playData.fetchPlayersWithPlayData(gameId).map { it.gamePlayData.size })
        }
        db.close()
    }
}
