/*
 * Carries one machine's setup within a game and field setup. This covers its slot number and name,
 * x, y and z positions as Strings, the allConnectedMinis array, game and field setup ids and
 * names, totals of machines, presentations and throws per machine, selection and auto-play flags,
 * a clay count, a position and a time percentage. It implements Serializable, and every field
 * type, including the String array, serializes by default. An instance is filled through the
 * fifteen-argument constructor or setter by setter. Three fields (clayCount, isAutoPlayScreen and
 * machineTimePercentage) can be set only through setters.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;

public class FiStandMachinesSetupDataModel implements Serializable {
  /**
   * Nothing here compares machineSlotNo with totalMachines, so a slot number above the total is
   * stored as given.
   */
  private int totalMachines;
  private int machineSlotNo;
  private String machineName;
  /**
   * Coordinates are stored as Strings, so this class never parses them and accepts any text,
   * including null.
   */
  private String xPos;
  private String yPos;
  private String zPos;
  /**
   * Stored by reference: the constructor, setter and getter all pass the same array object.
   * Changing an element through any holder of that array changes what this object returns.
   */
  private String[] allConnectedMinis;
  private int gameID;
  private String gameName;
  private int totalPresentation;
  private int FieldSetupID;
  private String FieldSetupName;
  private int TotalThrowsPerMachine;
  private boolean isMachineSelected;
  /**
   * Not a constructor parameter, so it reads 0 until setClayCount runs.
   */
  private int clayCount;
  /**
   * Explicitly false, which matches the default. The constructor leaves it alone, so only
   * setAutoPlayScreen can turn it on.
   */
  private boolean isAutoPlayScreen=false;

  private int position;

  /**
   * Also skipped by the constructor, so it starts at 0. No range such as 0 to 100 is enforced on
   * it.
   */
  private int machineTimePercentage;

  public int getMachineTimePercentage() {
    return machineTimePercentage;
  }

  public void setMachineTimePercentage(int machineTimePercentage) {
    this.machineTimePercentage = machineTimePercentage;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public boolean isAutoPlayScreen() {
    return isAutoPlayScreen;
  }

  public void setAutoPlayScreen(boolean autoPlayScreen) {
    isAutoPlayScreen = autoPlayScreen;
  }

  public int getClayCount() {
    return clayCount;
  }

  public void setClayCount(int clayCount) {
    this.clayCount = clayCount;
  }

  public boolean isMachineSelected() {
    return isMachineSelected;
  }

  public void setMachineSelected(boolean machineSelected) {
    isMachineSelected = machineSelected;
  }

  public int getTotalThrowsPerMachine() {
    return TotalThrowsPerMachine;
  }

  public void setTotalThrowsPerMachine(int totalThrowsPerMachine) {
    TotalThrowsPerMachine = totalThrowsPerMachine;
  }

  /**
   * The accessor names keep a lowercase letter after get and set (getzPos, setxPos, setyPos). Any
   * code that looks these properties up by name must use that exact spelling.
   */
  public String getzPos() {
    return zPos;
  }

  public void setzPos(String zPos) {
    this.zPos = zPos;
  }

  public String getFieldSetupName() {
    return FieldSetupName;
  }

  public void setFieldSetupName(String fieldSetupName) {
    FieldSetupName = fieldSetupName;
  }

  public int getFieldSetupID() {
    return FieldSetupID;
  }

  public void setFieldSetupID(int fieldSetupID) {
    FieldSetupID = fieldSetupID;
  }

  public int getTotalPresentation() {
    return totalPresentation;
  }

  public void setTotalPresentation(int totalPresentation) {
    this.totalPresentation = totalPresentation;
  }

  public String getGameName() {
    return gameName;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public int getGameID() {
    return gameID;
  }

  public void setGameID(int gameID) {
    this.gameID = gameID;
  }

  public FiStandMachinesSetupDataModel() {
  }

  /**
   * Arguments follow the field declaration order up to isMachineSelected, then position comes
   * last. The array argument is kept as is, not copied.
   */
  public FiStandMachinesSetupDataModel(int totalMachines, int machineSlotNo, String machineName, String xPos, String yPos, String zPos, String[] allConnectedMinis, int gameID, String gameName, int totalPresentation, int FieldSetupID, String FieldSetupName, int TotalThrowsPerMachine, boolean isMachineSelected, int position) {
    this.totalMachines = totalMachines;
    this.machineSlotNo = machineSlotNo;
    this.machineName = machineName;
    this.xPos = xPos;
    this.yPos = yPos;
    this.zPos = zPos;
    this.allConnectedMinis = allConnectedMinis;
    this.gameID = gameID;
    this.gameName = gameName;
    this.totalPresentation = totalPresentation;
    this.FieldSetupID = FieldSetupID;
    this.FieldSetupName = FieldSetupName;
    this.TotalThrowsPerMachine = TotalThrowsPerMachine;
    this.isMachineSelected = isMachineSelected;
    this.position = position;
  }

  public String[] getAllConnectedMinis() {
    return allConnectedMinis;
  }

  public void setAllConnectedMinis(String[] allConnectedMinis) {
    this.allConnectedMinis = allConnectedMinis;
  }

  public int getMachineSlotNo() {
    return machineSlotNo;
  }

  public void setMachineSlotNo(int machineSlotNo) {
    this.machineSlotNo = machineSlotNo;
  }

  public int getTotalMachines() {
    return totalMachines;
  }

  public void setTotalMachines(int totalMachines) {
    this.totalMachines = totalMachines;
  }

  public String getxPos() {
    return xPos;
  }

  public void setxPos(String xPos) {
    this.xPos = xPos;
  }

  public String getyPos() {
    return yPos;
  }

  public void setyPos(String yPos) {
    this.yPos = yPos;
  }

  public String getMachineName() {
    return machineName;
  }

  public void setMachineName(String machineName) {
    this.machineName = machineName;
  }
}
