/*
 * Holds one player's entry on a stand as a mutable record: stand and player numbers, name, enabled
 * and complete flags, running score and target totals, a display string, skill level, position and
 * player id. No method computes anything, so apart from the defaults every value goes in through
 * the five-argument constructor or a setter and comes back unchanged from its getter.
 */
package com.telrilin.cqmini.DataModels;

public class FiStandShooterPositions {
    private int standNumber;
    private int playerNumber;
    /**
     * Totals, skill level, position and player id start at 0, and neither constructor sets them,
     * so a new entry reads 0 until their setters run.
     */
    private int totalScore = 0, totalTargets = 0, skillLevelNumber = 0 , position = 0, playerId = 0;
    private boolean isComplete , isEnabled;
    /**
     * displayScore is not derived from totalScore or totalTargets here; it stays null until
     * setDisplayScore is called, so whoever updates the totals must also refresh it.
     */
    private String playerName, displayScore;

    public FiStandShooterPositions() {

    }

    /**
     * Fills the five identifying fields only; with the no-argument constructor instead, both
     * booleans stay false and playerName stays null.
     */
    public FiStandShooterPositions(int standNumber, int playerNumber, boolean isComplete, boolean isEnabled, String playerName) {
        this.standNumber = standNumber;
        this.playerNumber = playerNumber;
        this.isComplete = isComplete;
        this.isEnabled = isEnabled;
        this.playerName = playerName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalTargets() {
        return totalTargets;
    }

    public void setTotalTargets(int totalTargets) {
        this.totalTargets = totalTargets;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public int getSkillLevelNumber() {
        return skillLevelNumber;
    }

    public void setSkillLevelNumber(int skillLevelNumber) {
        this.skillLevelNumber = skillLevelNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public int getStandNumber() {
        return standNumber;
    }

    public void setStandNumber(int standNumber) {
        this.standNumber = standNumber;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }
}
