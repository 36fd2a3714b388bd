/*
 * Concrete binding for the charm-to-coupon layout. It resolves the root FrameLayout and five child
 * views and hands the children to the base class, but binds no model data to them. setModel only
 * stores the model, and executeBindings only clears the dirty flags. Because this code never calls
 * updateRegistration, slot 0 is never filled here, and onChangeModel runs only if a model is
 * registered elsewhere.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class FragmentCharmtocouponBindingImpl extends FragmentCharmtocouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views passed to the base constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waveline, 1);
        sViewsWithIds.put(R.id.charm_tv, 2);
        sViewsWithIds.put(R.id.charm_num_tv, 3);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 4);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentCharmtocouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCharmtocouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, reserved for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dorrefen.foreoasianapp.widget.waveview.MyWaveView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag and requests a rebind; the resulting executeBindings only
        // clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, per the flag mapping below.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 44 is the model's variable ID; any other ID returns false.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule Model) {
        // Only assigns the field. No dirty bit, registration, property notification or rebind
        // follows, so the views are not touched.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule Model, int fieldId) {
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
            // No expression writes to a view here, so pending flags are discarded and
            // hasPendingBindings then reports false.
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
