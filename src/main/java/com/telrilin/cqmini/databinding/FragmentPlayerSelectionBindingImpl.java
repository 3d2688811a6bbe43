/*
 * Concrete binding for the player-selection layout. Its constructor has the data-binding runtime
 * collect the layout's views into a 22-slot array, then hands each slot to the parent constructor
 * as a typed field. A static table maps view IDs to slots 2 through 21, while slot 0 holds the
 * root and slot 1 the progress container, both of which carry tags for lookup. The class declares
 * no variables and tracks no observable fields, so the dirty-flag methods only record and clear a
 * pending-rebind bit.
 */
package com.telrilin.cqmini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

public class FragmentPlayerSelectionBindingImpl extends FragmentPlayerSelectionBinding  {

    /**
     * Null, so mapBindings receives no include table; the included view in slot 2 is wrapped by
     * hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry places the view with that ID at the given slot of the bindings array; for
        // example, R.id.btnCancel goes to slot 14, which the constructor casts to AppCompatButton
        // for btnCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvSelectTitle, 4);
        sViewsWithIds.put(R.id.btnSetup, 5);
        sViewsWithIds.put(R.id.tvLevelTitle, 6);
        sViewsWithIds.put(R.id.tvScoreTitle, 7);
        sViewsWithIds.put(R.id.rvPlayerSelectionItems, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineCenter, 10);
        sViewsWithIds.put(R.id.guidelineEnd, 11);
        sViewsWithIds.put(R.id.llAddPlayerContainer, 12);
        sViewsWithIds.put(R.id.tvAddNewPlayer, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.btnPlay, 15);
        sViewsWithIds.put(R.id.tvGameOptionTitle, 16);
        sViewsWithIds.put(R.id.tvIsCompetition, 17);
        sViewsWithIds.put(R.id.tvIsHomePosition, 18);
        sViewsWithIds.put(R.id.clResetContainer, 19);
        sViewsWithIds.put(R.id.cbReset, 20);
        sViewsWithIds.put(R.id.imgInformation, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 22 is the slot count: slots 0 and 1, plus the twenty IDs mapped to slots 2 through 21.
     */
    public FragmentPlayerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the remaining arguments follow the
        // parent's parameter order, not slot order, and each slot is cast to its field's type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , bindings[2] != null ? com.telrilin.cqmini.databinding.ItemGameInProgressBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked the progress container and the root for lookup, now that
        // both have been found.
        this.flProgressContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the runtime can later find the binding from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the one flag this class uses, and replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the all-ones starting value, counts as pending until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable ID without storing the value, since the class has no
        // variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock as invalidateAll, so an invalidate cannot be lost
        // between the read and the reset; with no expressions to apply, clearing the flags is the
        // whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
