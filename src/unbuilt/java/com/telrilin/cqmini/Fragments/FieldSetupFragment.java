/*
 * Lists saved field setups from the database and lets the user create a new named setup, or swipe
 * a row to edit or delete it. Each time the fragment starts, an AsyncTask's onPostExecute calls
 * loadFieldSetupFromDatabase, which splits rows with Level above zero into a static list and puts
 * the rest into the swipe list view. Creating a setup needs a non-empty name that the database
 * does not already hold, then opens FieldSetupDetailsFragment; editing opens it with the chosen
 * row's id and name. Deleting removes the row and may mark another remaining setup active. Both
 * navigation paths write flags on mainActivity.mGlobals before or after the transaction.
 */
package com.telrilin.cqmini.Fragments;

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

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FieldSetupAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FieldSetupFragment extends Fragment implements SwipeMenuListView.OnMenuItemClickListener{
    private MainActivity mainActivity;
    public View view;
    private EditText EditTextFieldSetupName;
    private ArrayList<FieldSetupDataModel> setupSavedDataList;
    /**
     * Holds rows whose Level is above zero; it is static, so every instance shares it, and each
     * load replaces it.
     */
    public static ArrayList<FieldSetupDataModel> setupSavedDataListLevel;
    private FieldSetupDataModel savedData;
    private FieldSetupAdapter adapter;
    public SwipeMenuListView savedListView;
    public Fragment currentFragment;
    private FragmentTransaction transaction;
    private DBGamesHelper dbHelper;
    private ArrayList<String> parameters;

    private Button continueSetup;

    private final boolean METHOD_TRACE_DEBUGGING = false;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be MainActivity, and mGlobals is reached through
        // it throughout.
        mainActivity = (MainActivity) activity;
        savedData = new FieldSetupDataModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here so the helper exists before onStart triggers the database load.
        dbHelper = new DBGamesHelper(getActivity());
        parameters = new ArrayList<String>();

        view = inflater.inflate(R.layout.fragment_field_setup, container, false);
        continueSetup = view.findViewById(R.id.ContinueSetup);
        continueSetup.setOnClickListener(view -> onCreateClick());
        EditTextFieldSetupName = view.findViewById(R.id.EditTextFieldSetupName);

        return view;

    }

    private void onCreateClick() {
        if (validateScreen()) {
            hideKeyboard();

            // The lookup uses the trimmed name, while validateScreen tests the untrimmed text.
            boolean isFieldNameAlreadyExists = dbHelper.isFieldSetupNameExists(EditTextFieldSetupName.getText().toString().trim());

            if (!isFieldNameAlreadyExists) {
                String levelName = EditTextFieldSetupName.getText().toString().trim();
                // The name is captured before the input is cleared, so the cleared box does not
                // affect the value passed on.
                EditTextFieldSetupName.setText("");

                // A new field setup is opened with -1 as its id
                navigateToFieldSetupSettings(levelName);
            } else {
                mainActivity.mGlobals.toast("Level name already exists, please change the Level name.");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // doInBackground does no work, so onPostExecute runs the load on the main thread. This
        // runs on every start, including a return from the details screen, so edits and deletions
        // made there show up.
        new LoadFieldSetupDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mainActivity.mGlobals.updateContainersUI();
    }

    /**
     * Hides soft keyboard
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is only non-null while the fragment's view exists; both callers are click
        // handlers on that view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private Boolean validateScreen() {

        String gameName = EditTextFieldSetupName.getText().toString();

        if (gameName.isEmpty()) {
            mainActivity.mGlobals.toast("Please, Enter Field Setup name.");
            return false;
        }

        return true;
    }

    /**
     * Builds two 90 dp items, edit first (index 0) and delete second (index 1). Both get id 1, so
     * the id checks in onMenuItemClick pass for either item.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {

            SwipeMenuItem openItem = new SwipeMenuItem(mainActivity);
            openItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            openItem.setWidth(dp2px(90));
            openItem.setIcon(R.drawable.ic_edit_white);
            openItem.setTitleColor(Colors.ORANGE_STATIC);
            openItem.setId(1);
            menu.addMenuItem(openItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mainActivity);
            deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setIcon(R.drawable.ic_delete_white);
            deleteItem.setId(1);
            menu.addMenuItem(deleteItem);
        }
    };

    public void loadFieldSetupFromDatabase() {
        setupSavedDataList = new ArrayList<FieldSetupDataModel>();
        setupSavedDataListLevel = new ArrayList<FieldSetupDataModel>();
        // The list view is found through the activity's view tree rather than this.view, so the
        // fragment's layout must already be attached when this runs.
        savedListView = (SwipeMenuListView) getActivity().findViewById(R.id.savedListView);
        savedListView.setOnMenuItemClickListener(this);
        FieldSetupDataModel setupData;

        Cursor cursor = dbHelper.getFieldSetup();

        try {
        if (cursor.moveToFirst()) {
            do {
                setupData = new FieldSetupDataModel();
                // Columns are read as strings and parsed, so a missing or non-numeric value throws
                // here; the finally block still closes the cursor.
                setupData.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
                setupData.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                setupData.setFieldSetupName(cursor.getString(cursor.getColumnIndex("Name")));
                setupData.setMachineSlotsCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachinesSlotsCount"))));
                int tempActiveVal = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsActive")));
                // Only a stored 1 counts as active; any other number reads as false.
                setupData.setActive(tempActiveVal == 1);
                // For example, a row with Level 2 goes to the static level list, and a row with
                // Level 0 goes to the displayed list.
                if (setupData.getLevel() > 0) {
                    setupSavedDataListLevel.add(setupData);
                } else {
                    setupSavedDataList.add(setupData);
                }
            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }
        // When no non-level rows exist, no new adapter is set, so the list view and the adapter
        // field keep whatever they held before.
        if (setupSavedDataList.size() > 0) {
            adapter = new FieldSetupAdapter(setupSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);
        }
        savedListView.setMenuCreator(creator);
        savedListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    private int dp2px(int dp) {
        // For example, 90 dp on a screen with density 2.0 gives 180 px; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        hideKeyboard();
        // index is the tapped menu item (0 edit, 1 delete), and position indexes
        // setupSavedDataList, which is the list the adapter shows.
        switch (index) {
            case 0:
                if (menu.getMenuItem(0).getId() == 1) {
                    // EDIT MENU OPTION
                    goToNextFragment(setupSavedDataList.get(position));
                }
                break;
            case 1:
                if (menu.getMenuItem(0).getId() == 1) {
                    // DELETE MENU OPTION
                    int fieldSetupId = dbHelper.deleteFieldSetupAndGetActive(setupSavedDataList.get(position).getFieldSetupID());

                    // The row is removed from the in-memory list by position, which keeps it in
                    // step with the adapter without reloading.
                    setupSavedDataList.remove(position);

                    if (fieldSetupId > 0) {
                        // For example, if the helper returns 7, every remaining entry with id 7 is
                        // flagged active before the list is redrawn.
                        setupSavedDataList
                                .stream()
                                .filter(field -> field.getFieldSetupID() == fieldSetupId)
                                .forEach(field -> field.setActive(true));
                    }

                    adapter.notifyDataSetChanged();
                }
                break;

        }
        return false;
    }

    private void navigateToFieldSetupSettings(String levelName) {
        // true marks a new level setup; the edit path sets false.
        mainActivity.mGlobals.isForLevelFieldSetup = true;
        Fragment fragment = FieldSetupDetailsFragment.getInstance(-1, levelName, false, 0, "", false, true, 0);
        // Adding to the back stack lets Back return here, after which onStart reloads the list.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "field_setup_details_fragment")
                .addToBackStack("field_setup_details_fragment")
                .commit();
        // The create path and the edit path set the same flag value after committing.
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    private void goToNextFragment(FieldSetupDataModel dataModel) {
        mainActivity.mGlobals.isForLevelFieldSetup = false;
        Fragment fragment = FieldSetupDetailsFragment.getInstance(dataModel.getFieldSetupID(), dataModel.getFieldSetupName(), false, 0, "", false, true, 0);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "field_setup_details_fragment")
                .addToBackStack("field_setup_details_fragment")
                .commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    /**
     * Exists only to defer the load through onPostExecute; onPreExecute and doInBackground are
     * empty.
     */
    private class LoadFieldSetupDataForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            loadFieldSetupFromDatabase();
        }

    }
}
