/*
 * Stores and rebuilds flurry game data through one shared DBGamesHelper, while FlurryGameDBMapper
 * turns cursors into models and models into ContentValues. Plays are written together with their
 * targets, which each model holds as a map from subsequence number to target list; each target is
 * stored as its own row. Reading reverses this by regrouping the target rows into a fresh map for
 * each play. Level settings are inserted or updated depending on whether they carry a positive id.
 * A score reset rereads the plays and sends each one through the same update path used for single
 * edits.
 */
package com.telrilin.cqmini.repository.database.game_flurry;

import android.content.ContentValues;
import android.content.Context;

import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.mappers.FlurryGameDBMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FlurryGameSQLiteRepository implements FlurryGameRepository {
    private final DBGamesHelper db;

    /////////////////////////////
    //singleton

    private static FlurryGameSQLiteRepository instance = null;

    /**
     * Creates the instance on the first call only; later calls return it and ignore the passed
     * context, so every caller shares one DBGamesHelper.
     */
    public static FlurryGameSQLiteRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FlurryGameSQLiteRepository(new DBGamesHelper(context));

        }
        return instance;
    }

    private FlurryGameSQLiteRepository(DBGamesHelper db) {
        this.db = db;
    }

    /////////////////////////////
    // game stands
    /////////////////////////////
    @Override
    public List<FlurryGameStandData> getFlurryGameStands(int shooterId) {
        return FlurryGameDBMapper.mapToFlurryGameStandsList(db.getFlurryGameStandsCursor(shooterId));
    }

    /////////////////////////////
    // level settings
    /////////////////////////////
    @Override
    public FlurryLevelSettings getFlurryLevelSettings(int levelSettingsId) {
        return FlurryGameDBMapper.mapToFlurryLevelSettings(db.getFlurryLevelSettingsCursor(levelSettingsId));
    }

    @Override
    public FlurryLevelSettings getFlurryLevelSettings(int gameId, int level) {
        return FlurryGameDBMapper.mapToFlurryLevelSettings(db.getFlurryLevelSettingsCursor(gameId, level));
    }

    @Override
    public void updateFlurryLevelSettings(int gameId, FlurryLevelSettings settings) {
        ContentValues cv = FlurryGameDBMapper.mapFlurryLevelSettingsToContentValues(gameId, settings);
        // A positive id picks the existing row to update; zero or a negative id inserts a new row,
        // so settings built with id 0 are created.
        if (settings.getId() > 0) {
            //update
            db.updateFlurryLevelSettings(settings.getId(), cv);
        } else {
            //create
            db.insertFlurryLevelSettings(cv);
        }
    }

    @Override
    public void deleteFlurryLevelSettings(int gameId) {
        db.deleteFlurryLevelSettings(gameId);
    }

    /////////////////////////////
    // game data
    /////////////////////////////
    @Override
    public void insertFlurryPlayData(int gameId, List<FlurryPlayModel> flurryPlayList) {
        // Each play row is inserted before its targets. Each target row carries gameId, the play's
        // seq and the subsequence number from the map key, which is how getFlurryPlayData finds
        // and regroups them. A play with an empty targets map writes only its own row.
        flurryPlayList.forEach(item -> {
            ContentValues cv = FlurryGameDBMapper.mapFlurryPlayDataToContentValues(gameId, item);
            db.insertFlurryPlayData(cv);
            item.getTargets().forEach((subsequence, targets) -> {
                targets.forEach(target -> {
                    ContentValues targetCV = FlurryGameDBMapper.mapFlurryTargetDataToContentValues(gameId, item.getSeq(), subsequence, target);
                    db.insertFlurryTarget(targetCV);
                });
            });
        });
    }

    @Override
    public void deleteFlurryPlayData(int gameId) {
        db.deleteFlurryPlayData(gameId);
    }

    @Override
    public List<FlurryPlayModel> getFlurryPlayData(int gameId) {
        List<FlurryPlayModel> models = FlurryGameDBMapper.mapToFlurryPlayList(db.getFlurryPlayModelCursor(gameId));
        models.forEach(item -> {
            // Targets are queried separately for each play by gameId and seq, so N plays cost N+1
            // cursor reads.
            List<FlurryTargetModel> t = FlurryGameDBMapper.mapToFlurryTargetsList(db.getFlurryTargetModelCursor(gameId, item.getSeq()));
            HashMap<Integer, List<FlurryTargetModel>> targetsMap = new HashMap<>();
            t.forEach(it -> {
                int subsequenceNum = it.getSubSequence();
                // Starts a list the first time a subsequence number appears. For example, targets
                // a, b and c with subsequences 1, 1 and 2 become {1:[a,b], 2:[c]}, with each list
                // keeping the mapped order.
                if (!targetsMap.containsKey(subsequenceNum) || targetsMap.get(subsequenceNum) == null) {
                    targetsMap.put(subsequenceNum, new ArrayList<>());
                }
                Objects.requireNonNull(targetsMap.get(subsequenceNum)).add(it);
            });
            // A play with no target rows gets an empty map, not null.
            item.setTargets(targetsMap);
        });

        return models;
    }

    @Override
    public void updateFlurryPlayData(int gameId, FlurryPlayModel playModel) {
        ContentValues cv = FlurryGameDBMapper.mapFlurryPlayDataToContentValues(gameId, playModel);
        // The row is chosen by the model's own id; gameId is only passed to the mapper.
        db.updateFlurryPlayData(playModel.getId(), cv);
    }

    @Override
    public void resetFlurryScoreData(int gameId) {
        //reset FlurryPlayModel.targetsHit, FlurryPlayModel.targetsThrown, FlurryPlayModel.playSubsequencePosition
        List<FlurryPlayModel> flurryPlayModels = FlurryGameDBMapper.mapToFlurryPlayList(db.getFlurryPlayModelCursor(gameId));
        flurryPlayModels.forEach(item -> {
            // Both counters go to 0 and the subsequence position goes to -1; the other fields keep
            // the values just read.
            item.setTargetsHit(0);
            item.setTargetsThrown(0);
            item.setPlaySubsequencePosition(-1);
            // Writes each play back with its own update call; target rows are not touched.
            updateFlurryPlayData(gameId, item);
        });
    }
}
