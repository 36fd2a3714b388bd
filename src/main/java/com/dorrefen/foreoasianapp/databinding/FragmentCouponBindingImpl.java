/*
 * Concrete binding for the coupon layout that sends clicks on the no-device button to the model's
 * onClickToScan. The constructor resolves seven view slots, wraps the two included layouts in
 * their own bindings, creates one click callback with source ID 1 and forces a full refresh.
 * setModel registers the model and marks it dirty, but executeBindings acts only on the
 * full-refresh bit 0x2, where it attaches the listener. The click handler reads mModel when the
 * click happens, so a later model change needs no rebind to take effect.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class FragmentCouponBindingImpl extends FragmentCouponBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (root, FrameLayout, button) are not listed; slots 3 to 6 are the included
        // layouts and the recycler views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.layout_error, 4);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 5);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the model. Each included layout gets its own binding only when
        // its slot holds a view; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , bindings[3] != null ? com.dorrefen.foreoasianapp.databinding.EmptyViewCouponListBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? com.dorrefen.foreoasianapp.databinding.EmptyViewErrorBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.MyRecyclerView) bindings[5]
            );
        // The base constructor has already stored the button, so its tag is cleared through the
        // inherited field.
        this.btnNoDevice.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, the only bit executeBindings tests.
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
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule Model) {
        // Slot 0 subscribes to the model's notifications, which are handled by onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new model changes no view and only
            // marks bindings as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule Model, int fieldId) {
        // fieldId 0 is the all-properties notification; any other property change is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so that bits set during the update are kept for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule model = mModel;
        // Only a full refresh (0x2, set by invalidateAll) attaches the listener, and it always
        // attaches the same callback object.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNoDevice.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time rather than at bind time, so whichever model is current
        // handles the click; with no model, the click does nothing. sourceId is not checked
        // because only one callback exists.
        com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule model = mModel;

        if (model != null) {

            model.onClickToScan();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
