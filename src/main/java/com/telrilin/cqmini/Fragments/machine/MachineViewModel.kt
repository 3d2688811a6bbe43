/*
 * Forwards a slot rename for a given machine ID to the field-setup repository, running it as a
 * coroutine in viewModelScope on the injected dispatcher so the caller returns at once and gets no
 * result.
 */
package com.telrilin.cqmini.Fragments.machine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class MachineViewModel @Inject constructor(
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher
):ViewModel() {

    fun updateSlotName(newSlotName: String, machineID: Int) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.updateSlotName(newSlotName, machineID)
        }
    }

}
