/*
 * Forwards field setup actions (activate, rename, delete) to the repositories on the injected
 * dispatcher and exposes game names for a setup through LiveData. Each public method launches a
 * fire-and-forget coroutine in viewModelScope, so callers get no result and work is cancelled when
 * the ViewModel is cleared. On construction it starts a one-time copy of the "Default" setup from
 * the legacy database.
 */
package com.telrilin.cqmini.Fragments.field.setup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.database.DBGamesHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FieldSetupViewModel @Inject constructor(
    application: Application,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val gameRepository: CustomGameRepository,
    private val dispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {

    /**
     * Written only through postValue, because the coroutines that fill it run on the injected
     * dispatcher rather than the main thread.
     */
    private val _gameNamesList = MutableLiveData<List<String>>()

    init {
        // Runs on every construction, but the check inside skips the copy once the repository
        // already has a default setup.
        checkAndSetupDefaultFieldSetup()
    }

    /**
     * The game names loaded by getGamesNameListByFieldSetupID.
     */
    val gameNamesList: LiveData<List<String>>
        get() = _gameNamesList

    fun setActiveFieldSetup(fieldSetupID: Int) {
        viewModelScope.launch(dispatcher) {
            // The repository takes Long IDs, so the Int is widened here.
            fieldSetupRepository.setActiveField(fieldSetupID.toLong())
        }
    }

    fun renameFieldSetup(fieldSetupID: Int, name: String) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.renameField(fieldSetupID.toLong(), name)
        }
    }

    fun deleteFieldSetup(fieldSetupId: Int) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.removeFieldSetup(fieldSetupId)
            // Runs after the setup is removed, within the same coroutine, so the setup's games are
            // cleared second.
            gameRepository.removeAllGameByFieldSetup(fieldSetupId)
        }
    }

    fun getGamesNameListByFieldSetupID(fieldSetupId: Int) {
        viewModelScope.launch(dispatcher) {
            // Results arrive only through gameNamesList; with overlapping calls, observers keep
            // whichever value was posted last.
            _gameNamesList.postValue(
                gameRepository.getGamesNameListByFieldSetupID(
                    fieldSetupId
                )
            )
        }
    }

    // Carries the "Default" field setup over from the legacy database when the repository has none yet.
    private fun checkAndSetupDefaultFieldSetup() {
        viewModelScope.launch(dispatcher) {

            if (!fieldSetupRepository.isDefaultFieldSetupExist()) {
                val oldDB = DBGamesHelper(getApplication())
                val isDefaultFieldNameAlreadyExistsInOldDB =
                    oldDB.isFieldSetupNameExists("Default")
                val isDefaultFieldSetupDeleted = oldDB.isDefaultFiedlSetupDeleted()

                // Copies only when the legacy database has the name and has not marked that setup
                // deleted.
                if (!isDefaultFieldNameAlreadyExistsInOldDB ||  isDefaultFieldSetupDeleted)
                    return@launch

                // getFieldSetupId quotes the name itself.
                val fieldSetupIdCursor = oldDB.getFieldSetupId("Default")

                // Only the first row is read; with an empty cursor nothing is created, though the
                // cursor is still closed.
                if (fieldSetupIdCursor.moveToFirst()) {
                    val defaultFieldSetupId = fieldSetupIdCursor.getInt(fieldSetupIdCursor.getColumnIndex("ID"))
                    fieldSetupRepository.createDefaultFieldSetupWithSlots(defaultFieldSetupId.toLong())
                }
                fieldSetupIdCursor.close()
            }
        }
    }

}
