/*
 * Records one shot result in a game: which game target and shooter, whether it hit or the gun
 * failed, a deleted flag, a sequence number, and device and cloud update times plus user and
 * device ids kept as strings. No constructor is declared, so ints start at 0 and strings at null.
 */
package com.telrilin.cqmini.DataModels.database;

public class GameScore {
    /**
     * The only long id here; the linked ids are ints.
     */
    private long id;
    private int gameTargetId;
    /**
     * Hit and gun failure are ints, not booleans, so isHit and isGunFailure return int despite
     * their names.
     */
    private int isHit;
    private int isGunFailure;
    private int shooterId;
    private int gameId;
    private int isDeleted;
    /**
     * Times are kept as raw strings with no parsing or format check.
     */
    private String deviceUpdatedDateTime;
    private String cloudUpdatedDateTime;
    private String userId;
    private String deviceId;
    /**
     * Int sequence, 0 until set; no ordering is enforced here.
     */
    private int sequence;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGameTargetId() {
        return gameTargetId;
    }

    public void setGameTargetId(int gameTargetId) {
        this.gameTargetId = gameTargetId;
    }

    public int isHit() {
        return isHit;
    }

    public void setHit(int hit) {
        isHit = hit;
    }

    public int isGunFailure() {
        return isGunFailure;
    }

    public void setGunFailure(int gunFailure) {
        isGunFailure = gunFailure;
    }

    public int getShooterId() {
        return shooterId;
    }

    public void setShooterId(int shooterId) {
        this.shooterId = shooterId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public void setCloudUpdatedDateTime(String cloudUpdatedDateTime) {
        this.cloudUpdatedDateTime = cloudUpdatedDateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
