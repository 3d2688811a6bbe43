/*
 * Seeds a newly created Room database with default rows. Room calls onCreate once, when the
 * database file is first created, and that method starts a background coroutine. prePopulateDB
 * then fetches DAOs from the injected providers and inserts the game types first and the single
 * cell type second. The DAOs come through Provider because each DAO binding needs the database
 * that is still being built when this callback is constructed.
 */
package com.telrilin.cqmini.custom_game.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CQDatabaseCreationCallback(
    private val gameTypeDaoProvider: Provider<GameTypeDao>,
    private val gameCellTypeDaoProvider: Provider<GameCellTypeDao>,
    private val throwZoneDaoProvider: Provider<ThrowZoneDao>,
    private val fieldSetupSlotDaoProvider: Provider<FieldSetupSlotDao>,
    private val fieldSetupDaoProvider: Provider<FieldSetupDao>,
    private val slotDaoProvider: Provider<SlotDao>,
) : RoomDatabase.Callback() {

    /**
     * The scope has a SupervisorJob and is tied to no lifecycle, so a failure in one launched
     * child does not cancel the scope; it has no dispatcher of its own, so launch supplies one.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)

        // The inserts run on the IO dispatcher after onCreate has returned, so the seed rows
        // appear some time after the database is first opened.
        applicationScope.launch(Dispatchers.IO) {
            prePopulateDB()
        }
    }

    private fun prePopulateDB() {
        // get() is called here, at insert time, because the DAO bindings in DatabaseModule need
        // CQDatabase, which only exists once the build has finished.
        populateGameTypes(gameTypeDaoProvider.get())
        populateGameCellTypes(gameCellTypeDaoProvider.get())
    }

    private fun populateGameTypes(gameTypeDao: GameTypeDao) {
        val listOfGameTypes = listOf(
            GameType.oneFiveNine,
            GameType.dropZone,
            GameType.flurry
        )
        // Rows are inserted one by one in list order: oneFiveNine, dropZone, flurry.
        listOfGameTypes.forEach {
            gameTypeDao.insert(it)
        }
    }

    /**
     * Returns the Long produced by the DAO's insert; populateSlots expects that value as
     * fieldSetupId.
     */
    private fun populateFieldSetup(fieldSetupDao: FieldSetupDao): Long {
        return fieldSetupDao.insert(
            FieldSetup(
                name = "Default",
                isActive = true
            )
        )
    }

    private fun populateSlots(
        fieldSetupSlotDao: FieldSetupSlotDao,
        slotDao: SlotDao,
        fieldSetupId: Long
    ): List<Long> {
        val listOfSlots = listOf(
            Slot(
                name = "Slot 1",
                posX = 0,
                posY = 0,
                posZ = 0,
                machineId = null,
            ),
            Slot(
                name = "Slot 2",
                posX = 0,
                posY = 0,
                posZ = 0,
                machineId = null,
            ),
            Slot(
                name = "Slot 3",
                posX = 0,
                posY = 0,
                posZ = 0,
                machineId = null,
            )
        )

        val listOfSlotIds = mutableListOf<Long>()

        // Each slot is inserted before its cross-ref because the link needs the slot's returned
        // id; the ids are collected in list order, so index 0 belongs to "Slot 1".
        listOfSlots.forEach { slot ->
            val slotId = slotDao.insert(slot)
            listOfSlotIds.add(slotId)

            val fieldSetupCrossRef = FieldSetupSlotCrossRef(fieldSetupId, slotId)
            fieldSetupSlotDao.insert(fieldSetupCrossRef)
        }

        return listOfSlotIds
    }

    private fun populateThrowZone(
        throwZoneDao: ThrowZoneDao,
        slotId: Long,
    ) {

        // Arguments are positional in ThrowZone's constructor order, and the last one ties the
        // zone to slotId.
        val throwZone = ThrowZone(
            "ThrowZone 1",
            0,
            360,
            0,
            0,
            -30,
            30,
            0,
            0,
            40,
            60,
            0,
            0,
            slotId,
        )

        throwZoneDao.insert(throwZone)
    }

    /**
     * Only one cell type is seeded, named "Single", through the same one-by-one insert pattern as
     * the game types.
     */
    private fun populateGameCellTypes(gameCellTypeDao: GameCellTypeDao) {
        val listOfGameCellTypes = listOf(
            GameCellType("Single")
        )
        listOfGameCellTypes.forEach {
            gameCellTypeDao.insert(it)
        }
    }
}
