package com.telrilin.cqmini.Fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.Globals;

public class FiStandGameDetailsFragment extends Fragment implements
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    RadioGroup.OnCheckedChangeListener,
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener,
    AdapterView.OnItemClickListener,
    AdapterView.OnItemSelectedListener,
    OnStartDragListener,
    View.OnTouchListener,
    OnPlayerLevelUpdatedListener {


    /**
     * This flag is static, so every instance of this fragment reads the same value. Setting it for
     * one screen changes which spinner set the next call to showHideStands shows everywhere.
     */
    public static boolean trapUsePresentationsVal;
    /**
     * These are the choices that getPositionOfValue searches by value.
     */
    SpinnerClassModel[] itemsThrowType;

    /**
     * This holds the number of shooter rows to show. Only 1 through 6 have an effect in
     * showHideStands, because there are six fixed rows.
     */
    private int currentStands;


    /**
     * Row n is made of txtShooterN, imgShooterN and either spnShooterN or spnShooterNThrowType.
     * All the views for a row must be bound before showHideStands runs, because it calls
     * setVisibility on them without null checks.
     */
    private TextView txtShooter1=null, txtShooter2=null, txtShooter3=null, txtShooter4=null, txtShooter5=null, txtShooter6=null;
    private Spinner spnShooter1=null, spnShooter2=null, spnShooter3=null, spnShooter4=null, spnShooter5=null, spnShooter6=null;
    private ImageView imgShooter1=null, imgShooter2=null, imgShooter3=null, imgShooter4=null, imgShooter5=null, imgShooter6=null;


    /**
     * The throw-type spinners are the alternative to the shooter spinners in trap games. They are
     * shown only when trapUsePresentationsVal is false.
     */
    private Spinner spnShooter1ThrowType=null;
    private Spinner spnShooter2ThrowType=null;
    private Spinner spnShooter3ThrowType=null;
    private Spinner spnShooter4ThrowType=null;
    private Spinner spnShooter5ThrowType=null;
    private Spinner spnShooter6ThrowType=null;


    /**
     * Each branch sets every row explicitly, so a count that shrinks from 5 to 2 hides rows 3 to 6
     * again. A count outside 1 to 6 matches no branch and leaves every row as it was.
     */
    private void showHideStands() {
        if (currentStands == 1) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.GONE);
            imgShooter3.setVisibility(View.GONE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.GONE);
            txtShooter3.setVisibility(View.GONE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            // The spinners are touched only for the trap game type. For any other game type they
            // keep whatever visibility they last had, while the images and labels still follow the
            // count.
            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                // Only one of the two spinner sets is changed in each call. Flipping this flag
                // between calls leaves the other set's rows as they were, so the flag should be
                // settled before this runs.
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.GONE);
                    spnShooter3.setVisibility(View.GONE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.GONE);
                    spnShooter3ThrowType.setVisibility(View.GONE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        // This branch follows the same pattern as the one-stand case, with rows 1 and 2 visible
        // and rows 3 to 6 gone.
        if (currentStands == 2) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.GONE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.GONE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.GONE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.GONE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        // This branch shows rows 1 to 3 and hides rows 4 to 6.
        if (currentStands == 3) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else{
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        // This branch shows rows 1 to 4 and hides rows 5 and 6.
        if (currentStands == 4) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        // This branch shows rows 1 to 5 and hides row 6.
        if (currentStands == 5) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.VISIBLE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.VISIBLE);
            txtShooter6.setVisibility(View.GONE);

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.VISIBLE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.VISIBLE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        // With all six stands, every row is visible. Nothing is hidden here, so any row hidden
        // earlier comes back.
        if (currentStands == 6) {
            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.VISIBLE);
            imgShooter6.setVisibility(View.VISIBLE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.VISIBLE);
            txtShooter6.setVisibility(View.VISIBLE);

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.VISIBLE);
                    spnShooter6.setVisibility(View.VISIBLE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.VISIBLE);
                    spnShooter6ThrowType.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    // Returns the throw-type item with the given value, or an empty model if none matches.
    private SpinnerClassModel getPositionOfValue(int data) {
        // The search is linear and returns the first item whose value matches. With duplicate
        // values, later items are never returned. itemsThrowType must be set before this is
        // called.
        for (SpinnerClassModel d : itemsThrowType) {
            if (d.getValue() == data)
                return d;
        }
        // A new model is returned on every miss, rather than null, so callers can read it without
        // a null check. It is not one of the list items, so comparing it by identity with the list
        // will not match.
        return (new SpinnerClassModel());
    }
}
