/*
 * Holds per-level settings for flurry play: how many birds may be in the air at once, a shortest
 * and a longest delay, minimum rotate, roll and tilt degrees, and whether all machines move. The
 * no-argument constructor fills fixed defaults, while the nine-argument one sets every field
 * directly. Setters then change single values, and toString prints all nine.
 */
package com.telrilin.cqmini.DataModels.database;

public class FlurryLevelSettings {
    /**
     * Both ids stay 0 under the no-argument constructor, which does not set them.
     */
    private int id;
    private int levelId;
    /**
     * No-argument default is 1; no constructor or setter bounds it.
     */
    private int maxSimultaneousBirds;
    private int shortestDelay;
    /**
     * The defaults give shortestDelay 0 and longestDelay 1; nothing here keeps shortest at or
     * below longest.
     */
    private int longestDelay;
    private int minRotateDegrees;
    private int minRollDegrees;
    /**
     * The three minimum-degree fields all default to 0 with the no-argument constructor.
     */
    private int minTiltDegrees;
    /**
     * False by default; its getter is getMoveAllMachines rather than an is-prefixed name.
     */
    private boolean moveAllMachines;

    public FlurryLevelSettings() {
        maxSimultaneousBirds = 1;
        shortestDelay = 0;
        longestDelay = 1;
        minRotateDegrees = 0;
        minRollDegrees = 0;
        minTiltDegrees = 0;
        moveAllMachines = false;
    }

    /**
     * Assigns all nine fields as given, in parameter order, with no checks. Swapping the two delay
     * arguments or any of the three degree arguments compiles without error, since they share a
     * type.
     */
    public FlurryLevelSettings(int id,
                               int levelId,
                               int maxSimultaneousBirds,
                               int shortestDelay,
                               int longestDelay,
                               int minRotateDegrees,
                               int minRollDegrees,
                               int minTiltDegrees,
                               boolean moveAllMachines) {
        this.id = id;
        this.levelId = levelId;
        this.maxSimultaneousBirds = maxSimultaneousBirds;
        this.shortestDelay = shortestDelay;
        this.longestDelay = longestDelay;
        this.minRotateDegrees = minRotateDegrees;
        this.minRollDegrees = minRollDegrees;
        this.minTiltDegrees = minTiltDegrees;
        this.moveAllMachines = moveAllMachines;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getMaxSimultaneousBirds() {
        return maxSimultaneousBirds;
    }

    public void setMaxSimultaneousBirds(int maxSimultaneousBirds) {
        this.maxSimultaneousBirds = maxSimultaneousBirds;
    }

    public int getShortestDelay() {
        return shortestDelay;
    }

    public void setShortestDelay(int shortestDelay) {
        this.shortestDelay = shortestDelay;
    }

    public int getLongestDelay() {
        return longestDelay;
    }

    public void setLongestDelay(int longestDelay) {
        this.longestDelay = longestDelay;
    }

    public boolean getMoveAllMachines() {
        return moveAllMachines;
    }

    public void setMoveAllMachines(boolean moveAllMachines) {
        this.moveAllMachines = moveAllMachines;
    }

    public int getMinRotateDegrees() {
        return minRotateDegrees;
    }

    public void setMinRotateDegrees(int minRotateDegrees) {
        this.minRotateDegrees = minRotateDegrees;
    }

    public int getMinRollDegrees() {
        return minRollDegrees;
    }

    public void setMinRollDegrees(int minRollDegrees) {
        this.minRollDegrees = minRollDegrees;
    }

    public int getMinTiltDegrees() {
        return minTiltDegrees;
    }

    public void setMinTiltDegrees(int minTiltDegrees) {
        this.minTiltDegrees = minTiltDegrees;
    }

    @Override
    public String toString() {
        return "FlurryLevelSettings{" +
                "id=" + id +
                ", levelId=" + levelId +
                ", maxSimultaneousBirds=" + maxSimultaneousBirds +
                ", shortestDelay=" + shortestDelay +
                ", longestDelay=" + longestDelay +
                ", minRotateDegrees=" + minRotateDegrees +
                ", minRollDegrees=" + minRollDegrees +
                ", minTiltDegrees=" + minTiltDegrees +
                ", moveAllMachines=" + moveAllMachines +
                '}';
    }
}
