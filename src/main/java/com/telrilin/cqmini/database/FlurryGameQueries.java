/*
 * Builds SQL text for loading a flurry game: its stands and throws, its level settings, and its
 * stored play steps and target rows. Every argument is an int appended directly into the text.
 */
package com.telrilin.cqmini.database;

public class FlurryGameQueries {

    public static String getFlurryGameStands(int gameId) {
        // Returns one row per non-deleted throw of a non-deleted target, so a target with three
        // throws appears three times with different SEQ values.
        return "SELECT GT.ID, GT.ThrowTypeID, GT.Round, GT.StandID, GTT.SEQ " +
                "FROM Game_Target GT INNER JOIN Game_Target_Throw GTT ON GT.ID = GTT.GameTargetID " +
                "WHERE GT.IsDeleted = 0 AND GT.GameID = " + gameId +
                " AND GTT.IsDeleted = 0";
    }

    public static String getFlurryLevelSettings(int playerLevel, int gameTypeId) {
        // FS.ID is renamed LevelId so it does not clash with LS.ID in the cursor. Rows match on
        // game type and level number, and deleted setups are skipped.
        return "SELECT FS.ID as LevelId, FS.Level, LS.ID, LS.SimultaneousBirdsCount, LS.ShortestDelay, LS.LongestDelay, LS.MoveAllMachines, LS.MinRotateDegrees, LS.MinRollDegrees, LS.MinTiltDegrees " +
                "FROM Field_Setup FS INNER JOIN FluryGameLevelSettings LS ON FS.ID = LS.LevelId " +
                "WHERE FS.IsDeleted = 0 AND FS.GameTypeID = " + gameTypeId +
                " AND FS.Level = " + playerLevel;
    }

    public static String getFlurryLevelSettings(int levelId) {
        // Reads by the setup ID directly, with no IsDeleted check, since Field_Setup is not
        // joined.
        return "SELECT * FROM FluryGameLevelSettings" +
                " WHERE LevelId = " + levelId;
    }

    public static String getFlurryPlayData(int gameId) {
        // Returns all play steps for one game; there is no ORDER BY, so no order is stated.
        return "SELECT * FROM FlurryPlayData" +
                " WHERE GameID = " + gameId;
    }

    public static String getFlurryTargetModels(int gameId, int seq) {
        // Returns the targets for one step, matched on both game and SEQ.
        return "SELECT * FROM FlurryTargetsData" +
                " WHERE GameID = " + gameId +
                " AND SEQ = " + seq;
    }
}
