/*
 * Loads the players of a game and publishes them from highest to lowest score, which is the order
 * the scoreboard adapter uses to rank them.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PlayersScoreboardViewModel @Inject constructor(
    private  val playersRepository: PlayersRepository,
    private val dispatcher: CoroutineDispatcher
):ViewModel() {
    private val _players=MutableLiveData<List<Player>>()
    val players:LiveData<List<Player>>
        get() = _players

    fun getPlayers(gameId:Long){
        viewModelScope.launch(dispatcher) {
            // A null result from the repository becomes an empty list. postValue is needed because
            // this runs on the injected dispatcher, which may not be the main thread.
            _players.postValue(playersRepository.loadPlayers(gameId).orEmpty().sortedByDescending {
                it.score
            })

        }
    }


}
