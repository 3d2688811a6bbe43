/*
 * Immutable set of four ints, an id plus rotation, roll and tilt, fixed by the constructor and
 * only readable afterwards, so a changed presentation needs a new instance.
 */
package com.telrilin.cqmini.DataModels;

public class MiniBunkerPresentationDataModel {
    private final int id;
    private final int rotation;
    private final int roll;
    private final int tilt;

    public MiniBunkerPresentationDataModel(int id, int rotation, int roll, int tilt) {
        this.id = id;
        this.rotation = rotation;
        this.roll = roll;
        this.tilt = tilt;
    }

    public int getId() {
        return id;
    }

    public int getRotation() {
        return rotation;
    }

    public int getRoll() {
        return roll;
    }

    public int getTilt() {
        return tilt;
    }
}
