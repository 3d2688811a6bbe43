/*
 * Shows the list of saved games as clickable bars and routes each click into the game recorder
 * screen. The activity-created step builds the demo games and then fills the scroll container with
 * bars: a New Game bar first, then the demo games sorted, then the user games sorted. Each bar
 * reads and writes state held by MainActivity: the game map and name lists in mGames, the view
 * builders in mGlobals, and the recorder fragment's flags. Clicking a game bar sets CURRENT_GAME
 * and opens the recorder. Confirming a delete removes that game and rebuilds the whole list.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.Game;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.Collections;

public class GamesFragment extends Fragment {

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private final boolean GAMES_DEBUGGING = false;
    private GamesFragmentInterface interfaceImplementor;

    /**
     * Holds one bar per game. It is emptied and refilled on every buildGamesList call.
     */
    private LinearLayout games_scroll_view_container;


    private MainActivity mainActivity;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Every later method reaches shared state through this reference, so onAttach must run
        // before onActivityCreated. A host that is not a MainActivity makes this cast throw
        // ClassCastException.
        this.mainActivity = (MainActivity) activity;
    }

    public interface GamesFragmentInterface{
        void fromGamesFragment(String s, byte[] raw);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_games, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The demo games must exist before the list is built, because buildGamesList reads
        // gamesNamesListDemos and looks each name up in AllMyGames.
        mainActivity.mGames.buildDemoGames();
        setupUIElements();
    }

    private void setupUIElements(){
        // Build base UI containers
            mainActivity.mGlobals.updateContainersUI();

        // GAMES LIST
            games_scroll_view_container = mainActivity.findViewById(R.id.games_scroll_view_container);
            buildGamesList();

    }

    private void buildGamesList(){
        // Needed because a confirmed delete calls this method again. Without clearing, every bar
        // would appear twice.
        if(games_scroll_view_container.getChildCount() > 0) {
            games_scroll_view_container.removeAllViews();
        }

        // Build the New Game button
        buildGameBar(null, "", 0, 0, 0, 0, true);

        // Games are reloaded on each rebuild, so a game deleted just before is no longer in
        // AllMyGames or gamesNamesList.
        mainActivity.mGames.loadAllGames();
        // Cleared here and refilled by buildGameBar. After the loops it holds the names of the
        // game bars shown, without the New Game bar.
        mainActivity.mGames.allGamesNamesList.clear();

        // Sorting ignores case, so "alpha" and "Beta" come out in that order. Each demo name must
        // be a key in AllMyGames, because its entry is dereferenced without a check.
        Collections.sort(mainActivity.mGames.gamesNamesListDemos, String.CASE_INSENSITIVE_ORDER);
        for(int i = 0; i < mainActivity.mGames.gamesNamesListDemos.size(); i++){
            buildGameBar(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)), mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)).game_name,
                    mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)).number_of_machines, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)).number_of_clays,
                    mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)).total_run_time, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesListDemos.get(i)).game_difficulty_level, false);
        }
        Collections.sort(mainActivity.mGames.gamesNamesList, String.CASE_INSENSITIVE_ORDER); // alphabetize the list of user game names
        for(int i = 0; i < mainActivity.mGames.gamesNamesList.size(); i++){
            // A user-list name whose game_name is also a demo name is skipped. For example, with
            // demos ["Alpha"] and user names ["Alpha", "Bravo"], only Bravo gets a second bar, so
            // each demo appears once, in the demo section.
            if(!mainActivity.mGames.gamesNamesListDemos.contains(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).game_name)){
                buildGameBar(mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)), mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).game_name,
                        mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).number_of_machines, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).number_of_clays,
                        mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).total_run_time, mainActivity.mGames.AllMyGames.get(mainActivity.mGames.gamesNamesList.get(i)).game_difficulty_level, false);
            }
        }


    }

    /**
     * With isNewGame true, _game may be null and the numeric arguments are ignored. Only the
     * spacers, the plus icon and the title are added. Otherwise _game must be non-null, because
     * its fields are read directly.
     */
    private void buildGameBar(Game _game, String gameName, int numMachines, int numClays, int time, int difficulty, boolean isNewGame){
        if(!isNewGame) {
            // The contains check keeps allGamesNamesList free of duplicates when a name is passed
            // again.
            if (!mainActivity.mGames.allGamesNamesList.contains(gameName))
                mainActivity.mGames.allGamesNamesList.add(gameName);
        }

        LinearLayout gameContainer = buildGameListingContainer(_game, gameName);

        if(!isNewGame) {

            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));

            // is_demo_game equal to 0 marks a user game. Any other value is treated as a demo,
            // both here and at the delete-button choice below.
            if(_game.is_demo_game == 0) {
                gameContainer.addView(mainActivity.mGlobals.buildGameListingTitleContainer(29.0f, gameName, _game.game_author, _game.creation_date));
            } else { // demo games get extra spacing after the title
                gameContainer.addView(mainActivity.mGlobals.buildGameListingTitleContainer(29.0f, gameName, _game.game_author, _game.creation_date));
                gameContainer.addView(mainActivity.mGlobals.buildTextContainer(5.0f, ""));
            }
            gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_machines_lg));
            String _numberOfMachines;
            if(numMachines == 254) { // 254 is shown as "A"
                _numberOfMachines = "A";
            } else {
                _numberOfMachines = Integer.toString(numMachines);
            }
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(7.0f, _numberOfMachines));
            gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_claytarget_lrg));
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(7.0f, Integer.toString(numClays)));
            gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_time_lg));
            // time is a count of seconds, formatted as text by secondsIntToStringTime.
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(10.0f, mainActivity.mGlobals.secondsIntToStringTime(time)));
            // Only 2 and 3 pick their own gauge. Both 1 and any other value, such as 0 or 7, fall
            // through to the gauge-1 icon.
            switch(difficulty){
                case 2:
                    gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_2));
                    break;
                case 3:
                    gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_3));
                    break;
                case 1:
                default:
                    gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(10.0f, R.drawable.ic_new_gauge_1));
            }
            // Only user games get a delete button. Demo rows get a wider spacer in its place, so
            // demo games cannot be deleted from this list.
            if(_game.is_demo_game == 0) { // Not a demo game
                gameContainer.addView(mainActivity.mGlobals.buildTextContainer(1.0f, ""));
                // Here is_demo_game is always 0, so the grey branch in setDeleteButtonBackground
                // is not reached from this call.
                buildDeleteBtn(gameContainer, gameName, _game.is_demo_game);
            } else { // is a demo game (don't delete)
                gameContainer.addView(mainActivity.mGlobals.buildTextContainer(6.0f, ""));
            }
            // Only the name is captured. The Game is looked up in AllMyGames at click time, not
            // when the bar is built.
            setGameContainerClickListener(gameContainer, gameName);
        } else {
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));
            gameContainer.addView(mainActivity.mGlobals.buildIconContainer2(8.0f, R.drawable.ic_plus_orange));
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(2.0f, ""));
            gameContainer.addView(mainActivity.mGlobals.buildNewGameListingTitleContainer(70.0f, "New Game"));
            gameContainer.addView(mainActivity.mGlobals.buildTextContainer(18.0f, ""));
            setNewGameContainerClickListener(gameContainer);
        }

        // Add immediate layout to the games_scroll_view_container
        games_scroll_view_container.addView(gameContainer);
    }


    private LinearLayout buildGameListingContainer(Game _game, String gameName){
        LinearLayout gameContainer = mainActivity.mGlobals.buildListingContainer2();
        // CURRENT_GAME is filled only while it is null. The New Game bar passes null and leaves it
        // unchanged, so the first real bar built, the first sorted demo game, becomes
        // CURRENT_GAME.
        if(mainActivity.mGames.CURRENT_GAME == null) mainActivity.mGames.CURRENT_GAME = _game;
        setGameContainerBackground(gameContainer, gameName);
        return gameContainer;
    }


    // *********************************	setGameContainerBackground	*********************************
    private void setGameContainerBackground(LinearLayout _gameContainer, String gameName){
        // Set the background of the individual game bars

        if(mainActivity.mGames.AllMyGames.size() > 0) {
            // The bar whose name equals the recorder's GAME_TEMP name is drawn as active.
            // GAME_TEMP and its game_name must be non-null whenever AllMyGames is not empty.
            if (mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name.equals(gameName)) {
                _gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list_active));
            } else {
                _gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
            }
        } else { // no games stored
            _gameContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));
        }
    }

    private void buildDeleteBtn(LinearLayout parent_container, String gameName, int isDemoGame){
        RelativeLayout delBtnContainer = mainActivity.mGlobals.buildDeleteButtonContainer(10.0f);
        ImageButton delBtn = mainActivity.mGlobals.buildDeleteButtonButton(delBtnContainer);
        setDeleteButtonBackground(delBtn, gameName, isDemoGame);
        parent_container.addView(delBtnContainer);
        setDeleteButtonListener(delBtn, gameName);
    }

    private void setDeleteButtonBackground(ImageButton btn, String gameName, int isDemoGame){
        // Uses the same GAME_TEMP name match as the bar background, so the delete button of the
        // active game is also drawn active.
        if (mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name.equals(gameName)) {
            btn.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game_active));
        } else {
            btn.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game));
        }
        // For a demo game, the flat grey color replaces the drawable chosen above.
        if(isDemoGame == 1) btn.setBackgroundColor(Colors.LIGHT_GREY_STATIC);

    }

    //
    //  ***********************	BUTTON CLICK LISTENERS   **************************
    //
    // When a game bar is clicked, that game is stored as CURRENT_GAME and the game recorder opens
    //

    // Load the current game based on user clicking a Game bar.
    private void setGameContainerClickListener(LinearLayout _gameContainer, String gameName){
        final String thisGameName = gameName;

        _gameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store the game and jump to the game recorder
                mainActivity.mGames.CURRENT_GAME = mainActivity.mGames.AllMyGames.get(thisGameName);
                // This tells the recorder that CURRENT_GAME came from the stored list rather than
                // from a new game.
                mainActivity.FRAGMENT_GAME_RECORDER.GAME_LOADED_FROM_DB = true;

                mainActivity.mGlobals.goToFragment(R.id.nav_game_recorder, 10);
            }
        });
    }

    private void setNewGameContainerClickListener(LinearLayout _gameContainer){
        _gameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // STARTS A NEW GAME
                mainActivity.mGames.CURRENT_GAME = null;
                // A null CURRENT_GAME together with both flags set this way marks a fresh game for
                // the recorder.
                mainActivity.FRAGMENT_GAME_RECORDER.GAME_LOADED_FROM_DB = false;

                mainActivity.FRAGMENT_GAME_RECORDER.newGameFreshLoad = true; // new game started so new = true
                mainActivity.mGlobals.goToFragment(R.id.nav_game_recorder, 10);
            }
        });
    }

    // 	*********************************	DELETE BUTTON	*********************************
    // Listens for delete button
    private void setDeleteButtonListener(ImageButton btn, String gameName){

        final String thisGameName = gameName;

        // Check for the click
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask if they are sure they want to delete this game
                new AlertDialog.Builder(mainActivity)
                        .setCancelable(false)
                        .setTitle(R.string.warning_delete_game_title)
                        .setMessage(getString(R.string.warning_delete_game_details) + " " + thisGameName + "?")
                        .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The game is looked up by the name captured when the button was
                                // built. The delete runs before the list is rebuilt, so the
                                // rebuild's loadAllGames no longer sees it.
                                mainActivity.mGames.deleteGame(mainActivity.mGames.AllMyGames.get(thisGameName));
                                dialog.cancel();
                                // Rebuilding clears and redraws every bar, which also refreshes
                                // the active highlight. CURRENT_GAME is not reset here and may
                                // still refer to the deleted game.
                                buildGamesList();
                            }
                        })
                        .setNegativeButton(R.string.feedback_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .show();

            }
        });

    }
}
