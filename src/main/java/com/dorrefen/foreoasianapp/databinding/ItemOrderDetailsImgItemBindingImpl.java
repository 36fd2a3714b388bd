/*
 * Concrete binding for item_order_details_img_item. It maps the root FrameLayout and the goods
 * image into a two-slot array and keeps a 64-bit dirty mask under synchronized(this). Construction
 * and invalidateAll set 0x2, and a whole-object change on the model sets 0x1. executeBindings
 * clears the mask without updating any view, so the image is not filled from the model here.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class ItemOrderDetailsImgItemBindingImpl extends ItemOrderDetailsImgItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so goods_image takes slot 1; together they make the 2 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.goods_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemOrderDetailsImgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // After the scan, bindings[0] is the root FrameLayout and bindings[1] is the ImageView
        // passed up as goodsImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailsImgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root tag is reset and this binding is recorded on root. invalidateAll is called
        // last, so every field is set before a rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so a pending 0x1 model bit is discarded in favour of
                // the full-refresh bit.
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
        // 44 is the only variable id this layout takes; other ids return false and change nothing.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single local field declared in the constructor is slot 0, the model.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule Model, int fieldId) {
        // fieldId 0 means the whole model changed, so it marks 0x1 and returns true to request a
        // rebind.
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
            // Leaves the mask at zero, so hasPendingBindings reports false until another
            // invalidation or model change.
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
