package com.telrilin.cqmini.Fragments;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.Adapters.SimpleItemTouchHelperCallback;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;

import java.util.ArrayList;

/**
 * Fragment that drives the auto-play stand screen. It loads shooter scores and
 * player rows from the database, updates the per-stand score labels, and wires
 * up the players list with its drag-and-drop helper.
 */
public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
	private static int gameID = 0;

	public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;
	public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<PlayersDataModel>();
	public static int playerPosition = 1;

	private static DBGamesHelper dbHelper;

	ArrayList<GameScoreDataModel> GameScoreDetailsList = new ArrayList<GameScoreDataModel>();

	public RecyclerListAdapter playersAdapter;
	public RecyclerView recyclerViewBoxBirds;

	public static ItemTouchHelper touchHelper;

	private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
	private final ArrayList<FiStandShooterPositions> currentShootersList = new ArrayList<>();

	private final RecyclerListAdapter.OnPlayerClickListener onPlayerClickListener;

	private TextView txtShooter1LevelScore;
	private TextView txtShooter2LevelScore;
	private TextView txtShooter3LevelScore;
	private TextView txtShooter4LevelScore;
	private TextView txtShooter5LevelScore;
	private TextView txtShooter6LevelScore;

	private FieldSetupRepository fieldSetupRepository;

	/**
	 * Loads hit/miss rows for one round and shooter and writes each result into every auto-play
	 * row. The value written is "1" only when IsHit is exactly 1, and "0" otherwise. Every numeric
	 * column is parsed from its string form, so a null or non-numeric value throws.
	 */
	private void loadGameScoreByGameIDAndRound( int roundID, int shooter){

		Cursor res = dbHelper.getGameScoreByGameIDAndRound(gameID,roundID, shooter );

		if(res.moveToFirst()) {

			do {
				GameScoreDataModel data = new GameScoreDataModel();

				String tempHit;

				int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
				int shooterID =  Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
				int round =  Integer.parseInt(res.getString(res.getColumnIndex("Round")));
				int isHit =  Integer.parseInt(res.getString(res.getColumnIndex("IsHit")));
				int isGunFailure =  Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
				int gameTargetID =  Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID")));

				if(isHit ==1){
					data.setHit(true);
					tempHit ="1";
				}
				else{
					data.setHit(false);
					tempHit ="0";

				}

				data.setIsgunFailure(isGunFailure == 1);
				data.setShooterID(shooterID);

				data.setRound(round);

				data.setStandID(standID);

				data.setGameTargetID(gameTargetID);

				data.setStandID(standID);

				// Mark the hit/miss for this stand in every auto-play row
				for(FiStandAutoPlayDataModel tempdata : tempAutoPlayDataList) {
					switch (data.getStandID()) {
						case 1:
							tempdata.setMenuRowStand1Part1(tempHit);
							break;
						case 2:
							tempdata.setMenuRowStand2Part1(tempHit);
							break;
						case 3:
							tempdata.setMenuRowStand3Part1(tempHit);
							break;
						case 4:
							tempdata.setMenuRowStand4Part1(tempHit);
							break;
						case 5:
							tempdata.setMenuRowStand5Part1(tempHit);
							break;
						case 6:
							tempdata.setMenuRowStand6Part1(tempHit);
							break;

					}
				}

			} while (res.moveToNext());
		}
	}




	/**
	 * Rebuilds the per-shooter score list for the current game, refreshes the stand labels, copies
	 * the totals onto the shooters, and then adds the box-bird slide values.
	 */
	public void loadGameScoreByGameID(){

		// Team flurry games skip this, leaving the score list and the labels as they were.
		if(Globals.GameType.equals(Globals.TEAMFLURRY)) {
			return;
		}

		GameScoreDetailsList.clear();

		Cursor res = dbHelper.getGameScoreByGameID(gameID);
		if(res.moveToFirst()) {

			do {
				int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
				int shooterID =  Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
				int round =  Integer.parseInt(res.getString(res.getColumnIndex("Round")));
				int hitCount =  Integer.parseInt(res.getString(res.getColumnIndex("HitCount")));
				int gunFailure =  Integer.parseInt(res.getString(res.getColumnIndex("GunFailure")));
				int totalSetCount =  Integer.parseInt(res.getString(res.getColumnIndex("TotalSetCount")));
				int slide =  Integer.parseInt(res.getString(res.getColumnIndex("Slide")));

				GameScoreDataModel data = new GameScoreDataModel();

				data.setShooterID(shooterID);

				data.setRound(round);
				data.setHitCount(hitCount);
				data.setGunFailure(gunFailure);
				data.setTotalSetCount(totalSetCount);
				data.setSlide(slide);

				data.setStandID(standID);

				GameScoreDetailsList.add(data);

			} while (res.moveToNext());
		}

		// Totals are reset before summing because the same stand objects are reused on every
		// reload; without this, scores would add up across calls.
		for (FiStandShooterPositions data : currentlyActiveStands) {
			data.setTotalScore(0);
			data.setTotalTargets(0);
		}

		// A stand label is rewritten after each matching score row, so it ends up showing the
		// running total after the last row. Stand numbers outside 1 to 6 update no label.
		for (FiStandShooterPositions data : currentlyActiveStands)   {
			for(GameScoreDataModel scoreData: GameScoreDetailsList){
				if(scoreData.getShooterID() == data.getPlayerNumber()){

					int tempTotalScore = data.getTotalScore();
					data.setTotalScore(tempTotalScore+ scoreData.getHitCount());

					int tempTotalTargets = data.getTotalTargets();
					data.setTotalTargets(tempTotalTargets+ scoreData.getTotalSetCount());

					data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());

					switch (data.getStandNumber()) {
						case 1:
							txtShooter1LevelScore.setText(data.getDisplayScore());
							break;
						case 2:
							txtShooter2LevelScore.setText(data.getDisplayScore());
							break;
						case 3:
							txtShooter3LevelScore.setText(data.getDisplayScore());
							break;
						case 4:
							txtShooter4LevelScore.setText(data.getDisplayScore());
							break;
						case 5:
							txtShooter5LevelScore.setText(data.getDisplayScore());
							break;
						case 6:
							txtShooter6LevelScore.setText(data.getDisplayScore());
							break;
					}

				}
			}
		}


		// Copy the totals over to the matching shooters
		for (FiStandShooterPositions data : currentShootersList)   {
			for (FiStandShooterPositions data1 : currentlyActiveStands)   {
				if(data.getPlayerNumber() == data1.getPlayerNumber()){
					data.setTotalScore(data1.getTotalScore());
					data.setTotalTargets(data1.getTotalTargets());
					data.setDisplayScore(data1.getDisplayScore());
				}
			}
		}

		Cursor res1 = dbHelper.getBoxBirdsSlideInfo(gameID);
		if(res1.moveToFirst()) {

			do {
				int slideShooterID =  Integer.parseInt(res1.getString(res1.getColumnIndex("ShooterID")));
				int actualSlide =  Integer.parseInt(res1.getString(res1.getColumnIndex("Slide")));

				// Add the slide to the first score entry of this shooter
				for(GameScoreDataModel scoreData: GameScoreDetailsList) {
					if (scoreData.getShooterID() == slideShooterID) {
						int tempSlide = scoreData.getSlide();
						tempSlide += actualSlide;
						scoreData.setSlide(tempSlide);

						break;
					}
				}
			} while (res1.moveToNext());
		}
	}



	/**
	 * Rebuilds the players list from the database for the active field setup, carrying over
	 * scores, the active flag and the paused state.
	 */
	private void loadBoxBirdGamePlayers( boolean isInitialLoad) {
		PlayersDataModel data;

		// Snapshot taken before the shared list is cleared below, so the paused flags of the rows
		// being replaced can still be read while the new rows are built.
		ArrayList<PlayersDataModel> tempPLayersList = new ArrayList<PlayersDataModel>(playerArrayListAutoPlay);

		int position = 0;
		String name;
		String color;
		String yardage;
		String levelName;
		int ID;
		int skillLevelNumber;
		int standID;

		int tempPosition = 0;

		// The shared static list is emptied and refilled in place rather than replaced, so any
		// holder of the same list reference sees the new rows.
		playerArrayListAutoPlay.clear();

		Cursor cursorProgress = dbHelper.getShootersBoxBirds(gameID, fieldSetupRepository.getActiveFieldSetupId());

		if (cursorProgress.moveToFirst()) {
			do {
				ID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("ID")));
				standID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
				name = cursorProgress.getString(cursorProgress.getColumnIndex("Name"));
				levelName = cursorProgress.getString(cursorProgress.getColumnIndex("LevelName"));
				color = cursorProgress.getString(cursorProgress.getColumnIndex("Color"));
				// A null Position keeps the value from the previous row (or 0 for the first row),
				// so a shooter without a position inherits the one read before it.
				if (cursorProgress.getString(cursorProgress.getColumnIndex("Position")) != null) {
					position = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Position")));
				}
				skillLevelNumber = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("SkillLevelNumber")));
				yardage = cursorProgress.getString(cursorProgress.getColumnIndex("Yardage"));

				data = new PlayersDataModel();
				data.setColor(color);
				data.setName(name);
				data.setPosition(position);
				data.setSkillLevelNumber(skillLevelNumber);
				data.setStandID(standID);
				data.setID(ID);
				data.setYardage(yardage);
				data.setAutoPlayScreen(true);
				data.setLevelName(levelName);
				data.setUseScore(cursorProgress.getInt(cursorProgress.getColumnIndex("UseScore")) == 1);

				// Totals are summed over every score row for this shooter, e.g. hit counts 3 and 4
				// against set counts 5 and 5 display "7 of 10". This depends on
				// GameScoreDetailsList having been filled by loadGameScoreByGameID first.
				for(GameScoreDataModel scoreData: GameScoreDetailsList){
					if(scoreData.getShooterID() ==data.getID()){

						int tempTotalScore = data.getTotalScore();
						data.setTotalScore(tempTotalScore+ scoreData.getHitCount());

						int tempTotalTargets = data.getTotalTargets();
						data.setTotalTargets(tempTotalTargets+ scoreData.getTotalSetCount());

						int tempSlide = data.getSlide();
						data.setSlide(tempSlide+ scoreData.getSlide());

						data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());
						data.setSlide(data.getSlide());
					}
				}

				// Only rows whose position equals the shared playerPosition are marked active; if
				// several rows share it, tempPosition ends on the last one.
				if (position == playerPosition) {
					data.setActivePlayer(true);
					tempPosition = position;
				} else {
					data.setActivePlayer(false);
				}

				// Keep the paused state of players from the previous list
				for(PlayersDataModel playersDataModel: tempPLayersList){
					if(data.getID() == playersDataModel.getID() && playersDataModel.isPaused()){
						data.setPaused(true);
					}
				}

				playerArrayListAutoPlay.add(data);

			} while (cursorProgress.moveToNext());
		}



		// With no rows from the database, the adapter is not swapped and the list is not scrolled.
		if (playerArrayListAutoPlay.size() > 0) {
			playersAdapter.swap(playerArrayListAutoPlay);
			// A top player in position 7 scrolls to its own index; for every other position the
			// list scrolls two rows above the player so it has context. If no row matched
			// playerPosition, tempPosition stays 0 and the target becomes -2.
			if(tempPosition -1 ==6){
				recyclerViewBoxBirds.scrollToPosition(tempPosition);
			}
			else{
				recyclerViewBoxBirds.scrollToPosition(tempPosition-2);
			}
		}

	}
	/**
	 * The drag helper needs the adapter to exist first, since the callback is built around it.
	 */
	private void setupPlayersAdapter() {
		playersAdapter = new RecyclerListAdapter(getActivity(), this, playerArrayListAutoPlay, null, null, onPlayerClickListener);

		recyclerViewBoxBirds.setAdapter(playersAdapter);

		touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(playersAdapter));
		touchHelper.attachToRecyclerView(recyclerViewBoxBirds);
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

		// touchHelper is static, so this drags with whichever helper was created most recently.
		touchHelper.startDrag(viewHolder);
	}

	private boolean isFlurryDrop159GameOver() {
		return dbHelper.checkGameOverForFlurryDrop159(gameID);
	}

}
