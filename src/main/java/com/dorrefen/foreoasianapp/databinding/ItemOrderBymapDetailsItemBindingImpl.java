/*
 * Concrete binding for item_order_bymap_details_item. It walks the inflated tree once, files the
 * root and ten identified views into a slot array, and hands them to the parent constructor. Its
 * state is one 64-bit dirty mask guarded by synchronized(this): construction and invalidateAll set
 * bit 0x2, and a whole-object change notice on the model sets bit 0x1. executeBindings clears the
 * mask without writing to any view. setVariable forwards id 44 to setModel, which only stores the
 * reference.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class ItemOrderBymapDetailsItemBindingImpl extends ItemOrderBymapDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why numbering starts at 1; the ten entries plus the root give the 11 slots requested
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_rl_split, 1);
        sViewsWithIds.put(R.id.order_ll_split, 2);
        sViewsWithIds.put(R.id.package_img, 3);
        sViewsWithIds.put(R.id.tv_package, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.myorder_bymap_details_recy, 6);
        sViewsWithIds.put(R.id.ll_order_split, 7);
        sViewsWithIds.put(R.id.delivery_time_tv, 8);
        sViewsWithIds.put(R.id.logistics_tv, 9);
        sViewsWithIds.put(R.id.id_show_view, 10);
    }
    // views
    @NonNull
    private final com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout mboundView0;

    public ItemOrderBymapDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns an 11-element array. For example, the view with
        // id tv_state lands in bindings[5] and is passed up as tvState.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderBymapDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable local field, slot 0, which onFieldChange routes to
        // the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root. invalidateAll
        // runs last, once every field is assigned, so the first rebind request sees a complete
        // object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 model bit is dropped. 0x2 is the
                // bit the flag table below labels null, and here it marks a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. A fresh instance starts with all 64 bits set, and the
            // constructor's invalidateAll narrows that to 0x2 until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted. Any other id leaves state untouched and returns false, telling
        // the caller the variable does not belong to this layout.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsBymapViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsBymapViewModule Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to super; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsBymapViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsBymapViewModule Model, int fieldId) {
        // fieldId 0 signals a change to the whole object rather than one property, so bit 0x1 is
        // set and true requests a rebind. Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock, so hasPendingBindings returns false afterwards; no
            // view is written from the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
