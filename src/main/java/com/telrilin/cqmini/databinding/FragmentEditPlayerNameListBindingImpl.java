/*
 * Concrete binding for the player-name list layout: it maps the layout's views into an array once,
 * passes them to the parent constructor, and keeps a dirty-flag word for the rebind cycle. The
 * layout has no included layouts and no observable fields, so executeBindings only takes and
 * clears the pending flag.
 */
package com.telrilin.cqmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrilin.cqmini.R;

public class FragmentEditPlayerNameListBindingImpl extends FragmentEditPlayerNameListBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the
        // seventeen ids take slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEditPlayerList, 1);
        sViewsWithIds.put(R.id.rvPlayers, 2);
        sViewsWithIds.put(R.id.tvAddNewPlayer, 3);
        sViewsWithIds.put(R.id.llRadioButtonsContainer, 4);
        sViewsWithIds.put(R.id.rbPerson, 5);
        sViewsWithIds.put(R.id.rbTeam, 6);
        sViewsWithIds.put(R.id.llNamesContainer, 7);
        sViewsWithIds.put(R.id.tvFirstName, 8);
        sViewsWithIds.put(R.id.tilFirstName, 9);
        sViewsWithIds.put(R.id.etFirstName, 10);
        sViewsWithIds.put(R.id.tvLastName, 11);
        sViewsWithIds.put(R.id.tilLastName, 12);
        sViewsWithIds.put(R.id.etLastName, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.btnSave, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.btnClosePlayerNames, 17);
    }

  /**
   * Starts with all bits set, so a new binding reports pending work even before invalidateAll
   * runs; it is read and written only under the lock on this.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditPlayerNameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 18 is the array size: slot 0 for the root plus the seventeen mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentEditPlayerNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 matches this class tracking no observable fields; each argument is cast from its
      // mapped slot, for example btnCancel from slot 14 and clMainContainer from the root slot 0.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag on the root container once it has been mapped.
        this.clMainContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough to mark everything stale, because this layout has nothing else to
        // track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag, including the initial -1, counts as a pending binding.
        if (mDirtyFlags != 0) {
          return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared inside the lock so that the lock is held only briefly;
        // after this, hasPendingBindings reports false until the next invalidateAll.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
