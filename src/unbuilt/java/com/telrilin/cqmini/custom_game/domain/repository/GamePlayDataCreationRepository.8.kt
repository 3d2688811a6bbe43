package com.telrilin.cqmini.custom_game.domain.repository

import android.util.Log
import com.google.gson.Gson
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
) {

    /**
     * Rebuilds each set so every throw is preceded by move-only copies that position the machines,
     * and each group of outputs shares one new sequence number counted up across all sets from 1.
     */
    private fun applyEmptyTargetsForMove(
        targets: ArrayList<GamePresentation>,
        emptyTargets: ArrayList<GameTargetDataModel>,
        slotsId: List<Long>,
        levelSettings: LevelSettings
    ): ArrayList<GamePresentation> {

        val targetsCopy = arrayListOf<GamePresentation>()
        Log.d("${GamePlayDataCreationRepository::class.java.simpleName}_Pair", Gson().toJson(targets.flatMap { it.targets }.map { it.simultaneousTargetSequence } + "size=" + targets.flatMap { it.targets }.map { it.simultaneousTargetSequence }.size))
        // Holds the last simultaneous sequence handled, so the other members of a group already
        // emitted are skipped when the loop reaches them.
        var latsSimBirdSequence = -1
        var setSequence = 1

        targets.forEach { set ->
            targetsCopy.add(
                set.copy()
            )

            val listOfTargets = set.targets.map {

                it.copy()
            }

            // The copied set starts empty and is refilled below in move-then-fire order, using the
            // copies taken before the clear.
            targetsCopy.last().targets.clear()

            listOfTargets.forEach { target ->
                if (target.simultaneousTargetSequence != -1 && latsSimBirdSequence != target.simultaneousTargetSequence) {
                    latsSimBirdSequence = target.simultaneousTargetSequence

                    val simultaneousTargets =
                        listOfTargets.filter { it.simultaneousTargetSequence == target.simultaneousTargetSequence }

                    // Slots already throwing in this group get no extra random move target.
                    val currentTargetsToThrowId = simultaneousTargets.map { it.slotNumber }

                    val targetsForMoving = mutableListOf<GameTargetDataModel>()

                    // Move-only copies come first, the real targets of the set are added after them
                    simultaneousTargets.forEach { simultaneousTarget ->
                        val targetCopy = simultaneousTarget.copy(
                            simultaneousTargetSequence = setSequence,
                            delay = 0,
                            isShouldFire = false,
                            isSimultaneous = true
                        )

                        targetsForMoving.add(targetCopy)

                    }

                    // Every other slot gets a random empty target so all machines move together;
                    // this fails with an exception if emptyTargets has no entry for one of those
                    // slots.
                    if (levelSettings.moveAllMachines) {
                        slotsId.forEach { slotNumber ->
                            if (!currentTargetsToThrowId.contains(slotNumber)) {
                                targetsForMoving.add(
                                    getRandomTargetToMoveForMachine(
                                        slotNumber,
                                        emptyTargets
                                    ).copy(
                                        simultaneousTargetSequence = setSequence
                                    )
                                )
                            }
                        }
                    }

                    targetsCopy.last().targets.addAll(targetsForMoving)
                    // The real targets keep their own delay and fire flag; only the sequence
                    // number is replaced.
                    targetsCopy.last().targets.addAll(simultaneousTargets.map {
                        it.copy(
                            simultaneousTargetSequence = setSequence
                        )
                    })


                    println("TARGET CREATION sim targets empty added ${simultaneousTargets.size + targetsForMoving.size}")

                    setSequence++

                } else if (target.simultaneousTargetSequence == -1) {

                    val targetsForMoving = mutableListOf<GameTargetDataModel>()

                    val targetCopy = target.copy(
                        simultaneousTargetSequence = setSequence,
                        delay = 0,
                        isShouldFire = false,
                        isSimultaneous = true
                    )

                    targetsCopy.last().targets.add(targetCopy)

                    if (levelSettings.moveAllMachines) {
                        slotsId.forEach { slotNumber ->
                            if (slotNumber != target.slotNumber) {
                                targetsForMoving.add(
                                    getRandomTargetToMoveForMachine(
                                        slotNumber,
                                        emptyTargets
                                    ).copy(
                                        simultaneousTargetSequence = setSequence
                                    )
                                )
                            }
                        }
                    }

                    targetsCopy.last().targets.addAll(targetsForMoving)

                    targetsCopy.last().targets.add(
                        target.copy(
                            simultaneousTargetSequence = setSequence
                        )
                    )

                    // The 2 counts the move-only copy and the firing target of this single throw.
                    println("TARGET CREATION regular targets empty added ${targetsForMoving.size + 2}")

                    setSequence++
                }

            }
        }

        Log.d("${GamePlayDataCreationRepository::class.java.simpleName}_Pair", "list_with_move" + Gson().toJson(targetsCopy.flatMap { it.targets }.map { it.simultaneousTargetSequence } + "size=" + targetsCopy.flatMap { it.targets }.map { it.simultaneousTargetSequence }.size))
        return (targetsCopy)
    }

    /**
     * Picks uniformly among the targets of one slot; Random.nextInt throws
     * IllegalArgumentException when that slot has none.
     */
    private fun getRandomTargetToMoveForMachine(
        slotNumber: Long,
        targets: List<GameTargetDataModel>
    ): GameTargetDataModel {

        val targetsByMachineId = targets.filter { it.slotNumber == slotNumber }

        return targetsByMachineId[Random.nextInt(targetsByMachineId.size)]
    }

    /**
     * With a coin flip of 1, pending simultaneous targets win; with 0, a simultaneous target is
     * chosen only when no regular ones remain. For example, regular 0 and simultaneous 0 still
     * returns true.
     */
    private fun isNextTargetSimultaneous(
        regularTargetCount: Int,
        simultaneousTargetCount: Int
    ): Boolean {
        return when (Random.nextInt(2)) {
            1 -> {
                when {
                    simultaneousTargetCount > 0 -> {
                        true
                    }

                    regularTargetCount <= 0 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {

                when {
                    regularTargetCount <= 0 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }

    private fun getListOfRawTargetsFromCell(gameCells: List<GameCell>): ArrayList<Target> {
        val rawTargets = arrayListOf<Target>()

        gameCells.forEach {
            rawTargets.addAll(it.listOfTargets)
        }

        return rawTargets
    }

    /**
     * Splits the target total first by slot percentage, then each slot share by throw-zone
     * percentage. Slots missing from listOfSlots are skipped, and a null slotsPercentage gives an
     * empty list.
     */
    private fun getLiseOfSlotsWithTargetPercentage(
        playDataForUser: TempPlayData,
        listOfSlots: ArrayList<Slot>
    ): ArrayList<SlotsWithTargetPercentage> {

        val liseOfSlotsWithTargetPercentage = arrayListOf<SlotsWithTargetPercentage>()

        playDataForUser.levelSettings.slotsPercentage?.forEach { slotPercentage ->

            val slotTargetsCount = getPercentFromNumber(
                playDataForUser.targetsCount,
                slotPercentage.percentage
            )

            val throwZonesForSlot =
                playDataForUser.throwZonesSettings.filter { it.slotId == slotPercentage.slotId }
            val slot = listOfSlots.find { slotPercentage.slotId == it.id }

            val throwZoneWithPercentage = arrayListOf<ThrowZoneWithPercentage>()

            if (slot != null) {
                throwZonesForSlot.forEach { throwZone ->
                    val _throwZoneTargetCount = getPercentFromNumber(
                        slotTargetsCount,
                        throwZone.percentage
                    )

                    // A zone whose share rounds to zero still gets one target, so the zone counts
                    // for a slot can add up to more than the slot count.
                    if (_throwZoneTargetCount == 0){
                        throwZoneWithPercentage.add(
                            ThrowZoneWithPercentage(
                                throwZone = throwZone,
                                throwZoneTargetCount = 1
                            )
                        )
                    }else{
                        throwZoneWithPercentage.add(
                            ThrowZoneWithPercentage(
                                throwZone = throwZone,
                                throwZoneTargetCount = _throwZoneTargetCount
                            )
                        )
                    }
                }

                liseOfSlotsWithTargetPercentage.add(SlotsWithTargetPercentage(slot,
                    slotTargetsCount, throwZoneWithPercentage))
            }
        }

        return liseOfSlotsWithTargetPercentage
    }

    private fun generateRandomGameDataForCell(
        playDataForUser: TempPlayData,
        listOfSlots: ArrayList<Slot>,
        gameType: GameType,
        isShouldFire: Boolean,
        isCompetitionMode: Boolean
    ): ArrayList<GameTargetDataModel> {

        val listOfTargets = arrayListOf<GameTargetDataModel>()
        val rotations = arrayListOf<Int>()
        val rolls = arrayListOf<Int>()
        val tils = arrayListOf<Int>()

        val minRotation = playDataForUser.levelSettings.minRotateTravel
        val maxRotation = playDataForUser.levelSettings.maxRotateTravel

        val minRoll = playDataForUser.levelSettings.minRollTravel
        val maxRoll = playDataForUser.levelSettings.maxRollTravel

        val minTilt = playDataForUser.levelSettings.minTiltTravel
        val maxTilt = playDataForUser.levelSettings.maxTiltTravel

        val rawTargets = getListOfRawTargetsFromCell(playDataForUser.gameCells)
        // Reads connected machines from the global activity instance, so this needs
        // MainActivity.instance to be set.
        val machines =
            MainActivity.instance.machinesManager.getConnectedMachines()


        // dropZone and oneFiveNine share one generator; every other game type uses the flurry
        // generator.
        when (gameType) {
            GameType.dropZone,
            GameType.oneFiveNine -> {

                generateTargetsFor156DZ(
                    rotations,
                    rolls,
                    tils,
                    minRotation,
                    maxRotation,
                    minRoll,
                    maxRoll,
                    minTilt,
                    maxTilt,
                    machines,
                    playDataForUser,
                    listOfSlots,
                    listOfTargets,
                    gameType,
                    rawTargets,
                    isShouldFire,
                    isCompetitionMode
                )
            }

            else -> {

                generateTargetsForFlurry(
                    rotations,
                    rolls,
                    tils,
                    minRotation,
                    maxRotation,
                    minRoll,
                    maxRoll,
                    minTilt,
                    maxTilt,
                    machines,
                    playDataForUser,
                    listOfSlots,
                    listOfTargets,
                    isShouldFire,
                    isCompetitionMode
                )
            }
        }

        // Fill up to the requested count with copies of randomly chosen targets
        if (listOfTargets.size < playDataForUser.targetsCount && listOfTargets.isNotEmpty()){

            // The range bound is computed once before the loop, so adding to the list inside does
            // not extend it.
            for (i in 0 until playDataForUser.targetsCount - listOfTargets.size){

                listOfTargets[Random.nextInt(listOfTargets.size)].copy().let {
                    listOfTargets.add(
                        it.copy()
                    )
                }
            }
        }

        return listOfTargets
    }

    /**
     * Hands out zones in list order until each reaches its target count, raising the created count
     * of the zone it returns.
     */
    private fun getThrowZoneFor159DZTarget(throwZones: ArrayList<ThrowZoneWithPercentage>): ThrowZone {

        throwZones.forEach {
            if (it.createdTargets != it.throwZoneTargetCount){
                it.createdTargets++

                return it.throwZone
            }
        }

        // After the first loop returns on any unfilled zone, this loop cannot find one, so the
        // fallback is always the first zone. An empty list throws NoSuchElementException from
        // first().
        throwZones.forEach {
            if (it.createdTargets != it.throwZoneTargetCount){
                return throwZones.first().throwZone
            }
        }

        return throwZones.first().throwZone

    }
}
