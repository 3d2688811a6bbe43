/*
 * Runs one mini bunker game screen. It loads the settings, players, progress and scores for a game
 * id from the repository, hands them to the shared game manager, and updates the score, player and
 * button views from the manager's callbacks. Pull sends a BLE packet, then shows the result
 * buttons; a result reported back through onResultSet is saved and the game advances. Each move
 * request sends packet 103, shows a loading message and waits for onMiniInPosition or a 10-second
 * timeout. The game buttons come back only when a result is set and the machine has stopped, and
 * flags record which button started a move so the arrival can finish it.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.MiniBunkerGameManager;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepository;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepositoryImpl;
import com.telrilin.cqmini.utils.UiUtils;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerEndGameStateView;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerGameScoreView;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerPlayersView;

import java.util.ArrayList;
import java.util.List;

public class MiniBunkerGameFragment extends Fragment {

    /**
     * Timeout in milliseconds (10 seconds) before the screen stops waiting for the machine's
     * in-position report and unlocks itself.
     */
    private static final int RECEIVE_MINI_IN_POSITION_PACKET_DELAY = 10_000;

    /**
     * Stays 0 unless the fragment was created with the argument that newInstance puts in.
     */
    private int gameId = 0;
    private final List<MiniBunkerPlayerUiModel> players = new ArrayList<>();

    private MiniBunkerGameRepository gameRepository;
    private MiniBunkerGameManager gameManager;

    private MiniBunkerGameUiModel game;
    private GameProgress gameProgress;
    /**
     * These are the two gates checked by tryShowGameButtons. isResultSet starts true, so the first
     * reported stop brings the game buttons back without a throw result.
     */
    private boolean isMachineJustStoppedMovement = false, isResultSet = true;

    private int activePosition = 0;
    /**
     * Each flag records which action started the current machine move, so onMiniInPosition knows
     * what to finish when the machine arrives.
     */
    private boolean isNoBird = false, isSkip = false, isFailure = false, isMachineMoving = false;
    /**
     * Set when Failure is pressed while the machine is still moving. The extra move to the current
     * throw's position is then sent from onMiniInPosition instead of being dropped.
     */
    private boolean shouldMoveToCurrentPosition;

    private TextView tvBack, tvGameName;
    private ImageView ivBack;

    private MiniBunkerGameScoreView gameScoreView;
    private MiniBunkerPlayersView playersView;
    private AppCompatTextView tvActivePlayer;
    private AppCompatImageView ivActivePlayer;
    private AppCompatImageButton btnNoBird, btnPull, btnSkip, btnSuccess, btnMiss;
    private AppCompatButton btnFailure;
    private AppCompatTextView tvMachineName;
    private AppCompatButton btnMachineClayCount;

    private ConstraintLayout containerGameButtons;
    private LinearLayout containerThrowResultButtons, layoutLoadingMessage;
    private MiniBunkerEndGameStateView endGameStateView;

    /**
     * Key used with the repository for reading and saving this machine's clay count;
     * setupMachineData fills it from the connected machine whose id matches the game.
     */
    private String machineName = "";
    private int clayCount = 0;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The Runnable is held in a field so that exactly this instance can
     * be cancelled in onMiniInPosition.
     */
    private final Handler miniInPositionPacketNotReceivedHandler = new Handler();
    private final Runnable handleMiniInPositionPacketNotReceived = this::handleMiniInPositionPacketNotReceived;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_mini_bunker_game,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Arguments must be read before setupContent, which loads everything by gameId, and the
        // repository must exist before setupContent runs.
        getArgs();
        initViews(view);

        gameRepository = MiniBunkerGameRepositoryImpl.getInstance(requireContext());
        gameManager = MiniBunkerGameManager.getInstance();

        implementListeners();
        setupContent();
    }

    private void getArgs() {
        if (getArguments() != null) {
            gameId = getArguments().getInt("extra_game_id");
        }
    }

    private void initViews(@NonNull View view) {
        tvBack = view.findViewById(R.id.TextViewBack);
        ivBack = view.findViewById(R.id.ImgViewBack);

        tvGameName = view.findViewById(R.id.FiStandsubHeaderTitle);
        gameScoreView = view.findViewById(R.id.gameScoreView);
        playersView = view.findViewById(R.id.playersView);

        tvActivePlayer = view.findViewById(R.id.tvActivePlayer);
        ivActivePlayer = view.findViewById(R.id.ivActivePlayer);

        btnNoBird = view.findViewById(R.id.btnNoBird);
        btnPull = view.findViewById(R.id.btnPull);
        btnSkip = view.findViewById(R.id.btnSkip);

        containerGameButtons = view.findViewById(R.id.gameButtons);
        containerThrowResultButtons = view.findViewById(R.id.throwResultButtons);

        btnSuccess = view.findViewById(R.id.btnSuccess);
        btnMiss = view.findViewById(R.id.btnMiss);
        btnFailure = view.findViewById(R.id.btnFailure);

        layoutLoadingMessage = view.findViewById(R.id.layoutLoadingMessage);

        endGameStateView = view.findViewById(R.id.endGameStateView);

        btnMachineClayCount = view.findViewById(R.id.btnMachineClayCount);
        tvMachineName = view.findViewById(R.id.tvMachineName);
    }

    private void implementListeners() {
        tvBack.setOnClickListener(v -> requireActivity().onBackPressed());
        ivBack.setOnClickListener(v -> requireActivity().onBackPressed());

        btnPull.setOnClickListener(v -> onPullClick());
        btnSkip.setOnClickListener(v -> onSkipClick());
        btnNoBird.setOnClickListener(v -> onNoBirdClick());
        btnSuccess.setOnClickListener(v -> onSuccessClick());
        btnMiss.setOnClickListener(v -> onMissClick());
        btnFailure.setOnClickListener(v -> onFailureClick());
    }

    /**
     * Only marks the request and asks the manager to prepare the previous throw. The step back
     * itself, moveToPreviousThrow, happens in onMiniInPosition once the machine reports its
     * position.
     */
    private void onNoBirdClick() {
        isNoBird = true;
        gameManager.prepareToPreviousThrow();
    }

    /**
     * The skip works like No Bird: the actual moveToNextThrow waits for the machine's in-position
     * report.
     */
    private void onSkipClick() {
        isSkip = true;
        gameManager.prepareToNextThrow();
    }

    /**
     * Hides the game buttons so Pull cannot be pressed again until tryShowGameButtons lets them
     * back. It then sends packet 4 to the game's machine and counts one clay as used.
     */
    private void onPullClick() {
        containerGameButtons.setVisibility(View.GONE);
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, game.getMachineId(), true, true);
        decrementClayCount();

        // Show the throw result buttons after a short delay
        new Handler().postDelayed(this::onThrowExecuted, 1000);
    }

    /**
     * Decrements only while above zero, so the stored count never goes negative. For example, 1
     * becomes 0 and is saved, but at 0 nothing is written or redrawn.
     */
    private void decrementClayCount() {
        if (clayCount > 0) {
            clayCount--;
            gameRepository.updateClayCount(machineName, clayCount);
            btnMachineClayCount.setText(String.valueOf(clayCount));
        }
    }

    /**
     * Runs one second after Pull and opens the Success, Miss and Failure choices while the manager
     * prepares the next throw.
     */
    public void onThrowExecuted() {
        containerThrowResultButtons.setVisibility(View.VISIBLE);
        gameManager.prepareToNextThrow();
    }

    /**
     * Success and Miss record nothing here; the manager reports back through onResultSet, which
     * saves the score and advances.
     */
    private void onSuccessClick() {
        gameManager.setResult(ThrowResult.SUCCESS);
    }

    private void onMissClick() {
        gameManager.setResult(ThrowResult.MISS);
    }

    /**
     * Failure scores nothing; it marks the result as handled and sends the machine back to the
     * current throw's position. If a move is already running, the resend waits for
     * onMiniInPosition so two move commands are not sent at once.
     */
    private void onFailureClick() {
        isResultSet = true;
        isFailure = true;
        containerThrowResultButtons.setVisibility(View.GONE);
        if (!isMachineMoving) {
            sendMoveMiniToPositionPacket(gameManager.getCurrentThrowData().getPresentation());
        } else {
            shouldMoveToCurrentPosition = true;
        }
    }

    /**
     * Order matters: game must be loaded before setupMachineData reads its machine id, and players
     * and scores must be in place before the manager is set up. players is appended to, so a
     * second call would duplicate entries.
     */
    private void setupContent() {
        game = gameRepository.getGameSettings(gameId);
        players.addAll(gameRepository.getPlayers(gameId));
        gameProgress = gameRepository.getGameProgress(gameId);
        List<GameScore> scores = gameRepository.getGameScores(gameId);

        setupMachineData();

        tvGameName.setText(game.getName());
        gameScoreView.setupView(game);
        playersView.setupView(players, scores);

        endGameStateView.setupView(endGameListener);

        gameManager.setupGame(game, players, gameProgress.getGameTargetId(), scores, listener);

        MiniBunkerThrowDataModel currentThrowData = gameManager.getCurrentThrowData();
        gameScoreView.displayActivePosition(currentThrowData);

        // activePosition starts at 0, so when the first throw belongs to position 0 the active
        // player name and image are not set here.
        if (activePosition != currentThrowData.getPlayerPosition()) {
            activePosition = currentThrowData.getPlayerPosition();
            updateActivePlayer();
        }
    }

    /**
     * Linear search of the activity's connected machines; the first machine with a matching id
     * wins. If none matches, machineName keeps its previous value and the clay lookup uses that.
     */
    private void setupMachineData() {
        for (Mini mini : ((MainActivity) requireActivity()).machinesManager.getConnectedMachines()) {
            if (mini.getID() == game.getMachineId()) {
                machineName = mini.getName();
                break;
            }
        }
        clayCount = gameRepository.getMachineInfo(machineName).getClayCount();
        tvMachineName.setText(machineName);
        btnMachineClayCount.setText(String.valueOf(clayCount));
    }

    /**
     * Always redraws the active position marker but refreshes the active player only when the
     * position changes, as in setupContent.
     */
    private void updateUiOnMovedToNewPosition(MiniBunkerThrowDataModel newThrowData) {
        gameScoreView.displayActivePosition(newThrowData);
        if (activePosition != newThrowData.getPlayerPosition()) {
            activePosition = newThrowData.getPlayerPosition();
            updateActivePlayer();
        }
    }

    /**
     * Uses the first player whose position matches; if none does, the current name and image stay.
     */
    private void updateActivePlayer() {
        for (MiniBunkerPlayerUiModel player : players) {
            if (player.getPosition() == activePosition) {
                tvActivePlayer.setText(player.getName());
                ivActivePlayer.setImageResource(UiUtils.getPlayerImageByPosition(player.getPosition()));
                break;
            }
        }
    }

    /**
     * The manager decides whether progress is persisted. The end-game panel replaces the game
     * buttons either way.
     */
    private void proceedGameOver(int gameTargetId, boolean shouldUpdateDatabaseRecord) {
        if (shouldUpdateDatabaseRecord) {
            gameRepository.updateGameProgress(gameProgress.getId(), gameTargetId);
        }
        endGameStateView.setVisibility(View.VISIBLE);
        containerGameButtons.setVisibility(View.GONE);
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * Does nothing at all unless the firmware check with 3, 8, 1 passes for the game's machine; in
     * that case no loading message or timeout is started. If the machine's go-to-position flag is
     * already set, only a toast is shown.
     */
    public void sendMoveMiniToPositionPacket(MiniBunkerPresentationDataModel presentation) {
        if (((MainActivity) requireActivity()).mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, game.getMachineId())) {
            if (!((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_GO_TO_POSITION_WAS_CALLED) {
                // Clearing the stop flag keeps tryShowGameButtons closed until this move is
                // reported finished or times out.
                isMachineJustStoppedMovement = false;
                isMachineMoving = true;
                showLoadingMessage();

                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_THROW_ERROR_COUNT = 0;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_RUNNING_GO_TO_POSITION = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_POSITION_AND_READY = false;
                ((MainActivity) requireActivity()).machinesManager.getConnectedMachineById(game.getMachineId()).M_IN_POSITION_THROW_STAGE = 0;

                ((MainActivity) requireActivity()).mGlobals.sendNewBLEPacket(103,
                        game.getMachineId(),
                        false,
                        true,
                        presentation);

                // Arms the fallback; onMiniInPosition cancels it when the real report arrives
                // first.
                miniInPositionPacketNotReceivedHandler.postDelayed(handleMiniInPositionPacketNotReceived, RECEIVE_MINI_IN_POSITION_PACKET_DELAY);
            } else {
                UiUtils.showToast(requireContext(), getString(R.string.message_mini_still_moving));
            }
        }
    }

    // Fallback when no in-position packet arrives within the timeout
    private void handleMiniInPositionPacketNotReceived() {
        // Treats the machine as stopped so the screen cannot stay locked behind the loading
        // message.
        isMachineJustStoppedMovement = true;
        isMachineMoving = false;
        hideLoadingMessage();
        tryShowGameButtons();
    }

    /**
     * Needs both a set result and a finished move, then clears both, so every later showing needs
     * a fresh pair. Example: Success is pressed while moving (isResultSet true, stop false),
     * nothing shows; the arrival sets stop true and the buttons appear.
     */
    private void tryShowGameButtons() {
        if (isMachineJustStoppedMovement && isResultSet) {
            containerGameButtons.setVisibility(View.VISIBLE);
            isResultSet = false;
            isMachineJustStoppedMovement = false;
        }
    }

    /**
     * Callbacks the manager uses to drive this screen; passed in setupGame.
     */
    private final MiniBunkerGameManager.GameInteractionListener listener = new MiniBunkerGameManager.GameInteractionListener() {

        @Override
        public void prepareMiniToThrow(@NonNull MiniBunkerPresentationDataModel presentation) {
            sendMoveMiniToPositionPacket(presentation);
        }

        @Override
        public void onResultSet(@NonNull MiniBunkerThrowDataModel lastThrowData,
                                boolean isNoBirdThrow,
                                int currentThrow) {
            // Opens one of the two gates first, so tryShowGameButtons at the end succeeds if the
            // machine has already stopped.
            isResultSet = true;

            gameRepository.saveScore(lastThrowData,
                    currentThrow,
                    game.getId());

            gameManager.moveToNextThrow();
            gameScoreView.setResult(lastThrowData, isNoBirdThrow);
            playersView.updateScoreCounter(lastThrowData);
            containerThrowResultButtons.setVisibility(View.GONE);

            tryShowGameButtons();
        }

        @Override
        public void onMovedToNewPosition(@NonNull MiniBunkerThrowDataModel newThrowData,
                                         int currentThrow) {
            // Stores the current throw number as the game's progress so the game can resume from
            // it.
            gameRepository.updateGameProgress(gameProgress.getId(),
                    currentThrow);
            updateUiOnMovedToNewPosition(newThrowData);
        }

        @Override
        public void onScoresForCurrentRoundLoaded(@NonNull List<MiniBunkerThrowDataModel> currentRoundScores) {
            gameScoreView.onScoresForCurrentRoundLoaded(currentRoundScores);
        }

        @Override
        public void onGameOver(int gameTargetId, boolean shouldUpdateDatabaseRecord) {
            proceedGameOver(gameTargetId, shouldUpdateDatabaseRecord);
        }
    };

    /**
     * Hiding the game buttons here stops new actions while the machine moves.
     */
    private void showLoadingMessage() {
        layoutLoadingMessage.setVisibility(View.VISIBLE);
        containerGameButtons.setVisibility(View.GONE);
    }

    private void hideLoadingMessage() {
        layoutLoadingMessage.setVisibility(View.GONE);
    }

    /**
     * Public and wrapped in runOnUiThread because the report may arrive off the main thread. The
     * timeout is cancelled first so the fallback cannot run again after a real arrival.
     */
    public void onMiniInPosition() {
        requireActivity().runOnUiThread(() -> {
            miniInPositionPacketNotReceivedHandler.removeCallbacks(handleMiniInPositionPacketNotReceived);
            isMachineJustStoppedMovement = true;
            isMachineMoving = false;
            hideLoadingMessage();

            // A Failure deferred during a move starts its own move now and returns, so buttons
            // stay hidden until that second arrival.
            if (shouldMoveToCurrentPosition) {
                shouldMoveToCurrentPosition = false;
                sendMoveMiniToPositionPacket(gameManager.getCurrentThrowData().getPresentation());
                return;
            } else if (isFailure) {
                isFailure = false;
                isResultSet = true;
                tryShowGameButtons();
                return;
            }
            // Skip and No Bird advance or step back only now that the machine is in place, and
            // each marks the result as set so the buttons can return.
            if (isSkip) {
                isSkip = false;
                isResultSet = true;
                gameManager.moveToNextThrow();
            }
            if (isNoBird) {
                isNoBird = false;
                isResultSet = true;
                gameManager.moveToPreviousThrow();
            }

            tryShowGameButtons();
        });
    }

    /**
     * Choices offered by the end-game panel shown from proceedGameOver.
     */
    private final MiniBunkerEndGameStateView.OnEndGameStateChoiceSelectedListener endGameListener = new MiniBunkerEndGameStateView.OnEndGameStateChoiceSelectedListener() {

        @Override
        public void onRestartClick() {

            // Resets the manager, the stored progress and scores, and the views, then hides the
            // panel; the game buttons stay hidden until tryShowGameButtons opens them again.
            gameManager.onRestartClick();

            gameRepository.resetGameProgress(gameProgress.getId(),
                    game.getId());

            endGameStateView.setVisibility(View.GONE);

            gameScoreView.clearResults();
            playersView.clearScores();
        }

        @Override
        public void onMoveBackClick() {
            requireActivity().onBackPressed();
        }
    };

    /**
     * Puts the game id under the key that getArgs reads, so onViewCreated loads this game.
     */
    public static MiniBunkerGameFragment newInstance(int gameId) {
        MiniBunkerGameFragment fragment = new MiniBunkerGameFragment();
        Bundle args = new Bundle();
        args.putInt("extra_game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }
}
