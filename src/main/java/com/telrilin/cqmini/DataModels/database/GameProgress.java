/*
 * A mutable bean for one row. id is a long to match the row id that SQLiteDatabase.insert returns.
 * gameId and shooterOffsetNumber can only be written here, while gameTargetId, the last target
 * reached, can also be read back.
 */
package com.telrilin.cqmini.DataModels.database;

/**
 * One Game_Progress row: how far a game has got (its last target) and the shooter offset.
 */
public class GameProgress {
    private long id;
    private int gameId;
    private int gameTargetId;
    private int shooterOffsetNumber;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameTargetId() {
        return gameTargetId;
    }

    public void setGameTargetId(int gameTargetId) {
        this.gameTargetId = gameTargetId;
    }

    public void setShooterOffsetNumber(int shooterOffsetNumber) {
        this.shooterOffsetNumber = shooterOffsetNumber;
    }
}
