/*
 * Holds one control zone as start and end bounds for roll, rotate, tilt and spring, plus a
 * percentage, a zone number, a mode string and id links to a machine slot and a field setup. A new
 * instance starts from the defaults below. The copy constructor clones all sixteen fields, while
 * updatePositionValues overwrites only the eight bounds and the percentage. Being Serializable,
 * its non-transient fields define its serialized form, so renaming or retyping them changes that
 * form.
 */
package com.telrilin.cqmini.DataModels.database;

import java.io.Serializable;

public class ControlZoneModel implements Serializable{
    /**
     * Defaults to 0; the copy constructor carries it across, so a copy shares its source's id.
     */
    private int     id                      = 0;
    private int     machineSlotId           = 1;
    private int     rollEnd                 = 30;
    /**
     * Roll defaults to -30 through 30, a 60-wide span centred on zero; no setter checks that start
     * stays at or below end.
     */
    private int     rollStart               = -30;
    private int     rotateEnd               = 360;
    /**
     * Rotate defaults to 0 through 360, a full 360-unit sweep.
     */
    private int     rotateStart             = 0;
    private int     tiltEnd                 = 60;
    /**
     * Tilt defaults to 40 through 60, a 20-wide span that does not include zero.
     */
    private int     tiltStart               = 40;
    private int     springEnd               = 0;
    /**
     * Both spring bounds default to 0, giving a zero-width span until set.
     */
    private int     springStart             = 0;
    private int     zoneNumber              = 1;
    /**
     * Stored, copied and printed but never compared within this class; updatePositionValues leaves
     * it unchanged.
     */
    private String  mode                    = "TZ";
    private int     percentage              = 100;
    /**
     * Int flag, 0 by default; updatePositionValues does not touch it.
     */
    private int     isDelete                = 0;
    private int     fieldSetupId            = 0;
    /**
     * Defaults to -1, while machineSlotId defaults to 1; nothing here keeps the two in step.
     */
    private int     machineSlotNumber       = -1;

    /**
     * Leaves every field at the initializer values above.
     */
    public ControlZoneModel() {
    }

    /**
     * Reads each of the sixteen fields through the source's getters, so a null argument throws
     * NullPointerException. Mode is an immutable String, so both objects can share it. A field
     * added later must be copied here too, or copies will hold its default.
     */
    public ControlZoneModel(ControlZoneModel controlZoneModel){
        this.id                 = controlZoneModel.getId();
        this.machineSlotId      = controlZoneModel.getMachineSlotId();
        this.rollEnd            = controlZoneModel.getRollEnd();
        this.rollStart          = controlZoneModel.getRollStart();
        this.rotateEnd          = controlZoneModel.getRotateEnd();
        this.rotateStart        = controlZoneModel.getRotateStart();
        this.tiltEnd            = controlZoneModel.getTiltEnd();
        this.tiltStart          = controlZoneModel.getTiltStart();
        this.springEnd          = controlZoneModel.getSpringEnd();
        this.springStart        = controlZoneModel.getSpringStart();
        this.zoneNumber         = controlZoneModel.getZoneNumber();
        this.mode               = controlZoneModel.getMode();
        this.percentage         = controlZoneModel.getPercentage();
        this.isDelete           = controlZoneModel.getIsDelete();
        this.fieldSetupId       = controlZoneModel.getFieldSetupId();
        this.machineSlotNumber  = controlZoneModel.getMachineSlotNumber();
    }

    public int getMachineSlotNumber() {
        return machineSlotNumber;
    }

    public void setMachineSlotNumber(int machineSlotNumber) {
        this.machineSlotNumber = machineSlotNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMachineSlotId() {
        return machineSlotId;
    }

    public void setMachineSlotId(int machineSlotId) {
        this.machineSlotId = machineSlotId;
    }

    public int getRollEnd() {
        return rollEnd;
    }

    public void setRollEnd(int rollEnd) {
        this.rollEnd = rollEnd;
    }

    public int getRollStart() {
        return rollStart;
    }

    public void setRollStart(int rollStart) {
        this.rollStart = rollStart;
    }

    public int getRotateEnd() {
        return rotateEnd;
    }

    public void setRotateEnd(int rotateEnd) {
        this.rotateEnd = rotateEnd;
    }

    public int getRotateStart() {
        return rotateStart;
    }

    public void setRotateStart(int rotateStart) {
        this.rotateStart = rotateStart;
    }

    public int getTiltEnd() {
        return tiltEnd;
    }

    public void setTiltEnd(int tiltEnd) {
        this.tiltEnd = tiltEnd;
    }

    public int getTiltStart() {
        return tiltStart;
    }

    public void setTiltStart(int tiltStart) {
        this.tiltStart = tiltStart;
    }

    public int getSpringEnd() {
        return springEnd;
    }

    public void setSpringEnd(int springEnd) {
        this.springEnd = springEnd;
    }

    public int getSpringStart() {
        return springStart;
    }

    public void setSpringStart(int springStart) {
        this.springStart = springStart;
    }

    public int getZoneNumber() {
        return zoneNumber;
    }

    public void setZoneNumber(int zoneNumber) {
        this.zoneNumber = zoneNumber;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Overwrites the roll, rotate, tilt and spring bounds and the percentage from data, keeping
     * this object's id, slot fields, zone number, mode, delete flag and field setup. For example,
     * applying another zone's bounds to zone 2 leaves it zone 2. A null data throws
     * NullPointerException.
     */
    public void updatePositionValues(ControlZoneModel data){
        this.rollEnd    = data.getRollEnd();
        this.rollStart  = data.getRollStart();
        this.rotateEnd  = data.getRotateEnd();
        this.rotateStart= data.getRotateStart();
        this.tiltEnd    = data.getTiltEnd();
        this.tiltStart  = data.getTiltStart();
        this.springEnd  = data.getSpringEnd();
        this.springStart= data.getSpringStart();
        this.percentage = data.getPercentage();
    }

    public int getFieldSetupId() {
        return fieldSetupId;
    }

    public void setFieldSetupId(int fieldSetupId) {
        this.fieldSetupId = fieldSetupId;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields and quotes mode; a default instance prints rollStart=-30 and
        // machineSlotNumber=-1.
        return "ControlZoneModel{" +
                "id=" + id +
                ", machineSlotId=" + machineSlotId +
                ", rollEnd=" + rollEnd +
                ", rollStart=" + rollStart +
                ", rotateEnd=" + rotateEnd +
                ", rotateStart=" + rotateStart +
                ", tiltEnd=" + tiltEnd +
                ", tiltStart=" + tiltStart +
                ", springEnd=" + springEnd +
                ", springStart=" + springStart +
                ", zoneNumber=" + zoneNumber +
                ", mode='" + mode + '\'' +
                ", percentage=" + percentage +
                ", isDelete=" + isDelete +
                ", fieldSetupId=" + fieldSetupId +
                ", machineSlotNumber=" + machineSlotNumber +
                '}';
    }
}
