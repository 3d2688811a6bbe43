/*
 * Gives typed access to the views of the game-sets screen layout, whose root is a LinearLayout
 * holding two edit fields, two buttons, two swipe-menu lists, a level container and two included
 * header rows. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every required child by ID, wraps each included header in its own binding, and stores the
 * results in final fields. If any lookup fails, bind throws instead of returning a partly filled
 * binding.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.R;

/**
 * Instances are created only through bind, so every public field is non-null once a caller holds
 * one.
 */
public final class FragmentFiStandGameSetsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button ContinueLevel;

    @NonNull
    public final Button ContinueSetup;

    @NonNull
    public final AppCompatEditText etGameName;

    @NonNull
    public final AppCompatEditText etLevelName;

    /**
     * Wraps the included header view rather than exposing it as a plain View, so callers reach the
     * header's own children through that binding.
     */
    @NonNull
    public final FiStandGameSetsHeaderListviewBinding fiStandGamesetsHeaderInclude;

    @NonNull
    public final LevelSetupHeaderListviewBinding fieldSetupHeaderInclude;

    /**
     * This is the same object as rootView, exposed under the root's own ID name.
     */
    @NonNull
    public final LinearLayout fragmentFiStandGamesSetsContainer;

    @NonNull
    public final LinearLayout levelContainer;

    @NonNull
    public final SwipeMenuListView savedListView;

    @NonNull
    public final SwipeMenuListView savedListViewLevel;

    /**
     * Private so that construction goes through bind, which has already checked every argument for
     * null.
     */
    private FragmentFiStandGameSetsBinding(@NonNull LinearLayout rootView, @NonNull Button ContinueLevel,
            @NonNull Button ContinueSetup, @NonNull AppCompatEditText etGameName,
            @NonNull AppCompatEditText etLevelName,
            @NonNull FiStandGameSetsHeaderListviewBinding fiStandGamesetsHeaderInclude,
            @NonNull LevelSetupHeaderListviewBinding fieldSetupHeaderInclude,
            @NonNull LinearLayout fragmentFiStandGamesSetsContainer, @NonNull LinearLayout levelContainer,
            @NonNull SwipeMenuListView savedListView, @NonNull SwipeMenuListView savedListViewLevel) {
        this.rootView = rootView;
        this.ContinueLevel = ContinueLevel;
        this.ContinueSetup = ContinueSetup;
        this.etGameName = etGameName;
        this.etLevelName = etLevelName;
        this.fiStandGamesetsHeaderInclude = fiStandGamesetsHeaderInclude;
        this.fieldSetupHeaderInclude = fieldSetupHeaderInclude;
        this.fragmentFiStandGamesSetsContainer = fragmentFiStandGamesSetsContainer;
        this.levelContainer = levelContainer;
        this.savedListView = savedListView;
        this.savedListViewLevel = savedListViewLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no LayoutParams from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentFiStandGameSetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiStandGameSetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and then added by hand, so a non-null
        // parent still supplies LayoutParams while the caller's flag alone decides attachment.
        View root = inflater.inflate(R.layout.fragment_fi_stand_game_sets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiStandGameSetsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup it names exactly the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the throw below.
        missingId: {
            id = R.id.ContinueLevel;
            Button ContinueLevel = ViewBindings.findChildViewById(rootView, id);
            if (ContinueLevel == null) {
                break missingId;
            }

            id = R.id.ContinueSetup;
            Button ContinueSetup = ViewBindings.findChildViewById(rootView, id);
            if (ContinueSetup == null) {
                break missingId;
            }

            id = R.id.etGameName;
            AppCompatEditText etGameName = ViewBindings.findChildViewById(rootView, id);
            if (etGameName == null) {
                break missingId;
            }

            id = R.id.etLevelName;
            AppCompatEditText etLevelName = ViewBindings.findChildViewById(rootView, id);
            if (etLevelName == null) {
                break missingId;
            }

            id = R.id.fi_stand_gamesets_header_include;
            View fiStandGamesetsHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (fiStandGamesetsHeaderInclude == null) {
                break missingId;
            }
            // The included header is found by its include ID, and its own children are then
            // resolved by that header binding's bind.
            FiStandGameSetsHeaderListviewBinding binding_fiStandGamesetsHeaderInclude = FiStandGameSetsHeaderListviewBinding.bind(fiStandGamesetsHeaderInclude);

            id = R.id.field_setup_header_include;
            View fieldSetupHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (fieldSetupHeaderInclude == null) {
                break missingId;
            }
            LevelSetupHeaderListviewBinding binding_fieldSetupHeaderInclude = LevelSetupHeaderListviewBinding.bind(fieldSetupHeaderInclude);

            // The root itself is cast rather than searched for, so a root that is not a
            // LinearLayout fails here with a ClassCastException.
            LinearLayout fragmentFiStandGamesSetsContainer = (LinearLayout) rootView;

            id = R.id.levelContainer;
            LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
            if (levelContainer == null) {
                break missingId;
            }

            id = R.id.savedListView;
            SwipeMenuListView savedListView = ViewBindings.findChildViewById(rootView, id);
            if (savedListView == null) {
                break missingId;
            }

            id = R.id.savedListViewLevel;
            SwipeMenuListView savedListViewLevel = ViewBindings.findChildViewById(rootView, id);
            if (savedListViewLevel == null) {
                break missingId;
            }

            // Only reached when all nine lookups above found their views.
            return new FragmentFiStandGameSetsBinding((LinearLayout) rootView, ContinueLevel, ContinueSetup,
                    etGameName, etLevelName, binding_fiStandGamesetsHeaderInclude,
                    binding_fieldSetupHeaderInclude, fragmentFiStandGamesSetsContainer, levelContainer,
                    savedListView, savedListViewLevel);
        }
        // For example, if etLevelName is absent, id still holds R.id.etLevelName, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
