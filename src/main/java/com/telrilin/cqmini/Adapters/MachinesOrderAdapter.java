/*
 * Backs a RecyclerView of machine buttons from its own list of MachineOrderModel entries, in which
 * an entry named "All" acts as a select-all button and the entry at index 0 is read as that
 * button's state. Callers replace the data, find entries by machine id or name, and flip their
 * targeted flags; each mutator ends in notifyDataSetChanged, so every row rebinds. The count
 * methods compare entries with positive ids against targeted entries whose id matches a connected
 * Mini, and updateAllButtonStateIfShould uses that result to keep index 0 in step. Binding paints
 * targeted rows orange and others blue and sends clicks to the listener, with the "All" row going
 * to onAllMachineClick.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.MachineOrderModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.List;

public class MachinesOrderAdapter extends RecyclerView.Adapter<MachinesOrderAdapter.MachineOrderViewHolder> {

    /**
     * Interface for setting the click listener on {@link MachinesOrderAdapter}
     */
    public interface OnMachineOrderClickListener {
        /**
         * Called when machine got clicked
         */
        public void onMachineClick(MachineOrderModel machineOrderModel);

        /**
         * Called when machine got long clicked
         */
        public void onMachineLongClick(MachineOrderModel machineOrderModel);

        /**
         * Called when user clicks "All" button to select/unselect all machines
         */
        public void onAllMachineClick();
    }

    /**
     * Owned by the adapter: updateData copies entries into it rather than keeping the caller's
     * list, though the model objects themselves are shared.
     */
    private final ArrayList<MachineOrderModel> machinesList;
    private final MachinesOrderAdapter.OnMachineOrderClickListener onMachineOrderClickListener;
    private final Context activityContext;
    /**
     * Left non-final because updateClayCountDisplaying changes it after construction.
     */
    @SuppressWarnings("FieldMayBeFinal")
    private boolean shouldShowClayCount;

    public MachinesOrderAdapter(MachinesOrderAdapter.OnMachineOrderClickListener onMachineOrderClickListener, Context activityContext, boolean shouldShowClayCount) {
        this.onMachineOrderClickListener = onMachineOrderClickListener;
        this.activityContext = activityContext;
        this.shouldShowClayCount = shouldShowClayCount;
        machinesList = new ArrayList<>();
    }

    /**
     * Replaces machines list with the given data
     *
     * @param machinesDataList - new set of machine data to display
     */
    public void updateData(List<MachineOrderModel> machinesDataList) {
        // Clears before copying, so passing the list returned by getMachineList would leave the
        // adapter empty.
        machinesList.clear();
        machinesList.addAll(machinesDataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so edits made through it skip notifyDataSetChanged until some
     * other mutator runs.
     */
    public List<MachineOrderModel> getMachineList() {
        return machinesList;
    }

    public void clearData() {
        machinesList.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by name and stops at the first match, which gets the id and is marked targeted; with
     * no match nothing changes and no refresh happens.
     */
    public void updateMachineId(int id, String name) {
        for (MachineOrderModel machineData : machinesList) {
            if (machineData.getMachineName().equals(name)) {
                machineData.setMachineId(id);
                machineData.setTargeted(true);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void toggleTargetStatusForAllMachines() {
        if (!machinesList.isEmpty()) {
            // The new state is the inverse of index 0's flag: if the first entry is targeted,
            // every entry with a non-zero id becomes untargeted, and the reverse.
            boolean newTargetStatus = !machinesList.get(0).isTargeted();

            for (MachineOrderModel machineOrderModel : machinesList) {
                if (machineOrderModel.getMachineId() != 0) {    // Skip items without a machine id
                    machineOrderModel.setTargeted(newTargetStatus);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets targeted status for every item in the list, including "All" button.
     *
     * @param isTarget <b>true</b> target status of all items will be set to target
     *                 <b>false</b> all items targets will be reset
     */
    public void setTargetStatusForAllMachines(boolean isTarget) {
        // Unlike the toggle, this sets every entry, including those with id 0 and the "All" entry.
        for (MachineOrderModel machineOrderModel : machinesList) {
            machineOrderModel.setTargeted(isTarget);
        }

        notifyDataSetChanged();
    }

    /**
     * Flips only the first entry with this id, then re-derives the "All" state, which refreshes
     * the list again even when no id matched.
     */
    public void changeTargetStatusForMachine(int id, List<Mini> connectedMachines) {
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (machineOrderModel.getMachineId() == id) {
                machineOrderModel.setTargeted(!machineOrderModel.isTargeted());
                notifyDataSetChanged();
                break;
            }
        }

        updateAllButtonStateIfShould(connectedMachines);
    }

    /**
     * Returns false both for an untargeted entry and for an id that is not in the list.
     */
    public boolean isMachineTargeted(int machineId) {
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (machineOrderModel.getMachineId() == machineId) {
                return machineOrderModel.isTargeted();
            }
        }

        return false;
    }

    /**
     * Updates state of "All" button by detecting if all machine are targeted, to enable state;
     * or if at least one of them is un-targeted to disable state.
     */
    public void updateAllButtonStateIfShould(List<Mini> connectedMachines) {
        // Changes index 0 only when it disagrees with the counts. Example: three set-up machines
        // with two of them targeted and connected gives 3 != 2, so a targeted first entry is
        // cleared; when all three match, an untargeted first entry is set.
        if (!machinesList.isEmpty() && machinesList.get(0).isTargeted() && !isAllConnectedMachinesTargeted(connectedMachines)) {
            machinesList.get(0).setTargeted(false);
        } else if (!machinesList.isEmpty() && !machinesList.get(0).isTargeted() && isAllConnectedMachinesTargeted(connectedMachines)) {
            machinesList.get(0).setTargeted(true);
        }

        notifyDataSetChanged();
    }

    public boolean isAllConnectedMachinesTargeted(List<Mini> connectedMachines) {
        // Targeted machines that are not connected are left out of the right-hand count. A list
        // with no set-up machines gives 0 == 0, which counts as all targeted.
        return getSetUpMachinesCount() == getConnectedAndTargetedMachinesCount(connectedMachines);
    }

    /**
     * Calculates a number of machines which are set up in this list (without "All" button)
     *
     * @return number of set up machines
     */
    public int getSetUpMachinesCount() {
        int counter = 0;
        for (MachineOrderModel machineOrderModel : machinesList) {
            // Counts only entries with a positive id, which leaves out those with id 0, and skips
            // the "All" entry by its name.
            if (!machineOrderModel.getMachineName().equals("All") && machineOrderModel.getMachineId() > 0) {
                counter++;
            }
        }

        return counter;
    }

    public int getConnectedAndTargetedMachinesCount(List<Mini> connectedMachines) {
        int counter = 0;
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (!machineOrderModel.getMachineName().equals("All") && machineOrderModel.isTargeted()) {
                // The break counts each entry at most once, even if the connected list repeats an
                // id.
                for (Mini mini : connectedMachines) {
                    if (machineOrderModel.getMachineId() == mini.getID()) {
                        counter++;
                        break;
                    }
                }
            }
        }

        return counter;
    }

    /**
     * Ignores connection state and id, so targeted entries with id 0 are counted too.
     */
    public int getTargetMachinesCount() {
        int counter = 0;
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (!machineOrderModel.getMachineName().equals("All") && machineOrderModel.isTargeted()) {
                counter++;
            }
        }

        return counter;
    }

    /**
     * Renames the first entry with this id; the refresh runs even when none matched.
     */
    public void updateMiniName(int miniId, String miniName) {
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (machineOrderModel.getMachineId() == miniId) {
                machineOrderModel.setMachineName(miniName);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Called when clay count is updated for a minis with given ID
     *
     * @param miniId    - Mini which needs it clay count to update
     * @param clayCount - New value of Mini clay count
     */
    public void updateClayCount(int miniId, int clayCount) {
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (machineOrderModel.getMachineId() == miniId) {
                machineOrderModel.setMachineClayCount(clayCount);
                break;
            }
        }

        // The list is changed on the calling thread, and only the notification is posted to the UI
        // thread through MainActivity.instance.
        MainActivity.instance.runOnUiThread(this::notifyDataSetChanged);
    }

    /**
     * Returns the first targeted, connected, non-"All" entry in list order. A result of 0 means no
     * such entry.
     */
    public int getTargetMachineId(List<Mini> connectedMachines) {
        for (MachineOrderModel machineOrderModel : machinesList) {
            if (!machineOrderModel.getMachineName().equals("All") && machineOrderModel.isTargeted()) {
                for (Mini mini : connectedMachines) {
                    if (machineOrderModel.getMachineId() == mini.getID()) {
                        return machineOrderModel.getMachineId();
                    }
                }
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public MachinesOrderAdapter.MachineOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_machine_order, parent, false);

        return new MachineOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MachinesOrderAdapter.MachineOrderViewHolder holder, int position) {
        // The holder is static, so the listener, clay flag and context are passed in on every
        // bind.
        holder.bind(machinesList.get(position), onMachineOrderClickListener, shouldShowClayCount, activityContext);
    }

    @Override
    public int getItemCount() {
        return machinesList.size();
    }

    /**
     * View holder for item which represents a single machine button in a list
     */
    static class MachineOrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView machineName;
        private final TextView machineClayCount;
        final ConstraintLayout machineItemRoot;

        public MachineOrderViewHolder(View itemView) {
            super(itemView);

            machineName = itemView.findViewById(R.id.tv_machine_name);
            machineClayCount = itemView.findViewById(R.id.tv_machine_clay_count);
            machineItemRoot = itemView.findViewById(R.id.machine_item_root);
        }

        public void bind(MachineOrderModel machineOrderModel, OnMachineOrderClickListener onMachineOrderClickListener,
                         boolean shouldShowClayCount, Context context) {
            machineName.setText(machineOrderModel.getMachineName());

            // A clay count of -1 hides the count, as do the "All" entry and a false display flag;
            // GONE also frees the space.
            if (!isAllMachinesButton(machineOrderModel) && machineOrderModel.getMachineClayCount() != -1 && shouldShowClayCount) {
                machineClayCount.setText(String.valueOf(machineOrderModel.getMachineClayCount()));
                machineClayCount.setVisibility(View.VISIBLE);
            } else {
                machineClayCount.setVisibility(View.GONE);
            }

            // Sets the background on every bind, because a recycled view keeps the color of its
            // previous row.
            if (machineOrderModel.isTargeted()) {
                machineItemRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_orange_rborder));
            } else {
                machineItemRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_blue_rborder));
            }

            // Listeners are reassigned on each bind so that they refer to the model now shown by
            // this recycled view.
            machineItemRoot.setOnClickListener(v -> {
                if (isAllMachinesButton(machineOrderModel)) {
                    onMachineOrderClickListener.onAllMachineClick();
                } else {
                    onMachineOrderClickListener.onMachineClick(machineOrderModel);
                }
            });
            // Returns true for every row, including "All", so a long press is consumed even when
            // no callback runs.
            machineItemRoot.setOnLongClickListener(view -> {
                if (!isAllMachinesButton(machineOrderModel)) {
                    onMachineOrderClickListener.onMachineLongClick(machineOrderModel);
                }

                return true;
            });

        }
    }

    /**
     * Rebinds all rows so that each one recomputes its clay count visibility from the new flag.
     */
    public void updateClayCountDisplaying(boolean shouldShowClayCount) {
        this.shouldShowClayCount = shouldShowClayCount;
        notifyDataSetChanged();
    }

    /**
     * Identifies the button by its exact name, so any entry renamed to "All" through
     * updateMiniName is treated as the button too.
     */
    private static boolean isAllMachinesButton(MachineOrderModel machineOrderModel) {
        return machineOrderModel.getMachineName().equals("All");
    }

}
