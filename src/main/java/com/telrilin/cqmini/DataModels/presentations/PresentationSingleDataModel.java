/*
 * Holds one shared set of presentation values: the height and width of a zone container, plus a
 * Mini's id, rotation, roll and tilt. Every caller reaches it through getInstance, so a value
 * written by one part of the app is the value read by any other. All fields start at 0 and change
 * only through their setters, which store the given int as is with no range check.
 */
package com.telrilin.cqmini.DataModels.presentations;

public class PresentationSingleDataModel {

    /* ******************************************************************************
     ****************************** SINGLETON METHODS *****************************
     *****************************************************************************/
    private static PresentationSingleDataModel instance = null;
    /**
     * The constructor is private, so getInstance is the only way to get an object of this class.
     */
    private PresentationSingleDataModel() {
    }
    /**
     * The instance is built on the first call and the same object is returned on every later call.
     */
    public static PresentationSingleDataModel getInstance() {
        if (instance == null) {
            instance = new PresentationSingleDataModel();
        }
        return instance;
    }

    /* ******************************************************************************
     ****************************** ZONE CONTAINER METHODS *****************************
     *****************************************************************************/

    private int zoneContainerHeight = 0;
    private int zoneContainerWidth = 0;

    public int getZoneContainerHeight() {
        return zoneContainerHeight;
    }

    public void setZoneContainerHeight(int zoneContainerHeight) {
        this.zoneContainerHeight = zoneContainerHeight;
    }

    public int getZoneContainerWidth() {
        return zoneContainerWidth;
    }

    public void setZoneContainerWidth(int zoneContainerWidth) {
        this.zoneContainerWidth = zoneContainerWidth;
    }

    /* ******************************************************************************
     ****************************** MINI METHODS *****************************
     *****************************************************************************/

    private int miniId = 0;
    /**
     * Each Mini value is a plain int that starts at 0, so a reader cannot tell "never set" from a
     * real 0.
     */
    private int miniRotation = 0;
    private int miniRoll = 0;
    private int miniTilt = 0;

    public int getMiniId() {
        return miniId;
    }

    public void setMiniId(int miniId) {
        this.miniId = miniId;
    }

    public int getMiniRotation() {
        return miniRotation;
    }

    public void setMiniRotation(int miniRotation) {
        this.miniRotation = miniRotation;
    }

    public int getMiniRoll() {
        return miniRoll;
    }

    public void setMiniRoll(int miniRoll) {
        this.miniRoll = miniRoll;
    }

    public int getMiniTilt() {
        return miniTilt;
    }

    public void setMiniTilt(int miniTilt) {
        this.miniTilt = miniTilt;
    }
}
