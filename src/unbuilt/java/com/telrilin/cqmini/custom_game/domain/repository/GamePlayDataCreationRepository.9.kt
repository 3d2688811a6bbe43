package com.telrilin.cqmini.custom_game.domain.repository

import android.util.Log
import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import com.telrilin.cqmini.custom_game.ui.util.TargetRandomizer
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * A single instance is shared, but the generators keep no state between calls; all state lives in
 * the lists passed in.
 */
@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val slotDao: SlotDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao
) {

    private fun getSlotAndThrowZoneFor159DZTarget(
        count: Int,
        liseOfSlotsWithTargetPercentage: ArrayList<SlotsWithTargetPercentage>
    ): Pair<Slot, ThrowZone>? {
        val slotAndThrowZone = liseOfSlotsWithTargetPercentage[count]
        // A slot is full once its created count reaches its target count; otherwise claim one more
        // target from it.
        if (slotAndThrowZone.createdTargets != slotAndThrowZone.slotTargetCount) {
            slotAndThrowZone.createdTargets = slotAndThrowZone.createdTargets + 1
            return Pair(
                slotAndThrowZone.slot,
                getThrowZoneFor159DZTarget(slotAndThrowZone.slotThrowZonesWithPercentage)
            )
        }
        // The requested slot is full: take the first slot whose created count differs from it
        liseOfSlotsWithTargetPercentage.forEach {
            // This compares against the requested slot's count, yet the increment below is applied
            // to the requested slot, not to the chosen one.
            if (it.createdTargets != slotAndThrowZone.createdTargets) {
                slotAndThrowZone.createdTargets = slotAndThrowZone.createdTargets + 1
                return Pair(it.slot, getThrowZoneFor159DZTarget(it.slotThrowZonesWithPercentage))
            }
        }
        // Null when every slot has the same created count as the requested one.
        return null
    }

    private fun generateTargetsFor156DZ(
        rotations: ArrayList<Int>,
        rolls: ArrayList<Int>,
        tilts: ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        slots: ArrayList<Slot>,
        listOfTargets: ArrayList<GameTargetDataModel>,
        gameType: GameType,
        rawTargets: ArrayList<Target>,
        fireNow: Boolean,
        competitionMode: Boolean
    ) {

        var createdTargetCount = 0
        // Slots are processed in the order stored in the level settings; when that list is null,
        // nothing is generated.
        val sortedSlots = playData.levelSettings.slotsPercentage


        sortedSlots?.forEach { slotWithPercentage ->
            val slotTargetMaxCount = getPercentFromNumber(
                playData.targetsCount,
                slotWithPercentage.percentage
            )


            val slotThrowZonesWithPercentage =
                playData.throwZonesSettings
                    .filter { throwZonesWithPercentage ->
                        throwZonesWithPercentage.slotId == slotWithPercentage.slotId
                    }

            // Percentage entries whose slot id matches no slot in the list are skipped entirely.
            val gameSlot = slots.firstOrNull { slotWithPercentage.slotId == it.id }

            var needToCreateZoneTarget: Int
            var totalCreatedTargets = 0

            if (gameSlot != null) {
                val listOfSlotTargets = arrayListOf<GameTargetDataModel>()
                var sequenceNum = 0
                slotThrowZonesWithPercentage.forEach { slotThrowZonesWithPercentage ->
                    needToCreateZoneTarget = getPercentFromNumber(
                        slotTargetMaxCount,
                        slotThrowZonesWithPercentage.percentage
                    )

                    // A throw zone whose share rounds to zero still gets one target, so every zone
                    // of a slot is represented at least once.
                    if (needToCreateZoneTarget == 0) {
                        needToCreateZoneTarget = 1
                    }

                    var actuallyCreated = 0

                    // Each generated target consumes the next raw target in order, so rawTargets
                    // must hold at least as many entries as are generated across all slots, or
                    // indexing throws.
                    for (id in 0 until needToCreateZoneTarget) {
                        listOfSlotTargets.add(
                            generateTarget(

                                rotations,
                                rolls,
                                tilts,
                                rotationMin,
                                rotationMax,
                                rollMin,
                                rollMax,
                                tiltMin,
                                tiltMax,
                                connectedMachines,
                                playData,
                                gameSlot,
                                slotThrowZonesWithPercentage,
                                gameType,
                                rawTarget = rawTargets[createdTargetCount],
                                fireNow,
                                competitionMode,
                                sequenceNum++
                            )
                        )
                        // The counter is shared across slots and counts targets before trimming,
                        // so trimmed targets still use up raw targets.
                        createdTargetCount++
                        Log.d("TARGET CREATION", "slotID $gameSlot")
                        actuallyCreated++

                    }

                    totalCreatedTargets += actuallyCreated
                }


                // Because of the minimum of one per zone and the rounding up, a slot can produce
                // more than its share; the list is cut back to slotTargetMaxCount, keeping targets
                // in throw-zone order.
                if (listOfSlotTargets.size>slotTargetMaxCount){
                    listOfTargets.addAll(listOfSlotTargets.subList(0,slotTargetMaxCount))
                }else{
                    listOfTargets.addAll(listOfSlotTargets)
                }

                // A slot with exactly one generated target has it added a second time, so that
                // slot contributes two entries.
                if(listOfSlotTargets.size==1){
                    listOfTargets.add(listOfSlotTargets[0])
                }


            }
        }

    }



    private fun generateTargetsForFlurry(
        rotations: java.util.ArrayList<Int>,
        rolls: java.util.ArrayList<Int>,
        tilts: java.util.ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        slots: java.util.ArrayList<Slot>,
        listOfTargets: java.util.ArrayList<GameTargetDataModel>,
        fireNow: Boolean,
        competitionMode: Boolean
    ) {
        // Same distribution as the 156DZ variant but with no raw targets, so every delay is random
        // when firing immediately.
        val sortedSlots = playData.levelSettings.slotsPercentage
        sortedSlots?.forEach { slotWithPercentage ->
            val slotTargetMaxCount = getPercentFromNumber(
                playData.targetsCount,
                slotWithPercentage.percentage
            )
            val slotThrowZonesWithPercentage = playData.throwZonesSettings
                .filter { throwZonesWithPercentage ->
                    throwZonesWithPercentage.slotId == slotWithPercentage.slotId
                }
            val gameSlot = slots.firstOrNull { slotWithPercentage.slotId == it.id }
            var needToCreateZoneTarget: Int
            var totalCreatedTargets = 0
            if (gameSlot != null) {
                val listOfSlotTargets = arrayListOf<GameTargetDataModel>()
                var sequenceNum = 0
                slotThrowZonesWithPercentage.forEach { slotThrowZonesWithPercentage ->
                    needToCreateZoneTarget = getPercentFromNumber(
                        slotTargetMaxCount,
                        slotThrowZonesWithPercentage.percentage
                    )
                    // Keeps at least one target per throw zone even when its share rounds to zero.
                    if (needToCreateZoneTarget == 0) {
                        needToCreateZoneTarget = 1
                    }
                    var actuallyCreated = 0
                    for (i in 0 until needToCreateZoneTarget) {
                        listOfSlotTargets.add(
                            generateTarget(
                                rotations,
                                rolls,
                                tilts,
                                rotationMin,
                                rotationMax,
                                rollMin,
                                rollMax,
                                tiltMin,
                                tiltMax,
                                connectedMachines,
                                playData,
                                gameSlot,
                                slotThrowZonesWithPercentage,
                                GameType.flurry,
                                null,
                                fireNow,
                                competitionMode,
                                sequenceNum++
                            )
                        )

                        Log.d("TARGET CREATION", "slotID $gameSlot")
                        actuallyCreated++
                    }
                    totalCreatedTargets += actuallyCreated
                    Log.d(
                        "TARGET CREATION",
                        "======================================================================"
                    )
                    Log.d(
                        "TARGET CREATION",
                        "maxTarget per slot = $slotTargetMaxCount " +
                                "slot % = ${slotWithPercentage.percentage} " +
                                "created targets = $totalCreatedTargets"
                    )
                    Log.d(
                        "TARGET CREATION",
                        "maxTarget per throwZone = $needToCreateZoneTarget " +
                                "slot % = ${slotThrowZonesWithPercentage.percentage} " +
                                "created targets = $actuallyCreated"
                    )
                }
                // Trims any surplus from the rounding and the one-per-zone minimum back to the
                // slot's share.
                if (listOfSlotTargets.size > slotTargetMaxCount) {
                    listOfTargets.addAll(listOfSlotTargets.subList(0, slotTargetMaxCount))
                } else {
                    listOfTargets.addAll(listOfSlotTargets)
                }
                // A single-target slot is added twice, as in the 156DZ variant.
                if (listOfSlotTargets.size == 1) {
                    listOfTargets.add(listOfSlotTargets[0])
                }
            }
        }
    }

    private fun generateTarget(
        rotations: ArrayList<Int>,
        rolls: ArrayList<Int>,
        tilts: ArrayList<Int>,
        rotationMin: Int,
        rotationMax: Int,
        rollMin: Int,
        rollMax: Int,
        tiltMin: Int,
        tiltMax: Int,
        connectedMachines: List<Mini>,
        playData: TempPlayData,
        gameSlot: Slot,
        slotThrowZonesWithPercentage: ThrowZone,
        gameType: GameType = GameType.flurry,
        rawTarget: Target? = null,
        fireNow: Boolean,
        competitionMode: Boolean,
        sequenceNum: Int = -1
    ): GameTargetDataModel {

        // A slot with no machine id is marked with -1.
        var target = GameTargetDataModel(
            machineId = gameSlot.machineId ?: -1L,
            slotNumber = gameSlot.slotNumber,
            name = gameSlot.name,
            fireNow = fireNow,
            competitionMode = competitionMode,
            moveAllMachines = if (fireNow && playData.levelSettings.moveAllMachines) {
                false
            } else {
                playData.levelSettings.moveAllMachines
            }
        )

        val rotation = TargetRandomizer().generateRotation(
            slotThrowZonesWithPercentage,
            rotations,
            rotationMin,
            rotationMax
        )
        // Each generated value is appended to its history list, which is passed to the next
        // generate call; these lists are shared across all targets of a run.
        rotations.add(rotation)

        val roll = TargetRandomizer().generateRoll(
            slotThrowZonesWithPercentage,
            rolls,
            rollMin,
            rollMax
        )
        rolls.add(roll)

        val tilt = TargetRandomizer().generateTilt(
            slotThrowZonesWithPercentage,
            tilts,
            tiltMin,
            tiltMax
        )
        tilts.add(tilt)

        return target.copy(
            delay = if (fireNow) {
                when (gameType) {
                    // For these game types, a raw target's own delay is preferred, and a random
                    // delay is used only when there is no raw target or its delay is null.
                    GameType.dropZone, GameType.oneFiveNine -> {
                        // IntRange(shortest, longest + 1) is inclusive, so the result can be one
                        // above longestDelay, e.g. 2..5 allows values from 2 to 6.
                        rawTarget?.delay ?: Random.nextInt(
                            IntRange(
                                playData.levelSettings.shortestDelay,
                                playData.levelSettings.longestDelay + 1
                            )
                        )
                    }
                    else -> Random.nextInt(
                        IntRange(
                            playData.levelSettings.shortestDelay,
                            playData.levelSettings.longestDelay + 1
                        )
                    )
                }
            } else {
                0
            },
            rotation = rotation,
            roll = roll,
            tilt = tilt,
        )
    }

    /**
     * Reads slots through the percentage DAO for a single level and returns them as a mutable
     * list.
     */
    private suspend fun getSlotsListItem(gameLevels: Level): ArrayList<Slot> {
        val listOfSlots = arrayListOf<Slot>()
        listOfSlots.addAll(levelSlotPercentageDao.getSlotsByLevel(gameLevels.id))
        return listOfSlots
    }

    /**
     * Concatenates the slots of every level in the order given; a slot appearing under several
     * levels appears once per level.
     */
    private suspend fun getSlotsList(gameLevels: List<Level>): ArrayList<Slot> {
        val listOfSlots = arrayListOf<Slot>()
        gameLevels.forEach {
            listOfSlots.addAll(slotDao.getSlotsByLevel(it.id))
        }
        return listOfSlots
    }

    /**
     * Rounds half away from zero, e.g. 10 targets at 25% gives 2.5, which becomes 3, and 10 at 4%
     * gives 0.4, which becomes 0.
     */
    private fun getPercentFromNumber(number: Int, percent: Long) = (number*(percent/100.0)).roundToInt()

}
