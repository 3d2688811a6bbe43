/*
 * Room data access for the machines table: it inserts and renames machines, reads them by id, by
 * name or all sorted by name, adjusts their clayCount column, and loads models together with their
 * machines. Every method is a suspend function, so callers run it from a coroutine.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.ModelWithMachines

@Dao
interface MachineDao : BaseDao<Machine> {

    @Query("UPDATE machines SET name = :name WHERE id = :machineId")
    suspend fun updateMachine(machineId: Long, name: String)

    /**
     * REPLACE means that a Machine whose primary key already exists deletes and re-inserts that
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMachine(machines: Machine)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMachines(machines: List<Machine>)

    @Transaction
    @Query("SELECT * FROM models WHERE id = :modelId ORDER BY id")
    suspend fun getAllMachinesOfModel(modelId: Long): List<ModelWithMachines>

    @Query("SELECT * FROM machines where id = :machineId LIMIT 1")
    suspend fun getMachineById(machineId: Long): Machine

    /**
     * Returns a different machine with the same name by skipping the row whose id is machineId.
     * Renaming machine 5 to a name held by machine 7 returns machine 7, while a name held only by
     * machine 5 returns null.
     */
    @Query("SELECT * FROM machines where id != :machineId AND name = :machineName LIMIT 1")
    suspend fun getMachineByName(machineName: String, machineId: Long): Machine?

    @Query("SELECT * FROM machines ORDER BY name ASC")
    suspend fun getAllMachines(): List<Machine>

    @Query("UPDATE machines SET clayCount = :clayCount WHERE id = :machineId")
    suspend fun updateClayCount(machineId: Long, clayCount: Int)

    /**
     * SQL subtracts one from the stored value itself, and the Int result is the number of rows the
     * UPDATE changed.
     */
    @Query("UPDATE machines SET clayCount = (clayCount - 1) WHERE id = :idNumber")
    suspend fun decrementClayCount(idNumber: Int, clayCount: Int): Int
}
