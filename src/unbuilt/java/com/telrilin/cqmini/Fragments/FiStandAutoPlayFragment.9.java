package com.telrilin.cqmini.Fragments;

import android.database.Cursor;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
	private static FiStandAutoPlayAdapter adapter;
	public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
	public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
	static ArrayList<GameScoreDataModel> FullGameScoreDetailsList = new ArrayList<>();
	public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;

	private static MainActivity mainActivity;
	private static DBGamesHelper dbHelper;
	public static ListView autoPlayListView;
	private static int gameID = 0;
	private static int shooterOffset = 0;

	public TextView report;
	public static LinearLayout linearLayoutWrapperTarget1, linearLayoutWrapperTarget2;
	private TextView target1;
	private TextView target2;
	private float targetHomePosition1;
	int globalThrowTypeID = 0;
	private int boxBirdsRoundNumber = 0;
	private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();

	/**
	 * Rebuilds every stand cell of autoPlayDataList from the database for the stands in
	 * currentlyActiveStands. All Part1 and Part2 cells are cleared first, so stands that return no
	 * rows show blank instead of keeping stale marks.
	 */
	private void assignGameScoreByPlayerAndStand() {

		for (FiStandAutoPlayDataModel tempdata : autoPlayDataList) {
			tempdata.setMenuRowStand1Part1("");
			tempdata.setMenuRowStand2Part1("");
			tempdata.setMenuRowStand3Part1("");
			tempdata.setMenuRowStand4Part1("");
			tempdata.setMenuRowStand5Part1("");
			tempdata.setMenuRowStand6Part1("");

			tempdata.setMenuRowStand1Part2("");
			tempdata.setMenuRowStand2Part2("");
			tempdata.setMenuRowStand3Part2("");
			tempdata.setMenuRowStand4Part2("");
			tempdata.setMenuRowStand5Part2("");
			tempdata.setMenuRowStand6Part2("");
		}

		// Runs one query per active stand and player pair. Stand IDs outside 1 to 6 fall through
		// the switch without changing anything.
		for (FiStandShooterPositions item : currentlyActiveStands) {
			Cursor res = dbHelper.getGameScoreByStandAndPlayer(gameID, item.getStandNumber(), item.getPlayerNumber());
			if (res.moveToFirst()) {
				do {
					GameScoreDataModel data = new GameScoreDataModel();
					// Every column is read as a string and parsed. A null or non-numeric value
					// throws NumberFormatException and stops the whole refresh.
					int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
					int shooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
					int round = Integer.parseInt(res.getString(res.getColumnIndex("Round")));
					int isHit = Integer.parseInt(res.getString(res.getColumnIndex("IsHit")));
					int isGunFailure = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
					int gameTargetID = Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID")));
					int SEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
					int throwTypeID = Integer.parseInt(res.getString(res.getColumnIndex("ThrowTypeID")));

					// Round in the score rows is 1-based; the list index is 0-based, so round 1
					// lands in autoPlayDataList.get(0). A stored round of 0, or one past the list
					// size, throws IndexOutOfBoundsException.
					round = round - 1;
					String tempHit = "";
					if (isHit == 1) {
						data.setHit(true);
						tempHit = "1";
					} else {
						data.setHit(false);
						tempHit = "0";
					}

					boolean isFailure = false;
					if (isGunFailure == 1) {
						isFailure = true;
					}

					data.setIsgunFailure(isFailure);
					data.setShooterID(shooterID);
					data.setRound(round);
					data.setStandID(standID);
					data.setGameTargetID(gameTargetID);
					data.setStandID(standID);
					data.setSEQ(SEQ);

					// based on the standIds assign data
					switch (data.getStandID()) {
						case 1:
							if (throwTypeID == 2 || throwTypeID == 3) {
								// Throw type 2 keeps the two targets in separate cells: SEQ 1 goes
								// to Part1 and any other SEQ goes to Part2.
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand1Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
									} else {
										// For throw type 3 the second target of the pair is
										// appended to Part1 rather than written to Part2, giving a
										// cell such as "1-0". This relies on the SEQ 1 row
										// arriving first; if it comes later it overwrites the
										// joined value with a single digit.
										String part1 = autoPlayDataList.get(round).getMenuRowStand1Part1();
										autoPlayDataList.get(round).setMenuRowStand1Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
							}
							break;
						case 2:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand2Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand2Part1();
										autoPlayDataList.get(round).setMenuRowStand2Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
							}
							break;
						case 3:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand3Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand3Part1();
										autoPlayDataList.get(round).setMenuRowStand3Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
							}
							break;
						case 4:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand4Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand4Part1();
										autoPlayDataList.get(round).setMenuRowStand4Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
							}
							break;
						case 5:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand5Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand5Part1();
										autoPlayDataList.get(round).setMenuRowStand5Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
							}
							break;
						case 6:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand6Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand6Part1();
										autoPlayDataList.get(round).setMenuRowStand6Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
							}
							break;
					}
				} while (res.moveToNext());

			}
		}
	}

	/**
	 * Builds the single summary row, tempAutoPlayDataList.get(0), from FullGameScoreDetailsList
	 * for the round shooterOffset + 1, counting only active players. The list adapter is replaced
	 * only when tempAutoPlayDataList is non-empty or at least one score matched.
	 */
	private void assignGameScoreByPlayer() {
		boolean isAssigned = false;
		if (tempAutoPlayDataList != null && tempAutoPlayDataList.size() > 0) {
			tempAutoPlayDataList.get(0).setMenuRowStand1Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand2Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand3Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand4Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand5Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand6Part1("");
		}
		for (PlayersDataModel playerData : playerArrayListAutoPlay) {
			// The three SEQ slots are reset for each player, so one player's marks never carry
			// over to the next. Inside a player they build up as more scores are read.
			String tempHit1 = "", tempHit2 = "", tempHit3 = "";
			for (GameScoreDataModel gameScoreData : FullGameScoreDetailsList) {
				// shooterOffset is 0-based and rounds are 1-based, so an offset of 0 selects round
				// 1.
				if (playerData.getID() == gameScoreData.getShooterID() && playerData.isActivePlayer() && ((shooterOffset + 1) == gameScoreData.getRound())) {
					isAssigned = true;

					if (gameScoreData.isHit()) {
						if (gameScoreData.getSEQ() == 1) tempHit1 = "1";
						else if (gameScoreData.getSEQ() == 2) tempHit2 = "1";
						else if (gameScoreData.getSEQ() == 3) tempHit3 = "1";
					} else {
						if (gameScoreData.getSEQ() == 1) tempHit1 = "0";
						else if (gameScoreData.getSEQ() == 2) tempHit2 = "0";
						else if (gameScoreData.getSEQ() == 3) tempHit3 = "0";
					}
					// based on the standIds assign data
					switch (gameScoreData.getStandID()) {
						case 1:
							if (!Globals.isForOneFiveNine) {
								// If isAssigned is true, this line assumes tempAutoPlayDataList is
								// non-null and has a first row; the guard above does not protect
								// these writes.
								tempAutoPlayDataList.get(0).setMenuRowStand1Part1(tempHit1);
							} else {
								// In this mode the stand cell shows all three sequence slots
								// joined, for example "1-0-" when only SEQ 1 and 2 have been read
								// so far. An empty slot still leaves its dash.
								tempAutoPlayDataList.get(0).setMenuRowStand1Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 2:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand2Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand2Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 3:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand3Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand3Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 4:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand4Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand4Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 5:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand5Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand5Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 6:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand6Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand6Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
					}
				}
			}
		}

		// When nothing matched, the row is cleared again and rebound so the previous round's marks
		// disappear from the list.
		if (isAssigned) {
			adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
			autoPlayListView.setAdapter(adapter);

		} else {
			if (tempAutoPlayDataList != null && tempAutoPlayDataList.size() > 0) {
				tempAutoPlayDataList.get(0).setMenuRowStand1Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand2Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand3Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand4Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand5Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand6Part1("");

				adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
				autoPlayListView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Clears only the Part1 cells of the row at boxBirdsRoundNumber. An index outside the list is
	 * ignored instead of throwing.
	 */
	private void resetRows() {
		if (boxBirdsRoundNumber < 0 || boxBirdsRoundNumber >= autoPlayDataList.size())
			return;
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand1Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand2Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand3Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand4Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand5Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand6Part1("");
	}

	Vibrator vibratorManager;
	/**
	 * The vibration length comes from the global settings. Nothing happens while no Vibrator has
	 * been assigned.
	 */
	private void vibrateTablet() {
		int vibrateVal = Globals.globalSettings.getVibrate();
		if (vibratorManager != null) {
			vibratorManager.vibrate(vibrateVal);
		}
	}

	private void onPullBtnClick() {
		vibrateTablet();
		pullCommand();
	}

	private void adjustHitLossVisibilityOnType() {
		// The Y position that pushes target 1 down by its own height, used when only one target is
		// shown. For example, a home position of 200 and a height of 150 give 350.
		float firstTargetLayout = targetHomePosition1 + linearLayoutWrapperTarget1.getHeight();
		switch (globalThrowTypeID) {
			case 1:
				linearLayoutWrapperTarget2.setVisibility(View.INVISIBLE);
				linearLayoutWrapperTarget1.animate().y(firstTargetLayout).setDuration(1_000)
						.setInterpolator(new FastOutSlowInInterpolator()).start();
				break;
			case 2:
			case 3:
				// Target 1 is animated back to its home position only when target 2 was hidden,
				// which means it had been shifted down for a single throw. Throw type IDs other
				// than 1 to 3 leave the layout unchanged.
				if (linearLayoutWrapperTarget2.getVisibility() == View.INVISIBLE) {
					linearLayoutWrapperTarget1.animate().y(targetHomePosition1).setDuration(1_000)
							.setInterpolator(new FastOutSlowInInterpolator()).start();
				}
				linearLayoutWrapperTarget2.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void adjustTargetTypeText() {
		// Throw type IDs other than 1, 2 and 3 leave the current label text unchanged.
		switch (globalThrowTypeID) {
			case 1:
				report.setText("Single");
				break;
			case 2:
				report.setText("Report");
				break;
			case 3:
				report.setText("True");
				break;
		}
	}

	private void refreshTargetString(String currThrowStr, int standNumber, int roundNumber) {
		String[] currThrows = getStrPresentationsFromDoublePair(currThrowStr, standNumber, roundNumber);
		// Type 1 shows one target, so only currThrows[0] is used. Types 2 and 3 need at least two
		// entries in the returned array.
		switch (globalThrowTypeID) {
			case 1:
				target1.setText(getResources().getString(R.string.target__, currThrows[0]));
				break;
			case 2:
			case 3:
				target1.setText(getResources().getString(R.string.target__, currThrows[0]));
				target2.setText(getResources().getString(R.string.target__, currThrows[1]));
				break;
		}
	}

}
