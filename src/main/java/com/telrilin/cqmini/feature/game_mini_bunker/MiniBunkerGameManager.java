/*
 * Holds the state of one mini bunker game in a shared singleton: a flat list of throws, the index
 * of the current throw and a listener that is told what to show. setupGame must be called first.
 * It builds presentations for each player from their year and scheme, lays out five rounds of five
 * throws per player and can restore saved results and resume at a given throw. After that,
 * setResult records the current throw, moveToNextThrow and moveToPreviousThrow change the index,
 * and the prepare methods only preview neighbouring presentations. Every report goes through
 * GameInteractionListener and is skipped when the listener is null.
 */
package com.telrilin.cqmini.feature.game_mini_bunker;

import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiniBunkerGameManager {
    private static final int ROUNDS_COUNT = 5;
    private static final int THROWS_PER_SET = 5;
    /**
     * 25 presentations per player, so with 3 players the list holds 75 throws.
     */
    private static final int PRESENTATIONS_FOR_PLAYER_COUNT = ROUNDS_COUNT * THROWS_PER_SET;

    /**
     * Created lazily and shared, so state carries over between screens until setupGame calls
     * clearData.
     */
    private static MiniBunkerGameManager instance = null;

    private List<MiniBunkerThrowDataModel> throwsDataList;
    private GameInteractionListener listener;
    private int currentThrowNum = 0;
    /**
     * setResult compares against this to detect the last throw of a round.
     */
    private int lastPlayerPosition = 0;

    private MiniBunkerGameManager() {

    }

    public static MiniBunkerGameManager getInstance() {
        if (instance == null) {
            instance = new MiniBunkerGameManager();
        }
        return instance;
    }

    public void setupGame(MiniBunkerGameUiModel game, List<MiniBunkerPlayerUiModel> players, int throwId, List<GameScore> scores, GameInteractionListener listener) {
        clearData();
        this.listener = listener;

        // Keyed by player position; a later player with the same position replaces the earlier
        // entry, and both then throw those presentations.
        HashMap<Integer, List<MiniBunkerPresentationDataModel>> data = new HashMap<>();
        for (MiniBunkerPlayerUiModel player : players) {
            data.put(player.getPosition(),
                    getPresentationsByYearAndScheme(player.getYear().getId(),
                            player.getScheme().getId(),
                            game.getTilt()));
        }
        // Read from the last element, so an empty player list throws here.
        lastPlayerPosition = players.get(players.size() - 1).getPosition();
        int targetsCount = players.size() * PRESENTATIONS_FOR_PLAYER_COUNT;
        throwsDataList = new ArrayList<>(targetsCount);
        // Throws are ordered by round, then throw within the set, then player
        for (int round = 0; round < ROUNDS_COUNT; round++) {
            for (int throwNum = 0; throwNum < THROWS_PER_SET; throwNum++) {
                for (MiniBunkerPlayerUiModel player : players) {
                    throwsDataList.add(new MiniBunkerThrowDataModel(
                            player.getId(),
                            player.getPosition(),
                            round,
                            throwNum,
                            data.get(player.getPosition()).get(round * THROWS_PER_SET
                                    + throwNum)));
                }
            }
        }

        // A negative throwId means a fresh game at throw 0 with no restored scores.
        if (throwId >= 0) {
            currentThrowNum = throwId;

            for (GameScore score : scores) {
                // The score's game target id is used directly as the index into the throw list.
                throwsDataList.get(score.getGameTargetId()).setThrowResult(ThrowResult.parseById(score.isHit()));
            }

            int currentRound;
            // A throwId past the end means a finished game; the last throw's round keeps the slice
            // in range.
            if (currentThrowNum < throwsDataList.size()) {
                currentRound = throwsDataList.get(currentThrowNum).getRoundNum();
            } else {
                currentRound = throwsDataList.get(throwsDataList.size() - 1).getRoundNum();
            }
            // Each round spans players*5 throws; with 2 players, round 3 covers indices 30 up to
            // 40. subList is a view, so later result changes show through it.
            int firstThrowIndexInRound = currentRound * (players.size() * THROWS_PER_SET);
            int firstThrowIndexInNextRound = (currentRound + 1) * (players.size() * THROWS_PER_SET);

            if (this.listener != null) {
                this.listener.onScoresForCurrentRoundLoaded(throwsDataList.subList(firstThrowIndexInRound, firstThrowIndexInNextRound));
            }
        }
        if (this.listener != null) {
            // After a resume of a finished game, onGameOver is sent with endTurn false; otherwise
            // the mini is prepared for the current throw.
            if (currentThrowNum < throwsDataList.size()) {
                this.listener.prepareMiniToThrow(getCurrentThrowData().getPresentation());
            } else {
                this.listener.onGameOver(currentThrowNum, false);
            }
        }
    }

    private void clearData() {
        throwsDataList = null;
        currentThrowNum = 0;
    }

    public void setResult(ThrowResult result) {
        // Records the result without advancing the index. A completed round is reported only when
        // it is not also the game's final throw.
        throwsDataList.get(currentThrowNum).setThrowResult(result);
        if (listener != null) {
            boolean isLastThrowResultInRound = getCurrentThrowData().getPlayerPosition() == lastPlayerPosition
                    && getCurrentThrowData().getThrowNum() == THROWS_PER_SET - 1;
            boolean isLastThrowResultInGame = currentThrowNum == throwsDataList.size() - 1;

            listener.onResultSet(getCurrentThrowData(),
                    isLastThrowResultInRound && !isLastThrowResultInGame,
                    currentThrowNum
            );
        }
    }

    public void prepareToNextThrow() {
        // Only previews the next presentation; the index stays until moveToNextThrow. On the last
        // throw it does nothing.
        if (currentThrowNum + 1 < throwsDataList.size()) {
            if (listener != null) {
                listener.prepareMiniToThrow(throwsDataList.get(currentThrowNum + 1).getPresentation());
            }
        }
    }

    // Only prepares the mini for the previous presentation; the current position is not changed
    public void prepareToPreviousThrow() {
        if (currentThrowNum - 1 >= 0) {
            if (listener != null) {
                listener.prepareMiniToThrow(throwsDataList.get(currentThrowNum - 1).getPresentation());
            }
        }
    }

    public void moveToNextThrow() {
        // The index may pass the end by one; that state means game over, with endTurn true.
        currentThrowNum++;
        if (currentThrowNum >= throwsDataList.size()) {
            if (listener != null) {
                listener.onGameOver(currentThrowNum, true);
            }
        } else {
            if (listener != null) {
                listener.onMovedToNewPosition(throwsDataList.get(currentThrowNum), currentThrowNum);
            }
        }
    }

    public void moveToPreviousThrow() {
        // At throw 0 the call does nothing.
        if (currentThrowNum > 0) {
            currentThrowNum--;
            if (listener != null) {
                listener.onMovedToNewPosition(throwsDataList.get(currentThrowNum), currentThrowNum);
            }
        }
    }

    public MiniBunkerThrowDataModel getCurrentThrowData() {
        // After game over the index is past the end, so the last throw is returned instead.
        if (currentThrowNum < throwsDataList.size()) {
            return throwsDataList.get(currentThrowNum);
        } else {
            return throwsDataList.get(throwsDataList.size() - 1);
        }
    }

    private List<MiniBunkerPresentationDataModel> getPresentationsByYearAndScheme(int yearId, int schemeId, int tilt) {
        // Scheme ids 1 to 9 map to generator methods of the year's schemes. Any other id yields an
        // empty list, and the indexing in setupGame then throws IndexOutOfBoundsException.
        switch (schemeId) {
            case 1:
                return getSchemesByYear(yearId).generatePresentationsForScheme1(tilt);
            case 2:
                return getSchemesByYear(yearId).generatePresentationsForScheme2(tilt);
            case 3:
                return getSchemesByYear(yearId).generatePresentationsForScheme3(tilt);
            case 4:
                return getSchemesByYear(yearId).generatePresentationsForScheme4(tilt);
            case 5:
                return getSchemesByYear(yearId).generatePresentationsForScheme5(tilt);
            case 6:
                return getSchemesByYear(yearId).generatePresentationsForScheme6(tilt);
            case 7:
                return getSchemesByYear(yearId).generatePresentationsForScheme7(tilt);
            case 8:
                return getSchemesByYear(yearId).generatePresentationsForScheme8(tilt);
            case 9:
                return getSchemesByYear(yearId).generatePresentationsForScheme9(tilt);
            default:
                return new ArrayList<>();
        }
    }

    private MiniBunkerPresentationsData.YearSchemes getSchemesByYear(int yearId) {
        // Only year id 1 has schemes; any other id returns null, so a scheme between 1 and 9 then
        // throws NullPointerException.
        switch (yearId) {
            case 1:
                return new MiniBunkerPresentationsData.Year2016();
            default:
                return null;
        }
    }

    public void onRestartClick() {
        // Clears results in place and rewinds to throw 0, then sends prepare before move. It needs
        // setupGame to have run first.
        for (MiniBunkerThrowDataModel throwData : throwsDataList) {
            throwData.setThrowResult(ThrowResult.NONE);
        }
        currentThrowNum = 0;
        if (listener != null) {
            listener.prepareMiniToThrow(getCurrentThrowData().getPresentation());
            listener.onMovedToNewPosition(throwsDataList.get(currentThrowNum), currentThrowNum);
        }
    }

    public interface GameInteractionListener {
        void prepareMiniToThrow(MiniBunkerPresentationDataModel presentation);

        /**
         * throwNumInNewGame receives the current index that was just scored.
         */
        void onResultSet(MiniBunkerThrowDataModel currentData, boolean isRoundCompleted, int throwNumInNewGame);

        void onGameOver(int throwedCount, boolean endTurn);

        void onScoresForCurrentRoundLoaded(List<MiniBunkerThrowDataModel> throwsScores);

        void onMovedToNewPosition(MiniBunkerThrowDataModel currentData, int newThrowNum);
    }
}
