/*
 * Binds the nine TextViews of the fi_stand_machines_header_listview layout to fields, and keeps
 * the ConstraintLayout root privately behind getRoot. Both inflate overloads inflate that layout
 * and pass its root to bind; bind can also wrap a root that was inflated elsewhere. bind looks the
 * ids up in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException carrying that id's resource name, so an instance exists only when all nine
 * views were found. No public field aliases the root itself.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FiStandMachinesHeaderListviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public TextView is assigned once in the private constructor, which only bind calls, and
     * only after that view's lookup returned non-null.
     */
    @NonNull
    public final TextView hidden;

    @NonNull
    public final TextView lvMachineName;

    @NonNull
    public final TextView lvMachineSelected;

    @NonNull
    public final TextView lvMachineSlotNo;

    @NonNull
    public final TextView lvTotalPresentation;

    @NonNull
    public final TextView lvTotalThrowsPerMachine;

    @NonNull
    public final TextView lvXPOS;

    @NonNull
    public final TextView lvYPOS;

    @NonNull
    public final TextView lvZPOS;

    /**
     * Only stores references. All null checks happen in bind before this runs, so the constructor
     * repeats none of them.
     */
    private FiStandMachinesHeaderListviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hidden,
                                                 @NonNull TextView lvMachineName, @NonNull TextView lvMachineSelected,
                                                 @NonNull TextView lvMachineSlotNo,
                                                 @NonNull TextView lvTotalPresentation,
                                                 @NonNull TextView lvTotalThrowsPerMachine,
                                                 @NonNull TextView lvXPOS, @NonNull TextView lvYPOS,
                                                 @NonNull TextView lvZPOS) {
        this.rootView = rootView;
        this.hidden = hidden;
        this.lvMachineName = lvMachineName;
        this.lvMachineSelected = lvMachineSelected;
        this.lvMachineSlotNo = lvMachineSlotNo;
        this.lvTotalPresentation = lvTotalPresentation;
        this.lvTotalThrowsPerMachine = lvTotalThrowsPerMachine;
        this.lvXPOS = lvXPOS;
        this.lvYPOS = lvYPOS;
        this.lvZPOS = lvZPOS;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiStandMachinesHeaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container turns the root's layout_ attributes into layout params;
        // a caller that adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiStandMachinesHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns the layout's own root, with
        // layout params derived from parent. Attaching by hand afterwards keeps bind working on
        // that root instead of on parent.
        View root = inflater.inflate(R.layout.fi_stand_machines_header_listview, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiStandMachinesHeaderListviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.hidden;
            TextView hidden = ViewBindings.findChildViewById(rootView, id);
            if (hidden == null) {
                break missingId;
            }

            id = R.id.lv_MachineName;
            TextView lvMachineName = ViewBindings.findChildViewById(rootView, id);
            if (lvMachineName == null) {
                break missingId;
            }

            id = R.id.lv_machineSelected;
            TextView lvMachineSelected = ViewBindings.findChildViewById(rootView, id);
            if (lvMachineSelected == null) {
                break missingId;
            }

            id = R.id.lv_MachineSlotNo;
            TextView lvMachineSlotNo = ViewBindings.findChildViewById(rootView, id);
            if (lvMachineSlotNo == null) {
                break missingId;
            }

            id = R.id.lv_TotalPresentation;
            TextView lvTotalPresentation = ViewBindings.findChildViewById(rootView, id);
            if (lvTotalPresentation == null) {
                break missingId;
            }

            id = R.id.lv_TotalThrowsPerMachine;
            TextView lvTotalThrowsPerMachine = ViewBindings.findChildViewById(rootView, id);
            if (lvTotalThrowsPerMachine == null) {
                break missingId;
            }

            // Example: with every view up to lv_TotalThrowsPerMachine present and lv_xPOS absent,
            // the break leaves id equal to R.id.lv_xPOS. The lookups for lv_yPOS and lv_zPOS are
            // then never run.
            id = R.id.lv_xPOS;
            TextView lvXPOS = ViewBindings.findChildViewById(rootView, id);
            if (lvXPOS == null) {
                break missingId;
            }

            id = R.id.lv_yPOS;
            TextView lvYPOS = ViewBindings.findChildViewById(rootView, id);
            if (lvYPOS == null) {
                break missingId;
            }

            id = R.id.lv_zPOS;
            TextView lvZPOS = ViewBindings.findChildViewById(rootView, id);
            if (lvZPOS == null) {
                break missingId;
            }

            // The cast is reached only after all nine lookups succeeded; a root of any other type
            // throws a ClassCastException here instead of the missing-view error.
            return new FiStandMachinesHeaderListviewBinding((ConstraintLayout) rootView, hidden, lvMachineName,
                    lvMachineSelected, lvMachineSlotNo, lvTotalPresentation, lvTotalThrowsPerMachine, lvXPOS, lvYPOS,
                    lvZPOS);
        }
        // Converts the id left by the failed lookup into its resource name through the root's
        // Resources, giving the message a readable identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
