package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Seeds the database with a default trap game: its presentations, stands, rounds,
     * shooters, targets and trap skill levels.
     */
    private void addDefaultTrapGame() {
        // The returned ID ties every row below (presentations, stands, rounds, shooters, targets,
        // skill levels) to this one game, so this insert must run first.
        int insertedGameID = saveFiStandGameName(0,"Default","TRAP");
        // This sets the trap type to 8 and enables presentation use for the game, before any child
        // rows are added.
        updateGameTrapType(insertedGameID,8);
        updateGameTrapUsePresentationsFlag(insertedGameID,true);
        // Presentations 1 to 125 fall into five blocks of 25, one block per skill level. For
        // example, 26 to 50 are level 2 and 101 to 125 are level 5. Changing the count or block
        // size means changing these bounds and the switch cases together.
        for(int temp=1;temp<=125;temp++) {
            FiStandPresentationSetupDataModel dataSaved = new FiStandPresentationSetupDataModel();
            if(temp<=25)
                dataSaved.setSkillLevelNumber(1);
            else if(temp>25 && temp<=50)
                dataSaved.setSkillLevelNumber(2);
            else if(temp>50 && temp<=75)
                dataSaved.setSkillLevelNumber(3);
            else if(temp>75 && temp<=100)
                dataSaved.setSkillLevelNumber(4);
            else if(temp>100 && temp<=125)
                dataSaved.setSkillLevelNumber(5);


            dataSaved.setGameID(insertedGameID);
            dataSaved.setPresentationNo(temp);
            dataSaved.setPresentationName("");
            dataSaved.setMachineName("1");
            dataSaved.setSlotNumber("1");
            // Each case fixes the rotate, roll and tilt for one presentation number. All values
            // are stored as strings. Rotate runs 0 to 360 and wraps, so 349 and 13 lie on either
            // side of straight ahead. Cases 1 to 75 keep roll at 0 and tilt at 45. Cases 76 to 100
            // add roll. Cases 101 to 125 also vary tilt (45 to 60) and widen roll to about ±30.
            switch (temp){
                case 1:
                    dataSaved.setRotate("13");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 2:
                    dataSaved.setRotate("4");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 3:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 4:
                    // Both 360 and 0 mean the same rotate position; 360 is kept as written.
                    dataSaved.setRotate("360");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 5:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 6:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 7:
                    dataSaved.setRotate("350");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 8:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 9:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 10:
                    dataSaved.setRotate("356");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 11:
                    dataSaved.setRotate("344");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 12:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 13:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 14:
                    dataSaved.setRotate("347");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 15:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 16:
                    dataSaved.setRotate("15");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 17:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 18:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 19:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 20:
                    dataSaved.setRotate("354");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 21:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 22:
                    dataSaved.setRotate("3");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 23:
                    dataSaved.setRotate("12");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 24:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 25:
                    dataSaved.setRotate("7");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 26:
                    dataSaved.setRotate("18");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 27:
                    dataSaved.setRotate("1");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 28:
                    dataSaved.setRotate("353");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 29:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 30:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 31:
                    dataSaved.setRotate("355");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 32:
                    dataSaved.setRotate("339");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 33:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 34:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 35:
                    dataSaved.setRotate("19");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 36:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 37:
                    dataSaved.setRotate("360");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 38:
                    dataSaved.setRotate("15");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 39:
                    dataSaved.setRotate("359");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 40:
                    dataSaved.setRotate("338");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 41:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 42:
                    dataSaved.setRotate("356");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 43:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 44:
                    dataSaved.setRotate("12");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 45:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 46:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 47:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 48:
                    dataSaved.setRotate("340");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 49:
                    dataSaved.setRotate("347");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 50:
                    dataSaved.setRotate("4");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 51:
                    dataSaved.setRotate("33");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 52:
                    dataSaved.setRotate("17");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 53:
                    dataSaved.setRotate("43");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 54:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 55:
                    dataSaved.setRotate("353");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 56:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 57:
                    dataSaved.setRotate("45");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 58:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 59:
                    dataSaved.setRotate("25");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 60:
                    dataSaved.setRotate("355");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 61:
                    dataSaved.setRotate("37");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 62:
                    dataSaved.setRotate("3");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 63:
                    dataSaved.setRotate("20");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 64:
                    dataSaved.setRotate("29");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 65:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 66:
                    dataSaved.setRotate("36");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 67:
                    dataSaved.setRotate("6");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 68:
                    dataSaved.setRotate("26");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 69:
                    dataSaved.setRotate("21");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 70:
                    dataSaved.setRotate("27");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 71:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 72:
                    dataSaved.setRotate("1");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 73:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 74:
                    dataSaved.setRotate("22");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 75:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 76:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("14");
                    dataSaved.setTilt("45");
                    break;
                case 77:
                    dataSaved.setRotate("62");
                    dataSaved.setRoll("2");
                    dataSaved.setTilt("45");
                    break;
                case 78:
                    dataSaved.setRotate("7");
                    dataSaved.setRoll("-7");
                    dataSaved.setTilt("45");
                    break;
                case 79:
                    dataSaved.setRotate("25");
                    dataSaved.setRoll("12");
                    dataSaved.setTilt("45");
                    break;
                case 80:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("-4");
                    dataSaved.setTilt("45");
                    break;
                case 81:
                    dataSaved.setRotate("17");
                    dataSaved.setRoll("-15");
                    dataSaved.setTilt("45");
                    break;
                case 82:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("9");
                    dataSaved.setTilt("45");
                    break;
                case 83:
                    dataSaved.setRotate("19");
                    dataSaved.setRoll("-14");
                    dataSaved.setTilt("45");
                    break;
                case 84:
                    dataSaved.setRotate("51");
                    dataSaved.setRoll("-8");
                    dataSaved.setTilt("45");
                    break;
                case 85:
                    dataSaved.setRotate("300");
                    dataSaved.setRoll("-13");
                    dataSaved.setTilt("45");
                    break;
                case 86:
                    dataSaved.setRotate("23");
                    dataSaved.setRoll("3");
                    dataSaved.setTilt("45");
                    break;
                case 87:
                    dataSaved.setRotate("65");
                    dataSaved.setRoll("8");
                    dataSaved.setTilt("45");
                    break;
                case 88:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("-12");
                    dataSaved.setTilt("45");
                    break;
                case 89:
                    dataSaved.setRotate("36");
                    dataSaved.setRoll("-2");
                    dataSaved.setTilt("45");
                    break;
                case 90:
                    dataSaved.setRotate("315");
                    dataSaved.setRoll("7");
                    dataSaved.setTilt("45");
                    break;
                case 91:
                    dataSaved.setRotate("44");
                    dataSaved.setRoll("-10");
                    dataSaved.setTilt("45");
                    break;
                case 92:
                    dataSaved.setRotate("331");
                    dataSaved.setRoll("1");
                    dataSaved.setTilt("45");
                    break;
                case 93:
                    dataSaved.setRotate("343");
                    dataSaved.setRoll("-6");
                    dataSaved.setTilt("45");
                    break;
                case 94:
                    dataSaved.setRotate("325");
                    dataSaved.setRoll("-9");
                    dataSaved.setTilt("45");
                    break;
                case 95:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("-1");
                    dataSaved.setTilt("45");
                    break;
                case 96:
                    dataSaved.setRotate("33");
                    dataSaved.setRoll("6");
                    dataSaved.setTilt("45");
                    break;
                case 97:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("-5");
                    dataSaved.setTilt("45");
                    break;
                case 98:
                    dataSaved.setRotate("20");
                    dataSaved.setRoll("11");
                    dataSaved.setTilt("45");
                    break;
                case 99:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("4");
                    dataSaved.setTilt("45");
                    break;
                case 100:
                    dataSaved.setRotate("340");
                    dataSaved.setRoll("-11");
                    dataSaved.setTilt("45");
                    break;
                case 101:
                    dataSaved.setRotate("323");
                    dataSaved.setRoll("-5");
                    dataSaved.setTilt("52");
                    break;
                case 102:
                    dataSaved.setRotate("32");
                    dataSaved.setRoll("-14");
                    dataSaved.setTilt("60");
                    break;
                case 103:
                    dataSaved.setRotate("49");
                    dataSaved.setRoll("-29");
                    dataSaved.setTilt("45");
                    break;
                case 104:
                    dataSaved.setRotate("328");
                    dataSaved.setRoll("-3");
                    dataSaved.setTilt("53");
                    break;
                case 105:
                    dataSaved.setRotate("37");
                    dataSaved.setRoll("-19");
                    dataSaved.setTilt("45");
                    break;
                case 106:
                    dataSaved.setRotate("302");
                    dataSaved.setRoll("3");
                    dataSaved.setTilt("56");
                    break;
                case 107:
                    dataSaved.setRotate("6");
                    dataSaved.setRoll("30");
                    dataSaved.setTilt("47");
                    break;
                case 108:
                    dataSaved.setRotate("68");
                    dataSaved.setRoll("-8");
                    dataSaved.setTilt("57");
                    break;
                case 109:
                    dataSaved.setRotate("332");
                    dataSaved.setRoll("-1");
                    dataSaved.setTilt("46");
                    break;
                case 110:
                    dataSaved.setRotate("63");
                    dataSaved.setRoll("14");
                    dataSaved.setTilt("59");
                    break;
                case 111:
                    dataSaved.setRotate("333");
                    dataSaved.setRoll("-21");
                    dataSaved.setTilt("49");
                    break;
                case 112:
                    dataSaved.setRotate("300");
                    dataSaved.setRoll("-10");
                    dataSaved.setTilt("58");
                    break;
                case 113:
                    dataSaved.setRotate("339");
                    dataSaved.setRoll("26");
                    dataSaved.setTilt("48");
                    break;
                case 114:
                    dataSaved.setRotate("47");
                    dataSaved.setRoll("-30");
                    dataSaved.setTilt("45");
                    break;
                case 115:
                    dataSaved.setRotate("331");
                    dataSaved.setRoll("-11");
                    dataSaved.setTilt("55");
                    break;
                case 116:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("13");
                    dataSaved.setTilt("45");
                    break;
                case 117:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("7");
                    dataSaved.setTilt("45");
                    break;
                case 118:
                    dataSaved.setRotate("54");
                    dataSaved.setRoll("-2");
                    dataSaved.setTilt("45");
                    break;
                case 119:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("11");
                    dataSaved.setTilt("45");
                    break;
                case 120:
                    dataSaved.setRotate("50");
                    dataSaved.setRoll("16");
                    dataSaved.setTilt("45");
                    break;
                case 121:
                    dataSaved.setRotate("326");
                    dataSaved.setRoll("-25");
                    dataSaved.setTilt("53");
                    break;
                case 122:
                    dataSaved.setRotate("301");
                    dataSaved.setRoll("-17");
                    dataSaved.setTilt("45");
                    break;
                case 123:
                    dataSaved.setRotate("34");
                    dataSaved.setRoll("23");
                    dataSaved.setTilt("45");
                    break;
                case 124:
                    dataSaved.setRotate("55");
                    dataSaved.setRoll("6");
                    dataSaved.setTilt("45");
                    break;
                case 125:
                    dataSaved.setRotate("31");
                    dataSaved.setRoll("-24");
                    dataSaved.setTilt("45");
                    break;



            }
            // Spring is set to 0 for every presentation, after the switch, so no case needs to set
            // it.
            dataSaved.setSpring("0");

            // This runs once per presentation, giving 125 inserts for this game.
            savePresentations(dataSaved,insertedGameID);
        }

        // This creates five stands named and sequenced "1" to "5". The target loop below assumes
        // stand IDs 1 to 5 to match.
        for(int temp=1;temp<=5;temp++)
        {
            FiStandMenuStandsDataModel stands = new FiStandMenuStandsDataModel();

            stands.setGameID(insertedGameID);
            stands.setName(String.valueOf(temp));
            stands.setSEQ(String.valueOf(temp));

            saveStands(stands);
        }

        // This creates five rounds named "Set 1" to "Set 5", sequenced 1 to 5. These match the
        // round IDs 1 to 5 used for targets.
        for(int temp=1;temp<=5;temp++)
        {
            FiStandMenuRoundsDataModel rounds = new FiStandMenuRoundsDataModel();

            rounds.setGameID(insertedGameID);
            rounds.setName("Set " + String.valueOf(temp));
            rounds.setSEQ(String.valueOf(temp));

            saveRounds(rounds);
        }

        // This creates exactly two shooters. Their StandID is set to the loop index, so player 1
        // sits on stand 1 and player 2 on stand 2.
        for(int temp=1;temp<=2;temp++)
        {
            // These start empty and are filled only for temp 1 and 2. Extending the loop without
            // adding a branch would insert shooters with an empty name and colour.
            String teamColor = "";
            String displayName = "";
            if(temp==1)
            {
                teamColor = "orange";
                displayName = "Player 1";
            }
            if(temp==2)
            {
                teamColor = "green";
                displayName = "Player 2";
            }


            // A writable handle is fetched on every pass. SQLiteOpenHelper hands back its cached
            // open database, so this does not open a new connection each time.
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("GameID", insertedGameID);
            values.put("StandID",  temp);
            values.put("Name", displayName);
            values.put("Color", teamColor);
            // Shooters start at SkillLevelNumber 0, position 0 and yardage 0.
            values.put("SkillLevelNumber",  0);
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);

            values.put("Position",  0);
            values.put("Yardage", 0);



            // UserID is only added when a user is signed in. Otherwise the column is left out, and
            // the table default applies.
            if(Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }

            // Shooter rows are inserted directly here rather than through a save helper. The
            // column set above is the whole row written for each player.
            db.insert("Game_Shooters", null, values);
        }

        // This builds a 5 x 5 grid of targets, one per stand and round, giving 25 targets in all.
        // Only stands 1 and 2 are enabled, matching the two shooters created above.
        for(int standID=1;standID<=5;standID++)
        {
            boolean isEnabled = false;
            if(standID<=2)
                isEnabled = true;

            for(int roundID=1;roundID<=5;roundID++)
            {
                FiStandGameTargetDetailsDataModel data = new FiStandGameTargetDetailsDataModel();

                // Every default target has the same single throw: throw type 5, presentation 1,
                // first in sequence, and no delay.
                data.setThrowTypeID(5);
                data.setPresentationID(1);
                data.setTargetSequence(1);
                data.setDelay(false);
                data.setDelayTime("0");

                // The returned target ID links the throw row saved next, so this insert has to
                // happen first.
                int gameTargetID = saveGameTargetForDefaultGames(data,insertedGameID,standID,roundID,isEnabled);

                // The same data object supplies both the target row and its throw row.
                saveGameTargetThrow(data,gameTargetID);
            }
        }

        ArrayList<TrapSkillLevelSetupDataModel> levelDataList = new ArrayList<>();

        // All five rows are given SkillLevelNumber 1, although the presentations above use levels
        // 1 to 5. They differ only in their ranges, and they are stored in list order.
        TrapSkillLevelSetupDataModel data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("17");
        // The rotate range wraps through 0: a start of 343 and an end of 17 span 34 degrees across
        // 360/0, not the 326 degrees from 17 up to 343. Code reading these rows has to allow for a
        // start greater than the end.
        data.setRotateStart("343");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("22");
        data.setRotateStart("338");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("45");
        data.setRotateStart("345");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("15");
        data.setRollStart("-15");
        data.setRotateEnd("70");
        data.setRotateStart("300");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("30");
        data.setRollStart("-30");
        data.setRotateEnd("70");
        data.setRotateStart("300");
        data.setTiltEnd("60");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        for(TrapSkillLevelSetupDataModel model : levelDataList)
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("GameID", model.getGameID());

            values.put("RollEnd", model.getRollEnd());
            values.put("RollStart", model.getRollStart());
            values.put("RotateEnd", model.getRotateEnd());
            values.put("RotateStart", model.getRotateStart());
            values.put("TiltEnd", model.getTiltEnd());
            // Tilt start and end are equal (45) for the first four rows, which fixes tilt there.
            // The fifth row allows 45 to 60.
            values.put("TiltStart", model.getTiltStart());
            values.put("SkillLevelNumber", model.getSkillLevelNumber());
            values.put("MMD", model.getMMD());
            // These column names are lowercase (rollMMD, tiltMMD), unlike MMD. They must match the
            // Trap_Setup schema exactly.
            values.put("rollMMD", model.getRollMMD());
            values.put("tiltMMD", model.getTiltMMD());
            // Each row gets a fresh timestamp at insert time, so the rows can differ slightly in
            // time.
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);

            if(Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }

            // The five skill-level rows are inserted one by one, with no surrounding transaction,
            // so a failure partway through leaves the earlier rows in place.
            db.insert("Trap_Setup", null, values);
        }
    }
}
