/*
 * Lists the saved mini bunker games and lets the user create, rename, delete and open them. The
 * arguments supply the game type used both when a game is created and in the duplicate-name check.
 * Views are bound, the type is read and the shared repository is fetched before the list and
 * listeners are set up, since those steps read these fields. Each change goes to the repository
 * first, and then the adapter is given a freshly fetched game list instead of being edited in
 * place. Opening a game is handed to the parent container fragment.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_selection;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.MiniBunkerGameContainerFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.GamesAdapter;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepository;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepositoryImpl;
import com.telrilin.cqmini.utils.FragmentUtils;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.Objects;

public class MiniBunkerGameSelectionFragment extends Fragment {
    private AppCompatButton btnCreateGame;
    private AppCompatEditText etGameName;
    private SwipeMenuListView lvGames;
    private GamesAdapter adapter;
    /**
     * Stays NONE when the fragment is created without arguments; newInstance supplies the type
     * under the extra_game_type key.
     */
    private GameType gameType = GameType.NONE;
    private MiniBunkerGameRepository gameRepository;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first because setupGamesListView and implementListeners attach to
        // them.
        initViews(view);
        getArgs();
        // Must be set before setupGamesListView, which reads the game list from this repository to
        // build the adapter.
        gameRepository = MiniBunkerGameRepositoryImpl.getInstance(requireContext());
        setupGamesListView();
        implementListeners();
    }

    private void initViews(View view) {
        btnCreateGame = view.findViewById(R.id.btnCreateGame);
        etGameName = view.findViewById(R.id.etGameName);
        lvGames = view.findViewById(R.id.lvGames);
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Read back under the same key that newInstance writes, so the cast matches the
            // GameType stored there.
            gameType = (GameType) getArguments().getSerializable("extra_game_type");
        }
    }

    private void implementListeners() {
        btnCreateGame.setOnClickListener(v -> {
            // The keyboard is hidden on every tap, including taps that end in a validation toast.
            FragmentUtils.hideKeyboard(this);
            onCreateGameClick();
        });
    }

    private void onCreateGameClick() {
        // Only checks that the field text is not empty; the trimmed text is what gets stored.
        if (!isGameNameValid()) {
            Toast.makeText(requireContext(), getString(R.string.error_game_name_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        String gameName = Objects.requireNonNull(etGameName.getText()).toString().trim();
        // A name is rejected only if a game with the same name already exists for this same type.
        // For example, a second game with an existing name of this type shows the toast and
        // nothing is written.
        if (gameRepository.isGameWithSameNameAndTypeExists(gameName, gameType.getId())) {
            Toast.makeText(requireContext(), getString(R.string.error_game_name_already_exists), Toast.LENGTH_SHORT).show();
            return;
        }
        gameRepository.createNewGame(gameName, gameType);
        // Clearing the field and reloading the list happen only after a successful insert, so the
        // new game shows up in the adapter at once.
        etGameName.setText("");
        adapter.updateDataList(gameRepository.getGames());
    }

    private void navigateToGameSetupFragment(int gameId) {
        // If the fragment is not hosted inside a MiniBunkerGameContainerFragment, the tap does
        // nothing.
        if (getParentFragment() instanceof MiniBunkerGameContainerFragment) {
            ((MiniBunkerGameContainerFragment) getParentFragment()).navigateToMiniBunkerGameSetupFragment(gameId);
        }
    }

    private boolean isGameNameValid() {
        return etGameName.getText() != null && !etGameName.getText().toString().isEmpty();
    }

    /**
     * Sets up the SwipeMenuListView: one left swipe reveals the delete menu, a tap opens setup,
     * and a long press opens rename.
     */
    private void setupGamesListView() {
        // The adapter starts with the repository's game list as it is when the view is created;
        // later changes replace that list through updateDataList.
        adapter = new GamesAdapter(requireContext(), gameRepository.getGames());
        lvGames.setOnMenuItemClickListener(onMenuItemClickListener);
        lvGames.setMenuCreator(creator);
        lvGames.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        lvGames.setAdapter(adapter);
        lvGames.setOnItemClickListener(onItemClickListener);
        lvGames.setOnItemLongClickListener(onItemLongClickListener);
    }

    private void showAlertDialogGameName(MiniBunkerGameUiItem dataModel) {

        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(dataModel.getGameName());
        // Puts the cursor after the current name so the user edits from its end.
        input.setSelection(dataModel.getGameName().length());

        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.label_game_name))
                .setView(input)
                .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                    // An empty entry leaves the stored name unchanged. The dialog closes either
                    // way, because the positive button of an AlertDialog dismisses it.
                    String newName = input.getText().toString();
                    if (newName.isEmpty()) {
                        UiUtils.showToast(requireContext(), getString(R.string.message_game_name_can_not_be_empty));
                    } else {
                        gameRepository.updateGameName(dataModel.getGameId(), newName);
                        adapter.updateDataList(gameRepository.getGames());
                    }
                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();

    }

    /**
     * Builds one red delete item, 90 dp wide, for each row's swipe menu. The lambda body runs only
     * when the list builds a menu, by which time the fragment has a context for requireContext.
     */
    SwipeMenuCreator creator = menu -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(requireContext());
        deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
        deleteItem.setWidth(UiUtils.convertDpToPx(requireContext(), 90));
        deleteItem.setIcon(R.drawable.ic_delete_white);
        menu.addMenuItem(deleteItem);
    };

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the adapter's current list, which is replaced after every
            // create, rename or delete.
            MiniBunkerGameUiItem game = adapter.getItem(position);
            navigateToGameSetupFragment(game.getGameId());
        }
    };

    private final AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            MiniBunkerGameUiItem game = adapter.getItem(position);
            showAlertDialogGameName(game);
            // Returning true consumes the long press, so the same touch does not also open game
            // setup.
            return true;
        }
    };

    // The only swipe menu item (index 0) deletes the game
    private final SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = (position, menu, index) -> {
        if (index == 0) {
            MiniBunkerGameUiItem game = adapter.getItem(position);
            gameRepository.deleteGame(game.getGameId());
            // The list is fetched again after deletion so the removed row disappears.
            adapter.updateDataList(gameRepository.getGames());
        }
        return false;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mini_bunker_game_selection, container, false);
    }

    public static MiniBunkerGameSelectionFragment newInstance(GameType gameType) {
        MiniBunkerGameSelectionFragment fragment = new MiniBunkerGameSelectionFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in getArgs.
        bundle.putSerializable("extra_game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

}
