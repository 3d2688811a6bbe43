/*
 * Builds the games screen as a vertical list of rows: a "New Game" row first, then demo games
 * sorted case-insensitively, then stored games that are not demos, sorted the same way. Each row
 * is a LinearLayout filled with spacer, title, icon and text pieces made by mainActivity.mGlobals,
 * and the row whose name equals the Game Recorder's GAME_TEMP name gets the active background.
 * Tapping a row writes mGames.CURRENT_GAME and flags on FRAGMENT_GAME_RECORDER, then navigates to
 * the recorder. The delete button confirms through a dialog, deletes the game and rebuilds the
 * whole list. Every method reaches shared state through mainActivity, so onAttach must run before
 * any of them.
 */
package com.telrilin.cqmini;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Collections;

public class GamesFragment extends Fragment {
    // BASE
    private MainActivity mainActivity;
    private GamesFragmentInterface interfaceImplementor;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private final boolean GAMES_DEBUGGING = false;

    // CONTAINERS
    private LinearLayout games_scroll_view_container;

    /** Interface to activity */
    public interface GamesFragmentInterface {
        /**
         * Sends a command together with a byte array payload.
         *
         * @param commandToSend - command
         * @param messageToSendAsByteArray - payload as a byte array
         */
        void fromGamesFragment(String commandToSend, byte[] messageToSendAsByteArray);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity; every other method
        // depends on this reference.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_games, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Demo games are built before setupUIElements so that buildGamesList can read their names
        // from mGames.
        mainActivity.mGames.buildDemoGames();
        setupUIElements();
    }

    private void setupUIElements() {
        mainActivity.mGlobals.updateContainersUI();
        // The container is looked up through the activity rather than the fragment's own view; by
        // onActivityCreated the fragment's layout is already part of the activity's view
        // hierarchy.
        games_scroll_view_container = mainActivity.findViewById(R.id.games_scroll_view_container);
        buildGamesList();
    }

    private void buildGamesList() {
        // Clearing first lets this method be called again, as it is after a delete, without
        // duplicating rows.
        if (games_scroll_view_container.getChildCount() > 0)
            games_scroll_view_container.removeAllViews();

        // "new" game container
        boolean isNewGame = true;
        // The new-game row passes a null game and zero counts; buildGameBar reads none of them
        // when isNewGame is true.
        buildGameBar(null, "", 0, 0, 0, 0, isNewGame);

        mainActivity.mGames.loadAllGames();
        // The name list is emptied here and refilled by buildGameBar, so after the build it holds
        // the shown game names in display order, demos first.
        mainActivity.mGames.allGamesNamesList.clear();

        // demo games
        Collections.sort(mainActivity.mGames.gamesNamesListDemos, String.CASE_INSENSITIVE_ORDER);
        int gamesIndex;
        for (gamesIndex = 0; gamesIndex < mainActivity.mGames.gamesNamesListDemos.size(); gamesIndex++) {
            // Each demo name must be a key in AllMyGames, since the looked-up Game is dereferenced
            // for its fields.
            buildGameBar(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)), mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)).game_name, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)).number_of_machines, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)).number_of_clays, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)).total_run_time, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(gamesIndex)).game_difficulty_level, !isNewGame);
        }

        // build list of games from the database
        Collections.sort(mainActivity.mGames.gamesNamesList, String.CASE_INSENSITIVE_ORDER);
        // Stored games whose game_name is in the demo list are skipped, so each demo appears once,
        // in the demo section at the top.
        for (gamesIndex = 0; gamesIndex < mainActivity.mGames.gamesNamesList.size(); gamesIndex++) {
            // don't show any demo games
            if (!mainActivity.mGames.gamesNamesListDemos.contains(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).game_name))
                buildGameBar(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)), mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).game_name, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).number_of_machines, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).number_of_clays, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).total_run_time, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(gamesIndex)).game_difficulty_level, !isNewGame);
        }
    }

    /**
     * buildGameBar - builds one listing row, either for a game or for the "New Game" entry
     */
    private void buildGameBar(Game gameObj, String gameName, int numberOfMachines, int numberOfClays, int totalRunTime, int gameDifficulty, boolean isNewGame) {
        // The contains check keeps allGamesNamesList free of duplicates when the same name reaches
        // this method twice.
        if (!isNewGame) {
            if (!mainActivity.mGames.allGamesNamesList.contains(gameName)) {
                mainActivity.mGames.allGamesNamesList.add(gameName);
            }
        }

        LinearLayout listingContainer = buildGameListingContainer(gameObj, gameName);

        // The size arguments along a game row add up to 100 in both branches: 2 + 29 + 8 + 7 + 8 +
        // 7 + 8 + 10 + 10 = 89, plus 1 + 10 for a row with a delete button or 5 + 6 for a demo
        // row. The new-game row also totals 100: 2 + 8 + 2 + 70 + 18.
        if (!isNewGame) {
            // spacer
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));

            if (gameObj.is_demo_game == 0) {
                listingContainer.addView(mainActivity.mGlobals.buildGameListingTitleContainer(29.0f, gameName, gameObj.game_author, gameObj.creation_date));
            } else {
                listingContainer.addView(mainActivity.mGlobals.buildGameListingTitleContainer(29.0f, gameName, gameObj.game_author, gameObj.creation_date));
                // small spacer to move the title text more to center
                listingContainer.addView(mainActivity.mGlobals.buildTextContainer(5.0f, ""));
            }

            listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_machines_lg));
            // all (254)
            String numberOfMachinesTemp = (numberOfMachines == 254) ? "A" : Integer.toString(numberOfMachines);
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(7.0f, numberOfMachinesTemp));

            listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_claytarget_lrg));
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(7.0f, Integer.toString(numberOfClays)));

            listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_time_lg));
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(10.0f, mainActivity.mGlobals.secondsIntToStringTime(totalRunTime)));

            // Difficulties 1 to 3 select the matching gauge icon; any other value, such as 0 or 4,
            // falls back to gauge 1.
            switch (gameDifficulty) {
                case 1:
                    listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_1));
                    break;
                case 2:
                    listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_2));
                    break;
                case 3:
                    listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_3));
                    break;
                default:
                    listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_1));
            }

            // Only games with is_demo_game equal to 0 get a delete button; demo rows get a wider
            // spacer in its place, so both layouts end at the same total.
            if (gameObj.is_demo_game == 0) {
                // spacer
                listingContainer.addView(mainActivity.mGlobals.buildTextContainer(1.0f, ""));

                // delete
                buildDeleteBtn(listingContainer, gameName, gameObj.is_demo_game);
            } else {
                // spacer
                listingContainer.addView(mainActivity.mGlobals.buildTextContainer(6.0f, ""));
            }

            // create a new listener for the container
            setGameContainerClickListener(listingContainer, gameName);
        } else {
            // new game
            // spacer
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));
            // plus symbol
            listingContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_plus_orange));
            // spacer
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));
            // title
            listingContainer.addView(mainActivity.mGlobals.buildNewGameListingTitleContainer(70.0f, "New Game"));
            // spacer
            listingContainer.addView(mainActivity.mGlobals.buildTextContainer(18.0f, ""));

            setNewGameContainerClickListener(listingContainer);
        }

        // Rows are appended in call order, so the screen order is the order in which
        // buildGamesList calls this method.
        games_scroll_view_container.addView(listingContainer);
    }

    /**
     * buildGameListingContainer - also sets CURRENT_GAME if none is set yet
     */
    private LinearLayout buildGameListingContainer(Game gameObj, String gameName) {
        LinearLayout listingContainerHolder = mainActivity.mGlobals.buildListingContainer2();

        // Only fills CURRENT_GAME when it is empty. The first row passes null, so with no current
        // game the first real row built wins, which is the first demo by case-insensitive name, or
        // the first stored game if there are no demos.
        if (mainActivity.mGames.CURRENT_GAME == null)
            mainActivity.mGames.CURRENT_GAME = gameObj;

        setGameContainerBackground(listingContainerHolder, gameName);

        return listingContainerHolder;
    }

    /**
     * setGameContainerBackground - this background will indicate that this
     * game is the active game which is loaded and ready to use
     */
    private void setGameContainerBackground(LinearLayout gameContainer, String gameName) {
        // GAME_TEMP must be non-null whenever AllMyGames has entries, since its name is read for
        // every row; with no games every row gets the plain background.
        if (mainActivity.mGames.AllMyGames.size() > 0) {
            // Name equality decides the highlight, so at most one name is drawn as active, the one
            // matching the recorder's current game.
            if (mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name.equals(gameName))
                gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list_active));
            else
                gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
        } else {
            gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
        }
    }

    /**
     * buildDeleteBtn - container and ImageButton
     */
    private void buildDeleteBtn(LinearLayout listingContainer, String gameName, int isDemoGame) {
        // first build a container to make it easier to work with relative layouts
        RelativeLayout deleteBtnContainer = mainActivity.mGlobals.buildDeleteButtonContainer(10.0f);
        // The delete button's background is chosen before its container is added to the row, and
        // the click listener is attached last.
        ImageButton deleteButton = mainActivity.mGlobals.buildDeleteButtonButton(deleteBtnContainer);
        setDeleteButtonBackground(deleteButton, gameName, isDemoGame);
        listingContainer.addView(deleteBtnContainer);

        setDeleteButtonListener(deleteButton, gameName);
    }

    /**
     * setDeleteButtonBackground - highlights the delete button of the active game
     */
    private void setDeleteButtonBackground(ImageButton deleteButton, String gameName, int isDemoGame) {
        // Uses the same name comparison as the row background, so the active row's delete button
        // is drawn in its active style as well.
        if (mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name.equals(gameName))
            deleteButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game_active));
        else
            deleteButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game));

        // if it is a demo game, grey out the delete button
        if (isDemoGame == 1)
            deleteButton.setBackgroundColor(Colors.LIGHT_GREY_STATIC);
    }

    /**
     * setGameContainerClickListener - opens the selected game in the Game Recorder
     */
    private void setGameContainerClickListener(LinearLayout listingContainer, String thisGameName) {
        listingContainer.setOnClickListener(new View.OnClickListener() {
            // The name is copied into a field of the anonymous listener so that each row keeps its
            // own game name.
            String gameName = thisGameName;

            @Override
            public void onClick(View view) {
                // add the selected game to CURRENT_GAME
                mainActivity.mGames.CURRENT_GAME = mainActivity.mGames.AllMyGames.get(gameName);

                // mark the game as loaded from the database
                mainActivity.FRAGMENT_GAME_RECORDER.GAME_LOADED_FROM_DB = true;

                // go to Game Recorder
                mainActivity.mGlobals.goToFragment(R.id.nav_game_recorder, 10);
            }
        });
    }

    /**
     * setNewGameContainerClickListener - opens the Game Recorder with a fresh game
     */
    private void setNewGameContainerClickListener(LinearLayout listingContainer) {
        listingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear the current game
                mainActivity.mGames.CURRENT_GAME = null;
                // Both flags are written before navigating so that the recorder, on opening, sees
                // a fresh game that was not loaded from the database.
                mainActivity.FRAGMENT_GAME_RECORDER.GAME_LOADED_FROM_DB = false;
                mainActivity.FRAGMENT_GAME_RECORDER.newGameFreshLoad = true;
                // go to Game Recorder
                mainActivity.mGlobals.goToFragment(R.id.nav_game_recorder, 10);
            }
        });
    }

    /**
     * setDeleteButtonListener - asks for confirmation, then deletes the game
     * and rebuilds the games list
     */
    private void setDeleteButtonListener(ImageButton deletePd, String thisGameName) {
        deletePd.setOnClickListener(new View.OnClickListener() {
            // Captures this row's name for both the dialog message and the delete lookup.
            String gameName = thisGameName;

            @Override
            public void onClick(View view) {
                // confirm deletion
                new AlertDialog.Builder(mainActivity)
                        .setCancelable(false)
                        .setTitle(R.string.warning_delete_game_title)
                        .setMessage(getString(R.string.warning_delete_game_details) + " " + gameName + "?")

                        // Yes button (top)
                        .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // delete the selected game
                                mainActivity.mGames.deleteGame(mainActivity.mGames.AllMyGames.get(gameName));
                                dialog.cancel();
                                // Rebuilding reloads all games through loadAllGames and clears the
                                // old rows, so the deleted game's row and its name in
                                // allGamesNamesList are gone.
                                buildGamesList();
                            }
                        })

                        // Cancel button (bottom)
                        .setNegativeButton(R.string.feedback_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog; the game and the list stay
                                // unchanged.
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

}
