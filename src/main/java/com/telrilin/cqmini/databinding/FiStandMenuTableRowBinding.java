/*
 * Binds the fi_stand_menu_table_row layout: a round-name TextView and six stand TextViews become
 * fields, and the ConstraintLayout root is reachable only through getRoot. Both inflate overloads
 * inflate the layout and delegate to bind, which can also wrap a root inflated elsewhere. bind
 * resolves the seven children in order and returns a binding only if all of them exist. Otherwise
 * it throws a NullPointerException with the resource name of the first missing id.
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

public final class FiStandMenuTableRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field is set only by the private constructor after bind found that view, so a returned
     * binding has all seven.
     */
    @NonNull
    public final TextView menuRowRoundname;

    @NonNull
    public final TextView menuRowStand1;

    @NonNull
    public final TextView menuRowStand2;

    @NonNull
    public final TextView menuRowStand3;

    @NonNull
    public final TextView menuRowStand4;

    @NonNull
    public final TextView menuRowStand5;

    @NonNull
    public final TextView menuRowStand6;

    private FiStandMenuTableRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuRowRoundname,
                                       @NonNull TextView menuRowStand1, @NonNull TextView menuRowStand2,
                                       @NonNull TextView menuRowStand3, @NonNull TextView menuRowStand4,
                                       @NonNull TextView menuRowStand5, @NonNull TextView menuRowStand6) {
        this.rootView = rootView;
        this.menuRowRoundname = menuRowRoundname;
        this.menuRowStand1 = menuRowStand1;
        this.menuRowStand2 = menuRowStand2;
        this.menuRowStand3 = menuRowStand3;
        this.menuRowStand4 = menuRowStand4;
        this.menuRowStand5 = menuRowStand5;
        this.menuRowStand6 = menuRowStand6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiStandMenuTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes become no layout params until a
        // container adds the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiStandMenuTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent lends its layout params to the root, and attachToRoot false keeps the returned
        // view the row's own root, not parent.
        View root = inflater.inflate(R.layout.fi_stand_menu_table_row, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiStandMenuTableRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.menu_row_roundname;
            TextView menuRowRoundname = ViewBindings.findChildViewById(rootView, id);
            if (menuRowRoundname == null) {
                break missingId;
            }

            id = R.id.menu_row_stand1;
            TextView menuRowStand1 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand1 == null) {
                break missingId;
            }

            id = R.id.menu_row_stand2;
            TextView menuRowStand2 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand2 == null) {
                break missingId;
            }

            id = R.id.menu_row_stand3;
            TextView menuRowStand3 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand3 == null) {
                break missingId;
            }

            id = R.id.menu_row_stand4;
            TextView menuRowStand4 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand4 == null) {
                break missingId;
            }

            id = R.id.menu_row_stand5;
            TextView menuRowStand5 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand5 == null) {
                break missingId;
            }

            // Example: if every child but menu_row_stand6 is found, id holds R.id.menu_row_stand6
            // at the break, so the message names that id.
            id = R.id.menu_row_stand6;
            TextView menuRowStand6 = ViewBindings.findChildViewById(rootView, id);
            if (menuRowStand6 == null) {
                break missingId;
            }

            // The root is cast only here, after all seven children were found; a
            // non-ConstraintLayout root throws a ClassCastException.
            return new FiStandMenuTableRowBinding((ConstraintLayout) rootView, menuRowRoundname, menuRowStand1,
                    menuRowStand2, menuRowStand3, menuRowStand4, menuRowStand5, menuRowStand6);
        }
        // Converts the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
