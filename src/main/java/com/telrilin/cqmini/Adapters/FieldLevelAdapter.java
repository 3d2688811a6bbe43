/*
 * Shows the field setups of a level list as rows and lets the user pick the active setup or rename
 * one. Each time a row is bound, the adapter registers itself as the long-click listener of the
 * activity's savedListViewLevel list. A long press opens a rename dialog. That dialog checks the
 * new name against the database together with the current game type, stores it, and copies it into
 * the in-memory list. A row click, when routed here, flags the chosen setup active both in memory
 * and in the database. Both paths end in notifyDataSetChanged, so getView redraws every row from
 * dataSet.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FieldLevelAdapter extends ArrayAdapter<FieldSetupDataModel> implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public MainActivity mainActivity;
    private final ArrayList<FieldSetupDataModel> dataSet;
    private Fragment currentFragment;
    private FragmentTransaction transaction;
    private final Context mContext;
    private String m_Text = "";
    /**
     * Game type key passed to the name check. setGameTypeID fills it before each rename dialog; it
     * is 0 until a game type first matches.
     */
    private int gametypeID = 0;
    private final ArrayList<String> parameters = new ArrayList<>();
    public SwipeMenuListView savedListView;
    private final DBGamesHelper dbHelper;

    // View lookup cache
    private static class ViewHolder {
        TextView levelNumber;
        TextView fieldSetupName;
        TextView numberOfMachineSlots;
        ConstraintLayout fieldSetupListviewRowLevel;
    }


    /**
     * The context must be a MainActivity, since it is cast to one. savedListViewLevel is looked up
     * here, once, so that list must already be in the activity's layout; getView later calls it
     * without a null check.
     */
    public FieldLevelAdapter(ArrayList<FieldSetupDataModel> data, Context context, int gameTypeId) {
        super(context, R.layout.field_setup_rows, data);
        dbHelper = new DBGamesHelper(context);
        this.mainActivity = ((MainActivity) context);
        this.dataSet = data;
        this.mContext = context;
        savedListView = mainActivity.findViewById(R.id.savedListViewLevel);

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Clears the active flag on every entry, then sets it on each entry whose ID equals the
     * clicked one. The same ID is then stored as active in the database, and the redraw shows the
     * new state.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = getItem(position);
        FieldSetupDataModel dataModel = (FieldSetupDataModel) object;

        for(FieldSetupDataModel dataModel2 : dataSet) {
            dataModel2.setActive(false);
        }

        for(FieldSetupDataModel dataModel2 : dataSet) {
            if(dataModel.getFieldSetupID() == dataModel2.getFieldSetupID()){
                dataModel2.setActive(true);
            }
        }

        TTTFragment tttFragment = new TTTFragment();
        if(tttFragment.setupSavedDataList != null) {
            tttFragment.setupSavedDataList.clear();
        }

        dbHelper.updateActiveFieldSetup(dataModel.getFieldSetupID());
        notifyDataSetChanged();
    }



    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = getItem(position);
        FieldSetupDataModel dataModel = (FieldSetupDataModel) object;
        showAlertDialogStandName(dataModel);
        // Returning false leaves the long press unconsumed, so the list may still deliver a normal
        // item click once the press ends.
        return false;
    }

    /**
     * Maps Globals.GameType to the number handed to isLevelNameExists. The checks are separate
     * ifs, so for a type that matches none of them the field keeps its last value. Example:
     * BOXBIRDS with isForOneFiveNine false gives 3, and with it true gives 4.
     */
    private void setGameTypeID(){

        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (Globals.isForOneFiveNine) {
                this.gametypeID = 4;
            } else {
                this.gametypeID = 3;
            }

        }
        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            this.gametypeID = 1;
        }

        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            this.gametypeID = 2;
        }

        if(Globals.GameType.equals(Globals.TEAMFLURRY)){
            this.gametypeID = 5;
        }
    }

    /**
     * Builds a dialog prefilled with the setup's current name. OK validates and saves the trimmed
     * text; Cancel or dismissing changes nothing.
     */
    private void showAlertDialogStandName(FieldSetupDataModel data){

        // Runs before the dialog is built, so the OK handler's uniqueness check uses the game type
        // current at the moment of the long press.
        this.setGameTypeID();

        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Level Name");

        final EditText input = new EditText(mainActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(data.getFieldSetupName());
        // Puts the cursor after the last character, so typing extends the existing name.
        input.setSelection(data.getFieldSetupName().length());

        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // get the input string
                m_Text = input.getText().toString().trim();
                // Text that is only whitespace trims to empty and is rejected with a toast. Either
                // way the dialog closes, because AlertDialog buttons dismiss it.
                if (m_Text.isEmpty()) {
                    mainActivity.mGlobals.toast("Level Name cannot be empty.");
                } else {
                    // The check receives gametypeID along with the name, so it is scoped by the
                    // game type computed in setGameTypeID.
                    boolean isFieldNameAlreadyExists = dbHelper.isLevelNameExists(m_Text, gametypeID);
                    if (!isFieldNameAlreadyExists) {
                        int updatedRecords = dbHelper.updateFieldSetupName(m_Text, data.getFieldSetupID());
                        // The in-memory name changes only when the database reports at least one
                        // updated row. With 0 rows nothing changes and no message is shown.
                        if (updatedRecords > 0) {
                            data.setFieldSetupName(m_Text);
                            // data was renamed just above. This loop also renames any other
                            // dataSet entry that carries the same ID, so every row for that setup
                            // shows the new name.
                            for(FieldSetupDataModel obj : dataSet) {
                                if(obj.getFieldSetupID() == data.getFieldSetupID()){
                                    obj.setFieldSetupName(data.getFieldSetupName());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        mainActivity.mGlobals.toast("Level name already exists, please change the Level name.");
                    }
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


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

         FieldSetupDataModel dataModel = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Inflation and the findViewById lookups run only for new rows; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.field_setup_rows_level, parent, false);

            viewHolder.levelNumber = (TextView) convertView.findViewById(R.id.levelNumber);
            viewHolder.fieldSetupName = (TextView) convertView.findViewById(R.id.fieldSetupName);
            viewHolder.numberOfMachineSlots = (TextView) convertView.findViewById(R.id.machineSlotCount);
            viewHolder.fieldSetupListviewRowLevel = (ConstraintLayout) convertView.findViewById(R.id.fieldSetupListviewRowLevel);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get X_LIGHT_GREY_STATIC and odd positions get XX_LIGHT_GREY_STATIC. Both
        // branches set a color because a recycled row keeps the color from its previous position.
        if (position % 2 == 0) {
            viewHolder.fieldSetupListviewRowLevel.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);

        } else {
            viewHolder.fieldSetupListviewRowLevel.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        viewHolder.fieldSetupName.setText(dataModel.getFieldSetupName());
        viewHolder.numberOfMachineSlots.setText(String.valueOf(dataModel.getMachineSlotsCount()));

        // Runs on every bind and re-registers this adapter as the long-click listener. setTag
        // leaves the list tagged with the position of the most recently bound row.
        savedListView.setOnItemLongClickListener(this);
        savedListView.setTag(position);

        return convertView;
    }
}
