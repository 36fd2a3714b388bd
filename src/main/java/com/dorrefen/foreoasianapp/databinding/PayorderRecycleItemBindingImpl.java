/*
 * Binds a PayOrderItemVModel to a list row, writing goodsName, goodSize, goodsPrice and goodsNum
 * into four text views. Each property has its own dirty bit, so a change to one re-reads and
 * re-sets only that view. The model bit 0x1 and the initial bit 0x20 refresh all four. setModel
 * and property callbacks set the bits, and executeBindings consumes them.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class PayorderRecycleItemBindingImpl extends PayorderRecycleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 5);
        sViewsWithIds.put(R.id.goods_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1L: model, 0x2L: goodsName, 0x4L: goodSize, 0x8L: goodsPrice, 0x10L: goodsNum, 0x20L: initial binding
    private long mDirtyFlags = -1L;

    public PayorderRecycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayorderRecycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters: bindings[2] is goodSkuSmallText,
        // [1] is goodsName, [3] is goodsPrice and [4] is tvBuynum.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.goodSkuSmallText.setTag(null);
        this.goodsName.setTag(null);
        this.goodsPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuynum.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings fills all four text views even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the first pass writes all four
                // views.
                mDirtyFlags = 0x20L;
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
        // Only id 44 is accepted, the same id setModel reports through notifyPropertyChanged.
        // Other ids return false.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel Model) {
        // Rebinds observer slot 0 to the new model so its property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel Model, int fieldId) {
        // Maps field ids to bits, as the flag comment names them: 0 to 0x1 (whole model), 27 to
        // goodsName, 26 to goodSize, 29 to goodsPrice and 28 to goodsNum. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGoodsName = null;
        java.lang.String modelGoodsNum = null;
        java.lang.String modelGoodSize = null;
        java.lang.String modelGoodsPrice = null;
        com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel model = mModel;

        // 0x3f covers all six bits. Each later mask is a property's own bit plus 0x1 and 0x20.
        // Example: a goodsPrice change sets 0x8, and 0x8 & 0x29 is nonzero, so the price is read
        // and set. Meanwhile 0x8 & 0x31 = 0, so getGoodsNum is skipped and tvBuynum is left
        // untouched.
        if ((dirtyFlags & 0x3fL) != 0) {


                //         is model.goodsNum
                modelGoodsNum = ((dirtyFlags & 0x31L) != 0 && model != null) ? model.getGoodsNum() : null;
                //         is model.goodsName
                modelGoodsName = ((dirtyFlags & 0x23L) != 0 && model != null) ? model.getGoodsName() : null;
                //         is model.goodSize
                modelGoodSize = ((dirtyFlags & 0x25L) != 0 && model != null) ? model.getGoodSize() : null;
                //         is model.goodsPrice
                modelGoodsPrice = ((dirtyFlags & 0x29L) != 0 && model != null) ? model.getGoodsPrice() : null;
        }
        // With a null model, each triggered view is set to null text.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodSkuSmallText, modelGoodSize);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, modelGoodsName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, modelGoodsPrice);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuynum, modelGoodsNum);
        }
    }
}
