/*
 * Runs a three-step flow in one child container: game selection, then game setup, then the game
 * itself. Each step is swapped in by a replace transaction on the child fragment manager. On view
 * creation it reads the game type from its arguments, calls hideAllContainers on MainActivity's
 * mGlobals and shows selection. Setup and game screens are opened by game id through public
 * methods. Back presses step from game to setup to selection, and the mini-in-position signal is
 * forwarded to any attached game screen.
 */
package com.telrilin.cqmini.feature.game_mini_bunker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game.MiniBunkerGameFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.MiniBunkerGameSelectionFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.MiniBunkerGameSetupFragment;

public class MiniBunkerGameContainerFragment extends Fragment {
    private static final String GAME_TYPE_ARG = "extra_game_type";

    private GameType gameType = GameType.NONE;

    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Must run before navigateToGameSelectionFragment, which passes gameType to the selection
        // screen.
        getArgs();

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.mGlobals.hideAllContainers();

        navigateToGameSelectionFragment();
    }

    private void navigateToGameSelectionFragment() {
        // Replace removes whatever child is in containerMiniBunkerGame, so one screen is shown at
        // a time; the class's simple name serves as the tag.
        getChildFragmentManager().beginTransaction().
                replace(R.id.containerMiniBunkerGame,
                        MiniBunkerGameSelectionFragment.newInstance(gameType),
                        MiniBunkerGameSelectionFragment.class.getSimpleName())
                .commit();
    }

    public void navigateToMiniBunkerGameSetupFragment(int gameId) {
        getChildFragmentManager().beginTransaction().
                replace(R.id.containerMiniBunkerGame,
                        MiniBunkerGameSetupFragment.newInstance(gameId),
                        MiniBunkerGameSetupFragment.class.getSimpleName())
                .commit();
    }

    public void navigateToMiniBunkerGameFragment(int gameId) {
        getChildFragmentManager().beginTransaction().
                replace(R.id.containerMiniBunkerGame,
                        MiniBunkerGameFragment.newInstance(gameId),
                        MiniBunkerGameFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Treats the first child fragment as the current screen, which relies on replace leaving a
     * single child. From the game it returns to setup with the same game id, and from setup it
     * returns to selection. On the selection screen, or with no child at all, the call does
     * nothing.
     */
    public void onBackPressed() {
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            Fragment currentFragment = getChildFragmentManager().getFragments().get(0);
            if (currentFragment instanceof MiniBunkerGameFragment) {
                navigateToMiniBunkerGameSetupFragment(((MiniBunkerGameFragment) currentFragment).getGameId());
            } else if (currentFragment instanceof MiniBunkerGameSetupFragment) {
                navigateToGameSelectionFragment();
            }
        }
    }

    public void onMiniInPosition() {
        // Only attached game screens receive the signal; while selection or setup is showing, it
        // is dropped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof MiniBunkerGameFragment) {
                ((MiniBunkerGameFragment) fragment).onMiniInPosition();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mini_bunker_game_container, container, false);
    }

    private void getArgs() {
        if (getArguments() != null) {
            gameType = (GameType) getArguments().getSerializable(GAME_TYPE_ARG);
        }
    }

    /**
     * The type is stored as a Serializable in the arguments Bundle, so it is kept across fragment
     * recreation and read back by getArgs.
     */
    public static MiniBunkerGameContainerFragment newInstance(GameType gameType) {
        MiniBunkerGameContainerFragment fragment = new MiniBunkerGameContainerFragment();
        Bundle args = new Bundle();

        args.putSerializable(GAME_TYPE_ARG, gameType);
        fragment.setArguments(args);
        return fragment;
    }
}
