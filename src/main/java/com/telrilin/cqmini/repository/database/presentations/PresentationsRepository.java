/*
 * Declares the operations for reading, creating, deleting and updating a game's presentation
 * records, including trap updates and assignment refreshes, so callers need not use the database
 * helper directly.
 */
package com.telrilin.cqmini.repository.database.presentations;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;

import java.util.List;

public interface PresentationsRepository {
    List<PresentationUiData> getPresentationsWithMachineSlotData(int listType, int gameID);
    long createNewPresentation(PresentationUiData uiData, int game_id);
    void deletePresentation(int gameID, int presentationNmber);
    void updatePresentation(PresentationUiData uiData);

    void updateTrapPresentations(int gameID, int presentationNumber);

    void updatePresentationAssignments(int gameID);
}
