/*
 * Bundles the state of a stand-and-round menu. It holds the number of stands and rounds, a
 * separate list of target details and a menu row string for each of six fixed stand slots, the
 * round name and number, the stand number, a game id and a throw type. It also references a
 * FiStandMenuStandsDataModel, a FiStandMenuRoundsDataModel and an array of target count items.
 * Stands are not kept in an indexed collection: each of the six slots has its own field and
 * accessor pair, so code that picks a stand by number must map it to the matching getter or setter
 * itself. The six lists hold FiStandGameTargetDetailsDataModel entries, which are Serializable, as
 * is ArrayList.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;
import java.util.ArrayList;

public class FiStandMenuSetupDataModel implements Serializable {
  /**
   * No bound is applied, and only six per-stand slots exist. For example, numberOfStands 4 leaves
   * slots 5 and 6 holding whatever was passed in, possibly null.
   */
  private int numberOfStands;
  private int numberOfRounds;
  /**
   * Each list is stored by reference. Entries added through a getter's result appear in this
   * object and in any other holder of the same list.
   */
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1;
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2;
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3;
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4;
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5;
  private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6;

  /**
   * Each row string pairs with the list of the same stand number by name only. The class does not
   * keep a row and its list in step.
   */
  private String menuRowStand1;
  private String menuRowStand2;
  private String menuRowStand3;
  private String menuRowStand4;
  private String menuRowStand5;
  private String menuRowStand6;

  /**
   * gameID and throwTypeID are not constructor parameters, so they stay 0 until their setters run.
   */
  private int gameID;
  private String roundName;
  /**
   * roundNo and standNo are single values, separate from numberOfRounds and numberOfStands. No
   * check keeps them between 1 and those counts.
   */
  private int roundNo;
  private int standNo;
  private int throwTypeID;

  private FiStandMenuStandsDataModel standsDataModel;
  /**
   * The array is shared, not copied, by the constructor, the setter and the getter.
   */
  private String[] targetCountItems;
  /**
   * Only setRoundsDataModel sets this field; the constructor leaves it null.
   */
  private FiStandMenuRoundsDataModel roundsDataModel;

  public FiStandMenuSetupDataModel() {
  }

  /**
   * Takes nineteen arguments in this order: the two counts, the six lists in stand order, the
   * stands model, the target count items, the six row strings in stand order, then round name,
   * round number and stand number. Many neighbouring arguments share a type, so a swapped pair
   * compiles silently. The body assigns rounds before stands, which makes no difference to the
   * result.
   */
  public FiStandMenuSetupDataModel(int numberOfStands, int numberOfRounds, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand1, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand2, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand3, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand4, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand5, ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsStand6, FiStandMenuStandsDataModel standsDataModel, String[] targetCountItems, String menuRowStand1, String menuRowStand2, String menuRowStand3, String menuRowStand4, String menuRowStand5, String menuRowStand6, String roundName, int roundNo, int standNo) {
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
    this.menuRowStand1 = menuRowStand1;
    this.menuRowStand2 = menuRowStand2;
    this.menuRowStand3 = menuRowStand3;
    this.menuRowStand4 = menuRowStand4;
    this.menuRowStand5 = menuRowStand5;
    this.menuRowStand6 = menuRowStand6;
    this.roundName = roundName;
    this.roundNo = roundNo;
    this.standNo = standNo;
  }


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

  public FiStandMenuRoundsDataModel getRoundsDataModel() {
    return roundsDataModel;
  }

  public void setRoundsDataModel(FiStandMenuRoundsDataModel roundsDataModel) {
    this.roundsDataModel = roundsDataModel;
  }

  /**
   * Returns the live list, not a copy, so callers that add or remove entries change this model's
   * state directly.
   */
  public ArrayList<FiStandGameTargetDetailsDataModel> getGameTargetDetailsStand1() {
    return gameTargetDetailsStand1;
  }

  /**
   * A null argument is stored as is, and later calls to the getter then return null. The other
   * five slot setters behave the same way.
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

  public int getNumberOfStands() {
    return numberOfStands;
  }

  public void setNumberOfStands(int numberOfStands) {
    this.numberOfStands = numberOfStands;
  }

  public FiStandMenuStandsDataModel getStandsDataModel() {
    return standsDataModel;
  }

  public void setStandsDataModel(FiStandMenuStandsDataModel standsDataModel) {
    this.standsDataModel = standsDataModel;
  }

  /**
   * Hands out the stored array itself, so writing to its elements changes what every later call
   * returns.
   */
  public String[] getTargetCountItems() {
    return targetCountItems;
  }

  public void setTargetCountItems(String[] targetCountItems) {
    this.targetCountItems = targetCountItems;
  }

  public String getMenuRowStand1() {
    return menuRowStand1;
  }

  public void setMenuRowStand1(String menuRowStand1) {
    this.menuRowStand1 = menuRowStand1;
  }

  public String getMenuRowStand2() {
    return menuRowStand2;
  }

  public void setMenuRowStand2(String menuRowStand2) {
    this.menuRowStand2 = menuRowStand2;
  }

  public String getMenuRowStand3() {
    return menuRowStand3;
  }

  public void setMenuRowStand3(String menuRowStand3) {
    this.menuRowStand3 = menuRowStand3;
  }

  public String getMenuRowStand4() {
    return menuRowStand4;
  }

  public void setMenuRowStand4(String menuRowStand4) {
    this.menuRowStand4 = menuRowStand4;
  }

  public String getMenuRowStand5() {
    return menuRowStand5;
  }

  public void setMenuRowStand5(String menuRowStand5) {
    this.menuRowStand5 = menuRowStand5;
  }

  public String getMenuRowStand6() {
    return menuRowStand6;
  }

  public void setMenuRowStand6(String menuRowStand6) {
    this.menuRowStand6 = menuRowStand6;
  }
}
