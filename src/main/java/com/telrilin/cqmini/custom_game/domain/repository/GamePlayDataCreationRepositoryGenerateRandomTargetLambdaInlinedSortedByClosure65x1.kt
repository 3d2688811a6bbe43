/*
 * Orders game targets by simultaneousTargetSequence, ascending, via compareValues. Though generic
 * in T, it casts both arguments, so other element types throw ClassCastException.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel

class GamePlayDataCreationRepositoryGenerateRandomTargetLambdaInlinedSortedByClosure65x1<T> :
        Comparator<T> {

    override fun compare(p0: T, p1: T) = compareValues(
            (p0 as GameTargetDataModel).simultaneousTargetSequence,
            (p1 as GameTargetDataModel).simultaneousTargetSequence
    )
}
