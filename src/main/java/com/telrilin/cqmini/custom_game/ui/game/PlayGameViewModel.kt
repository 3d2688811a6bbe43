/*
 * Runs a play session of a custom clay target game. It loads the game, its players with their
 * round data and the field's machines, then plays each round by timing target throws and sending
 * packets through MainActivity.instance.mGlobals unless offline mode is on. Flurry rounds run
 * through executeSet, which groups a round's targets into numbered sets; drop zone and 159 rounds
 * run through executeDropZoneOneFiveNine, one target at a time. Every throw is saved through the
 * DAOs and repositories and posts counts, progress and clay state to LiveData. Entered scores go
 * through updateDropZoneOneFineNineScore, updatePlayerScore or editScore, and updatePlayerInfo
 * then advances the player's position counters and picks who plays next or signals game over.
 */
package com.telrilin.cqmini.custom_game.ui.game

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
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Pair
import kotlin.random.Random

/**
 * Built through PlayGameViewModelAssistedFactory, with gameId and isNoMachines given at creation.
 * isNoMachines is a var because resetLocalMachineVal switches it to true when a machine lookup
 * throws, and later resets are skipped after that.
 */
class PlayGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val targetMapper: TargetToOldTargetMapper,
    private val machineRepository: MachineRepository,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val gamaPresentationDao: GamePresentationDao,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val playersRepository: PlayersRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean
) : ViewModel() {

    companion object {
        private const val ONE_SECOND = 1000L
        const val PACKAGE_DELAY = 20L
        private const val QUARTER_SECOND = 250L
        const val TARGET_DEAD = 1
        const val TARGET_NOT_DEAD = 0

        /**
         * Returns PlayGameViewModelCompanionProvideFactoryClosure, built from the assisted factory
         * and both runtime arguments, as the ViewModelProvider.Factory the screen uses to get this
         * view model.
         */
        fun provideFactory(
            assistedFactory: PlayGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory =
            PlayGameViewModelCompanionProvideFactoryClosure(gameId, assistedFactory, isNoMachines)
    }

    private var timerRemainingTime: Long = 0L

    /**
     * Holds the coroutine started by executeSet, so noFlurryBird can cancel a running round before
     * replaying it.
     */
    private var flurryRoundJob: Job? = null
    /**
     * Read from MainActivity.instance while the view model is built, so that instance must already
     * exist. onClaysCountChanged uses this field, while executeSet reads the manager again into a
     * local value.
     */
    private val machinesManager: MachinesManager = MainActivity.instance.machinesManager

    /**
     * Internal, unlike the other backing fields. gameData exposes it read-only, and
     * updatePlayerInfo and executeSet read its current value.
     */
    internal val _game = MutableLiveData<Game>()
    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()
    private val _timerTime = MutableLiveData<Long>()
    private val _updateClay = MutableLiveData<Long>()
    /**
     * Posted as (thrown, still pending firing targets) for the current round by onThrowPerformed,
     * flurryNoBirdClicked and the final pass of executeSet.
     */
    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()
    /**
     * Posted by onUpdateUserProgress as (targets thrown, targetsCount), each summed over all of
     * the current player's rounds.
     */
    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()
    /**
     * Set to true and then back to false 100 ms later when the chosen next player has no rounds
     * left, so it acts as a one-shot signal.
     */
    private val _gameOver = MutableLiveData<Boolean>()
    private val _claysEnds = MutableLiveData<Boolean>()
    /**
     * True while step test mode waits for a pull before a set; false once the pull has been seen.
     */
    private val _stopFlurryTimer = MutableLiveData<Boolean>()
    private var cellForEditScore: GamePresentation? = null

    /**
     * executeSet polls this before each one-second slice of a target delay and again before each
     * throw. stopFlurryStand and noFlurryBird set it, and every executeSet call clears it at the
     * start.
     */
    private var isFlurryStandShouldBeStopped: Boolean = false
    /**
     * When true, executeSet waits before each set until isPullClicked is true, then restarts the
     * timer from that set.
     */
    private var isStepTestMode = false

    /**
     * Starts true, so the first set in step test mode runs at once. executeSet sets it to false
     * after each release, so every later set needs setIsPullClicked(true).
     */
    private var isPullClicked = true

    fun setRemainingTimerTime(timeRemaining: Long) {
        timerRemainingTime = timeRemaining
    }

    /**
     * Chooses the scoring and delay rules in executeDropZoneOneFiveNine, editScore and
     * updateDropZoneOneFineNineScore. updatePlayerInfo instead reads the type from the loaded
     * game.
     */
    var gameType: GameType = GameType.flurry
        internal set

    val isClaysEnds: LiveData<Boolean>
        get() = _claysEnds

    fun setIsPullClicked(isPullClicked: Boolean) {
        this.isPullClicked = isPullClicked
    }

    fun setStepTestMode(isStepTestMode: Boolean) {
        this.isStepTestMode = isStepTestMode
    }

    val updateClay: LiveData<Long>
        get() = _updateClay

    val isStopFlurryTimer: LiveData<Boolean>
        get() = _stopFlurryTimer

    /**
     * Machines of the field setup, posted by loadMachines. The clay checks find no machine to
     * check until it is posted.
     */
    private val _machines = MutableLiveData<List<Machine>>()

    private val machinesList: LiveData<List<Machine>>
        get() = _machines

    /**
     * Distinct machine ids taken from the first player's first round by loadPlayData.
     * moveAllStands moves each of these except the one that is throwing.
     */
    private val activeMachinesIds: ArrayList<Long> = arrayListOf()

    /**
     * Last performed target for each machine. Structure is Map<Machine ID, Performed Target>
     **/
    private val lastPerformedTargetsForMachine: MutableMap<Long, GameTargetDataModel?> = mutableMapOf()

    /**
     * The order of this list is the turn order; the next player is the following entry, wrapping
     * from the last to the first.
     */
    private val playersWithGameData: LiveData<List<PlayerGamePlayDataModel>>
        get() = _playersWithGameData
    val timerTime: LiveData<Long>
        get() = _timerTime

    /**
     * Slot-mapped ids of machines that fired during the current executeSet run. setHomePosition
     * uses it to choose which machines receive the zeroed position packet.
     */
    private val listMachineUsed: MutableSet<Long> = mutableSetOf()
    val gameOver: LiveData<Boolean> get() = _gameOver
    val targetsCount: LiveData<Pair<Int, Int>> get() = _targetsCount
    val currentPlayerProgress: LiveData<Pair<Int, Int>> get() = _currentPlayerProgress

    val gameData: LiveData<Game>
        get() = _game
    val currentPlayer: LiveData<PlayerGamePlayDataModel>
        get() = _currentPlayer
    val nextPlayer: LiveData<PlayerGamePlayDataModel>
        get() = _nextPlayer


    /**
     * Starts empty; the slot to machine id map is set later through the setter.
     **/
    var slotToMachineId: Map<Long, Long> = mutableMapOf()

    /**
     * The screen sets this before calling editScore. When it is null, editScore returns without
     * changing anything.
     */
    var cellForEdit: GamePresentation?
        get() = cellForEditScore
        set(gameCell) {
            cellForEditScore = gameCell
        }

    /**
     * Null until a game has been posted to _game.
     */
    fun getFieldSetupId(): Long? {
        return gameData.value?.fieldSetupId
    }

    /**
     * Public entry point that advances the turn through updatePlayerInfo.
     */
    fun setNextPlayerToPlay() {
        updatePlayerInfo()
    }


    /**
     * Updates the current player's counters on the same object held by currentPlayer, saves them,
     * and then hands the turn on according to the loaded game type. currentRoundSubPosition counts
     * rounds within the current gameRow (currentSubGamePosition). When it has reached the number
     * of rounds in that row, it wraps to 1 and the row moves on. Example: with a row of 3 rounds
     * and sub position 3, it becomes sub position 1 in row +1.
     */
    private fun updatePlayerInfo() {
        viewModelScope.launch(dispatcher) {
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData
            player?.let {
                // Counts the rounds of the player's current gameRow, or 0 when there is no round
                // data.
                val roundsCount = rounds?.count { round -> round.gameRow == player.currentSubGamePosition } ?: 0
                if (player.currentRoundSubPosition < roundsCount) {
                    // Update current round within game round
                    player.currentRoundSubPosition += 1
                } else {
                    // Update round for player and game and reset game round for player
                    player.currentRoundSubPosition = 1
                    player.currentSubGamePosition += 1
                }
                // currentGamePosition indexes gamePlayData, so once it equals the list size the
                // player has no rounds left.
                player.currentGamePosition += 1
                // Totals are summed again from every round rather than added to, so they match the
                // stored rounds after any edit.
                player.targetsThrown = rounds?.sumOf { it.targetsThrownCount } ?: 0
                player.score = rounds?.sumOf { it.targetsHitCount } ?: 0
                customGameRepository.updatePlayerGameData(it)
            }
            gameData.value?.let { game ->
                if (game.gameType.name == GameType.flurry.name) {
                    checkNextPlayerForTheFlurry()
                } else {
                    checkNextPlayerForDropzoneOneFiveNine()
                }
            }
        }
    }

    /**
     * If any round in the current player's current gameRow has a targetsCount of 0, the same
     * player keeps the turn. Otherwise the turn passes to the next player in list order. indexOf
     * returns -1 when the current player is not in the list, and -1 + 1 = 0 then selects the first
     * player.
     */
    private suspend fun checkNextPlayerForDropzoneOneFiveNine() {
        val playerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
        var nextPlayer = currentPlayer.value
        if (playerIndex != null && nextPlayer != null) {
            var isCurrentSetFinished = false
            // Scans only the rounds whose gameRow matches the player's current row; a single
            // zero-count round is enough to keep the player.
            nextPlayer.gamePlayData.filter { gamePlayDataModel -> gamePlayDataModel.gameRow == nextPlayer!!.player.currentSubGamePosition }.forEach {
                if (it.targetsCount == 0) isCurrentSetFinished = true
            }
            if (!isCurrentSetFinished) {
                nextPlayer = if (playerIndex + 1 < (playersWithGameData.value?.size
                        ?: 0)
                ) {
                    playersWithGameData.value?.get(playerIndex + 1)
                } else {
                    playersWithGameData.value?.first()
                }
            }

            nextPlayer?.let {
                // Game over is decided from the chosen player alone. Example: 10 rounds with
                // currentGamePosition 10 posts game over and clears the saved current player.
                if (it.player.currentGamePosition >= it.gamePlayData.size) {
                    _gameOver.postValue(true)
                    _timerTime.postValue(0)
                    customGameRepository.updateCurrentPlayerInGame(gameId, null)
                    delay(100)
                    _gameOver.postValue(false)
                } else {
                    _currentPlayer.postValue(it)
                    customGameRepository.updateCurrentPlayerInGame(gameId, it.player.id)
                }
            }
        } else {
            // Reached when there is no player list or no current player; the flurry rotation is
            // used instead.
            checkNextPlayerForTheFlurry()
        }
    }

    /**
     * Always passes the turn to the next player in list order, wrapping from the last to the
     * first. Game over is decided the same way as in the drop zone/159 rule.
     */
    private suspend fun checkNextPlayerForTheFlurry() {
        val playerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
        val nextPlayer = if (playerIndex != null) {
            if (playerIndex + 1 < (playersWithGameData.value?.size
                    ?: 0)
            ) {
                playersWithGameData.value?.get(playerIndex + 1)
            } else {
                playersWithGameData.value?.first()
            }
        } else {
            playersWithGameData.value?.first()
        }

        nextPlayer?.let {
            if (it.player.currentGamePosition >= it.gamePlayData.size) {
                _gameOver.postValue(true)
                _timerTime.postValue(0)
                customGameRepository.updateCurrentPlayerInGame(gameId, null)
                delay(100)
                _gameOver.postValue(false)
            } else {
                _currentPlayer.postValue(it)
                customGameRepository.updateCurrentPlayerInGame(gameId, it.player.id)
            }
        }
    }

    /**
     * Acts only when the game's isHomePosition is true. It sends packet code 103 with every
     * position field set to zero to each chosen machine, 20 ms apart. It runs in its own
     * viewModelScope coroutine, so executeSet does not wait for it.
     */
    private fun setHomePosition(isHomePosition: Boolean?) {
        if (isHomePosition != null && isHomePosition) {
            viewModelScope.launch {
                // Falls back to every slot's machine when no machine has been used yet
                val listId = if (listMachineUsed.isEmpty()) {
                    slotToMachineId.map { it.value }
                } else {
                    listMachineUsed.toList()
                }

                for (machineId in listId) {
                    // The offline check is made per machine; the 20 ms gap is kept even when
                    // nothing is sent.
                    if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE)
                        MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                            103,
                            FlurryTargetModel().apply {
                                this.machineId = machineId.toInt()
                                subSequence = 0
                                delay = 0
                                rotate = 0
                                roll = 0
                                tilt = 0
                            },
                            true
                        )
                    delay(20)
                }
            }
        }
    }

    /**
     * Finds the same wrap-around next player as the flurry rotation without changing the turn. It
     * posts null when that player has no rounds left.
     */
    fun updateNextPlayerName() {
        viewModelScope.launch(dispatcher) {
            val playerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
            val nextPlayer = if (playerIndex != null) {
                if (playerIndex + 1 < (playersWithGameData.value?.size
                        ?: 0)
                ) {
                    playersWithGameData.value?.get(playerIndex + 1)
                } else {
                    playersWithGameData.value?.first()
                }
            } else {
                playersWithGameData.value?.first()
            }

            nextPlayer?.let {
                if (it.player.currentGamePosition >= it.gamePlayData.size)
                    _nextPlayer.postValue(null)
                else
                    _nextPlayer.postValue(it)
            }
        }
    }

    /**
     * Sets the stop flag that executeSet polls and sends code 136 with 0xFE at once. Unlike
     * onFlurryStandFinished, which sends the same code with 254 (0xFE), it sends without checking
     * IS_OFFLINE_MODE.
     */
    fun stopFlurryStand() {
        isFlurryStandShouldBeStopped = true
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 0xFE, true, true)
    }

    /**
     * Cancels the running round and sets the stop flag, then replays the round through
     * flurryNoBirdClicked. executeSet clears the flag again when the replay starts.
     */
    fun noFlurryBird() {
        viewModelScope.launch(dispatcher) {
            flurryRoundJob?.cancel()
            isFlurryStandShouldBeStopped = true
            flurryNoBirdClicked()
        }
    }

    /**
     * Undoes the last throw of the current round so the same target fires again. The last firing
     * target marked as thrown is unmarked in memory and through the DAO, targetsThrownCount drops
     * by one and is saved, and the counts are posted. executeSet(true) then replays the round, and
     * getSetsList picks up only the unthrown targets.
     */
    private suspend fun flurryNoBirdClicked() {
        val player = currentPlayer.value?.player
        player ?: return
        val gamePlayData = currentPlayer.value?.gamePlayData
        gamePlayData ?: return

        try {
            val currentRound = gamePlayData[player.currentGamePosition]
            val lastTarget = currentRound.targets.let { targets ->
                targets.lastOrNull { it.shouldFire && it.targetsThrown }
            }

            lastTarget?.let { target ->
                target.targetsThrown = false
                gamaTargetPresentationDao.updateTargetThrown(false, target.id)
                // Example: 4 thrown becomes 3. The presentation is saved with 0 as the middle
                // argument, the same value onThrowPerformed passes.
                currentRound.targetsThrownCount -= 1
                gamaPresentationDao.updateGamePresentation(currentRound.id, 0, currentRound.targetsThrownCount)

                val thrown = currentRound.targets.filter { it.targetsThrown }.size
                val notThrown = currentRound.targets.filter { !it.targetsThrown && it.shouldFire }.size
                _targetsCount.postValue(Pair(thrown, notThrown))
            }

        } catch (e: Exception) {
            // An index out of range or a DAO failure ends the method here, without a replay.
            Log.e("Catch", "getNextTargetsToThrow $e")
            return
        }

        try {
            // executeSet only launches its job and returns, so this catch covers only failures
            // while launching.
            executeSet(true)
        } catch (e: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $e")
        }
    }

    private suspend fun decreaseCurrentRoundProgress() {
        currentPlayer.value?.player?.let { player ->
            currentPlayer.value?.gamePlayData?.let { gamePlayData ->
                try {

                    val currentRound = gamePlayData[player.currentGamePosition]
                    val simultaneousBirds = gamePlayData.first().simultaneousBirds
                    currentRound.targetsCount += 1
                    currentRound.targetsThrownCount -= 1
                    currentRound.targetsHitCount = 0
                    currentRound.playSubsequencePosition -= 1
                    val lastHitTarget = currentRound.targets.let { targets ->
                        targets.lastOrNull { it?.targetsHit != 0 }
                    }
                    lastHitTarget?.targetsHit = 0
                    _targetsCount.postValue(Pair(currentRound.targetsThrownCount, currentRound.targetsCount))
                } catch (e: Exception) {
                    Log.e("Catch", "clearCurrentRoundProgress $e")
                }
            }
        }
    }

    /**
     * Posts the timer for a drop zone/159 round. From a resume position, it sums the delays of the
     * targets from that index to the end. From the start, it sums every delay except the first
     * target's.
     */
    private fun setRoundDelay(targetsToThrow: GamePresentation, startTargetPosition: Int) {
        val timeDuration = if (startTargetPosition > 0) {
            targetsToThrow.targets.subList(
                startTargetPosition,
                targetsToThrow.targets.size
            ).sumOf { it.delay }
        } else {
            targetsToThrow.targets.sumOf { it.delay } - targetsToThrow.targets.first().delay
        }
        // Delays are in milliseconds here, and one extra second is added. Example: remaining
        // delays 2000 and 3000 give 6000 ms.
        _timerTime.postValue(timeDuration + ONE_SECOND)
    }

    /**
     * Posts the flurry timer estimate for all sets, or for the sets from setPosition onwards.
     */
    private fun setSetRoundDelay(
        listOfSets: Map<Int, List<GameTargetDataModel>>,
        setPosition: Int? = null
    ) {
        val timeDuration = getRoundDuration(listOfSets, setPosition)

        println("PLAY FLURRY round time $timeDuration")
        _timerTime.postValue(timeDuration)


    }

    /**
     * Estimates a flurry run in milliseconds from the sets built by getSetsList. Each target adds
     * its delay plus 20, and each firing target adds 100 more. Example: one set with two targets
     * of delay 1000, one of them firing, gives 1000+20+1000+20+100 = 2140.
     */
    private fun getRoundDuration(
        listOfSets: Map<Int, List<GameTargetDataModel>>,
        setPosition: Int? = null
    ): Long {
        var timeDuration: Long = 0

        if (setPosition != null) {
            // Set keys run from 1 to size, so the inclusive range reaches the last set. A
            // setPosition above size adds nothing.
            for (i in setPosition..listOfSets.size) {
                listOfSets[i]?.forEach {
                    timeDuration += (it.delay + 20L)
                }
                timeDuration += ((listOfSets[i]?.filter { it.shouldFire }?.size ?: 0) * 100)
            }
        } else {
            listOfSets.forEach {
                timeDuration += it.value.sumOf {
                    it.delay
                }
                timeDuration += (it.value.size * 20L)
                timeDuration += (it.value.filter { it.shouldFire }.size * 100)

            }
        }

        return timeDuration
    }


    /**
     * Full-round estimate for the current player's current round, or 0 when there is no player or
     * no round at that position.
     */
    fun getInitialTimerValue(): Long {

        val targetsToThrow = getNextFlurryTargetsToThrow()

        val listOfSets = targetsToThrow?.second?.let {
            getSetsList(it.targets)
        }

        return if (listOfSets != null) {
            getRoundDuration(listOfSets)
        } else {
            0
        }
    }

    /**
     * Groups a round's unthrown targets by setSequence, in the order the sequences first appear.
     * It drops any group without an unthrown firing target and numbers the kept groups 1, 2, 3
     * with no gaps. Example: sequences A, B and C, where B has no unthrown firing target, give {1:
     * A, 2: C}. Non-firing targets stay inside kept groups.
     */
    private fun getSetsList(targets: ArrayList<GameTargetDataModel>): Map<Int, List<GameTargetDataModel>> {
        val listOfSets = mutableMapOf<Int, List<GameTargetDataModel>>()
        var counter = 1

        val setsNumberList = targets.map{it.setSequence}.distinct()
        for(setSeq in setsNumberList){
            val targetsList = targets.filter {
                it.setSequence == setSeq && !it.targetsThrown
            }
            val targetExist = targetsList.firstOrNull{
                it.shouldFire && !it.targetsThrown
            }
            if(targetsList.isNotEmpty() && targetExist != null){
                listOfSets[counter] = targetsList
                counter ++
            }
        }
        return listOfSets
    }

    private fun getGameStartPosition() {

    }

    /** Throws the targets of the next flurry round set by set, following each target's delay. */
    fun executeSet(isNoBird: Boolean) {
        // Clearing happens before setHomePosition reads the set. Unless a throw of the new run has
        // already been recorded, the zeroed packets therefore go to every machine in
        // slotToMachineId.
        listMachineUsed.clear()
        isFlurryStandShouldBeStopped = false

        val machinesManager = MainActivity.instance.machinesManager
        // The job is stored so noFlurryBird can cancel it. Every early return below ends this job
        // only.
        flurryRoundJob = viewModelScope.launch(dispatcher) {
            val game = _game.value
            setHomePosition(game?.isHomePosition)

            val presentationGroups = getNextFlurryTargetsToThrow()
            // Runs before the null check, so progress is posted and saved even when there is no
            // round to play.
            onUpdateUserProgress()
            Log.e("PLAY FLURRY", "________ new round ________ t${presentationGroups?.second?.targets?.size}")
            if (presentationGroups == null) return@launch
            // Resumes after the saved subsequence position, capped at the thrown count. Example:
            // position 2 with 5 thrown gives 3, and with 2 thrown it gives 2. The value only feeds
            // playSubsequencePosition after each set.
            var startTargetIndex = if (presentationGroups.second.playSubsequencePosition > 0) presentationGroups.second.playSubsequencePosition + 1 else 1
            if (startTargetIndex > presentationGroups.second.targetsThrownCount) {
                startTargetIndex = presentationGroups.second.targetsThrownCount
            }
            Log.e("PLAY FLURRY", "start ${presentationGroups.second.playSubsequencePosition} / $startTargetIndex")
            var index = startTargetIndex
            val sets = getSetsList(presentationGroups.second.targets)
            setSetRoundDelay(sets)
            Log.e("PLAY FLURRY", "List of set ${sets.size}")
            // i runs from 1 to z = size + 1. sets[z] does not exist, so the last pass fires
            // nothing and only posts counts and finishes. Example: 3 sets give firing passes 1 to
            // 3 and an ending pass 4; no sets end at once.
            var i = 1
            val z = sets.size + 1
            while (true) {
                presentationGroups.second.playSubsequencePosition = i
                if (isStepTestMode) {
                    Log.e("PLAY FLURRY", "delay before click $isPullClicked ${sets[i]?.size}")
                    _stopFlurryTimer.postValue(true)
                    delay(100)
                    // Only cancelling flurryRoundJob ends this wait; the stop flag is not checked
                    // inside it.
                    while (!isPullClicked) {
                        delay(500)
                    }
                    Log.e("PLAY FLURRY", "click ")
                    _stopFlurryTimer.postValue(false)
                    setSetRoundDelay(sets, i)
                    isPullClicked = false
                }

                sets[i]?.forEach {
                    if (it.shouldFire) {
                        // Splits the delay so the stop flag is checked every second. Example: 2500
                        // ms waits 500 ms first, then two one-second slices, each preceded by a
                        // check.
                        val seconds = it.delay / 1000L
                        val millSeconds = it.delay - seconds * 1000
                        delay(millSeconds)
                        for (j in 0 until seconds) {
                            if (isFlurryStandShouldBeStopped) {
                                Log.e("PLAY FLURRY", "STOP")
                                return@launch
                            }
                            delay(1000)
                        }

                        // Check if machine is in position, giving up after 70 polls
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            // Polls M_IN_POSITION_AND_READY every 100 ms. A lookup that throws
                            // counts as not ready. The run fires anyway once the counter reaches
                            // 70, about seven seconds, and even a ready machine costs one 100 ms
                            // delay.
                            var waitTimeCounter = 0
                            var wait = true
                            while (wait) {
                                val isInPosition = try {
                                    machinesManager.getConnectedMachineById(slotToMachineId[it.slotNumber]?.toInt() ?: it.machineId.toInt()).M_IN_POSITION_AND_READY
                                } catch (e: Exception) {
                                    false
                                }
                                wait = waitTimeCounter < 70 && !isInPosition
                                delay(100)
                                waitTimeCounter++
                            }
                        }

                        // Dont throw if stand is stopping
                        if (isFlurryStandShouldBeStopped) {
                            Log.e("PLAY FLURRY", "STOP")
                            return@launch
                        }

                        delay(20)
                        // The packet falls back to the target's machineId when the slot is not
                        // mapped, but only mapped ids are added to listMachineUsed.
                        val machineId = slotToMachineId[it.slotNumber]

                        // fire
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            MainActivity.instance.mGlobals.sendNewBLEPacket(6, machineId?.toInt() ?: it.machineId.toInt(), true, true)
                        }

                        if (machineId != null) {
                            listMachineUsed.add(machineId)
                        }

                        // The target is marked thrown before onThrowPerformed, so the posted
                        // counts already include this throw.
                        onTargetHit(it)
                        onThrowPerformed(presentationGroups.second)
                        onUpdateUserProgress()
                        // Counts the firing targets of this round that have not been thrown yet.
                        val leftTargets = presentationGroups.second.targets.count { t -> !t.targetsThrown && t.shouldFire }
                        onClaysCountChanged(it, leftTargets)
                        Log.e("PLAY FLURRY", "THROW")

                    } else if (it.moveAllMachines) {
                        var machineId = slotToMachineId[it.slotNumber]
                        resetLocalMachineVal(machineId?.toInt() ?: it.machineId.toInt(), machinesManager)

                        // MOVE MACHINE
                        machineId = slotToMachineId[it.slotNumber]
                        // The copy carries the slot-mapped machine id, leaving the stored target's
                        // machineId unchanged.
                        val copyTarget = it.copy(machineId = machineId ?: it.machineId)
                        if (copyTarget.delay != 0) delay(copyTarget.delay.toLong())
                        Log.d("PLAY FLURRY", "MOVE")
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            MainActivity.instance.mGlobals.sendFlurryBLEPacket(103, targetMapper.mapToFlurryTarget(copyTarget), true)
                        }
                        delay(20)
                    }
                }

                // This overwrites the value set at the top of the pass with index, which started
                // at startTargetIndex and grows by one per set.
                presentationGroups.second.playSubsequencePosition = index
                index++
                if (i == z) {
                    val thrownTargetsCount = presentationGroups.second.targets.filter { it.targetsThrown }.size
                    val pendingTargetsCount = presentationGroups.second.targets.filter { !it.targetsThrown && it.shouldFire }.size
                    _targetsCount.postValue(thrownTargetsCount to pendingTargetsCount)
                    Log.d("PLAY FLURRY", "END")
                    // Waits 250 ms before the finish packet, after the final counts are posted.
                    delay(250)
                    onFlurryStandFinished()
                    return@launch
                }
                i++
            }
        }
    }

    /**
     * Marks the target as thrown, first through the DAO and then on the in-memory model that
     * getSetsList and the count queries read.
     */
    private suspend fun onTargetHit(target: GameTargetDataModel) {
        gamaTargetPresentationDao.updateTargetThrown(true, target.id)
        target.targetsThrown = true
    }

    /**
     * Clears the cached positioning flags of a connected machine, including
     * M_IN_POSITION_AND_READY, which the poll in executeSet reads. It is skipped in no-machines
     * mode. Any exception, such as a lookup of an unknown id, switches isNoMachines on, so later
     * resets are skipped.
     */
    private fun resetLocalMachineVal(machineId: Int, machinesManager: MachinesManager) {
        if (!isNoMachines) {
            try {
                machinesManager.getConnectedMachineById(machineId).M_IN_GO_TO_POSITION_WAS_CALLED = false
                machinesManager.getConnectedMachineById(machineId).M_IN_THROW_ERROR_COUNT = 0
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_RUNNING_GO_TO_POSITION = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_AND_READY = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_THROW_STAGE = 0
            } catch (e: Exception) {
                // a missing machine switches the game to no-machines mode
                isNoMachines = true
            }
        }
    }

    /**
     * Fires the target at the given index of the current drop zone/159 round again with code 100,
     * whatever the offline mode. One clay is then charged, with size - 1 as the remaining count.
     */
    fun noBirdClicked(position: Int) {
        viewModelScope.launch(dispatcher) {
            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()
            val target = targetsToThrow?.second?.targets?.get(position)
            if (target != null) {
                Log.d("PLAY GAME", "no bird, additional throw")
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    100,
                    targetMapper.mapToFlurryTarget(target),
                    true
                )
                onClaysCountChanged(target, targetsToThrow!!.second.targets.size - 1)
            }
        }
    }

    /**
     * Runs the next drop zone 159 presentation target by target
     */
    fun executeDropZoneOneFiveNine() {
        viewModelScope.launch(dispatcher) {


            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()




            // The clay check runs before the null check. With no machines loaded it fails, so the
            // stand is stopped and clays-end is posted without a throw.
            if (!isEnoughClaysForTheGame(targetsToThrow)) {
                stopFlurryStand()
                _claysEnds.postValue(true)
                return@launch
            }

            if (targetsToThrow == null)
                return@launch


            val presentationGroup = targetsToThrow.second

            // Resumes from the saved position, capped at the thrown count. Example: position 2
            // with 1 thrown starts at index 1.
            var targeStartPosition = 0

            // continue from the saved subsequence position
            if (presentationGroup.playSubsequencePosition > 0)
                targeStartPosition = presentationGroup.playSubsequencePosition

            if (targeStartPosition > targetsToThrow.second.targetsThrownCount)
                targeStartPosition = targetsToThrow.second.targetsThrownCount


            setRoundDelay(targetsToThrow.second, targeStartPosition)

            for (i in targeStartPosition until presentationGroup.targets.size) {

                val target = presentationGroup.targets[i]
                // Saved before firing, so a later run resumes at this target.
                presentationGroup.playSubsequencePosition = i

                // the first target gets no machine delay unless the game type is drop zone
                if (i > 0 || gameType == GameType.dropZone)
                    delay(target.delay.toLong())


                // Non-firing targets still use up their delay but send nothing.
                if (!target.shouldFire)
                    continue

                Log.d("PLAY 159DZ", "fire performed")

                // Other active machines are moved before this target's fire packet is sent.
                moveAllStands(target.moveAllMachines, target.machineId)
                // Sent without checking IS_OFFLINE_MODE, unlike the packets in executeSet.
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    100,
                    targetMapper.mapToFlurryTarget(target),
                    true
                )
                onThrowPerformed(presentationGroup)
                // The count passed is the number of firing targets after this one in the group;
                // with 5 firing targets and i = 2 it is 2.
                onClaysCountChanged(target, presentationGroup.targets.drop(i + 1).count { t -> t.shouldFire })

            }
            // Sends the finish packet only when offline mode is off.
            onFlurryStandFinished()

        }
    }

    /**
     * When the target asks to move all machines and activeMachinesIds is filled, picks a random
     * target of the current player for every other active machine. Each pick is sent with code
     * 103, 25 ms apart, and stored per machine so the next pick can avoid it.
     */
    private suspend fun moveAllStands(isMoveAllMachines: Boolean, currentMachineForThrow: Long) {

        val targetsForMoving = mutableListOf<GameTargetDataModel>()

        if (isMoveAllMachines && activeMachinesIds.isNotEmpty()) {

            val allTargetsForThePlayer = mutableListOf<GameTargetDataModel>()
            currentPlayer.value?.gamePlayData?.map {
                allTargetsForThePlayer.addAll(it.targets)
            }

            activeMachinesIds.forEach { machineId ->
                if (machineId != currentMachineForThrow) {
                    targetsForMoving.add(
                            getRandomTargetToMoveForMachine(
                                    machineId = machineId,
                                    targets = allTargetsForThePlayer
                            )
                    )
                }
            }

            targetsForMoving.forEach { target ->
                Log.d("PLAY FLURRY", "machine moved (regular target) / machineId to move ${target.machineId}")
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                        103,
                        targetMapper.mapToFlurryTarget(target),
                        true
                )
                lastPerformedTargetsForMachine[target.machineId] = target
                delay(25)
            }
        }
    }

    /**
     * Draws one of the player's targets for this machine. The last target sent to the machine is
     * excluded only when there are more than two candidates, so a machine with exactly two targets
     * can repeat.
     */
    private fun getRandomTargetToMoveForMachine(
            machineId: Long,
            targets: List<GameTargetDataModel>
    ): GameTargetDataModel {
        val lastTargetInMachine = lastPerformedTargetsForMachine[machineId]
        println("PLAY FLURRY old targetId " + lastTargetInMachine?.id + " for machine " + machineId)

        val targetsByMachineId = targets.filter { it.machineId == machineId } as ArrayList
        if (lastTargetInMachine != null && targetsByMachineId.size > 2) {
            targetsByMachineId.remove(lastTargetInMachine)
        }

        val randomIndex = Random.nextInt(targetsByMachineId.size)
        val targetToMove = targetsByMachineId[randomIndex]
        println("PLAY FLURRY new targetId " + targetToMove.id + " for machine " + machineId)

        return targetToMove
    }

    /**
     * Adds one to the thrown count and saves it with 0 as the middle argument. It then posts
     * (thrown, pending firing) counted from the target flags.
     */
    private suspend fun onThrowPerformed(presentationGroup: GamePresentation) {
        val roundTargetsThrownCount = presentationGroup.targetsThrownCount + 1
        presentationGroup.targetsThrownCount = roundTargetsThrownCount
        gamaPresentationDao.updateGamePresentation(
                presentationGroup.id,
                0,
                presentationGroup.targetsThrownCount
        )
        val targetsThrown = presentationGroup.targets.filter { it.targetsThrown }.size
        val targetsToThrown = presentationGroup.targets.filter { !it.targetsThrown && it.shouldFire }.size
        _targetsCount.postValue(Pair(targetsThrown, targetsToThrown))
    }

    /**
     * Sums the thrown counts and targetsCount over all of the current player's rounds, saves the
     * thrown total for the player, and posts both values.
     */
    private suspend fun onUpdateUserProgress() {
        var targetsThrownCount = 0
        var targetsCount = 0
        currentPlayer.value?.gamePlayData?.forEach {
            targetsThrownCount += it.targetsThrownCount
            targetsCount += it.targetsCount
        }
        currentPlayer.value?.player?.let {
            playersRepository.updateTargetsThrownCount(
                    targetsThrownCount,
                    it.id
            )
        }
        _currentPlayerProgress.postValue(Pair(targetsThrownCount, targetsCount))
    }

    /**
     * Finds the machine by idNumber against the target's own machineId, without using the slot
     * map. It removes one clay in memory, in the repository and in MachinesManager, and posts
     * clays-end when fewer clays remain than targets left. Example: 2 clays against 3 targets left
     * posts true. updateClay is posted even when no machine matches.
     */
    private suspend fun onClaysCountChanged(model: GameTargetDataModel, targetsLeftForRound: Int) {
        val machine = machinesList.value?.find { it.idNumber.toLong() == model.machineId }
        _updateClay.postValue(System.currentTimeMillis())
        machine?.let {
            machine.clayCount = machine.clayCount - 1
            machineRepository.updateClayCount(machine.id, machine.clayCount)
            machinesManager.updateMachine(
                    machine.name,
                    machine.clayCount,
                    machine.idNumber
            )
            if (machine.clayCount < targetsLeftForRound) {
                _claysEnds.postValue(true)
            }
        }
    }

    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Int): Boolean {
        var isEnoughClays = false
        machinesList.value?.forEach { machine ->
            if (machine.clayCount < targetsToThrow) {
                return false
            } else {
                isEnoughClays = true
            }
        }
        return isEnoughClays
    }

    /**
     * Every loaded machine needs at least as many clays as the round has targets, non-firing ones
     * included. Example: 5 targets and one machine with 4 clays give false. The result is also
     * false when no machines are loaded.
     */
    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Pair<Player, GamePresentation>?): Boolean {
        var isEnoughClays = false
        machinesList.value?.forEach { machine ->
            if (machine.clayCount < (targetsToThrow?.second?.targets?.size ?: 0)) {
                return false
            } else {
                isEnoughClays = true
            }
        }
        return isEnoughClays
    }

    /**
     * Ends both flurry and drop zone/159 runs.
     */
    private fun onFlurryStandFinished() {
        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
            MainActivity.instance.mGlobals.sendNewBLEPacket(136, 254, true, true)
        }
    }

    /**
     * Returns the current player with their round at currentGamePosition. A position past the end
     * is caught and logged, and null is returned.
     */
    private fun getNextDropZoneOneFiveNineTargetsToThrow(): Pair<Player, GamePresentation>? {
        val currentPlayer: Player? = currentPlayer.value?.player
        val currentPlayerPlayData = this.currentPlayer.value?.gamePlayData
        try {
            return currentPlayer?.let { currentPlayer ->
                if (currentPlayerPlayData == null) return null
                val targetsToThrowRound =
                    currentPlayerPlayData[currentPlayer.currentGamePosition]
                Pair(currentPlayer, targetsToThrowRound)
            }
        } catch (ex: Exception) {
            Log.e("Catch", "getNextDropZoneOneFiveNineTargetsToThrow $ex")
        }
        return null
    }

    /**
     * Same lookup as the drop zone/159 variant; executeSet, getInitialTimerValue and the no-bird
     * replay read rounds through it.
     */
    private fun getNextFlurryTargetsToThrow(): Pair<Player, GamePresentation>? {
        val currentPlayer: Player? = currentPlayer.value?.player
        val currentPlayerPlayData = this.currentPlayer.value?.gamePlayData
        try {
            return currentPlayer?.let { currentPlayer ->
                if (currentPlayerPlayData == null) return null
                val targetsToThrowRound =
                    currentPlayerPlayData[currentPlayer.currentGamePosition]
                Pair(currentPlayer, targetsToThrowRound)
            }
        } catch (ex: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $ex")
        }
        return null
    }

    // Find which player starts the game
    private fun getFirstPlayerToPlay(
        playersWithPlayData: ArrayList<PlayerGamePlayDataModel>,
        gameData: Game,
    ) {
        // A saved id of -1 means no saved player, so the first player starts.
        if (gameData.currentGameUserId == -1L) {
            _currentPlayer.postValue(playersWithPlayData.first())
            return
        }

        val userToCompare = playersWithPlayData.firstOrNull {
            it.player.id == gameData.currentGameUserId
        }

        if (userToCompare != null) {
            // Flurry always uses the loop below. For drop zone/159, a saved player whose sub
            // positions are not both 1 resumes at once. Example: sub game 2, round 1 resumes the
            // saved player.
            val isNotFirstTurn = gameData.gameType == GameType.flurry ||
                    userToCompare.player.currentSubGamePosition == 1 &&
                    userToCompare.player.currentRoundSubPosition == 1
            if (!isNotFirstTurn) {
                _currentPlayer.postValue(userToCompare)
                return
            }
            // Players behind the saved one in currentGamePosition are posted in turn, but the
            // final post below always posts the saved player, or null when the id was not found.
            playersWithPlayData.forEach {
                if (it.player.currentGamePosition < userToCompare.player.currentGamePosition) {
                    _currentPlayer.postValue(it)
                }
            }
        }
        _currentPlayer.postValue(
            playersWithPlayData.firstOrNull { it.player.id == gameData.currentGameUserId },
        )
    }

    /**
     * For each target of the current round, moves one from targetsCount to thrown in memory.
     * Example: 3 targets turn counts of 3 and 0 into 0 and 3. A zero score is then recorded
     * through updateDropZoneOneFineNineScore, and updatePlayerScore saves the new thrown count
     * with it.
     */
    fun skipPlayer() {
        val data = getNextDropZoneOneFiveNineTargetsToThrow()
        val roundToEdit = data?.second
        data?.second?.targets?.onEach {
            // Reduce the number of targets in the round
            roundToEdit?.apply { targetsCount-- }
            // Increase the number of targets thrown
            roundToEdit?.apply { targetsThrownCount++ }
        }
        updateDropZoneOneFineNineScore()
    }

    // UI clicks
    // Edit the score
    fun editScore(
        isLeftDead: Boolean = false,
        isCenterDead: Boolean = false,
        isRightDead: Boolean = false,
    ) {
        // Rewrites the round chosen as cellForEdit. dropZone reads isLeftDead for its single first
        // target. oneFiveNine clears every hit and then sets 1 on each flagged position. Other
        // types change no round but still recompute the total.
        viewModelScope.launch(dispatcher) {
            val cell = cellForEdit ?: return@launch
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData
            val playerRounds = currentPlayer.value?.gamePlayData
            // When the cell is not among the current player's rounds, nothing is changed or
            // posted.
            playerRounds?.find { it.id == cell.id }?.let { roundToEdit ->
                if (gameType == GameType.dropZone) {
                    val score = if (isLeftDead) 1 else 0
                    roundToEdit.targets.first().targetsHit = score
                    roundToEdit.targetsHitCount = score
                    gamaTargetPresentationDao.updateTargetHits(
                        roundToEdit.targetsHitCount,
                        roundToEdit.targets.first().id,
                    )
                    customGameRepository.updateRoundScore(
                        cell.id,
                        roundToEdit.targetsHitCount,
                        cell.targetsThrownCount,
                    )
                } else if (gameType == GameType.oneFiveNine) {
                    var score = 0
                    val target1Point = if (isLeftDead) 1 else 0
                    val target2Point = if (isCenterDead) 1 else 0
                    val target3Point = if (isRightDead) 1 else 0
                    roundToEdit.targets.onEach { it.targetsHit = 0 }
                    if (target1Point != 0) {
                        score++
                        roundToEdit.targets[GameType.FIRST_TARGET_POS].targetsHit =
                            target1Point
                    }
                    if (target2Point != 0) {
                        score++
                        roundToEdit.targets[GameType.SECOND_TARGET_POS].targetsHit =
                            target2Point
                    }
                    if (target3Point != 0) {
                        score++
                        roundToEdit.targets[GameType.THIRD_TARGET_POS].targetsHit =
                            target3Point
                    }
                    roundToEdit.targets.onEach {
                        gamaTargetPresentationDao.updateTargetHits(it.targetsHit, it.id)
                    }
                    roundToEdit.targetsHitCount = score
                    customGameRepository.updateRoundScore(
                        cell.id,
                        score,
                        cell.targetsThrownCount,
                    )
                }
                // The total is recomputed from every round. Example: rounds with 2, 3 and 0 hits
                // give 5.
                player?.apply {
                    score = 0
                    rounds?.forEach {
                        score += it.targetsHitCount
                    }
                }
                player?.let { customGameRepository.updatePlayerGameData(it) }
                // Posts the same object again so observers refresh after the change.
                _currentPlayer.postValue(currentPlayer.value)
            }
        }
    }

    /**
     * Dagger generates the implementation; gameId and isNoMachines are supplied at each create
     * call.
     */
    @AssistedFactory
    interface PlayGameViewModelAssistedFactory {
        fun create(gameId: Long, isNoMachines: Boolean): PlayGameViewModel
    }

    /**
     * Updates the current player's game play data & database models with the number of hit
     * targets in the current round, then moves on to the next player.
     * @param score: Int, the number of targets hit in the current round.
     */
    fun updatePlayerScore(score: Int) {
        // Returns without advancing the turn when there is no player or no round data.
        viewModelScope.launch(dispatcher) {
            val player = currentPlayer.value?.player ?: return@launch
            val gamePos = player.currentGamePosition

            try {
                val gamePlayData = currentPlayer.value?.gamePlayData
                // An index past the end throws, and the catch below still advances the turn.
                val round = gamePlayData?.get(gamePos) ?: return@launch

                round.targetsHitCount = score
                customGameRepository.updateRoundScore(round.id, score, round.targetsThrownCount)

                setNextPlayerToPlay()
            } catch (e: Exception) {
                // The game moves on to the next player even if saving the score failed
                setNextPlayerToPlay()
            }
        }
    }

    /**
     * For dropZone, isCenterDead alone sets the first target's hit to 0 or 1. Other types set 1 on
     * the target at each flagged position; hits are only set here, never cleared. The score
     * coroutine and the closure's coroutine are launched separately, so neither waits for the
     * other.
     */
    fun updateDropZoneOneFineNineScore(
        isLeftDead: Boolean = false, isCenterDead: Boolean = false,
        isRightDead: Boolean = false,
    ) {
        val currentRound = getNextDropZoneOneFiveNineTargetsToThrow()
        try {
            if (gameType == GameType.dropZone) {
                currentRound?.second?.targets?.first()?.targetsHit = if (isCenterDead) 1 else 0
                // Example: isCenterDead true sets a hit of 1 and records a score of 1.
                updatePlayerScore(if (!isCenterDead) 0 else 1)
            } else {
                var score = 0

                currentRound?.second?.targets?.let {
                    if (isLeftDead) {
                        it[GameType.FIRST_TARGET_POS].targetsHit = 1
                        score++
                    }
                    if (isCenterDead) {
                        it[GameType.SECOND_TARGET_POS].targetsHit = 1
                        score++
                    }
                    if (isRightDead) {
                        it[GameType.THIRD_TARGET_POS].targetsHit = 1
                        score++
                    }
                }

                updatePlayerScore(score)
            }

            viewModelScope.launch(
                dispatcher,
                block = PlayGameViewModelUpdateDropZoneOneFineNineScoreClosure2(currentRound, this)
            )
        } catch (e: Exception) {
            // Reached when a position is beyond the round's targets; the round is then scored 0
            // and the turn still advances.
            updatePlayerScore(0)
        }
    }

    /**
     * Although marked suspend, this only launches the closure's coroutine and returns without
     * waiting for it.
     */
    suspend fun updateTargetHits(currentRound: GamePresentation) {
        viewModelScope.launch(
            dispatcher,
            block = PlayGameViewModelUpdateTargetHitsClosure2(currentRound, this@PlayGameViewModel)
        )
    }

    /**
     * Loads players & the current round data from the database/repository.
     * Extracts the first player to start & the machineIds of the machines involved.
     * @param gameData
     */
    internal fun loadPlayData(gameData: Game) {
        // Posts the players, picks who starts, and fills activeMachinesIds from the distinct
        // machine ids of the first player's first round. The slot map is loaded last, so a run
        // started before that sees an empty map and uses the targets' own machine ids.
        viewModelScope.launch(dispatcher) {
            val playersWithPlayData = customGameRepository.fetchPlayersWithPlayData(gameId)
            val distinctTargets: List<GameTargetDataModel>

            _playersWithGameData.postValue(playersWithPlayData)

            getFirstPlayerToPlay(playersWithPlayData as ArrayList, gameData)

            playersWithPlayData.first().gamePlayData
                .first()
                .targets
                .also {
                    distinctTargets = it.distinctBy { t -> t.machineId }
                }.also {
                    activeMachinesIds.addAll(distinctTargets.map { t -> t.machineId })
                }
            // A null last target means the first moveAllStands pick for each machine excludes
            // nothing.
            activeMachinesIds.forEach { machineId -> lastPerformedTargetsForMachine[machineId] = null }

            setupSlotToMachineIdList(gameData.fieldSetupId)
        }
    }

    /**
     * Replaces the whole slot map with the repository's result for the field setup.
     */
    private suspend fun setupSlotToMachineIdList(fieldSetupId: Long) {
        slotToMachineId = fieldSetupRepository.getSlotsAndMachineIdList(fieldSetupId)
    }

    /**
     * Loads the game data and collects it into the View Model.
     */
    fun loadGame() {
        // collect keeps running inside viewModelScope while the flow emits, so it ends with the
        // view model at the latest.
        viewModelScope.launch(dispatcher) {
            customGameRepository
                .fetchGamesById(gameId)
                .collect(PlayGameViewModelLoadGameClosure1x1(this@PlayGameViewModel))
        }
    }

    /**
     * Loads all the machines for the given field setup.
     * Posts the list of machines gotten from the repository to the related LiveData
     * @param fieldSetupId
     */
    fun loadMachines(fieldSetupId: Long) {
        // Replaces the machine list that the clay checks read.
        viewModelScope.launch(dispatcher) {
            val machines = machineRepository.getMachinesByFieldId(fieldSetupId)
            _machines.postValue(machines)
        }
    }

    /**
     * Asks the repository to create the target data for this game again, passing true. No LiveData
     * in this view model is changed here.
     */
    suspend fun resetGamePlayData() {
        gamePlayDataCreationRepository
            .createTargetsData(gameId, true)
    }
}
