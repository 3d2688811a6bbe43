/*
 * Room row for a user, with a generated id and a played-games counter.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class User(
    var firstName: String,
    var lastName: String,
    var gamePlayed: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    /**
     * Joins first and last name with one space, computed on each read.
     */
    val name: String
        get() = "$firstName $lastName"
}
