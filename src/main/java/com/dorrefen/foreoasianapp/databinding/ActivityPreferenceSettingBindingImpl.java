/*
 * Fills ActivityPreferenceSettingBinding for a layout that has no bound variables. The static
 * table maps each view id to a slot in a bindings array, mapBindings walks the view tree once to
 * fill the twelve slots, and the constructor casts each slot to its field. The dirty-flag methods
 * keep ViewDataBinding's rebind cycle running even though executeBindings has no expressions to
 * apply.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class ActivityPreferenceSettingBindingImpl extends ActivityPreferenceSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is always the root LinearLayout, so the ids here take slots 1 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreferenceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPreferenceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The arguments follow the superclass parameter order, not slot
        // order: for example, rbCold comes from slot 10 and rbCool from slot 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag lets a later bind on the same
        // view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 marks everything dirty, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
