/*
 * Pairs a fixed control zone, given at construction, with a target machine id and rotation, roll
 * and tilt values that can be set later.
 */
package com.telrilin.cqmini.DataModels;

public class CompetitionModeTargetDataModel {
    /**
     * Final and assigned only in the constructor, so the zone cannot be replaced. It may be null
     * if the caller passes null, since it is not checked.
     */
    private final FieldSetupControlZoneDataModel controlZone;
    private int targetMachineId;
    private int rotation;
    private int roll;
    private int tilt;

    public CompetitionModeTargetDataModel(FieldSetupControlZoneDataModel controlZone) {
        this.controlZone = controlZone;
    }

    public int getTargetMachineId() {
        return targetMachineId;
    }

    public void setTargetMachineId(int targetMachineId) {
        this.targetMachineId = targetMachineId;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRoll() {
        return roll;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public FieldSetupControlZoneDataModel getControlZone() {
        return controlZone;
    }

    @Override
    public String toString() {
        // Prints only the machine id, rotation and zone, leaving out roll and tilt. The labels
        // have no '=' sign, so id 5 with rotation 90 prints as "| targetMachineId5  rotation90
        // controlZone=... |". A null zone prints as "null".
        return "| targetMachineId" + targetMachineId + "  rotation" + rotation + " controlZone=" + controlZone + " |";
    }
}
