/*
 * Lists machines, each with a button showing its clay count. Tapping a button opens a dialog where
 * the user can enter a new count from 0 to 999 or reset to the count stored for the active field
 * setup. A saved count is written through DBGamesHelper and pushed to the machines manager, and
 * then the list is refreshed. The adapter is the click listener for both the row buttons and the
 * dialog buttons and tells them apart by view id. The dialog, its input field and the chosen model
 * are kept in fields shared between showAlertDialogClayCount and onClick, so only one dialog is
 * handled at a time.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class MachinesAdapter extends
        RecyclerView.Adapter<MachinesAdapter.ItemViewHolder> implements View.OnClickListener {

    private final ArrayList<FiStandMachinesSetupDataModel> dataSet;
    AlertDialog dialog;
    Button btnOK, btnCancel;
    EditText clayCount;
    Button resetClayCount;
    private Fragment currentFragment;
    private FragmentTransaction transaction;
    ItemViewHolder holderView;
    FiStandMachinesSetupDataModel data;
    private final DBGamesHelper dbHelper;
    /**
     * The context passed to the constructor must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    public MainActivity mainActivity;

    public ListView machineList;
    public MachinesAdapter(ArrayList<FiStandMachinesSetupDataModel> groupList, Context context) {
        dbHelper = new DBGamesHelper(context);
        this.mainActivity = (MainActivity)context;
        this.dataSet = groupList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.machine_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holderView = holder;

        // Rows show the machine name while any machine is connected, and the slot number
        // otherwise.
        if(mainActivity.machinesManager.hasConnectedMachines()){
            holder.txtMachineName.setText(dataSet.get(position).getMachineName());
        }else {
            holder.txtMachineName.setText(String.valueOf(dataSet.get(position).getMachineSlotNo()));
        }
        holder.btnMachineClayCount.setText(String.valueOf(dataSet.get(position).getClayCount()));
        // The model is kept as the button's tag so the click handler can find the row's data.
        holder.btnMachineClayCount.setTag(dataSet.get(position));
        holder.btnMachineClayCount.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtMachineName;
        public Button btnMachineClayCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtMachineName = (TextView) itemView.findViewById(R.id.txtMachineName);
            btnMachineClayCount = (Button) itemView.findViewById(R.id.btnMachineClayCount);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnMachineClayCount) {
            data = (FiStandMachinesSetupDataModel) v.getTag();
            // Rows on the auto-play screen do not open the dialog.
            if(!data.isAutoPlayScreen()){
                showAlertDialogClayCount(v);
            }

        } else if (v.getId() == R.id.resetClayCount) {
            // Resets to the count read from the database when the dialog opened, then saves it and
            // closes the dialog.
            data.setClayCount(ClayHoldingCount);
            mainActivity.machinesManager.updateClayCount(dbHelper.getMachineNameBySlotNumberAndFieldSetupId(data.getMachineSlotNo(), data.getFieldSetupID()));
            dbHelper.saveClayCount(data);
            notifyDataSetChanged();
            dialog.dismiss();
        } else if (v.getId() == R.id.btnOk) {
            String clayCountVal = clayCount.getText().toString();
            if (clayCountVal.isEmpty()) {
                mainActivity.mGlobals.toast("Machine Clay Count cannot be empty.");
                return;
            }
            // Accepts 0 to 999 inclusive. Input that is not an integer gets the same
            // range message.
            int clayCountNum;
            try {
                clayCountNum = Integer.parseInt(clayCountVal);
            } catch (NumberFormatException e) {
                clayCountNum = -1;
            }
            // Example: "1000" is out of range, and "abc" becomes -1. In both cases a toast is
            // shown, the field is cleared and the dialog stays open.
            if(clayCountNum > 999 || clayCountNum < 0) {
                Toast.makeText(mainActivity, "Machine Clay Count can only be between 0 to 999", Toast.LENGTH_LONG).show();
                clayCount.setText("");
                return;
            }
            // Parsing again cannot fail here, because the value passed the check above.
            data.setClayCount(Integer.parseInt(clayCountVal));
            dbHelper.saveClayCount(data);
            mainActivity.machinesManager.updateClayCount(dbHelper.getMachineNameBySlotNumberAndFieldSetupId(data.getMachineSlotNo(), data.getFieldSetupID()));
            notifyDataSetChanged();
            dialog.dismiss();
        } else if (v.getId() == R.id.btnCancel) {
            dialog.dismiss();
        }
    }

    /**
     * Holds the stored count for the dialog that is currently open. It is refreshed each time
     * showAlertDialogClayCount runs.
     */
    private int ClayHoldingCount = 0;

    private void showAlertDialogClayCount(View v) {
        data = (FiStandMachinesSetupDataModel) v.getTag();
        ClayHoldingCount = getClayCount(data.getMachineSlotNo());
        LayoutInflater layoutInflater = LayoutInflater.from(mainActivity);
        View dialog_layoutView = layoutInflater.inflate(R.layout.dialog_clay_details, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(mainActivity);
        dialogbuilder.setTitle("Clay Count Details");
        dialogbuilder.setView(dialog_layoutView);

        resetClayCount = dialog_layoutView.findViewById(R.id.resetClayCount);
        btnOK = dialog_layoutView.findViewById(R.id.btnOk);
        btnCancel = dialog_layoutView.findViewById(R.id.btnCancel);

        resetClayCount.setText("Reset Clay Count(" + ClayHoldingCount + ")");
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        clayCount = dialog_layoutView.findViewById(R.id.clayCount);
        resetClayCount.setOnClickListener(this);

        dialog = dialogbuilder.create();
        dialog.show();
    }



    /**
     * Reads the ClayHoldingCount column for the slot. When the cursor returns several rows, the
     * last row's value is kept; when it returns none, the result is 0.
     */
    private int getClayCount(int machineSlotNo) {
        int ClayHoldingCount = 0;
        Cursor cursor = dbHelper.getCLayCountFromActiveFieldSetup(machineSlotNo);
        if (cursor.moveToFirst()) {
            do {
                ClayHoldingCount= Integer.parseInt(cursor.getString(cursor.getColumnIndex("ClayHoldingCount")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ClayHoldingCount;
    }
}
