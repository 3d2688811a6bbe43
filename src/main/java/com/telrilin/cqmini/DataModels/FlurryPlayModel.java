/*
 * Describes one flurry play: its id, sequence, stand, round, player, target count, game target id
 * and throw type. It also holds a map from integer keys to lists of FlurryTargetModel steps, plus
 * tallies of targets thrown and hit. All fields are set through setters; the class only stores
 * them and renders them in toString.
 */
package com.telrilin.cqmini.DataModels;

import java.util.HashMap;
import java.util.List;

public class FlurryPlayModel {
    private int id = 0;
    private int seq = 0;
    private int stand = 0;
    private int round = 0;
    private int playerId = 0;
    private int targetsCount = 0;
    private int gameTargetId = 0;
    private int throwType = 0;
    /**
     * Starts as an empty map, never null, so callers can add to it straight away; getTargets
     * returns this same map, so changes made through it change the play, and setTargets replaces
     * the whole reference.
     */
    private HashMap<Integer, List<FlurryTargetModel>> targets = new HashMap<>();
    /**
     * targetsThrown and targetsHit are stored separately from targetsCount and from the map;
     * nothing here keeps them in step.
     */
    private int targetsThrown = 0;
    private int targetsHit = 0;
    /**
     * Starts at -1, while every other counter in this class starts at 0.
     */
    private int playSubsequencePosition = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStand() {
        return stand;
    }

    public void setStand(int stand) {
        this.stand = stand;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTargetsCount() {
        return targetsCount;
    }

    public void setTargetsCount(int targetsCount) {
        this.targetsCount = targetsCount;
    }

    public int getGameTargetId() {
        return gameTargetId;
    }

    public void setGameTargetId(int gameTargetId) {
        this.gameTargetId = gameTargetId;
    }

    public int getThrowType() {
        return throwType;
    }

    public void setThrowType(int throwType) {
        this.throwType = throwType;
    }

    public HashMap<Integer, List<FlurryTargetModel>> getTargets() {
        return targets;
    }

    public void setTargets(HashMap<Integer, List<FlurryTargetModel>> targets) {
        this.targets = targets;
    }

    public int getTargetsThrown() {
        return targetsThrown;
    }

    public void setTargetsThrown(int targetsThrown) {
        this.targetsThrown = targetsThrown;
    }

    public int getTargetsHit() {
        return targetsHit;
    }

    public void setTargetsHit(int targetsHit) {
        this.targetsHit = targetsHit;
    }

    public int getPlaySubsequencePosition() {
        return playSubsequencePosition;
    }

    public void setPlaySubsequencePosition(int playSubsequencePosition) {
        this.playSubsequencePosition = playSubsequencePosition;
    }

    @Override
    public String toString() {
        // Includes the targets map, whose text comes from HashMap.toString and each step's own
        // toString; HashMap does not promise an order for its keys, so the logged keys may not
        // appear sorted.
        return "FlurryPlayModel{" +
                "id=" + id +
                ", seq=" + seq +
                ", stand=" + stand +
                ", round=" + round +
                ", playerId=" + playerId +
                ", targetsCount=" + targetsCount +
                ", gameTargetId=" + gameTargetId +
                ", throwType=" + throwType +
                ", targets=" + targets +
                ", targetsThrown=" + targetsThrown +
                ", targetsHit=" + targetsHit +
                ", playSubsequencePosition=" + playSubsequencePosition +
                '}';
    }
}
