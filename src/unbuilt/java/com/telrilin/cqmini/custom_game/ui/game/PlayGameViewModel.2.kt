package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayGameViewModel(
    private val customGameRepository: CustomGameRepository,
    private val dispatcher: CoroutineDispatcher,
    private val gameId: Long
) : ViewModel() {

    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    private val _timerTime = MutableLiveData<Long>()
    private val _gameOver = MutableLiveData<Boolean>()
    private var isFlurryStandShouldBeStopped = false

    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel?>()

    private val listMachineUsed = mutableSetOf<Long>()

    /**
     * Passes the turn on only when no row of the current sub-game for the current player has zero
     * targets left; otherwise the current player is re-evaluated and keeps the turn. If the
     * current player is missing from the list, it falls back to the flurry rotation.
     */
    private suspend fun checkNextPlayerForDropzoneOneFiveNine() {
        val playerIndex = getPlayersWithGameData().value?.indexOf(getCurrentPlayer().value)
        var nextPlayer = getCurrentPlayer().value
        if (playerIndex != null && nextPlayer != null) {
            var isCurrentSetFinished = false
            nextPlayer.gamePlayData.filter { gamePlayDataModel -> gamePlayDataModel.gameRow == nextPlayer!!.player.currentSubGamePosition }.forEach {
                if (it.targetsCount == 0) isCurrentSetFinished = true
            }
            if (!isCurrentSetFinished) {
                // Wraps to the first player after the last, so with 3 players index 2 moves to
                // index 0.
                nextPlayer = if (playerIndex + 1 < (getPlayersWithGameData().value?.size
                        ?: 0)
                ) {
                    getPlayersWithGameData().value?.get(playerIndex + 1)
                } else {
                    getPlayersWithGameData().value?.first()
                }
            }

            nextPlayer?.let {
                // A player whose position has passed the end of their game data ends the game for
                // everyone, rather than being skipped.
                if (it.player.currentGamePosition >= it.gamePlayData.size) {
                    _gameOver.postValue(true)
                    _timerTime.postValue(0)
                    customGameRepository.updateCurrentPlayerInGame(gameId, null)
                    // The gameOver flag is raised and then cleared, so observers see a one-shot
                    // pulse and a later game-over can fire again. The pause keeps the true value
                    // from being merged away by the following postValue.
                    delay(100)
                    _gameOver.postValue(false)
                } else {
                    _currentPlayer.postValue(it)
                    customGameRepository.updateCurrentPlayerInGame(gameId, it.player.id)
                }
            }
        } else {
            checkNextPlayerForTheFlurry()
        }
    }

    /**
     * An index of -1 from indexOf is not null, so it yields index 0, the same result as an
     * empty-player fallback.
     */
    private suspend fun checkNextPlayerForTheFlurry() {
        val playerIndex = getPlayersWithGameData().value?.indexOf(getCurrentPlayer().value)
        val nextPlayer = if (playerIndex != null) {
            if (playerIndex + 1 < (getPlayersWithGameData().value?.size
                    ?: 0)
            ) {
                getPlayersWithGameData().value?.get(playerIndex + 1)
            } else {
                getPlayersWithGameData().value?.first()
            }
        } else {
            getPlayersWithGameData().value?.first()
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

    private fun setHomePosition(isHomePosition: Boolean?) {
        if (isHomePosition != null && isHomePosition) {
            viewModelScope.launch {
                // Falls back to every slot's machine when no machine has been used yet
                val listId = if (listMachineUsed.isEmpty()) {
                    slotToMachineId.map { it.value }
                } else {
                    listMachineUsed.toList()
                }

                // Sends one packet per machine with every axis zeroed. The 20 ms gap paces
                // consecutive BLE writes.
                for (machineId in listId) {
                    // In offline mode no packets go out, but the loop still waits between
                    // machines.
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
     * Publishes null when the upcoming player has already finished, so the UI shows no next name.
     * This only previews the next player and does not change the current one.
     */
    fun updateNextPlayerName() {
        viewModelScope.launch(dispatcher) {
            val playerIndex = getPlayersWithGameData().value?.indexOf(getCurrentPlayer().value)
            val nextPlayer = if (playerIndex != null) {
                if (playerIndex + 1 < (getPlayersWithGameData().value?.size
                        ?: 0)
                ) {
                    getPlayersWithGameData().value?.get(playerIndex + 1)
                } else {
                    getPlayersWithGameData().value?.first()
                }
            } else {
                getPlayersWithGameData().value?.first()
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
     * The flag is set before the packet is sent.
     */
    fun stopFlurryStand() {
        isFlurryStandShouldBeStopped = true
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 0xFE, true, true)
    }
}
