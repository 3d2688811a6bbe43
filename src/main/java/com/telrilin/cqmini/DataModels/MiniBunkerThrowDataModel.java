/*
 * Record of one throw by one player: who threw (id and position), in which round and as which
 * throw number, its result, and the presentation values attached to it. All fields change through
 * setters; the result starts as NONE and stays so until setThrowResult is called, so NONE means no
 * result has been set on this instance.
 */
package com.telrilin.cqmini.DataModels;

public class MiniBunkerThrowDataModel {
    private long playerId;
    private int playerPosition;
    private int roundNum;
    private int throwNum;
    /**
     * Not a constructor argument, so every new instance starts with NONE here.
     */
    private ThrowResult throwResult = ThrowResult.NONE;
    private MiniBunkerPresentationDataModel presentation; // This value is only for presentation

    /**
     * Stores the presentation reference as passed; it is not checked for null.
     */
    public MiniBunkerThrowDataModel(long playerId, int playerPosition, int roundNum, int throwNum, MiniBunkerPresentationDataModel presentation) {
        this.playerId = playerId;
        this.playerPosition = playerPosition;
        this.roundNum = roundNum;
        this.throwNum = throwNum;
        this.presentation = presentation;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public int getRoundNum() {
        return roundNum;
    }

    public void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    public int getThrowNum() {
        return throwNum;
    }

    public void setThrowNum(int throwNum) {
        this.throwNum = throwNum;
    }

    public MiniBunkerPresentationDataModel getPresentation() {
        return presentation;
    }

    public void setPresentation(MiniBunkerPresentationDataModel presentation) {
        this.presentation = presentation;
    }

    public ThrowResult getThrowResult() {
        return throwResult;
    }

    public void setThrowResult(ThrowResult throwResult) {
        this.throwResult = throwResult;
    }

    /**
     * Text shows only position, round and throw number; player id, result and presentation are not
     * included.
     */
    @Override
    public String toString() {
        return "MiniBunkerThrowDataModel{" +
                "playerPosition=" + playerPosition +
                ", roundNum=" + roundNum +
                ", throwNum=" + throwNum +
                '}';
    }
}
