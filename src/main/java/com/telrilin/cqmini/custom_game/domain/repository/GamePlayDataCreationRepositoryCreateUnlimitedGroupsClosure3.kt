/*
 * A predicate over a map entry from a Long key to game targets, true only when the entry's target
 * list is empty.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel

internal object GamePlayDataCreationRepositoryCreateUnlimitedGroupsClosure3 : (Map.Entry<Long, List<GameTargetDataModel>>) -> Boolean {
    override fun invoke(data: Map.Entry<Long, List<GameTargetDataModel>>) = data.value.isEmpty()
}
