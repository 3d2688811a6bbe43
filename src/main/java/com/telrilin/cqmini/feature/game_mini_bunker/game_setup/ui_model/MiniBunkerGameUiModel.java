/*
 * Mutable holder for one game's id, name, machine id and tilt, filled through setters. There is no
 * constructor with arguments, so until set the numbers read 0 and the name reads null; no setter
 * checks its value.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model;

/**
 * A mini bunker game with its settings: the machine that throws and its tilt.
 */
public class MiniBunkerGameUiModel {
    private int id;
    private String name;
    private int machineId;
    private int tilt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }
}
