/*
 * Gives typed access to the views of the machines-setup screen layout: two text views, a list of
 * machines, an edit button and an included header row, all under a LinearLayout root. inflate
 * builds the view tree and hands its root to bind. bind resolves each child by ID in a fixed order
 * and fails on the first one that is absent.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The only way to obtain an instance is bind, which checks each view before the constructor runs.
 */
public final class FragmentFiStandMachinesSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView FieldSetupName;

    @NonNull
    public final TextView TotalMachines;

    /**
     * A nested binding for the included header row, built from the include's root view.
     */
    @NonNull
    public final FiStandMachinesHeaderListviewBinding fiStandMachinesHeaderInclude;

    /**
     * Refers to the root LinearLayout itself, not to a separate child.
     */
    @NonNull
    public final LinearLayout fragmentFiStandMachinesSetupContainer;

    @NonNull
    public final ListView machinesSetupListView;

    @NonNull
    public final Button onEditFieldSetup;

    private FragmentFiStandMachinesSetupBinding(@NonNull LinearLayout rootView, @NonNull TextView FieldSetupName,
            @NonNull TextView TotalMachines,
            @NonNull FiStandMachinesHeaderListviewBinding fiStandMachinesHeaderInclude,
            @NonNull LinearLayout fragmentFiStandMachinesSetupContainer, @NonNull ListView machinesSetupListView,
            @NonNull Button onEditFieldSetup) {
        this.rootView = rootView;
        this.FieldSetupName = FieldSetupName;
        this.TotalMachines = TotalMachines;
        this.fiStandMachinesHeaderInclude = fiStandMachinesHeaderInclude;
        this.fragmentFiStandMachinesSetupContainer = fragmentFiStandMachinesSetupContainer;
        this.machinesSetupListView = machinesSetupListView;
        this.onEditFieldSetup = onEditFieldSetup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiStandMachinesSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiStandMachinesSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that parent,
        // and the addView call below attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_fi_stand_machines_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiStandMachinesSetupBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the error path can report which ID was missing.
        int id;
        // Breaking out of this block is the single path to the error; a normal exit returns from
        // inside it.
        missingId: {
            id = R.id.FieldSetupName;
            TextView FieldSetupName = ViewBindings.findChildViewById(rootView, id);
            if (FieldSetupName == null) {
                break missingId;
            }

            id = R.id.TotalMachines;
            TextView TotalMachines = ViewBindings.findChildViewById(rootView, id);
            if (TotalMachines == null) {
                break missingId;
            }

            id = R.id.fi_stand_machines_header_include;
            View fiStandMachinesHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (fiStandMachinesHeaderInclude == null) {
                break missingId;
            }
            // Resolving the header's inner views is delegated to its own binding class.
            FiStandMachinesHeaderListviewBinding binding_fiStandMachinesHeaderInclude = FiStandMachinesHeaderListviewBinding.bind(fiStandMachinesHeaderInclude);

            // The root is not looked up by ID; it is cast directly, so it must be a LinearLayout.
            LinearLayout fragmentFiStandMachinesSetupContainer = (LinearLayout) rootView;

            id = R.id.machinesSetupListView;
            ListView machinesSetupListView = ViewBindings.findChildViewById(rootView, id);
            if (machinesSetupListView == null) {
                break missingId;
            }

            id = R.id.onEditFieldSetup;
            Button onEditFieldSetup = ViewBindings.findChildViewById(rootView, id);
            if (onEditFieldSetup == null) {
                break missingId;
            }

            return new FragmentFiStandMachinesSetupBinding((LinearLayout) rootView, FieldSetupName, TotalMachines,
                    binding_fiStandMachinesHeaderInclude, fragmentFiStandMachinesSetupContainer,
                    machinesSetupListView, onEditFieldSetup);
        }
        // For example, when machinesSetupListView cannot be found, id equals
        // R.id.machinesSetupListView at the break, so that resource's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown with the resource name in its message, so a layout
        // without one of these views fails at bind time and not later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
