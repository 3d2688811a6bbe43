/*
 * Defines the Game model: ids, mode flags, an optional FieldSetup, lists of levels, game cells and
 * level settings, and a description, with hand-written Parcelable support so a Game can travel
 * inside an Android Parcel. writeToParcel writes each field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any field added, removed or
 * reordered in one method must be mirrored in the other. The optional FieldSetup is preceded by an
 * int presence marker, and each list is written as its size followed by its elements.
 */
package com.telrilin.cqmini.custom_game.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import kotlinx.parcelize.parcelableCreator

/**
 * The defaults describe a three-level game: three default LevelWithSlots, three LevelSettings and
 * numberOfLevels of 3. These counts are separate values, and nothing here keeps them in step. The
 * var fields can be reassigned after construction.
 */
data class Game(
    val id: Long = -1,
    val name: String = "Default Game",
    val currentGameUserId: Long = -1,
    val fieldSetupId: Long = -1,
    val gameTypeId: Long = -1,
    val gameType: GameType = GameType.dropZone,
    val isCompetitionMode: Boolean = false,
    val isHomePosition: Boolean = false,
    val isSimpleMode: Boolean = false,
    val isSimpleLevelMode: Boolean = false,
    var isGamePlayDataExist: Boolean = false,
    var currentNumberOfPlayers: Int = 0,
    val fieldSetup: FieldSetup? = null,
    var listOfLevels: List<LevelWithSlots> = LevelWithSlots.getThreeDefault(),
    var listOfGameCells: List<GameCell> = listOf(),
    var listLevelsSettings: List<LevelSettings> = mutableListOf(LevelSettings(), LevelSettings(), LevelSettings()),
    var numberOfLevels: Int = 3,
    val gameDescription: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                val id = parcel.readLong()
                // The non-null assertion holds for parcels made by writeToParcel, because name is
                // a non-null String; a null string at this position throws.
                val name = parcel.readString()!!
                val currentGameUserId = parcel.readLong()
                val fieldSetupId = parcel.readLong()
                val gameTypeId = parcel.readLong()
                // The GameType is read with the parcelize-generated creator, so its layout must
                // match what gameType.writeToParcel writes.
                val gameType = parcelableCreator<GameType>().createFromParcel(parcel)
                // Each boolean is stored as an int, and any non-zero value reads back as true.
                val isCompetitionMode = parcel.readInt() != 0
                val isHomePosition = parcel.readInt() != 0
                val isSimpleMode = parcel.readInt() != 0
                val isSimpleLevelMode = parcel.readInt() != 0
                val isGamePlayDataExist = parcel.readInt() != 0
                val currentNumberOfPlayers = parcel.readInt()
                // A zero marker means no FieldSetup was written
                val fieldSetup = if (parcel.readInt() != 0) FieldSetup.CREATOR.createFromParcel(parcel) else null
                // Each list is rebuilt from a size prefix followed by that many elements; for
                // example, a size of 2 reads two LevelWithSlots. A size that does not match the
                // data shifts every later read.
                val listOfLevels = mutableListOf<LevelWithSlots>()
                val listOfLevelsSize = parcel.readInt()
                repeat(listOfLevelsSize) {
                    listOfLevels.add(LevelWithSlots.CREATOR.createFromParcel(parcel))
                }
                val listOfGameCells = mutableListOf<GameCell>()
                val listOfGameCellsSize = parcel.readInt()
                repeat(listOfGameCellsSize) {
                    listOfGameCells.add(GameCell.CREATOR.createFromParcel(parcel))
                }
                // level settings
                val listLevelsSettings = mutableListOf<LevelSettings>()
                val listLevelsSettingsSize = parcel.readInt()
                repeat(listLevelsSettingsSize) {
                    listLevelsSettings.add(parcelableCreator<LevelSettings>().createFromParcel(parcel))
                }
                // numberOfLevels comes back as stored and is not derived from listOfLevels.size.
                val numberOfLevels = parcel.readInt()
                val gameDescription = parcel.readString()!!
                return Game(
                    id,
                    name,
                    currentGameUserId,
                    fieldSetupId,
                    gameTypeId,
                    gameType,
                    isCompetitionMode,
                    isHomePosition,
                    isSimpleMode,
                    isSimpleLevelMode,
                    isGamePlayDataExist,
                    currentNumberOfPlayers,
                    fieldSetup,
                    listOfLevels,
                    listOfGameCells,
                    listLevelsSettings,
                    numberOfLevels,
                    gameDescription
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no content in the parcel needs special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeLong(currentGameUserId)
        dest.writeLong(fieldSetupId)
        dest.writeLong(gameTypeId)
        gameType.writeToParcel(dest, flags)
        // Booleans are written as 1 for true and 0 for false, matching the reader's non-zero test.
        dest.writeInt(if (isCompetitionMode) 1 else 0)
        dest.writeInt(if (isHomePosition) 1 else 0)
        dest.writeInt(if (isSimpleMode) 1 else 0)
        dest.writeInt(if (isSimpleLevelMode) 1 else 0)
        dest.writeInt(if (isGamePlayDataExist) 1 else 0)
        dest.writeInt(currentNumberOfPlayers)
        // Write FieldSetup, can be null
        dest.writeInt(if (fieldSetup != null) 1 else 0)
        // The FieldSetup body is written only when the marker is 1, so the reader consumes it only
        // in that case.
        fieldSetup?.writeToParcel(dest, flags)
        // list of levels
        dest.writeInt(listOfLevels.size)
        // Each list's size is written before its elements so the reader knows how many to read; an
        // empty list writes only a 0.
        listOfLevels.forEach { field ->
            field.writeToParcel(dest, flags)
        }
        // listOfGameCells writeToParcel
        dest.writeInt(listOfGameCells.size)
        listOfGameCells.forEach { gameCell ->
            gameCell.writeToParcel(dest, flags)
        }
        // level settings
        dest.writeInt(listLevelsSettings.size)
        listLevelsSettings.forEach { levelSetting ->
            levelSetting.writeToParcel(dest, flags)
        }
        // numberOfLevels is written as its own value, even if it differs from the length of
        // listOfLevels.
        dest.writeInt(numberOfLevels)
        dest.writeString(gameDescription)
    }
}
