/*
 * Runs a flurry shooting round for the players of one game: it orders each round's targets into
 * sets, drives the connected throw machines set by set over BLE, and records every throw, score
 * and clay count through the repositories and DAOs. loadPlayData and loadGame must run first,
 * because they fill the player list, the current player and the slot-to-machine mapping that every
 * later step reads. executeSet then plays the current player's round at currentGamePosition inside
 * one coroutine held in flurryRoundJob. noFlurryBird and stopFlurryStand stop that coroutine
 * through a shared flag. updatePlayerScore and updatePlayerInfo then record the result and pass
 * the turn to the next player, or signal game over.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.ui.game.BasePlayerGameViewModel
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by the assisted factory below, which supplies gameId and isNoMachines at runtime; every
 * other dependency is injected. isNoMachines is a var because resetLocalMachineVal switches it to
 * true after a machine lookup fails.
 */
class FlurryGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val targetMapper: TargetToOldTargetMapper,
    machineRepository: MachineRepository,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val gamaPresentationDao: GamePresentationDao,
    gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val playersRepository: PlayersRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean,
) : BasePlayerGameViewModel(gamePlayDataCreationRepository, gameId, machineRepository) {


    /**
     * The coroutine that plays the current round; noFlurryBird cancels it before replaying, and
     * cancellation takes effect at its next delay.
     */
    private var flurryRoundJob: Job? = null
    /**
     * Checked between the one-second steps of a target delay and again just before each throw;
     * executeSet clears it when a new round starts.
     */
    private var isFlurryStandShouldBeStopped = false
    /**
     * When true, executeSet holds before each set until setIsPullClicked(true) is called.
     */
    private var isStepTestMode = false

    /**
     * Posts true while step test mode waits for a pull and false once the pull arrives.
     */
    private val _stopFlurryTimer = MutableLiveData<Boolean>()
    val isStopFlurryTimer: LiveData<Boolean>
        get() = _stopFlurryTimer
    private var timerRemainingTime: Long = 0L

    /**
     * Shared machine registry from the running activity, read when resetting and polling machine
     * state.
     */
    internal val machinesManager = MainActivity.instance.machinesManager

    /**
     * Player whose round is being played; later steps read its value, which lags a postValue until
     * the main thread delivers it.
     */
    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    /**
     * Player shown as next, or null when the player after the current one has no rounds left.
     */
    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel?>()
    /**
     * All players with their rounds, in the order the repository returned them; turn order follows
     * this list.
     */
    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()
    private val playersWithGameData: LiveData<List<PlayerGamePlayDataModel>>
        get() = _playersWithGameData


    fun setRemainingTimerTime(timeRemaining: Long) {
        timerRemainingTime = timeRemaining
    }

    /**
     * Advances the current player's position and passes the turn, through updatePlayerInfo.
     */
    fun setNextPlayerToPlay() {
        updatePlayerInfo()
    }

    fun setIsPullClicked(isPullClicked: Boolean) {
        this.isPullClicked = isPullClicked
    }

    fun setStepTestMode(isStepTestMode: Boolean) {
        this.isStepTestMode = isStepTestMode
    }

    /**
     * Moves the current player one round forward, recomputes totals from all rounds, saves the
     * player, then passes the turn and applies the home position for the new current player.
     */
    private fun updatePlayerInfo() {
        viewModelScope.launch(dispatcher) {
            val player = _currentPlayer.value?.player
            val rounds = _currentPlayer.value?.gamePlayData
            player?.let {
                // Counts the rounds whose gameRow matches the player's subgame. For example, with
                // 3 such rounds, sub-positions 1 and 2 step forward, while at 3 the position
                // resets to 1 and the subgame number rises.
                val numberOfRoundsInSubgame = rounds?.count { it.gameRow == player.currentSubGamePosition }
                val currentRoundInSubgame = player.currentRoundSubPosition
                if (currentRoundInSubgame < (numberOfRoundsInSubgame ?: 0)) { // not yet the last round in subgame
                    player.currentRoundSubPosition += 1 // go to next round
                } else {
                    player.currentRoundSubPosition = 1
                    player.currentSubGamePosition += 1 // go to next subgame
                }

                // currentGamePosition is the flat index into gamePlayData used by every method
                // that looks up the current round.
                player.currentGamePosition ++
                player.targetsThrown = rounds?.sumOf { it.targetsThrownCount } ?: 0
                player.score = rounds?.sumOf { it.targetsHitCount } ?: 0

                customGameRepository.updatePlayerGameData(player)

            }
            // The turn is passed only once the base class's gameData holds a value.
            gameData.value?.let {
                checkNextPlayerForTheFlurry()
                // Runs on the main thread after the posted next player has been delivered.
                withContext(Dispatchers.Main) {
                    playHomePosition()
                }
            }
        }

    }

    /**
     * Picks the player after the current one, wrapping to the first at the end of the list. With 3
     * players and the current one at index 2, the first player is posted.
     */
    fun updateNextPlayerName(){
        viewModelScope.launch(dispatcher) {
            val currentPlayerIndex = playersWithGameData.value?.indexOf(_currentPlayer.value)
            var nextPlayer = if(currentPlayerIndex != null && currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0)) playersWithGameData.value?.get(currentPlayerIndex + 1) else playersWithGameData.value?.first()
            nextPlayer?.let {
                // A player whose position has reached the number of their rounds has nothing left
                // to play, so null is posted instead.
                if(nextPlayer.player.currentGamePosition < nextPlayer.gamePlayData.size) {
                    _nextPlayer.postValue(nextPlayer)
                }else{
                    _nextPlayer.postValue(null)
                }
            }
        }
    }

    /**
     * Uses the same wrap-around choice of next player as updateNextPlayerName, but acts on it: it
     * either makes that player current and saves them as the game's current player, or ends the
     * game.
     */
    private suspend fun checkNextPlayerForTheFlurry() {
        val currentPlayerIndex = playersWithGameData.value?.indexOf(_currentPlayer.value)
        var nextPlayer = if(currentPlayerIndex != null &&  currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0)) playersWithGameData.value?.get(currentPlayerIndex + 1) else playersWithGameData.value?.first()
        nextPlayer?.let {
        // Game over is judged on the next player alone: once that player's position reaches their
        // round count, no turn is handed over.
        if (it.player.currentGamePosition >= nextPlayer.gamePlayData.size) {
            _gameOver.postValue(true)
            _timerTime.postValue(0L)
            customGameRepository.updateCurrentPlayerInGame(gameId, null)
            // The game-over signal is a pulse of true, then false after 100 ms, so observers see
            // the event once and the value does not stay set.
            delay(100)
            _gameOver.postValue(false)
        }else{
            _currentPlayer.postValue(nextPlayer)
            customGameRepository.updateCurrentPlayerInGame(gameId, it.player.id)
        }
        }
    }

    /**
     * Selects the scoring branch in updateDropZoneOneFineNineScore; dropZone scores only the
     * centre target.
     */
    var gameType: GameType = GameType.flurry

    /**
     * Distinct machine ids from the first player's first round, filled in loadPlayData.
     */
    private val activeMachinesIds = ArrayList<Long>()
    /**
     * Each active machine id mapped to a last target, starting as null in loadPlayData.
     */
    private val lastPerformedTargetsForMachine = LinkedHashMap<Long, GameTargetDataModel?>()

    /**
     * Round time in milliseconds computed by getRoundDuration, posted whenever a round or a
     * step-test set starts.
     */
    val timerTime: LiveData<Long>
        get() = _timerTime

    private val _timerTime = MutableLiveData<Long>()

    /**
     * Pair of targets thrown so far and firing targets still to throw in the current round.
     */
    val targetsCount: LiveData<Pair<Int, Int>>
        get() = _targetsCount

    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()



    /**
     * Pair of the current player's throws across all rounds and their target total across all
     * rounds.
     */
    val currentPlayerProgress: LiveData<Pair<Int, Int>>
        get() = _currentPlayerProgress

    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()


    fun getCurrentPlayer(): LiveData<PlayerGamePlayDataModel> = _currentPlayer


    fun getNextPlayer(): LiveData<PlayerGamePlayDataModel?> {
        return _nextPlayer
    }
    /**
     * Applies the game's home position before a round whose gameRow is 1. A position past the end
     * of the rounds is caught and logged, so nothing happens then.
     */
    internal fun playHomePosition() {
        val player = _currentPlayer.value?.player
        val gamePlayData = _currentPlayer.value?.gamePlayData
        if (player != null && gamePlayData != null) {
            try {
                val currentRound = gamePlayData[player.currentGamePosition]
                if(currentRound.gameRow == 1){
                    setHomePosition(_game.value?.isHomePosition)
                }
            } catch (e: Exception) {
                Log.e("Catch", "getNextTargetsToThrow $e")
            }
        }

    }

    /**
     * Raises the stop flag, then sends the same BLE packet that onFlurryStandFinished sends,
     * because a stopped round returns before reaching that call.
     */
    fun stopFlurryStand() {
        isFlurryStandShouldBeStopped = true
        MainActivity.instance.mGlobals.sendNewBLEPacket(0x88, 0xfe, true, true)
    }

    /**
     * Cancels the running round, then replays it after undoing the last throw; the cancel and the
     * flag together stop the old coroutine at its next delay or stop check.
     */
    fun noFlurryBird() {
        viewModelScope.launch (dispatcher){

            flurryRoundJob?.cancel()
            isFlurryStandShouldBeStopped = true
            flurryNoBirdClicked()
        }

    }

    /**
     * Undoes the most recent firing target marked thrown in the current round, in memory and in
     * both DAOs, then restarts the round so that target is thrown again.
     */
    private suspend fun flurryNoBirdClicked() {
        val player = _currentPlayer.value?.player
        val gamePlayData = _currentPlayer.value?.gamePlayData
        if (player == null || gamePlayData == null) {
            return
        }



        try {
            val currentRound = gamePlayData[player.currentGamePosition]
            // Only firing targets already flagged thrown qualify, so a round with no throws yet
            // changes nothing here before the replay.
            val lastTarget = currentRound.targets.lastOrNull { it.shouldFire && it.targetsThrown }
            lastTarget?.let {
                    lastTarget.targetsThrown = false
                    gamaTargetPresentationDao.updateTargetThrown(false, lastTarget.id)
                    // The round's throw count drops by one with the target, so the replay's
                    // startPosition and the posted counts match the undone state.
                    currentRound.targetsThrownCount--
                gamaPresentationDao.updateGamePresentation(
                    currentRound.id,
                    0,
                    currentRound.targetsThrownCount
                )
                postTargetsCount(currentRound.targets)

            }

        } catch (e: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $e")
            return
        }


        try {
            // Any failure while starting the replay is caught and only logged.
            executeSet(true)
        } catch (e: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $e")
        }

    }


    /**
     * Plays the current player's round. It resolves the round, groups its unthrown targets into
     * sets and posts the round time, then for each set moves machines and fires throws, saving
     * every throw as it happens. It finishes by sending the end-of-stand packet. The job is stored
     * so that noFlurryBird can cancel it.
     */
    fun executeSet(isNoBird : Boolean) {
        isFlurryStandShouldBeStopped = false
        val machinesManager = MainActivity.instance.machinesManager


        flurryRoundJob = viewModelScope.launch(dispatcher) {
            val complexTargets = getNextFlurryTargetsToThrow()

            onUpdateUserProgress()
            Log.e("PLAY FLURRY", "________ new round ________ t${complexTargets?.second?.targets?.size}")
            complexTargets?.let { targets ->
                val currentRound = targets.second

                // Resumes after the last played set, but never past the throws already made. For
                // example, a stored position of 2 gives a start of 3, and with only 1 throw made
                // the start is clamped to 1.
                var startPosition = if(currentRound.playSubsequencePosition > 0){
                    currentRound.playSubsequencePosition + 1
                }else{
                    1
                }

                if(startPosition > currentRound.targetsThrownCount) {
                    startPosition = currentRound.targetsThrownCount
                }

                Log.e("PLAY FLURRY", "start ${currentRound.playSubsequencePosition} / $startPosition")

                var i = startPosition
                // Thrown targets are left out of the sets, so a replayed round only walks the
                // targets still to throw.
                val listOfSets = getSetsList(currentRound.targets)

                setSetRoundDelay(listOfSets)

                Log.e("PLAY FLURRY", "List of set ${listOfSets.size}")
                (1..listOfSets.size + 1)?.let { setRang ->
                setRang.forEach { setNumber ->
                    currentRound.playSubsequencePosition = setNumber
                    // isPullClicked starts true, so the first set in step mode goes ahead without
                    // a pull; each later set waits until it is set again.
                    if (isStepTestMode) {
                        Log.e("PLAY FLURRY", "delay before click $isPullClicked ${listOfSets[setNumber]?.size}")
                        _stopFlurryTimer.postValue(true)
                        delay(100)
                        // Polls every 500 ms; the flag is cleared after the set starts, so each
                        // pull releases exactly one set.
                        while (!isPullClicked) {
                            delay(500)
                        }
                        Log.e("PLAY FLURRY", "click ")
                        _stopFlurryTimer.postValue(false)
                        // Recomputes the remaining round time from this set onwards while the
                        // timer is held.
                        setSetRoundDelay(listOfSets, setNumber)
                        isPullClicked = false
                    }

                // Set numbers start at 1; a number with no set in the map skips its body.
                listOfSets[setNumber]?.let {

                    it.forEachIndexed stopLoop@{ index, target ->

                        if((target.shouldFire == false) && target.moveAllMachines){
                            // Slot mapping from the field setup wins; the target's own machine id
                            // is the fallback whenever the slot is unmapped.
                            val newIdInt = slotToMachineId[target.slotNumber]?.toInt() ?: target.machineId.toInt()
                            resetLocalMachineVal(newIdInt, machinesManager)

                            // The copy carries the resolved machine id into the mapper without
                            // changing the stored target.
                            val machine = target.copy(machineId = slotToMachineId[target.slotNumber] ?: target.machineId)
                            if (machine.delay != 0) {
                                delay(machine.delay.toLong())
                            }
                            Log.d("PLAY FLURRY", "MOVE")

                            if(!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                                val flurryTarget = targetMapper.mapToFlurryTarget(machine)
                                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                                    0x67, flurryTarget, true
                                )
                            }
                            delay(PACKAGE_DELAY_SECOND)

                        } else if(target.shouldFire) {

                        // Splits the delay into a remainder and whole seconds so the stop flag is
                        // checked each second. For example, 2500 ms gives a 500 ms wait followed
                        // by two 1-second steps.
                        val tDelay = target.delay / 1000
                        val delta = target.delay - tDelay * 1000
                        delay(delta.toLong())
                        for (j in 0 until tDelay) {
                            if (isFlurryStandShouldBeStopped) {
                                Log.e("PLAY FLURRY", "STOP")
                                return@launch
                            }
                            delay(1_000)
                        }
                        // Check if throw machine is ready and in exact position
                        // after 70 checks the throw goes ahead anyway
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            var inPositionCount = 0

                            // Each poll waits 100 ms even after the machine reports ready, and a
                            // lookup that throws counts as not ready.
                            do {
                                val isInPosition = try {
                                    machinesManager.getConnectedMachineById(slotToMachineId[target.slotNumber]?.toInt() ?: target.machineId.toInt()).M_IN_POSITION_AND_READY
                                } catch (e: Exception) {
                                    false
                                }
                                val keepWaiting = inPositionCount < 70 && !isInPosition
                                delay(100)
                                inPositionCount++
                            } while (keepWaiting)
                        }

                        // A stop during the readiness wait cancels the throw and ends the round
                        // without the end-of-stand packet.
                        if (isFlurryStandShouldBeStopped) {
                            Log.e("PLAY FLURRY", "STOP")
                            return@launch
                        }

                        // Send throw command to the throw machine
                        delay(PACKAGE_DELAY)

                            if(!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                                MainActivity.instance.mGlobals.sendNewBLEPacket(
                                    0x06, slotToMachineId[target.slotNumber]?.toInt() ?: target.machineId.toInt(), true, true
                                )
                            }

                            //Add this machine to used list
                            slotToMachineId[target.slotNumber]?.let {
                                // Only machines reached through the slot mapping are recorded as
                                // used.
                                listMachineUsed.add(it)
                            }

                            // Marks the target thrown before counting the throw, so the clay check
                            // below already leaves this target out.
                            onTargetHit(target)

                            onThrowPerformed(currentRound)

                            onUpdateUserProgress()

                            // Clay shortage is judged against the firing targets still left after
                            // this throw.
                            onClaysCountChanged(target, currentRound.targets.count { it.shouldFire && !it.targetsThrown })

                            Log.e("PLAY FLURRY", "THROW")
                            }

                        }
                }
                    currentRound.playSubsequencePosition = i
                    i++
                }

                // Posts the final counts once every set has been played.
                postTargetsCount(currentRound.targets)
                }

                Log.d("PLAY FLURRY", "END")

                // Pause of 250 ms before the end-of-stand packet.
                delay(250)
                onFlurryStandFinished()
            }
        }
    }

    /**
     * Posts the round time for the whole round, or only from roundContinuePosition onwards when it
     * is given.
     */
    private fun setSetRoundDelay(listOfSets: Map<Int, List<GameTargetDataModel>>, roundContinuePosition: Int? = null) {
        val remainedTime = getRoundDuration(listOfSets, roundContinuePosition)
        println("PLAY FLURRY round time $remainedTime")
        _timerTime.postValue(remainedTime)
    }

    /**
     * Each target adds its delay plus 20 ms, and each firing target adds 100 ms more. For example,
     * a set with delays of 1000 and 500 and one firing target gives 1500 + 40 + 100 = 1640 ms.
     */
    private fun getRoundDuration( listOfSets: Map<Int, List<GameTargetDataModel>>, roundContinuePosition: Int? = null): Long {
        var remainedTime = 0L
        if(roundContinuePosition != null){
            // Set keys run from 1 to size, so this inclusive range covers the given set through
            // the last one.
            for (j in roundContinuePosition..listOfSets.size){
                listOfSets[j]?.forEach {
                    remainedTime += (it.delay + 20)
                }
                remainedTime += (listOfSets[j]?.filter { it.shouldFire }?.size ?: 0) * 100
            }
        }else {
            listOfSets.forEach {
                remainedTime += it.value.sumOf { it.delay }
                remainedTime += it.value.size * 20
                remainedTime += (it.value.filter { it.shouldFire }.size * 100)
            }
        }

        return remainedTime
    }

    /**
     * Groups unthrown targets by setSequence in order of first appearance and numbers the groups
     * from 1. A group with no unthrown firing target is dropped and takes no number; with
     * sequences A, B and C where B has nothing left to fire, A becomes set 1 and C becomes set 2.
     */
    private fun getSetsList(targets: ArrayList<GameTargetDataModel> ) : Map<Int, List<GameTargetDataModel>>{
        val listOfSets = LinkedHashMap<Int, List<GameTargetDataModel>>()
        var setNumber = 1
        targets.map {
            it.setSequence
        }.distinct().forEach { id ->
             val clSet = targets.filter {
                 it.setSequence == id && !it.targetsThrown
            }
            val throwSet = clSet.firstOrNull { it.shouldFire && !it.targetsThrown}
            if(clSet.isNotEmpty() && throwSet != null){
                listOfSets[setNumber] = clSet
                setNumber++
            }
        }

        return listOfSets
    }


    /**
     * Full-round duration for the current round, used before play starts; 0 when there is no
     * current round.
     */
    fun getInitialTimerValue(): Long {
        val complexTargets = getNextFlurryTargetsToThrow()
        complexTargets?.let { targets ->
                val machinesList = complexTargets.second.targets

                val listOfSets = getSetsList(machinesList)

                return getRoundDuration(listOfSets)
        }
        return 0
    }

    /**
     * Saves the thrown flag first, then sets it in memory, which the set building and counts read.
     */
    private suspend fun onTargetHit(target: GameTargetDataModel) {
        gamaTargetPresentationDao.updateTargetThrown(true, target.id)
        target.targetsThrown = true
    }

    /**
     * Clears the connected machine's position and throw state before it is sent a move. Any failed
     * lookup switches isNoMachines on, and every later reset is skipped for the life of this view
     * model.
     */
    private fun resetLocalMachineVal(id: Int, machinesManager: MachinesManager ) {
        if(!isNoMachines) {
            try {
                machinesManager.getConnectedMachineById(id).M_IN_GO_TO_POSITION_WAS_CALLED =
                    false
                machinesManager.getConnectedMachineById(id).M_IN_THROW_ERROR_COUNT = 0
                machinesManager.getConnectedMachineById(id).M_IN_POSITION_RECEIVED_FIRST_RESPONSE =
                    false
                machinesManager.getConnectedMachineById(id).M_IN_POSITION_RECEIVED_SECOND_RESPONSE =
                    false
                machinesManager.getConnectedMachineById(id).M_IN_POSITION_RECEIVED_THIRD_RESPONSE =
                    false
                machinesManager.getConnectedMachineById(id).M_RUNNING_GO_TO_POSITION = false
                machinesManager.getConnectedMachineById(id).M_IN_POSITION_AND_READY = false
                machinesManager.getConnectedMachineById(id).M_IN_POSITION_THROW_STAGE = 0
            } catch (e: Exception) {
                isNoMachines = true
            }
        }
    }

    /**
     * Raises the round's throw count by one, saves it and posts the new counts.
     */
    private suspend fun onThrowPerformed(presentationGroup: GamePresentation) {
        presentationGroup.targetsThrownCount++
        gamaPresentationDao.updateGamePresentation(
            presentationGroup.id,
            0,
            presentationGroup.targetsThrownCount
        )
        postTargetsCount(presentationGroup.targets)
    }



    /**
     * Sums throws and targets over every round of the current player. For example, rounds of 2 of
     * 5 and 3 of 5 give (5, 10). The thrown total is saved on the player.
     */
    private suspend fun onUpdateUserProgress() {
        var progress = Pair(0, 0)
        _currentPlayer.value?.gamePlayData?.forEach {
            progress = Pair(progress.first + it.targetsThrownCount, progress.second + it.targetsCount)
        }
            _currentPlayer.value?.player?.let {
                playersRepository.updateTargetsThrownCount(
                    progress.first,
                    it.id
                )
            }


        _currentPlayerProgress.postValue(progress)
    }

    /**
     * Uses one clay from the machine that threw, saves the new count and raises the clay-end
     * signal when too few clays remain for the round.
     */
    private suspend fun onClaysCountChanged(target: GameTargetDataModel, roundClaysLeft: Int) {

        // Clay count is matched by the same slot mapping used for the throw, falling back to the
        // target's stored machine id.
        val machine = machinesList.value?.firstOrNull { it.idNumber.toLong() == (slotToMachineId[target.slotNumber] ?: target.machineId) }
        // The current time is posted as a change marker so observers refresh even when the value
        // would otherwise repeat.
        _updateClay.postValue(System.currentTimeMillis())

        machine?.let {
            it.clayCount--
            machineRepository.updateClayCount(
                machine.id,
                machine.clayCount
            )
            viewModelScope.launch(Dispatchers.Main) {
                FlurryGameViewModelOnClaysCountChangedClosure3x1x1(this@FlurryGameViewModel, it).invoke(this)
            }

            // For example, 2 clays left with 3 firing targets still to throw posts true.
            if(it.clayCount < roundClaysLeft) {
                _claysEnds.postValue(true)
            }
        }
    }

    /**
     * Sends the end-of-stand packet unless offline; stopFlurryStand sends the same packet on a
     * stop.
     */
    private fun onFlurryStandFinished() {
        if(!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
            MainActivity.instance.mGlobals.sendNewBLEPacket(0x88, 0xfe, true, true)
        }
    }

    /**
     * The first count includes any target flagged thrown; the second includes only unthrown firing
     * targets.
     */
    private fun postTargetsCount(targets: List<GameTargetDataModel>) {
        val targetsThrowedSize = targets.filter { it.targetsThrown}.size
        val targetsLeftSize = targets.filter { !it.targetsThrown && it.shouldFire}.size
        _targetsCount.postValue(targetsThrowedSize to targetsLeftSize)
    }

    /**
     * Returns the current player with the round at their currentGamePosition, or null when either
     * is missing or the position is out of range.
     */
    private fun getNextDropZoneOneFiveNineTargetsToThrow(): Pair<Player, GamePresentation>?{
        val player = _currentPlayer.value?.player
        val gamePlayData = _currentPlayer.value?.gamePlayData
        if (player != null && gamePlayData != null) {
            try {
                val currentRound = gamePlayData[player.currentGamePosition]
                return Pair(
                    player, currentRound
                )
            } catch (e: Exception) {
                Log.e("Catch", "getNextDropZoneOneFiveNineTargetsToThrow $e")
                return null
            }
        }else{
            return null
        }
    }

    /**
     * Same lookup as getNextDropZoneOneFiveNineTargetsToThrow, logged under a different tag.
     */
    private fun getNextFlurryTargetsToThrow(): Pair<Player, GamePresentation>? {
        val player = _currentPlayer.value?.player
        val gamePlayData = _currentPlayer.value?.gamePlayData
        if (player != null && gamePlayData != null) {
            try {
                val currentRound = gamePlayData[player.currentGamePosition]
                return Pair(
                    player, currentRound
                )
            } catch (e: Exception) {
                Log.e("Catch", "getNextTargetsToThrow $e")
                return null
            }
        }else{
            return null
        }
    }

    /**
     * Counts every target of the current round as thrown without a hit, then scores the round as 0
     * and passes the turn. With 3 targets, counts of 5 targets and 0 throws become 2 and 3.
     */
    fun skipPlayer() {
        val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()
        val currentRound = targetsToThrow?.second
        targetsToThrow?.second?.targets?.forEach{ target ->
            currentRound?.let {
                it.targetsCount--
                it.targetsThrownCount++
            }
        }
        updateDropZoneOneFineNineScore()

    }

    /**
     * Saves the score and throw count on the round at the player's position, then passes the turn.
     * If that lookup throws, the turn still passes; without a current player, nothing happens.
     */
    fun updatePlayerScore(score: Int) {

        viewModelScope.launch(dispatcher) {

            val player = _currentPlayer.value?.player ?: return@launch
            val gamePos = player.currentGamePosition
            try {
                val currentRound = _currentPlayer.value?.gamePlayData?.get(gamePos)
                currentRound?.let {
                    it.targetsHitCount = score
                    customGameRepository.updateRoundScore(it.id, score, it.targetsThrownCount)
                    setNextPlayerToPlay()
                }

            } catch (e: Exception) {
                setNextPlayerToPlay()
            }

        }
    }



    /**
     * Scores the current round from the dead flags. The dropZone type scores only the centre
     * target, as 0 or 1. Other types mark each dead target at its fixed index, one point each, so
     * left and right dead give 2.
     */
    fun updateDropZoneOneFineNineScore(isLeftDead: Boolean = false, isCenterDead: Boolean = false, isRightDead: Boolean = false) {
        val currentRound = getNextDropZoneOneFiveNineTargetsToThrow()
        try {
            var score = 0
            if(gameType == GameType.dropZone){
                currentRound?.second?.targets?.first()?.let {
                it.targetsHit =  if(isCenterDead) 1 else 0
                }
                score = if(isCenterDead) 1 else 0
            }else {
                currentRound?.second?.targets?.let { targets ->

                    if (isLeftDead) {
                        targets[GameType.FIRST_TARGET_POS].targetsHit = TARGET_DEAD
                        score++
                    }
                    if (isCenterDead) {
                        targets[GameType.SECOND_TARGET_POS].targetsHit = TARGET_DEAD
                        score++
                    }
                    if (isRightDead) {
                        targets[GameType.THIRD_TARGET_POS].targetsHit = TARGET_DEAD
                        score++
                    }
                }
            }
            // updatePlayerScore runs in its own coroutine, so the save and the follow-up coroutine
            // below can run in either order.
            updatePlayerScore(score)
            viewModelScope.launch(dispatcher) {
            FlurryGameViewModelUpdateDropZoneOneFineNineScoreClosure2(currentRound, this@FlurryGameViewModel).invoke(this)
            }
        } catch (e: Exception) {
            // An error while marking targets still records a score of 0 and passes the turn.
            updatePlayerScore(0)
        }
    }

    /**
     * Starts the work in a new coroutine and returns without waiting for it.
     */
    internal suspend fun updateTargetHits(currentRound: GamePresentation) {
        viewModelScope.launch (dispatcher) {
        FlurryGameViewModelUpdateTargetHitsClosure2(currentRound, this@FlurryGameViewModel).invoke(this)
        }

    }

    /**
     * Loads the players and their rounds, picks the starting player, records active machine ids
     * and loads the slot mapping. It needs at least one player with at least one round, because
     * first() throws on an empty list.
     */
    internal fun loadPlayData(currentGame: Game) {
        viewModelScope.launch (dispatcher) {

            val playersWithGameData = customGameRepository.fetchPlayersWithPlayData(gameId)
            _playersWithGameData.postValue(playersWithGameData)
            getFirstPlayerToPlay(playersWithGameData, currentGame)

            activeMachinesIds.addAll(playersWithGameData.first().gamePlayData.first().targets.distinctBy { target -> target.machineId }.map { target -> target.machineId })
            activeMachinesIds.forEach { machineId ->
                lastPerformedTargetsForMachine[machineId] = null
            }
            // The mapping loads after the player list, so machine lookups by slot only resolve
            // after this completes.
            setupSlotToMachineIdList(currentGame.fieldSetupId)

        }
    }

    /**
     * Replaces the slot-to-machine mapping for the given field setup; targets whose slot is
     * missing fall back to their own machine id.
     */
    private suspend fun setupSlotToMachineIdList(fieldSetupId: Long) {
        val map = fieldSetupRepository.getSlotsAndMachineIdList(fieldSetupId)
        slotToMachineId = map
    }

    /**
     * Collects the game with this id for as long as the view model scope lives.
     */
    fun loadGame() {
        viewModelScope.launch (dispatcher){
            customGameRepository.fetchGamesById(gameId).collect(FlurryGameViewModelLoadGameCollector<Any>(this@FlurryGameViewModel))
        }
    }

    /**
     * Lets callers supply gameId and isNoMachines at creation time.
     */
    @AssistedFactory
    interface FlurryGameViewModelAssistedFactory {
        fun create(gameId: Long, isNoMachines: Boolean): FlurryGameViewModel
    }

    companion object {
        private const val ONE_SECOND = 1000L
        private const val QUARTER_SECOND = 250L

        /**
         * Value written to targetsHit for a target scored as dead.
         */
        const val TARGET_DEAD = 1
        const val TARGET_NOT_DEAD = 0
        /**
         * Pause in milliseconds before each throw packet; PACKAGE_DELAY_SECOND is the pause after
         * each move packet.
         */
        const val PACKAGE_DELAY = 20L
        const val PACKAGE_DELAY_SECOND = 40L

        /**
         * Returns a ViewModelProvider.Factory that builds this view model through the assisted
         * factory with the two runtime arguments.
         */
        fun provideFactory(
            assistedFactory: FlurryGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory {
            return FlurryGameViewModelCompanionProvideFactoryClosure(gameId, assistedFactory, isNoMachines)
        }
    }

    /**
     * Starts true, so the first set in step test mode needs no pull.
     */
    private var isPullClicked = true

    private fun getFirstPlayerToPlay(playersWithGameData: ArrayList<PlayerGamePlayDataModel>, currentGame: Game) {
        // A stored user id of -1 means no player is saved, so the first player in the list starts.
        if(currentGame.currentGameUserId != -1L) {
            val userToSetAsActive = playersWithGameData.find { it.player.id == currentGame.currentGameUserId }
            userToSetAsActive?.let {
                // Outside flurry, a stored player partway through a subgame resumes directly.
                if (currentGame.gameType != GameType.flurry &&
                    (userToSetAsActive.player.currentSubGamePosition != 1 || userToSetAsActive.player.currentRoundSubPosition != 1)) {
                    _currentPlayer.postValue(userToSetAsActive)
                    return
                }
                // For flurry, the first player behind the stored player in game position is posted,
                // so a player who has not yet played this round takes the turn first.
                playersWithGameData.forEach {
                    if(it.player.currentGamePosition < userToSetAsActive.player.currentGamePosition) {
                        _currentPlayer.postValue(it)
                        return
                    }
                }
            }

            // Reached only when no player is behind the stored player, so the stored player is
            // posted.
            _currentPlayer.postValue(playersWithGameData.find { it.player.id == currentGame.currentGameUserId })
        }else {
            _currentPlayer.postValue(playersWithGameData.first())

        }
    }

}
