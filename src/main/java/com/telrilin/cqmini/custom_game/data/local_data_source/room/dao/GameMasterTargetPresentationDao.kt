/*
 * Room DAO for game master target rows stored per game and stand. Callers save a batch, read or
 * remove it by game and stand pair.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel

@Dao
interface GameMasterTargetPresentationDao : BaseDao<GameMasterTargetDataModel> {

    /**
     * Saves the whole list under REPLACE, so rows with existing keys are overwritten; an empty
     * list writes nothing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllTargets(targets: List<GameMasterTargetDataModel>)

    /**
     * The levelSettingsId argument is matched against the standId column.
     */
    @Transaction
    @Query("DELETE FROM game_master_game_targets WHERE gameId = :gameId AND standId = :levelSettingsId")
    suspend fun removeTargets(gameId: Long, levelSettingsId: Long)

    /**
     * Uses the same game and standId filter as removeTargets, so removing and then saving replaces
     * a stand's targets.
     */
    @Transaction
    @Query("SELECT * FROM game_master_game_targets WHERE gameId = :gameId AND standId = :levelSettingsId")
    suspend fun getTargetsForGameByStand(gameId: Long, levelSettingsId: Long): List<GameMasterTargetDataModel>
}
