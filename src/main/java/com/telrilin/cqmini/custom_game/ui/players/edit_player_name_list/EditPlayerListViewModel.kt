/*
 * Holds the player list for an edit screen and runs create, update and remove calls on
 * UsersRepository through coroutines on the injected dispatcher. The loaded list is published
 * through getPlayers, and after each successful write a true flag is published through
 * isUsersUpdated; writes do not reload the list themselves. setUserForUpdate must be called before
 * updateUserName, because the update only changes the user chosen there.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class EditPlayerListViewModel @Inject constructor(
    private val userRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
): ViewModel() {

    fun getPlayers() : LiveData<List<User>> = _players
    fun isUsersUpdated() : LiveData<Boolean> = _isUsersUpdated
    fun isEditState() = _isEditState

    private val _players = MutableLiveData<List<User>>()
    /**
     * Only ever posted true in this class; nothing here resets it to false.
     */
    private val _isUsersUpdated = MutableLiveData<Boolean>()

    private var userToUpdate : User? = null
    private var _isEditState: Boolean = false

    /**
     * Loading starts as soon as the view model is built; loadUsers launches its own coroutine, so
     * this outer launch only wraps it.
     */
    init {
        viewModelScope.launch(dispatcher) {
            loadUsers()
        }
    }

    /**
     * accept user if update
     * accept null if add/create
     */
    fun setUserForUpdate(user: User?) {
        if(user != null) {
            userToUpdate = user
            _isEditState = true
        }else {
            userToUpdate = null
            _isEditState = false
        }
    }

    fun loadUsers() {
        viewModelScope.launch(dispatcher) {
            _players.postValue(userRepository.loadPlayers())
        }
    }

    fun removeUser(user: User) {
        viewModelScope.launch(dispatcher) {
            userRepository.removeUser(user.id)
            _isUsersUpdated.postValue(true)
        }
    }

    fun updateUserName(firstName: String, lastName: String){
        viewModelScope.launch(dispatcher) {
            // Does nothing when no user was chosen; the chosen User object is changed in place
            // before being saved.
            userToUpdate?.let {
                it.lastName = lastName
                it.firstName = firstName
                userRepository.updateUser(it)
                _isUsersUpdated.postValue(true)
            }
        }
    }

    fun saveNewUser(firstName: String, lastName: String) {
        viewModelScope.launch(dispatcher) {
            userRepository.createUser(User(firstName, lastName))
            _isUsersUpdated.postValue(true)
        }
    }
}
