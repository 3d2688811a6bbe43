/*
 * Converts between the domain Game and its Room form. mapToGameEntity builds a GameEntity for
 * writing. mapToGame rebuilds a Game from a GameEntityWithRelations that was read back with its
 * field setup, game type and cells.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.GameEntityWithRelations
import com.telrilin.cqmini.custom_game.domain.model.Game
import javax.inject.Inject

class GameToGameEntityMapper @Inject constructor() {
    /**
     * Sets no id or current game user id, so the entity takes whatever values GameEntity declares
     * for them. The domain isSimpleMode is stored in the entity's isSimpleMod.
     */
    fun mapToGameEntity(game: Game) = GameEntity(
        name = game.name,
        fieldSetupId = game.fieldSetupId,
        gameTypeId = game.gameTypeId,
        isCompetitionMode = game.isCompetitionMode,
        isHomePosition = game.isHomePosition,
        isSimpleMod = game.isSimpleMode,
        isSimpleLevelMode = game.isSimpleLevelMode,
        isGamePlayDataExist = game.isGamePlayDataExist,
        currentNumberOfPlayers = game.currentNumberOfPlayers,
        gameDescription = game.gameDescription,
    )
    /**
     * A null entity id or current game user id becomes -1. The field setup and game type ids are
     * taken from the related objects rather than from the entity's own columns, and those objects
     * and the cell list are attached whole.
     */
    fun mapToGame(entity: GameEntityWithRelations) = Game(
        id = entity.gameEntity.id ?: -1,
        name = entity.gameEntity.name,
        currentGameUserId = entity.gameEntity.currentGameUserId ?: -1,
        fieldSetupId = entity.fieldSetup.id,
        gameTypeId = entity.gameType.id,
        isCompetitionMode = entity.gameEntity.isCompetitionMode,
        isHomePosition = entity.gameEntity.isHomePosition,
        isSimpleMode = entity.gameEntity.isSimpleMod,
        isSimpleLevelMode = entity.gameEntity.isSimpleLevelMode,
        isGamePlayDataExist = entity.gameEntity.isGamePlayDataExist,
        currentNumberOfPlayers = entity.gameEntity.currentNumberOfPlayers,
        fieldSetup = entity.fieldSetup,
        gameType = entity.gameType,
        listOfGameCells = entity.listOfGameCells,
        gameDescription = entity.gameEntity.gameDescription
    )
}
