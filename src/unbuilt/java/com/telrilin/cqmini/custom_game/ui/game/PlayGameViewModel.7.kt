package com.telrilin.cqmini.custom_game.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PlayGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    @Assisted("gameId") private val gameId: Long,
    @Assisted("isNoMachines") private val isNoMachines: Boolean,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    // _currentPlayer var needs for update UI
    private val _currentPlayer: MutableLiveData<PlayerGamePlayDataModel> =
        MutableLiveData<PlayerGamePlayDataModel>()
    private var gameType: GameType? = null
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
        // A stored id of -1 means no saved current player, so the list's first entry starts;
        // first() throws on an empty list.
        if (gameData.currentGameUserId == -1L) {
            _currentPlayer.postValue(playersWithPlayData.first())
            return
        }

        val userToCompare = playersWithPlayData.firstOrNull {
            it.player.id == gameData.currentGameUserId
        }

        if (userToCompare != null) {
            // Flurry always counts as a resumed turn; other games only when both sub-game and
            // round sub-position are 1.
            val isNotFirstTurn = gameData.gameType == GameType.flurry ||
                    userToCompare.player.currentSubGamePosition == 1 &&
                    userToCompare.player.currentRoundSubPosition == 1
            if (!isNotFirstTurn) {
                _currentPlayer.postValue(userToCompare)
                return
            }
            // Only players whose currentGamePosition is below the stored player's are posted, so
            // the last such player in list order wins; the stored player is posted again below
            // regardless.
            playersWithPlayData.forEach {
                if (it.player.currentGamePosition < userToCompare.player.currentGamePosition) {
                    _currentPlayer.postValue(it)
                }
            }
        }
        // Reached whenever the stored id was not -1 and no earlier return ran, so the player
        // matching currentGameUserId is posted last; if none matches, null is posted.
        _currentPlayer.postValue(
            playersWithPlayData.firstOrNull { it.player.id == gameData.currentGameUserId },
        )
    }

    fun skipPlayer() {
        val data = getNextDropZoneOneFiveNineTargetsToThrow()
        val roundToEdit = data?.second
        // Runs once per target in the round: a three-target round with targetsCount 3 ends with
        // targetsCount 0 and targetsThrownCount raised by 3.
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
        // Room writes run on the injected dispatcher instead of the main thread; postValue is used
        // because this may be a background thread.
        viewModelScope.launch(dispatcher) {
            val cell = cellForEdit ?: return@launch
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData
            val playerRounds = currentPlayer.value?.gamePlayData
            // Nothing is saved when the edited cell's id is not among the current player's rounds.
            playerRounds?.find { it.id == cell.id }?.let { roundToEdit ->
                if (gameType == GameType.dropZone) {
                    // Drop zone rounds have one target, so only isLeftDead counts and the score is
                    // 0 or 1.
                    val score = if (isLeftDead) 1 else 0
                    roundToEdit.targets.first().targetsHit = score
                    roundToEdit.targetsHitCount = score
                    gamaTargetPresentationDao.updateTargetHits(
                        roundToEdit.targetsHitCount,
                        roundToEdit.id,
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
                    // All hits are cleared first so an unticked target is stored as 0 rather than
                    // keeping a previous hit.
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
                    // Each target row is saved separately because hits are kept per target, while
                    // the round total goes through updateRoundScore.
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
                // The player's score is rebuilt from every round's targetsHitCount, not adjusted
                // by the change, so repeated edits of one cell never double count. For rounds
                // scoring 1, 2 and 0 the total is 3.
                player?.apply {
                    score = 0
                    rounds?.forEach {
                        score += it.targetsHitCount
                    }
                }
                player?.let { customGameRepository.updatePlayerGameData(it) }
                // Reposting the same value triggers observers so the edited score is shown.
                _currentPlayer.postValue(currentPlayer.value)
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: PlayGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked; it holds only when this factory is asked for
                    // PlayGameViewModel.
                    return assistedFactory.create(gameId, isNoMachines) as T
                }
            }
        }
    }
}
