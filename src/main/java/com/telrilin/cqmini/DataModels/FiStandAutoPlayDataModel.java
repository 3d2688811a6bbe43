/*
 * Holds the working state of an auto-play screen: round and stand counts, the current and selected
 * round and stand, six per-stand lists of target details, and several groups of per-stand text
 * (two menu-row parts, two further parts and presentation-number strings for each of stands 1 to
 * 6). Every method is a plain getter or setter, and no method computes, checks or cross-links
 * values, so a value read back is always the last one stored. The long constructor fills the
 * menu-row strings, the lists, the counters and the selections. Fields it skips keep Java defaults
 * (0, null, false) until their setters run. Lists and the array are stored and returned by
 * reference, so the model and its callers share the same objects.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;

public class FiStandAutoPlayDataModel {
    /**
     * Nothing here compares this count or numberOfStands with the six fixed per-stand fields, so a
     * value below 1 or above 6 is stored as given and callers must keep it in range.
     */
    private int numberOfRounds;
    private int numberOfStands;
    /**
     * Neither constructor assigns this field, so getRoundsDataModel returns null until
     * setRoundsDataModel has been called.
     */
    private FiStandMenuRoundsDataModel roundsDataModel;
    private FiStandMenuStandsDataModel standsDataModel;
    /**
     * Neither constructor sets this field or throwTypeID, so both read as 0 until their setters
     * are called.
     */
    private int gameID;
    private int throwTypeID;
    /**
     * Each stand has its own field rather than a slot in an array, so code that picks a stand by
     * number must branch to the matching getter or setter, for example stand 4 maps to
     * getGameTargetDetailsStand4. A list passed in is kept as the same object, so later changes
     * made through the caller's reference show up here.
     */
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6;
    private int standNo;
    private int roundNo;
    private String roundName;
    private String standName;
    /**
     * The array is kept and handed back as the same object, so writing into an element changes
     * what every later reader of getTargetCountItems sees.
     */
    private String[] targetCountItems;
    private int playSelectedRoundnumber;
    private int playSelectedStandnumber;
    /**
     * The standNPartM fields and the standNPresNos fields are filled only through their setters.
     * The long constructor fills the menuRow counterparts instead, so right after it runs all
     * eighteen of these read as null.
     */
    private String stand1Part1;
    private String stand1Part2;
    private String stand2Part1;
    private String stand2Part2;
    private String stand3Part1;
    private String stand3Part2;
    private String stand4Part1;
    private String stand4Part2;
    private String stand5Part1;
    private String stand5Part2;
    private String stand6Part1;
    private String stand6Part2;
    /**
     * The long constructor receives these as all Part1 values for stands 1 to 6 first, then all
     * Part2 values for stands 1 to 6, which is how call sites must order them.
     */
    private String menuRowStand1Part1;
    private String menuRowStand2Part1;
    private String menuRowStand3Part1;
    private String menuRowStand4Part1;
    private String menuRowStand5Part1;
    private String menuRowStand6Part1;
    private String menuRowStand1Part2;
    private String menuRowStand2Part2;
    private String menuRowStand3Part2;
    private String menuRowStand4Part2;
    private String menuRowStand5Part2;
    private String menuRowStand6Part2;
    private int pairCounter;
    private int shooterOffsetNumber;
    /**
     * The explicit false is the same as Java's default. The getter keeps the field's name while
     * the setter drops the leading "is", so JavaBeans-style introspection sees one property named
     * adapterAlowedtoModify.
     */
    private boolean isAdapterAlowedtoModify = false;
    private String stand1PresNos;
    private String stand2PresNos;
    private String stand3PresNos;
    private String stand4PresNos;
    private String stand5PresNos;
    private String stand6PresNos;
    /**
     * These six strings are the last six constructor arguments, in stand order 1 to 6.
     */
    private String menuRowStand1PresNos;
    private String menuRowStand2PresNos;
    private String menuRowStand3PresNos;
    private String menuRowStand4PresNos;
    private String menuRowStand5PresNos;
    private String menuRowStand6PresNos;

    /**
     * Leaves every field at its default, so numbers read as 0, the flag as false and every string,
     * list, array and nested model as null until a setter fills it.
     */
    public FiStandAutoPlayDataModel() {
    }

    /**
     * Arguments bind by position, and their order differs from the field order. numberOfStands
     * comes before numberOfRounds, and playSelectedRoundnumber, pairCounter and
     * shooterOffsetNumber come before playSelectedStandnumber. Two int arguments swapped at a call
     * site still compile but land in the wrong fields. For example, a call starting (6, 3, ...)
     * stores six stands and three rounds. No argument is checked or copied.
     */
    public FiStandAutoPlayDataModel(int numberOfStands, int numberOfRounds, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6, FiStandMenuStandsDataModel standsDataModel, String[] targetCountItems, String menuRowStand1Part1, String menuRowStand2Part1, String menuRowStand3Part1, String menuRowStand4Part1, String menuRowStand5Part1, String menuRowStand6Part1, String menuRowStand1Part2, String menuRowStand2Part2, String menuRowStand3Part2, String menuRowStand4Part2, String menuRowStand5Part2, String menuRowStand6Part2, String roundName, int roundNo, int standNo, String standName, int playSelectedRoundnumber, int pairCounter, int shooterOffsetNumber, int playSelectedStandnumber, String menuRowStand1PresNos, String menuRowStand2PresNos, String menuRowStand3PresNos, String menuRowStand4PresNos, String menuRowStand5PresNos, String menuRowStand6PresNos) {
        this.numberOfRounds = numberOfRounds;
        this.numberOfStands = numberOfStands;
        this.gameTargetDetailsStand1 = gameTargetDetailsStand1;
        this.gameTargetDetailsStand2 = gameTargetDetailsStand2;
        this.gameTargetDetailsStand3 = gameTargetDetailsStand3;
        this.gameTargetDetailsStand4 = gameTargetDetailsStand4;
        this.gameTargetDetailsStand5 = gameTargetDetailsStand5;
        this.gameTargetDetailsStand6 = gameTargetDetailsStand6;
        this.standsDataModel = standsDataModel;
        this.targetCountItems = targetCountItems;
        this.menuRowStand1Part1 = menuRowStand1Part1;
        this.menuRowStand2Part1 = menuRowStand2Part1;
        this.menuRowStand3Part1 = menuRowStand3Part1;
        this.menuRowStand4Part1 = menuRowStand4Part1;
        this.menuRowStand5Part1 = menuRowStand5Part1;
        this.menuRowStand6Part1 = menuRowStand6Part1;
        this.menuRowStand1Part2 = menuRowStand1Part2;
        this.menuRowStand2Part2 = menuRowStand2Part2;
        this.menuRowStand3Part2 = menuRowStand3Part2;
        this.menuRowStand4Part2 = menuRowStand4Part2;
        this.menuRowStand5Part2 = menuRowStand5Part2;
        this.menuRowStand6Part2 = menuRowStand6Part2;
        this.roundName = roundName;
        this.roundNo = roundNo;
        this.standNo = standNo;
        this.standName = standName;
        this.playSelectedRoundnumber = playSelectedRoundnumber;
        this.playSelectedStandnumber = playSelectedStandnumber;
        this.pairCounter = pairCounter;
        this.shooterOffsetNumber = shooterOffsetNumber;
        this.menuRowStand1PresNos = menuRowStand1PresNos;
        this.menuRowStand2PresNos = menuRowStand2PresNos;
        this.menuRowStand3PresNos = menuRowStand3PresNos;
        this.menuRowStand4PresNos = menuRowStand4PresNos;
        this.menuRowStand5PresNos = menuRowStand5PresNos;
        this.menuRowStand6PresNos = menuRowStand6PresNos;
    }

    public boolean isAdapterAlowedtoModify() {
        return isAdapterAlowedtoModify;
    }

    /**
     * Overwrites the flag directly, so the value from the last call wins whatever was set before.
     */
    public void setAdapterAlowedtoModify(boolean adapterAlowedtoModify) {
        isAdapterAlowedtoModify = adapterAlowedtoModify;
    }

    public String getMenuRowStand1PresNos() {
        return menuRowStand1PresNos;
    }

    /**
     * Replaces the value the long constructor stored, with no check, and accepts null.
     */
    public void setMenuRowStand1PresNos(String menuRowStand1PresNos) {
        this.menuRowStand1PresNos = menuRowStand1PresNos;
    }

    public String getStand1Part1() {
        return stand1Part1;
    }

    public void setStand1Part1(String stand1Part1) {
        this.stand1Part1 = stand1Part1;
    }

    public String getStand1Part2() {
        return stand1Part2;
    }

    public void setStand1Part2(String stand1Part2) {
        this.stand1Part2 = stand1Part2;
    }

    public String getStand2Part1() {
        return stand2Part1;
    }

    public void setStand2Part1(String stand2Part1) {
        this.stand2Part1 = stand2Part1;
    }

    public String getStand2Part2() {
        return stand2Part2;
    }

    public void setStand2Part2(String stand2Part2) {
        this.stand2Part2 = stand2Part2;
    }

    public String getStand3Part1() {
        return stand3Part1;
    }

    public void setStand3Part1(String stand3Part1) {
        this.stand3Part1 = stand3Part1;
    }

    /**
     * Starts null under both constructors and changes only through setStand1PresNos. The same
     * holds for the presentation-number strings of stands 2 to 6.
     */
    public String getStand1PresNos() {
        return stand1PresNos;
    }

    public void setStand1PresNos(String stand1PresNos) {
        this.stand1PresNos = stand1PresNos;
    }

    public String getStand3Part2() {
        return stand3Part2;
    }

    public void setStand3Part2(String stand3Part2) {
        this.stand3Part2 = stand3Part2;
    }

    public String getStand2PresNos() {
        return stand2PresNos;
    }

    public void setStand2PresNos(String stand2PresNos) {
        this.stand2PresNos = stand2PresNos;
    }

    public String getStand3PresNos() {
        return stand3PresNos;
    }

    public void setStand3PresNos(String stand3PresNos) {
        this.stand3PresNos = stand3PresNos;
    }

    public String getStand4Part1() {
        return stand4Part1;
    }

    public void setStand4Part1(String stand4Part1) {
        this.stand4Part1 = stand4Part1;
    }

    public String getStand4Part2() {
        return stand4Part2;
    }

    public void setStand4Part2(String stand4Part2) {
        this.stand4Part2 = stand4Part2;
    }

    public String getStand5Part1() {
        return stand5Part1;
    }

    public void setStand5Part1(String stand5Part1) {
        this.stand5Part1 = stand5Part1;
    }

    public String getStand5Part2() {
        return stand5Part2;
    }

    public void setStand5Part2(String stand5Part2) {
        this.stand5Part2 = stand5Part2;
    }

    public String getStand6Part1() {
        return stand6Part1;
    }

    public void setStand6Part1(String stand6Part1) {
        this.stand6Part1 = stand6Part1;
    }

    public String getStand6Part2() {
        return stand6Part2;
    }

    public void setStand6Part2(String stand6Part2) {
        this.stand6Part2 = stand6Part2;
    }

    public String getStand4PresNos() {
        return stand4PresNos;
    }

    public void setStand4PresNos(String stand4PresNos) {
        this.stand4PresNos = stand4PresNos;
    }

    public String getStand5PresNos() {
        return stand5PresNos;
    }

    public void setStand5PresNos(String stand5PresNos) {
        this.stand5PresNos = stand5PresNos;
    }

    public String getStand6PresNos() {
        return stand6PresNos;
    }

    public void setStand6PresNos(String stand6PresNos) {
        this.stand6PresNos = stand6PresNos;
    }

    public String getMenuRowStand2PresNos() {
        return menuRowStand2PresNos;
    }

    public void setMenuRowStand2PresNos(String menuRowStand2PresNos) {
        this.menuRowStand2PresNos = menuRowStand2PresNos;
    }

    public String getMenuRowStand3PresNos() {
        return menuRowStand3PresNos;
    }

    public void setMenuRowStand3PresNos(String menuRowStand3PresNos) {
        this.menuRowStand3PresNos = menuRowStand3PresNos;
    }

    public String getMenuRowStand4PresNos() {
        return menuRowStand4PresNos;
    }

    public void setMenuRowStand4PresNos(String menuRowStand4PresNos) {
        this.menuRowStand4PresNos = menuRowStand4PresNos;
    }

    public String getMenuRowStand5PresNos() {
        return menuRowStand5PresNos;
    }

    public void setMenuRowStand5PresNos(String menuRowStand5PresNos) {
        this.menuRowStand5PresNos = menuRowStand5PresNos;
    }

    public String getMenuRowStand6PresNos() {
        return menuRowStand6PresNos;
    }

    public void setMenuRowStand6PresNos(String menuRowStand6PresNos) {
        this.menuRowStand6PresNos = menuRowStand6PresNos;
    }

    /**
     * Returns the stored offset unchanged, with no bounds applied, so a negative or out-of-range
     * number set earlier comes back as is.
     */
    public int getShooterOffsetNumber() {
        return shooterOffsetNumber;
    }

    public void setShooterOffsetNumber(int shooterOffsetNumber) {
        this.shooterOffsetNumber = shooterOffsetNumber;
    }

    /**
     * Nothing in this class increments or resets the counter. Its only changes come from
     * setPairCounter and the long constructor, so any stepping happens in callers.
     */
    public int getPairCounter() {
        return pairCounter;
    }

    public void setPairCounter(int pairCounter) {
        this.pairCounter = pairCounter;
    }

    /**
     * Holds the selection separately from standNo, and no method keeps the two in step. Each must
     * be set on its own when the selection changes.
     */
    public int getPlaySelectedStandnumber() {
        return playSelectedStandnumber;
    }

    public void setPlaySelectedStandnumber(int playSelectedStandnumber) {
        this.playSelectedStandnumber = playSelectedStandnumber;
    }

    public int getPlaySelectedRoundnumber() {
        return playSelectedRoundnumber;
    }

    public void setPlaySelectedRoundnumber(int playSelectedRoundnumber) {
        this.playSelectedRoundnumber = playSelectedRoundnumber;
    }

    public String getMenuRowStand1Part1() {
        return menuRowStand1Part1;
    }

    public void setMenuRowStand1Part1(String menuRowStand1Part1) {
        this.menuRowStand1Part1 = menuRowStand1Part1;
    }

    public String getMenuRowStand1Part2() {
        return menuRowStand1Part2;
    }

    public void setMenuRowStand1Part2(String menuRowStand1Part2) {
        this.menuRowStand1Part2 = menuRowStand1Part2;
    }

    public String getMenuRowStand2Part1() {
        return menuRowStand2Part1;
    }

    public void setMenuRowStand2Part1(String menuRowStand2Part1) {
        this.menuRowStand2Part1 = menuRowStand2Part1;
    }

    public String getMenuRowStand2Part2() {
        return menuRowStand2Part2;
    }

    public void setMenuRowStand2Part2(String menuRowStand2Part2) {
        this.menuRowStand2Part2 = menuRowStand2Part2;
    }

    public String getMenuRowStand3Part1() {
        return menuRowStand3Part1;
    }

    public void setMenuRowStand3Part1(String menuRowStand3Part1) {
        this.menuRowStand3Part1 = menuRowStand3Part1;
    }

    public String getMenuRowStand3Part2() {
        return menuRowStand3Part2;
    }

    public void setMenuRowStand3Part2(String menuRowStand3Part2) {
        this.menuRowStand3Part2 = menuRowStand3Part2;
    }

    public String getMenuRowStand4Part1() {
        return menuRowStand4Part1;
    }

    public void setMenuRowStand4Part1(String menuRowStand4Part1) {
        this.menuRowStand4Part1 = menuRowStand4Part1;
    }

    public String getMenuRowStand4Part2() {
        return menuRowStand4Part2;
    }

    public void setMenuRowStand4Part2(String menuRowStand4Part2) {
        this.menuRowStand4Part2 = menuRowStand4Part2;
    }

    public String getMenuRowStand5Part1() {
        return menuRowStand5Part1;
    }

    public void setMenuRowStand5Part1(String menuRowStand5Part1) {
        this.menuRowStand5Part1 = menuRowStand5Part1;
    }

    public String getMenuRowStand6Part1() {
        return menuRowStand6Part1;
    }

    public void setMenuRowStand6Part1(String menuRowStand6Part1) {
        this.menuRowStand6Part1 = menuRowStand6Part1;
    }

    public String getMenuRowStand5Part2() {
        return menuRowStand5Part2;
    }

    public void setMenuRowStand5Part2(String menuRowStand5Part2) {
        this.menuRowStand5Part2 = menuRowStand5Part2;
    }

    public String getMenuRowStand6Part2() {
        return menuRowStand6Part2;
    }

    public void setMenuRowStand6Part2(String menuRowStand6Part2) {
        this.menuRowStand6Part2 = menuRowStand6Part2;
    }

    /**
     * Set by the long constructor and by setStandName only. It is not derived from standNo, so the
     * two can disagree if only one is updated.
     */
    public String getStandName() {
        return standName;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

    /**
     * Returns 0 when setGameID was never called, because no constructor assigns this field.
     */
    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public int getThrowTypeID() {
        return throwTypeID;
    }

    public void setThrowTypeID(int throwTypeID) {
        this.throwTypeID = throwTypeID;
    }

    /**
     * Can return null, because only setRoundsDataModel assigns this field.
     */
    public FiStandMenuRoundsDataModel getRoundsDataModel() {
        return roundsDataModel;
    }

    public void setRoundsDataModel(FiStandMenuRoundsDataModel roundsDataModel) {
        this.roundsDataModel = roundsDataModel;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this model. It is null when the no-arg constructor was used and no setter followed. The same
     * holds for the getters of stands 2 to 6.
     */
    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand1() {
        return gameTargetDetailsStand1;
    }

    /**
     * Replaces the reference only. The previous list is not cleared, so other holders of it keep
     * their contents.
     */
    public void setGameTargetDetailsStand1(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1) {
        this.gameTargetDetailsStand1 = gameTargetDetailsStand1;
    }

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand2() {
        return gameTargetDetailsStand2;
    }

    public void setGameTargetDetailsStand2(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2) {
        this.gameTargetDetailsStand2 = gameTargetDetailsStand2;
    }

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand3() {
        return gameTargetDetailsStand3;
    }

    public void setGameTargetDetailsStand3(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3) {
        this.gameTargetDetailsStand3 = gameTargetDetailsStand3;
    }

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand4() {
        return gameTargetDetailsStand4;
    }

    public void setGameTargetDetailsStand4(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4) {
        this.gameTargetDetailsStand4 = gameTargetDetailsStand4;
    }

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand5() {
        return gameTargetDetailsStand5;
    }

    public void setGameTargetDetailsStand5(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5) {
        this.gameTargetDetailsStand5 = gameTargetDetailsStand5;
    }

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand6() {
        return gameTargetDetailsStand6;
    }

    public void setGameTargetDetailsStand6(ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6) {
        this.gameTargetDetailsStand6 = gameTargetDetailsStand6;
    }

    public int getStandNo() {
        return standNo;
    }

    public void setStandNo(int standNo) {
        this.standNo = standNo;
    }

    /**
     * Returns the number as stored. It is not compared with numberOfRounds, so a round number past
     * the count is kept without complaint.
     */
    public int getRoundNo() {
        return roundNo;
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public int getNumberOfRounds() {
        return numberOfRounds;
    }

    public void setNumberOfRounds(int numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
    }

    /**
     * Not tied to how many of the six stand lists are non-null. A stand inside this count can
     * still have a null list if its setter or constructor argument was null.
     */
    public int getNumberOfStands() {
        return numberOfStands;
    }

    public void setNumberOfStands(int numberOfStands) {
        this.numberOfStands = numberOfStands;
    }

    /**
     * Returns whatever the long constructor or setStandsDataModel stored, which is null after the
     * no-arg constructor alone.
     */
    public FiStandMenuStandsDataModel getStandsDataModel() {
        return standsDataModel;
    }

    public void setStandsDataModel(FiStandMenuStandsDataModel standsDataModel) {
        this.standsDataModel = standsDataModel;
    }

    public String[] getTargetCountItems() {
        return targetCountItems;
    }

    /**
     * Stores the given array as the same object, so later writes by the caller into that array are
     * seen through getTargetCountItems.
     */
    public void setTargetCountItems(String[] targetCountItems) {
        this.targetCountItems = targetCountItems;
    }
}
