/*
 * Drives the singleton game manager through a listener that turns each callback into a short text
 * event or keeps the loaded round scores. The test calls setupGame three times with the same game
 * and two players. The first call starts at throw 0 with no saved scores, the second at throw 12
 * with two saved scores, and the third at throw 49. Each throw is played by calling setResult and
 * then moveToNextThrow. Events from all three setups pile up in one list, so the later checks use
 * contains rather than positions.
 */
package com.telrilin.cqmini.feature.game_mini_bunker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The mini bunker's scoring order: players take turns, rounds of five, resume where scores stop. */
public class MiniBunkerGameManagerTest {

    /**
     * Never cleared, so the events of every setupGame call in the test stay in one list, in
     * arrival order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Replaced on each onScoresForCurrentRoundLoaded call; only the value left by the resumed
     * setup is checked.
     */
    private List<MiniBunkerThrowDataModel> roundScores;

    private final MiniBunkerGameManager.GameInteractionListener listener = new MiniBunkerGameManager.GameInteractionListener() {
        public void prepareMiniToThrow(MiniBunkerPresentationDataModel presentation) { }
        // Builds strings such as "result 9 player 2 round done"; the suffix is added only when the
        // round is completed.
        public void onResultSet(MiniBunkerThrowDataModel data, boolean isRoundCompleted, int throwNum) {
            events.add("result " + throwNum + " player " + data.getPlayerPosition() + (isRoundCompleted ? " round done" : ""));
        }
        // Only the thrown count is kept, so the end of the last setup shows up as "over 50".
        public void onGameOver(int thrown, boolean endTurn) {
            events.add("over " + thrown);
        }
        public void onScoresForCurrentRoundLoaded(List<MiniBunkerThrowDataModel> scores) {
            roundScores = scores;
        }
        public void onMovedToNewPosition(MiniBunkerThrowDataModel data, int throwNum) { }
    };

    private static MiniBunkerPlayerUiModel player(int position) {
        MiniBunkerPlayerUiModel player = new MiniBunkerPlayerUiModel(position, "P" + position, position);
        player.setYear(MiniBunkerOlympicGameYear.YEAR_2016);
        player.setScheme(MiniBunkerScheme.SCHEME_1);
        return player;
    }

    @Test
    public void turnsRoundsAndResume() {
        MiniBunkerGameUiModel game = new MiniBunkerGameUiModel();
        game.setTilt(50);
        List<MiniBunkerPlayerUiModel> players = Arrays.asList(player(1), player(2));
        MiniBunkerGameManager manager = MiniBunkerGameManager.getInstance();
        manager.setupGame(game, players, 0, new ArrayList<>(), listener);
        for (int i = 0; i < 10; i++) {
            // With two players, throw i belongs to player i % 2 + 1: throw 0 to player 1, throw 1
            // to player 2 and throw 9 to player 2.
            assertEquals(i % 2 + 1, manager.getCurrentThrowData().getPlayerPosition());
            manager.setResult(i == 0 ? ThrowResult.SUCCESS : ThrowResult.MISS);
            manager.moveToNextThrow();
        }
        assertEquals("result 0 player 1", events.get(0));
        assertEquals("result 9 player 2 round done", events.get(9)); // five throws each
        assertFalse(events.contains("over 10"));

        // resumed at throw 12 of the second round with two scores saved there
        GameScore hit = new GameScore();
        hit.setGameTargetId(10);
        hit.setHit(1);
        GameScore miss = new GameScore();
        miss.setGameTargetId(11);
        miss.setHit(0);
        manager.setupGame(game, players, 12, Arrays.asList(hit, miss), listener);
        // Target ids 10 and 11 fill the first two of the round's ten entries. The round holding
        // throw 12 carries round number 1, which is 12 / 10 with ten throws per round.
        assertEquals(10, roundScores.size());
        assertEquals(ThrowResult.SUCCESS, roundScores.get(0).getThrowResult());
        assertEquals(ThrowResult.MISS, roundScores.get(1).getThrowResult());
        assertEquals(1, roundScores.get(0).getRoundNum());

        // the last of 50 throws ends the game
        manager.setupGame(game, players, 49, new ArrayList<>(), listener);
        manager.setResult(ThrowResult.SUCCESS);
        manager.moveToNextThrow();
        // Throw 49 is odd, so it is player 2's, and after it the game over event reports 50
        // thrown.
        assertTrue(events.contains("result 49 player 2") && events.contains("over 50"));
    }
}
