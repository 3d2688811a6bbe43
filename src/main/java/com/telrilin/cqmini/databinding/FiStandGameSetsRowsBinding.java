/*
 * Binds the views of the fi_stand_game_sets_rows layout into one object, so callers reach its six
 * TextViews through fields instead of repeated id lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up each required child in a fixed order and builds
 * the instance only when all of them are found; otherwise it throws a NullPointerException naming
 * the first missing id. The root must be a ConstraintLayout, because bind casts it, and
 * gameListviewRow is that same root object rather than a separate child.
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

public final class FiStandGameSetsRowsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each TextView field is set only by the private constructor, which bind reaches after that
     * view's lookup returned non-null, so the fields hold children of the bound root.
     */
    @NonNull
    public final TextView ClaysCount;

    @NonNull
    public final TextView GameName;

    @NonNull
    public final TextView MachineCount;

    @NonNull
    public final TextView PresentationCount;

    @NonNull
    public final TextView SetsCount;

    @NonNull
    public final TextView StandsCount;

    /**
     * Refers to the same object as rootView and getRoot(), because bind assigns the one cast root
     * to both.
     */
    @NonNull
    public final ConstraintLayout gameListviewRow;

    private FiStandGameSetsRowsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ClaysCount,
                                       @NonNull TextView GameName, @NonNull TextView MachineCount,
                                       @NonNull TextView PresentationCount, @NonNull TextView SetsCount,
                                       @NonNull TextView StandsCount, @NonNull ConstraintLayout gameListviewRow) {
        this.rootView = rootView;
        this.ClaysCount = ClaysCount;
        this.GameName = GameName;
        this.MachineCount = MachineCount;
        this.PresentationCount = PresentationCount;
        this.SetsCount = SetsCount;
        this.StandsCount = StandsCount;
        this.gameListviewRow = gameListviewRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiStandGameSetsRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params from a container for the root's
        // layout_ attributes, so a caller adding the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiStandGameSetsRowsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params from it. Leaving
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fi_stand_game_sets_rows, parent, false);
        // When attachToParent is true, parent is dereferenced and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiStandGameSetsRowsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ClaysCount;
            TextView ClaysCount = ViewBindings.findChildViewById(rootView, id);
            if (ClaysCount == null) {
                break missingId;
            }

            // Example: if ClaysCount is found but GameName is not, id already holds R.id.GameName
            // at the break, so the message names GameName and the later four lookups never run.
            id = R.id.GameName;
            TextView GameName = ViewBindings.findChildViewById(rootView, id);
            if (GameName == null) {
                break missingId;
            }

            id = R.id.MachineCount;
            TextView MachineCount = ViewBindings.findChildViewById(rootView, id);
            if (MachineCount == null) {
                break missingId;
            }

            id = R.id.PresentationCount;
            TextView PresentationCount = ViewBindings.findChildViewById(rootView, id);
            if (PresentationCount == null) {
                break missingId;
            }

            id = R.id.SetsCount;
            TextView SetsCount = ViewBindings.findChildViewById(rootView, id);
            if (SetsCount == null) {
                break missingId;
            }

            id = R.id.StandsCount;
            TextView StandsCount = ViewBindings.findChildViewById(rootView, id);
            if (StandsCount == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, not with
            // the missing-view error, and only after all six lookups succeeded.
            ConstraintLayout gameListviewRow = (ConstraintLayout) rootView;

            return new FiStandGameSetsRowsBinding((ConstraintLayout) rootView, ClaysCount, GameName, MachineCount,
                    PresentationCount, SetsCount, StandsCount, gameListviewRow);
        }
        // Turns the integer id left by the failed lookup into its resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
