/*
 * Room database that registers twenty entity tables and exposes twenty DAO accessors whose
 * implementations Room generates. The repositories' reads and writes all reach the tables through
 * these DAOs, so a new table needs both an entity entry in the annotation and a DAO accessor here.
 * DATABASE_VERSION is stored in the database file. Room compares the declared schema with it when
 * opening, so any entity change needs this value and the schema handling to change together.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room

import androidx.room.Database
import androidx.room.RoomDatabase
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
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef

/**
 * Every table a DAO query names must map to an entity in this list, or Room rejects the query when
 * it builds the code.
 */
@Database(
    entities = [
        Level::class,
        Slot::class,
        LevelSlotCrossRef::class,
        FieldSetup::class,
        Machine::class,
        Target::class,
        LevelSettings::class,
        ThrowZone::class,
        GamePresentation::class,
        DefaultControlThrowZone::class,
        FieldSetupSlotCrossRef::class,
        LevelSlotPercentage::class,
        GameEntity::class,
        Player::class,
        User::class,
        GameTargetDataModel::class,
        GameMasterTargetDataModel::class,
        GameCellType::class,
        GameCell::class,
        GameType::class
    ],
    version = CQDatabase.DATABASE_VERSION,
)
/**
 * Abstract because Room generates the subclass that implements each accessor below.
 */
abstract class CQDatabase : RoomDatabase() {

    /**
     * Each accessor takes no arguments. Room provides the DAO, and its methods run against this
     * database.
     */
    abstract fun machineDao(): MachineDao
    abstract fun levelDao(): LevelDao
    abstract fun slotDao(): SlotDao
    abstract fun levelSlotDao(): LevelSlotDao
    abstract fun gameDao(): GameDao
    abstract fun fieldSetupDao(): FieldSetupDao
    abstract fun fieldSetupSlotDao(): FieldSetupSlotDao
    abstract fun targetDao(): TargetDao
    abstract fun levelSettingsDao(): LevelSettingsDao
    abstract fun throwZoneDao(): ThrowZoneDao
    abstract fun defaultThrowZoneDao(): DefaultThrowZoneDao
    /**
     * The accessor name and the returned DAO type differ; callers use this name to reach level
     * slot percentage rows.
     */
    abstract fun levelSlotPercentageDao(): LevelSettingsPercentageDao
    abstract fun gamePresentationDao(): GamePresentationDao
    abstract fun gameTargetPresentationDao(): GameTargetPresentationDao
    abstract fun gameMasterTargetPresentationDao(): GameMasterTargetPresentationDao
    /**
     * Players and users have separate DAOs, matching the separate Player and User entities listed
     * above.
     */
    abstract fun playersDao(): PlayersDao
    abstract fun userDao(): UsersDao
    abstract fun gameCellDao(): GameCellDao
    abstract fun gameCellTypeDao(): GameCellTypeDao
    abstract fun gameTypeDao(): GameTypeDao

    companion object {
        /**
         * Kept as a compile-time constant, so it can be used wherever a constant name is required.
         */
        const val DATABASE_NAME = "CQDatabase"
        const val DATABASE_VERSION = 4
    }
}
