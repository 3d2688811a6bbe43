/*
 * Stores, deletes and reads the default throw zones of a field setup through one DAO, turning each
 * control zone model into a saved row with the mapper. Every method is a direct pass-through,
 * widening Int ids to Long where the DAO expects them.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.DataModels.database.ControlZoneModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.domain.mapper.ControlThrowZoneMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultThrowZoneRepository @Inject constructor(private val defaultThrowZoneDao: DefaultThrowZoneDao,
private val controlThrowZoneMapper: ControlThrowZoneMapper) {


    /**
     * Each zone is mapped and saved by its own DAO call, in list order, and all of them get the
     * same field setup id and slot number; an empty list saves nothing.
     */
    suspend fun updateDefaultThrowZone(fieldSetupId:Int,machineSlotNumber: Int, controlZoneModels:List<ControlZoneModel>){

        for (controlZone in controlZoneModels){
            defaultThrowZoneDao.saveDefaultThrowZone(controlThrowZoneMapper.mapToDefaultThrowZone(fieldSetupId=fieldSetupId,
                machineSlotNumber = machineSlotNumber,
                controlZone = controlZone))
        }

    }

    suspend fun deleteControlZone(defaultThrowZoneId:Int)
    {
        defaultThrowZoneDao.deleteDefaultThrowZone(defaultThrowZoneId.toLong())

    }
    suspend fun deleteAllControlZone(defaultThrowZoneId: Int,machineSlotNumber: Int)
    {
        defaultThrowZoneDao.deleteAllThrowZone(defaultThrowZoneId.toLong(),machineSlotNumber)

    }


    suspend fun getDefaultThrowZones(fieldSetupId:Long):List<DefaultControlThrowZone>
    {
        return defaultThrowZoneDao.getDefaultThrowZones(fieldSetupId)
    }
}
