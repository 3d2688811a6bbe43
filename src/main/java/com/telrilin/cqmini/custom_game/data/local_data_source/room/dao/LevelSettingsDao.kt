/*
 * Room DAO for level settings rows, which are saved and read by id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings

@Dao
interface LevelSettingsDao : BaseDao<LevelSettings> {

    /**
     * Returns the new row id; REPLACE overwrites settings that have the same key.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLevelSetting(levelSetting: LevelSettings): Long

    /**
     * The levelId argument is matched against the id column of level_settings.
     */
    @Transaction
    @Query("select * from level_settings where id = :levelId")
    suspend fun getLevelSettings(levelId: Long): LevelSettings
}
