/*
 * Implements the fragment_seckillallshop binding by mapping the inflated tree into an 18-slot
 * array and passing each slot to the parent constructor. sViewsWithIds gives the slot for each
 * view that has an ID; slots 0 and 1 hold the root RelativeLayout and a FrameLayout that has no
 * entry there. A dirty-flag word tracks pending work: invalidateAll and model field changes set
 * bits, hasPendingBindings reads them, and executeBindings clears them. Every access to the word
 * is synchronized on the instance. The model is the single observed local field, routed through
 * onFieldChange.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class FragmentSeckillallshopBindingImpl extends FragmentSeckillallshopBinding {

    /**
     * Null, so the top bar gets no include-specific mapping; its view is found through its ID at
     * slot 2 and wrapped with TopbarBinding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final FrameLayout mboundView1;

    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array. For example, R.id.toolbar goes to
        // slot 7, which the constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.iv_bgImg, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rl_container, 8);
        sViewsWithIds.put(R.id.cardv_ulike_item, 9);
        sViewsWithIds.put(R.id.time_tv, 10);
        sViewsWithIds.put(R.id.countdown_tv, 11);
        sViewsWithIds.put(R.id.tv_activity_long_desc, 12);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 13);
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.tv_show_tip, 15);
        sViewsWithIds.put(R.id.go_shop_car_tv, 16);
        sViewsWithIds.put(R.id.iv_bgImg2, 17);
    }

    public FragmentSeckillallshopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: indexes 0 through 17, the highest being iv_bgImg2 at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSeckillallshopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single model field handled in
        // onFieldChange. When slot 2 holds no view, topBar is passed as null instead of calling
        // TopbarBinding.bind.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (cn.iwgang.countdownview.CountdownView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , bindings[2] != null ? TopbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setTag(null) clears any tag on these two views; setRootTag below stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it requests a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value and any earlier bits
                // become just 0x2, the bit listed as null in the flag mapping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is recognised; for any other id the value is ignored, and false
        // tells the caller it was not applied.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule Model) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model. Any other id returns false, meaning the change needs no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule Model, int fieldId) {
        // Field id 0 sets the model bit 0x1 and returns true; changes to other fields are ignored.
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
            // Clears every pending bit; no view is written here.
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
