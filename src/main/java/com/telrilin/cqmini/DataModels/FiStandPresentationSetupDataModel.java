/*
 * Holds one presentation's setup for a game. This covers the game id and name, the presentation
 * number and name, the machine name, tilt, rotate, roll and spring strings, and the
 * allConnectedMinis array. It also holds context values: selected type, selected row index, skill
 * level, shooter id, stand, round and slot number. It implements Serializable, and all its field
 * types serialize by default. Values are set in bulk by the fourteen-argument constructor or one
 * by one by setters, and the getters return them unchanged.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;

public class FiStandPresentationSetupDataModel implements Serializable {
  private int GameID;
  private String GameName;
  private int PresentationNo;
  private String MachineName;
  private String Tilt;
  private String Rotate;
  private String Roll;
  /**
   * Spring and PresentationName are not constructor parameters, so they stay null until their
   * setters run.
   */
  private String Spring;
  private String PresentationName;
  private String[] allConnectedMinis;
  /**
   * These 0 initializers equal Java's int default. Field initializers run before either
   * constructor body, so both constructors start from these values.
   */
  private int selectedType = 0;
  /**
   * Because it starts at 0, an index that was never set reads the same as index 0.
   */
  private int selectedRowIndex = 0;
  private int skillLevelNumber = 0;
  private int shooterID = 0;
  private int standNumber = 0;
  private int roundNumber = 0;
  /**
   * Unlike the numeric fields, the slot number is a String that starts as the text "0". The
   * constructor never assigns it, so only setSlotNumber changes it.
   */
  private String slotNumber = "0";

  public FiStandPresentationSetupDataModel() {
  }

  /**
   * The angle strings arrive as Rotate, Tilt, Roll, which differs from the field order. Assignment
   * is by name, so the order inside the body is irrelevant, but callers must pass the positional
   * Strings in parameter order.
   */
  public FiStandPresentationSetupDataModel(int GameID, String GameName, int PresentationNo, String MachineName, String Rotate, String Tilt, String Roll, String[] allConnectedMinis, int selectedType, int selectedRowIndex, int skillLevelNumber, int shooterID, int standNumber, int roundNumber) {
    this.GameID = GameID;
    this.GameName = GameName;
    this.PresentationNo = PresentationNo;
    this.MachineName = MachineName;
    this.Tilt = Tilt;
    this.Rotate = Rotate;
    this.Roll = Roll;
    this.allConnectedMinis = allConnectedMinis;
    this.selectedType = selectedType;
    this.selectedRowIndex = selectedRowIndex;
    this.skillLevelNumber = skillLevelNumber;
    this.shooterID = shooterID;
    this.standNumber = standNumber;
    this.roundNumber = roundNumber;
  }

  public String getSlotNumber() {
    return slotNumber;
  }

  public void setSlotNumber(String slotNumber) {
    this.slotNumber = slotNumber;
  }

  public int getRoundNumber() {
    return roundNumber;
  }

  public void setRoundNumber(int roundNumber) {
    this.roundNumber = roundNumber;
  }

  public int getStandNumber() {
    return standNumber;
  }

  public void setStandNumber(int standNumber) {
    this.standNumber = standNumber;
  }

  public int getShooterID() {
    return shooterID;
  }

  public void setShooterID(int shooterID) {
    this.shooterID = shooterID;
  }

  public int getSkillLevelNumber() {
    return skillLevelNumber;
  }

  public void setSkillLevelNumber(int skillLevelNumber) {
    this.skillLevelNumber = skillLevelNumber;
  }

  public int getSelectedRowIndex() {
    return selectedRowIndex;
  }

  public void setSelectedRowIndex(int selectedRowIndex) {
    this.selectedRowIndex = selectedRowIndex;
  }

  public int getSelectedType() {
    return selectedType;
  }

  public void setSelectedType(int selectedType) {
    this.selectedType = selectedType;
  }

  public String getSpring() {
    return Spring;
  }

  public void setSpring(String spring) {
    Spring = spring;
  }

  public String getPresentationName() {
    return PresentationName;
  }

  public void setPresentationName(String presentationName) {
    PresentationName = presentationName;
  }

  /**
   * Returns the stored array itself, not a copy; setAllConnectedMinis likewise keeps the caller's
   * array.
   */
  public String[] getAllConnectedMinis() {
    return allConnectedMinis;
  }

  public void setAllConnectedMinis(String[] allConnectedMinis) {
    this.allConnectedMinis = allConnectedMinis;
  }

  public int getGameID() {
    return GameID;
  }

  public void setGameID(int gameID) {
    GameID = gameID;
  }

  public String getGameName() {
    return GameName;
  }

  public void setGameName(String gameName) {
    GameName = gameName;
  }

  public String getMachineName() {
    return MachineName;
  }

  public void setMachineName(String machineName) {
    MachineName = machineName;
  }

  public String getTilt() {
    return Tilt;
  }

  public void setTilt(String tilt) {
    Tilt = tilt;
  }

  public String getRotate() {
    return Rotate;
  }

  public void setRotate(String rotate) {
    Rotate = rotate;
  }

  public String getRoll() {
    return Roll;
  }

  public void setRoll(String roll) {
    Roll = roll;
  }

  public int getPresentationNo() {
    return PresentationNo;
  }

  public void setPresentationNo(int presentationNo) {
    PresentationNo = presentationNo;
  }
}
