/*
 * A mutable bean for one shooter row. Id, game, name, position and device update time can all be
 * set. Stand, skill level, colour, cloud update time and yardage have getters only and keep 0 or
 * null unless filled some other way.
 */
package com.telrilin.cqmini.DataModels.database;

/**
 * One Game_Shooters row. Position is the shooter's 1-based place in the game.
 */
public class GameShooter {
    private int id;
    private int gameId;
    private int standId;
    private String name;
    private int skillLevel;
    private String color;
    /**
     * When this row last changed on this device, kept as text.
     */
    private String deviceUpdatedDateTime;
    /**
     * When the cloud last recorded this shooter, kept as text; it can only be read here.
     */
    private String cloudUpdatedDateTime;
    /**
     * 1-based, so three shooters hold positions 1, 2 and 3.
     */
    private int position;
    private int yardage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getStandId() {
        return standId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSkillLevel() {
        return skillLevel;
    }

    public String getColor() {
        return color;
    }

    public String getDeviceUpdatedDateTime() {
        return deviceUpdatedDateTime;
    }

    public void setDeviceUpdatedDateTime(String deviceUpdatedDateTime) {
        this.deviceUpdatedDateTime = deviceUpdatedDateTime;
    }

    public String getCloudUpdatedDateTime() {
        return cloudUpdatedDateTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getYardage() {
        return yardage;
    }
}
