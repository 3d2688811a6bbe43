/*
 * Holds the setup of one trap skill level: start and end values for rotation, spring, roll and
 * tilt kept as strings, three MMD ints, a throw type, a field setup id, a modified flag, and the
 * game and machine it belongs to. It extends data binding's BaseObservable and implements
 * Serializable; every field it declares is a String, int or boolean. Getters and setters only read
 * and assign fields, with no parsing, conversion or range checks.
 */
package com.telrilin.cqmini.DataModels;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class TrapSkillLevelSetupDataModel extends BaseObservable implements Serializable {


    // === INPUTS ===
    private String rotateStart="0";
    /**
     * All eight range strings default to "0" rather than null, so reading any of them before a
     * setter call gives "0"; nothing here checks that a string is numeric.
     */
    private String rotateEnd="0";
    private String springStart="0";
    private String springEnd="0";
    private String rollStart="0";
    private String rollEnd="0";
    private String tiltStart="0";
    private String tiltEnd="0";


    // === Links for data bindings ===
    private int skillLevelNumber=0;
    /**
     * Only stored; nothing in this class sets it when another field changes.
     */
    private boolean isModified=false;
    private int fieldSetupID = 0;
    /**
     * MMD, rollMMD and tiltMMD default to 0 and are independent of the range strings.
     */
    private int MMD=0;
    private int rollMMD=0;
    private int tiltMMD=0;
    /**
     * The default 0 matches no ThrowType id, since those start at 1.
     */
    private int throwType = 0;
    /**
     * gameID defaults to 0, while gameName and machineName stay null under the no-argument
     * constructor.
     */
    private int gameID;
    private String gameName;
    private String machineName;

    /**
     * Leaves every field at its declared default.
     */
    public TrapSkillLevelSetupDataModel() {
    }

    /**
     * mode, zoneNo and machineSlotID are accepted but not stored, so throwType stays 0; set it with
     * its setter afterwards.
     */
    public TrapSkillLevelSetupDataModel(String rotateStart, String rotateEnd, String rollStart, String rollEnd, String tiltStart, String tiltEnd, String springStart, String springEnd, String mode, int gameID, String gameName, int zoneNo, int machineSlotID, String machineName, int skillLevelNumber, boolean isModified, int fieldSetupID, int MMD, int rollMMD, int tiltMMD) {
        // Parameter order differs from field order: the spring pair comes after rotate, roll and
        // tilt, so calls must follow this order. Strings are stored as given, so a null argument
        // replaces the "0" default with null.
        this.rotateStart = rotateStart;
        this.rotateEnd = rotateEnd;
        this.rollStart = rollStart;
        this.rollEnd = rollEnd;
        this.tiltStart = tiltStart;
        this.tiltEnd = tiltEnd;
        this.springStart = springStart;
        this.springEnd = springEnd;
        this.gameID = gameID;
        this.gameName = gameName;
        this.machineName = machineName;
        this.skillLevelNumber = skillLevelNumber;
        this.isModified = isModified;
        this.fieldSetupID = fieldSetupID;
        this.MMD = MMD;
        this.rollMMD = rollMMD;
        this.tiltMMD = tiltMMD;

    }

    public String getSpringEnd() {
        return springEnd;
    }

    public void setSpringEnd(String springEnd) {
        this.springEnd = springEnd;
    }

    public String getSpringStart() {
        return springStart;
    }

    public void setSpringStart(String springStart) {
        this.springStart = springStart;
    }

    public int getThrowType() {
        return throwType;
    }

    /**
     * Stores any int without checking it against ThrowType ids.
     */
    public void setThrowType(int throwType) {
        this.throwType = throwType;
    }

    public int getRollMMD() {
        return rollMMD;
    }

    public void setRollMMD(int rollMMD) {
        this.rollMMD = rollMMD;
    }

    public int getTiltMMD() {
        return tiltMMD;
    }

    public void setTiltMMD(int tiltMMD) {
        this.tiltMMD = tiltMMD;
    }

    public int getMMD() {
        return MMD;
    }

    public void setMMD(int MMD) {
        this.MMD = MMD;
    }

    public int getFieldSetupID() {
        return fieldSetupID;
    }

    public void setFieldSetupID(int fieldSetupID) {
        this.fieldSetupID = fieldSetupID;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    public int getSkillLevelNumber() {
        return skillLevelNumber;
    }

    public void setSkillLevelNumber(int skillLevelNumber) {
        this.skillLevelNumber = skillLevelNumber;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getRollEnd() {
        return rollEnd;
    }

    public void setRollEnd(String rollEnd) {
        this.rollEnd = rollEnd;
    }

    public String getRollStart() {
        return rollStart;
    }

    public void setRollStart(String rollStart) {
        this.rollStart = rollStart;
    }

    public String getRotateEnd() {
        return rotateEnd;
    }

    public void setRotateEnd(String rotateEnd) {
        this.rotateEnd = rotateEnd;
    }

    public String getRotateStart() {
        return rotateStart;
    }

    public void setRotateStart(String rotateStart) {
        this.rotateStart = rotateStart;
    }

    public String getTiltEnd() {
        return tiltEnd;
    }

    public void setTiltEnd(String tiltEnd) {
        this.tiltEnd = tiltEnd;
    }

    public String getTiltStart() {
        return tiltStart;
    }

    public void setTiltStart(String tiltStart) {
        this.tiltStart = tiltStart;
    }
}
