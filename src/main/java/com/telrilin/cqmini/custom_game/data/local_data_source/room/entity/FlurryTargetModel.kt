/*
 * Declares an empty class with no members, state or behavior.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

class FlurryTargetModel
