/*
 * Loads a game's players off the main thread, publishes them ranked by score, then updates each
 * player's games-played total. A separate call creates target data and signals when it is done.
 * Both jobs run in viewModelScope on the injected dispatcher, so values are set with postValue.
 */
package com.telrilin.cqmini.custom_game.ui.gameover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class EndGameViewModel @Inject constructor(
    private val playersRepository: PlayersRepository,
    private val dispatcher: CoroutineDispatcher,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val userRepository: UsersRepository,
) : ViewModel() {

    private val _players = MutableLiveData<List<Player>>()
    fun getPlayer(): LiveData<List<Player>> = _players

    private val _gamePlayDataCreated = MutableLiveData<Boolean>()
    fun getGamePlayDataCreated(): LiveData<Boolean> = _gamePlayDataCreated

    fun loadPlayers(gameId: Long) {
        viewModelScope.launch(dispatcher) {
            // A null result becomes an empty list, so observers still get a value; the highest
            // score comes first.
            val list = playersRepository.loadPlayers(gameId).orEmpty().sortedByDescending { it.score }
            _players.postValue(list)
            // Runs after posting and once per call, so calling loadPlayers again for the same game
            // updates the totals again.
            updateGamePlayedUpdate(list)
        }
    }

    private suspend fun updateGamePlayedUpdate(list: List<Player>) {
        list.forEach {
            userRepository.updateTotalGamePlayed(it.userId)
        }
    }

    fun clearPresentation(gameId: Long) {
        viewModelScope.launch(dispatcher) {
            gamePlayDataCreationRepository.createTargetsData(gameId, true)
            // Posted only after createTargetsData returns, so an exception there leaves the flag
            // unset.
            _gamePlayDataCreated.postValue(true)
        }
    }

}
