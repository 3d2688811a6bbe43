package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gamePresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val playersRepository: PlayersRepository
) {
    // Resets every presentation and its targets, then stores the player's new total of targets to fire.
    private suspend fun clearExistingTargets(
        gamePlayData: List<GamePresentation>, player: Player
    ) {
        for (gamePresentation in gamePlayData) {
            val targetCount =
                gamePresentation.targets.filter { it.shouldFire }.size
            // The presentation is reset with its count of targets marked to fire; targets not
            // marked to fire are left out of that count.
            gamePresentationDao.resetExistingPresentation(
                gamePresentation.id, targetCount
            )
            // Every target is cleared, including those not marked to fire, so no earlier hits or
            // thrown flags carry into the next play.
            gamePresentation.targets.forEach {
                gamaTargetPresentationDao.updateTargetHits(
                    hits = 0,
                    targetId = it.id
                )
                gamaTargetPresentationDao.updateTargetThrown(
                    hasBeenThrown = false,
                    targetId = it.id
                )
            }
        }
        // The player total is summed over all presentations after the loop; with an empty list it
        // stays 0 and 0 is still written.
        var totalTargetNumber = 0
        gamePlayData.forEach {
            totalTargetNumber += it.targets.filter { target -> target.shouldFire }.size
        }

        playersRepository.updateTotalTargetCount(totalTargetNumber, player.id)
    }

    /**
     * Stops at the first repeated key; an empty iterable gives true.
     */
    fun <T, R> Iterable<T>.allUniqueBy(transform: (T) -> R): Boolean {
        val hashSet = HashSet<R>()
        for (item in this) {
            if (!hashSet.add(transform(item))) {
                return false
            }
        }
        return true
    }

    private class ThrowZoneWithPercentage(
        var throwZone: ThrowZone,
        var throwZoneTargetCount: Int,
        var createdTargets: Int = 0,
    )

    /**
     * createdTargets counts targets made so far against slotTargetCount.
     */
    private class SlotsWithTargetPercentage(
        var slot: Slot,
        var slotTargetCount: Int = 0,

        var slotThrowZonesWithPercentage: ArrayList<ThrowZoneWithPercentage> = arrayListOf(),
        var createdTargets: Int = 0,
    )
}
