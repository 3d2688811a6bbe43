/*
 * Carries the settings of one game for display: a trap type and a presentations flag, the current
 * round and stand numbers, round and stand counts, a round name, one menu-row string per stand and
 * one target-detail list for each of six stands. It has only getters and setters and no explicit
 * constructor. A new instance therefore starts with zeros, false and nulls and is filled field by
 * field. No method validates or relates any two values. Unlike the auto-play model, it keeps a
 * single menu-row string per stand, with no split parts and no presentation numbers.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;

public class FiStandGameDetailsDataModel {
    /**
     * The explicit 0 matches Java's default for an int, so a fresh instance reports trap type 0
     * until setTrapType is called.
     */
    private int trapType=0;
    /**
     * Defaults to false, so isTrapUsePresentations reports false until the setter is called.
     */
    private boolean trapUsePresentations;
    private int roundNo;
    private int standNo;
    private int numberOfRounds;
    private int numberOfStands;
    /**
     * Each of the six strings stays null until its own setter runs. Nothing links how many are
     * filled to numberOfStands.
     */
    private String menuRowStand1;
    private String menuRowStand2;
    private String menuRowStand3;
    private String menuRowStand4;
    private String menuRowStand5;
    private String menuRowStand6;
    private String roundName;
    /**
     * Lists are stored and returned as the same objects, so a list passed to a setter and later
     * changed by the caller changes here too. Each list is null until set.
     */
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5;
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6;

    public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand1() {
        return gameTargetDetailsStand1;
    }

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

    /**
     * Returns 0 on a fresh instance. Any nonzero value comes only from setTrapType.
     */
    public int getTrapType() {
        return trapType;
    }

    public void setTrapType(int trapType) {
        this.trapType = trapType;
    }

    public boolean isTrapUsePresentations() {
        return trapUsePresentations;
    }

    public void setTrapUsePresentations(boolean trapUsePresentations) {
        this.trapUsePresentations = trapUsePresentations;
    }

    /**
     * Not checked against numberOfRounds. A round number beyond the count, or zero, is stored and
     * returned as given.
     */
    public int getRoundNo() {
        return roundNo;
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
    }

    public int getStandNo() {
        return standNo;
    }

    public void setStandNo(int standNo) {
        this.standNo = standNo;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public String getMenuRowStand6() {
        return menuRowStand6;
    }

    public void setMenuRowStand6(String menuRowStand6) {
        this.menuRowStand6 = menuRowStand6;
    }

    public String getMenuRowStand5() {
        return menuRowStand5;
    }

    public void setMenuRowStand5(String menuRowStand5) {
        this.menuRowStand5 = menuRowStand5;
    }

    public String getMenuRowStand4() {
        return menuRowStand4;
    }

    public void setMenuRowStand4(String menuRowStand4) {
        this.menuRowStand4 = menuRowStand4;
    }

    public String getMenuRowStand3() {
        return menuRowStand3;
    }

    public void setMenuRowStand3(String menuRowStand3) {
        this.menuRowStand3 = menuRowStand3;
    }

    public String getMenuRowStand2() {
        return menuRowStand2;
    }

    public void setMenuRowStand2(String menuRowStand2) {
        this.menuRowStand2 = menuRowStand2;
    }

    public String getMenuRowStand1() {
        return menuRowStand1;
    }

    public void setMenuRowStand1(String menuRowStand1) {
        this.menuRowStand1 = menuRowStand1;
    }

    public int getNumberOfStands() {
        return numberOfStands;
    }

    public void setNumberOfStands(int numberOfStands) {
        this.numberOfStands = numberOfStands;
    }

    /**
     * Starts at 0 on a fresh instance. A caller looping up to this count before setNumberOfRounds
     * has run does no iterations.
     */
    public int getNumberOfRounds() {
        return numberOfRounds;
    }

    public void setNumberOfRounds(int numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
    }
}
