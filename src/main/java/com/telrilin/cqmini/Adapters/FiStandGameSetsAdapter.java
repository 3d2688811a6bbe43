/*
 * Shows saved games as rows of counts, checks a tapped game before opening its details screen, and
 * renames a game on long press. getView binds each row and registers this adapter as the item
 * click and long-click listener of the activity's savedListView. A tap first reloads the shared
 * static presentations list for that game. It then requires machines, presentations, stands and
 * rounds, with some of these waived for box birds or team flurry, and runs extra field setup
 * checks for five-stand and trap games. If every check passes, it swaps in the details fragment
 * with a bundle of game values. A long press opens a name dialog whose OK button rejects a name
 * already used for the game type, then saves the name to the database and updates the in-memory
 * rows.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandGameSetsDataModel;
import com.telrilin.cqmini.DataModels.GamePresentationIdModel;
import com.telrilin.cqmini.Fragments.FiStandGameDetailsFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.List;

public class FiStandGameSetsAdapter extends ArrayAdapter<FiStandGameSetsDataModel> implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener  {

    /**
     * Static, so every adapter instance shares it; onItemClick refills it with the tapped game's
     * presentations before any check, so it holds that game's data even when a check then rejects
     * the tap.
     */
    public static List<PresentationUiData> presentations = new ArrayList<>();

    public MainActivity mainActivity;
    private final Context mContext;

    private final DBGamesHelper dbHelper;
    /**
     * One details fragment created in the constructor and reused for every accepted tap; only its
     * arguments change between taps.
     */
    private final FiStandGameDetailsFragment FRAGMENT_FI_STAND_GAME_DETAILS;
    private Fragment currentFragment;
    private FragmentTransaction transaction;

    /**
     * Looked up in the activity at construction, so the activity's layout must already contain
     * savedListView; getView attaches this adapter's listeners to it.
     */
    public SwipeMenuListView savedListView;

    /**
     * Holds the text last confirmed in the rename dialog; saveGameNameToDB copies it into the
     * model, so it must be set before that call.
     */
    private String m_Text = "";
    /**
     * Never cleared; setParametersForNextFragment inserts at indexes 0 to 3, so the first four
     * entries are always the latest game's values. After two taps it has 8 entries, and the newest
     * four come first.
     */
    private final ArrayList<String> parameters = new ArrayList<>();


    private static class ViewHolder {
        TextView gameName, numberOfStands, numberOfSets, numberOfPresentations, numberOfClays, numberOfMachines;
        ConstraintLayout gameListviewRow;
    }

    private final ArrayList<FiStandGameSetsDataModel> dataSet;

    /**
     * The context is cast to MainActivity, so any other context throws ClassCastException here.
     */
    public FiStandGameSetsAdapter(ArrayList<FiStandGameSetsDataModel> data, Context context) {
        super(context, R.layout.fi_stand_game_sets_rows, data);
        dbHelper = new DBGamesHelper(context);
        mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.mContext = context;
        this.FRAGMENT_FI_STAND_GAME_DETAILS = new FiStandGameDetailsFragment();
        savedListView = (SwipeMenuListView) mainActivity.findViewById(R.id.savedListView);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        Object object = getItem(position);
        FiStandGameSetsDataModel dataModel = (FiStandGameSetsDataModel) object;
        // Returning true consumes the long press, so the same gesture does not also trigger
        // onItemClick.
        showAlertDialogGameName(dataModel);

        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String gameType = Globals.GameType;

        Object object = getItem(position);
        FiStandGameSetsDataModel dataModel = (FiStandGameSetsDataModel) object;

        ArrayList<Integer> presentationIDs = new ArrayList<>();
        boolean isAllowed = true;

        // Cleared first so the list never mixes presentations from an earlier tap with this
        // game's.
        presentations.clear();
        presentations.addAll(dbHelper.getPresentationsWithMachineSlotData(dataModel.getGameID(),0));

        // Collects each presentation number as an Integer so the five-stand check below can test
        // field setup IDs against it with contains.
        for (int i = 0; i < presentations.size(); i++) {
            presentationIDs.add(Integer.valueOf( presentations.get(i).getNumber()));
        }

        // Example: a box birds game with 2 machines, 0 presentations, 3 stands and 1 round passes.
        // A team flurry game needs only machines above 0. A five-stand game with 0 stands fails
        // and gets the setup toast.
        if (dataModel.getNumberOfMachines() > 0 && (dataModel.getNumberofPresentations() > 0
                || gameType == Globals.BOXBIRDS || gameType == Globals.TEAMFLURRY)
                && (dataModel.getNumberOfStand() > 0 || gameType == Globals.TEAMFLURRY)
                && (dataModel.getNumberOfRounds() > 0 || gameType == Globals.TEAMFLURRY)) {

            if (Globals.GameType.equals(Globals.FIVESTAND)) {

                /*
                   Check the sanity between Field Setup and Game Setup.
                   checks the presentation number in target throw objects from field setup,
                   if does not exists in presentation list from game setup then display a message.
                 */

                ArrayList<GamePresentationIdModel> gameTargetIDs = dbHelper.getGameTargetThrowPresentationIDs(
                        dataModel.getGameID());

                // Every target throw presentation ID from field setup must be among the game's
                // presentation numbers. With presentations 1, 2 and 3, a target listing 4 stops
                // the tap at the first mismatch.
                if (gameTargetIDs.size() > 0) {
                    for (int i = 0; i < gameTargetIDs.size(); i++) {
                        for (int j = 0; j < gameTargetIDs.get(i).getTargetThrowPresentationIDs().size(); j++) {

                            if (!presentationIDs.contains(gameTargetIDs.get(i).getTargetThrowPresentationIDs().get(j))) {
                                /*
                                   Field setup information not exists in Game Setup Presentations list.
                                 */
                                mainActivity.mGlobals.toast("Field setup does not have any zones or\n" +
                                        "Presentation does not mapped with Machine.");
                                return;
                            }
                        }

                        // A 0 in a target's list means no presentation was picked in field setup,
                        // and that also blocks the tap.
                        if (gameTargetIDs.get(i).getTargetThrowPresentationIDs().contains(0)) {
                            /*
                                Field Setup: Presentation number is not selected in presentation column
                             */
                            mainActivity.mGlobals.toast("Field setup does not have any zones or\n" +
                                    "Presentation does not mapped with Machine.");
                            return;
                        }
                    }
                } else {

                    /*
                       No target throw presentations found for this game.
                     */
                    mainActivity.mGlobals.toast("Field setup does not have any zones or\n" +
                            "Presentation does not mapped with Machine.");
                    // A game with no target throw entries at all is rejected as well.
                    return;
                }

            } else if (Globals.GameType.equals(Globals.TRAPGAME)) {

                // The loop below overwrites these on each row, so only the last row's slot and
                // machine are used. An empty cursor leaves them at 0 and "".
                int slotID = 0;
                String machineName = "";

                // The connection state is passed to both trap queries, which choose their data
                // from it.
                boolean isMachineConnected = mainActivity.machinesManager.hasConnectedMachines();

                Cursor cursor = dbHelper.getFieldSetupSlotAndMachineNameForTRAP(
                        dataModel.getGameID(), isMachineConnected);
                if (cursor.moveToFirst()) {
                    do {
                        // SlotNumber is read as text and parsed, so a non-numeric value throws
                        // NumberFormatException.
                        slotID = Integer.valueOf(cursor.getString(cursor.getColumnIndex("SlotNumber")));
                        machineName = cursor.getString(cursor.getColumnIndex("MachineID"));
                    } while (cursor.moveToNext());
                }

                Cursor cursorTemp = dbHelper.getFieldSetupControlZoneForTRAP(isMachineConnected, slotID, machineName);
                // No zone rows for that slot and machine means the trap game cannot start.
                if (cursorTemp.getCount() <= 0) {
                    mainActivity.mGlobals.toast("Either Field setup does not have any zones or " +
                            "Presentation does not mapped with Machine.");
                    return;
                }

                if (cursorTemp.moveToFirst()) {

                    do {
                        // Any single row whose Mode is "NTZ" rejects the whole game, even if other
                        // rows have throw zones.
                        if (cursorTemp.getString(cursorTemp.getColumnIndex("Mode")).equals("NTZ")) {
                            mainActivity.mGlobals.toast("TRAP game cannot use a Field setup that has no throw zone.");
                            return;
                        }

                    } while (cursorTemp.moveToNext());
                }
            }

            if (isAllowed) {

                // Each check above that fails returns early, so reaching this point means the game
                // passed every check for its type.
                Bundle bundle = setParametersForNextFragment(dataModel);
                currentFragment = FRAGMENT_FI_STAND_GAME_DETAILS;
                currentFragment.setArguments(bundle);
                transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_game_details_fragment");
                // Adding to the back stack lets Back return to this game list.
                transaction.addToBackStack("fi_stand_game_details_fragment");
                transaction.commit();

                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 22;
            }
        } else {
            mainActivity.mGlobals.toast("Please setup the game by swiping the game and click edit.");
        }

    }

    @Override
    public void onClick(View v) {

        // The view's tag must hold an Integer position, or the cast fails.
        int position = (Integer) v.getTag();
        Object object = getItem(position);

        FiStandGameSetsDataModel dataModel = (FiStandGameSetsDataModel) object;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FiStandGameSetsDataModel dataModel = getItem(position);
        ViewHolder viewHolder;

        // A new row is inflated and its child views looked up once, then kept in the tag for reuse
        // when the row is recycled.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fi_stand_game_sets_rows, parent, false);

            viewHolder.gameName = (TextView) convertView.findViewById(R.id.GameName);
            viewHolder.numberOfMachines = (TextView) convertView.findViewById(R.id.MachineCount);

            viewHolder.numberOfStands = (TextView) convertView.findViewById(R.id.StandsCount);
            viewHolder.numberOfSets = (TextView) convertView.findViewById(R.id.SetsCount);
            viewHolder.numberOfPresentations = (TextView) convertView.findViewById(R.id.PresentationCount);
            viewHolder.numberOfClays = (TextView) convertView.findViewById(R.id.ClaysCount);
            viewHolder.gameListviewRow = (ConstraintLayout) convertView.findViewById(R.id.gameListviewRow);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Alternates shades: positions 0, 2 and 4 get the lighter grey X_LIGHT_GREY_STATIC, and
        // odd positions get XX_LIGHT_GREY_STATIC.
        if (position % 2 == 0) {
            viewHolder.gameListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        } else {
            viewHolder.gameListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        // Reset on every bind, because a recycled row may have been hidden while team flurry was
        // the game type.
        viewHolder.numberOfStands.setVisibility(View.VISIBLE);
        viewHolder.numberOfSets.setVisibility(View.VISIBLE);
        viewHolder.numberOfClays.setVisibility(View.VISIBLE);
        viewHolder.numberOfPresentations.setVisibility(View.VISIBLE);

        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            viewHolder.numberOfStands.setVisibility(View.GONE);
            viewHolder.numberOfSets.setVisibility(View.GONE);
            viewHolder.numberOfClays.setVisibility(View.GONE);
            viewHolder.numberOfPresentations.setVisibility(View.GONE);
        }

        // The machine count is hidden for box birds unless isForOneFiveNine is set; otherwise it
        // is filled and made visible again for recycled rows.
        if ((Globals.GameType.equals(Globals.BOXBIRDS)) && !Globals.isForOneFiveNine) {
            viewHolder.numberOfMachines.setVisibility(View.GONE);
        } else {
            viewHolder.numberOfMachines.setText(String.valueOf(dataModel.getNumberOfMachines()));
            viewHolder.numberOfMachines.setVisibility(View.VISIBLE);
        }

        viewHolder.gameName.setText(dataModel.getGameName());

        viewHolder.numberOfStands.setText(String.valueOf(dataModel.getNumberOfStand()));
        viewHolder.numberOfSets.setText(String.valueOf(dataModel.getNumberOfRounds()));

        viewHolder.numberOfPresentations.setText(String.valueOf(dataModel.getNumberofPresentations()));
        viewHolder.numberOfClays.setText(String.valueOf(dataModel.getNumberOfClays()));

        // Re-registered on every bind. The list view's tag ends up holding whichever position was
        // bound last.
        savedListView.setOnItemClickListener(this);
        savedListView.setOnItemLongClickListener(this);
        savedListView.setTag(position);

        return convertView;
    }

    /**
     * Collects the selected game's details into a bundle
     * for the game details fragment.
     */
    private Bundle setParametersForNextFragment(FiStandGameSetsDataModel savedData) {

        Bundle bundle = new Bundle();

        // Order matters to the receiver: index 0 is the game ID, 1 the name, 2 the trap type and 3
        // the trap presentations flag, all as strings under the key GAMEDETAILS.
        parameters.add(0, String.valueOf(savedData.getGameID()));
        parameters.add(1, String.valueOf(savedData.getGameName()));
        parameters.add(2, String.valueOf(savedData.getTrapType()));
        parameters.add(3, String.valueOf(savedData.isTrapUsePresentations()));
        bundle.putStringArrayList("GAMEDETAILS", parameters);

        return bundle;
    }

    private void showAlertDialogGameName(FiStandGameSetsDataModel dataModel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Game Name");

        final EditText input = new EditText(mainActivity);

        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText( dataModel.getGameName() );
        // Puts the cursor after the prefilled name so typing appends to it.
        input.setSelection( dataModel.getGameName().length() );

        builder.setView(input);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();

                // Only an empty string is rejected; a name of spaces passes this check.
                if (m_Text.isEmpty()) {
                    mainActivity.mGlobals.toast("Game name cannot be empty");
                } else {
                    saveGameNameToDB( m_Text, dataModel.getGameID(), dataModel );
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Check the same game Name exist or not, if exists give warning.
     * Otherwise insert game name into DB and update the same data into arraylist also.
     */
    private void saveGameNameToDB( String gameName, int gameID, FiStandGameSetsDataModel data ) {

        String gameType;

        // For box birds with isForOneFiveNine set, duplicates are checked against the ONEFIVENINE
        // type; every other case uses Globals.GameType.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {

            if (Globals.isForOneFiveNine) {
                gameType = Globals.ONEFIVENINE;
            } else {
                gameType = Globals.GameType;
            }

        } else {
            gameType = Globals.GameType;
        }

        boolean isGameAlreadyExists = dbHelper.isGameExists(gameName, gameType);

        if (!isGameAlreadyExists) {

            dbHelper.saveFiStandGameName( gameID, gameName, Globals.GameType );

            // m_Text is the same text the dialog passed in as gameName.
            data.setGameName(m_Text);

            // Updates every row with the same game ID, so all rows showing this game get the new
            // name.
            for (FiStandGameSetsDataModel item: dataSet) {

                if (item.getGameID() == data.getGameID()) {
                    item.setGameName( data.getGameName() );
                }
            }

            // Redraws the list so the new name appears.
            notifyDataSetChanged();

        } else {
            mainActivity.mGlobals.toast("Game name already exists, please change the game name.");
        }
    }

}
