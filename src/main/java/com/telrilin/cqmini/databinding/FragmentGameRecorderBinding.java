/*
 * Binds the views of the fragment_game_recorder layout to typed final fields, so callers can reach
 * them without repeated findViewById calls. Callers can inflate the layout through either inflate
 * method or pass an already inflated root to bind. Both paths end in bind, which finds every
 * required id below the root and only then calls the private constructor. If any id is not found,
 * bind throws instead of returning a half-filled object, so every public field of a returned
 * instance refers to a view. The root must be a LinearLayout, and fragmentFtContainer is that same
 * root object.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

/**
 * One instance holds the views found under one root; binding another root produces a new instance,
 * and fields are never reassigned.
 */
public final class FragmentGameRecorderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
     * the same object as fragmentFtContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton addClayBtn;

    @NonNull
    public final TextView clayTargetNumber;

    @NonNull
    public final ImageButton deleteBtn;

    @NonNull
    public final LinearLayout fragmentFtContainer;

    @NonNull
    public final EditTextCustom ftFieldRolDegree;

    @NonNull
    public final EditTextCustom ftFieldRotDegree;

    @NonNull
    public final EditTextCustom ftFieldTilDegree;

    @NonNull
    public final ImageButton pauseBtn;

    @NonNull
    public final ImageButton playBtn;

    @NonNull
    public final LinearLayout playBtnContainer;

    @NonNull
    public final ImageButton recordBtn;

    @NonNull
    public final LinearLayout recordBtnContainer;

    @NonNull
    public final RelativeLayout seekbarContainer;

    @NonNull
    public final RelativeLayout seekbarOuterContainer;

    @NonNull
    public final ImageButton stopBtn;

    @NonNull
    public final LinearLayout stopBtnContainer;

    @NonNull
    public final LinearLayout timeBtnContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout tttgrFieldContainer;

    @NonNull
    public final RelativeLayout tttgrFieldContainer2;

    /**
     * Bound from the resource id tttgrFieldContainer_222, whose name has an underscore that this
     * field name lacks, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final RelativeLayout tttgrFieldContainer222;

    /**
     * Private, so instances come only from bind, which has already checked that each view argument
     * is non-null before calling here.
     */
    private FragmentGameRecorderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton addClayBtn,
            @NonNull TextView clayTargetNumber,
            @NonNull ImageButton deleteBtn,
            @NonNull LinearLayout fragmentFtContainer,
            @NonNull EditTextCustom ftFieldRolDegree,
            @NonNull EditTextCustom ftFieldRotDegree,
            @NonNull EditTextCustom ftFieldTilDegree,
            @NonNull ImageButton pauseBtn,
            @NonNull ImageButton playBtn,
            @NonNull LinearLayout playBtnContainer,
            @NonNull ImageButton recordBtn,
            @NonNull LinearLayout recordBtnContainer,
            @NonNull RelativeLayout seekbarContainer,
            @NonNull RelativeLayout seekbarOuterContainer,
            @NonNull ImageButton stopBtn,
            @NonNull LinearLayout stopBtnContainer,
            @NonNull LinearLayout timeBtnContainer,
            @NonNull TextView timeText,
            @NonNull RelativeLayout tttgrFieldContainer,
            @NonNull RelativeLayout tttgrFieldContainer2,
            @NonNull RelativeLayout tttgrFieldContainer222) {
        this.rootView = rootView;
        this.addClayBtn = addClayBtn;
        this.clayTargetNumber = clayTargetNumber;
        this.deleteBtn = deleteBtn;
        this.fragmentFtContainer = fragmentFtContainer;
        this.ftFieldRolDegree = ftFieldRolDegree;
        this.ftFieldRotDegree = ftFieldRotDegree;
        this.ftFieldTilDegree = ftFieldTilDegree;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.playBtnContainer = playBtnContainer;
        this.recordBtn = recordBtn;
        this.recordBtnContainer = recordBtnContainer;
        this.seekbarContainer = seekbarContainer;
        this.seekbarOuterContainer = seekbarOuterContainer;
        this.stopBtn = stopBtn;
        this.stopBtnContainer = stopBtnContainer;
        this.timeBtnContainer = timeBtnContainer;
        this.timeText = timeText;
        this.tttgrFieldContainer = tttgrFieldContainer;
        this.tttgrFieldContainer2 = tttgrFieldContainer2;
        this.tttgrFieldContainer222 = tttgrFieldContainer222;
    }

    /**
     * Returns the top-level LinearLayout of the layout, the view to place in a hierarchy or hand
     * back as a fragment's content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentGameRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static FragmentGameRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent can still supply layout
        // parameters while inflate returns the layout's own root rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.fragment_game_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids, such as a root inflated elsewhere;
     * the root must be a LinearLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentGameRecorderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id in id and leaves this block on a null result, so after
        // the block id names the first missing view in this order. Example: if addClayBtn and
        // clayTargetNumber are found but deleteBtn is not, id equals R.id.deleteBtn when the block
        // exits.
        missingId: {
            id = R.id.addClayBtn;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches. Its generic result is cast to
            // ImageButton at this assignment, so a view of another class under this id throws
            // ClassCastException here.
            ImageButton addClayBtn = ViewBindings.findChildViewById(rootView, id);
            if (addClayBtn == null) {
                break missingId;
            }

            id = R.id.clayTargetNumber;
            TextView clayTargetNumber = ViewBindings.findChildViewById(rootView, id);
            if (clayTargetNumber == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            // The container is the root itself, so it is taken by cast rather than looked up; a
            // child search would never match the root.
            LinearLayout fragmentFtContainer = (LinearLayout) rootView;

            id = R.id.ftFieldRolDegree;
            EditTextCustom ftFieldRolDegree = ViewBindings.findChildViewById(rootView, id);
            if (ftFieldRolDegree == null) {
                break missingId;
            }

            id = R.id.ftFieldRotDegree;
            EditTextCustom ftFieldRotDegree = ViewBindings.findChildViewById(rootView, id);
            if (ftFieldRotDegree == null) {
                break missingId;
            }

            id = R.id.ftFieldTilDegree;
            EditTextCustom ftFieldTilDegree = ViewBindings.findChildViewById(rootView, id);
            if (ftFieldTilDegree == null) {
                break missingId;
            }

            id = R.id.pauseBtn;
            ImageButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pauseBtn == null) {
                break missingId;
            }

            id = R.id.playBtn;
            ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.playBtnContainer;
            LinearLayout playBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (playBtnContainer == null) {
                break missingId;
            }

            id = R.id.recordBtn;
            ImageButton recordBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordBtn == null) {
                break missingId;
            }

            id = R.id.recordBtnContainer;
            LinearLayout recordBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (recordBtnContainer == null) {
                break missingId;
            }

            id = R.id.seekbarContainer;
            RelativeLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContainer == null) {
                break missingId;
            }

            id = R.id.seekbarOuterContainer;
            RelativeLayout seekbarOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarOuterContainer == null) {
                break missingId;
            }

            id = R.id.stopBtn;
            ImageButton stopBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopBtn == null) {
                break missingId;
            }

            id = R.id.stopBtnContainer;
            LinearLayout stopBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (stopBtnContainer == null) {
                break missingId;
            }

            id = R.id.timeBtnContainer;
            LinearLayout timeBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeBtnContainer == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tttgrFieldContainer;
            RelativeLayout tttgrFieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (tttgrFieldContainer == null) {
                break missingId;
            }

            id = R.id.tttgrFieldContainer2;
            RelativeLayout tttgrFieldContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (tttgrFieldContainer2 == null) {
                break missingId;
            }

            id = R.id.tttgrFieldContainer_222;
            RelativeLayout tttgrFieldContainer222 = ViewBindings.findChildViewById(rootView, id);
            if (tttgrFieldContainer222 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed, so no constructor argument can be
            // null.
            return new FragmentGameRecorderBinding((LinearLayout) rootView, addClayBtn,
                    clayTargetNumber, deleteBtn, fragmentFtContainer, ftFieldRolDegree,
                    ftFieldRotDegree, ftFieldTilDegree, pauseBtn, playBtn, playBtnContainer,
                    recordBtn, recordBtnContainer, seekbarContainer, seekbarOuterContainer, stopBtn,
                    stopBtnContainer, timeBtnContainer, timeText, tttgrFieldContainer,
                    tttgrFieldContainer2, tttgrFieldContainer222);
        }
        // The label and this local share the name missingId but live in separate namespaces.
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view fails here, at bind time, rather than later as a null field at
        // first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
