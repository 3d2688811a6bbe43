package com.telrilin.cqmini.Fragments;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.utils.FragmentUtils;
import com.telrilin.cqmini.utils.UiUtils;
import com.telrilin.cqmini.view.FlurryGameScoreSetupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener,
		OnStartDragListener {

	private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6;
	private TextView txtShooter1, txtShooter2, txtShooter3, txtShooter4, txtShooter5, txtShooter6;
	private TextView txtShooter1LevelScore, txtShooter2LevelScore, txtShooter3LevelScore,
			txtShooter4LevelScore, txtShooter5LevelScore, txtShooter6LevelScore;
	private TextView txtShooter1Level, txtShooter2Level, txtShooter3Level, txtShooter4Level,
			txtShooter5Level, txtShooter6Level;
	public static TextView targetRemaining, targetThrown;
	public TextView hit1, hit2, loss1, loss2;
	private static MainActivity mainActivity;
	private static DBGamesHelper dbHelper;
	boolean isGameOver = false;
	private static int gameID = 0;
	public RecyclerListAdapter playersAdapter;

	public static ArrayList<PlayersDataModel> playerArrayListAutoPlay =
			new ArrayList<>();
	private TextView tvStartContinue;
	private RelativeLayout rlStop;

	private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();
	private boolean isPart1TargetMarked = false;
	private boolean isPart2TargetMarked = false;
	private boolean isPart3TargetMarked = false;

	private LinearLayout llFlurryControlButtons;
	private RelativeLayout rlNoBirdFlurry, rlStartContinue;

	private Thread flurryExecutionThread;

	private final AtomicBoolean isFlurryStandShouldBeStopped = new AtomicBoolean(false);
	private FlurryGameScoreSetupView svFlurryGameScore;
	private FlurryGameRepository flurryGameRepository;
	private int flurryGamePosition = 0;

	/**
	 * Maps a skill level number to its label; 1 to 5 show as digits and 6 to 10 as named modes.
	 * Any other value gives an empty string.
	 */
	private String getSkillLevelNumberText(int skillLevelNumber) {
		String returnVal = "";

		switch (skillLevelNumber) {
			case 1:
				returnVal = "1";
				break;
			case 2:
				returnVal = "2";
				break;
			case 3:
				returnVal = "3";
				break;
			case 4:
				returnVal = "4";
				break;
			case 5:
				returnVal = "5";
				break;
			case 6:
				returnVal = "Wobble";
				break;
			case 7:
				returnVal = "Crazy Trap";
				break;
			case 8:
				returnVal = "2 Hole ATA";
				break;
			case 9:
				returnVal = "3 Hole ATA";
				break;
			case 10:
				returnVal = "International";
				break;
		}

		return returnVal;
	}

	/**
	 * Shows or hides the six shooter slots by stand number. INVISIBLE rather than GONE keeps each
	 * slot's space, so the other stands stay where they are. Stand numbers outside 1 to 6 are
	 * ignored.
	 */
	private void hideInactivePlayers() {
		for (int temp = 0; temp < currentlyAllStands.size(); temp++) {
			switch (currentlyAllStands.get(temp).getStandNumber()) {
				case 1:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter1.setVisibility(View.VISIBLE);
						txtShooter1.setVisibility(View.VISIBLE);
						txtShooter1Level.setVisibility(View.VISIBLE);
						txtShooter1LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter1.setVisibility(View.INVISIBLE);
						txtShooter1.setVisibility(View.INVISIBLE);
						txtShooter1Level.setVisibility(View.INVISIBLE);
						txtShooter1LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 2:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter2.setVisibility(View.VISIBLE);
						txtShooter2.setVisibility(View.VISIBLE);
						txtShooter2Level.setVisibility(View.VISIBLE);
						txtShooter2LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter2.setVisibility(View.INVISIBLE);
						txtShooter2.setVisibility(View.INVISIBLE);
						txtShooter2Level.setVisibility(View.INVISIBLE);
						txtShooter2LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 3:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter3.setVisibility(View.VISIBLE);
						txtShooter3.setVisibility(View.VISIBLE);
						txtShooter3Level.setVisibility(View.VISIBLE);
						txtShooter3LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter3.setVisibility(View.INVISIBLE);
						txtShooter3.setVisibility(View.INVISIBLE);
						txtShooter3Level.setVisibility(View.INVISIBLE);
						txtShooter3LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 4:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter4.setVisibility(View.VISIBLE);
						txtShooter4.setVisibility(View.VISIBLE);
						txtShooter4Level.setVisibility(View.VISIBLE);
						txtShooter4LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter4.setVisibility(View.INVISIBLE);
						txtShooter4.setVisibility(View.INVISIBLE);
						txtShooter4Level.setVisibility(View.INVISIBLE);
						txtShooter4LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 5:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter5.setVisibility(View.VISIBLE);
						txtShooter5.setVisibility(View.VISIBLE);
						txtShooter5Level.setVisibility(View.VISIBLE);
						txtShooter5LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter5.setVisibility(View.INVISIBLE);
						txtShooter5.setVisibility(View.INVISIBLE);
						txtShooter5Level.setVisibility(View.INVISIBLE);
						txtShooter5LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 6:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter6.setVisibility(View.VISIBLE);
						txtShooter6.setVisibility(View.VISIBLE);
						txtShooter6Level.setVisibility(View.VISIBLE);
						txtShooter6LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter6.setVisibility(View.INVISIBLE);
						txtShooter6.setVisibility(View.INVISIBLE);
						txtShooter6Level.setVisibility(View.INVISIBLE);
						txtShooter6LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if(id == R.id.scoringButtonEnable) {
			enableScoringOptionOnManualButtonClick();
		} else if (id == R.id.ImgViewBack || id == R.id.TextViewBack || id == R.id.quit) {
			// The pop is delayed 100 ms and posted through a Handler, so it runs after the click
			// has finished being handled.
			new Handler().postDelayed(() -> {
				mainActivity.mGlobals.ON_FRAGMENT_FLAG = 22;
				getFragmentManager().popBackStackImmediate();
			}, 100);
		} else if (id == R.id.noBirdBtn) {
			isGameOver = false;
			onNoBirdclick(v);
		} else if (id == R.id.pullBtn) {
			onPullBtnClick();
		} else if (id == R.id.skipBtn) {
			onSkipBtnclick(v);
		} else if (id == R.id.ImageButtonHitTargetPart1 || v.getId() == R.id.hit1) {
			hit1.setSelected(true);
			targetHitMissCheck(true, false, true);
		} else if (id == R.id.ImageButtonMissTargetPart1 || v.getId() == R.id.loss1) {
			loss1.setSelected(true);
			targetHitMissCheck(false, false, true);
		} else if (id == R.id.ImageButtonGunFailureTargetPart1 || v.getId() == R.id.report) {
			targetHitMissCheck(false, true, true);
		} else if (id == R.id.ImageButtonHitTargetPart2 || v.getId() == R.id.hit2) {
			hit2.setSelected(true);
			targetHitMissCheck(true, false, false);
		} else if (id == R.id.ImageButtonMissTargetPart2 || v.getId() == R.id.loss2) {
			loss2.setSelected(true);
			targetHitMissCheck(false, false, false);
		} else if (id == R.id.ImageButtonGunFailureTargetPart2) {
			targetHitMissCheck(false, true, false);
		} else if (id == R.id.OFNImageButtonHitTargetPart1) {
			targetHitMissCheckOFN(true, false, 1);
		} else if (id == R.id.OFNImageButtonMissTargetPart1) {
			targetHitMissCheckOFN(false, false, 1);
		} else if (id == R.id.OFNImageButtonHitTargetPart2) {
			targetHitMissCheckOFN(true, false, 2);
		} else if (id == R.id.OFNImageButtonMissTargetPart2) {
			targetHitMissCheckOFN(false, false, 2);
		} else if (id == R.id.OFNImageButtonHitTargetPart3) {
			targetHitMissCheckOFN(true, false, 3);
		} else if (id == R.id.OFNImageButtonMissTargetPart3) {
			targetHitMissCheckOFN(false, false, 3);
		} else if (id == R.id.OFNImageButtonGunFailureTarget) {
			targetHitMissCheckOFN(false, true, 0);
		} else if (id == R.id.resetBtn) {
			resetSameGame();
		}
	}

	/**
	 * Clears progress for the same game ID and reloads it rather than creating a new game. The
	 * reload runs only after the database reset, so it reads the zeroed state.
	 */
	private void resetSameGame() {
		isGameOver = false;

		isPart1TargetMarked = false;
		isPart2TargetMarked = false;
		isPart3TargetMarked = false;

		dbHelper.updateCompetitionModeForReplay(gameID);

		dbHelper.deleteGameProgressTableData(gameID);
		dbHelper.updateGameDetailsForFlurry(gameID, 0, 0, 0, 0, 0, 0);

		// Only these game types also have their score table cleared; other types keep their score
		// rows.
		switch (getGameType()) {
			case DROP_ZONE:
			case TEAM_FLURRY:
				dbHelper.deleteGameScoreTableData(gameID);
				break;
		}

		new LoadAutoPlayDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Does nothing once the position has passed the last play entry, which is the finished state.
	 */
	private void startFlurryGame() {
		if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			executeFlurryStand(FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
		}
	}

	/**
	 * If an earlier stand thread is still running, this sets the shared stop flag before the new
	 * thread is created.
	 */
	private void executeFlurryStand(FlurryPlayModel playData) {
		if (flurryExecutionThread != null && flurryExecutionThread.isAlive()) {
			isFlurryStandShouldBeStopped.set(true);
		}

		// The countdown covers only subsequences not yet played. It adds the first target's delay
		// from each one after subsequence 0, because subsequence 0 fires without waiting. Example:
		// the resume position is 1, and subsequences 1 and 2 have delays 3 and 5, so the timer
		// starts at 8.
		final AtomicInteger totalTime = new AtomicInteger(0);
		playData.getTargets().forEach((subsequence, targets) -> {
			if (playData.getPlaySubsequencePosition() <= subsequence && subsequence > 0 && !targets.isEmpty()) {
				totalTime.set(totalTime.get() + targets.get(0).getDelay());
			}
		});
		startFlurryTimer(totalTime.get());

		// Plays the remaining subsequences in order, waiting each one's delay (in seconds) before firing
		flurryExecutionThread = new Thread(() -> {
			for (int subsequence : playData.getTargets().keySet()) {
				if (isFlurryStandShouldBeStopped.get()) {
					new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
					return;
				}

				// Subsequences below the saved position were already played before a stop, so a
				// resumed stand skips them.
				if (playData.getPlaySubsequencePosition() > subsequence) {
					continue;
				}

				List<FlurryTargetModel> targets = playData.getTargets().get(subsequence);
				if (targets != null && !targets.isEmpty()) {
					if (subsequence > 0) {
						int delay = targets.get(0).getDelay();
						// Sleeps one second at a time instead of sleeping for the whole delay at
						// once. This way the stop flag is checked at least every second. A delay
						// of 0 or less means no wait.
						for (int sleepTime = 1; sleepTime <= delay; sleepTime++) {
							if (isFlurryStandShouldBeStopped.get()) {
								new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
								return;
							}
							SystemClock.sleep(1000);
						}
					}

					for (FlurryTargetModel target : targets) {
						if (isFlurryStandShouldBeStopped.get()) {
							new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
							return;
						}

						// Only targets marked to fire count as a throw and update the thrown
						// counters on the main thread. A move-only target sends a different packet
						// and is not counted.
						if (target.isShouldFire()) {
							MainActivity.instance.mGlobals.sendFlurryBLEPacket(100, target, false);
							new Handler(Looper.getMainLooper()).post(this::onFlurryThrowPerformed);
						} else if (target.getMoveAllMachines()) {
							MainActivity.instance.mGlobals.sendFlurryBLEPacket(103, target, false);
						}
						// After each target, the position is moved past this subsequence and
						// saved. A stop or restart then resumes at the next subsequence and does
						// not repeat this one.
						if (playData.getPlaySubsequencePosition() <= subsequence) {
							playData.setPlaySubsequencePosition(subsequence + 1);
							flurryGameRepository.updateFlurryPlayData(gameID, playData);
						}
					}
				}
			}
			// Runs only if the loop ends without a stop, so a stopped stand never reaches the
			// finished state.
			new Handler(Looper.getMainLooper()).post(this::onFlurryStandFinished);
		});

		// The UI is switched to the running state before the thread starts, so Stop is visible as
		// soon as targets can be thrown.
		displayFlurryStartState();

		flurryExecutionThread.start();
	}

	/**
	 * Returns true only when the machine reports that it is ready to throw. Firmware must be later
	 * than 3.8.1, or the user sees a toast and false is returned. Throw stages 0 and 3 count as
	 * ready and 1 and 2 do not. Any other stage, or a machine that has answered but is not ready,
	 * triggers a status request and returns false.
	 */
	private boolean isMiniReadyToExecuteCommand(int miniId) {
		if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, miniId)) {
			if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_THROW_ID_TX
					== 1) {
				return true;
			} else if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_RECEIVED_FIRST_RESPONSE) {
				if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_AND_READY) {
					return true;
				} else {
					mainActivity.machinesManager.getConnectedMachineById(miniId).requestG2PStatusUpdate(miniId);
					return false;
				}
			} else {
				switch (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_THROW_STAGE) {
					case 0:
						return true;
					case 1:
						return false;
					case 2:
						return false;
					case 3:
						return true;
					default:
						mainActivity.machinesManager.getConnectedMachineById(miniId).requestG2PStatusUpdate(miniId);
						return false;
				}
			}
		} else {
			Toast.makeText(requireContext(), "Mini firmware version should be bigger then 3.8.1"
					, Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * Called on the main thread once for each fired target. Remaining is the count minus the new
	 * thrown total. Example: 10 targets with 3 thrown shows 7 remaining. The player's total target
	 * count also goes up by one on each throw.
	 */
	private void onFlurryThrowPerformed() {
		if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			int targetsThrown = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsThrown() + 1;
			int targetsRemaining = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsCount() - targetsThrown;
			FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsThrown(targetsThrown);
			flurryGameRepository.updateFlurryPlayData(gameID, FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
			targetRemaining.setText(String.valueOf(targetsRemaining));
			targetThrown.setText(String.valueOf(targetsThrown));

			playerArrayListAutoPlay.stream()
					.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
					.forEach(player -> {
						player.setTotalTargets(player.getTotalTargets() + 1);
						player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
					});
			playersAdapter.notifyDataSetChanged();
		}
	}

	private void displayFlurryStartState() {
		rlStartContinue.setVisibility(View.GONE);
		rlNoBirdFlurry.setVisibility(View.GONE);
		rlStop.setVisibility(View.VISIBLE);
	}

	/**
	 * Changes the active player only if the player exists, is not paused, and is not already
	 * active. This avoids refreshing the list when nothing changes.
	 */
	private void updateActivePlayer(FlurryPlayModel playData) {
		Optional<PlayersDataModel> optionalPlayer = getPlayerById(playData.getPlayerId());
		if (optionalPlayer.isPresent() && !optionalPlayer.get().isPaused() && !optionalPlayer.get().isActivePlayer()) {
			playerArrayListAutoPlay.forEach(player -> player.setActivePlayer(player.getID() == playData.getPlayerId()));
			playersAdapter.notifyDataSetChanged();
		}
	}

	private Optional<PlayersDataModel> getPlayerById(int id) {
		return playerArrayListAutoPlay.stream().filter(player -> player.getID() == id).findFirst();
	}

	/**
	 * A player who enters scores is sent to the score entry view, and the position moves on only
	 * after a valid score is submitted. Other players move to the next position right away.
	 */
	private void onFlurryStandFinished() {
		Optional<PlayersDataModel> optionalPlayer = playerArrayListAutoPlay.stream()
				.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
				.findFirst();
		if (optionalPlayer.isPresent()) {
			PlayersDataModel player = optionalPlayer.get();
			if (player.isUseScore()) {
				llFlurryControlButtons.setVisibility(View.GONE);
				svFlurryGameScore.setVisibility(View.VISIBLE);
			} else {
				rlStartContinue.setVisibility(View.VISIBLE);
				rlNoBirdFlurry.setVisibility(View.GONE);
				rlStop.setVisibility(View.GONE);
				llFlurryControlButtons.setVisibility(View.VISIBLE);
				moveFlurryNextPosition();
			}
		}
	}

	/**
	 * Resets the stop flag after the thread has exited, so the next start or continue is not
	 * stopped at once. The button then reads as Continue.
	 */
	private void onFlurryStandStopped() {
		tvStartContinue.setText(R.string.game_continue);
		rlStartContinue.setVisibility(View.VISIBLE);
		rlNoBirdFlurry.setVisibility(View.GONE);
		rlStop.setVisibility(View.GONE);
		isFlurryStandShouldBeStopped.set(false);
	}

	private void setFlurryInitialUiState() {
		// Accepts a hit count from 0 up to the current entry's target count. Anything outside that
		// range shows an error and keeps the score view open.
		svFlurryGameScore.setupView(numberOfHits -> {
			if (numberOfHits < 0 || numberOfHits > FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsCount()) {
				UiUtils.showToast(getContext(), getString(R.string.message_number_of_hits_error, FiStandGameDetailsFragment
						.flurryPlayData.get(flurryGamePosition).getTargetsCount()));
				return;
			}
			FragmentUtils.hideKeyboard(this);
			svFlurryGameScore.setVisibility(View.GONE);
			rlStartContinue.setVisibility(View.VISIBLE);
			rlNoBirdFlurry.setVisibility(View.GONE);
			rlStop.setVisibility(View.GONE);
			llFlurryControlButtons.setVisibility(View.VISIBLE);

			if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
				FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsHit(numberOfHits);
				flurryGameRepository.updateFlurryPlayData(gameID, FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
				playerArrayListAutoPlay.stream()
						.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
						.forEach(player -> {
							player.setTotalScore(player.getTotalScore() + numberOfHits);
							player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
						});
				playersAdapter.notifyDataSetChanged();
			}
			moveFlurryNextPosition();
		});
		// On resume, this jumps to the first entry that still has targets left. It assumes seq is
		// 1-based and follows list order, so seq 3 becomes index 2. If every entry is complete,
		// the position is left unchanged.
		FiStandGameDetailsFragment.flurryPlayData.stream()
				.filter(playData -> playData.getTargetsCount() != playData.getTargetsThrown())
				.findFirst()
				.ifPresent(flurryPlayModel -> flurryGamePosition = flurryPlayModel.getSeq() - 1);
		// When resuming partway through, each player's score is rebuilt from the saved entries.
		// Only entries with at least one throw count toward it, and each adds its full target
		// count, not just the targets thrown.
		if (flurryGamePosition > 0) {
			playerArrayListAutoPlay.forEach(player -> {
				AtomicInteger numberOfHits = new AtomicInteger();
				AtomicInteger totalTargets = new AtomicInteger();
				FiStandGameDetailsFragment.flurryPlayData.stream()
						.filter(playData -> playData.getPlayerId() == player.getID() && playData.getTargetsThrown() > 0)
						.forEach(playData -> {
							numberOfHits.set(numberOfHits.get() + playData.getTargetsHit());
							totalTargets.set(totalTargets.get() + playData.getTargetsCount());
						});
				player.setTotalScore(numberOfHits.get());
				player.setTotalTargets(totalTargets.get());
				player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
			});
			playersAdapter.notifyDataSetChanged();
		}
		updateFlurryUiState();
	}

	/**
	 * Moves forward at least one entry and skips entries whose player is paused or missing from
	 * the list. Reaching the list size means every entry has been played, and the UI is then
	 * refreshed for that end state.
	 */
	private void moveFlurryNextPosition() {
		while (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			flurryGamePosition++;
			if (flurryGamePosition == FiStandGameDetailsFragment.flurryPlayData.size()) {
				break;
			}

			FlurryPlayModel playData = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition);
			Optional<PlayersDataModel> player = getPlayerById(playData.getPlayerId());
			if (player.isPresent() && !player.get().isPaused()) {
				break;
			}
		}
		updateFlurryUiState();
	}
}
