/*
 * Writes field-setup edits to the repositories from a screen's ViewModel: saving a setup,
 * replacing its machine slots, and writing or deleting the default throw zones of a slot. Each
 * public method starts its own coroutine in viewModelScope on the injected dispatcher and returns
 * at once, so callers get no result or error back. Nothing in this class orders one call's work
 * after another's.
 */
package com.telrilin.cqmini.Fragments.field.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.DataModels.database.ControlZoneModel
import com.telrilin.cqmini.DataModels.database.FieldSetupModel
import com.telrilin.cqmini.DataModels.database.MachineSlotModel
import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.custom_game.domain.mapper.FieldSetupMapper
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FieldSetupDetailsViewModel @Inject constructor(
    private val fieldSetupRepository: FieldSetupCustomRepository,
    val defaultThrowZoneRepository: DefaultThrowZoneRepository,
    private val fieldSetupMapper: FieldSetupMapper,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {


    fun saveFieldSetup(fieldSetupModel: FieldSetupModel) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.saveFieldSetup(fieldSetupMapper.mapToFieldSetup(fieldSetupModel))
        }
    }


    fun saveSlot(createdFieldSetupId: Int, machineSlotsList: List<MachineSlotModel>, listOfMinis: List<Mini>) {
        viewModelScope.launch(dispatcher) {
            // Existing links are cleared first, so after the loop the setup is linked only to the
            // slots in this list; without it, links to removed slots would remain.
            fieldSetupRepository.removeAllFieldSlotCrossRefs(createdFieldSetupId.toLong())

            machineSlotsList.forEach {
                // Prefer the id of the connected mini with the same name, otherwise keep the slot's own id
                val currentMini = listOfMinis.find { m -> m.name == it.machineName }
                val machineId = currentMini?.M_ID ?: it.id
                // saveSlot's returned id is what links the stored slot to the setup on the next
                // line.
                val slotId = fieldSetupRepository.saveSlot(fieldSetupMapper.mapToSlots(it, machineId.toLong()))
                fieldSetupRepository.saveFieldSetupSlot(createdFieldSetupId.toLong(), slotId)
            }
        }
    }

    fun updateDefaultThrowZone(
        fieldSetupId: Int, machineSlotNumber: Int, controlZoneModels: List<ControlZoneModel>,
    ) {
        viewModelScope.launch(dispatcher) {
            // Deleting before writing makes this a replace: the slot's zones become exactly
            // controlZoneModels instead of old zones plus new ones.
            defaultThrowZoneRepository.deleteAllControlZone(fieldSetupId, machineSlotNumber)
            defaultThrowZoneRepository.updateDefaultThrowZone(
                fieldSetupId,
                machineSlotNumber,
                controlZoneModels
            )
        }
    }


    fun saveDefaultThrowZone(
        fieldSetupId: Int, machineSlotNumber: Int, controlZoneModels: List<ControlZoneModel>,
    ) {
        viewModelScope.launch(dispatcher) {
            // Unlike updateDefaultThrowZone, this writes without clearing first, so any zones
            // already stored for this setup and slot number stay.
            defaultThrowZoneRepository.updateDefaultThrowZone(
                fieldSetupId,
                machineSlotNumber,
                controlZoneModels
            )
        }
    }

    fun deleteTZRelatedToSlot(machineSlotsList: List<MachineSlotModel>, machineSlotId: Int,fieldSetupId: Int) {
        viewModelScope.launch(dispatcher) {
            // Despite its name, machineSlotNumber holds the matching slot model; if no slot has
            // this id, no zones are deleted.
            val machineSlotNumber = machineSlotsList.find { it.id == machineSlotId }
            if (machineSlotNumber!=null)
            defaultThrowZoneRepository.deleteAllControlZone(fieldSetupId, machineSlotNumber.slotNumber)
        }
    }

    fun deleteMachineSlot(machineSlotId: Int) {
        viewModelScope.launch(dispatcher) {
            fieldSetupRepository.removeSlotById(machineSlotId.toLong())
        }
    }

    fun deleteControlZone(Id: Int) {
        viewModelScope.launch(dispatcher) {
            defaultThrowZoneRepository.deleteControlZone(Id)
        }
    }
}
