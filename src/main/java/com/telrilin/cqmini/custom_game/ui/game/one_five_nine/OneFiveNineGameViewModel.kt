/*
 * Runs a turn-based clay-target game for several players: it loads each player's rounds, drives
 * the throwing machines over BLE and records throws, clay counts, hits and turn changes through
 * the repositories and DAOs. loadGame and loadPlayData fill the player list, pick the starting
 * player and record which machines are active. executeOneFiveNine then throws the current player's
 * round target by target. Scoring calls (updateDropZoneOneFineNineScore, skipPlayer,
 * updatePlayerScore) store the round result and pass control to updatePlayerInfo. updatePlayerInfo
 * advances the player's position, chooses who plays next or signals game over, and re-applies the
 * home position. All of these share the LiveData holders, and each step reads currentPlayer.value
 * as the previous step posted it.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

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
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * gameId and isNoMachines come from the assisted factory at creation time, and the rest come from
 * injection; gameId is also handed to the base class, which owns gameData, the machine list,
 * slotToMachineId and the shared game-over and clay flags posted here.
 */
class OneFiveNineGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val targetMapper: TargetToOldTargetMapper,
    machineRepository: MachineRepository,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val gamaPresentationDao: GamePresentationDao,
    gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean,
) : BasePlayerGameViewModel(
    gamePlayDataCreationRepository, gameId, machineRepository
) {
    /**
     * editScore needs this set to the round shown in the edited cell, and it only uses the id and
     * thrown count. While it is null, editScore returns without changing anything.
     */
    var cellForEdit: GamePresentation? = null
    /**
     * Read between targets in executeOneFiveNine's loop. stopFlurryStand sets it, and each
     * execution that passes the clay check clears it, so a stop only ends the round being thrown.
     */
    private var isFlurryStandShouldBeStopped = false

    private var isStepTestMode = false

    private var isPullClicked = true

    /**
     * Read once when the ViewModel is built, so MainActivity.instance must already exist;
     * onClaysCountChanged pushes new clay counts to it.
     */
    private val machinesManager = MainActivity.instance.machinesManager

    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    val currentPlayer: LiveData<PlayerGamePlayDataModel> get() = _currentPlayer

    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel?>()
    val nextPlayer: LiveData<PlayerGamePlayDataModel?> get() = _nextPlayer

    /**
     * The order of this list is the turn order; next-player lookups find the current entry with
     * indexOf, so they depend on currentPlayer.value being an element of this list.
     */
    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()
    private val playersWithGameData: LiveData<List<PlayerGamePlayDataModel>> get() = _playersWithGameData

    /**
     * Milliseconds left in the round, posted by setRoundDelay and reset to 0 when the game ends.
     */
    private val _timerTime = MutableLiveData<Long>()

    /**
     * First value: targets of the current round whose targetsThrown flag is set; second: targets
     * that should fire and are not yet flagged as thrown.
     */
    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()
    val targetsCount: LiveData<Pair<Int, Int>> get() = _targetsCount

    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()
    val currentPlayerProgress: LiveData<Pair<Int, Int>> get() = _currentPlayerProgress

    /**
     * Distinct machine ids taken from the first player's first round in loadPlayData; while this
     * is empty, moveAllStands does nothing.
     */
    private val activeMachinesIds = ArrayList<Long>()
    /**
     * Last target sent to each machine by moveAllStands, so the next random pick can avoid
     * repeating it; loadPlayData resets every active machine to null.
     */
    private val lastPerformedTargetsForMachine = mutableMapOf<Long, GameTargetDataModel?>()

    /**
     * Changes play and scoring: dropZone waits before the very first target and scores only the
     * first target from the center flag, while other types score three positions.
     */
    var gameType = GameType.flurry
        internal set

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
     * Advances the current player after a round has been scored. The positions are updated on the
     * shared player object, the totals are recomputed from all rounds and saved, and then the next
     * player is chosen.
     */
    private fun updatePlayerInfo() {
        viewModelScope.launch(dispatcher) {
            val player = currentPlayer.value?.player
            val roundsForPlayer = currentPlayer.value?.gamePlayData
            player?.let { currentPlayer ->

                val currentRounds =
                    roundsForPlayer?.filter { round -> round.gameRow == currentPlayer.currentSubGamePosition }
                // Example: if the current set has three rounds, sub positions go 1, 2, 3; at 3 the
                // check fails, so the sub position resets to 1 and the set number moves on.
                if (currentPlayer.currentRoundSubPosition < (currentRounds?.size ?: 0))
                    currentPlayer.currentRoundSubPosition++
                else {
                    currentPlayer.currentRoundSubPosition = 1
                    currentPlayer.currentSubGamePosition++
                }

                // currentGamePosition indexes the flat gamePlayData list, so once it equals the
                // list size the player has no rounds left.
                currentPlayer.currentGamePosition++
                currentPlayer.targetsThrown =
                    roundsForPlayer?.fold(0) { acc, it -> acc + it.targetsThrownCount } ?: 0
                // Score and thrown totals are rebuilt from every round instead of being increased,
                // so a round whose score was edited earlier is still counted correctly.
                currentPlayer.score =
                    roundsForPlayer?.fold(0) { acc, it -> acc + it.targetsHitCount } ?: 0
                customGameRepository.updatePlayerGameData(currentPlayer)
            }

            // With no game data loaded, the turn does not change and the home position is not
            // applied.
            gameData.value?.let {
                checkNextPlayerForDropzoneOneFiveNine()
                // Runs on the main thread after the posted next player has been delivered.
                withContext(Dispatchers.Main) {
                    playHomePosition()
                }
            }
        }
    }

    /**
     * Applies the game's home-position setting only when the current player's next round belongs
     * to set 1 (gameRow 1). Reading past the last round throws, and the catch only logs it, so a
     * finished player is skipped.
     */
    internal fun playHomePosition()
    {
        val player = currentPlayer.value?.player
        val gamePlayData = currentPlayer.value?.gamePlayData
        if (player != null && gamePlayData != null) {
            try {
                if (gamePlayData[player.currentGamePosition].gameRow == 1)
                {
                    setHomePosition(_game.value?.isHomePosition)
                }
            }
            catch (e :Exception)
            {
                Log.e("Catch", "getNextTargetsToThrow $e")
            }
        }
    }

    /**
     * Chooses who plays next, or ends the game. If the player list is missing, it falls back to
     * the plain rotation of checkNextPlayerForTheFlurry.
     */
    private suspend fun checkNextPlayerForDropzoneOneFiveNine() {
        val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
        val currentPlayerValue = currentPlayer.value
        if (currentPlayerIndex == null || currentPlayerValue == null) {
            checkNextPlayerForTheFlurry()
            return
        }

        // the current player keeps playing until a round of the current set has no targets left
        var nextPlayer = currentPlayerValue.let { player ->
            val currentSubPositionTargets =
                player.gamePlayData.filter { it.gameRow == player.player.currentSubGamePosition }
            var finished = false
            // finished turns true when at least one round of the player's current set has a
            // targetsCount of 0; in that case the same player is chosen again.
            currentSubPositionTargets.forEach { if (it.targetsCount == 0) finished = true }
            finished.let { currentSubPositionFinished ->
                if (currentSubPositionFinished) {
                    currentPlayerValue
                } else {
                    // Otherwise the turn passes to the next list entry and wraps around: with
                    // three players, index 2 goes back to index 0.
                    if (currentPlayerIndex + 1 < (playersWithGameData.value?.size ?: 0))
                        playersWithGameData.value?.get(currentPlayerIndex + 1)
                    else
                        playersWithGameData.value?.first()
                }
            }
        }

        if (nextPlayer != null) {
            // The game ends when the chosen player has no rounds left. gameOver is posted true,
            // the timer goes to 0 and the current player is cleared in storage; gameOver returns
            // to false 100 ms later, so true is only a short pulse.
            if (nextPlayer.player.currentGamePosition >= nextPlayer.gamePlayData.size) {
                _gameOver.postValue(true)
                _timerTime.postValue(0)
                customGameRepository.updateCurrentPlayerInGame(gameId, null)
                delay(100)
                _gameOver.postValue(false)
            } else {
                _currentPlayer.postValue(nextPlayer!!)
                customGameRepository.updateCurrentPlayerInGame(gameId, nextPlayer?.player?.id)
            }
        }
    }

    /**
     * Plain rotation: always the next entry, wrapping to the first. If the current player is not
     * in the list, indexOf gives -1, so index 0 is chosen; if the list is null, nothing happens.
     */
    private suspend fun checkNextPlayerForTheFlurry() {
        val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
        val nextPlayer = currentPlayerIndex?.let { index ->
            if (index + 1 < (playersWithGameData.value?.size ?: 0))
                playersWithGameData.value?.get(index + 1)
            else
                playersWithGameData.value?.first()
        } ?: playersWithGameData.value?.first()

        if (nextPlayer != null) {
            if (nextPlayer.let { it.player.currentGamePosition >= it.gamePlayData.size }) {
                _gameOver.postValue(true)
                _timerTime.postValue(0)
                customGameRepository.updateCurrentPlayerInGame(gameId, null)
                delay(100)
                _gameOver.postValue(false)
            } else {
                _currentPlayer.postValue(nextPlayer)
                customGameRepository.updateCurrentPlayerInGame(gameId, nextPlayer.player.id)
            }
        }
    }

    /**
     * Posts who plays next for display, using the same rotation as checkNextPlayerForTheFlurry, or
     * null when that player has no rounds left; it does not change the current player.
     */
    fun updateNextPlayerName() {
        viewModelScope.launch(dispatcher) {
            val currentPlayerIndex = playersWithGameData.value?.indexOf(currentPlayer.value)
            val nextPlayer = currentPlayerIndex?.let { index ->
                if (index + 1 < (playersWithGameData.value?.size ?: 0))
                    playersWithGameData.value?.get(index + 1)
                else
                    playersWithGameData.value?.first()
            } ?: playersWithGameData.value?.first()
            if (nextPlayer != null) {
                if (nextPlayer.let { it.player.currentGamePosition < it.gamePlayData.size }) _nextPlayer.postValue(
                    nextPlayer
                )
                else _nextPlayer.postValue(null)
            }
        }
    }

    /**
     * Sets the stop flag first, so the throw loop breaks after its current delay, and then sends a
     * packet through mGlobals.
     */
    fun stopFlurryStand() {
        isFlurryStandShouldBeStopped = true
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 254, true, true)
    }

    /**
     * Posts the countdown for the rest of the round: the sum of the remaining targets' delays in
     * milliseconds plus one second. Example: delays 2000, 3000, 4000 from position 0 give
     * 3000 + 4000 + 1000 = 8000 ms; from position 1 they give 8000 ms as well.
     */
    private fun setRoundDelay(targetsToThrow: GamePresentation, startTargetPosition: Int) {
        var boundedTime: Int
        // With position 0 the first target's delay is subtracted, which needs a non-empty target
        // list.
        if (startTargetPosition > 0)
            boundedTime = targetsToThrow.targets.subList(startTargetPosition, targetsToThrow.targets.size).fold(0) { acc, target -> acc + target.delay }
        else
            boundedTime =
                targetsToThrow.targets.fold(0) { acc, target -> acc + target.delay } - targetsToThrow.targets.first().delay

        _timerTime.postValue(boundedTime + TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * Starts sending the stands home in a separate coroutine that is not awaited. It then steps
     * the round's saved position back by three, clamped at 0 (5 becomes 2, 1 becomes 0), and
     * counts one extra throw.
     */
    fun noBirdClicked() {
        viewModelScope.launch(dispatcher) {
            moveToHomePosition()
            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()?.second
            targetsToThrow?.let {
                it.playSubsequencePosition =
                    if ((it.playSubsequencePosition - 3) > -1) (it.playSubsequencePosition - 3) else 0
                onThrowPerformed(it)
            }
        }
    }

    /**
     * Throws the current round. If any machine has fewer clays than the round has targets, it
     * stops the stand and posts the clay-end flag instead. Otherwise it waits each target's delay,
     * optionally repositions other stands, fires and updates counts.
     */
    fun executeOneFiveNine() {
        viewModelScope.launch(dispatcher) {
            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()
            val isEnoughClays = isEnoughClaysForTheGame(targetsToThrow)
            if (!isEnoughClays) {
                stopFlurryStand()
                _claysEnds.postValue(true)
                return@launch
            }
            else {
                isFlurryStandShouldBeStopped = false
                targetsToThrow?.second?.let {
                    // The resume point is the round's saved position, kept between 0 and the
                    // thrown count: a saved position of 4 with 2 thrown starts at index 2.
                    var startTargetPosition =
                        if (it.playSubsequencePosition > 0) it.playSubsequencePosition else 0
                    if (startTargetPosition > targetsToThrow.second.targetsThrownCount)
                        startTargetPosition = targetsToThrow.second.targetsThrownCount
                    setRoundDelay(targetsToThrow.second, startTargetPosition)
                    for (j in startTargetPosition until it.targets.size) {
                        val target = it.targets[j]
                        // The position is saved before waiting, so after a stop or noBirdClicked
                        // the next run resumes at this target.
                        it.playSubsequencePosition = j
                        // Only the first target of a non-dropZone round fires without waiting;
                        // dropZone waits even before target 0.
                        if (j > 0 || gameType == GameType.dropZone)
                            delay(target.delay.toLong())

                        if (isFlurryStandShouldBeStopped) break

                        if (target.shouldFire) {
                            Log.d("PLAY 159DZ", "fire performed")
                            moveAllStands(target.moveAllMachines, target.machineId)
                            // The 40 ms gaps separate the stand moves, the fire packet and the
                            // next packet.
                            delay(40)
                            MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                                100,
                                targetMapper.mapToFlurryTarget(target),
                                true
                            )
                            delay(40)
                            onThrowPerformed(it)
                            // Targets left after this one: with 3 targets, j = 0 leaves 2.
                            onClaysCountChanged(target, it.targets.size - j - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Repositions every other active machine to a random target of the current player when the
     * fired target asks for it. Candidates come from all of the player's rounds, each move is
     * remembered per machine, and sends are spaced 25 ms apart.
     */
    private suspend fun moveAllStands(isMoveAllMachines: Boolean, currentMachineForThrow: Long) {
        if (!isMoveAllMachines || activeMachinesIds.isEmpty()) return

        val allTargetsForThePlayer = ArrayList<GameTargetDataModel>()
        currentPlayer.value?.gamePlayData?.forEach {
            allTargetsForThePlayer.addAll(it.targets)
        }

        val targetsForMoving = ArrayList<GameTargetDataModel>()
        for (it in activeMachinesIds) {
            if (it != currentMachineForThrow) {
                targetsForMoving.add(getRandomTargetToMoveForMachine(it, allTargetsForThePlayer))
            }
        }
        for (it in targetsForMoving) {
            Log.d("PLAY FLURRY", "machine moved (regular target) / machineId to move ${it.machineId}")
            MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                103,
                targetMapper.mapToFlurryTarget(it),
                true
            )
            lastPerformedTargetsForMachine[it.machineId] = it
            delay(25)
        }
    }

    /**
     * Picks a random target for one machine from the targets assigned to it. The last one sent is
     * removed only when there are more than two candidates: with A, B, C and last B the pick is A
     * or C, but with two a repeat can happen. With no candidates, Random.nextInt(0) throws.
     */
    private fun getRandomTargetToMoveForMachine(
        machineId: Long, targets: List<GameTargetDataModel>
    ): GameTargetDataModel {
        val lastTargetInMachine = lastPerformedTargetsForMachine[machineId]
        println("PLAY FLURRY old targetId ${lastTargetInMachine?.id} for machine $machineId")
        val targetsForMovingToRandomFrom = ArrayList(targets.filter { it.machineId == machineId })
        lastTargetInMachine?.let {
            if (targetsForMovingToRandomFrom.size > 2) targetsForMovingToRandomFrom.remove(it)
        }
        val targetToMove = targetsForMovingToRandomFrom[Random.nextInt(
            targetsForMovingToRandomFrom.size
        )]
        println("PLAY FLURRY new targetId ${targetToMove.id} for machine $machineId")

        return targetToMove
    }

    /**
     * Increments the round's thrown count and saves it together with 0, then posts counts derived
     * from the per-target flags.
     */
    private suspend fun onThrowPerformed(presentationGroup: GamePresentation) {
        presentationGroup.targetsThrownCount++
        gamaPresentationDao.updateGamePresentation(
            presentationGroup.id, 0, presentationGroup.targetsThrownCount
        )
        _targetsCount.postValue(
            Pair(
                presentationGroup.targets.filter { it.targetsThrown }.size,
                presentationGroup.targets.filter { !it.targetsThrown && it.shouldFire }.size
            )
        )
    }

    /**
     * Matches the machine whose idNumber equals the target's machineId, decrements its clays and
     * saves the new count in the repository and in the manager. Example: 1 clay left with 2
     * targets still to come posts the clay-end flag. If no machine matches, only the refresh
     * timestamp is posted.
     */
    private suspend fun onClaysCountChanged(target: GameTargetDataModel, targetsLeftForRound: Int) {
        val machine = machinesList.value?.firstOrNull { it.idNumber.toLong() == target.machineId }
        _updateClay.postValue(System.currentTimeMillis())
        machine?.let {
            it.clayCount--
            machineRepository.updateClayCount(it.id, it.clayCount)
            machinesManager.updateMachine(it.name, it.clayCount, it.idNumber)
            if (it.clayCount < targetsLeftForRound) {
                _claysEnds.postValue(true)
            }
        }
    }

    /**
     * Every machine must hold at least as many clays as the round has targets. The first shortfall
     * returns false (machines with 5 and 2 clays fail a 3-target round), and an empty or missing
     * machine list also gives false.
     */
    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Pair<Player, GamePresentation>?): Boolean {
        var isEnoughClays = false
        machinesList.value?.forEach {
            isEnoughClays = if (it.clayCount >= (targetsToThrow?.second?.targets?.size ?: 0))
                true
            else
                return false
        }

        return isEnoughClays
    }

    /**
     * Pairs the current player with the round at their currentGamePosition; it returns null when
     * data is missing or the position is past the last round (logged).
     */
    private fun getNextDropZoneOneFiveNineTargetsToThrow(): Pair<Player, GamePresentation>? {
        val player = currentPlayer.value?.player
        val currentRounds = currentPlayer.value?.gamePlayData
        if (player != null && currentRounds != null) {
            return try
            {
                Pair(player, currentRounds[player.currentGamePosition])
            }
            catch (e :Exception)
            {
                Log.e("Catch", "getNextDropZoneOneFiveNineTargetsToThrow $e")
                null
            }
        }
        return null
    }

    /**
     * Without a stored player id (-1), the first list entry starts, so the list must not be empty.
     * With an id, a non-flurry game resumes that player directly when they are mid-set (set or sub
     * position not 1). Otherwise, each player behind them in position is posted, and finally the
     * stored player is posted, or null if the id is not in the list.
     */
    private fun getFirstPlayerToPlay(
        playersWithPlayData: ArrayList<PlayerGamePlayDataModel>, gameData: Game
    ) {
        if (gameData.currentGameUserId != -1L) {
            val playerForResume = playersWithPlayData.firstOrNull { item ->
                item.player.id == gameData.currentGameUserId
            }
            playerForResume?.let {
                if (gameData.gameType != GameType.flurry && (it.player.currentSubGamePosition != 1 || it.player.currentRoundSubPosition != 1)) {
                    _currentPlayer.postValue(it)
                    return
                }
                playersWithPlayData.forEach { item ->
                    if (item.player.currentGamePosition < it.player.currentGamePosition) _currentPlayer.postValue(
                        item
                    )
                }
            }

            _currentPlayer.postValue(playersWithPlayData.firstOrNull { item -> item.player.id == gameData.currentGameUserId })
        } else {
            _currentPlayer.postValue(playersWithPlayData.first())
        }
    }

    /**
     * For each target that should fire, the round's counters move by one: 3 firing targets lower
     * targetsCount by 3 and raise the thrown count by 3. The round is then scored with no hits,
     * which also advances the turn.
     */
    fun skipPlayer() {
        val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()
        val currentRound = targetsToThrow?.second

        targetsToThrow?.second?.targets?.filter { it.shouldFire }?.forEach {
            currentRound?.apply {
                targetsCount--
                targetsThrownCount++
            }
        }

        updateDropZoneOneFineNineScore()
    }

    /**
     * Rebuilds the score of the round picked by cellForEdit: it clears all hits, marks the chosen
     * positions among firing targets, saves each firing target, the round score (with the cell's
     * thrown count) and the player total, then reposts the player to refresh observers. Left and
     * right dead give a score of 2.
     */
    fun editScore(
        isLeftDead: Boolean = false, isCenterDead: Boolean = false, isRightDead: Boolean = false
    ) {
        viewModelScope.launch(dispatcher) {
            val cell = cellForEdit ?: return@launch
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData
            val round =
                currentPlayer.value?.gamePlayData?.firstOrNull { it.id == cell.id } ?: return@launch

            var score = 0
            round.targets.forEach { it.targetsHit = 0 }

            if (isLeftDead) {
                round.targets.filter { it.shouldFire }[GameType.FIRST_TARGET_POS].targetsHit = 1
                score++
            }
            if (isCenterDead) {
                round.targets.filter { it.shouldFire }[GameType.SECOND_TARGET_POS].targetsHit = 1
                score++
            }
            if (isRightDead) {
                round.targets.filter { it.shouldFire }[GameType.THIRD_TARGET_POS].targetsHit = 1
                score++
            }

            round.targets.filter { it.shouldFire }.forEach {
                gamaTargetPresentationDao.updateTargetHits(it.targetsHit, it.id)
            }

            round.targetsHitCount = score
            customGameRepository.updateRoundScore(cell.id, score, cell.targetsThrownCount)
            player?.let {
                it.score = rounds?.fold(0) { acc, item -> acc + item.targetsHitCount } ?: 0
                customGameRepository.updatePlayerGameData(it)
            }

            _currentPlayer.postValue(currentPlayer.value)
        }
    }

    /**
     * Stores the score on the round at the current position and then advances the turn. If the
     * round cannot be read or saved, the exception is caught and the turn still advances, so play
     * never stalls on a bad index.
     */
    fun updatePlayerScore(score: Int) {
        viewModelScope.launch(dispatcher) {

            val player =
                currentPlayer.value?.player ?: return@launch
            val gamePos = player.currentGamePosition
            try {
                val round = currentPlayer.value?.gamePlayData?.get(gamePos) ?: return@launch
                round.targetsHitCount = score
                customGameRepository.updateRoundScore(round.id, score, round.targetsThrownCount)
                setNextPlayerToPlay()
            } catch (e: Exception) {
                setNextPlayerToPlay()
            }
        }
    }

    /**
     * Sends every machine in slotToMachineId a target with zero rotate, roll and tilt, 20 ms
     * apart. In offline mode nothing is sent, but the spacing is kept. It runs on viewModelScope's
     * default main dispatcher.
     */
    private fun moveToHomePosition() {
        viewModelScope.launch {
            val machineIds = slotToMachineId.values.map { it.toLong() }
            for (machineId in machineIds) {
                if (MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                    delay(20)
                    continue
                }
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    103,
                    FlurryTargetModel().apply {
                        this.machineId = machineId.toInt()
                        this.subSequence = 0
                        this.delay = 0
                        this.rotate = 0
                        this.roll = 0
                        this.tilt = 0
                    }, true
                )
                delay(20)
            }
        }
    }


    /**
     * dropZone rounds score only the first target, hit when the center flag is set (score 1 or 0).
     * Other types mark left, center and right positions among the firing targets. The score is
     * passed on, and the hit flags are written in the background. If indexing fails, for example
     * with fewer firing targets than a marked position, the round scores 0.
     */
    fun updateDropZoneOneFineNineScore(
        isLeftDead: Boolean = false, isCenterDead: Boolean = false, isRightDead: Boolean = false
    ) {
        val currentRound = getNextDropZoneOneFiveNineTargetsToThrow()

        try {

            if (gameType == GameType.dropZone) {
                val target = currentRound?.second?.targets?.first()
                target?.targetsHit = if (isCenterDead) 1 else 0
                updatePlayerScore(score = if (isCenterDead) 1 else 0)
            } else {
                var score = 0
                currentRound?.second?.targets?.let { targetsList ->
                    targetsList.filter { it.shouldFire }.let { targets ->
                        if (isLeftDead) {
                            targets[GameType.FIRST_TARGET_POS].targetsHit = 1
                            score++
                        }
                        if (isCenterDead) {
                            targets[GameType.SECOND_TARGET_POS].targetsHit = 1
                            score++
                        }
                        if (isRightDead) {
                            targets[GameType.THIRD_TARGET_POS].targetsHit = 1
                            score++
                        }
                    }
                }
                updatePlayerScore(score = score)
            }
            viewModelScope.launch(dispatcher) {
                currentRound?.second?.let { updateTargetHits(it) }
            }
        } catch (e: Exception) {
            updatePlayerScore(score = 0)
        }
    }

    /**
     * Launches a new coroutine and returns before the writes finish; it saves hits for every
     * target, not only those that fire.
     */
    internal suspend fun updateTargetHits(currentRound: GamePresentation)
    {
        viewModelScope.launch(dispatcher) {
            currentRound.targets.forEach {
                gamaTargetPresentationDao.updateTargetHits(it.targetsHit, it.id)
            }
        }
    }

    /**
     * Casting to ArrayList needs the repository to return one. Active machines come from the first
     * player's first round, so both must exist. Slot mapping loads last, after the starting player
     * has been posted.
     */
    internal fun loadPlayData(gameData: Game) {
        viewModelScope.launch(dispatcher) {
            val playersWithPlayData =
                customGameRepository.fetchPlayersWithPlayData(gameId) as ArrayList<PlayerGamePlayDataModel>

            //set players to producing data
            _playersWithGameData.postValue(playersWithPlayData)
            getFirstPlayerToPlay(playersWithPlayData, gameData)

            playersWithPlayData.first().gamePlayData.first().targets.distinctBy { it.machineId }
                .map { it.machineId }.let {
                    activeMachinesIds.clear()
                    activeMachinesIds.addAll(it)
                }
            activeMachinesIds.forEach { lastPerformedTargetsForMachine[it] = null }

            setupSlotToMachineIdList(fieldSetupId = gameData.fieldSetupId)
        }
    }

    /**
     * Fills the base-class map that moveToHomePosition iterates.
     */
    private suspend fun setupSlotToMachineIdList(fieldSetupId: Long) {
        slotToMachineId = fieldSetupRepository.getSlotsAndMachineIdList(
            fieldSetupId = fieldSetupId
        )
    }

    /**
     * Each game emitted by the repository is handed to LoadGameCollector along with this
     * ViewModel.
     */
    fun loadGame() {
        viewModelScope.launch(dispatcher) {
            customGameRepository.fetchGamesById(gameId).collect(LoadGameCollector(this@OneFiveNineGameViewModel))
        }
    }

    /**
     * Supplies gameId and isNoMachines at runtime; provideFactory wraps it for ViewModelProvider.
     */
    @AssistedFactory
    interface OneFiveNineGameViewModelAssistedFactory {
        fun create(
            gameId: Long,
            isNoMachines: Boolean,
        ): OneFiveNineGameViewModel
    }

    companion object {
        const val PACKAGE_DELAY = 20L
        /**
         * These match the 1 and 0 this class writes into targetsHit.
         */
        const val TARGET_DEAD = 1
        const val TARGET_NOT_DEAD = 0

        fun provideFactory(
            assistedFactory: OneFiveNineGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds this ViewModel, so the unchecked cast holds
            // only when this class is requested.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(gameId, isNoMachines) as T
                }
            }
        }
    }
}
