/*
 * Mutable view state for one player slot: identity (ID, stand, name, color, skill level), where
 * the slot sits in the layout, whether it is active, paused or on the auto-play screen, and score
 * fields for display. Each field is set only by its own setter and none is computed from another,
 * so displayScore and slide do not follow totalScore or totalTargets and the caller must keep them
 * in step.
 */
package com.telrilin.cqmini.DataModels;

public class PlayersDataModel {
    /**
     * ID, standID and skillLevelNumber start at 0; Name, color and yardage stay null until set.
     */
    private int ID;
    private int standID;
    private String Name;
    private int skillLevelNumber;
    private String color;

    //position of the playerViewContainer on LinearLayout
    private int position;
    //knowing that auto-play screen was set
    private boolean isAutoPlayScreen;
    // if the player at this linear layout is the active player
    private boolean isActivePlayer;
    // to show "0 of 0" - "1 of 5"... at player view
    private String displayScore = "0 of 0";
    // to slide the scroller image at player view
    private int slide = 0;
    /**
     * Plain ints starting at 0 with no bounds check; a negative value is stored as given.
     */
    private int totalScore = 0;
    private int totalTargets = 0;
    /**
     * Kept as text rather than a number and never parsed in this class.
     */
    private String yardage;
    private int gameID = 0;
    /**
     * Starts as an empty string rather than null, so reading it before setLevelName yields "" and
     * not null.
     */
    private String levelName = "";
    /**
     * Defaults to false; a new player is not paused until setPaused(true) is called.
     */
    private boolean isPaused = false;

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getYardage() {
        return yardage;
    }

    public void setYardage(String yardage) {
        this.yardage = yardage;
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

    public int getSlide() {
        return slide;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    /**
     * The text is stored as given; the default "0 of 0" stays until this is called, whatever
     * totalScore holds.
     */
    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public boolean isActivePlayer() {
        return isActivePlayer;
    }

    public void setActivePlayer(boolean activePlayer) {
        isActivePlayer = activePlayer;
    }

    public boolean isAutoPlayScreen() {
        return isAutoPlayScreen;
    }

    public void setAutoPlayScreen(boolean autoPlayScreen) {
        isAutoPlayScreen = autoPlayScreen;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSkillLevelNumber() {
        return skillLevelNumber;
    }

    public void setSkillLevelNumber(int skillLevelNumber) {
        this.skillLevelNumber = skillLevelNumber;
    }

    public int getStandID() {
        return standID;
    }

    public void setStandID(int standID) {
        this.standID = standID;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return Name;
    }

    /**
     * Writes the capitalised Name field; getName reads the same field.
     */
    public void setName(String name) {
        Name = name;
    }

    /**
     * Lists every field except useScore, which is declared after this method.
     */
    @Override
    public String toString() {
        return "PlayersDataModel{" +
                "ID=" + ID +
                ", standID=" + standID +
                ", Name='" + Name + '\'' +
                ", skillLevelNumber=" + skillLevelNumber +
                ", color='" + color + '\'' +
                ", position=" + position +
                ", isAutoPlayScreen=" + isAutoPlayScreen +
                ", isActivePlayer=" + isActivePlayer +
                ", displayScore='" + displayScore + '\'' +
                ", slide=" + slide +
                ", totalScore=" + totalScore +
                ", totalTargets=" + totalTargets +
                ", yardage='" + yardage + '\'' +
                ", gameID=" + gameID +
                ", levelName='" + levelName + '\'' +
                ", isPaused=" + isPaused +
                '}';
    }

    /**
     * Starts true, unlike the other flags, which start false; setUseScore(false) must be called to
     * turn it off.
     */
    private boolean useScore = true;
    public boolean isUseScore() {
        return useScore;
    }

    public void setUseScore(boolean useScore) {
        this.useScore = useScore;
    }
}
