/*
 * Converts between Android database cursors or ContentValues and the Flurry game models: level
 * settings, stand data, play records and per-target data. Each list method walks the cursor from
 * its first row to its last, builds one model per row through a private row mapper, and then
 * closes the cursor, so a caller must not read that cursor afterwards. The ContentValues builders
 * go the other way and prepare rows for insert or update. They use the same column names the
 * readers expect, so a renamed column has to change on both sides.
 */
package com.telrilin.cqmini.mappers;

import android.content.ContentValues;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;

import java.util.ArrayList;
import java.util.List;

public class FlurryGameDBMapper {
    /**
     * Returns an empty list when the cursor has no rows, because moveToFirst fails and the loop
     * never runs; the cursor is closed in either case.
     */
    public static List<FlurryGameStandData> mapToFlurryGameStandsList(Cursor c){
        List<FlurryGameStandData> list = new ArrayList<>();
        if (c.moveToFirst()){
            do{
                FlurryGameStandData item = mapToFlurryGameStand(c);
                list.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Reads only the first row. When the cursor is empty the result is null, so callers must
     * handle a missing settings row. The cursor is closed before returning in both cases.
     */
    public static FlurryLevelSettings mapToFlurryLevelSettings(Cursor c) {
        FlurryLevelSettings object = null;
        if (c.moveToFirst()) {
            object = new FlurryLevelSettings();
            object.setId(c.getInt(c.getColumnIndex("ID")));
            object.setLevelId(
                    c.getInt(c.getColumnIndex("LevelId")));
            object.setMaxSimultaneousBirds(
                    c.getInt(c.getColumnIndex("SimultaneousBirdsCount")));
            object.setShortestDelay(
                    c.getInt(c.getColumnIndex("ShortestDelay")));
            object.setLongestDelay(
                    c.getInt(c.getColumnIndex("LongestDelay")));
            // Any positive stored value counts as true here, while the target mapper below accepts
            // only exactly 1 as true.
            object.setMoveAllMachines(
                    c.getInt(c.getColumnIndex("MoveAllMachines")) > 0);
            object.setMinRotateDegrees(
                    c.getInt(c.getColumnIndex("MinRotateDegrees")));
            object.setMinRollDegrees(
                    c.getInt(c.getColumnIndex("MinRollDegrees")));
            object.setMinTiltDegrees(
                    c.getInt(c.getColumnIndex("MinTiltDegrees")));
        }
        c.close();
        return object;
    }

    /**
     * Takes the level id from the argument rather than from the settings object, and leaves out
     * the ID column, which the reader does load.
     */
    public static ContentValues mapFlurryLevelSettingsToContentValues(int levelId, FlurryLevelSettings levelSettings) {
        ContentValues values = new ContentValues();
        values.put("SimultaneousBirdsCount", levelSettings.getMaxSimultaneousBirds());
        values.put("LongestDelay", levelSettings.getLongestDelay());
        values.put("ShortestDelay", levelSettings.getShortestDelay());
        values.put("LevelId", levelId);
        values.put("MoveAllMachines", levelSettings.getMoveAllMachines());
        values.put("MinRotateDegrees", levelSettings.getMinRotateDegrees());
        values.put("MinRollDegrees", levelSettings.getMinRollDegrees());
        values.put("MinTiltDegrees", levelSettings.getMinTiltDegrees());
        return values;
    }

    /**
     * Reads the current row only and neither moves nor closes the cursor; the list method owns
     * iteration and closing.
     */
    private static FlurryGameStandData mapToFlurryGameStand(Cursor c){
        FlurryGameStandData object = new FlurryGameStandData();
        object.setGameTargetId(c.getInt(c.getColumnIndex("ID")));
        object.setStandNum(c.getInt(c.getColumnIndex("StandID")));
        object.setRoundNum(c.getInt(c.getColumnIndex("Round")));
        object.setThrowTypeId(c.getInt(c.getColumnIndex("ThrowTypeID")));
        // The targets count is read from the SEQ column, so the query feeding this mapper must
        // expose SEQ carrying that count.
        object.setTargetsCount(c.getInt(c.getColumnIndex("SEQ")));
        return object;
    }

    public static List<FlurryPlayModel> mapToFlurryPlayList(Cursor c){
        List<FlurryPlayModel> list = new ArrayList<>();
        if (c.moveToFirst()){
            do{
                FlurryPlayModel item = mapToFlurryPlayModel(c);
                list.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Reads the current row only; iteration and closing belong to mapToFlurryPlayList.
     */
    private static FlurryPlayModel mapToFlurryPlayModel(Cursor c){
        FlurryPlayModel object = new FlurryPlayModel();
        object.setId(c.getInt(c.getColumnIndex("ID")));
        object.setSeq(c.getInt(c.getColumnIndex("SEQ")));
        object.setStand(c.getInt(c.getColumnIndex("Stand")));
        object.setRound(c.getInt(c.getColumnIndex("Round")));
        object.setPlayerId(c.getInt(c.getColumnIndex("PlayerId")));
        object.setTargetsCount(c.getInt(c.getColumnIndex("TargetsCount")));
        object.setTargetsThrown(c.getInt(c.getColumnIndex("TargetsThrown")));
        object.setTargetsHit(c.getInt(c.getColumnIndex("TargetsHit")));
        // The column name keeps its unusual capitalisation and must match the name written in
        // mapFlurryPlayDataToContentValues exactly.
        object.setPlaySubsequencePosition(c.getInt(c.getColumnIndex("PLaySubsequencePosition")));
        object.setGameTargetId(c.getInt(c.getColumnIndex("GameTargetId")));
        object.setThrowType(c.getInt(c.getColumnIndex("ThrowType")));
        return object;
    }

    public static List<FlurryTargetModel> mapToFlurryTargetsList(Cursor c){
        List<FlurryTargetModel> list = new ArrayList<>();
        if (c.moveToFirst()){
            do{
                FlurryTargetModel item = mapToFlurryTargetModel(c);
                list.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Loads neither GameID nor SEQ, although the write side stores both for each target row.
     */
    private static FlurryTargetModel mapToFlurryTargetModel(Cursor c){
        FlurryTargetModel object = new FlurryTargetModel();
        object.setSubSequence(c.getInt(c.getColumnIndex("Subsequence")));
        object.setMachineId(c.getInt(c.getColumnIndex("MachineID")));
        object.setDelay(c.getInt(c.getColumnIndex("Delay")));
        object.setRotate(c.getInt(c.getColumnIndex("Rotate")));
        object.setRoll(c.getInt(c.getColumnIndex("Roll")));
        object.setTilt(c.getInt(c.getColumnIndex("Tilt")));
        // Only a stored 1 gives true; 0, 2 or any other value gives false.
        object.setShouldFire(c.getInt(c.getColumnIndex("ShouldFire")) == 1);
        object.setMoveAllMachines(c.getInt(c.getColumnIndex("MoveAllMachines")) == 1);
        return object;
    }

    /**
     * The ID column is not written, unlike on the read side, and the game id comes from the
     * argument rather than from the model.
     */
    public static ContentValues mapFlurryPlayDataToContentValues(int gameId, FlurryPlayModel playData) {
        ContentValues values = new ContentValues();
        values.put("GameID", gameId);
        values.put("SEQ", playData.getSeq());
        values.put("Stand", playData.getStand());
        values.put("Round", playData.getRound());
        values.put("PlayerId", playData.getPlayerId());
        values.put("TargetsCount", playData.getTargetsCount());
        values.put("TargetsThrown", playData.getTargetsThrown());
        values.put("TargetsHit", playData.getTargetsHit());
        values.put("GameTargetId", playData.getGameTargetId());
        values.put("ThrowType", playData.getThrowType());
        values.put("PLaySubsequencePosition", playData.getPlaySubsequencePosition());
        return values;
    }

    /**
     * SEQ and Subsequence come from the arguments, so the model's own sub-sequence is ignored when
     * writing. For example, a model holding subsequence 4 passed with subSeq 2 is stored as 2.
     */
    public static ContentValues mapFlurryTargetDataToContentValues(int gameId, int seq, int subSeq, FlurryTargetModel targetModel) {
        ContentValues values = new ContentValues();
        values.put("GameID", gameId);
        values.put("SEQ", seq);
        values.put("Subsequence", subSeq);
        values.put("MachineID", targetModel.getMachineId());
        values.put("Delay", targetModel.getDelay());
        values.put("Rotate", targetModel.getRotate());
        values.put("Roll", targetModel.getRoll());
        values.put("Tilt", targetModel.getTilt());
        values.put("ShouldFire", targetModel.isShouldFire());
        values.put("MoveAllMachines", targetModel.getMoveAllMachines());
        return values;
    }

}
