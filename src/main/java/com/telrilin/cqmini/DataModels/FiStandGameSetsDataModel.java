/*
 * Holds the settings of one game as plain mutable fields: its id and name, how many machines,
 * stands, presentations, rounds and clays it has, a trap type, and a flag for whether the trap
 * uses presentations. Values are stored all at once by the full constructor, or one at a time by
 * setters after the no-argument constructor. No method checks or derives anything, so each getter
 * returns exactly what was last stored.
 */
package com.telrilin.cqmini.DataModels;

public class FiStandGameSetsDataModel {
  private String gameName;
  private int gameID;
  private int numberOfRounds;
  private int numberOfStand;
  private int numberofPresentations;
  private int numberOfMachines;
  private int numberOfClays;
  /**
   * The explicit 0 equals Java's default for an int, so either constructor starts trapType at 0.
   */
  private int trapType = 0;
  /**
   * Starts false unless the full constructor or the setter changes it.
   */
  private boolean trapUsePresentations;

  /**
   * Leaves every field at its default: gameName is null, the ints are 0 and the flag is false.
   */
  public FiStandGameSetsDataModel() {
  }

  /**
   * The parameter order differs from the field order: machines comes third, then stand,
   * presentations, rounds and clays. Swapping two int arguments still compiles, so callers must
   * follow this exact sequence.
   */
  public FiStandGameSetsDataModel(int gameID, String gameName, int numberOfMachines, int numberOfStand, int numberofPresentations, int numberOfRounds, int numberOfClays, int trapType, boolean trapUsePresentations) {
    this.gameID = gameID;
    this.gameName = gameName;
    this.numberOfMachines = numberOfMachines;
    this.numberOfStand = numberOfStand;
    this.numberofPresentations = numberofPresentations;
    this.numberOfRounds = numberOfRounds;
    this.numberOfClays = numberOfClays;
    this.trapType = trapType;
    this.trapUsePresentations = trapUsePresentations;
  }

  public boolean isTrapUsePresentations() {
    return trapUsePresentations;
  }

  public void setTrapUsePresentations(boolean trapUsePresentations) {
    this.trapUsePresentations = trapUsePresentations;
  }

  public int getTrapType() {
    return trapType;
  }

  public void setTrapType(int trapType) {
    this.trapType = trapType;
  }

  public int getNumberOfClays() {
    return numberOfClays;
  }

  public void setNumberOfClays(int numberOfClays) {
    this.numberOfClays = numberOfClays;
  }

  public int getNumberOfRounds() {
    return numberOfRounds;
  }

  public void setNumberOfRounds(int numberOfRounds) {
    this.numberOfRounds = numberOfRounds;
  }

  public int getGameID() {
    return gameID;
  }

  public void setGameID(int gameID) {
    this.gameID = gameID;
  }

  public String getGameName() {
    return gameName;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public int getNumberOfMachines() {
    return numberOfMachines;
  }

  public void setNumberOfMachines(int numberOfMachines) {
    this.numberOfMachines = numberOfMachines;
  }

  public int getNumberofPresentations() {
    return numberofPresentations;
  }

  public void setNumberofPresentations(int numberofPresentations) {
    this.numberofPresentations = numberofPresentations;
  }

  public int getNumberOfStand() {
    return numberOfStand;
  }

  public void setNumberOfStand(int numberOfStand) {
    this.numberOfStand = numberOfStand;
  }
}
