/*
 * Runs a turn-based round for a list of players. It loads each player's rounds and fires the
 * current round's targets over BLE with timed delays. It tracks clays per machine, records hits
 * and passes the turn. loadPlayData must run first: it posts the players, picks the current player
 * and records the active machines and the slot mapping. executeDropZoneOneFiveNine plays the round
 * at the current player's currentGamePosition, and scoring through updateDropZoneOneFineNineScore,
 * skipPlayer or editScore writes hits and saves them. updatePlayerScore then advances the player
 * and picks who plays next, ending the game when that player has no rounds left. Round objects
 * inside _currentPlayer are changed in place by coroutines on the injected dispatcher and then
 * saved through the DAOs and repositories.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.DataModels.FlurryTargetModel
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
import com.telrilin.cqmini.custom_game.ui.game.BasePlayerGameViewModel
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by DropZoneGameViewModelAssistedFactory, which supplies gameId and isNoMachines at
 * creation; gamePlayDataCreationRepository, gameId and machineRepository are passed on to
 * BasePlayerGameViewModel.
 */
class DropZoneGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val targetMapper: TargetToOldTargetMapper,
    machineRepository: MachineRepository,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val gamaPresentationDao: GamePresentationDao,
    gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean
) : BasePlayerGameViewModel(gamePlayDataCreationRepository, gameId,machineRepository) {

    /**
     * Read once at construction from the activity's static instance, so MainActivity.instance must
     * already be set when this view model is created; every clay count change is pushed to it.
     */
    private val machinesManager: MachinesManager = MainActivity.instance.machinesManager

    /**
     * The player whose turn it is; its gamePlayData holds the rounds that play and scoring change
     * in place before saving.
     */
    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel?>()
    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel?>()
    /**
     * Order in this list is the turn order: the next player is the entry after the current one,
     * wrapping to the first.
     */
    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()
    /**
     * Milliseconds: the expected round length from setRoundDelay, or 0 when the game ends.
     */
    private val _timerTime = MutableLiveData<Long>()
    /**
     * First is the count of the round's targets flagged targetsThrown, second the firing targets
     * not yet flagged; posted after each throw.
     */
    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()
    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()
    /**
     * Round picked for score editing; editScore finds it among the current player's rounds by id.
     */
    private var cellForEditScore: GamePresentation? = null
    private var isStepTestMode = false
    private val playersWithGameData: LiveData<List<PlayerGamePlayDataModel>>
        get() = _playersWithGameData
    /**
     * Only changes timing in executeDropZoneOneFiveNine: for dropZone the first target's delay is
     * waited too, for other types it is not.
     */
    var gameType: GameType = GameType.flurry
        internal set

    val targetsCount: LiveData<Pair<Int, Int>>
        get() = _targetsCount
    val currentPlayerProgress: LiveData<Pair<Int, Int>>
        get() = _currentPlayerProgress
    val currentPlayer: LiveData<PlayerGamePlayDataModel?>
        get() = _currentPlayer
    val nextPlayer: LiveData<PlayerGamePlayDataModel?>
        get() = _nextPlayer

    var cellForEdit: GamePresentation?
        get() = cellForEditScore
        set(gameCell) {
            cellForEditScore = gameCell
        }

    /**
     * Advances the current player past the round just scored and hands on the turn; called after
     * each scored round.
     */
    fun setNextPlayerToPlay() {
        updatePlayerInfo()
    }

    /**
     * Distinct machine ids from the first player's first round, rebuilt in loadPlayData;
     * moveAllStands repositions these.
     */
    private val activeMachinesIds = arrayListOf<Long>()
    /**
     * Last target each machine was moved to, keyed by machine id and set to null for active
     * machines on load; getRandomTargetToMoveForMachine uses it to avoid repeating a position.
     */
    private val lastPerformedTargetsForMachine:  MutableMap<Long, GameTargetDataModel?> =  LinkedHashMap<Long, GameTargetDataModel?>()
    private var isPullClicked = true

    fun setIsPullClicked(isPullClicked: Boolean){
        this.isPullClicked = isPullClicked
    }

    fun setStepTestMode(isStepTestMode: Boolean){
        this.isStepTestMode = isStepTestMode
    }

    /**
     * Moves the player to the next round, recomputes and saves their totals, then picks the next
     * player and finally applies the home position on the main thread.
     */
    private fun updatePlayerInfo() {
        viewModelScope.launch(dispatcher) {
            currentPlayer.value?.player?.let { player ->
                val rounds = currentPlayer.value?.gamePlayData
                // Rounds whose gameRow equals currentSubGamePosition form one set; below that
                // set's size the sub position steps on, else the next set starts at round 1.
                // Example: a set of 3 rounds goes 1, 2, 3, then the next set at round 1.
                if (player.currentRoundSubPosition <
                    (rounds?.count { round -> round?.gameRow == player.currentSubGamePosition }
                        ?: 0)
                ) {
                    player.currentRoundSubPosition++
                } else {
                    player.currentRoundSubPosition = 1
                    player.currentSubGamePosition++
                }
                // currentGamePosition is the index into gamePlayData and advances by one whichever
                // branch ran above.
                player.currentGamePosition++
                player.targetsThrown = rounds?.sumOf { it.targetsThrownCount } ?: 0
                // Totals are summed over all rounds each time, so earlier edits are included.
                player.score = rounds?.sumOf { it.targetsHitCount } ?: 0
                customGameRepository.updatePlayerGameData(player)
            }
            // Without loaded game data the player is saved but the turn does not pass and no home
            // position is set.
            if (gameData.value == null) return@launch

            // Runs after the positions above were advanced, so the set it checks is the player's
            // new set.
            checkNextPlayerForDropzoneOneFiveNine()
            // Runs on the main thread after the posted next player has been delivered.
            withContext(Dispatchers.Main) {
                playHomePosition()
            }
        }
    }

    /**
     * Calls setHomePosition with the game's isHomePosition flag only when the player's next round
     * has gameRow 1; a position past the last round is caught and logged.
     */
    internal fun playHomePosition() {
        val player = _currentPlayer.value?.player
        val data = _currentPlayer.value?.gamePlayData
        player?.let {
            try {
                data?.let {
                    val target = data[player.currentGamePosition]
                    if (target.gameRow == 1)
                        setHomePosition(_game.value?.isHomePosition)
                }
            } catch (e: Exception) {
                Log.e("Catch", "getNextTargetsToThrow " + e)
            }
        }
    }

    /**
     * If any round in the current player's set has targetsCount 0, the same player stays;
     * otherwise the turn passes to the next player in list order, wrapping to the first. When the
     * chosen player has played every round the game ends instead.
     */
    private suspend fun checkNextPlayerForDropzoneOneFiveNine() {
        // indexOf compares by equality and gives -1 when the current player is not in the list, so
        // the pick then becomes index 0; it is null only when the list is null.
        val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
        val current = currentPlayer.value

        if (currentPlayerIndex != null && current != null) {
            var isCurrentSetFinished = false
            val targetsForRound = current.gamePlayData.filter {
                it.gameRow == current.player.currentSubGamePosition
            }
            targetsForRound.forEach { presentationGroup ->
                if (presentationGroup.targetsCount == 0) {
                    isCurrentSetFinished = true
                }
            }
            // the same player continues while the current set is not finished
            val nextPlayer = if (!isCurrentSetFinished) {
                if (currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0))
                    playersWithGameData.value?.get(currentPlayerIndex + 1)
                else
                    playersWithGameData.value?.first()
            } else {
                current
            }
            nextPlayer?.let {
                //check if current player have not finished yet
                if (nextPlayer.player.currentGamePosition < nextPlayer.gamePlayData.size) {
                    // The turn is posted and the chosen player's id is stored on the game through
                    // the repository.
                    _currentPlayer.postValue(nextPlayer)
                    customGameRepository.updateCurrentPlayerInGame(
                        gameId = gameId,
                        playerId = nextPlayer.player.id
                    )
                } else {
                    //if game is over
                    _gameOver.postValue(true)
                    // Game over: the end is signalled, the timer cleared and no player stored as
                    // current.
                    _timerTime.postValue(0)
                    customGameRepository.updateCurrentPlayerInGame(
                        gameId = gameId,
                        playerId = null
                    )
                    // _gameOver goes true and back to false 100 ms later, so it acts as a one-shot
                    // signal rather than a lasting state.
                    delay(100)
                    _gameOver.postValue(false)
                }
            }
        } else {
            // Reached when the list or the current player is null; falls back to plain rotation.
            checkNextPlayerForTheFlurry()
        }
    }

    /**
     * Plain rotation with no set check: the next player in the list, wrapping to the first, or the
     * first when the index is null; ends the game the same way when that player has no rounds
     * left.
     */
    private suspend fun checkNextPlayerForTheFlurry() {
        val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)

        val nextPlayer = if (currentPlayerIndex != null) {
            if (currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0))
                playersWithGameData.value?.get(currentPlayerIndex + 1)
            else
                playersWithGameData.value?.first()
        } else {
            playersWithGameData.value?.first()
        }
        nextPlayer?.let {
            //check if current player have not finished yet
            if (nextPlayer.player.currentGamePosition < nextPlayer.gamePlayData.size) {
                _currentPlayer.postValue(nextPlayer)
                customGameRepository.updateCurrentPlayerInGame(
                    gameId = gameId,
                    playerId = nextPlayer.player.id
                )
            } else {
                //if game is over
                _gameOver.postValue(true)
                _timerTime.postValue(0)
                customGameRepository.updateCurrentPlayerInGame(
                    gameId = gameId,
                    playerId = null
                )
                delay(100)
                _gameOver.postValue(false)
            }
        }
    }

    /**
     * Only previews the following player for display and changes no turn; posts null when that
     * player has finished, and nothing when the list is null or empty.
     */
    fun updateNextPlayerName() {
        viewModelScope.launch(dispatcher) {
            val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
            val nextPlayer = if (currentPlayerIndex != null) {
                    if (currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0))
                        playersWithGameData.value?.get(currentPlayerIndex + 1)
                    else
                        playersWithGameData.value?.first()
                } else {
                    playersWithGameData.value?.first()
                }
                nextPlayer?.let {
                    //check if current player have not finished yet
                    if (nextPlayer.player.currentGamePosition < nextPlayer.gamePlayData.size) {
                        _nextPlayer.postValue(nextPlayer)
                    } else _nextPlayer.postValue(null)
                }
        }
    }

    /**
     * Posts the expected round length: the delays of the targets still to play plus one second.
     */
    private fun setRoundDelay(
        targetsToThrow: GamePresentation,
        startTargetPosition: Int
    ) {
        var timerDuration = 0
        // Resuming mid-round counts delays from the start index on. Example: delays 0, 2000, 3000
        // from index 1 give 5000, posted as 6000 ms.
        if (startTargetPosition > 0) {
            targetsToThrow.targets.subList(startTargetPosition, targetsToThrow.targets.size)
                .forEach { target ->
                    timerDuration += target.delay
                }
        } else {
            // This branch needs a non-empty target list, as first() below throws otherwise.
            targetsToThrow.targets.forEach {
                timerDuration += it.delay
            }
            // With no start offset, the first target's delay is not counted, because the loop
            // below skips the delay for index 0 in non-dropZone games. Example: delays 0, 2000,
            // 3000 give 5000, and the posted timer is 6000 ms after the extra second.
            timerDuration -= targetsToThrow.targets.first().delay
        }
        _timerTime.postValue(timerDuration + TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * Re-fires only the target at position without changing the thrown count, then takes a clay
     * from its machine and checks clays against targets.size - 1. Example: a 3-target round needs
     * at least 2 clays left to avoid the clays-ended signal.
     */
    fun noBirdClicked(position: Int) {
        viewModelScope.launch(dispatcher) {
            getNextDropZoneOneFiveNineTargetsToThrow()?.let { dataList ->
                val target = dataList.second.targets[position]
                Log.d("PLAY GAME", "no bird, additional throw")
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    100,
                    targetMapper.mapToFlurryTarget(target),
                    true
                )
                onClaysCountChanged(target, dataList.second.targets.size - 1)
            }
        }
    }

    /**
     * Undoes the last throw after a no-bird: machines are sent home, the replay position steps
     * back one and the thrown count drops by one, saved with a round score of 0.
     */
    fun noBirdClicked() {
        viewModelScope.launch(dispatcher) {
            // Starts its own coroutine on the main dispatcher, so the rollback below does not wait
            // for the home packets.
            noBirdMoveToHomePosition()
            // Position is floored at 0: 2 becomes 1, 0 stays 0. The next
            // executeDropZoneOneFiveNine starts from the smaller of this and the thrown count.
            getNextDropZoneOneFiveNineTargetsToThrow()?.let { dataList ->
                dataList.second.playSubsequencePosition =
                    if (dataList.second.playSubsequencePosition - 1 > -1) dataList.second.playSubsequencePosition - 1
                    else 0
                dataList.second.targetsThrownCount--
                //save data in db
                gamaPresentationDao.updateGamePresentation(
                    roundId = dataList.second.id,
                    score = 0,
                    targetsThrown = dataList.second.targetsThrownCount
                )
            }
        }

    }

    /**
     * Sends every machine in slotToMachineId a move packet with all position fields and delay at
     * zero, 20 ms apart; nothing is sent in offline mode.
     */
    private fun noBirdMoveToHomePosition() {
        viewModelScope.launch {
            val activeMachines = slotToMachineId.map { it.value }
            activeMachines.forEach { machineId->
                if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                    MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                        103,
                        FlurryTargetModel().apply {
                            this.machineId = machineId.toInt()
                            this.subSequence = 0
                            this.delay = 0
                            this.rotate = 0
                            this.roll = 0
                            this.tilt = 0
                        },
                        true)
                }
                delay(20)
            }
        }
    }

    /**
     * Plays the current round: stops with the clays-ended signal if a machine is short, then walks
     * the targets from the resume index, waiting each delay and firing only targets marked
     * shouldFire.
     */
    fun executeDropZoneOneFiveNine() {
        viewModelScope.launch(dispatcher) {
            val dataList = getNextDropZoneOneFiveNineTargetsToThrow()
            // Checked before any packet is sent; with no round found, this fails only when no
            // machines are loaded.
            val enoughClays = isEnoughClaysForTheGame(dataList)
            if (!enoughClays) {
                _claysEnds.postValue(true)
                return@launch
            }
            dataList?.let {
                val targetsToThrow = dataList.second
                var startTargetPosition =
                    if (targetsToThrow.playSubsequencePosition > 0) targetsToThrow.playSubsequencePosition
                    else  0

                // The resume index never exceeds the thrown count. Example: position 3 with 2
                // thrown restarts at index 2, so the undone throw is replayed.
                if (startTargetPosition > targetsToThrow.targetsThrownCount) {
                    startTargetPosition = targetsToThrow.targetsThrownCount
                }
                setRoundDelay(targetsToThrow, startTargetPosition)

                for (index in startTargetPosition until targetsToThrow.targets.size) {
                    val target = targetsToThrow.targets[index]
                    // Recorded for every target, firing or not, so noBirdClicked steps back from
                    // the last target reached.
                    targetsToThrow.playSubsequencePosition = index
                    // For other game types index 0 plays at once, matching setRoundDelay leaving
                    // out the first delay on a fresh round.
                    if (index > 0 || gameType == GameType.dropZone) delay(target.delay.toLong())
                    //pull only if required
                    if (target.shouldFire) {
                        Log.d("PLAY 159DZ", "fire performed")
                        // Other stands are repositioned before this shot; the firing machine
                        // itself is not moved.
                        moveAllStands(target.moveAllMachines, target.machineId)
                        MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                            100,
                            targetMapper.mapToFlurryTarget(target),
                            true
                        )
                        onThrowPerformed(targetsToThrow)
                        // Counts only firing targets after this one. Example: shouldFire flags
                        // true, false, true at index 0 give 1.
                        onClaysCountChanged(target, targetsToThrow.targets.drop(index + 1).count { it.shouldFire })
                    }
                }
            }
        }
    }
    /**
     * When the target asks for it, each active machine other than the firing one is sent to a
     * random target drawn from all of the current player's rounds, 25 ms apart, and that target is
     * remembered for the machine.
     */
    private suspend fun moveAllStands(isMoveAllMachines: Boolean, currentMachineForThrow: Long){
        val movingTargets = arrayListOf<GameTargetDataModel>()
        if (isMoveAllMachines && activeMachinesIds.isNotEmpty()) {
            val allTargetsForThePlayer = arrayListOf<GameTargetDataModel>()
            // map is used only to gather every round's targets into one list; its result is
            // discarded.
            currentPlayer.value?.gamePlayData?.map {
                allTargetsForThePlayer.addAll(it.targets)
            }
            activeMachinesIds.forEach { machineId->
                if (machineId != currentMachineForThrow)
                movingTargets.add(getRandomTargetToMoveForMachine(machineId, allTargetsForThePlayer))
            }
        }

        movingTargets.forEach { target->
            Log.d("PLAY FLURRY", "machine moved (regular target) / machineId to move ${target.machineId}")
            MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                103,
                targetMapper.mapToFlurryTarget(target),
                true)
            lastPerformedTargetsForMachine[target.machineId] = target
            delay(25)
        }
    }

    /**
     * Picks a random target on this machine, leaving out the last one used only when more than two
     * candidates exist, so with one or two a repeat is possible. The list must hold at least one
     * target for the machine, as nextInt(0) throws.
     */
    private fun getRandomTargetToMoveForMachine(
        machineId: Long,
        targets: List<GameTargetDataModel>,
       ): GameTargetDataModel {
        val lastTargetInMachine = lastPerformedTargetsForMachine[machineId]

        println("PLAY FLURRY old targetId ${lastTargetInMachine?.id} for machine $machineId")
        val targetsByMachineId = targets.filter { it.machineId == machineId }
        val arrayList = ArrayList(targetsByMachineId)
        lastTargetInMachine?.let {
            if (arrayList.size > 2)
                arrayList.remove(lastTargetInMachine)
        }

        val targetToMove = arrayList[Random.nextInt(arrayList.size)]
        println("PLAY FLURRY new targetId ${targetToMove.id} for machine $machineId")
        return targetToMove
    }

    /**
     * Counts one throw on the round; the posted pair is read from the targets' own targetsThrown
     * flags, which this method does not change.
     */
    private suspend fun onThrowPerformed(presentationGroup: GamePresentation) {
        presentationGroup.targetsThrownCount++
        _targetsCount.postValue(Pair(presentationGroup.targets.filter { it.targetsThrown }.size,
            presentationGroup.targets.filter { !it.targetsThrown && it.shouldFire }.size))
    }

    /**
     * Matches the machine by idNumber, not id; the clay-update tick is posted even when none
     * matches. Example: 3 clays with 3 firing targets left drop to 2, below 3, so clays-ended is
     * posted.
     */
    private suspend fun onClaysCountChanged(model: GameTargetDataModel, targetsLeftForRound: Int) {
        val machine = machinesList.value?.find { it.idNumber.toLong() == model.machineId }
        _updateClay.postValue(System.currentTimeMillis())
        machine?.let {
            machine.clayCount--

            machineRepository.updateClayCount(id = machine.id, clayCount = machine.clayCount)
            machinesManager.updateMachine(machine.name, machine.clayCount, machine.idNumber)
            if (machine.clayCount < targetsLeftForRound) _claysEnds.postValue(true)
        }
    }

    /**
     * True only when machines are loaded and every machine, not just those in the round, has at
     * least as many clays as the round has firing targets. Example: 2 firing targets with machines
     * at 5 and 1 clays gives false.
     */
    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Pair<Player, GamePresentation>?): Boolean {
        val machinesList = machinesList.value
        return !machinesList.isNullOrEmpty() && machinesList.all {
            it.clayCount >= (targetsToThrow?.second?.targets?.filter { target -> target.shouldFire}?.size ?: 0 )
        }
    }

//region dropzone 1,5,9 functionality

    private fun getNextDropZoneOneFiveNineTargetsToThrow(): Pair<Player, GamePresentation>? {

        // Every play and scoring method treats the round at the player's currentGamePosition as
        // the current round.
        val player = _currentPlayer.value?.player
        val data = _currentPlayer.value?.gamePlayData
        if (player != null && data != null) {
            try {
                // Indexing past the last round throws; it is logged and null returned, so a
                // finished player yields no round.
                val target = data[player.currentGamePosition]
                return Pair(player, target)
            } catch (e: Exception) {
                Log.e("Catch", "getNextDropZoneOneFiveNineTargetsToThrow " + e)
            }
        }
        return null
    }
//endregion


    private fun getFirstPlayerToPlay(
        playersWithPlayData: ArrayList<PlayerGamePlayDataModel>,
        gameData: Game
    ) {
        //try to find the player by user id
        if (gameData.currentGameUserId != -1L) {
            // A stored current user id of -1 means none is stored, and the first player in the
            // list starts.
            val currentPlayer = playersWithPlayData.find { playerData ->
                playerData.player.id == gameData.currentGameUserId
            }
            //check for game types
            //positions other than the first set and round mean the game is resumed
            if (currentPlayer != null) {
                // For non-flurry games a stored player past set 1, round 1 is resumed directly.
                if (gameData.gameType != GameType.flurry
                    && (currentPlayer.player.currentSubGamePosition != 1
                            || currentPlayer.player.currentRoundSubPosition != 1)
                ) {
                    _currentPlayer.postValue(currentPlayer)
                    return
                }
                playersWithPlayData.forEach { playData ->
                    if (playData.player.currentGamePosition < currentPlayer.player.currentGamePosition)
                        _currentPlayer.postValue(playData)
                }
            }
            // This post comes last, so the player with the stored id ends up current, or null when
            // none has it.
            _currentPlayer.postValue(playersWithPlayData.find { playerData ->
                playerData.player.id == gameData.currentGameUserId
            })
        } else _currentPlayer.postValue(playersWithPlayData.first())
    }

    /**
     * Ends the current round with no hits: its thrown count becomes 1 if it has any firing target,
     * then scoring records 0 and passes the turn.
     */
    fun skipPlayer() {
        val dataList = getNextDropZoneOneFiveNineTargetsToThrow()
        val targetsList = dataList?.second
        dataList?.second?.targets?.filter { it.shouldFire }?.forEach { target ->
            targetsList?.targetsThrownCount = 1
        }
        updateDropZoneOneFineNineScore()
    }

    companion object {
        /**
         * Hit values written to a target's targetsHit and a round's targetsHitCount.
         */
        const val TARGET_NOT_DEAD = 0
        const val TARGET_DEAD = 1

        /**
         * Wraps the assisted factory so a ViewModelProvider can build this view model with the
         * given gameId and isNoMachines; the requested class is cast without a check.
         */
        fun provideFactory(
            assistedFactory: DropZoneGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(gameId, isNoMachines) as T
                }
            }
        }
    }

    @AssistedFactory
    interface DropZoneGameViewModelAssistedFactory {
        fun create(
            gameId: Long,
            isNoMachines: Boolean
        ): DropZoneGameViewModel

    }

    /**
     * Sets the selected round's score to 0 or 1, saves the target and round, recomputes the
     * player's total over all rounds and reposts the player. Nothing happens when no cell is
     * selected or its id is not among the current player's rounds.
     */
    fun editScore(isCenterDead: Boolean = false) {
        val oldCenterValue = isCenterDead
        viewModelScope.launch(dispatcher) {
            cellForEdit?.let { cell ->
                val player = currentPlayer.value?.player
                val rounds = currentPlayer.value?.gamePlayData
                val currentRound = currentPlayer.value?.gamePlayData?.find { it.id == cell.id }
                // The round needs at least one firing target, as first() below throws otherwise.
                currentRound?.let { round ->
                    val targetsToSave = round.targets.filter { it.shouldFire }
                    // Only the firing target stores the edited hit, as in play, and the round
                    // score becomes 0 or 1.
                    targetsToSave.first().targetsHit =
                        if (oldCenterValue) TARGET_DEAD else TARGET_NOT_DEAD
                    round.targetsHitCount =
                        if (oldCenterValue) TARGET_DEAD else TARGET_NOT_DEAD
                    gamaTargetPresentationDao.updateTargetHits(
                        targetId = targetsToSave.first().id,
                        targetHit = targetsToSave.first().targetsHit
                    )
                    // The thrown count is taken from the selected cell; only the hit values
                    // change.
                    customGameRepository.updateRoundScore(
                        id = cell.id,
                        score = round.targetsHitCount,
                        targetsThrown = cell.targetsThrownCount
                    )
                    player?.let {
                        player.score = rounds?.sumOf { it.targetsHitCount } ?: 0
                        customGameRepository.updatePlayerGameData(player)
                    }
                    // Reposting the same object makes observers see the in-place changes.
                    _currentPlayer.postValue(currentPlayer.value)
                }
            }
        }
    }

    /**
     * Marks hits on the current round's firing targets and adds one point per true flag, then
     * scores the round and passes the turn. Left and centre both mark the target at
     * FIRST_TARGET_POS. Example: centre alone gives 1, no flags give 0.
     */
    fun updateDropZoneOneFineNineScore(isLeftDead: Boolean = false, isCenterDead: Boolean = false, isRightDead: Boolean = false) {
        val dataList = getNextDropZoneOneFiveNineTargetsToThrow()
        var score = 0
        try {
            // Hits index only the firing targets; a drop zone round has one, marked by the centre.
            dataList?.second?.targets?.filter { it.shouldFire }?.let { targets ->
                if (isLeftDead) {
                    targets[GameType.FIRST_TARGET_POS].targetsHit = TARGET_DEAD
                    score++
                }

                if (isCenterDead) {
                    targets[GameType.FIRST_TARGET_POS].targetsHit = TARGET_DEAD
                    score++
                }

                // An index past the firing targets throws; the catch scores the round 0 and skips
                // saving target hits, though targets marked before the throw keep the change in
                // memory.
                if (isRightDead) {
                    targets[GameType.THIRD_TARGET_POS].targetsHit = TARGET_DEAD
                    score++
                }
            }

            // Score and target-hit saves run in separate coroutines, so their order is not fixed.
            updatePlayerScore(score)
            viewModelScope.launch(dispatcher) {
                dataList?.second?.let { updateTargetHits(it) }
            }
        } catch (e: Exception) {
            updatePlayerScore(0)
        }
    }

    /**
     * Writes the score into the round at the player's position, saves it and passes the turn; an
     * index past the last round still passes the turn, while a missing player or round list does
     * not.
     */
    private fun updatePlayerScore(score: Int) {
        viewModelScope.launch(dispatcher) {
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData

            val gamePosition = player?.currentGamePosition

            try {
                val round =
                    if (gamePosition != null) {
                        rounds?.get(gamePosition)
                    } else null
                if (round != null) {
                    round.targetsHitCount = score
                }
                round?.let {
                    customGameRepository.updateRoundScore(
                        id = round.id,
                        score = score,
                        targetsThrown = round.targetsThrownCount
                    )
                    setNextPlayerToPlay()
                }
            } catch (e: Exception) {
                setNextPlayerToPlay()
            }
        }
    }

    /**
     * Marked suspend but only launches a coroutine, so it returns before the writes finish; each
     * target's current targetsHit is saved.
     */
    internal suspend fun updateTargetHits(currentRound: GamePresentation) {
        viewModelScope.launch(dispatcher) {
            currentRound.targets.forEach { target ->
                gamaTargetPresentationDao.updateTargetHits(
                    targetId = target.id,
                    targetHit = target.targetsHit
                )
            }
        }
    }

    /**
     * Fetches all players with their rounds, posts them, chooses the current player, then derives
     * the active machines and slot mapping. Needs at least one player with at least one round, as
     * first() throws otherwise.
     */
    internal fun loadPlayData(gameData: Game){
        viewModelScope.launch(dispatcher) {
            val playersWithPlayData = customGameRepository.fetchPlayersWithPlayData(gameId)
            _playersWithGameData.postValue(playersWithPlayData)
            getFirstPlayerToPlay(playersWithPlayData, gameData)

            activeMachinesIds.clear()
            // Only the first player's first round defines the active machines; distinctBy keeps
            // one id per machine.
            activeMachinesIds.addAll(playersWithPlayData.first().gamePlayData.first().targets.distinctBy {
                it.machineId
            }.map {
                it.machineId
            })

            // Null means no earlier position, so the first random move for a machine may pick any
            // of its targets.
            activeMachinesIds.forEach { machineId->
                lastPerformedTargetsForMachine[machineId] = null
            }

            // Fills slotToMachineId, which noBirdMoveToHomePosition sends packets to.
            setupSlotToMachineIdList(gameData.fieldSetupId)
        }
    }

    private suspend fun setupSlotToMachineIdList(fieldSetupId: Long){
        slotToMachineId = fieldSetupRepository.getSlotsAndMachineIdList(fieldSetupId)
    }

    /**
     * Collection of the game for gameId lasts until its flow completes or viewModelScope is
     * cancelled.
     */
    fun loadGame() {
        viewModelScope.launch(dispatcher) {
            // Each emission of the game reloads play data, so active machine ids are rebuilt
            // on every update.
            customGameRepository.fetchGamesById(gameId = gameId).collect(DropZoneGameViewModelLoadGameCollector(this@DropZoneGameViewModel))
        }
    }
}
