/*
 * Describes one step for one machine: a subsequence number, machine id and name, a delay, rotate,
 * roll and tilt values, and flags for firing and for moving all machines. The class only stores
 * these values; its toString prints a short form that marks firing steps.
 */
package com.telrilin.cqmini.DataModels;

public class FlurryTargetModel {
    private int subSequence = 0;
    private int machineId = 0;
    /**
     * machineName starts as an empty string rather than null, unlike the name fields in the other
     * models.
     */
    private String machineName = "";
    private int delay = 0;
    private int rotate = 0;
    private int roll = 0;
    private int tilt = 0;
    private boolean shouldFire = false;
    private boolean moveAllMachines = false;

    public int getSubSequence() {
        return subSequence;
    }

    public void setSubSequence(int subSequence) {
        this.subSequence = subSequence;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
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

    public boolean isShouldFire() {
        return shouldFire;
    }

    public void setShouldFire(boolean shouldFire) {
        this.shouldFire = shouldFire;
    }

    public void setMoveAllMachines(boolean moveAllMachines) {
        this.moveAllMachines = moveAllMachines;
    }

    public boolean getMoveAllMachines() {
        return moveAllMachines;
    }

    @Override
    public String toString() {
        // Leaves out machineName, roll, tilt and moveAllMachines. A firing step with subsequence
        // 1, rotate 30, delay 200 and machine 3 prints FlurryTargetModel{subsequence=1, rotate=30,
        // delay=200, machineId=3, FIRE}; without firing, the same step ends in machineId=3}.
        if (this.shouldFire) {
            return "FlurryTargetModel{" +
                    "subsequence=" + subSequence +
                    ", rotate=" + rotate +
                    ", delay=" + delay +
                    ", machineId=" + machineId +
                    ", FIRE}";
        } else {
            return "FlurryTargetModel{" +
                    "subsequence=" + subSequence +
                    ", rotate=" + rotate +
                    ", delay=" + delay +
                    ", machineId=" + machineId +
                    '}';
        }

    }
}
