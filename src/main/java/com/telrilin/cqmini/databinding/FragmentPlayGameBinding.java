/*
 * Holds typed references to the views of the play-game screen layout, so callers avoid repeated
 * lookups and casts. Callers either use an inflate overload, which inflates the layout and hands
 * its root to bind, or call bind directly on a root that is already inflated. bind looks up each
 * required child by ID and wraps each included sub-layout in that layout's own binding. It
 * constructs an instance only after every lookup succeeds, so the public fields are never null on
 * a returned object. A missing view ends binding with an exception naming that view's resource.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Instances cannot change after creation: every field is final and set once in the private
 * constructor, and only bind creates them, directly or through inflate.
 */
public final class FragmentPlayGameBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the supplied root to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartaNextSet;

    /**
     * Holds a binding of an included sub-layout rather than a plain view; the widgets inside that
     * include are reached through its own fields.
     */
    @NonNull
    public final ItemPlayGameControlsEditBinding editControls;

    @NonNull
    public final FrameLayout flEditContainer;

    @NonNull
    public final FrameLayout flFlurryEditContainer;

    @NonNull
    public final FrameLayout flFooterContainer;

    @NonNull
    public final FrameLayout flMainControllerContainer;

    @NonNull
    public final FrameLayout flScoreContainer;

    @NonNull
    public final FrameLayout flScoreControllerContainer;

    @NonNull
    public final FrameLayout flTitleContainer;

    @NonNull
    public final ItemFlurryPlayGameControlsEditBinding flurryControls;

    @NonNull
    public final ItemPlayGameFooterBinding footer;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final LinearLayout llTestButtonsControl;

    @NonNull
    public final ItemPlayGameControlsMainBinding mainController;

    @NonNull
    public final ItemPlayGameScoreBinding score;

    @NonNull
    public final ItemPlayGameControlsSecondaryBinding scoreController;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ToggleButton stepToggleButton;

    @NonNull
    public final ItemPlayGameTitleBinding title;

    @NonNull
    public final TableLayout tlGameGrid;

    @NonNull
    public final TextView tvCurrentPlayerName;

    @NonNull
    public final TextView tvError;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * constructor itself does no checks and only stores references.
     */
    private FragmentPlayGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnStartaNextSet, @NonNull ItemPlayGameControlsEditBinding editControls,
            @NonNull FrameLayout flEditContainer, @NonNull FrameLayout flFlurryEditContainer,
            @NonNull FrameLayout flFooterContainer, @NonNull FrameLayout flMainControllerContainer,
            @NonNull FrameLayout flScoreContainer, @NonNull FrameLayout flScoreControllerContainer,
            @NonNull FrameLayout flTitleContainer, @NonNull ItemFlurryPlayGameControlsEditBinding flurryControls,
            @NonNull ItemPlayGameFooterBinding footer, @NonNull Guideline guideline3,
            @NonNull LinearLayout llTestButtonsControl, @NonNull ItemPlayGameControlsMainBinding mainController,
            @NonNull ItemPlayGameScoreBinding score,
            @NonNull ItemPlayGameControlsSecondaryBinding scoreController, @NonNull ScrollView scrollView,
            @NonNull ToggleButton stepToggleButton, @NonNull ItemPlayGameTitleBinding title,
            @NonNull TableLayout tlGameGrid, @NonNull TextView tvCurrentPlayerName, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnStartaNextSet = btnStartaNextSet;
        this.editControls = editControls;
        this.flEditContainer = flEditContainer;
        this.flFlurryEditContainer = flFlurryEditContainer;
        this.flFooterContainer = flFooterContainer;
        this.flMainControllerContainer = flMainControllerContainer;
        this.flScoreContainer = flScoreContainer;
        this.flScoreControllerContainer = flScoreControllerContainer;
        this.flTitleContainer = flTitleContainer;
        this.flurryControls = flurryControls;
        this.footer = footer;
        this.guideline3 = guideline3;
        this.llTestButtonsControl = llTestButtonsControl;
        this.mainController = mainController;
        this.score = score;
        this.scoreController = scoreController;
        this.scrollView = scrollView;
        this.stepToggleButton = stepToggleButton;
        this.title = title;
        this.tlGameGrid = tlGameGrid;
        this.tvCurrentPlayerName = tvCurrentPlayerName;
        this.tvError = tvError;
    }

    /**
     * Satisfies ViewBinding by returning the same view object that bind received, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Used when there is no parent; this is the same as inflate(inflater, null, false), so the
     * layout's root params are not resolved against any parent.
     */
    @NonNull
    public static FragmentPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot forced to false, so LayoutInflater returns the layout's own
        // root rather than the parent; passing parent still lets the root's layout params be built
        // for that parent type.
        View root = inflater.inflate(R.layout.fragment_play_game, parent, false);
        // Attaching is done by hand after inflation, which keeps bind working on the layout root;
        // a true attachToParent therefore needs a non-null parent, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no inflation itself; it works on any root view whose children carry these IDs.
     */
    @NonNull
    public static FragmentPlayGameBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up; each step assigns it before searching, so after a
        // break it names exactly the view that was missing.
        int id;
        // Labelled block: a break from any failed lookup skips the constructor call and falls
        // through to the exception below, so no separate return path is needed per view.
        missingId: {
            id = R.id.btnStartaNextSet;
            // findChildViewById returns null when the ID is absent; its generic result is cast to
            // the declared type on assignment, so a view with the right ID but the wrong class
            // throws ClassCastException here.
            AppCompatButton btnStartaNextSet = ViewBindings.findChildViewById(rootView, id);
            if (btnStartaNextSet == null) {
                break missingId;
            }

            id = R.id.editControls;
            // Included layouts are fetched as a plain View and null-checked first, so the
            // include's own bind below is never handed null.
            View editControls = ViewBindings.findChildViewById(rootView, id);
            if (editControls == null) {
                break missingId;
            }
            ItemPlayGameControlsEditBinding binding_editControls = ItemPlayGameControlsEditBinding.bind(editControls);

            id = R.id.flEditContainer;
            FrameLayout flEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (flEditContainer == null) {
                break missingId;
            }

            id = R.id.flFlurryEditContainer;
            FrameLayout flFlurryEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFlurryEditContainer == null) {
                break missingId;
            }

            id = R.id.flFooterContainer;
            FrameLayout flFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFooterContainer == null) {
                break missingId;
            }

            id = R.id.flMainControllerContainer;
            FrameLayout flMainControllerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMainControllerContainer == null) {
                break missingId;
            }

            id = R.id.flScoreContainer;
            FrameLayout flScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (flScoreContainer == null) {
                break missingId;
            }

            id = R.id.flScoreControllerContainer;
            FrameLayout flScoreControllerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flScoreControllerContainer == null) {
                break missingId;
            }

            id = R.id.flTitleContainer;
            FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTitleContainer == null) {
                break missingId;
            }

            id = R.id.flurryControls;
            View flurryControls = ViewBindings.findChildViewById(rootView, id);
            if (flurryControls == null) {
                break missingId;
            }
            ItemFlurryPlayGameControlsEditBinding binding_flurryControls = ItemFlurryPlayGameControlsEditBinding.bind(flurryControls);

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ItemPlayGameFooterBinding binding_footer = ItemPlayGameFooterBinding.bind(footer);

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.llTestButtonsControl;
            LinearLayout llTestButtonsControl = ViewBindings.findChildViewById(rootView, id);
            if (llTestButtonsControl == null) {
                break missingId;
            }

            id = R.id.mainController;
            View mainController = ViewBindings.findChildViewById(rootView, id);
            if (mainController == null) {
                break missingId;
            }
            ItemPlayGameControlsMainBinding binding_mainController = ItemPlayGameControlsMainBinding.bind(mainController);

            id = R.id.score;
            View score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }
            ItemPlayGameScoreBinding binding_score = ItemPlayGameScoreBinding.bind(score);

            id = R.id.scoreController;
            View scoreController = ViewBindings.findChildViewById(rootView, id);
            if (scoreController == null) {
                break missingId;
            }
            ItemPlayGameControlsSecondaryBinding binding_scoreController = ItemPlayGameControlsSecondaryBinding.bind(scoreController);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stepToggleButton;
            ToggleButton stepToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (stepToggleButton == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            ItemPlayGameTitleBinding binding_title = ItemPlayGameTitleBinding.bind(title);

            id = R.id.tlGameGrid;
            TableLayout tlGameGrid = ViewBindings.findChildViewById(rootView, id);
            if (tlGameGrid == null) {
                break missingId;
            }

            id = R.id.tvCurrentPlayerName;
            TextView tvCurrentPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPlayerName == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Reached only when all 22 lookups have succeeded; the root is cast to
            // ConstraintLayout here, after those lookups.
            return new FragmentPlayGameBinding((ConstraintLayout) rootView, btnStartaNextSet,
                    binding_editControls, flEditContainer, flFlurryEditContainer, flFooterContainer,
                    flMainControllerContainer, flScoreContainer, flScoreControllerContainer,
                    flTitleContainer, binding_flurryControls, binding_footer, guideline3,
                    llTestButtonsControl, binding_mainController, binding_score,
                    binding_scoreController, scrollView, stepToggleButton, binding_title, tlGameGrid,
                    tvCurrentPlayerName, tvError);
        }
        // Converts the numeric ID to its resource name so the message reads like "Missing required
        // view with ID: com.telrilin.cqmini:id/tvError".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a partly built binding never escapes;
        // for example, if only tvError is absent, every earlier lookup passes, id is left at
        // R.id.tvError, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
