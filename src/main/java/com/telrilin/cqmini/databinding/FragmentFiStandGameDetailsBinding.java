/*
 * Holds typed references to the views with ids in the fragment_fi_stand_game_details layout, so
 * callers read fields instead of searching the view tree. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child in a
 * fixed order, hands the included subheader to LayoutFiStandSubheaderBinding, and only then calls
 * the private constructor. Because the constructor is reachable only through bind, an instance
 * exists only when every lookup succeeded, which is what the @NonNull on each field rests on. The
 * object keeps no state beyond these final references, and getRoot hands back the top
 * LinearLayout.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * ViewBinding asks only for getRoot. Everything else is final fields filled once by the
 * constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from. Holding the binding after that tree is discarded keeps every referenced view reachable for
 * the garbage collector.
 */
public final class FragmentFiStandGameDetailsBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot. It is the same object as
     * fragmentFiStandGameDetailsContainer, because bind passes rootView cast to LinearLayout into
     * both constructor slots.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind fills this from R.id.International, capital letter included. The field name and that id
     * have to change together, or the lookup in bind no longer compiles.
     */
    @NonNull
    public final RadioButton International;

    /**
     * The Buttons addPlayers, btResetPresentations, btResetScores and gamePlay are only found by
     * id here. The binding attaches no listeners to any view, so all click behaviour comes from
     * the code that holds the binding.
     */
    @NonNull
    public final Button addPlayers;

    @NonNull
    public final Button btResetPresentations;

    @NonNull
    public final Button btResetScores;

    /**
     * These ConstraintLayout containers are bound alongside their own children. Children nested
     * inside them are still found from rootView, because findChildViewById searches whole
     * subtrees, so nesting in the layout does not change how bind reaches them.
     */
    @NonNull
    public final ConstraintLayout constraintPlayerImgViewLayout;

    @NonNull
    public final ConstraintLayout constraintPlayerTextViewLayout;

    /**
     * One of five RadioButtons, with International, threeHoleATA, twoHoleATA and wobble.
     * trapTypeRG is bound on its own, and nothing here checks that these buttons sit inside that
     * group.
     */
    @NonNull
    public final RadioButton crazy;

    /**
     * A nested binding, not a view. bind finds the included view by R.id.fist_header_include and
     * passes it to LayoutFiStandSubheaderBinding.bind, so the header's children are reached
     * through this object's own fields.
     */
    @NonNull
    public final LayoutFiStandSubheaderBinding fistHeaderInclude;

    /**
     * Refers to the root LinearLayout itself rather than a child. bind fills it by casting
     * rootView instead of by id lookup, because findChildViewById only searches below the root.
     */
    @NonNull
    public final LinearLayout fragmentFiStandGameDetailsContainer;

    @NonNull
    public final Button gamePlay;

    /**
     * imgShooter1 to imgShooter6 line up by number with spnShooterN, spnShooterNThrowType and
     * txtShooterN. They are separate fields, not an array, so code that walks the six slots must
     * name each field itself.
     */
    @NonNull
    public final ImageView imgShooter1;

    @NonNull
    public final ImageView imgShooter2;

    @NonNull
    public final ImageView imgShooter3;

    @NonNull
    public final ImageView imgShooter4;

    @NonNull
    public final ImageView imgShooter5;

    @NonNull
    public final ImageView imgShooter6;

    /**
     * The _empty ids (imgShooter_empty, spnShooter_empty, spnShooterThrowType_empty,
     * txtShooter_empty) form a seventh set next to the six numbered ones. Its members are not all
     * the same type as their numbered partners; spnShooterEmpty, for one, is a TextView.
     */
    @NonNull
    public final ImageView imgShooterEmpty;

    /**
     * Bound as a bare RecyclerView. This binding sets no adapter or layout manager, so the caller
     * must supply both before it shows any items.
     */
    @NonNull
    public final RecyclerView machineList;

    /**
     * The minus and plus ImageButtons cover Roll, Rotate, Spring and Tilt, each with Start and
     * End, sixteen in all. Each name set shares a txt_ TextView and a txt_v_ EditText, but the
     * binding links no button to any field, so that pairing exists only in caller code.
     */
    @NonNull
    public final ImageButton minusRollEnd;

    @NonNull
    public final ImageButton minusRollStart;

    @NonNull
    public final ImageButton minusRotateEnd;

    @NonNull
    public final ImageButton minusRotateStart;

    @NonNull
    public final ImageButton minusSpringEnd;

    @NonNull
    public final ImageButton minusSpringStart;

    @NonNull
    public final ImageButton minusTiltEnd;

    @NonNull
    public final ImageButton minusTiltStart;

    /**
     * numberOfPlayersText and numberOfPlayersValue are both plain TextViews. The binding holds no
     * number, so any count shown in the value view is whatever text the caller writes.
     */
    @NonNull
    public final TextView numberOfPlayersText;

    @NonNull
    public final TextView numberOfPlayersValue;

    @NonNull
    public final TextView playerNotesTextView;

    @NonNull
    public final TextView playerSelectionText;

    @NonNull
    public final ImageButton plusRollEnd;

    @NonNull
    public final ImageButton plusRollStart;

    @NonNull
    public final ImageButton plusRotateEnd;

    @NonNull
    public final ImageButton plusRotateStart;

    @NonNull
    public final ImageButton plusSpringEnd;

    @NonNull
    public final ImageButton plusSpringStart;

    @NonNull
    public final ImageButton plusTiltEnd;

    @NonNull
    public final ImageButton plusTiltStart;

    /**
     * The four pr_ ImageViews keep the start, end, Fire and Move parts of their ids. bind looks up
     * the underscore form in R.id, while the Java name drops the underscores.
     */
    @NonNull
    public final ImageView prEndFire;

    @NonNull
    public final ImageView prEndMove;

    @NonNull
    public final ImageView prStartFire;

    @NonNull
    public final ImageView prStartMove;

    /**
     * A second RecyclerView, independent of machineList. Like machineList, it has no adapter or
     * layout manager from this binding.
     */
    @NonNull
    public final RecyclerView recyclerViewBoxBirds;

    /**
     * RelativeLayout containers from rl_start_left_section and rl_start_right_section. Like
     * trapTypeRL and trapUsePresentationsRL, they are exposed whole, so changing visibility on one
     * affects all of its children at once.
     */
    @NonNull
    public final RelativeLayout rlStartLeftSection;

    @NonNull
    public final RelativeLayout rlStartRightSection;

    /**
     * spnShooterN and spnShooterNThrowType give each numbered slot two Spinners, six pairs in
     * total. The binding sets no adapter on any of them.
     */
    @NonNull
    public final Spinner spnShooter1;

    @NonNull
    public final Spinner spnShooter1ThrowType;

    @NonNull
    public final Spinner spnShooter2;

    @NonNull
    public final Spinner spnShooter2ThrowType;

    @NonNull
    public final Spinner spnShooter3;

    @NonNull
    public final Spinner spnShooter3ThrowType;

    @NonNull
    public final Spinner spnShooter4;

    @NonNull
    public final Spinner spnShooter4ThrowType;

    @NonNull
    public final Spinner spnShooter5;

    @NonNull
    public final Spinner spnShooter5ThrowType;

    @NonNull
    public final Spinner spnShooter6;

    @NonNull
    public final Spinner spnShooter6ThrowType;

    @NonNull
    public final TextView spnShooterEmpty;

    /**
     * Containers around the spinner columns. They are bound like any other child, even though the
     * spinners inside them are also bound directly.
     */
    @NonNull
    public final ConstraintLayout spnShooterSkillLevelCL;

    @NonNull
    public final ConstraintLayout spnShooterThrowTypeCL;

    @NonNull
    public final TextView spnShooterThrowTypeEmpty;

    @NonNull
    public final RadioButton threeHoleATA;

    /**
     * Reading getCheckedRadioButtonId on this group gives an id to compare against values such as
     * R.id.twoHoleATA, the same R.id constants bind uses. It returns -1 when nothing is checked.
     */
    @NonNull
    public final RadioGroup trapTypeRG;

    @NonNull
    public final RelativeLayout trapTypeRL;

    /**
     * The CheckBox has its own RelativeLayout wrapper, trapUsePresentationsRL. Checked state lives
     * on the CheckBox, not on the wrapper.
     */
    @NonNull
    public final CheckBox trapUsePresentations;

    @NonNull
    public final RelativeLayout trapUsePresentationsRL;

    @NonNull
    public final RadioButton twoHoleATA;

    /**
     * txt_ TextViews sit beside the matching txt_v_ EditTexts. Only the EditTexts accept typed
     * input.
     */
    @NonNull
    public final TextView txtRollEnd;

    @NonNull
    public final TextView txtRollStart;

    @NonNull
    public final TextView txtRotateEnd;

    @NonNull
    public final TextView txtRotateStart;

    /**
     * txtShooter1 to txtShooter6, with txtShooterEmpty, complete the per-slot sets begun by the
     * imgShooter fields.
     */
    @NonNull
    public final TextView txtShooter1;

    @NonNull
    public final TextView txtShooter2;

    @NonNull
    public final TextView txtShooter3;

    @NonNull
    public final TextView txtShooter4;

    @NonNull
    public final TextView txtShooter5;

    @NonNull
    public final TextView txtShooter6;

    @NonNull
    public final TextView txtShooterEmpty;

    @NonNull
    public final TextView txtSpringEnd;

    @NonNull
    public final TextView txtSpringStart;

    @NonNull
    public final TextView txtTiltEnd;

    @NonNull
    public final TextView txtTiltStart;

    /**
     * getText on these EditTexts returns an Editable that may be empty. Any numeric parsing of it
     * has to allow for "", where Integer.parseInt throws NumberFormatException.
     */
    @NonNull
    public final EditText txtVRollEnd;

    @NonNull
    public final EditText txtVRollStart;

    @NonNull
    public final EditText txtVRotateEnd;

    @NonNull
    public final EditText txtVRotateStart;

    @NonNull
    public final EditText txtVSpringEnd;

    @NonNull
    public final EditText txtVSpringStart;

    @NonNull
    public final EditText txtVTiltEnd;

    @NonNull
    public final EditText txtVTiltStart;

    /**
     * Last field. bind looks views up in the same order the fields are declared, so this order
     * also decides which id is reported when several views are missing.
     */
    @NonNull
    public final RadioButton wobble;

    /**
     * Private, so the only way to get an instance is through bind, which has already null-checked
     * every argument. The parameter order must match the argument list in bind exactly. Many
     * neighbours share a type, such as the eight minus ImageButtons, so a swapped pair would still
     * compile and silently bind the wrong view.
     */
    private FragmentFiStandGameDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton International, @NonNull Button addPlayers,
            @NonNull Button btResetPresentations, @NonNull Button btResetScores,
            @NonNull ConstraintLayout constraintPlayerImgViewLayout,
            @NonNull ConstraintLayout constraintPlayerTextViewLayout,
            @NonNull RadioButton crazy,
            @NonNull LayoutFiStandSubheaderBinding fistHeaderInclude,
            @NonNull LinearLayout fragmentFiStandGameDetailsContainer, @NonNull Button gamePlay,
            @NonNull ImageView imgShooter1, @NonNull ImageView imgShooter2,
            @NonNull ImageView imgShooter3, @NonNull ImageView imgShooter4,
            @NonNull ImageView imgShooter5, @NonNull ImageView imgShooter6,
            @NonNull ImageView imgShooterEmpty, @NonNull RecyclerView machineList,
            @NonNull ImageButton minusRollEnd, @NonNull ImageButton minusRollStart,
            @NonNull ImageButton minusRotateEnd, @NonNull ImageButton minusRotateStart,
            @NonNull ImageButton minusSpringEnd, @NonNull ImageButton minusSpringStart,
            @NonNull ImageButton minusTiltEnd, @NonNull ImageButton minusTiltStart,
            @NonNull TextView numberOfPlayersText, @NonNull TextView numberOfPlayersValue,
            @NonNull TextView playerNotesTextView, @NonNull TextView playerSelectionText,
            @NonNull ImageButton plusRollEnd, @NonNull ImageButton plusRollStart,
            @NonNull ImageButton plusRotateEnd, @NonNull ImageButton plusRotateStart,
            @NonNull ImageButton plusSpringEnd, @NonNull ImageButton plusSpringStart,
            @NonNull ImageButton plusTiltEnd, @NonNull ImageButton plusTiltStart,
            @NonNull ImageView prEndFire, @NonNull ImageView prEndMove,
            @NonNull ImageView prStartFire, @NonNull ImageView prStartMove,
            @NonNull RecyclerView recyclerViewBoxBirds,
            @NonNull RelativeLayout rlStartLeftSection,
            @NonNull RelativeLayout rlStartRightSection, @NonNull Spinner spnShooter1,
            @NonNull Spinner spnShooter1ThrowType, @NonNull Spinner spnShooter2,
            @NonNull Spinner spnShooter2ThrowType, @NonNull Spinner spnShooter3,
            @NonNull Spinner spnShooter3ThrowType, @NonNull Spinner spnShooter4,
            @NonNull Spinner spnShooter4ThrowType, @NonNull Spinner spnShooter5,
            @NonNull Spinner spnShooter5ThrowType, @NonNull Spinner spnShooter6,
            @NonNull Spinner spnShooter6ThrowType, @NonNull TextView spnShooterEmpty,
            @NonNull ConstraintLayout spnShooterSkillLevelCL,
            @NonNull ConstraintLayout spnShooterThrowTypeCL,
            @NonNull TextView spnShooterThrowTypeEmpty, @NonNull RadioButton threeHoleATA,
            @NonNull RadioGroup trapTypeRG, @NonNull RelativeLayout trapTypeRL,
            @NonNull CheckBox trapUsePresentations,
            @NonNull RelativeLayout trapUsePresentationsRL, @NonNull RadioButton twoHoleATA,
            @NonNull TextView txtRollEnd, @NonNull TextView txtRollStart,
            @NonNull TextView txtRotateEnd, @NonNull TextView txtRotateStart,
            @NonNull TextView txtShooter1, @NonNull TextView txtShooter2,
            @NonNull TextView txtShooter3, @NonNull TextView txtShooter4,
            @NonNull TextView txtShooter5, @NonNull TextView txtShooter6,
            @NonNull TextView txtShooterEmpty, @NonNull TextView txtSpringEnd,
            @NonNull TextView txtSpringStart, @NonNull TextView txtTiltEnd,
            @NonNull TextView txtTiltStart, @NonNull EditText txtVRollEnd,
            @NonNull EditText txtVRollStart, @NonNull EditText txtVRotateEnd,
            @NonNull EditText txtVRotateStart, @NonNull EditText txtVSpringEnd,
            @NonNull EditText txtVSpringStart, @NonNull EditText txtVTiltEnd,
            @NonNull EditText txtVTiltStart, @NonNull RadioButton wobble) {
        // Plain reference stores with no copies or checks. The @NonNull annotations here are not
        // enforced at run time; bind is what keeps them true.
        this.rootView = rootView;
        this.International = International;
        this.addPlayers = addPlayers;
        this.btResetPresentations = btResetPresentations;
        this.btResetScores = btResetScores;
        this.constraintPlayerImgViewLayout = constraintPlayerImgViewLayout;
        this.constraintPlayerTextViewLayout = constraintPlayerTextViewLayout;
        this.crazy = crazy;
        // Stores the nested binding built in bind, not the raw included view.
        this.fistHeaderInclude = fistHeaderInclude;
        // Filled from the same rootView cast as rootView itself, so both fields point to one
        // LinearLayout.
        this.fragmentFiStandGameDetailsContainer = fragmentFiStandGameDetailsContainer;
        this.gamePlay = gamePlay;
        this.imgShooter1 = imgShooter1;
        this.imgShooter2 = imgShooter2;
        this.imgShooter3 = imgShooter3;
        this.imgShooter4 = imgShooter4;
        this.imgShooter5 = imgShooter5;
        this.imgShooter6 = imgShooter6;
        this.imgShooterEmpty = imgShooterEmpty;
        this.machineList = machineList;
        this.minusRollEnd = minusRollEnd;
        this.minusRollStart = minusRollStart;
        this.minusRotateEnd = minusRotateEnd;
        this.minusRotateStart = minusRotateStart;
        this.minusSpringEnd = minusSpringEnd;
        this.minusSpringStart = minusSpringStart;
        this.minusTiltEnd = minusTiltEnd;
        this.minusTiltStart = minusTiltStart;
        this.numberOfPlayersText = numberOfPlayersText;
        this.numberOfPlayersValue = numberOfPlayersValue;
        this.playerNotesTextView = playerNotesTextView;
        this.playerSelectionText = playerSelectionText;
        this.plusRollEnd = plusRollEnd;
        this.plusRollStart = plusRollStart;
        this.plusRotateEnd = plusRotateEnd;
        this.plusRotateStart = plusRotateStart;
        this.plusSpringEnd = plusSpringEnd;
        this.plusSpringStart = plusSpringStart;
        this.plusTiltEnd = plusTiltEnd;
        this.plusTiltStart = plusTiltStart;
        this.prEndFire = prEndFire;
        this.prEndMove = prEndMove;
        this.prStartFire = prStartFire;
        this.prStartMove = prStartMove;
        this.recyclerViewBoxBirds = recyclerViewBoxBirds;
        this.rlStartLeftSection = rlStartLeftSection;
        this.rlStartRightSection = rlStartRightSection;
        this.spnShooter1 = spnShooter1;
        this.spnShooter1ThrowType = spnShooter1ThrowType;
        this.spnShooter2 = spnShooter2;
        this.spnShooter2ThrowType = spnShooter2ThrowType;
        this.spnShooter3 = spnShooter3;
        this.spnShooter3ThrowType = spnShooter3ThrowType;
        this.spnShooter4 = spnShooter4;
        this.spnShooter4ThrowType = spnShooter4ThrowType;
        this.spnShooter5 = spnShooter5;
        this.spnShooter5ThrowType = spnShooter5ThrowType;
        this.spnShooter6 = spnShooter6;
        this.spnShooter6ThrowType = spnShooter6ThrowType;
        this.spnShooterEmpty = spnShooterEmpty;
        this.spnShooterSkillLevelCL = spnShooterSkillLevelCL;
        this.spnShooterThrowTypeCL = spnShooterThrowTypeCL;
        this.spnShooterThrowTypeEmpty = spnShooterThrowTypeEmpty;
        this.threeHoleATA = threeHoleATA;
        this.trapTypeRG = trapTypeRG;
        this.trapTypeRL = trapTypeRL;
        this.trapUsePresentations = trapUsePresentations;
        this.trapUsePresentationsRL = trapUsePresentationsRL;
        this.twoHoleATA = twoHoleATA;
        this.txtRollEnd = txtRollEnd;
        this.txtRollStart = txtRollStart;
        this.txtRotateEnd = txtRotateEnd;
        this.txtRotateStart = txtRotateStart;
        this.txtShooter1 = txtShooter1;
        this.txtShooter2 = txtShooter2;
        this.txtShooter3 = txtShooter3;
        this.txtShooter4 = txtShooter4;
        this.txtShooter5 = txtShooter5;
        this.txtShooter6 = txtShooter6;
        this.txtShooterEmpty = txtShooterEmpty;
        this.txtSpringEnd = txtSpringEnd;
        this.txtSpringStart = txtSpringStart;
        this.txtTiltEnd = txtTiltEnd;
        this.txtTiltStart = txtTiltStart;
        this.txtVRollEnd = txtVRollEnd;
        this.txtVRollStart = txtVRollStart;
        this.txtVRotateEnd = txtVRotateEnd;
        this.txtVRotateStart = txtVRotateStart;
        this.txtVSpringEnd = txtVSpringEnd;
        this.txtVSpringStart = txtVSpringStart;
        this.txtVTiltEnd = txtVTiltEnd;
        this.txtVTiltStart = txtVTiltStart;
        this.wobble = wobble;
    }

    /**
     * The covariant return narrows ViewBinding's View to LinearLayout, so callers that need
     * LinearLayout methods do not cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent. A null parent means the root's layout_ attributes have no parent to
     * generate layout parameters from, and the tree is attached nowhere, so the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static FragmentFiStandGameDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is then
     * dereferenced to add the view. With attachToParent false, parent may be null; when present,
     * it only supplies layout parameters for the root.
     */
    @NonNull
    public static FragmentFiStandGameDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate, so the call returns the new root rather
        // than parent. bind needs this layout's own LinearLayout; with attachToRoot true, inflate
        // would return parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_fi_stand_game_details, parent, false);
        if (attachToParent) {
            // Adding by hand after inflation reaches the same state as attachToRoot true. The root
            // already carries layout parameters generated from parent during inflate.
            parent.addView(root);
        }
        // bind runs after any attachment. If a view is missing, the exception is thrown while the
        // new tree is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any View, but the layout root must be a LinearLayout, or the casts for the container
     * and the constructor call throw ClassCastException. A non-ViewGroup has no children to
     * search, so the first lookup returns null and the error names R.id.International.
     */
    @NonNull
    public static FragmentFiStandGameDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of this block to the error below, with id naming it.
        int id;
        // id is declared outside the labelled block so its last value survives a break. Reaching
        // the return inside the block means every lookup succeeded.
        missingId: {
            // Each step stores the id before looking it up, so when a lookup fails, id already
            // names the absent view. Swapping the two lines would report the previous view
            // instead.
            id = R.id.International;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself.
            // The result is cast to the declared type on assignment, so a view with this id but
            // another class throws ClassCastException rather than yielding null.
            RadioButton International = ViewBindings.findChildViewById(rootView, id);
            if (International == null) {
                // Stops at the first absent view without checking the rest, so one call reports at
                // most one missing id.
                break missingId;
            }

            id = R.id.addPlayers;
            Button addPlayers = ViewBindings.findChildViewById(rootView, id);
            if (addPlayers == null) {
                break missingId;
            }

            id = R.id.btResetPresentations;
            Button btResetPresentations = ViewBindings.findChildViewById(rootView, id);
            if (btResetPresentations == null) {
                break missingId;
            }

            id = R.id.btResetScores;
            Button btResetScores = ViewBindings.findChildViewById(rootView, id);
            if (btResetScores == null) {
                break missingId;
            }

            id = R.id.constraintPlayerImgViewLayout;
            ConstraintLayout constraintPlayerImgViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintPlayerImgViewLayout == null) {
                break missingId;
            }

            id = R.id.constraintPlayerTextViewLayout;
            ConstraintLayout constraintPlayerTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintPlayerTextViewLayout == null) {
                break missingId;
            }

            id = R.id.crazy;
            RadioButton crazy = ViewBindings.findChildViewById(rootView, id);
            if (crazy == null) {
                break missingId;
            }

            id = R.id.fist_header_include;
            // Taken as a plain View because only the nested binding's bind inspects it. A null
            // here is reported as fist_header_include before the nested binding is tried.
            View fistHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (fistHeaderInclude == null) {
                break missingId;
            }
            // All lookups inside the include happen in LayoutFiStandSubheaderBinding.bind. Nothing
            // here catches, so any exception thrown there leaves this bind unchanged.
            LayoutFiStandSubheaderBinding fistHeaderIncludeBinding = LayoutFiStandSubheaderBinding.bind(fistHeaderInclude);

            // This field is the root itself, which findChildViewById never matches, so it comes
            // from a cast instead of a lookup. The cast throws ClassCastException if the root is
            // not a LinearLayout, even after all earlier lookups passed.
            LinearLayout fragmentFiStandGameDetailsContainer = (LinearLayout) rootView;

            id = R.id.gamePlay;
            Button gamePlay = ViewBindings.findChildViewById(rootView, id);
            if (gamePlay == null) {
                break missingId;
            }

            id = R.id.imgShooter1;
            ImageView imgShooter1 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter1 == null) {
                break missingId;
            }

            id = R.id.imgShooter2;
            ImageView imgShooter2 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter2 == null) {
                break missingId;
            }

            id = R.id.imgShooter3;
            ImageView imgShooter3 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter3 == null) {
                break missingId;
            }

            id = R.id.imgShooter4;
            ImageView imgShooter4 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter4 == null) {
                break missingId;
            }

            id = R.id.imgShooter5;
            ImageView imgShooter5 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter5 == null) {
                break missingId;
            }

            id = R.id.imgShooter6;
            ImageView imgShooter6 = ViewBindings.findChildViewById(rootView, id);
            if (imgShooter6 == null) {
                break missingId;
            }

            id = R.id.imgShooter_empty;
            ImageView imgShooterEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgShooterEmpty == null) {
                break missingId;
            }

            id = R.id.machineList;
            RecyclerView machineList = ViewBindings.findChildViewById(rootView, id);
            if (machineList == null) {
                break missingId;
            }

            id = R.id.minusRollEnd;
            ImageButton minusRollEnd = ViewBindings.findChildViewById(rootView, id);
            if (minusRollEnd == null) {
                break missingId;
            }

            id = R.id.minusRollStart;
            ImageButton minusRollStart = ViewBindings.findChildViewById(rootView, id);
            if (minusRollStart == null) {
                break missingId;
            }

            id = R.id.minusRotateEnd;
            ImageButton minusRotateEnd = ViewBindings.findChildViewById(rootView, id);
            if (minusRotateEnd == null) {
                break missingId;
            }

            id = R.id.minusRotateStart;
            ImageButton minusRotateStart = ViewBindings.findChildViewById(rootView, id);
            if (minusRotateStart == null) {
                break missingId;
            }

            id = R.id.minusSpringEnd;
            ImageButton minusSpringEnd = ViewBindings.findChildViewById(rootView, id);
            if (minusSpringEnd == null) {
                break missingId;
            }

            id = R.id.minusSpringStart;
            ImageButton minusSpringStart = ViewBindings.findChildViewById(rootView, id);
            if (minusSpringStart == null) {
                break missingId;
            }

            id = R.id.minusTiltEnd;
            ImageButton minusTiltEnd = ViewBindings.findChildViewById(rootView, id);
            if (minusTiltEnd == null) {
                break missingId;
            }

            id = R.id.minusTiltStart;
            ImageButton minusTiltStart = ViewBindings.findChildViewById(rootView, id);
            if (minusTiltStart == null) {
                break missingId;
            }

            id = R.id.numberOfPlayersText;
            TextView numberOfPlayersText = ViewBindings.findChildViewById(rootView, id);
            if (numberOfPlayersText == null) {
                break missingId;
            }

            id = R.id.numberOfPlayersValue;
            TextView numberOfPlayersValue = ViewBindings.findChildViewById(rootView, id);
            if (numberOfPlayersValue == null) {
                break missingId;
            }

            id = R.id.playerNotesTextView;
            TextView playerNotesTextView = ViewBindings.findChildViewById(rootView, id);
            if (playerNotesTextView == null) {
                break missingId;
            }

            id = R.id.playerSelectionText;
            TextView playerSelectionText = ViewBindings.findChildViewById(rootView, id);
            if (playerSelectionText == null) {
                break missingId;
            }

            id = R.id.plusRollEnd;
            ImageButton plusRollEnd = ViewBindings.findChildViewById(rootView, id);
            if (plusRollEnd == null) {
                break missingId;
            }

            id = R.id.plusRollStart;
            ImageButton plusRollStart = ViewBindings.findChildViewById(rootView, id);
            if (plusRollStart == null) {
                break missingId;
            }

            id = R.id.plusRotateEnd;
            ImageButton plusRotateEnd = ViewBindings.findChildViewById(rootView, id);
            if (plusRotateEnd == null) {
                break missingId;
            }

            id = R.id.plusRotateStart;
            ImageButton plusRotateStart = ViewBindings.findChildViewById(rootView, id);
            if (plusRotateStart == null) {
                break missingId;
            }

            id = R.id.plusSpringEnd;
            ImageButton plusSpringEnd = ViewBindings.findChildViewById(rootView, id);
            if (plusSpringEnd == null) {
                break missingId;
            }

            id = R.id.plusSpringStart;
            ImageButton plusSpringStart = ViewBindings.findChildViewById(rootView, id);
            if (plusSpringStart == null) {
                break missingId;
            }

            id = R.id.plusTiltEnd;
            ImageButton plusTiltEnd = ViewBindings.findChildViewById(rootView, id);
            if (plusTiltEnd == null) {
                break missingId;
            }

            id = R.id.plusTiltStart;
            ImageButton plusTiltStart = ViewBindings.findChildViewById(rootView, id);
            if (plusTiltStart == null) {
                break missingId;
            }

            // Underscore ids such as pr_end_Fire become camel-case locals like prEndFire. The R.id
            // name must exist in the layout, and it is also what appears in the error text.
            id = R.id.pr_end_Fire;
            ImageView prEndFire = ViewBindings.findChildViewById(rootView, id);
            if (prEndFire == null) {
                break missingId;
            }

            id = R.id.pr_end_Move;
            ImageView prEndMove = ViewBindings.findChildViewById(rootView, id);
            if (prEndMove == null) {
                break missingId;
            }

            id = R.id.pr_start_Fire;
            ImageView prStartFire = ViewBindings.findChildViewById(rootView, id);
            if (prStartFire == null) {
                break missingId;
            }

            id = R.id.pr_start_Move;
            ImageView prStartMove = ViewBindings.findChildViewById(rootView, id);
            if (prStartMove == null) {
                break missingId;
            }

            id = R.id.recyclerViewBoxBirds;
            RecyclerView recyclerViewBoxBirds = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBoxBirds == null) {
                break missingId;
            }

            id = R.id.rl_start_left_section;
            RelativeLayout rlStartLeftSection = ViewBindings.findChildViewById(rootView, id);
            if (rlStartLeftSection == null) {
                break missingId;
            }

            id = R.id.rl_start_right_section;
            RelativeLayout rlStartRightSection = ViewBindings.findChildViewById(rootView, id);
            if (rlStartRightSection == null) {
                break missingId;
            }

            // Slots are checked one at a time, and each slot's spinner comes before its throw-type
            // spinner. If slot 3 lacks both, spnShooter3 is reported, because spnShooter3ThrowType
            // is never reached.
            id = R.id.spnShooter1;
            Spinner spnShooter1 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter1 == null) {
                break missingId;
            }

            id = R.id.spnShooter1ThrowType;
            Spinner spnShooter1ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter1ThrowType == null) {
                break missingId;
            }

            id = R.id.spnShooter2;
            Spinner spnShooter2 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter2 == null) {
                break missingId;
            }

            id = R.id.spnShooter2ThrowType;
            Spinner spnShooter2ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter2ThrowType == null) {
                break missingId;
            }

            id = R.id.spnShooter3;
            Spinner spnShooter3 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter3 == null) {
                break missingId;
            }

            id = R.id.spnShooter3ThrowType;
            Spinner spnShooter3ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter3ThrowType == null) {
                break missingId;
            }

            id = R.id.spnShooter4;
            Spinner spnShooter4 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter4 == null) {
                break missingId;
            }

            id = R.id.spnShooter4ThrowType;
            Spinner spnShooter4ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter4ThrowType == null) {
                break missingId;
            }

            id = R.id.spnShooter5;
            Spinner spnShooter5 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter5 == null) {
                break missingId;
            }

            id = R.id.spnShooter5ThrowType;
            Spinner spnShooter5ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter5ThrowType == null) {
                break missingId;
            }

            id = R.id.spnShooter6;
            Spinner spnShooter6 = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter6 == null) {
                break missingId;
            }

            id = R.id.spnShooter6ThrowType;
            Spinner spnShooter6ThrowType = ViewBindings.findChildViewById(rootView, id);
            if (spnShooter6ThrowType == null) {
                break missingId;
            }

            // Read as a TextView despite the spn prefix. If the layout declares this id as a
            // Spinner, the assignment throws ClassCastException, since Spinner is not a TextView.
            id = R.id.spnShooter_empty;
            TextView spnShooterEmpty = ViewBindings.findChildViewById(rootView, id);
            if (spnShooterEmpty == null) {
                break missingId;
            }

            id = R.id.spnShooterSkillLevelCL;
            ConstraintLayout spnShooterSkillLevelCL = ViewBindings.findChildViewById(rootView, id);
            if (spnShooterSkillLevelCL == null) {
                break missingId;
            }

            id = R.id.spnShooterThrowTypeCL;
            ConstraintLayout spnShooterThrowTypeCL = ViewBindings.findChildViewById(rootView, id);
            if (spnShooterThrowTypeCL == null) {
                break missingId;
            }

            id = R.id.spnShooterThrowType_empty;
            TextView spnShooterThrowTypeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (spnShooterThrowTypeEmpty == null) {
                break missingId;
            }

            id = R.id.threeHoleATA;
            RadioButton threeHoleATA = ViewBindings.findChildViewById(rootView, id);
            if (threeHoleATA == null) {
                break missingId;
            }

            // The group and its buttons are looked up independently, so bind succeeds whether or
            // not those buttons are children of this group.
            id = R.id.trapTypeRG;
            RadioGroup trapTypeRG = ViewBindings.findChildViewById(rootView, id);
            if (trapTypeRG == null) {
                break missingId;
            }

            id = R.id.trapTypeRL;
            RelativeLayout trapTypeRL = ViewBindings.findChildViewById(rootView, id);
            if (trapTypeRL == null) {
                break missingId;
            }

            id = R.id.trapUsePresentations;
            CheckBox trapUsePresentations = ViewBindings.findChildViewById(rootView, id);
            if (trapUsePresentations == null) {
                break missingId;
            }

            id = R.id.trapUsePresentationsRL;
            RelativeLayout trapUsePresentationsRL = ViewBindings.findChildViewById(rootView, id);
            if (trapUsePresentationsRL == null) {
                break missingId;
            }

            id = R.id.twoHoleATA;
            RadioButton twoHoleATA = ViewBindings.findChildViewById(rootView, id);
            if (twoHoleATA == null) {
                break missingId;
            }

            id = R.id.txt_rollEnd;
            TextView txtRollEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtRollEnd == null) {
                break missingId;
            }

            id = R.id.txt_rollStart;
            TextView txtRollStart = ViewBindings.findChildViewById(rootView, id);
            if (txtRollStart == null) {
                break missingId;
            }

            id = R.id.txt_rotateEnd;
            TextView txtRotateEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtRotateEnd == null) {
                break missingId;
            }

            id = R.id.txt_rotateStart;
            TextView txtRotateStart = ViewBindings.findChildViewById(rootView, id);
            if (txtRotateStart == null) {
                break missingId;
            }

            id = R.id.txtShooter1;
            TextView txtShooter1 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter1 == null) {
                break missingId;
            }

            id = R.id.txtShooter2;
            TextView txtShooter2 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter2 == null) {
                break missingId;
            }

            id = R.id.txtShooter3;
            TextView txtShooter3 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter3 == null) {
                break missingId;
            }

            id = R.id.txtShooter4;
            TextView txtShooter4 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter4 == null) {
                break missingId;
            }

            id = R.id.txtShooter5;
            TextView txtShooter5 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter5 == null) {
                break missingId;
            }

            id = R.id.txtShooter6;
            TextView txtShooter6 = ViewBindings.findChildViewById(rootView, id);
            if (txtShooter6 == null) {
                break missingId;
            }

            id = R.id.txtShooter_empty;
            TextView txtShooterEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtShooterEmpty == null) {
                break missingId;
            }

            id = R.id.txt_springEnd;
            TextView txtSpringEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtSpringEnd == null) {
                break missingId;
            }

            id = R.id.txt_springStart;
            TextView txtSpringStart = ViewBindings.findChildViewById(rootView, id);
            if (txtSpringStart == null) {
                break missingId;
            }

            id = R.id.txt_tiltEnd;
            TextView txtTiltEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtTiltEnd == null) {
                break missingId;
            }

            id = R.id.txt_tiltStart;
            TextView txtTiltStart = ViewBindings.findChildViewById(rootView, id);
            if (txtTiltStart == null) {
                break missingId;
            }

            id = R.id.txt_v_rollEnd;
            EditText txtVRollEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtVRollEnd == null) {
                break missingId;
            }

            id = R.id.txt_v_rollStart;
            EditText txtVRollStart = ViewBindings.findChildViewById(rootView, id);
            if (txtVRollStart == null) {
                break missingId;
            }

            id = R.id.txt_v_rotateEnd;
            EditText txtVRotateEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtVRotateEnd == null) {
                break missingId;
            }

            id = R.id.txt_v_rotateStart;
            EditText txtVRotateStart = ViewBindings.findChildViewById(rootView, id);
            if (txtVRotateStart == null) {
                break missingId;
            }

            id = R.id.txt_v_springEnd;
            EditText txtVSpringEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtVSpringEnd == null) {
                break missingId;
            }

            id = R.id.txt_v_springStart;
            EditText txtVSpringStart = ViewBindings.findChildViewById(rootView, id);
            if (txtVSpringStart == null) {
                break missingId;
            }

            id = R.id.txt_v_tiltEnd;
            EditText txtVTiltEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtVTiltEnd == null) {
                break missingId;
            }

            id = R.id.txt_v_tiltStart;
            EditText txtVTiltStart = ViewBindings.findChildViewById(rootView, id);
            if (txtVTiltStart == null) {
                break missingId;
            }

            // Final lookup. Getting past it means every earlier check passed, because each failure
            // left the block.
            id = R.id.wobble;
            RadioButton wobble = ViewBindings.findChildViewById(rootView, id);
            if (wobble == null) {
                break missingId;
            }

            // rootView is cast again here, and that same object was already stored as
            // fragmentFiStandGameDetailsContainer, so the first two LinearLayout arguments are one
            // view. The arguments follow the constructor's parameter order, which is also the
            // field order.
            return new FragmentFiStandGameDetailsBinding((LinearLayout) rootView, International,
                    addPlayers, btResetPresentations, btResetScores, constraintPlayerImgViewLayout,
                    constraintPlayerTextViewLayout, crazy, fistHeaderIncludeBinding,
                    fragmentFiStandGameDetailsContainer, gamePlay, imgShooter1, imgShooter2,
                    imgShooter3, imgShooter4, imgShooter5, imgShooter6, imgShooterEmpty,
                    machineList, minusRollEnd, minusRollStart, minusRotateEnd, minusRotateStart,
                    minusSpringEnd, minusSpringStart, minusTiltEnd, minusTiltStart,
                    numberOfPlayersText, numberOfPlayersValue, playerNotesTextView,
                    playerSelectionText, plusRollEnd, plusRollStart, plusRotateEnd,
                    plusRotateStart, plusSpringEnd, plusSpringStart, plusTiltEnd, plusTiltStart,
                    prEndFire, prEndMove, prStartFire, prStartMove, recyclerViewBoxBirds,
                    rlStartLeftSection, rlStartRightSection, spnShooter1, spnShooter1ThrowType,
                    spnShooter2, spnShooter2ThrowType, spnShooter3, spnShooter3ThrowType,
                    spnShooter4, spnShooter4ThrowType, spnShooter5, spnShooter5ThrowType,
                    spnShooter6, spnShooter6ThrowType, spnShooterEmpty, spnShooterSkillLevelCL,
                    spnShooterThrowTypeCL, spnShooterThrowTypeEmpty, threeHoleATA, trapTypeRG,
                    trapTypeRL, trapUsePresentations, trapUsePresentationsRL, twoHoleATA,
                    txtRollEnd, txtRollStart, txtRotateEnd, txtRotateStart, txtShooter1,
                    txtShooter2, txtShooter3, txtShooter4, txtShooter5, txtShooter6,
                    txtShooterEmpty, txtSpringEnd, txtSpringStart, txtTiltEnd, txtTiltStart,
                    txtVRollEnd, txtVRollStart, txtVRotateEnd, txtVRotateStart, txtVSpringEnd,
                    txtVSpringStart, txtVTiltEnd, txtVTiltStart, wobble);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, and throws Resources.NotFoundException for an id these
        // resources do not know. Example: if R.id.gamePlay is absent, id still holds it, and the
        // message ends with the package name followed by :id/gamePlay.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither inflate nor bind declares it. A mismatch between layout and
        // binding shows up at run time, on the first inflation of a tree that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
