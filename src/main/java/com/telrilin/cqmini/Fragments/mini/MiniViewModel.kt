/*
 * Sends a slot rename for a machine ID to the field-setup repository in a viewModelScope coroutine
 * on the injected dispatcher; the call returns immediately, and the work is cancelled if the
 * ViewModel is cleared.
 */
package com.telrilin.cqmini.Fragments.mini

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class MiniViewModel @Inject constructor(
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    fun updateSlotName(newSlotName: String, machineID: Int) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.updateSlotName(newSlotName, machineID)
        }
    }
}
