/*
 * Seeds a built-in trap game into the app's SQLite database through a SQLiteOpenHelper subclass.
 * The one method shown first saves a game row and gets back its id, then puts that id on every
 * later row: 125 presentations, stands, rounds, two shooters, 25 targets each followed by its
 * throw, and five skill-level ranges. Presentations, stands, rounds and targets go through helper
 * save methods that take a data model, while shooter and Trap_Setup rows are built as
 * ContentValues and inserted directly. All the direct inserts share the database that
 * getWritableDatabase caches on the helper. Shooter and setup rows also read the shared
 * Globals.DeviceID and Globals.userDetails at the moment each row is written.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper gives the class getWritableDatabase, which opens the database on
 * first use and hands back the same instance afterwards, so the direct inserts below need no open
 * or close step of their own.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Builds the complete built-in "Default" trap game: the game row, 125 presentations, 5 stands,
     * 5 rounds, 2 shooters, 25 targets with their throws, and 5 Trap_Setup ranges. Each call
     * creates a further game with the same name, because nothing checks whether one exists. Rows
     * are written one by one with no surrounding transaction, so an exception partway through
     * leaves the rows already inserted.
     */
    private void addDefaultTrapGame(){
        //Save Game
        int presentationType=0;
        // The game name is a fixed literal, so every default game carries the same name and can be
        // told apart only by its GameID.
        String gameName="Default";
        // The type string "TRAP" and presentationType 0 are handed to saveFiStandGameName
        // unchanged, and no later step in this method reads them again.
        String gameType="TRAP";
        // Every row written below is tied to the game through this GameID, so the game row must be
        // saved before anything else.
        int GameID= saveFiStandGameName(presentationType,gameName,gameType);

        // Both updates take GameID, so they can only run after the game row exists. The trap type
        // value 8 is passed as it stands.
        updateGameTrapType(GameID,8);
        // The use-presentations flag is set to true before any presentation row exists. The loop
        // below does not read it and writes all 125 rows either way.
        updateGameTrapUsePresentationsFlag(GameID,true);
        //Save Presentations
        for(int i=1;i<=125;i++) {

            // seq is a copy of the loop counter, 1 to 125. It drives the skill level, the stored
            // PresentationNo and the switch case all at once.
            int seq=i;
            // Every presentation is placed on stand "1", slot "1". These go into setMachineName
            // and setSlotNumber below as strings, not numbers.
            String stand="1";
            String slot="1";
            // These are starting values only. The switch below sets rotate, roll and tilt again
            // for every seq. Spring is set only here and in the default case, so it is "0" for all
            // 125 presentations.
            String rotate="13";
            String roll="0";
            String tilt="45";
            String spring="0";

            // Presentations fall into five skill levels of 25 each. For example, seq 1-25 gives
            // level 1, 26-50 gives 2, and 101-125 gives 5. The loop keeps seq within 1..125, so
            // one of the first five branches always applies.
            int skillLevelNumber;
            // The branches are tested in order, so each lower bound is already implied by the
            // branch before it. For example, seq 26 fails seq<=25, then passes seq>25 && seq<=50
            // and gets level 2, while seq 25 stops at the first branch with level 1.
            if(seq<=25){
                skillLevelNumber=1;
            }
            else if(seq>25 && seq<=50){
                skillLevelNumber=2;
            }
            else if(seq>50 && seq<=75){
                skillLevelNumber=3;
            }
            else if(seq>75 && seq<=100){
                skillLevelNumber=4;
            }
            else if(seq>100 && seq<=125){
                // Presentations 101-125 land here, and the Trap_Setup row with SkillLevelNumber 5
                // is the one whose ranges hold all of their values.
                skillLevelNumber=5;
            }
            else{
                skillLevelNumber=1;
            }

            FiStandPresentationSetupDataModel model=new FiStandPresentationSetupDataModel();
            model.setSkillLevelNumber(skillLevelNumber);
            // GameID goes on the model, and it is also passed to savePresentations as a separate
            // second argument below.
            model.setGameID(GameID);
            // PresentationNo equals seq, so within this game the numbers run 1 to 125 with no gaps
            // or repeats.
            model.setPresentationNo(seq);
            // Presentations get an empty name. They are told apart by PresentationNo and skill
            // level.
            model.setPresentationName("");
            model.setMachineName(stand);
            model.setSlotNumber(slot);

            // Values are stored as strings holding whole degrees. Rotate runs 0-360 and wraps, so
            // 349 lies 11 degrees on the other side of 0 from 11. Presentations 1-75 keep roll 0
            // and tilt 45. Presentations 76-100 add roll, and presentations 101-125 also vary
            // tilt.
            switch(seq) {
                // Case 1 sets the same values as the starting ones, so presentation 1 is rotate
                // 13, roll 0, tilt 45.
                case 1:
                    rotate = "13";
                    roll="0";
                    tilt="45";
                    break;
                case 2:
                    rotate = "4";
                    roll="0";
                    tilt="45";
                    break;
                case 3:
                    rotate = "349";
                    roll="0";
                    tilt="45";
                    break;
                case 4:
                    // On a wrapping scale 360 points the same way as 0, but it is stored as "360"
                    // without being reduced. Presentation 37 does the same.
                    rotate = "360";
                    roll="0";
                    tilt="45";
                    break;
                case 5:
                    rotate = "11";
                    roll="0";
                    tilt="45";
                    break;
                case 6:
                    rotate = "357";
                    roll="0";
                    tilt="45";
                    break;
                case 7:
                    rotate = "350";
                    roll="0";
                    tilt="45";
                    break;
                case 8:
                    rotate = "16";
                    roll="0";
                    tilt="45";
                    break;
                case 9:
                    rotate = "351";
                    roll="0";
                    tilt="45";
                    break;
                case 10:
                    rotate = "356";
                    roll="0";
                    tilt="45";
                    break;
                case 11:
                    // Counting the wrap, rotate 344 is the lowest value in presentations 1-25, 16
                    // degrees below 0. Case 8, with 16, is the highest, 16 above.
                    rotate = "344";
                    roll="0";
                    tilt="45";
                    break;
                case 12:
                    rotate = "352";
                    roll="0";
                    tilt="45";
                    break;
                case 13:
                    rotate = "14";
                    roll="0";
                    tilt="45";
                    break;
                case 14:
                    rotate = "347";
                    roll="0";
                    tilt="45";
                    break;
                case 15:
                    rotate = "8";
                    roll="0";
                    tilt="45";
                    break;
                case 16:
                    rotate = "15";
                    roll="0";
                    tilt="45";
                    break;
                case 17:
                    rotate = "345";
                    roll="0";
                    tilt="45";
                    break;
                case 18:
                    rotate = "10";
                    roll="0";
                    tilt="45";
                    break;
                case 19:
                    rotate = "2";
                    roll="0";
                    tilt="45";
                    break;
                case 20:
                    rotate = "354";
                    roll="0";
                    tilt="45";
                    break;
                case 21:
                    rotate = "9";
                    roll="0";
                    tilt="45";
                    break;
                case 22:
                    rotate = "3";
                    roll="0";
                    tilt="45";
                    break;
                case 23:
                    rotate = "12";
                    roll="0";
                    tilt="45";
                    break;
                case 24:
                    rotate = "346";
                    roll="0";
                    tilt="45";
                    break;
                case 25:
                    rotate = "7";
                    roll="0";
                    tilt="45";
                    break;
                case 26:
                    rotate = "18";
                    roll="0";
                    tilt="45";
                    break;
                case 27:
                    rotate = "1";
                    roll="0";
                    tilt="45";
                    break;
                case 28:
                    rotate = "353";
                    roll="0";
                    tilt="45";
                    break;
                case 29:
                    rotate = "14";
                    roll="0";
                    tilt="45";
                    break;
                case 30:
                    rotate = "9";
                    roll="0";
                    tilt="45";
                    break;
                case 31:
                    rotate = "355";
                    roll="0";
                    tilt="45";
                    break;
                case 32:
                    // Rotates 339 here and 338 in case 40 reach further below 0 than any of
                    // presentations 1-25. Level 2 starts at 338 and so takes both in.
                    rotate = "339";
                    roll="0";
                    tilt="45";
                    break;
                case 33:
                    rotate = "16";
                    roll="0";
                    tilt="45";
                    break;
                case 34:
                    rotate = "357";
                    roll="0";
                    tilt="45";
                    break;
                case 35:
                    rotate = "19";
                    roll="0";
                    tilt="45";
                    break;
                case 36:
                    rotate = "10";
                    roll="0";
                    tilt="45";
                    break;
                case 37:
                    rotate = "360";
                    roll="0";
                    tilt="45";
                    break;
                case 38:
                    rotate = "15";
                    roll="0";
                    tilt="45";
                    break;
                case 39:
                    rotate = "359";
                    roll="0";
                    tilt="45";
                    break;
                case 40:
                    rotate = "338";
                    roll="0";
                    tilt="45";
                    break;
                case 41:
                    rotate = "345";
                    roll="0";
                    tilt="45";
                    break;
                case 42:
                    rotate = "356";
                    roll="0";
                    tilt="45";
                    break;
                case 43:
                    rotate = "349";
                    roll="0";
                    tilt="45";
                    break;
                case 44:
                    rotate = "12";
                    roll="0";
                    tilt="45";
                    break;
                case 45:
                    rotate = "346";
                    roll="0";
                    tilt="45";
                    break;
                case 46:
                    rotate = "2";
                    roll="0";
                    tilt="45";
                    break;
                case 47:
                    rotate = "8";
                    roll="0";
                    tilt="45";
                    break;
                case 48:
                    rotate = "340";
                    roll="0";
                    tilt="45";
                    break;
                case 49:
                    rotate = "347";
                    roll="0";
                    tilt="45";
                    break;
                case 50:
                    rotate = "4";
                    roll="0";
                    tilt="45";
                    break;
                case 51:
                    rotate = "33";
                    roll="0";
                    tilt="45";
                    break;
                case 52:
                    rotate = "17";
                    roll="0";
                    tilt="45";
                    break;
                case 53:
                    rotate = "43";
                    roll="0";
                    tilt="45";
                    break;
                case 54:
                    rotate = "2";
                    roll="0";
                    tilt="45";
                    break;
                case 55:
                    rotate = "353";
                    roll="0";
                    tilt="45";
                    break;
                case 56:
                    rotate = "8";
                    roll="0";
                    tilt="45";
                    break;
                case 57:
                    // Rotate 45 is the highest value in presentations 51-75, and it sits exactly
                    // on the end of level 3's range, 345..45.
                    rotate = "45";
                    roll="0";
                    tilt="45";
                    break;
                case 58:
                    rotate = "352";
                    roll="0";
                    tilt="45";
                    break;
                case 59:
                    rotate = "25";
                    roll="0";
                    tilt="45";
                    break;
                case 60:
                    rotate = "355";
                    roll="0";
                    tilt="45";
                    break;
                case 61:
                    rotate = "37";
                    roll="0";
                    tilt="45";
                    break;
                case 62:
                    rotate = "3";
                    roll="0";
                    tilt="45";
                    break;
                case 63:
                    rotate = "20";
                    roll="0";
                    tilt="45";
                    break;
                case 64:
                    rotate = "29";
                    roll="0";
                    tilt="45";
                    break;
                case 65:
                    rotate = "345";
                    roll="0";
                    tilt="45";
                    break;
                case 66:
                    rotate = "36";
                    roll="0";
                    tilt="45";
                    break;
                case 67:
                    rotate = "6";
                    roll="0";
                    tilt="45";
                    break;
                case 68:
                    rotate = "26";
                    roll="0";
                    tilt="45";
                    break;
                case 69:
                    rotate = "21";
                    roll="0";
                    tilt="45";
                    break;
                case 70:
                    rotate = "27";
                    roll="0";
                    tilt="45";
                    break;
                case 71:
                    rotate = "11";
                    roll="0";
                    tilt="45";
                    break;
                case 72:
                    rotate = "1";
                    roll="0";
                    tilt="45";
                    break;
                case 73:
                    rotate = "14";
                    roll="0";
                    tilt="45";
                    break;
                case 74:
                    rotate = "22";
                    roll="0";
                    tilt="45";
                    break;
                case 75:
                    rotate = "351";
                    roll="0";
                    tilt="45";
                    break;
                case 76:
                    // Presentation 76 is the first with a non-zero roll. From here on, roll values
                    // may be negative and are stored as signed strings such as "-7".
                    rotate = "349";
                    roll="14";
                    tilt="45";
                    break;
                case 77:
                    rotate = "62";
                    roll="2";
                    tilt="45";
                    break;
                case 78:
                    rotate = "7";
                    roll="-7";
                    tilt="45";
                    break;
                case 79:
                    rotate = "25";
                    roll="12";
                    tilt="45";
                    break;
                case 80:
                    rotate = "345";
                    roll="-4";
                    tilt="45";
                    break;
                case 81:
                    rotate = "17";
                    roll="-15";
                    tilt="45";
                    break;
                case 82:
                    rotate = "352";
                    roll="9";
                    tilt="45";
                    break;
                case 83:
                    rotate = "19";
                    roll="-14";
                    tilt="45";
                    break;
                case 84:
                    rotate = "51";
                    roll="-8";
                    tilt="45";
                    break;
                case 85:
                    // After the wrap, rotate 300 is 60 degrees below 0. It is the lowest rotate of
                    // presentations 76-125 and matches the start of levels 4 and 5 exactly.
                    // Presentation 112 uses it too.
                    rotate = "300";
                    roll="-13";
                    tilt="45";
                    break;
                case 86:
                    rotate = "23";
                    roll="3";
                    tilt="45";
                    break;
                case 87:
                    // Rotate 65 is the highest value in presentations 76-100, 5 degrees short of
                    // the 70 end of level 4.
                    rotate = "65";
                    roll="8";
                    tilt="45";
                    break;
                case 88:
                    rotate = "346";
                    roll="-12";
                    tilt="45";
                    break;
                case 89:
                    rotate = "36";
                    roll="-2";
                    tilt="45";
                    break;
                case 90:
                    rotate = "315";
                    roll="7";
                    tilt="45";
                    break;
                case 91:
                    rotate = "44";
                    roll="-10";
                    tilt="45";
                    break;
                case 92:
                    rotate = "331";
                    roll="1";
                    tilt="45";
                    break;
                case 93:
                    rotate = "343";
                    roll="-6";
                    tilt="45";
                    break;
                case 94:
                    rotate = "325";
                    roll="-9";
                    tilt="45";
                    break;
                case 95:
                    rotate = "11";
                    roll="-1";
                    tilt="45";
                    break;
                case 96:
                    rotate = "33";
                    roll="6";
                    tilt="45";
                    break;
                case 97:
                    rotate = "351";
                    roll="-5";
                    tilt="45";
                    break;
                case 98:
                    rotate = "20";
                    roll="11";
                    tilt="45";
                    break;
                case 99:
                    rotate = "10";
                    roll="4";
                    tilt="45";
                    break;
                case 100:
                    rotate = "340";
                    roll="-11";
                    tilt="45";
                    break;
                case 101:
                    // Presentation 101 is the first with tilt off 45. Its 52 lies inside level 5's
                    // tilt range of 45..60.
                    rotate = "323";
                    roll="-5";
                    tilt="52";
                    break;
                case 102:
                    rotate = "32";
                    roll="-14";
                    // Tilt 60 is the top of level 5's tilt range, and presentation 102 is the only
                    // one that reaches it.
                    tilt="60";
                    break;
                case 103:
                    rotate = "49";
                    roll="-29";
                    tilt="45";
                    break;
                case 104:
                    rotate = "328";
                    roll="-3";
                    tilt="53";
                    break;
                case 105:
                    rotate = "37";
                    roll="-19";
                    tilt="45";
                    break;
                case 106:
                    rotate = "302";
                    roll="3";
                    tilt="56";
                    break;
                case 107:
                    rotate = "6";
                    // Roll 30 here and -30 at presentation 114 are the two extremes of all 125
                    // presentations, and they match level 5's roll bounds exactly.
                    roll="30";
                    tilt="47";
                    break;
                case 108:
                    // Rotate 68 is the highest rotate above 0 among all 125 presentations, 2
                    // degrees below level 5's end of 70.
                    rotate = "68";
                    roll="-8";
                    tilt="57";
                    break;
                case 109:
                    rotate = "332";
                    roll="-1";
                    tilt="46";
                    break;
                case 110:
                    rotate = "63";
                    roll="14";
                    tilt="59";
                    break;
                case 111:
                    rotate = "333";
                    roll="-21";
                    tilt="49";
                    break;
                case 112:
                    rotate = "300";
                    roll="-10";
                    tilt="58";
                    break;
                case 113:
                    rotate = "339";
                    roll="26";
                    tilt="48";
                    break;
                case 114:
                    rotate = "47";
                    roll="-30";
                    tilt="45";
                    break;
                case 115:
                    rotate = "331";
                    roll="-11";
                    tilt="55";
                    break;
                case 116:
                    rotate = "357";
                    roll="13";
                    tilt="45";
                    break;
                case 117:
                    rotate = "16";
                    roll="7";
                    tilt="45";
                    break;
                case 118:
                    rotate = "54";
                    roll="-2";
                    tilt="45";
                    break;
                case 119:
                    rotate = "9";
                    roll="11";
                    tilt="45";
                    break;
                case 120:
                    rotate = "50";
                    roll="16";
                    tilt="45";
                    break;
                case 121:
                    rotate = "326";
                    roll="-25";
                    tilt="53";
                    break;
                case 122:
                    rotate = "301";
                    roll="-17";
                    tilt="45";
                    break;
                case 123:
                    rotate = "34";
                    roll="23";
                    tilt="45";
                    break;
                case 124:
                    rotate = "55";
                    roll="6";
                    tilt="45";
                    break;
                case 125:
                    rotate = "31";
                    roll="-24";
                    tilt="45";
                    break;
                // The loop bounds keep seq within 1..125, so every presentation takes one of the
                // numbered cases.
                default:
                    // These values equal the starting values set before the switch. A seq beyond
                    // 125 would therefore still get rotate 13, roll 0, tilt 45 and spring 0.
                    rotate = "13";
                    roll="0";
                    tilt="45";
                    spring="0";
                    break;
            }

            // Copying after the switch means the chosen case, not the starting values, is what
            // reaches the model.
            model.setRotate(rotate);
            model.setRoll(roll);
            model.setTilt(tilt);
            // No numbered case changes spring, so "0" is stored for every presentation.
            model.setSpring(spring);
            // Each presentation is saved on its own as the loop runs. The model is not reused,
            // because a new one is built on every pass.
            savePresentations(model,GameID);
        }

        //Save Stands
        for (int i=1;i<=5;i++){
            // A new stand model is built on each pass, so each saveStands call sees only its own
            // name and sequence.
            FiStandMenuStandsDataModel model=new FiStandMenuStandsDataModel();
            model.setGameID(GameID);
            // Name and SEQ are both the loop counter as text, giving stands "1" to "5".
            model.setName(String.valueOf(i));
            model.setSEQ(String.valueOf(i));
            // saveStands receives only the model, so the GameID set on it above is the only link
            // to this game.
            saveStands(model);
        }

        //Save Rounds
        for (int i=1;i<=5;i++){
            FiStandMenuRoundsDataModel model=new FiStandMenuRoundsDataModel();
            model.setGameID(GameID);
            // Round names are "Set 1" to "Set 5", while SEQ holds just the number.
            model.setName("Set "+ String.valueOf(i));
            model.setSEQ(String.valueOf(i));
            // As with the stands, the model alone carries GameID into saveRounds.
            saveRounds(model);
        }

        //Save Shooters
        for(int i=1;i<=2;i++){

            // Both start empty. With i limited to 1 and 2, one of the two ifs below always
            // replaces them.
            String color="";
            String name="";
            if(i==1){
                color="orange";
                name="Player 1";
            }
            if(i==2){
                color="green";
                name="Player 2";
            }
            // SQLiteOpenHelper keeps the database it opened, so calling this on every pass returns
            // the same open instance rather than opening a new one.
            SQLiteDatabase db = this.getWritableDatabase();
            // A new ContentValues on each pass keeps one shooter's columns from carrying over into
            // the next row.
            ContentValues values = new ContentValues();

            values.put("GameID",GameID);
            // StandID follows the loop counter, so Player 1 gets 1 and Player 2 gets 2.
            values.put("StandID", i);
            // Name and color pair by index: "Player 1" is orange and "Player 2" is green, each
            // stored as a plain lower-case word for the color.
            values.put("Name",name);
            values.put("Color",color);
            // Shooters start at skill level 0, position 0 and yardage 0.
            values.put("SkillLevelNumber",0);
            // The time is read separately for each row, so rows from one call can carry slightly
            // different timestamps.
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            // DeviceID is read from Globals at the time of each insert, and the Trap_Setup rows
            // below take it the same way.
            values.put("DeviceID", Globals.DeviceID);
            values.put("Position", 0);
            values.put("Yardage", 0);
            // UserID is put only when a user is signed in. Otherwise the column is left out of the
            // insert, and the table's default applies.
            if (Globals.userDetails != null ) {
                // The signed-in user's email is the value stored as UserID.
                values.put("UserID", Globals.userDetails.getEmail());
            }

            // The row id that insert returns, or -1 on failure, is not used here.
            db.insert("Game_Shooters", null, values);//Inserting Row

        }

        //Add Target
        for (int i=1;i<=5;i++){

            //Save set throws/target
            Boolean followup;

            // Only rounds 1 and 2 are flagged as follow-up, and rounds 3-5 are not.
            if(i<=2){
                // followup is a boxed Boolean, but both branches assign it, so it is never null
                // when passed below.
                followup=true;
            }else{
                followup=false;
            }

            // Five targets per round gives 25 in all. Each uses throw type 5, presentation 1,
            // target sequence 1 and no delay.
            for(int j=1;j<=5;j++){
                // A new targetDetails is built for each target, because each object feeds both a
                // target row and its throw.
                FiStandGameTargetDetailsDataModel targetDetails=new FiStandGameTargetDetailsDataModel();
                // Throw type 5 and presentation id 1 are literals, identical for all 25 targets.
                targetDetails.setThrowTypeID(5);
                targetDetails.setPresentationID(1);
                // TargetSequence is 1 for every target. The target's place within its round is
                // passed separately as j.
                targetDetails.setTargetSequence(1);
                targetDetails.setDelay(false);
                // DelayTime "0" goes with setDelay(false), and no target in this game has a delay.
                targetDetails.setDelayTime("0");
                // The target must be saved first, because its new id links the throw saved on the
                // next line. The round number i and target number j are passed in along with the
                // follow-up flag.
                int newTargetID=saveGameTargetForDefaultGames(targetDetails,GameID,i,j,followup);
                // The same targetDetails object supplies both the target row and its throw.
                saveGameTargetThrow(targetDetails, newTargetID);
            }
        }

        //Add Trap Setup
        List<TrapSkillLevelSetupDataModel> skiList=new ArrayList<>();

        // These five rows are inserted in list order and carry SkillLevelNumber 1 to 5 in turn.
        // Each widens the one before it, and that matches the five bands of
        // 25 presentations above. The ranges are rotate 343..17, 338..22, 345..45, 300..70 with
        // roll -15..15, and 300..70 with roll -30..30 and tilt 45..60.
        TrapSkillLevelSetupDataModel model=new TrapSkillLevelSetupDataModel();
        // All five setup models take the same GameID, which ties these ranges to this game only.
        model.setGameID(GameID);
        // With start and end both "0", roll is pinned to 0 for level 1, and tilt below is pinned
        // to 45 the same way, which matches presentations 1-25.
        model.setRollEnd("0");
        model.setRollStart("0");
        model.setRotateEnd("17");
        // Rotate ranges wrap through 0/360 when the start is greater than the end. Here 343..17
        // spans 34 degrees centred on 0, and it holds every rotate value used by presentations
        // 1-25 (344 up to 16).
        model.setRotateStart("343");
        model.setTiltEnd("45");
        model.setTiltStart("45");
        model.setSkillLevelNumber(1);
        // MMD, RollMMD and TiltMMD are 0 on all five rows.
        model.setMMD(0);
        model.setRollMMD(0);
        model.setTiltMMD(0);
        // Adding to the list writes nothing yet. The rows reach the database only in the loop at
        // the end.
        skiList.add(model);

        // Level 2 widens rotate to 338..22, 44 degrees centred on 0. That covers presentations
        // 26-50, which run from 338 up to 19.
        TrapSkillLevelSetupDataModel model1=new TrapSkillLevelSetupDataModel();
        model1.setGameID(GameID);
        model1.setRollEnd("0");
        model1.setRollStart("0");
        model1.setRotateEnd("22");
        model1.setRotateStart("338");
        model1.setTiltEnd("45");
        model1.setTiltStart("45");
        model1.setSkillLevelNumber(2);
        model1.setMMD(0);
        model1.setRollMMD(0);
        model1.setTiltMMD(0);
        skiList.add(model1);

        // Level 3 runs 345..45, 60 degrees that lean past 0, 15 below it and 45 above, and covers
        // presentations 51-75.
        TrapSkillLevelSetupDataModel model2=new TrapSkillLevelSetupDataModel();
        model2.setGameID(GameID);
        model2.setRollEnd("0");
        model2.setRollStart("0");
        model2.setRotateEnd("45");
        model2.setRotateStart("345");
        model2.setTiltEnd("45");
        model2.setTiltStart("45");
        model2.setSkillLevelNumber(3);
        model2.setMMD(0);
        model2.setRollMMD(0);
        model2.setTiltMMD(0);
        skiList.add(model2);

        // This row adds roll for the first time, -15..15. Presentations 76-100 stay inside it,
        // with rolls from -15 to 14 and rotates between 300 and 65.
        TrapSkillLevelSetupDataModel model3=new TrapSkillLevelSetupDataModel();
        // Rotate 300..70 wraps through 0 and spans 130 degrees, 60 below 0 and 70 above.
        model3.setGameID(GameID);
        model3.setRollEnd("15");
        model3.setRollStart("-15");
        model3.setRotateEnd("70");
        model3.setRotateStart("300");
        model3.setTiltEnd("45");
        model3.setTiltStart("45");
        model3.setSkillLevelNumber(4);
        model3.setMMD(0);
        model3.setRollMMD(0);
        model3.setTiltMMD(0);
        skiList.add(model3);

        // This is the only row with a tilt range, 45..60. Presentations 101-125 are the only ones
        // whose tilt moves off 45 (46 up to 60), and their rolls stay within -30..30.
        TrapSkillLevelSetupDataModel model4=new TrapSkillLevelSetupDataModel();
        // Level 5 keeps level 4's rotate range, doubles the roll range and is the only level to
        // open tilt.
        model4.setGameID(GameID);
        model4.setRollEnd("30");
        model4.setRollStart("-30");
        model4.setRotateEnd("70");
        model4.setRotateStart("300");
        model4.setTiltEnd("60");
        model4.setTiltStart("45");
        model4.setSkillLevelNumber(5);
        model4.setMMD(0);
        model4.setRollMMD(0);
        model4.setTiltMMD(0);
        skiList.add(model4);

        // One Trap_Setup row is written per list item, in list order, and each gets its own
        // timestamp.
        for(TrapSkillLevelSetupDataModel item:skiList){
            SQLiteDatabase db2 = this.getWritableDatabase();

            ContentValues vals = new ContentValues();
            // Each column is read back through the model's getter, so a row holds exactly what the
            // setters above stored.
            vals.put("GameID",item.getGameID());
            vals.put("RollEnd",item.getRollEnd());
            vals.put("RollStart",item.getRollStart());
            vals.put("RotateEnd",item.getRotateEnd());
            vals.put("RotateStart",item.getRotateStart());
            vals.put("TiltEnd",item.getTiltEnd());
            vals.put("TiltStart",item.getTiltStart());
            // SkillLevelNumber 1 to 5 uses the same numbering stored on the presentations, and
            // that shared number pairs each range with its band of 25.
            vals.put("SkillLevelNumber",item.getSkillLevelNumber());
            vals.put("MMD",item.getMMD());
            // These two column names start in lower case, unlike the others in this row.
            vals.put("rollMMD",item.getRollMMD());
            vals.put("tiltMMD",item.getTiltMMD());

            vals.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            vals.put("DeviceID", Globals.DeviceID);
            // As with the shooters, UserID is written only when a user is signed in.
            if (Globals.userDetails != null) {
                vals.put("UserID", Globals.userDetails.getEmail());
            }
            // A failed insert returns -1 rather than throwing, so the loop goes on and the later
            // levels are still written.
            db2.insert("Trap_Setup", null, vals);
        }
    }

}
