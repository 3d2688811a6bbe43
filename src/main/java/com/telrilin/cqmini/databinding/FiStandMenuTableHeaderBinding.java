/*
 * Binds the fi_stand_menu_table_header layout: an empty header cell and six stand header TextViews
 * become fields, and the ConstraintLayout root is also exposed as standsHeaderLayout. The inflate
 * overloads create the layout and pass its root to bind, which can also wrap an existing root.
 * bind checks the seven children in order and stops at the first missing one, throwing a
 * NullPointerException that names its resource id. Only when all seven are present is the root
 * cast and the binding built.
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

public final class FiStandMenuTableHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required like the stand headers: bind fails if this cell is absent, even when all six stand
     * headers exist.
     */
    @NonNull
    public final TextView menuHeaderEmpty;

    /**
     * The six stand headers are separate fields, not an array, so code that fills them by stand
     * number must map each number to its field.
     */
    @NonNull
    public final TextView menuHeaderStand1;

    @NonNull
    public final TextView menuHeaderStand2;

    @NonNull
    public final TextView menuHeaderStand3;

    @NonNull
    public final TextView menuHeaderStand4;

    @NonNull
    public final TextView menuHeaderStand5;

    @NonNull
    public final TextView menuHeaderStand6;

    /**
     * Same object as rootView, because bind assigns the one cast root to both.
     */
    @NonNull
    public final ConstraintLayout standsHeaderLayout;

    private FiStandMenuTableHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuHeaderEmpty,
                                          @NonNull TextView menuHeaderStand1, @NonNull TextView menuHeaderStand2,
                                          @NonNull TextView menuHeaderStand3, @NonNull TextView menuHeaderStand4,
                                          @NonNull TextView menuHeaderStand5, @NonNull TextView menuHeaderStand6,
                                          @NonNull ConstraintLayout standsHeaderLayout) {
        this.rootView = rootView;
        this.menuHeaderEmpty = menuHeaderEmpty;
        this.menuHeaderStand1 = menuHeaderStand1;
        this.menuHeaderStand2 = menuHeaderStand2;
        this.menuHeaderStand3 = menuHeaderStand3;
        this.menuHeaderStand4 = menuHeaderStand4;
        this.menuHeaderStand5 = menuHeaderStand5;
        this.menuHeaderStand6 = menuHeaderStand6;
        this.standsHeaderLayout = standsHeaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiStandMenuTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are built from the root's layout_ attributes here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiStandMenuTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Giving the inflater parent but not attaching makes it return the header's own root, with
        // layout params derived from parent, which bind then wraps.
        View root = inflater.inflate(R.layout.fi_stand_menu_table_header, parent, false);
        // parent is dereferenced here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiStandMenuTableHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.menu_header_empty;
            TextView menuHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderEmpty == null) {
                break missingId;
            }

            id = R.id.menu_header_stand1;
            TextView menuHeaderStand1 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand1 == null) {
                break missingId;
            }

            id = R.id.menu_header_stand2;
            TextView menuHeaderStand2 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand2 == null) {
                break missingId;
            }

            id = R.id.menu_header_stand3;
            TextView menuHeaderStand3 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand3 == null) {
                break missingId;
            }

            id = R.id.menu_header_stand4;
            TextView menuHeaderStand4 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand4 == null) {
                break missingId;
            }

            id = R.id.menu_header_stand5;
            TextView menuHeaderStand5 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand5 == null) {
                break missingId;
            }

            // Example: with menu_header_empty through menu_header_stand5 present and
            // menu_header_stand6 missing, id holds R.id.menu_header_stand6 at the break, and that
            // name appears in the message.
            id = R.id.menu_header_stand6;
            TextView menuHeaderStand6 = ViewBindings.findChildViewById(rootView, id);
            if (menuHeaderStand6 == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws a ClassCastException here,
            // after all seven lookups succeeded.
            ConstraintLayout standsHeaderLayout = (ConstraintLayout) rootView;

            return new FiStandMenuTableHeaderBinding((ConstraintLayout) rootView, menuHeaderEmpty, menuHeaderStand1,
                    menuHeaderStand2, menuHeaderStand3, menuHeaderStand4, menuHeaderStand5, menuHeaderStand6,
                    standsHeaderLayout);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
