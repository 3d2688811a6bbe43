/*
 * Holds one batch of cloud-table records as plain mutable objects: fourteen nested static record
 * types, each with a matching public ArrayList at the end of the outer class, plus two message
 * strings. No method here computes or checks anything. Every getter returns its field and every
 * setter overwrites it, so a record is filled field by field and then added to its list, or the
 * lists are filled wholesale by whatever builds the object. Each record type carries the same four
 * bookkeeping fields (UserID, DeviceID, UpdatedWhen as a string, and IsDeleted). Records refer to
 * one another only through int fields such as GameID or FieldSetupID, which nothing here resolves.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;

/**
 * A new instance starts with all fourteen lists empty but non-null and both message strings null,
 * so code reading a fresh instance can iterate any list without a null check but must guard the
 * strings.
 */
public class CloudTablesDataModel {
    /**
     * Null until a caller or filler assigns it; nothing in this class ever writes it.
     */
    public String Message;
    /**
     * Kept as a raw string and not compared against any fixed set here, so any value assigned is
     * accepted as is.
     */
    public String MessageType;

    /**
     * Range record for one zone, with four start/end pairs held exactly as given. There is no
     * parsing and no ordering check, so an end below its start, an empty string or null all pass
     * through unchanged. FieldSetupID, MachineSlotID and ZoneNo are plain ints defaulting to 0, so
     * a zone whose ID setters were never called cannot be told apart from one explicitly given ID
     * 0.
     */
    public static class CloudControlZone {
        private String UserID;
        private String DeviceID;
        /**
         * Free string; no set of allowed modes is defined or checked here.
         */
        private String Mode;
        /**
         * A string, not a date type, and it is the same in every record class below. Nothing here
         * parses it, so sorting or comparing records by it compares text unless the caller
         * converts it first.
         */
        private String UpdatedWhen;
        /**
         * Plain int reference; nothing here checks it against any CloudFieldSetup ID, and an unset
         * value reads as 0.
         */
        private int FieldSetupID;
        private int MachineSlotID;
        private int ZoneNo;
        /**
         * Because these are strings, a lexical comparison would put "10" before "9"; any numeric
         * comparison or arithmetic needs the caller to convert the values first.
         */
        private String TiltStart;
        private String TiltEnd;
        private String RotateStart;
        private String RotateEnd;
        private String RollStart;
        private String RollEnd;
        private String SpringStart;
        private String SpringEnd;
        /**
         * Soft-delete marker, false on a new instance. The accessor pair exposes it under the bean
         * property name deleted while the field itself is IsDeleted, so a mapper working from
         * field names and one working from accessors see different keys. The same split holds in
         * every class below.
         */
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getMachineSlotID() {
            return MachineSlotID;
        }

        public void setMachineSlotID(int machineSlotID) {
            MachineSlotID = machineSlotID;
        }

        public String getRollEnd() {
            return RollEnd;
        }

        public void setRollEnd(String rollEnd) {
            RollEnd = rollEnd;
        }

        public String getRollStart() {
            return RollStart;
        }

        public void setRollStart(String rollStart) {
            RollStart = rollStart;
        }

        public String getRotateEnd() {
            return RotateEnd;
        }

        public void setRotateEnd(String rotateEnd) {
            RotateEnd = rotateEnd;
        }

        public String getRotateStart() {
            return RotateStart;
        }

        public void setRotateStart(String rotateStart) {
            RotateStart = rotateStart;
        }

        public String getTiltEnd() {
            return TiltEnd;
        }

        public void setTiltEnd(String tiltEnd) {
            TiltEnd = tiltEnd;
        }

        public String getTiltStart() {
            return TiltStart;
        }

        public void setTiltStart(String tiltStart) {
            TiltStart = tiltStart;
        }

        public String getSpringEnd() {
            return SpringEnd;
        }

        public void setSpringEnd(String springEnd) {
            SpringEnd = springEnd;
        }

        public String getSpringStart() {
            return SpringStart;
        }

        public void setSpringStart(String springStart) {
            SpringStart = springStart;
        }

        public int getZoneNo() {
            return ZoneNo;
        }

        public void setZoneNo(int zoneNo) {
            ZoneNo = zoneNo;
        }

        public int getFieldSetupID() {
            return FieldSetupID;
        }

        public void setFieldSetupID(int fieldSetupID) {
            FieldSetupID = fieldSetupID;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }
    }

    /**
     * Named setup record with its own int ID. IsActive and IsDeleted are independent flags:
     * setting one never touches the other, so a record can be both active and deleted. Nothing
     * here limits how many entries in CloudFieldSetupList are active at once.
     */
    public static class CloudFieldSetup {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        /**
         * Defaults to 0, and no uniqueness is enforced across the list, so two setups can share an
         * ID.
         */
        private int ID;
        private String Name;
        private boolean IsActive;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getID() {
            return ID;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it the
         * assignment would write the parameter back to itself and leave the field at 0. The same
         * holds for each setter below that uses this.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isActive() {
            return IsActive;
        }

        public void setActive(boolean active) {
            IsActive = active;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }
    }

    /**
     * Game record linked to a game type and a field setup only by int IDs. TrapType and
     * TrapUsePresentation are two separate booleans with no rule tying them here, so all four
     * combinations can be stored.
     */
    public static class CloudGame {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int ID;
        /**
         * 0 when unset; no range of valid type values is defined in this class.
         */
        private int GameTypeID;
        private int FieldSetupID;
        /**
         * Boolean, so an unset game reads as false here rather than as an absent value.
         */
        private boolean TrapType;
        private boolean TrapUsePresentation;
        private String Name;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getGameTypeID() {
            return GameTypeID;
        }

        public void setGameTypeID(int gameTypeID) {
            GameTypeID = gameTypeID;
        }

        public int getFieldSetupID() {
            return FieldSetupID;
        }

        public void setFieldSetupID(int fieldSetupID) {
            FieldSetupID = fieldSetupID;
        }

        public boolean isTrapType() {
            return TrapType;
        }

        public void setTrapType(boolean trapType) {
            TrapType = trapType;
        }

        public boolean isTrapUsePresentation() {
            return TrapUsePresentation;
        }

        public void setTrapUsePresentation(boolean trapUsePresentation) {
            TrapUsePresentation = trapUsePresentation;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }
    }

    /**
     * Progress entry pointing at a game and a game target by ID, with a shooter offset and a
     * position. It has no ID field of its own, so entries are told apart only by their field
     * values. Two entries with equal GameID and GameTargetID can both sit in
     * CloudGameProgressList.
     */
    public static class CloudGameProgress {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int GameTargetID;
        private boolean IsDeleted;
        /**
         * Plain int with no range check; a negative value is stored as given.
         */
        private int ShooterOffsetNumber;
        /**
         * Lowercase, unlike its neighbours, so a mapper keyed on field names looks for position
         * here and not Position.
         */
        private int position;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getGameTargetID() {
            return GameTargetID;
        }

        public void setGameTargetID(int gameTargetID) {
            GameTargetID = gameTargetID;
        }

        public int getShooterOffsetNumber() {
            return ShooterOffsetNumber;
        }

        public void setShooterOffsetNumber(int shooterOffsetNumber) {
            ShooterOffsetNumber = shooterOffsetNumber;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }
    }

    /**
     * Shooter entry for a game: name, colour string, skill level, stand, position and yardage.
     * Like CloudGameProgress it has no ID field of its own. Color is kept as text with no format
     * check, so any string, including null, is accepted.
     */
    public static class CloudGameShooters {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int StandID;
        private String Name;
        private String Color;
        /**
         * The same kind of int appears as SkillLevelNumber in CloudPresentation,
         * CloudTrapPresentationProgress and CloudTrapSetup; nothing here checks that the values
         * agree across them.
         */
        private int SkillLevelNumber;
        private int position;
        /**
         * Plain int, 0 when unset; no range or unit is applied here.
         */
        private int yardage;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getYardage() {
            return yardage;
        }

        public void setYardage(int yardage) {
            this.yardage = yardage;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getStandID() {
            return StandID;
        }

        public void setStandID(int standID) {
            StandID = standID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public int getSkillLevelNumber() {
            return SkillLevelNumber;
        }

        public void setSkillLevelNumber(int skillLevelNumber) {
            SkillLevelNumber = skillLevelNumber;
        }
    }

    /**
     * Target record with its own ID, tied to a game, throw type, stand and round by int. IsEnabled
     * and IsDeleted are separate flags. Disabling a target does not delete it, and deleting it
     * leaves IsEnabled as it was, so callers that want live, enabled targets must test both.
     */
    public static class CloudGameTarget {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private boolean IsDeleted;
        private int ID;
        private int GameID;
        /**
         * 0 when unset; nothing here checks the value against any list of throw types.
         */
        private int ThrowTypeID;
        private int StandID;
        private int Round;
        private boolean IsEnabled;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getThrowTypeID() {
            return ThrowTypeID;
        }

        public void setThrowTypeID(int throwTypeID) {
            ThrowTypeID = throwTypeID;
        }

        public int getStandID() {
            return StandID;
        }

        public void setStandID(int standID) {
            StandID = standID;
        }

        public int getRound() {
            return Round;
        }

        public void setRound(int round) {
            Round = round;
        }

        public boolean isEnabled() {
            return IsEnabled;
        }

        public void setEnabled(boolean enabled) {
            IsEnabled = enabled;
        }
    }

    /**
     * One throw within a game target, ordered by SEQ. IsDelay and DelayTime are stored
     * independently, so a DelayTime set while IsDelay is false is kept unchanged, and only a
     * reader that checks IsDelay first will skip it.
     */
    public static class CloudGameTargetThrow {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private boolean IsDeleted;
        private int ID;
        private int GameTargetID;
        private int PresentationID;
        /**
         * Ordering number only. The list holding these records keeps insertion order and is not
         * sorted by SEQ, so a caller needing throw order must sort on this value. Duplicate SEQ
         * values are not rejected.
         */
        private int SEQ;
        private boolean IsDelay;
        /**
         * Plain int with no unit or range applied here; 0 by default.
         */
        private int DelayTime;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getGameTargetID() {
            return GameTargetID;
        }

        public void setGameTargetID(int gameTargetID) {
            GameTargetID = gameTargetID;
        }

        public int getPresentationID() {
            return PresentationID;
        }

        public void setPresentationID(int presentationID) {
            PresentationID = presentationID;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }

        public boolean isDelay() {
            return IsDelay;
        }

        public void setDelay(boolean delay) {
            IsDelay = delay;
        }

        public int getDelayTime() {
            return DelayTime;
        }

        public void setDelayTime(int delayTime) {
            DelayTime = delayTime;
        }
    }

    /**
     * Slot record placing a machine, referenced by the string MachineID rather than an int, at x,
     * y and z positions held as strings. ClayCount and timePercentage are unconstrained ints, so a
     * negative count or a percentage above 100 is stored unchanged. Nothing here sums
     * timePercentage across the slots of a game.
     */
    public static class CloudMachineSlot {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int SlotNumber;
        private int FieldSetupID;
        private String MachineID;
        /**
         * Positions are text, so any numeric use needs the caller to parse them first, and a null
         * or non-numeric value is only discovered at that point.
         */
        private String xPosition;
        private String yPosition;
        private String zPosition;
        /**
         * 0 when unset; no lower or upper bound is applied.
         */
        private int ClayCount;
        private int timePercentage;

        /**
         * Reads a field declared further down. Inside a method body Java resolves fields
         * regardless of their textual position, so placing the field between the accessors has no
         * effect.
         */
        public boolean isMachineSelected() {
            return isMachineSelected;
        }

        public void setMachineSelected(boolean machineSelected) {
            isMachineSelected = machineSelected;
        }

        /**
         * Its accessors give the bean property name machineSelected, while the field keeps the is
         * prefix in lowercase. This differs from the capitalised IsDeleted beside it, so
         * field-name and accessor-name keys diverge in a different way here.
         */
        private boolean isMachineSelected;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public int getTimePercentage() {
            return timePercentage;
        }

        public void setTimePercentage(int timePercentage) {
            this.timePercentage = timePercentage;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getClayCount() {
            return ClayCount;
        }

        public void setClayCount(int clayCount) {
            ClayCount = clayCount;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getSlotNumber() {
            return SlotNumber;
        }

        public void setSlotNumber(int slotNumber) {
            SlotNumber = slotNumber;
        }

        public int getFieldSetupID() {
            return FieldSetupID;
        }

        public void setFieldSetupID(int fieldSetupID) {
            FieldSetupID = fieldSetupID;
        }

        public String getMachineID() {
            return MachineID;
        }

        public void setMachineID(String machineID) {
            MachineID = machineID;
        }

        public String getxPosition() {
            return xPosition;
        }

        /**
         * this. is needed because the parameter hides the field of the same name; the y and z
         * setters below rely on it in the same way.
         */
        public void setxPosition(String xPosition) {
            this.xPosition = xPosition;
        }

        public String getyPosition() {
            return yPosition;
        }

        public void setyPosition(String yPosition) {
            this.yPosition = yPosition;
        }

        public String getzPosition() {
            return zPosition;
        }

        public void setzPosition(String zPosition) {
            this.zPosition = zPosition;
        }
    }

    /**
     * Holds single rotate, tilt, roll and spring values where CloudControlZone holds start/end
     * pairs, all kept as strings. It is tied to a game and a machine slot by int and numbered by
     * PresentationNo with a skill level. PresentationNo here and PresentationID in
     * CloudGameTargetThrow are separate ints that nothing in this class links.
     */
    public static class CloudPresentation {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        /**
         * No uniqueness is enforced, so two presentations for the same game may carry the same
         * number.
         */
        private int PresentationNo;
        private int MachineSlotID;
        private String Rotate;
        private String Tilt;
        private String Roll;
        private String Spring;
        private int SkillLevelNumber;
        private String Name;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getPresentationNo() {
            return PresentationNo;
        }

        public void setPresentationNo(int presentationNo) {
            PresentationNo = presentationNo;
        }

        public int getMachineSlotID() {
            return MachineSlotID;
        }

        public void setMachineSlotID(int machineSlotID) {
            MachineSlotID = machineSlotID;
        }

        public String getRotate() {
            return Rotate;
        }

        public void setRotate(String rotate) {
            Rotate = rotate;
        }

        public String getTilt() {
            return Tilt;
        }

        public void setTilt(String tilt) {
            Tilt = tilt;
        }

        public String getRoll() {
            return Roll;
        }

        public void setRoll(String roll) {
            Roll = roll;
        }

        public String getSpring() {
            return Spring;
        }

        public void setSpring(String spring) {
            Spring = spring;
        }

        public int getSkillLevelNumber() {
            return SkillLevelNumber;
        }

        public void setSkillLevelNumber(int skillLevelNumber) {
            SkillLevelNumber = skillLevelNumber;
        }
    }

    /**
     * Named round of a game with a SEQ ordering number and no ID field. Its fields match
     * CloudStand exactly, so the two are kept apart only by which class and list a record belongs
     * to.
     */
    public static class CloudRound {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private String Name;
        private int SEQ;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getSEQ() {
            return SEQ;
        }

        /**
         * this. is required because the parameter shares the field name; without it SEQ would stay
         * 0.
         */
        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }
    }

    /**
     * Same fields and accessors as CloudRound. A field added to one class does not appear in the
     * other, so the two must be edited separately.
     */
    public static class CloudStand {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private String Name;
        private int SEQ;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }
    }

    /**
     * Progress entry for a presentation, located by game, presentation number, skill level,
     * shooter, stand number and round number. Status is a single boolean, false by default, so an
     * entry never given a status reads the same as one explicitly set to false.
     */
    public static class CloudTrapPresentationProgress {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int PresentationNo;
        private int SkillLevelNumber;
        private int ShooterID;
        private int StandNumber;
        /**
         * Plain int; 0 when unset, with no check against any CloudRound record.
         */
        private int RoundNumber;
        private boolean Status;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getPresentationNo() {
            return PresentationNo;
        }

        public void setPresentationNo(int presentationNo) {
            PresentationNo = presentationNo;
        }

        public int getShooterID() {
            return ShooterID;
        }

        public void setShooterID(int shooterID) {
            ShooterID = shooterID;
        }

        public int getSkillLevelNumber() {
            return SkillLevelNumber;
        }

        public void setSkillLevelNumber(int skillLevelNumber) {
            SkillLevelNumber = skillLevelNumber;
        }

        public int getStandNumber() {
            return StandNumber;
        }

        public void setStandNumber(int standNumber) {
            StandNumber = standNumber;
        }

        public int getRoundNumber() {
            return RoundNumber;
        }

        public void setRoundNumber(int roundNumber) {
            RoundNumber = roundNumber;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }
    }

    /**
     * Per-game, per-skill-level setup using the same four start/end string pairs as
     * CloudControlZone, declared here with each end before its start. Declaration order has no
     * effect on the accessors. MMD, rollMMD and tiltMMD are three separate ints with no relation
     * enforced between them.
     */
    public static class CloudTrapSetup {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int SkillLevelNumber;
        private String RollEnd;
        private String RollStart;
        private String RotateEnd;
        private String RotateStart;
        private String TiltEnd;
        private String TiltStart;
        private String SpringEnd;
        private String SpringStart;
        private int MMD;
        /**
         * Lowercase, unlike MMD above, so a mapper keyed on field names sees rollMMD and tiltMMD
         * but MMD.
         */
        private int rollMMD;
        private int tiltMMD;
        private boolean IsDeleted;

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public String getRollEnd() {
            return RollEnd;
        }

        public void setRollEnd(String rollEnd) {
            RollEnd = rollEnd;
        }

        public String getRollStart() {
            return RollStart;
        }

        public void setRollStart(String rollStart) {
            RollStart = rollStart;
        }

        public String getRotateEnd() {
            return RotateEnd;
        }

        public void setRotateEnd(String rotateEnd) {
            RotateEnd = rotateEnd;
        }

        public String getRotateStart() {
            return RotateStart;
        }

        public void setRotateStart(String rotateStart) {
            RotateStart = rotateStart;
        }

        public String getTiltEnd() {
            return TiltEnd;
        }

        public void setTiltEnd(String tiltEnd) {
            TiltEnd = tiltEnd;
        }

        public String getTiltStart() {
            return TiltStart;
        }

        public void setTiltStart(String tiltStart) {
            TiltStart = tiltStart;
        }

        public String getSpringEnd() {
            return SpringEnd;
        }

        public void setSpringEnd(String springEnd) {
            SpringEnd = springEnd;
        }

        public String getSpringStart() {
            return SpringStart;
        }

        public void setSpringStart(String springStart) {
            SpringStart = springStart;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public int getSkillLevelNumber() {
            return SkillLevelNumber;
        }

        public void setSkillLevelNumber(int skillLevelNumber) {
            SkillLevelNumber = skillLevelNumber;
        }

        public int getMMD() {
            return MMD;
        }

        /**
         * The parameter hides the field, so this. is what makes the write reach the object; the
         * two setters below depend on it in the same way.
         */
        public void setMMD(int MMD) {
            this.MMD = MMD;
        }

        public int getRollMMD() {
            return rollMMD;
        }

        public void setRollMMD(int rollMMD) {
            this.rollMMD = rollMMD;
        }

        public int getTiltMMD() {
            return tiltMMD;
        }

        public void setTiltMMD(int tiltMMD) {
            this.tiltMMD = tiltMMD;
        }
    }

    /**
     * Score for one shooter at one game target in one game, with its own ID. IsHit and
     * IsGunFailure are independent flags, so a record can hold both true or both false; how such a
     * pair counts is decided by whatever reads the score, not here.
     */
    public static class CloudGameScore {
        private String UserID;
        private String DeviceID;
        private String UpdatedWhen;
        private int GameID;
        private int GameTargetID;
        private int ShooterID;
        /**
         * False by default, so a score whose setHit was never called reads as a miss.
         */
        private boolean IsHit;
        private boolean IsGunFailure;
        private boolean IsDeleted;
        /**
         * Declared last here but accessed like every other field; 0 when unset, with no uniqueness
         * enforced in CloudGameScoreList.
         */
        private int ID;

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public boolean isGunFailure() {
            return IsGunFailure;
        }

        public void setGunFailure(boolean gunFailure) {
            IsGunFailure = gunFailure;
        }

        public boolean isHit() {
            return IsHit;
        }

        public void setHit(boolean hit) {
            IsHit = hit;
        }

        public int getGameTargetID() {
            return GameTargetID;
        }

        public void setGameTargetID(int gameTargetID) {
            GameTargetID = gameTargetID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getShooterID() {
            return ShooterID;
        }

        public void setShooterID(int shooterID) {
            ShooterID = shooterID;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public String getUpdatedWhen() {
            return UpdatedWhen;
        }

        public void setUpdatedWhen(String updatedWhen) {
            UpdatedWhen = updatedWhen;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }
    }

    /**
     * One list per record type, declared in the same order as the classes above. The fields are
     * public and non-final, so any caller or reflective filler can replace a list with null or
     * with a list shared by another instance. ArrayList is not synchronized, so adds from several
     * threads need outside locking.
     */
    public ArrayList<CloudControlZone> CloudControlZoneList = new ArrayList<>();
    public ArrayList<CloudFieldSetup> CloudFieldSetupList = new ArrayList<>();
    public ArrayList<CloudGame> CloudGameList = new ArrayList<>();
    public ArrayList<CloudGameProgress> CloudGameProgressList = new ArrayList<>();
    public ArrayList<CloudGameShooters> CloudGameShootersList = new ArrayList<>();
    public ArrayList<CloudGameTarget> CloudGameTargetList = new ArrayList<>();
    public ArrayList<CloudGameTargetThrow> CloudGameTargetThrowList = new ArrayList<>();
    public ArrayList<CloudMachineSlot> CloudMachineSlotList = new ArrayList<>();
    public ArrayList<CloudPresentation> CloudPresentationList = new ArrayList<>();
    public ArrayList<CloudRound> CloudRoundList = new ArrayList<>();
    public ArrayList<CloudStand> CloudStandList = new ArrayList<>();
    public ArrayList<CloudTrapPresentationProgress> CloudTrapPresentationProgressList = new ArrayList<>();
    public ArrayList<CloudTrapSetup> CloudTrapSetupList = new ArrayList<>();
    /**
     * ArrayList accepts null elements and duplicates. A loop over any of these lists that calls an
     * accessor on each element throws NullPointerException if a null was added, and the same
     * record object added twice is visited twice.
     */
    public ArrayList<CloudGameScore> CloudGameScoreList = new ArrayList<>();
}
