/*
 * Shows the saved field setups, with a tick on the active one, and lets the user select or rename
 * a setup. Binding a row registers the adapter as both the item-click and the long-click listener
 * of the activity's savedListView. A click marks the chosen setup active in memory and tells the
 * OnItemClick listener. It then stores that setup as active in the database and asks the
 * activity's machinesManager to set up the active setup's machine data. A long press opens a
 * rename dialog that validates, saves and reports the new name, and both paths redraw through
 * notifyDataSetChanged.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FieldSetupAdapter extends ArrayAdapter<FieldSetupDataModel> implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public MainActivity mainActivity;
    private final ArrayList<FieldSetupDataModel> dataSet;
    private Fragment currentFragment;
    private FragmentTransaction transaction;
    private final Context mContext;
    private String m_Text = "";
    private final ArrayList<String> parameters = new ArrayList<>();
    public SwipeMenuListView savedListView;
    private final DBGamesHelper dbHelper;
    /**
     * Receives selection and rename events. It is called without a null check, so the constructor
     * argument must not be null.
     */
    private OnItemClick listener;

    private ArrayList<FieldSetupDataModel> dataSetLevel;

    // View lookup cache
    private static class ViewHolder {
        TextView fieldSetupName;
        TextView numberOfMachineSlots;
        ImageView fieldSetupActivetick;
        ConstraintLayout fieldSetupListviewRow;
    }

    /**
     * onItemClicked is called with the clicked row's field setup ID, not its list position.
     * onRenameField gets that ID and the new trimmed name, and only after the database update has
     * changed at least one row.
     */
    public interface OnItemClick {
        void onItemClicked(int mPosition);

        void onRenameField(int activeFieldSetupId, String selectedFieldSetupName);
    }


    /**
     * The context must be a MainActivity, because it is cast to one. savedListView is looked up
     * once here and used unchecked in every getView call.
     */
    public FieldSetupAdapter(ArrayList<FieldSetupDataModel> data, Context context, OnItemClick listener) {
        super(context, R.layout.field_setup_rows, data);
        dbHelper = new DBGamesHelper(context);
        this.mainActivity = ((MainActivity) context);
        this.dataSet = data;
        this.listener = listener;
        this.mContext = context;
        savedListView = mainActivity.findViewById(R.id.savedListView);

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Works in two passes: first it clears every active flag, then it sets the flag on the entries
     * matching the clicked ID. After that, getView shows the tick only on that setup.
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

        // The order is listener, then the database write, then machinesManager.
        // setupActiveFieldSetupMachinesData therefore runs after the new active ID has been
        // stored.
        listener.onItemClicked(dataModel.getFieldSetupID());
        dbHelper.updateActiveFieldSetup(dataModel.getFieldSetupID());
        mainActivity.machinesManager.setupActiveFieldSetupMachinesData();
        notifyDataSetChanged();
    }



    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = getItem(position);
        FieldSetupDataModel dataModel = (FieldSetupDataModel) object;
        showAlertDialogStandName(dataModel);
        // Returning true consumes the long press, so no click follows.
        return true;
    }


    /**
     * Prefills the dialog with the current name. Unlike the level dialog, the name check here
     * takes only the text and no game type.
     */
    private void showAlertDialogStandName(FieldSetupDataModel data){


        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Field Setup Name");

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
                // Text that is only whitespace trims to empty and is rejected with a toast. The
                // dialog still closes, since AlertDialog buttons dismiss it.
                if (m_Text.isEmpty()) {
                    mainActivity.mGlobals.toast("Field Setup Name cannot be empty.");
                } else {
                    boolean isFieldNameAlreadyExists = dbHelper.isFieldSetupNameExists(m_Text);
                    if (!isFieldNameAlreadyExists) {
                        int updatedRecords = dbHelper.updateFieldSetupName(m_Text, data.getFieldSetupID());
                        // If no rows were updated, neither the listener nor the list changes and
                        // no message is shown. On success the listener hears of the rename before
                        // the in-memory models are changed.
                        if (updatedRecords > 0) {
                            listener.onRenameField(data.getFieldSetupID(), m_Text);
                            data.setFieldSetupName(m_Text);
                            // data is already renamed. This loop also renames any other entry with
                            // the same ID, so all rows for that setup match.
                            for(FieldSetupDataModel obj : dataSet) {
                                if(obj.getFieldSetupID() == data.getFieldSetupID()){
                                    obj.setFieldSetupName(data.getFieldSetupName());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        mainActivity.mGlobals.toast("Field name already exists, please change the field name.");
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

        // Inflation and lookups happen only for new rows; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.field_setup_rows, parent, false);

            viewHolder.fieldSetupName = (TextView) convertView.findViewById(R.id.fieldSetupName);
            viewHolder.numberOfMachineSlots = (TextView) convertView.findViewById(R.id.machineSlotCount);
            viewHolder.fieldSetupActivetick = (ImageView) convertView.findViewById(R.id.fieldSetupActivetick);
            viewHolder.fieldSetupListviewRow = (ConstraintLayout) convertView.findViewById(R.id.fieldSetupListviewRow);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get X_LIGHT_GREY_STATIC and odd positions get XX_LIGHT_GREY_STATIC. Both
        // branches set a color because a recycled row keeps its old background.
        if (position % 2 == 0) {
            viewHolder.fieldSetupListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);

        } else {
            viewHolder.fieldSetupListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        // INVISIBLE keeps the tick's space in the layout, so names stay aligned whether or not the
        // row is active. The else branch is needed because a recycled row may still show a tick.
        if(dataModel.isActive()){
            viewHolder.fieldSetupActivetick.setVisibility(View.VISIBLE);
        }else{
            viewHolder.fieldSetupActivetick.setVisibility(View.INVISIBLE);
        }

        viewHolder.fieldSetupName.setText(dataModel.getFieldSetupName());
        viewHolder.numberOfMachineSlots.setText(String.valueOf(dataModel.getMachineSlotsCount()));

        // Runs on every bind and re-registers both listeners. The list's tag ends up holding the
        // position of the last row bound.
        savedListView.setOnItemClickListener(this);
        savedListView.setOnItemLongClickListener(this);
        savedListView.setTag(position);

        return convertView;
    }
}
