/*
 * Mutable holder for one section number with an x and a y float, each paired with a flag telling
 * whether that coordinate is in use.
 */
package com.telrilin.cqmini.DataModels;

public class TTTDataModel {
    private int sectionNo;
    private float xVal;
    private float yVal;
    /**
     * Both flags default to false, and the no-argument constructor leaves sectionNo at 0 and both
     * values at 0.0f, so a bare instance marks neither coordinate as used.
     */
    private boolean useXVal = false;
    private boolean useYVal = false;

    public TTTDataModel() {
    }

    public TTTDataModel(int sectionNo, float xVal, float yVal, boolean useXVal, boolean useYVal) {
        this.sectionNo = sectionNo;
        this.xVal = xVal;
        this.yVal = yVal;
        this.useXVal = useXVal;
        this.useYVal = useYVal;
    }

    public boolean isUseXVal() {
        return useXVal;
    }

    public void setUseXVal(boolean useXVal) {
        this.useXVal = useXVal;
    }

    public boolean isUseYVal() {
        return useYVal;
    }

    public void setUseYVal(boolean useYVal) {
        this.useYVal = useYVal;
    }

    public float getxVal() {
        return xVal;
    }

    public void setxVal(float xVal) {
        this.xVal = xVal;
    }

    public float getyVal() {
        return yVal;
    }

    public void setyVal(float yVal) {
        this.yVal = yVal;
    }

    public int getSectionNo() {
        return sectionNo;
    }

    public void setSectionNo(int sectionNo) {
        this.sectionNo = sectionNo;
    }
}
