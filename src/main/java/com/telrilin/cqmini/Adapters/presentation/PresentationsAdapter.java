package com.telrilin.cqmini.Adapters.presentation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.listener.OnPresentationInteractionListener;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.PresentationParameterType;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic adapter for presentations {@link RecyclerView}.
 * <p>
 * Holds a list of {@link PresentationUiData} UI models.
 * Receives {@link MachineDataModel} list in constructor to have access to connected machines for setting
 * it for {@link Spinner}
 */
public class PresentationsAdapter extends RecyclerView.Adapter<PresentationViewHolder> {
    private final List<PresentationUiData> dataList = new ArrayList<>();
    private final List<MachineDataModel> connectedMachines;
    private final OnPresentationInteractionListener listener;

    /**
     * Constructor, which needs connected machines for {@link Spinner}
     *
     * @param connectedMachines list
     */
    public PresentationsAdapter(List<MachineDataModel> connectedMachines, OnPresentationInteractionListener listener) {
        this.connectedMachines = connectedMachines;
        this.listener = listener;
    }

    /**
     * Updates {@link PresentationsAdapter#dataList} list with new information
     *
     * @param dataList containing fresh data
     */
    public void updateData(List<PresentationUiData> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Adds new Presentation item to the last position of existing local list
     *
     * @param newPresentation to be added, which has new index according last position in
     *                        {@link #dataList}
     */
    public void addPresentation(PresentationUiData newPresentation) {
        dataList.add(newPresentation);

        // Only the new row is announced; numbering comes from getNumberForNewPresentation, which
        // assumes the list is sorted by number.
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * Returns new number for new {@link PresentationUiData} item to be placed.
     *
     * @return number of the last item in {@link #dataList} incremented by one, or 1 if the list is empty
     */
    public int getNumberForNewPresentation() {
        // Based on the last item's number, not the size: with numbers 1, 2 and 5, the next one is
        // 6. Gaps left by removals are never reused.
        return dataList.isEmpty() ? 1 : dataList.get(dataList.size() - 1).getNumber() + 1;
    }

    @NonNull
    @Override
    public PresentationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PresentationViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fi_stand_presentation_listview_row, parent, false),
                connectedMachines, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull PresentationViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Sets the selected parameter for the given presentation and clears selection on all others.
     *
     * @param presentation contains updated presentation data (UI)
     * @param param        is {@link PresentationParameterType} param which was selected and which
     *                     should affect on UI
     */
    public void updateSelections(PresentationUiData presentation, PresentationParameterType param) {
        for (int i = 0; i < dataList.size(); i++) {
            // Rows are matched by id rather than position, so only one presentation keeps a
            // selected parameter and all others are reset to NONE.
            if (dataList.get(i).getId() == presentation.getId()) {
                dataList.get(i).setSelectedParameter(param);
            } else {
                dataList.get(i).setSelectedParameter(PresentationParameterType.NONE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Updates {@link PresentationUiData} from list if it was found by {@link PresentationUiData#id} value
     *
     * @param presentation contains updated data
     */
    public void onPresentationUpdated(PresentationUiData presentation) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == presentation.getId()) {
                // Only the field of the currently selected parameter is copied; with NONE, or
                // another value, nothing changes but the list is still refreshed.
                switch (presentation.getSelectedParameter()) {
                    case ROTATION:
                        dataList.get(i).setRotate(presentation.getRotate());
                        break;
                    case ROLL:
                        dataList.get(i).setRoll(presentation.getRoll());
                        break;
                    case TILT:
                        dataList.get(i).setTilt(presentation.getTilt());
                        break;
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns list which was set to this adapter
     *
     * @return {@link #dataList}
     */
    public List<PresentationUiData> getData() {
        // Returns the live backing list; edits made through it are not announced to the
        // RecyclerView.
        return this.dataList;
    }

    /**
     * Removes selection of params in a whole adapter
     */
    public void removeSelections() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelectedParameter(PresentationParameterType.NONE);
        }
        notifyDataSetChanged();
    }

    public void removeItem(PresentationUiData presentation) {
        int indexToRemove = -1;

        // First find position of the item by id
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == presentation.getId()) {
                indexToRemove = i;
                break;
            }
        }

        // Perform remove action
        if (indexToRemove > -1 && indexToRemove < dataList.size()) {
            dataList.remove(indexToRemove);
            notifyDataSetChanged();
        }
    }

}
