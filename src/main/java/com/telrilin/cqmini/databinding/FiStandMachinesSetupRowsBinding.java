/*
 * Binds the fi_stand_machines_setup_rows layout: eight TextViews and the selectedMachine CheckBox
 * become fields, and the ConstraintLayout root is reachable both through getRoot and through
 * machinesListviewRow. Both inflate overloads inflate the layout and delegate to bind, which can
 * also wrap a root inflated elsewhere. bind resolves the children one at a time and builds the
 * object only when none is missing. The first absent id ends the search and is reported in a
 * NullPointerException. The root is cast to ConstraintLayout partway through the lookups, after
 * hidden and before selectedMachine.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FiStandMachinesSetupRowsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields are assigned only by the private constructor, so after bind returns, each holds
     * a child that was found under the root.
     */
    @NonNull
    public final TextView MachineName;

    @NonNull
    public final TextView MachineSlotNo;

    @NonNull
    public final TextView TotalPresentation;

    @NonNull
    public final TextView TotalThrowsPerMachine;

    @NonNull
    public final TextView hidden;

    /**
     * Same object as rootView, because bind assigns the one cast root to both.
     */
    @NonNull
    public final ConstraintLayout machinesListviewRow;

    /**
     * The only child that is not a TextView. The lookup result is assigned as a CheckBox, so a
     * view with this id but of another type fails that cast.
     */
    @NonNull
    public final CheckBox selectedMachine;

    @NonNull
    public final TextView xPOS;

    @NonNull
    public final TextView yPOS;

    @NonNull
    public final TextView zPOS;

    /**
     * Only bind calls this, so every child argument has already passed its null check.
     */
    private FiStandMachinesSetupRowsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView MachineName,
                                            @NonNull TextView MachineSlotNo, @NonNull TextView TotalPresentation,
                                            @NonNull TextView TotalThrowsPerMachine, @NonNull TextView hidden,
                                            @NonNull ConstraintLayout machinesListviewRow,
                                            @NonNull CheckBox selectedMachine, @NonNull TextView xPOS,
                                            @NonNull TextView yPOS, @NonNull TextView zPOS) {
        this.rootView = rootView;
        this.MachineName = MachineName;
        this.MachineSlotNo = MachineSlotNo;
        this.TotalPresentation = TotalPresentation;
        this.TotalThrowsPerMachine = TotalThrowsPerMachine;
        this.hidden = hidden;
        this.machinesListviewRow = machinesListviewRow;
        this.selectedMachine = selectedMachine;
        this.xPOS = xPOS;
        this.yPOS = yPOS;
        this.zPOS = zPOS;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiStandMachinesSetupRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params until some
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiStandMachinesSetupRowsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params for the root, while attachToRoot false keeps the
        // return value the inflated root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.fi_stand_machines_setup_rows, parent, false);
        // With attachToParent true, parent is dereferenced and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiStandMachinesSetupRowsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.MachineName;
            TextView MachineName = ViewBindings.findChildViewById(rootView, id);
            if (MachineName == null) {
                break missingId;
            }

            id = R.id.MachineSlotNo;
            TextView MachineSlotNo = ViewBindings.findChildViewById(rootView, id);
            if (MachineSlotNo == null) {
                break missingId;
            }

            id = R.id.TotalPresentation;
            TextView TotalPresentation = ViewBindings.findChildViewById(rootView, id);
            if (TotalPresentation == null) {
                break missingId;
            }

            id = R.id.TotalThrowsPerMachine;
            TextView TotalThrowsPerMachine = ViewBindings.findChildViewById(rootView, id);
            if (TotalThrowsPerMachine == null) {
                break missingId;
            }

            id = R.id.hidden;
            TextView hidden = ViewBindings.findChildViewById(rootView, id);
            if (hidden == null) {
                break missingId;
            }

            // Because the cast comes before the last four lookups, a root that is not a
            // ConstraintLayout throws a ClassCastException without the remaining ids being
            // checked.
            ConstraintLayout machinesListviewRow = (ConstraintLayout) rootView;

            id = R.id.selectedMachine;
            CheckBox selectedMachine = ViewBindings.findChildViewById(rootView, id);
            if (selectedMachine == null) {
                break missingId;
            }

            // Example: if every view through selectedMachine exists but xPOS does not, id is left
            // as R.id.xPOS. The message then names xPOS, and yPOS and zPOS are not looked up.
            id = R.id.xPOS;
            TextView xPOS = ViewBindings.findChildViewById(rootView, id);
            if (xPOS == null) {
                break missingId;
            }

            id = R.id.yPOS;
            TextView yPOS = ViewBindings.findChildViewById(rootView, id);
            if (yPOS == null) {
                break missingId;
            }

            id = R.id.zPOS;
            TextView zPOS = ViewBindings.findChildViewById(rootView, id);
            if (zPOS == null) {
                break missingId;
            }

            return new FiStandMachinesSetupRowsBinding((ConstraintLayout) rootView, MachineName, MachineSlotNo,
                    TotalPresentation, TotalThrowsPerMachine, hidden, machinesListviewRow, selectedMachine, xPOS, yPOS,
                    zPOS);
        }
        // Resolves the id left by the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
