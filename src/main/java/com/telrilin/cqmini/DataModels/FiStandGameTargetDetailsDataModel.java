/*
 * Describes one target entry of a game: the stand, round, presentation and throw type it belongs
 * to, its count and position in the sequence, the machine name and slot that throw it, string
 * settings for tilt, rotate, roll and spring, and enabled and delay flags. It implements
 * Serializable, and its field types (Strings, ints and booleans) all serialize by default. State
 * is only stored and returned; nothing is validated or computed.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;

public class FiStandGameTargetDetailsDataModel implements Serializable {
  /**
   * Spring is not a constructor parameter, so it stays null until setSpring is called.
   */
  private String Spring;
  private String Tilt;
  private String Rotate;
  private String Roll;
  private int throwTypeID;
  private int presentationID;
  private int targetCount;
  private int targetSequence;
  private int roundNumber;
  private int standID;
  private boolean isEnabled;
  private boolean isDelay;
  /**
   * The constructor never sets this id either, so it reads 0 until setGameTargetID is called.
   */
  private int gameTargetID;

  /**
   * The delay is stored as text, not a number, and is kept apart from isDelay. This class does not
   * require a delay time when isDelay is true, or the reverse.
   */
  private String delayTime;

  private int machineSlotID;

  private String machineName;

  public FiStandGameTargetDetailsDataModel() {
  }

  /**
   * The int arguments after throwTypeID come as count, sequence, presentation, stand and round.
   * The angle strings come as Rotate, Tilt, Roll, which differs from the field order. Same-typed
   * arguments passed in the wrong order compile without error.
   */
  public FiStandGameTargetDetailsDataModel(int throwTypeID, int targetCount, int targetSequence, int presentationID, int standID, int roundNumber, boolean isEnabled, String machineName, String Rotate, String Tilt, String Roll, boolean isDelay, String delayTime, int machineSlotID) {
    this.throwTypeID = throwTypeID;
    this.targetCount = targetCount;
    this.targetSequence = targetSequence;
    this.presentationID = presentationID;
    this.standID = standID;
    this.roundNumber = roundNumber;
    this.isEnabled = isEnabled;
    this.machineName = machineName;
    this.Rotate = Rotate;
    this.Tilt = Tilt;
    this.Roll = Roll;
    this.isDelay = isDelay;
    this.delayTime = delayTime;
    this.machineSlotID = machineSlotID;
  }

  public int getGameTargetID() {
    return gameTargetID;
  }

  public void setGameTargetID(int gameTargetID) {
    this.gameTargetID = gameTargetID;
  }

  public int getMachineSlotID() {
    return machineSlotID;
  }

  public void setMachineSlotID(int machineSlotID) {
    this.machineSlotID = machineSlotID;
  }

  /**
   * Because the field is named isDelay, the accessors are isDelay and setDelay, and JavaBeans
   * introspection sees a property called delay. The same holds for isEnabled and setEnabled below.
   */
  public boolean isDelay() {
    return isDelay;
  }

  public void setDelay(boolean delay) {
    isDelay = delay;
  }

  public String getDelayTime() {
    return delayTime;
  }

  public void setDelayTime(String delayTime) {
    this.delayTime = delayTime;
  }

  public String getSpring() {
    return Spring;
  }

  public void setSpring(String spring) {
    Spring = spring;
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

  public String getMachineName() {
    return machineName;
  }

  public void setMachineName(String machineName) {
    this.machineName = machineName;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  public int getStandID() {
    return standID;
  }

  public void setStandID(int standID) {
    this.standID = standID;
  }

  public int getThrowTypeID() {
    return throwTypeID;
  }

  public void setThrowTypeID(int throwTypeID) {
    this.throwTypeID = throwTypeID;
  }

  public int getPresentationID() {
    return presentationID;
  }

  public void setPresentationID(int presentationID) {
    this.presentationID = presentationID;
  }

  public int getRoundNumber() {
    return roundNumber;
  }

  public void setRoundNumber(int roundNumber) {
    this.roundNumber = roundNumber;
  }

  public int getTargetCount() {
    return targetCount;
  }

  public void setTargetCount(int targetCount) {
    this.targetCount = targetCount;
  }

  public int getTargetSequence() {
    return targetSequence;
  }

  public void setTargetSequence(int targetSequence) {
    this.targetSequence = targetSequence;
  }
}
