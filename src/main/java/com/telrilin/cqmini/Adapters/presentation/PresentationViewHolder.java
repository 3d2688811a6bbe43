package com.telrilin.cqmini.Adapters.presentation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.listener.OnPresentationInteractionListener;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.PresentationParameterType;
import com.telrilin.cqmini.R;

import java.util.List;

/**
 * View holder which is used in {@link PresentationsAdapter}.
 * Represents a single fi_stand_presentation_listview_row; the spinner tag holds the
 * already handled position to skip repeated item selection callbacks.
 */
public class PresentationViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvNumber;
    private final Spinner spinnerMachine;
    private final TextView tvRotate;
    private final TextView tvTilt;
    private final TextView tvRoll;
    private final ImageView ivBoth;
    private final ImageView ivMove;
    private final ImageView ivFire;
    private final ImageView ivDelete;
    private final List<MachineDataModel> connectedMachines;
    private final OnPresentationInteractionListener listener;


    /**
     * Constructor, which searches for views.
     *
     * @param itemView is single presentation UI view
     * @param connectedMachines needed for {@link Spinner} to show list of machines which are connected
     * @param listener is presentation events listener set
     */
    public PresentationViewHolder(View itemView, List<MachineDataModel> connectedMachines, OnPresentationInteractionListener listener) {
        super(itemView);
        tvNumber = itemView.findViewById(R.id.pr_presentationNo);
        spinnerMachine = itemView.findViewById(R.id.pr_MachineName);
        tvRotate = itemView.findViewById(R.id.pr_Rotate);
        tvTilt = itemView.findViewById(R.id.pr_Tilt);
        tvRoll = itemView.findViewById(R.id.pr_Roll);
        ivBoth = itemView.findViewById(R.id.pr_Both);
        ivMove = itemView.findViewById(R.id.pr_Move);
        ivFire = itemView.findViewById(R.id.pr_Fire);
        ivDelete = itemView.findViewById(R.id.actionDelete);

        this.connectedMachines = connectedMachines;
        this.listener = listener;
    }

    /**
     * Binds data to UI elements.
     *
     * @param data is presentation UI data, which details should be displayed on UI
     */
    public void bind(PresentationUiData data) {
        tvNumber.setText(String.valueOf(data.getNumber()));
        tvRotate.setText(String.valueOf(data.getRotate()));
        tvTilt.setText(String.valueOf(data.getTilt()));
        tvRoll.setText(String.valueOf(data.getRoll()));

        // A new adapter is set on each bind because the holder is recycled; setSelection below may
        // then fire onItemSelected asynchronously.
        spinnerMachine.setAdapter(new ArrayAdapter<>(spinnerMachine.getContext(),
                android.R.layout.simple_spinner_dropdown_item, connectedMachines));

        // If only one machine is set up, mark it as handled so its selection callback is skipped
        if (connectedMachines.size() == 1) {
            // The tag is set before setSelection, so the callback for position 0 returns early and
            // no update event reaches the listener.
            spinnerMachine.setTag(0);
            spinnerMachine.setSelection(0);
        } else {
            // If the saved machine name is not in the list, the spinner keeps its default
            // selection; the tag marks that default position as handled, so the callback does
            // not overwrite the data with the first machine.
            spinnerMachine.setTag(0);
            for (int i = 0; i < connectedMachines.size(); i++) {
                if (connectedMachines.get(i).getName().equals(data.getMachineName())) {
                    spinnerMachine.setSelection(i);
                    break;
                }
            }
        }

        spinnerMachine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skip if this position was already handled
                if (spinnerMachine.getTag() != null && (int) spinnerMachine.getTag() == position) {
                    return;
                }

                // Name and slot are both taken from the same connected machine, so they stay
                // consistent with each other.
                data.setMachineName(connectedMachines.get(position).getName());
                data.setMachineSlotNumber(connectedMachines.get(position).getSlotId());

                // Propagate a "data update" event to the Parent Activity
                listener.onPresentationDataUpdated(data);
                // The tag is updated only after notifying the listener, so a re-entrant selection
                // made during the callback is not skipped.
                spinnerMachine.setTag(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Click listeners are re-set on each bind so they capture the current data object rather
        // than the one from an earlier recycled row.
        tvRotate.setOnClickListener(v ->
                listener.onPresentationParamItemClick(data, PresentationParameterType.ROTATION));
        tvRoll.setOnClickListener(v ->
                listener.onPresentationParamItemClick(data, PresentationParameterType.ROLL));
        tvTilt.setOnClickListener(v ->
                listener.onPresentationParamItemClick(data, PresentationParameterType.TILT));

        selectView(tvRotate, data.getSelectedParameter() == PresentationParameterType.ROTATION);
        selectView(tvRoll, data.getSelectedParameter() == PresentationParameterType.ROLL);
        selectView(tvTilt, data.getSelectedParameter() == PresentationParameterType.TILT);

        ivDelete.setOnClickListener(v -> listener.onDeletePresentationClick(data));
        ivBoth.setOnClickListener(v -> listener.onBothClick(data));
        ivMove.setOnClickListener(v -> listener.onMoveClick(data));
        ivFire.setOnClickListener(v -> listener.onFireClick(data));
    }

    /**
     * Selects or un-selects parameters for presentation UI
     *
     * @param view     is param view
     * @param selected <b>false</b> - unselects param, <b>true</b> - selects param
     */
    private void selectView(TextView view, boolean selected) {
        if (selected) {
            view.setBackgroundResource(R.color.blue);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.layout_border_all_grey);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.darkgrey));
        }
    }
}
