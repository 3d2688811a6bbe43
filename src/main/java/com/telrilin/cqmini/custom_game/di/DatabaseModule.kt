/*
 * Builds the app's single Room database and exposes each of its DAOs as an injectable singleton.
 * provideCQDatabase attaches CQDatabaseCreationCallback, passing it Provider handles to the DAO
 * bindings declared in this module, so seeding can reach the DAOs lazily. Every other provider
 * here takes the built CQDatabase and returns one of its DAO accessors, so all DAO instances share
 * that one database. The database binding must be created before any DAO binding, and Dagger
 * resolves that order through these parameters.
 */
package com.telrilin.cqmini.custom_game.di

import android.content.Context
import android.os.Environment

import androidx.room.Room

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Provider
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * Singleton scoping means the builder, and therefore the callback, is created once per
     * component; the DAO providers handed in resolve to the provide…Dao methods below.
     */
    @Provides
    @Singleton
    fun provideCQDatabase(
        @ApplicationContext context: Context,
        gameTypeDaoProvider: Provider<GameTypeDao>,
        gameCellDaoProvider: Provider<GameCellTypeDao>,
        throwZoneDaoProvider: Provider<ThrowZoneDao>,
        fieldSetupSlotDaoProvider: Provider<FieldSetupSlotDao>,
        fieldSetupDaoProvider: Provider<FieldSetupDao>,
        slotDaoProvider: Provider<SlotDao>,
    ): CQDatabase {
        val externalDocumentsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val dbName = "CQDatabase"
        // The name "CQDatabase" is passed to Room as the database name; changing it makes Room
        // open a different, empty database, which then triggers onCreate and reseeding.
        return Room.databaseBuilder(context, CQDatabase::class.java, dbName)
            .addCallback(
                CQDatabaseCreationCallback(
                    gameTypeDaoProvider = gameTypeDaoProvider,
                    gameCellTypeDaoProvider = gameCellDaoProvider,
                    throwZoneDaoProvider = throwZoneDaoProvider,
                    fieldSetupSlotDaoProvider = fieldSetupSlotDaoProvider,
                    fieldSetupDaoProvider = fieldSetupDaoProvider,
                    slotDaoProvider = slotDaoProvider,
                )
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideMachineDao(cqDatabase: CQDatabase): MachineDao {
        return cqDatabase.machineDao()
    }

    @Provides
    @Singleton
    fun provideDefaultThrowZoneDao(cqDatabase: CQDatabase): DefaultThrowZoneDao {
        return cqDatabase.defaultThrowZoneDao()
    }


    @Provides
    @Singleton
    fun provideGameTypeDao(cqDatabase: CQDatabase): GameTypeDao {
        return cqDatabase.gameTypeDao()
    }

    @Provides
    @Singleton
    fun provideFieldSetupDao(cqDatabase: CQDatabase): FieldSetupDao {
        return cqDatabase.fieldSetupDao()
    }

    @Provides
    @Singleton
    fun provideGamePresentationDao(cqDatabase: CQDatabase): GamePresentationDao {
        return cqDatabase.gamePresentationDao()
    }

    @Provides
    @Singleton
    fun provideGameTargetPresentationDao(cqDatabase: CQDatabase): GameTargetPresentationDao {
        return cqDatabase.gameTargetPresentationDao()
    }

    @Provides
    @Singleton
    fun provideGameMasterTargetPresentationDao(cqDatabase: CQDatabase): GameMasterTargetPresentationDao {
        return cqDatabase.gameMasterTargetPresentationDao()
    }

    @Provides
    @Singleton
    fun provideSlotDao(cqDatabase: CQDatabase): SlotDao {
        return cqDatabase.slotDao()
    }

    @Provides
    @Singleton
    fun provideThrowZoneDao(cqDatabase: CQDatabase): ThrowZoneDao {
        return cqDatabase.throwZoneDao()
    }

    @Provides
    @Singleton
    fun provideFieldSetupSlotDao(cqDatabase: CQDatabase): FieldSetupSlotDao {
        return cqDatabase.fieldSetupSlotDao()
    }


    @Provides
    @Singleton
    fun provideLevelSlotDao(cqDatabase: CQDatabase): LevelSlotDao {
        return cqDatabase.levelSlotDao()
    }

    @Provides
    @Singleton
    fun provideLevelSettingsDao(cqDatabase: CQDatabase): LevelSettingsDao {
        return cqDatabase.levelSettingsDao()
    }

    /**
     * The function name, the returned type LevelSettingsPercentageDao and the accessor
     * levelSlotPercentageDao all differ; the binding is keyed only by the return type.
     */
    @Provides
    @Singleton
    fun provideLeveSlotPercentageDao(cqDatabase: CQDatabase): LevelSettingsPercentageDao {
        return cqDatabase.levelSlotPercentageDao()
    }

    @Provides
    @Singleton
    fun provideLevelDao(cqDatabase: CQDatabase): LevelDao {
        return cqDatabase.levelDao()
    }

    @Provides
    @Singleton
    fun provideGameCellTypeDao(cqDatabase: CQDatabase): GameCellTypeDao {
        // This binding serves the Provider<GameCellTypeDao> that provideCQDatabase receives under
        // the parameter name gameCellDaoProvider.
        return cqDatabase.gameCellTypeDao()
    }

    @Provides
    @Singleton
    fun provideGameCellDao(cqDatabase: CQDatabase): GameCellDao {
        return cqDatabase.gameCellDao()
    }

    @Provides
    @Singleton
    fun provideTargetDao(cqDatabase: CQDatabase): TargetDao {
        return cqDatabase.targetDao()
    }

    @Provides
    @Singleton
    fun providePlayersDao(cqDatabase: CQDatabase): PlayersDao {
        return cqDatabase.playersDao()
    }

    @Provides
    @Singleton
    fun provideUserDao(cqDatabase: CQDatabase): UsersDao {
        return cqDatabase.userDao()
    }

    @Provides
    @Singleton
    fun provideGameDao(cqDatabase: CQDatabase): GameDao {
        return cqDatabase.gameDao()
    }
}
