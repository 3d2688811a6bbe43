/*
 * Room DAO for level–slot cross-reference rows, offering only the inherited BaseDao methods.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef

@Dao
interface LevelSlotDao : BaseDao<LevelSlotCrossRef>
