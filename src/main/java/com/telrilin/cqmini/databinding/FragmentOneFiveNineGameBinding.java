/*
 * Binds the fragment_one_five_nine_game layout, including five included sub-layouts, to final
 * fields so the fragment can reach its grid, controllers, title, footer and edit controls without
 * lookups. inflate creates the layout root and passes it to bind. bind resolves eighteen children
 * in a fixed order: plain views are stored directly, while each included layout is found as a View
 * and handed to its own binding class's bind. A missing child stops binding with a
 * NullPointerException naming the first missing id, and the root must be a ConstraintLayout.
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

public final class FragmentOneFiveNineGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartaNextSet;

    /**
     * Holds the nested binding rather than a view; the included view found under the editControls
     * id is wrapped by OneFineNineLayoutBinding.bind, and its inner views are reached through that
     * object.
     */
    @NonNull
    public final OneFineNineLayoutBinding editControls;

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

    /**
     * A Guideline only positions other views, but bind checks it like any other child, so removing
     * it from the layout makes binding fail.
     */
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
     * Private, so instances exist only through bind, which passes every view and nested binding
     * after checking it is non-null.
     */
    private FragmentOneFiveNineGameBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton btnStartaNextSet,
                                           @NonNull OneFineNineLayoutBinding editControls,
                                           @NonNull FrameLayout flEditContainer,
                                           @NonNull FrameLayout flFooterContainer,
                                           @NonNull FrameLayout flMainControllerContainer,
                                           @NonNull FrameLayout flScoreControllerContainer,
                                           @NonNull FrameLayout flTitleContainer,
                                           @NonNull ItemPlayGameFooterBinding footer,
                                           @NonNull Guideline guideline3,
                                           @NonNull LinearLayout llTestButtonsControl,
                                           @NonNull ItemPlayGameControlsMainBinding mainController,
                                           @NonNull ItemPlayGameControlsSecondaryBinding scoreController,
                                           @NonNull ScrollView scrollView,
                                           @NonNull ToggleButton stepToggleButton,
                                           @NonNull ItemPlayGameTitleBinding title,
                                           @NonNull TableLayout tlGameGrid,
                                           @NonNull TextView tvCurrentPlayerName,
                                           @NonNull TextView tvError) {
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
    public static FragmentOneFiveNineGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneFiveNineGameBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root itself,
        // which bind requires; the parent is passed only so the inflater can build fitting layout
        // params.
        View root = inflater.inflate(R.layout.fragment_one_five_nine_game, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneFiveNineGameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every step assigns id before its lookup, so a break always reports the view being
        // checked at that moment; for example, if tvError were the only absent view, all seventeen
        // earlier lookups and nested binds would run first and id would hold R.id.tvError when the
        // break fires.
        missingId: {
            id = R.id.btnStartaNextSet;
            AppCompatButton btnStartaNextSet = ViewBindings.findChildViewById(rootView, id);
            if (btnStartaNextSet == null) {
                break missingId;
            }

            id = R.id.editControls;
            // Included layouts are fetched as a plain View; the null check here reports the
            // include's own id, while the included layout's inner views are handled by its
            // binding's bind.
            View editControls = ViewBindings.findChildViewById(rootView, id);
            if (editControls == null) {
                break missingId;
            }
            // The included layout is bound at once, before the next sibling is checked, so any
            // exception from OneFineNineLayoutBinding.bind leaves this method ahead of a later
            // missing sibling.
            OneFineNineLayoutBinding binding_editControls = OneFineNineLayoutBinding.bind(editControls);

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
            // Same pattern as editControls: the footer view found above is wrapped in its own
            // binding, and the field stores that binding instead of the view.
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
            // The mainController and scoreController includes each get their own binding type, so
            // the two control areas are reached through separate objects.
            ItemPlayGameControlsMainBinding binding_mainController = ItemPlayGameControlsMainBinding.bind(mainController);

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
            // The title include is bound last among the nested layouts; the three lookups after it
            // cover plain views only.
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

            // The root is cast to ConstraintLayout only after every lookup has succeeded, so a
            // root of another type yields ClassCastException rather than the missing-view error.
            return new FragmentOneFiveNineGameBinding((ConstraintLayout) rootView, btnStartaNextSet,
                    binding_editControls, flEditContainer, flFooterContainer,
                    flMainControllerContainer, flScoreControllerContainer, flTitleContainer,
                    binding_footer, guideline3, llTestButtonsControl, binding_mainController,
                    binding_scoreController, scrollView, stepToggleButton, binding_title, tlGameGrid,
                    tvCurrentPlayerName, tvError);
        }
        // getResourceName runs only on this failure path and converts the id left by the break
        // into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
