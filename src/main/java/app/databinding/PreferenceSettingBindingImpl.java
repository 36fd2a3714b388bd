/*
 * Creates the preference layout's binding from an inflated tree and handles its rebind cycle.
 * mapBindings fills a twelve-slot array, with the root in slot 0 and the views whose ids are in
 * sViewsWithIds in slots 1 to 11. The private constructor hands those views to the parent in its
 * parameter order, then invalidates. The dirty-flag long is shared by invalidateAll,
 * hasPendingBindings and executeBindings under synchronized(this); nothing is bound, so a rebind
 * just clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrefen.foreoasianapp.R;

public class PreferenceSettingBindingImpl extends PreferenceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // View id -> slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root slot, 1 to 11, has an id entry; the highest, 11, gives the array size 12
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rg_motor, 1);
        sViewsWithIds.put(R.id.rb_motor_weak, 2);
        sViewsWithIds.put(R.id.rb_motor_middle, 3);
        sViewsWithIds.put(R.id.rb_motor_power, 4);
        sViewsWithIds.put(R.id.rg_heat, 5);
        sViewsWithIds.put(R.id.rb_warm, 6);
        sViewsWithIds.put(R.id.rb_hot, 7);
        sViewsWithIds.put(R.id.rg_congealed, 8);
        sViewsWithIds.put(R.id.rb_cool, 9);
        sViewsWithIds.put(R.id.rb_cold, 10);
        sViewsWithIds.put(R.id.card_save, 11);
    }
    @NonNull
    private final LinearLayout mRoot;
    // Pending-rebind flags; all bits set until the first bind
    private long mDirtyFlags = -1l;
    public PreferenceSettingBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PreferenceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: slot 11, card_save, comes first
        // and slot 1, rg_motor, comes last.
        super(bindingComponent, root, 0
            , (CardView) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[8]
            , (RadioGroup) bindings[5]
            , (RadioGroup) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field is assigned, because it goes on to call requestRebind().
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with hasPendingBindings() and executeBindings().
        synchronized(this) {
                // Sets the single pending bit, replacing the starting -1; any non-zero value reads
                // as pending.
                this.mDirtyFlags = 0x1l;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are stored; every id and value gets true.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        switch (localFieldId) {
        case 0 :
            return false;
        default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a concurrent invalidateAll is
            // never lost: it either comes before the zeroing or leaves its bit set afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
