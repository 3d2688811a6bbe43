/*
 * Implements the presentations repository as one shared instance that passes every call unchanged
 * to a single DBGamesHelper, with no caching or checks of its own.
 */
package com.telrilin.cqmini.repository.database.presentations;

import android.content.Context;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.List;

public class PresentationsRepositoryImpl implements PresentationsRepository {
    private static PresentationsRepository instance = null;
    private final DBGamesHelper db;

    private PresentationsRepositoryImpl(DBGamesHelper db) {
        this.db = db;
    }

    /**
     * Creates the instance lazily on the first call with that call's context; later calls return
     * the same object and ignore their context argument.
     */
    public static PresentationsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PresentationsRepositoryImpl(new DBGamesHelper(context));
        }

        return instance;
    }

    @Override
    public List<PresentationUiData> getPresentationsWithMachineSlotData(int listType, int gameId) {
        return db.getPresentationsWithMachineSlotData(listType, gameId);
    }

    @Override
    public long createNewPresentation(PresentationUiData uiData, int game_id) {
        // Returns whatever long the helper's savePresentations yields; this class does not
        // interpret it.
        return db.savePresentations(uiData, game_id);
    }

    @Override
    public void deletePresentation(int gameID, int presentationNmber) {
        db.deletePresentation(gameID, presentationNmber);
    }

    @Override
    public void updatePresentation(PresentationUiData uiData) {
        db.updatePresentation(uiData);
    }

    @Override
    public void updateTrapPresentations(int gameId, int slotOrder) {
        // The second argument goes to the helper's updateTrapPresentations as is.
        db.updateTrapPresentations(gameId, slotOrder);
    }

    @Override
    public void updatePresentationAssignments(int gameId) {
        // Delegates to the helper's updatePreviouslyAssignedPresentations for the given game.
        db.updatePreviouslyAssignedPresentations(gameId);
    }
}
