/*
 * Lets the user create, open, rename, activate and delete field setups. On each start it reads
 * every field setup row from DBGamesHelper. Rows with a positive level go into the static
 * setupSavedDataListLevel, and the rest are shown in a swipe-menu list through a
 * FieldSetupAdapter. Swiping a row offers edit, which opens FieldSetupDetailsFragment for that
 * setup, and delete, which asks the shared FieldSetupViewModel for the games that use the setup.
 * The observer on that games list then deletes the row at once or asks for confirmation first, and
 * removePosition carries the swiped row from the swipe to that callback.
 */
package com.telrilin.cqmini.Fragments.field.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FieldSetupAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.List;

public class FieldSetupFragment extends Fragment implements SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Separates game names in the delete warning; its length is also used to cut off the trailing
     * separator, so both uses must come from this one constant.
     */
    private static final String GAME_LIST_DIVIDER = ", ";

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private EditText EditTextFieldSetupName;
    private Button continueSetup;
    private MainActivity mainActivity;
    public Fragment currentFragment;
    private FragmentTransaction transaction;
    private DBGamesHelper dbHelper;
    public View view;
    private FieldSetupDataModel savedData;
    /**
     * Being static, this list is shared by all instances and outlives the fragment; it is rebuilt
     * on every load and holds the setups whose level is above zero.
     */
    public static ArrayList<FieldSetupDataModel> setupSavedDataListLevel;
    /**
     * Holds the rows with level zero or below; swipe-menu positions index into this list, so it
     * must hold the same rows, in the same order, as the adapter shows.
     */
    private ArrayList<FieldSetupDataModel> setupSavedDataList;
    private ArrayList<String> parameters;
    public SwipeMenuListView savedListView;
    private FieldSetupAdapter adapter;
    /**
     * Row waiting to be deleted while the games-name request is pending; -1 means none, and then
     * an observer callback only refreshes the list.
     */
    private int removePosition = -1;
    private FieldSetupViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
        savedData = new FieldSetupDataModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        dbHelper = new DBGamesHelper(getActivity());
        parameters = new ArrayList<>();
        // Scoped to the activity, so this view model and its games-name LiveData are shared with
        // the activity's other fragments and outlive this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(FieldSetupViewModel.class);
        view =  inflater.inflate(R.layout.fragment_field_setup, container, false);

        continueSetup = (Button) view.findViewById(R.id.ContinueSetup);
        continueSetup.setOnClickListener( v-> onCreateClick());
        EditTextFieldSetupName = (EditText) view.findViewById(R.id.EditTextFieldSetupName);
        savedListView = (SwipeMenuListView) view.findViewById(R.id.savedListView);
        setupObservers();
        return view;
    }

    private void onCreateClick() {
        // Validation looks at the untrimmed text, so a name made only of spaces passes here and
        // reaches the duplicate check as an empty string.
        if (validateScreen()) {
            hideKeyboard();
            boolean isFieldNameAlreadyExists = dbHelper.isFieldSetupNameExists(EditTextFieldSetupName.getText().toString().trim());
            if (!isFieldNameAlreadyExists) {
                // The name is trimmed both for the duplicate check and for navigation, so "  A "
                // is checked and passed on as "A"; the box is cleared before leaving.
                String levelName = EditTextFieldSetupName.getText().toString().trim();
                EditTextFieldSetupName.setText("");
                navigateToFieldSetupSettings(levelName);
            } else {
                mainActivity.mGlobals.toast("Level name already exists, please change the Level name.");
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so coming back from the details screen reloads the
        // list.
        new LoadFieldSetupDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private Boolean validateScreen(){
        String gameName = EditTextFieldSetupName.getText().toString();
        if(gameName.isEmpty()){
            mainActivity.mGlobals.toast("Please, Enter Field Setup name.");
            return false;
        }
        return true;
    }

    /**
     * The background step does nothing, so the database read in onPostExecute runs on the main
     * thread after the task completes.
     */
    private class LoadFieldSetupDataForActivity extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Void doInBackground(Void... l_values) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadFieldSetupFromDatabase();
        }
    }

    /**
     * Rebuilds both lists from scratch on each call, so entries from an earlier load do not
     * remain. Columns are read as strings and parsed, so a non-numeric Level, FieldSetupID,
     * MachinesSlotsCount or IsActive throws NumberFormatException. An IsActive of 1 becomes true,
     * and any other number becomes false.
     */
    public void loadFieldSetupFromDatabase() {
        setupSavedDataList = new ArrayList<>();
        setupSavedDataListLevel = new ArrayList<>();
        savedListView.setOnMenuItemClickListener(this);
        Cursor cursor = dbHelper.getFieldSetup();
        if (cursor.moveToFirst()) {
            do {
                FieldSetupDataModel dataSaved = new FieldSetupDataModel();
                dataSaved.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
                dataSaved.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                dataSaved.setFieldSetupName(cursor.getString(cursor.getColumnIndex("Name")));
                dataSaved.setMachineSlotsCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachinesSlotsCount"))));
                int tempActiveVal = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsActive")));
                dataSaved.setActive(tempActiveVal == 1);

                if (dataSaved.getLevel() > 0) {
                    setupSavedDataListLevel.add(dataSaved);
                } else {
                    setupSavedDataList.add(dataSaved);
                }
            } while (cursor.moveToNext());

        }
        // The cursor is closed after the loop, including when it held no rows.
        cursor.close();

        // A new adapter is attached only when there is at least one row; with no rows the list
        // keeps whatever adapter it already had.
        if (setupSavedDataList.size() > 0) {
            FieldSetupAdapter adapter = new FieldSetupAdapter(setupSavedDataList, mainActivity, onActivateFieldClickListener);
            this.adapter = adapter;
            savedListView.setAdapter(adapter);
        }

        savedListView.setMenuCreator(creator);
        savedListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

    }


    /**
     * Builds each row's swipe menu, each item 90 dp wide: index 0 is the edit item and index 1 is
     * the delete item, and onMenuItemClick relies on this order.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    mainActivity);
            // set item background
            openItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            // set item width
            openItem.setWidth(dp2px(90));
            // set item icon
            openItem.setIcon(R.drawable.ic_edit_white);
            // set item title color
            openItem.setTitleColor(Colors.ORANGE_STATIC);
            // Both items carry id 1, and onMenuItemClick tests item 0's id for either action, so
            // changing this id turns off both actions.
            openItem.setId(1);
            // add to menu
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    mainActivity);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
            // set item width
            deleteItem.setWidth(dp2px(90));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete_white);
            deleteItem.setId(1);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Adapter row callbacks: activation and rename are passed straight to the view model by field
     * setup id, not by list position.
     */
    private final FieldSetupAdapter.OnItemClick onActivateFieldClickListener = new FieldSetupAdapter.OnItemClick() {
        @Override
        public void onItemClicked(int fieldSetupId) {
            viewModel.setActiveFieldSetup(fieldSetupId);
        }

        @Override
        public void onRenameField(int fieldSetupId, String newName) {
            viewModel.renameFieldSetup(fieldSetupId, newName);
        }
    };

    /**
     * Converts density-independent pixels to pixels for the current screen; for example, 90 dp at
     * a density of 2.0 gives 180 px, and the cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int inx) {
        hideKeyboard();

        // inx is the index of the tapped swipe item: 0 opens the setup at position for editing,
        // and 1 starts deleting it.
        switch (inx) {
            case 0:
                // open
                if (swipeMenu.getMenuItem(0).getId() == 1) {
                    goToNextFragment(setupSavedDataList.get(position));
                }

                break;
            case 1:
                // delete
                if (swipeMenu.getMenuItem(0).getId() == 1) {
                    // The position is stored before the request because the answer arrives later
                    // through the games-name observer, which reads removePosition.
                    removePosition = position;
                    viewModel.getGamesNameListByFieldSetupID(setupSavedDataList.get(position).getFieldSetupID());
                }
                break;
        }
        // Returning false lets the swipe list close the menu after the tap.
        return false;
    }

    /**
     * Runs on every emission of the games-name list. When a row is pending and no games use it,
     * the row is deleted without asking. When games use it, their names are joined: ["A","B"]
     * first gives "A, B, ", the last separator is cut to leave "A, B", and the result is shown in
     * a confirmation dialog. When no row is pending, as when LiveData hands its last list to a
     * newly attached observer, the list is only refreshed.
     */
    private void showRemoveFieldDialog(int fieldPosition, List<String> gamesNameList) {
        if (fieldPosition != -1) {
            if (gamesNameList.isEmpty()) {
                removeFieldSetup(fieldPosition);
            } else {
                StringBuilder games = new StringBuilder();
                gamesNameList.forEach(name -> games.append(name).append(GAME_LIST_DIVIDER));
                games.replace(games.length() - GAME_LIST_DIVIDER.length(), games.length(), "");
                // Not cancelable, so the user must pick one of the two buttons, and each button
                // settles removePosition.
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.warning_exit_title)
                        .setCancelable(false)
                        .setMessage(getString(R.string.remove_field_setup, games.toString()))
                        .setPositiveButton(R.string.feedback_yes, (dialog, which) -> {
                            removeFieldSetup(fieldPosition);
                        })
                        .setNegativeButton(R.string.feedback_cancel, (dialog, which) -> {
                            // Refreshing on cancel redraws the row after the swipe, and
                            // removePosition is cleared.
                            removePosition = -1;
                            adapter.notifyDataSetChanged();
                        })
                        .show();
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupObservers() {
        // The observer is tied to the view lifecycle, so callbacks stop when this fragment's view
        // is destroyed.
        Observer<List<String>> nameObserver = gamesNameList -> showRemoveFieldDialog(removePosition, gamesNameList);
        viewModel.getGameNamesList().observe(getViewLifecycleOwner(), nameObserver);
    }

    private void removeFieldSetup(int fieldPosition) {
        // The database delete returns a field setup id; when it is positive, the matching row
        // still in the list is marked active. Both the database helper and the view model are told
        // about the delete.
        int fieldSetupId = dbHelper.deleteFieldSetupAndGetActive(setupSavedDataList.get(fieldPosition).getFieldSetupID());
        viewModel.deleteFieldSetup(setupSavedDataList.get(fieldPosition).getFieldSetupID());
        // Ids are read from the list before this removal, because removing first would shift
        // positions.
        setupSavedDataList.remove(fieldPosition);
        if (fieldSetupId > 0) {
            setupSavedDataList.stream()
                    .filter(field -> field.getFieldSetupID() == fieldSetupId)
                    .forEach(field -> field.setActive(true));
        }
        adapter.notifyDataSetChanged();
        // Cleared so that a later emission with no swipe pending only refreshes and deletes
        // nothing.
        removePosition = -1;
    }

    /**
     * Opens the details screen for a new setup, passing id -1 and the typed name, and sets
     * isForLevelFieldSetup to true on the shared globals.
     */
    private void navigateToFieldSetupSettings(String levelName) {
        mainActivity.mGlobals.isForLevelFieldSetup = true;

        Fragment fragment = FieldSetupDetailsFragment.getInstance(
                -1,
                levelName,
                false,
                0,
                "",
                false,
                true,
                0
        );
        // replace together with addToBackStack means Back returns to this list, where onStart
        // reloads it.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "field_setup_details_fragment")
                .addToBackStack("field_setup_details_fragment")
                .commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    /**
     * Same as navigateToFieldSetupSettings but for an existing setup: its own id and name are
     * passed, and isForLevelFieldSetup is set to false.
     */
    private void goToNextFragment(FieldSetupDataModel dataModel) {
        mainActivity.mGlobals.isForLevelFieldSetup = false;

        Fragment fragment = FieldSetupDetailsFragment.getInstance(
                dataModel.getFieldSetupID(),
                dataModel.getFieldSetupName(),
                false,
                0,
                "",
                false,
                true,
                0
        );
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "field_setup_details_fragment")
                .addToBackStack("field_setup_details_fragment")
                .commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    /**
     * Always returns false, whatever id is passed.
     */
    public boolean onItemClicked(int fieldSetupId) {
        return false;
    }
}
