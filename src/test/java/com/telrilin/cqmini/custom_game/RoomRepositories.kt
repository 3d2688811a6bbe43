/*
 * Builds the custom game Room database through the same Dagger-generated DatabaseModule factories
 * the app uses, on the Robolectric application context, then wires the repositories onto its DAOs.
 * The database is created once, when the class is constructed. Every repository below shares that
 * one instance. The properties are initialised top to bottom, so each repository can take the ones
 * declared above it.
 */
package com.telrilin.cqmini.custom_game

import android.content.Context
import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase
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
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** The custom games' database, as DatabaseModule opens it, and the repositories built on it (test helper). */
internal class RoomRepositories {

    /**
     * The database factory needs the DAO factories, and each DAO factory needs a provider of the
     * database. The empty DelegateFactory f is handed to the DAO factories first. setDelegate then
     * points f at a DoubleCheck-wrapped database provider, so the cycle closes on a single cached
     * database.
     */
    val db: CQDatabase = DelegateFactory<CQDatabase>().let { f ->
        DelegateFactory.setDelegate(f, DoubleCheck.provider(DatabaseModule_ProvideCQDatabaseFactory.create(
            InstanceFactory.create<Context>(RuntimeEnvironment.getApplication()),
            DatabaseModule_ProvideGameTypeDaoFactory.create(f), DatabaseModule_ProvideGameCellTypeDaoFactory.create(f),
            DatabaseModule_ProvideThrowZoneDaoFactory.create(f), DatabaseModule_ProvideFieldSetupSlotDaoFactory.create(f),
            DatabaseModule_ProvideFieldSetupDaoFactory.create(f), DatabaseModule_ProvideSlotDaoFactory.create(f))))
        // The first get builds the database. Because of DoubleCheck, later gets made through the
        // DAO factories return this same instance.
        f.get()
    }
    /**
     * Must be declared before playData, which takes it; a property declared later would still be
     * null when playData is built.
     */
    val machines = MachineRepository(db.machineDao(), db.fieldSetupDao())
    /**
     * The players repository goes through the local data source rather than straight to the DAO,
     * and playData receives it as well.
     */
    val players: PlayersRepository = PlayersRepository.PlayersRepositoryImpl(PlayersLocalDataSource.PlayersLocalDataSourceImpl(db.playersDao()))
    /**
     * Takes players and machines from above, so it relies on their initialisation having already
     * run.
     */
    val playData = GamePlayDataCreationRepository(db.gameDao(), db.gameCellDao(), db.targetDao(), db.throwZoneDao(),
        db.levelDao(), db.slotDao(), db.levelSettingsDao(), db.gamePresentationDao(), db.gameTargetPresentationDao(),
        db.levelSlotPercentageDao(), players, machines, MachineMapper(), MasterTargetMapper(),
        db.gameTargetPresentationDao(), db.playersDao(), db.gameMasterTargetPresentationDao())
    /**
     * The creation repository hands work to playData and runs on Dispatchers.IO, so its writes
     * finish on background threads after a call returns.
     */
    val creation = GameCreationRepository(db.gameDao(), db.gameCellDao(), db.targetDao(), db.throwZoneDao(), db.levelSlotDao(),
        db.levelSettingsDao(), db.levelDao(), db.levelSlotPercentageDao(), GameToGameEntityMapper(), playData, Dispatchers.IO)
}
