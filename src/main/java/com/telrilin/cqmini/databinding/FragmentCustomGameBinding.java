/*
 * Holds typed references to the views of the custom-game fragment layout, so callers read fields
 * instead of looking views up by id. Instances come only from inflate or bind: inflate turns the
 * layout resource into a view tree, may attach it to a parent, then passes the root to bind. bind
 * finds each required child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The nested loading layout is wrapped in its own
 * LayoutLoadingBinding during that same pass. All fields are final, so a binding only reflects the
 * views present when bind ran, and a re-inflated layout needs a new binding.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentCustomGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The border views keep the plain View type, so only View methods are reachable through them
     * without a cast.
     */
    @NonNull
    public final View borderCenter;
    @NonNull
    public final View borderContinueCenter;
    @NonNull
    public final View borderContinueEnd;
    @NonNull
    public final View borderContinueStart;
    @NonNull
    public final View borderEnd;
    @NonNull
    public final View borderStart;
    /**
     * Declared with the AppCompat button type, so the view found under this id must be an
     * AppCompatButton or a subclass.
     */
    @NonNull
    public final AppCompatButton btnSetup;
    /**
     * The three nested ConstraintLayouts are separate containers inside the root, and each is
     * found by a search through the whole tree below the root, not only among the root's direct
     * children.
     */
    @NonNull
    public final ConstraintLayout clContinueGame;
    @NonNull
    public final ConstraintLayout clSelectGame;
    @NonNull
    public final ConstraintLayout clSetupGame;
    /**
     * Guidelines are ConstraintLayout helpers that other views are constrained to; moving one at
     * runtime, for example through its guide-percent setter, shifts every view tied to it.
     */
    @NonNull
    public final Guideline glColOne;
    @NonNull
    public final Guideline glColThree;
    @NonNull
    public final Guideline glColTwo;
    @NonNull
    public final Guideline glContinueColOne;
    @NonNull
    public final Guideline glContinueColTwo;
    @NonNull
    public final Guideline glContinueGame;
    @NonNull
    public final Guideline glContinueRowHeader;
    @NonNull
    public final Guideline glContinueThree;
    @NonNull
    public final Guideline glRowHeader;
    @NonNull
    public final Guideline glSelectGame;
    @NonNull
    public final Guideline glSetupGame;
    @NonNull
    public final Guideline glSetupMid;
    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so changing this
     * Group's visibility also changes those views.
     */
    @NonNull
    public final Group groupData;
    /**
     * Holds the binding of the nested loading layout rather than a View; reach that layout's root
     * view through layoutLoading.getRoot().
     */
    @NonNull
    public final LayoutLoadingBinding layoutLoading;
    /**
     * Neither list gets an adapter or layout manager here; the caller must set both before any
     * rows can appear.
     */
    @NonNull
    public final RecyclerView rvContinueGame;
    @NonNull
    public final RecyclerView rvSelectGame;
    /**
     * No adapter or selection is set on the spinner here; it shows nothing until the caller
     * supplies an adapter.
     */
    @NonNull
    public final AppCompatSpinner spSetup;
    @NonNull
    public final TextView tvContinueGameAction;
    @NonNull
    public final TextView tvContinueGameLevels;
    @NonNull
    public final TextView tvContinueGameName;
    @NonNull
    public final TextView tvContinueGameType;
    @NonNull
    public final TextView tvContinueTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGameAction;
    @NonNull
    public final TextView tvGameLevels;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameType;
    @NonNull
    public final TextView tvSelectTitle;
    @NonNull
    public final TextView tvSetupDesc;
    @NonNull
    public final TextView tvSetupTitle;

    /**
     * Private, so inflate and bind are the only ways to obtain an instance; parameter order must
     * match the argument order of the call at the end of bind, and a new view needs a field, a
     * parameter and an argument added together.
     */
    private FragmentCustomGameBinding(@NonNull ConstraintLayout rootView, @NonNull View borderCenter,
            @NonNull View borderContinueCenter, @NonNull View borderContinueEnd,
            @NonNull View borderContinueStart, @NonNull View borderEnd, @NonNull View borderStart,
            @NonNull AppCompatButton btnSetup, @NonNull ConstraintLayout clContinueGame,
            @NonNull ConstraintLayout clSelectGame, @NonNull ConstraintLayout clSetupGame,
            @NonNull Guideline glColOne, @NonNull Guideline glColThree, @NonNull Guideline glColTwo,
            @NonNull Guideline glContinueColOne, @NonNull Guideline glContinueColTwo,
            @NonNull Guideline glContinueGame, @NonNull Guideline glContinueRowHeader,
            @NonNull Guideline glContinueThree, @NonNull Guideline glRowHeader,
            @NonNull Guideline glSelectGame, @NonNull Guideline glSetupGame,
            @NonNull Guideline glSetupMid, @NonNull Group groupData,
            @NonNull LayoutLoadingBinding layoutLoading, @NonNull RecyclerView rvContinueGame,
            @NonNull RecyclerView rvSelectGame, @NonNull AppCompatSpinner spSetup,
            @NonNull TextView tvContinueGameAction, @NonNull TextView tvContinueGameLevels,
            @NonNull TextView tvContinueGameName, @NonNull TextView tvContinueGameType,
            @NonNull TextView tvContinueTitle, @NonNull TextView tvDesc,
            @NonNull TextView tvGameAction, @NonNull TextView tvGameLevels,
            @NonNull TextView tvGameName, @NonNull TextView tvGameType,
            @NonNull TextView tvSelectTitle, @NonNull TextView tvSetupDesc,
            @NonNull TextView tvSetupTitle) {
        // No null checks are done here; bind reaches this constructor only after every lookup has
        // returned a non-null view.
        this.rootView = rootView;
        this.borderCenter = borderCenter;
        this.borderContinueCenter = borderContinueCenter;
        this.borderContinueEnd = borderContinueEnd;
        this.borderContinueStart = borderContinueStart;
        this.borderEnd = borderEnd;
        this.borderStart = borderStart;
        this.btnSetup = btnSetup;
        this.clContinueGame = clContinueGame;
        this.clSelectGame = clSelectGame;
        this.clSetupGame = clSetupGame;
        this.glColOne = glColOne;
        this.glColThree = glColThree;
        this.glColTwo = glColTwo;
        this.glContinueColOne = glContinueColOne;
        this.glContinueColTwo = glContinueColTwo;
        this.glContinueGame = glContinueGame;
        this.glContinueRowHeader = glContinueRowHeader;
        this.glContinueThree = glContinueThree;
        this.glRowHeader = glRowHeader;
        this.glSelectGame = glSelectGame;
        this.glSetupGame = glSetupGame;
        this.glSetupMid = glSetupMid;
        this.groupData = groupData;
        this.layoutLoading = layoutLoading;
        this.rvContinueGame = rvContinueGame;
        this.rvSelectGame = rvSelectGame;
        this.spSetup = spSetup;
        this.tvContinueGameAction = tvContinueGameAction;
        this.tvContinueGameLevels = tvContinueGameLevels;
        this.tvContinueGameName = tvContinueGameName;
        this.tvContinueGameType = tvContinueGameType;
        this.tvContinueTitle = tvContinueTitle;
        this.tvDesc = tvDesc;
        this.tvGameAction = tvGameAction;
        this.tvGameLevels = tvGameLevels;
        this.tvGameName = tvGameName;
        this.tvGameType = tvGameType;
        this.tvSelectTitle = tvSelectTitle;
        this.tvSetupDesc = tvSetupDesc;
        this.tvSetupTitle = tvSetupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view a fragment returns from onCreateView when it builds its UI with this
        // binding.
        return rootView;
    }

    @NonNull
    public static FragmentCustomGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_ attributes have no parent to be
        // resolved against, so a parent that later receives the root applies its own default
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but the inflater
        // never attaches it; attaching happens on the next lines instead. With attachToParent
        // true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_custom_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding wraps the same root whether or not
        // it was added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCustomGameBinding bind(@NonNull View rootView) {
        // Every lookup leaves the block with the id of the first view that is missing.
        int id;
        // Any break jumps past the return to the code after the block, so the constructor is
        // reached only when every lookup has succeeded.
        missingId: {
            // id is set before its lookup so that, on a break, it still holds the id that failed.
            id = R.id.borderCenter;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries the id; with duplicate ids, whichever match the search meets first is used.
            View borderCenter = ViewBindings.findChildViewById(rootView, id);
            if (borderCenter == null) {
                break missingId;
            }

            id = R.id.borderContinueCenter;
            View borderContinueCenter = ViewBindings.findChildViewById(rootView, id);
            if (borderContinueCenter == null) {
                break missingId;
            }

            id = R.id.borderContinueEnd;
            View borderContinueEnd = ViewBindings.findChildViewById(rootView, id);
            if (borderContinueEnd == null) {
                break missingId;
            }

            id = R.id.borderContinueStart;
            View borderContinueStart = ViewBindings.findChildViewById(rootView, id);
            if (borderContinueStart == null) {
                break missingId;
            }

            id = R.id.borderEnd;
            View borderEnd = ViewBindings.findChildViewById(rootView, id);
            if (borderEnd == null) {
                break missingId;
            }

            id = R.id.borderStart;
            View borderStart = ViewBindings.findChildViewById(rootView, id);
            if (borderStart == null) {
                break missingId;
            }

            id = R.id.btnSetup;
            // The result type is inferred from the variable, so a view of the wrong class under
            // this id throws ClassCastException here instead of the missing-view error.
            AppCompatButton btnSetup = ViewBindings.findChildViewById(rootView, id);
            if (btnSetup == null) {
                break missingId;
            }

            id = R.id.clContinueGame;
            ConstraintLayout clContinueGame = ViewBindings.findChildViewById(rootView, id);
            if (clContinueGame == null) {
                break missingId;
            }

            id = R.id.clSelectGame;
            ConstraintLayout clSelectGame = ViewBindings.findChildViewById(rootView, id);
            if (clSelectGame == null) {
                break missingId;
            }

            id = R.id.clSetupGame;
            ConstraintLayout clSetupGame = ViewBindings.findChildViewById(rootView, id);
            if (clSetupGame == null) {
                break missingId;
            }

            id = R.id.glColOne;
            Guideline glColOne = ViewBindings.findChildViewById(rootView, id);
            if (glColOne == null) {
                break missingId;
            }

            id = R.id.glColThree;
            Guideline glColThree = ViewBindings.findChildViewById(rootView, id);
            if (glColThree == null) {
                break missingId;
            }

            id = R.id.glColTwo;
            Guideline glColTwo = ViewBindings.findChildViewById(rootView, id);
            if (glColTwo == null) {
                break missingId;
            }

            id = R.id.glContinueColOne;
            Guideline glContinueColOne = ViewBindings.findChildViewById(rootView, id);
            if (glContinueColOne == null) {
                break missingId;
            }

            id = R.id.glContinueColTwo;
            Guideline glContinueColTwo = ViewBindings.findChildViewById(rootView, id);
            if (glContinueColTwo == null) {
                break missingId;
            }

            id = R.id.glContinueGame;
            Guideline glContinueGame = ViewBindings.findChildViewById(rootView, id);
            if (glContinueGame == null) {
                break missingId;
            }

            id = R.id.glContinueRowHeader;
            Guideline glContinueRowHeader = ViewBindings.findChildViewById(rootView, id);
            if (glContinueRowHeader == null) {
                break missingId;
            }

            id = R.id.glContinueThree;
            Guideline glContinueThree = ViewBindings.findChildViewById(rootView, id);
            if (glContinueThree == null) {
                break missingId;
            }

            id = R.id.glRowHeader;
            Guideline glRowHeader = ViewBindings.findChildViewById(rootView, id);
            if (glRowHeader == null) {
                break missingId;
            }

            id = R.id.glSelectGame;
            Guideline glSelectGame = ViewBindings.findChildViewById(rootView, id);
            if (glSelectGame == null) {
                break missingId;
            }

            id = R.id.glSetupGame;
            Guideline glSetupGame = ViewBindings.findChildViewById(rootView, id);
            if (glSetupGame == null) {
                break missingId;
            }

            id = R.id.glSetupMid;
            Guideline glSetupMid = ViewBindings.findChildViewById(rootView, id);
            if (glSetupMid == null) {
                break missingId;
            }

            id = R.id.groupData;
            Group groupData = ViewBindings.findChildViewById(rootView, id);
            if (groupData == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            // Looked up as a plain View because it is the root of a nested layout, not a widget
            // this class uses directly.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The nested binding is built at once, before the remaining lookups; the field later
            // receives this binding, not the View found above.
            LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

            id = R.id.rvContinueGame;
            RecyclerView rvContinueGame = ViewBindings.findChildViewById(rootView, id);
            if (rvContinueGame == null) {
                break missingId;
            }

            id = R.id.rvSelectGame;
            RecyclerView rvSelectGame = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectGame == null) {
                break missingId;
            }

            id = R.id.spSetup;
            AppCompatSpinner spSetup = ViewBindings.findChildViewById(rootView, id);
            if (spSetup == null) {
                break missingId;
            }

            id = R.id.tvContinueGameAction;
            TextView tvContinueGameAction = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueGameAction == null) {
                break missingId;
            }

            id = R.id.tvContinueGameLevels;
            TextView tvContinueGameLevels = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueGameLevels == null) {
                break missingId;
            }

            id = R.id.tvContinueGameName;
            TextView tvContinueGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueGameName == null) {
                break missingId;
            }

            id = R.id.tvContinueGameType;
            TextView tvContinueGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueGameType == null) {
                break missingId;
            }

            id = R.id.tvContinueTitle;
            TextView tvContinueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueTitle == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvGameAction;
            TextView tvGameAction = ViewBindings.findChildViewById(rootView, id);
            if (tvGameAction == null) {
                break missingId;
            }

            id = R.id.tvGameLevels;
            TextView tvGameLevels = ViewBindings.findChildViewById(rootView, id);
            if (tvGameLevels == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvGameType;
            TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tvSelectTitle;
            TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.tvSetupDesc;
            TextView tvSetupDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSetupDesc == null) {
                break missingId;
            }

            id = R.id.tvSetupTitle;
            TextView tvSetupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSetupTitle == null) {
                break missingId;
            }

            // The cast relies on the precondition that the root is a ConstraintLayout; the
            // arguments must stay in the constructor's parameter order, and two adjacent ones of
            // the same type could be swapped without a compile error.
            return new FragmentCustomGameBinding((ConstraintLayout) rootView, borderCenter,
                    borderContinueCenter, borderContinueEnd, borderContinueStart, borderEnd,
                    borderStart, btnSetup, clContinueGame, clSelectGame, clSetupGame, glColOne,
                    glColThree, glColTwo, glContinueColOne, glContinueColTwo, glContinueGame,
                    glContinueRowHeader, glContinueThree, glRowHeader, glSelectGame, glSetupGame,
                    glSetupMid, groupData, binding_layoutLoading, rvContinueGame, rvSelectGame,
                    spSetup, tvContinueGameAction, tvContinueGameLevels, tvContinueGameName,
                    tvContinueGameType, tvContinueTitle, tvDesc, tvGameAction, tvGameLevels,
                    tvGameName, tvGameType, tvSelectTitle, tvSetupDesc, tvSetupTitle);
        }
        // getResourceName turns the numeric id into a package:type/entry name. For example, if
        // only tvDesc is absent, every lookup through tvContinueTitle succeeds, the tvDesc lookup
        // breaks with id set to R.id.tvDesc, and its name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause, and a layout
        // missing a view fails while the binding is being created rather than at a later field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
