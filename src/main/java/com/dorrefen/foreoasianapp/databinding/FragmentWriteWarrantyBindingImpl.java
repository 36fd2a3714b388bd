/*
 * Concrete data binding for the write-warranty form, built over a LinearLayout root. The
 * constructor asks mapBindings to collect the root and twelve id-tagged views into a 13-slot
 * array, then passes them to the parent constructor, wrapping slot 1 in TopbarBinding. A long bit
 * set, mDirtyFlags, is read and written under synchronized(this) and records pending work.
 * invalidateAll and model field changes set bits, hasPendingBindings reports them, and
 * executeBindings clears them without writing to any view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.warranty.model.WriteWarrantyModel;
import com.dorrefen.foreoasianapp.widget.xedittext.XEditText;

public class FragmentWriteWarrantyBindingImpl extends FragmentWriteWarrantyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped. The top bar is found as an ordinary view in slot 1 and
        // wrapped by hand in the constructor.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids start at 1 and run to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.cb_choose1, 2);
        sViewsWithIds.put(R.id.cb_choose2, 3);
        sViewsWithIds.put(R.id.cb_choose3, 4);
        sViewsWithIds.put(R.id.cb_choose4, 5);
        sViewsWithIds.put(R.id.cb_choose5, 6);
        sViewsWithIds.put(R.id.cb_choose6, 7);
        sViewsWithIds.put(R.id.reason_et, 8);
        sViewsWithIds.put(R.id.result_image_rv1, 9);
        sViewsWithIds.put(R.id.result_image_rv2, 10);
        sViewsWithIds.put(R.id.ufo_image_rv, 11);
        sViewsWithIds.put(R.id.commit_btn, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWriteWarrantyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWriteWarrantyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the model, matching
        // onFieldChange. If slot 1 was not filled, topBar is passed as null.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[7]
            , (Button) bindings[12]
            , (XEditText) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (bindings[1] != null) ? TopbarBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then associates this binding with
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. For example, a pending 0x1 becomes 0x2,
                // and executeBindings clears all bits either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. The field starts as all ones, so this returns
            // true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the "model" variable
        if (44 == variableId) {
            setModel((WriteWarrantyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WriteWarrantyModel Model) {
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model slot; any other local field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WriteWarrantyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(WriteWarrantyModel Model, int fieldId) {
        // 0 means all fields of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 (0x1) and returns true so the base class schedules a rebind. Any
                    // specific fieldId other than 0 returns false and changes nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag. No expression reads the model here, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a new binding reports pending work before its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
