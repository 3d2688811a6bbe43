/*
 * Checks the rules a custom game setup keeps while it is edited and stored. The first test works
 * only on the creation repository's in-memory gameState: levels and their settings, slot and
 * throw-zone shares, the validators, cell counts and re-initialisation. The second test writes
 * field setups, slots and default throw zones through FieldSetupCustomRepository and
 * DefaultThrowZoneRepository, then reads them back. Each test gets its own database, which @After
 * closes.
 */
package com.telrilin.cqmini.custom_game

import com.telrilin.cqmini.DataModels.database.ControlZoneModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.domain.mapper.ControlThrowZoneMapper
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules a custom game's setup and its field's slots and default throw zones rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameSetupRulesTest {

    /**
     * JUnit creates a new instance for each test method, so this lazy value gives every test a
     * fresh RoomRepositories and database.
     */
    private val room by lazy { RoomRepositories() }
    /**
     * A getter, so db always refers to the lazily created room's database.
     */
    private val db get() = room.db

    @After
    fun close() = db.close()

    /**
     * Reads the level names from the current gameState, so it reflects every add or delete made so
     * far.
     */
    private fun names(creation: GameCreationRepository) = creation.gameState.value.listOfLevels.map { it.level.name }

    @Test
    fun levelsKeepTheirOwnSettingsSharesAndZonesWhileAGameIsSetUp() {
        val creation = room.creation
        // Both zones belong to machine slot 1, so only the first slot of each level should carry
        // two zones.
        val zones = mutableListOf(DefaultControlThrowZone(machineSlotNumber = 1, rotateEnd = 90), DefaultControlThrowZone(machineSlotNumber = 1, rotateStart = 180, rotateEnd = 270))
        // The arguments are the name, field setup id 1 and game type id 3.
        creation.resetAndInit("Game", 1, 3)
        creation.setDefaultThrowZones(zones)
        creation.setLevelWithSlots(LevelWithSlots.generateThreeBySlotsNum(mutableListOf(Slot("A", slotNumber = 1, id = 1), Slot("B", slotNumber = 2, id = 2)), zones))
        // Freshly generated levels must pass all three validators before any share is changed.
        assertTrue(creation.validateSlotPercentages() && creation.validateThrowZonePercentages() && creation.validateThrowZoneNames())

        // A new level copies the last level's settings, gets the default zones and has shares of its own.
        creation.updateShortestDelay(1500, 2)
        creation.addLevel()
        assertEquals(listOf("Level 1", "Level 2", "Level 3", "Level 4"), names(creation))
        assertEquals(listOf(2000, 2000, 1500, 1500), creation.gameState.value.listLevelsSettings.map { it.shortestDelay })
        // In the added level, the first slot holds slot 1's two default zones and the second slot
        // holds one zone.
        assertEquals(listOf(2, 1), creation.gameState.value.listOfLevels[3].slots.map { it.throwZones.size })
        creation.setSlotPercentage(3, 0, 70)
        creation.setSlotPercentage(3, 1, 30)
        // Setting 70/30 on level 3 must leave level 0 at its 50/50 split, so the levels do not
        // share one list of percentages.
        assertEquals(listOf(50L, 50L), creation.getSlotsPercentage(0))
        assertEquals(100, creation.getSlotsTotalPercentage(3))
        creation.setSlotPercentage(1, 0, 60)
        // With 60 on level 1's first slot and 50 on its second, the level totals 110, so
        // validation fails.
        assertFalse(creation.validateSlotPercentages())
        creation.setSlotPercentage(1, 0, 50)
        creation.setThrowZonePercentage(3, 0, 0, 60)
        // Raising one of slot 0's zones on level 3 to 60 breaks that slot's zone total.
        assertFalse(creation.validateThrowZonePercentages())
        creation.setThrowZonePercentage(3, 0, 0, 50)
        // Putting both values back to 50 makes both validators pass again.
        assertTrue(creation.validateSlotPercentages() && creation.validateThrowZonePercentages())
        creation.setThrowZoneName(0, 1, 0, "")
        // One blank zone name anywhere makes name validation fail.
        assertFalse(creation.validateThrowZoneNames())

        // Deleting a level takes its settings with it; simple mode keeps the first; one level always stays.
        creation.deleteLevel(1)
        // Level names are not renumbered after a delete, and the settings entry of "Level 2"
        // (2000) goes with it.
        assertEquals(listOf("Level 1", "Level 3", "Level 4"), names(creation))
        assertEquals(listOf(2000, 1500, 1500), creation.gameState.value.listLevelsSettings.map { it.shortestDelay })
        creation.setSimpleModLevel()
        creation.deleteLevel(0)
        // After simple mode, deleting index 0 still leaves one level and one settings entry, so
        // the list never becomes empty.
        assertEquals(listOf("Level 1") to 1, names(creation) to creation.gameState.value.listLevelsSettings.size)

        // Cells: a flurry cell holds one target per slot, a 1-5-9 cell three, a drop zone cell one.
        creation.setGameType(GameType.flurry)
        creation.setGameCells(2, 3)
        // getGameCellsCount counts targets. For flurry, 2 sets × 3 × 2 slots gives 12.
        assertEquals(12, creation.getGameCellsCount())
        creation.setGameType(GameType.oneFiveNine)
        creation.setGameCells(1, 2)
        // For 1-5-9, 1 × 2 cells × 3 targets gives 6.
        assertEquals(6, creation.getGameCellsCount())
        creation.setGameType(GameType.dropZone)
        creation.setGameCells(3, 1)
        // For drop zone, 3 × 1 cells × 1 target gives 3.
        assertEquals(3, creation.getGameCellsCount())

        // Once named, on a field and of a type, the next init starts a fresh game.
        creation.resetAndInit("Next")
        val fresh = creation.gameState.value
        // With only a name, the fresh state has field setup id -1, three default levels and no
        // cells.
        assertEquals(listOf("Next", -1L, 3, 0), listOf(fresh.name, fresh.fieldSetupId, fresh.listOfLevels.size, fresh.listOfGameCells.size))
    }

    @Test
    fun slotsFollowTheirMinisAndEachSlotsDefaultZonesAreReplacedAlone() = runBlocking(Dispatchers.IO) {
        // Both repositories wrap DAOs of the same database, so slots and zones written through one
        // are visible through the other.
        val fields = FieldSetupCustomRepository(db.fieldSetupDao(), db.slotDao(), db.fieldSetupSlotDao(), db.defaultThrowZoneDao())
        val zones = DefaultThrowZoneRepository(db.defaultThrowZoneDao(), ControlThrowZoneMapper())
        val fieldId = db.fieldSetupDao().insert(FieldSetup("Range", true))
        val other = db.fieldSetupDao().insert(FieldSetup("Other", false))
        val left = fields.saveSlot(Slot("Mini 1", machineId = 11, slotNumber = 1))
        val right = fields.saveSlot(Slot("Mini 2", machineId = 12, slotNumber = 2))
        fields.saveFieldSetupSlot(fieldId, left)
        fields.saveFieldSetupSlot(fieldId, right)
        // The second field gets its own slot row for machine 11, so the checks below can show that
        // changes reach or skip other fields.
        fields.saveFieldSetupSlot(other, fields.saveSlot(Slot("Mini 1", machineId = 11, slotNumber = 1)))
        // The map goes from slot number to machine id for this field's slots only.
        assertEquals(mapOf(1L to 11L, 2L to 12L), fields.getSlotsAndMachineIdList(fieldId))

        // Renaming a mini renames its slots on every field.
        fields.updateSlotName("Trap", 11)
        assertEquals(listOf("Trap"), fields.fetchFieldSetupById(other)!!.slots.map { it.name })
        // The edit screen saves the whole list again: slots keep their rows and take the new numbers.
        fields.removeAllFieldSlotCrossRefs(fieldId)
        listOf(Slot("Trap", machineId = 11, slotNumber = 2, id = left), Slot("Mini 2", machineId = 12, slotNumber = 1, id = right))
            .forEach { fields.saveFieldSetupSlot(fieldId, fields.saveSlot(it)) }
        assertEquals(mapOf(2L to 11L, 1L to 12L), fields.getSlotsAndMachineIdList(fieldId))
        assertEquals(setOf(left, right), fields.fetchFieldSetupById(fieldId)!!.slots.map { it.id }.toSet())

        // Each slot's zones are replaced on their own and keep their ids; one zone can go alone.
        fun zone(id: Int, start: Int, end: Int) = ControlZoneModel().apply { setId(id); setRotateStart(start); setRotateEnd(end) }
        zones.updateDefaultThrowZone(fieldId.toInt(), 1, listOf(zone(0, 0, 90), zone(0, 180, 270)))
        zones.updateDefaultThrowZone(fieldId.toInt(), 2, listOf(zone(0, 0, 360)))
        zones.updateDefaultThrowZone(other.toInt(), 1, listOf(zone(0, 10, 20)))
        // Destructuring takes the first three of the field's zones in the order returned. second
        // supplies an id to reuse and third is deleted alone.
        val (_, second, third) = zones.getDefaultThrowZones(fieldId)
        // Clears only slot 1's zones on this field, so the re-save below can reuse second's id.
        zones.deleteAllControlZone(fieldId.toInt(), 1)
        zones.updateDefaultThrowZone(fieldId.toInt(), 1, listOf(zone(second.id.toInt(), 100, 200)))
        // Deletes a single zone by id, leaving the other zones alone.
        zones.deleteControlZone(third.id.toInt())
        zones.updateDefaultThrowZone(fieldId.toInt(), 2, listOf(zone(0, 5, 6)))
        val kept = zones.getDefaultThrowZones(fieldId)
        // Sorting by slot number keeps the check independent of the order rows come back in. Each
        // slot ends with exactly its last replacement.
        assertEquals(listOf(1 to 200, 2 to 6), kept.map { it.machineSlotNumber to it.rotateEnd }.sortedBy { it.first })
        // The re-saved slot 1 zone kept second's id, so the id passed in is the one stored.
        assertEquals(second.id, kept.single { it.machineSlotNumber == 1 }.id)
        // The other field's zone is untouched by every update and delete on this field.
        assertEquals(listOf(20), zones.getDefaultThrowZones(other).map { it.rotateEnd })
    }
}
