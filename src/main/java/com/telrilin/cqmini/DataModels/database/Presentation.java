/*
 * Holds fourteen fields for a presentation linked by id to a game and machine slot, with tilt,
 * rotate and spring as ints.
 */
package com.telrilin.cqmini.DataModels.database;

public class Presentation {
    private long id;
    private int gameId;
    private String name;
    private int number;
    private int skillLevelNumber;
    private int tilt;
    private int rotate;
    private int machineSlotId;
    private int spring;
    private int isDeleted;
    private String deviceUpdatedDateTime;
    private String cloudUpdatedDateTime;
    private String userId;
    private String deviceId;

}
