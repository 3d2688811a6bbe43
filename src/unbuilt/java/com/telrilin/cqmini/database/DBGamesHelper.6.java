package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsUiModel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.Globals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DBGamesHelper extends SQLiteOpenHelper {

	public String getCurrentTimeUsingDate() {
		Date date = new Date();
		String strDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
		DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
		String formattedDate = dateFormat.format(date);
		return formattedDate;
	}


	public Cursor getUserDetails(String Email) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ?", new String[]{String.valueOf(Email)});
		return res;
	}

	public Cursor validateUser(String Email, String Password, boolean rememberMe) {
		SQLiteDatabase db = this.getReadableDatabase();


		ContentValues details = new ContentValues();
		details.put("RememberMe", rememberMe);

		db.update("Users", details, "Email = ?",
				new String[]{Email.trim()});

		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ? AND " + "Password = ?",
				new String[]{Email.trim(), Password.trim()});
		return res;
	}

	public void changePasswordToLocalDatabase(String Email, String Password) {
		SQLiteDatabase db = this.getReadableDatabase();

		ContentValues details = new ContentValues();
		details.put("Password", Password);

		db.update("Users", details, "Email = ?",
				new String[]{Email.trim()});

	}



	public void updateUserIDForExistingGames(UserDetailsDatamodel data) {
		SQLiteDatabase db = this.getReadableDatabase();

		ContentValues details = new ContentValues();

		details.put("UserID", data.getEmail().trim());
		details.put("DeviceID", Globals.DeviceID);
		db.update("Game", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Field_Setup", details,
				"IFNULL(UserID,'')=''", null);

		db.update("Game_Target", details,
				"IFNULL(UserID,'')=''", null);

		db.update("Machine_Slot", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Presentation", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Game_Target_Throw", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Stand", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Round", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Game_Progress", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Game_Shooters", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Control_Zone", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Trap_Setup", details, "IFNULL(UserID,'')=''",
				null);


		db.update("Trap_Presentation_Progress", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Game_Score", details, "IFNULL(UserID,'')=''",
				null);


	}


	public void insertUserDetails(UserDetailsDatamodel data) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ?", new String[]{data.getEmail().trim()});

		if (res.getCount() <= 0) {
			ContentValues details = new ContentValues();
			details.put("Email", data.getEmail().trim());
			details.put("FirstName", data.getFirstName().trim());
			details.put("LastName", data.getLastName().trim());
			details.put("PhoneNumber", data.getPhoneNumber().trim());
			details.put("Password", data.getPassword().trim());
			details.put("RememberMe", data.isRememberMe());
			db.insert("Users", null, details);
		}
	}

	private void addDefaultFieldSetup() {
		int insertedFieldSetupID = saveFieldSetupName(0, "Default");
		for (int temp = 1; temp <= 3; temp++) {
			FieldSetupDetailsUiModel data = new FieldSetupDetailsUiModel();
			data.setFieldSetupID(insertedFieldSetupID);
			data.setMachineSlotNo(temp);
			data.setMachineName("Empty Slot");
			data.setxPos("0");
			data.setyPos("0");
			data.setzPos("0");
			saveFieldSetupDetails(data);

			{
				SQLiteDatabase db = this.getWritableDatabase();
				ContentValues details = new ContentValues();
				details.put("IsMachineSelected", true);

				details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
				details.put("DeviceID", Globals.DeviceID);
				if (Globals.userDetails != null)
					details.put("UserID", Globals.userDetails.getEmail());

				db.update("Machine_Slot", details,
						"FieldSetupID=" + insertedFieldSetupID + " AND SlotNumber = 1 ",
						null);
			}


			FieldSetupControlZoneDataModel controlZoneData = new FieldSetupControlZoneDataModel();
			controlZoneData.setMode("TZ");
			controlZoneData.setMachineSlotID(temp);//MachineSlotNo same as MachineSlotID
			controlZoneData.setRollEnd("30");
			controlZoneData.setRollStart("-30");
			controlZoneData.setRotateEnd("360");
			controlZoneData.setRotateStart("0");
			controlZoneData.setTiltEnd("60");
			controlZoneData.setTiltStart("40");
			controlZoneData.setSpringEnd("0");
			controlZoneData.setSpringStart("0");
			controlZoneData.setZoneNo(temp);
			controlZoneData.setPercentage(100);
			controlZoneData.setFieldSetupID(insertedFieldSetupID);
			saveFieldSetupControlZone(controlZoneData);
		}
	}


	private void addDefaultFiveStandGame() {
		int insertedGameID = saveFiStandGameName(0, "Default", "5-Stand");
		FiStandPresentationSetupDataModel dataSaved = null;

		for (int temp = 1; temp <= 12; temp++) {
			dataSaved = new FiStandPresentationSetupDataModel();
			dataSaved.setGameID(insertedGameID);
			dataSaved.setPresentationNo(temp);
			dataSaved.setPresentationName("");

			switch (temp) {
				case 1:
					dataSaved.setRotate("0");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");
					break;
				case 2:
					dataSaved.setRotate("90");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");

					break;
				case 3:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");

					break;
				case 4:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");
					break;
				case 5:
					dataSaved.setRotate("0");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");

					break;
				case 6:
					dataSaved.setRotate("90");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 7:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 8:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 9:

					dataSaved.setRotate("0");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 10:

					dataSaved.setRotate("90");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 11:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 12:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
			}
			dataSaved.setRoll("0");
			dataSaved.setTilt("0");
			dataSaved.setSpring("0");
			dataSaved.setSkillLevelNumber(0);
			savePresentations(dataSaved, insertedGameID);
		}
		//5 Stands
		for (int temp = 1; temp <= 5; temp++) {
			FiStandMenuStandsDataModel stands = new FiStandMenuStandsDataModel();
			stands.setGameID(insertedGameID);
			stands.setName(String.valueOf(temp));
			stands.setSEQ(String.valueOf(temp));
			saveStands(stands);
		}

		//2 Rounds
		for (int temp = 1; temp <= 2; temp++) {
			FiStandMenuRoundsDataModel rounds = new FiStandMenuRoundsDataModel();
			rounds.setGameID(insertedGameID);
			rounds.setName("Set " + String.valueOf(temp));
			rounds.setSEQ(String.valueOf(temp));
			saveRounds(rounds);
		}

		int gameTargetID = 0;
		// 2 Shooters
		for (int temp = 1; temp <= 2; temp++) {
			String color = "";
			String playerName = "";
			if (temp == 1) {
				color = "orange";
				playerName = "Player 1";
			}
			if (temp == 2) {
				color = "green";
				playerName = "Player 2";
			}

			saveFiStandShooterName(insertedGameID, temp, playerName, "0", color, 0, 0, true);
		}

		FiStandGameTargetDetailsDataModel data = null;


		for (int stand = 1; stand <= 5; stand++) {
			boolean isEnabled = false;
			if (stand <= 2)
				isEnabled = true;
			for (int round = 1; round <= 2; round++) {
				data = new FiStandGameTargetDetailsDataModel();
				if (stand == 1 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}
				if (stand == 2 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(5);
					data.setTargetSequence(1);
				}


				if (stand == 3 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(9);
					data.setTargetSequence(1);
				}
				if (stand == 1 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(10);
					data.setTargetSequence(1);
				}
				if (stand == 2 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(3);
					data.setTargetSequence(1);
				}
				if (stand == 3 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(11);
					data.setTargetSequence(1);
				}
				if (stand == 4 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(2);
					data.setTargetSequence(1);
				}
				if (stand == 4 && round == 2) {
					data.setThrowTypeID(2);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}
				if (stand == 5 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(6);
					data.setTargetSequence(1);
				}
				if (stand == 5 && round == 2) {
					data.setThrowTypeID(3);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}

				data.setDelay(false);
				data.setDelayTime("0");


				gameTargetID = saveGameTargetForDefaultGames(data, insertedGameID, stand, round, isEnabled);

				if (data.getThrowTypeID() == 2) {
					data.setPresentationID(1);
					data.setTargetSequence(1);
					saveGameTargetThrow(data, gameTargetID);

					data.setPresentationID(4);
					data.setTargetSequence(2);
					saveGameTargetThrow(data, gameTargetID);
				} else if (data.getThrowTypeID() == 3) {
					data.setPresentationID(11);
					data.setTargetSequence(1);
					saveGameTargetThrow(data, gameTargetID);

					data.setPresentationID(5);
					data.setTargetSequence(2);
					saveGameTargetThrow(data, gameTargetID);
				} else
					saveGameTargetThrow(data, gameTargetID);
			}
		}

	}



}
