/*
 * Room DAO for game player target rows linked to a game presentation. Callers save them in bulk,
 * read them per presentation, and then change single targets by targetId.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel

@Dao
interface GameTargetPresentationDao : BaseDao<GameTargetDataModel> {

    /**
     * REPLACE overwrites rows with existing keys; an empty list writes nothing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllTargets(targets: List<GameTargetDataModel>)

    /**
     * Filters only by gamePresentationId, not by any stand column.
     */
    @Transaction
    @Query("SELECT * FROM game_player_game_targets WHERE gamePresentationId = :gamePresentationId")
    suspend fun getTargetsForGameByStand(gamePresentationId: Long): List<GameTargetDataModel>

    /**
     * The parameters map to columns as follows: delay to targetPositionSpeed, rotation to
     * rotationAmount, roll and tilt to rollPosition and tiltPosition, isShouldFire to shouldFire,
     * isMoveAll to moveAll, and slotNumber to throwZoneMachine.
     */
    @Transaction
    @Query(
        "UPDATE game_player_game_targets " +
                "SET targetPositionSpeed = :delay, rotationAmount = :rotation, " +
                "rollPosition = :roll, tiltPosition = :tilt, " +
                "shouldFire = :isShouldFire, moveAll = :isMoveAll, " +
                "throwZoneMachine = :slotNumber " +
                "WHERE targetId = :targetId"
    )
    /**
     * Every listed column is overwritten, so callers must pass current values for the fields they
     * keep.
     */
    suspend fun updateTarget(
        targetId: Long, delay: Int, rotation: Int,
        roll: Int, tilt: Int, isShouldFire: Boolean,
        isMoveAll: Boolean, slotNumber: Long,
    )

    /**
     * Room binds the Boolean as 1 or 0 in the targetsThrown column.
     */
    @Transaction
    @Query("UPDATE game_player_game_targets SET targetsThrown = :targetsThrown WHERE targetId = :targetId")
    suspend fun updateTargetThrown(targetsThrown: Boolean, targetId: Long)

    /**
     * Replaces the stored hit count rather than adding to it.
     */
    @Transaction
    @Query("UPDATE game_player_game_targets SET targetsHit = :targetHit WHERE targetId = :targetId")
    suspend fun updateTargetHits(targetHit: Int, targetId: Long)
}
