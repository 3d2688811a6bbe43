/*
 * Pairs a fixed control zone with a fixed throw percentage, both set at construction. Alongside
 * them it keeps a positioning percentage and rotate, roll and tilt values, which stay mutable. No
 * method checks that either percentage lies in any range or relates it to the position values.
 */
package com.telrilin.cqmini.DataModels;

public class ControlZoneWithPercentageDataModel {
    private final FieldSetupControlZoneDataModel controlZone;
    /**
     * Set from the constructor's percentageValue argument and never changed after that.
     */
    private final int throwPercentageValue;
    /**
     * Unlike the throw percentage, this is not given to the constructor. It stays 0 until
     * setPositioningPercentageValue is called.
     */
    private int positioningPercentageValue;
    private int  rotate;
    private int  roll;
    private int tilt;

    public ControlZoneWithPercentageDataModel(FieldSetupControlZoneDataModel controlZone, int percentageValue) {
        this.controlZone = controlZone;
        this.throwPercentageValue = percentageValue;
    }

    public FieldSetupControlZoneDataModel getControlZone() {
        return controlZone;
    }

    public int getThrowPercentageValue() {
        return throwPercentageValue;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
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

    public int getPositioningPercentageValue() {
        return positioningPercentageValue;
    }

    public void setPositioningPercentageValue(int positioningPercentageValue) {
        this.positioningPercentageValue = positioningPercentageValue;
    }

    @Override
    public String toString() {
        // Prints the zone and both percentages but leaves out rotate, roll and tilt, so two
        // instances differing only in position print the same.
        return "ControlZoneWithPercentageDataModel{" +
                "controlZone=" + controlZone +
                ", throwPercentageValue=" + throwPercentageValue +
                ", positioningPercentageValue=" + positioningPercentageValue +
                '}';
    }
}
