/*
 * Binds the drop-zone game layout to typed fields so callers can use its views without their own
 * lookups. The inflate methods inflate R.layout.fragment_drop_zone_game and pass the root to bind.
 * bind finds each required child by id, wraps the five included sub-layouts (edit controls,
 * footer, main controller, score controller, title) in their own binding classes, and only then
 * calls the private constructor. If any lookup returns null, bind throws instead of returning a
 * partial object, so every public field of a built instance is set. The root view must be a
 * ConstraintLayout, because bind casts it to that type.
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

public final class FragmentDropZoneGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartaNextSet;
    /**
     * A nested binding for an included layout rather than a plain view, so the views inside that
     * layout are reached through this object.
     */
    @NonNull
    public final ItemPlayGameControlsEditBinding editControls;
    @NonNull
    public final FrameLayout flEditContainer;
    @NonNull
    public final FrameLayout flFooterContainer;
    @NonNull
    public final FrameLayout flMainControllerContainer;
    @NonNull
    public final FrameLayout flScoreControllerContainer;
    @NonNull
    public final FrameLayout flTitleContainer;
    @NonNull
    public final ItemPlayGameFooterBinding footer;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final LinearLayout llTestButtonsControl;
    @NonNull
    public final ItemPlayGameControlsMainBinding mainController;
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
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentDropZoneGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnStartaNextSet,
            @NonNull ItemPlayGameControlsEditBinding editControls,
            @NonNull FrameLayout flEditContainer, @NonNull FrameLayout flFooterContainer,
            @NonNull FrameLayout flMainControllerContainer,
            @NonNull FrameLayout flScoreControllerContainer,
            @NonNull FrameLayout flTitleContainer, @NonNull ItemPlayGameFooterBinding footer,
            @NonNull Guideline guideline3, @NonNull LinearLayout llTestButtonsControl,
            @NonNull ItemPlayGameControlsMainBinding mainController,
            @NonNull ItemPlayGameControlsSecondaryBinding scoreController,
            @NonNull ScrollView scrollView, @NonNull ToggleButton stepToggleButton,
            @NonNull ItemPlayGameTitleBinding title, @NonNull TableLayout tlGameGrid,
            @NonNull TextView tvCurrentPlayerName, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnStartaNextSet = btnStartaNextSet;
        this.editControls = editControls;
        this.flEditContainer = flEditContainer;
        this.flFooterContainer = flFooterContainer;
        this.flMainControllerContainer = flMainControllerContainer;
        this.flScoreControllerContainer = flScoreControllerContainer;
        this.flTitleContainer = flTitleContainer;
        this.footer = footer;
        this.guideline3 = guideline3;
        this.llTestButtonsControl = llTestButtonsControl;
        this.mainController = mainController;
        this.scoreController = scoreController;
        this.scrollView = scrollView;
        this.stepToggleButton = stepToggleButton;
        this.title = title;
        this.tlGameGrid = tlGameGrid;
        this.tvCurrentPlayerName = tvCurrentPlayerName;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDropZoneGameBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes no parent and no attachment, so the root gets no layout params from a parent
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDropZoneGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off, so the returned view is the layout root itself and
        // not the parent; the parent only supplies layout params here. If the inflater attached
        // it, bind would search from the parent and the ConstraintLayout cast would fail.
        @NonNull View root = inflater.inflate(R.layout.fragment_drop_zone_game, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDropZoneGameBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break the error path can name
        // the exact view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; the block is
        // left normally only through the return at its end.
        missingId: {
            id = R.id.btnStartaNextSet;
            AppCompatButton btnStartaNextSet = ViewBindings.findChildViewById(rootView, id);
            if (btnStartaNextSet == null) {
                break missingId;
            }

            id = R.id.editControls;
            // An included layout is found by the id on its include tag, as a plain View, and is
            // then wrapped by the binding class for that sub-layout.
            View editControls = ViewBindings.findChildViewById(rootView, id);
            if (editControls == null) {
                break missingId;
            }
            ItemPlayGameControlsEditBinding binding__editControls = ItemPlayGameControlsEditBinding.bind(editControls);

            id = R.id.flEditContainer;
            FrameLayout flEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (flEditContainer == null) {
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

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ItemPlayGameFooterBinding binding__footer = ItemPlayGameFooterBinding.bind(footer);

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
            ItemPlayGameControlsMainBinding binding__mainController = ItemPlayGameControlsMainBinding.bind(mainController);

            id = R.id.scoreController;
            View scoreController = ViewBindings.findChildViewById(rootView, id);
            if (scoreController == null) {
                break missingId;
            }
            ItemPlayGameControlsSecondaryBinding binding__scoreController = ItemPlayGameControlsSecondaryBinding.bind(scoreController);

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
            ItemPlayGameTitleBinding binding__title = ItemPlayGameTitleBinding.bind(title);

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

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises a ClassCastException here.
            return new FragmentDropZoneGameBinding((ConstraintLayout) rootView, btnStartaNextSet,
                                                   binding__editControls, flEditContainer,
                                                   flFooterContainer, flMainControllerContainer,
                                                   flScoreControllerContainer, flTitleContainer,
                                                   binding__footer, guideline3, llTestButtonsControl,
                                                   binding__mainController, binding__scoreController,
                                                   scrollView, stepToggleButton, binding__title,
                                                   tlGameGrid, tvCurrentPlayerName, tvError);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, for example
        // com.telrilin.cqmini:id/tvError when tvError was the view not found.
        String missingId1 = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException that carries its resource name, so a
        // layout that lacks any required id fails right away when it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
