/*
 * Pairs a Mini with a percentage and a field setup id fixed at construction, and carries a
 * separate int percentage value plus lists of control zones and targets that are attached later
 * through setters.
 */
package com.telrilin.cqmini.DataModels;

import com.telrilin.cqmini.Mini;

import java.util.ArrayList;

public class MiniWithPercentageDataModel {
    private final Mini mini;
    /**
     * Boxed Integer, so it can be null, unlike percentageValue, which is a plain int starting at 0
     * and set independently of this field.
     */
    private final Integer percentage;
    private final Integer fieldSetupId;

    private int percentageValue;

    /**
     * Null until setControlZones is called; the getter returns this same list, so changes made
     * through it affect this model.
     */
    private ArrayList<ControlZoneWithPercentageDataModel> controlZones;

    /**
     * Null until setTargets is called, and handed back by reference in the same way.
     */
    private ArrayList<CompetitionModeTargetDataModel> targets;

    public MiniWithPercentageDataModel(Mini mini, Integer percentage, Integer fieldSetupId) {
        this.mini = mini;
        this.percentage = percentage;
        this.fieldSetupId = fieldSetupId;
    }

    public Mini getMini() {
        return mini;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public Integer getFieldSetupId() {
        return fieldSetupId;
    }

    public int getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(int percentageValue) {
        this.percentageValue = percentageValue;
    }

    public ArrayList<ControlZoneWithPercentageDataModel> getControlZonesWithPercentage() {
        return this.controlZones;
    }

    public void setControlZones(ArrayList<ControlZoneWithPercentageDataModel> controlZones) {
        this.controlZones = controlZones;
    }

    public ArrayList<CompetitionModeTargetDataModel> getTargets() {
        return targets;
    }

    public void setTargets(ArrayList<CompetitionModeTargetDataModel> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        return "MiniWithPercentageDataModel{" +
                "mini=" + mini +
                ", percentage=" + percentage +
                ", percentageValue=" + percentageValue +
                ", controlZones=" + controlZones +
                '}';
    }
}
