/*
 * Mutable holder with a no-argument constructor and one that takes only the number. All fields
 * start at zero or null, except selectedParameter, which starts at NONE so a new item has no value
 * highlighted.
 */
package com.telrilin.cqmini.Adapters.presentation;

import com.telrilin.cqmini.DataModels.PresentationParameterType;

/**
 * A presentation as the presentation list shows and edits it: its stored id and number, the
 * machine (name and slot) that throws it, the rotate, roll and tilt values, the skill level, and
 * which of the three values is selected for editing (NONE at first).
 */
public class PresentationUiData {
    /**
     * Stays 0 until setId runs; neither constructor assigns it.
     */
    private long id;
    private int number;
    /**
     * Null until set, so readers must cope with a missing machine name.
     */
    private String machineName;
    private int machineSlotNumber;
    private int rotate;
    private int roll;
    private int tilt;
    private int skillLevel;
    /**
     * Initialised here rather than in a constructor, so both constructors start at NONE.
     */
    private PresentationParameterType selectedParameter = PresentationParameterType.NONE;

    public PresentationUiData() {
    }

    /**
     * Only number is set; the machine fields, values and skill level keep their defaults until
     * setters run.
     */
    public PresentationUiData(int number) {
        this.number = number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getMachineSlotNumber() {
        return machineSlotNumber;
    }

    public void setMachineSlotNumber(int machineSlotNumber) {
        this.machineSlotNumber = machineSlotNumber;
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

    public int getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(int skillLevel) {
        this.skillLevel = skillLevel;
    }

    public PresentationParameterType getSelectedParameter() {
        return selectedParameter;
    }

    /**
     * Any value is stored as given, including null, which replaces NONE.
     */
    public void setSelectedParameter(PresentationParameterType selectedParameter) {
        this.selectedParameter = selectedParameter;
    }
}
