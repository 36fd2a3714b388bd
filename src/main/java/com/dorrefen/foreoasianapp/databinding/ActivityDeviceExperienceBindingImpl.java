/*
 * Concrete data binding for activity_device_experience, with no variables or expressions. The
 * constructor resolves views into an 18-slot array through mapBindings, hands the slots to the
 * superclass's typed fields, binds the top bar in slot 1, and marks itself dirty. mDirtyFlags is
 * the only mutable state: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings just clears it, since nothing is bound. Every access to the flag is
 * inside synchronized(this).
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class ActivityDeviceExperienceBindingImpl extends ActivityDeviceExperienceBinding {

    /**
     * Null means mapBindings gets no included-layout table; the top bar in slot 1 is instead
     * wrapped with TopbarBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 2 through 17 are listed here,
        // while slot 0 is the root and slot 1 the top bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_light, 2);
        sViewsWithIds.put(R.id.rg_light, 3);
        sViewsWithIds.put(R.id.rb_light_red, 4);
        sViewsWithIds.put(R.id.rb_light_blue, 5);
        sViewsWithIds.put(R.id.rb_light_green, 6);
        sViewsWithIds.put(R.id.ll_t_sonic, 7);
        sViewsWithIds.put(R.id.motor_jian, 8);
        sViewsWithIds.put(R.id.motor_current_position, 9);
        sViewsWithIds.put(R.id.motor_jia, 10);
        sViewsWithIds.put(R.id.ll_heat, 11);
        sViewsWithIds.put(R.id.heat_warm, 12);
        sViewsWithIds.put(R.id.heat_hot, 13);
        sViewsWithIds.put(R.id.cong_cool, 14);
        sViewsWithIds.put(R.id.cong_cold, 15);
        sViewsWithIds.put(R.id.iv_no_cold, 16);
        sViewsWithIds.put(R.id.tv_no_cold, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dorrefen.foreoasianapp.databinding.TopbarBinding mboundView01;

    public ActivityDeviceExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one more than the highest slot index, 17, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: congCold comes
        // first and reads bindings[15], the slot sViewsWithIds gives R.id.cong_cold. The 0 means
        // no observable fields are tracked, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[15]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[14]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[13]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.MyRadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 1 can be null, in which case mboundView01 stays null.
        this.mboundView01 = bindings[1] != null ? com.dorrefen.foreoasianapp.databinding.TopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root after mapBindings has used it, and setRootTag then registers
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings runs, so right after construction this returns
            // true.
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
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags and leaves
            // the views untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
