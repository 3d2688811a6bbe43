/*
 * Defines the Room row for one game: its name, selected field setup and game type, active user,
 * mode flags, player count and description. A new game needs only name, fieldSetupId and
 * gameTypeId, and Room generates the id when it is null.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class, and id and name keep their
 * property names as columns.
 */
@Entity
data class GameEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val name: String,
    @ColumnInfo(name = "current_game_user_id")
    val currentGameUserId: Long? = null, // game active user
    @ColumnInfo(name = "field_setup_id")
    val fieldSetupId: Long, // selected fieldSetup
    @ColumnInfo(name = "game_type_id")
    val gameTypeId: Long,
    @ColumnInfo(name = "is_competition_mode")
    val isCompetitionMode: Boolean = false,
    @ColumnInfo(name = "is_home_position")
    val isHomePosition: Boolean = false,
    @ColumnInfo(name = "is_simple_mod")
    val isSimpleMod: Boolean = false,
    @ColumnInfo(name = "is_simple_level_mode")
    val isSimpleLevelMode: Boolean = false,
    @ColumnInfo(name = "is_game_play_data_exist")
    val isGamePlayDataExist: Boolean = false,
    @ColumnInfo(name = "current_number_of_players")
    val currentNumberOfPlayers: Int = 0,
    @ColumnInfo(name = "game_description")
    val gameDescription: String = ""
)
