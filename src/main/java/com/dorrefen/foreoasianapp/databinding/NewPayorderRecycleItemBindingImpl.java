/*
 * Binds one order-item row to a NewPayOrderItemVModel, copying its name, size, price and quantity
 * strings into four TextViews and driving two included child bindings. A new model arrives through
 * setModel, and property changes arrive through onFieldChange; both set bits in mDirtyFlags and
 * lead to a rebind. executeBindings then takes a snapshot of the flags, clears them under the lock
 * and rewrites only the views whose bits are set. The two included layouts are registered as
 * contained bindings, so invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to them. The constructor ends with invalidateAll so that the first pass writes every
 * view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class NewPayorderRecycleItemBindingImpl extends NewPayorderRecycleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array that mapBindings fills; the constructor reads
        // indices 0 to 12 from it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include inside layout slot 5 is bound at index 7, which becomes the
        // ActivityShopCarGwpItemChildItemBinding passed to the super constructor.
        sIncludes.setIncludes(5, 
            new String[] {"activity_shop_car_gwp_item_child_item"},
            new int[] {7},
            new int[] {R.layout.activity_shop_car_gwp_item_child_item});
        // In the same way, the black-card include inside slot 6 is bound at index 8.
        sIncludes.setIncludes(6, 
            new String[] {"activity_shop_car_blackcard_gwp_item_child_item"},
            new int[] {8},
            new int[] {R.layout.activity_shop_car_blackcard_gwp_item_child_item});
        // These views have ids but no bound expression; they take indices 9 to 12 so the
        // constructor can pick them out of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 9);
        sViewsWithIds.put(R.id.goods_image, 10);
        sViewsWithIds.put(R.id.ll_shop_goods, 11);
        sViewsWithIds.put(R.id.goodsOriginPrice, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewPayorderRecycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 13 entries, indexed as
        // sIncludes and sViewsWithIds lay out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewPayorderRecycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: the model at local id 0 and the two child
        // bindings at 1 and 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are reset to null once the views are held in fields.
        this.goodSkuSmallText.setTag(null);
        this.goodsName.setTag(null);
        this.goodsPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBlackcardGwpContent.setTag(null);
        // setContainedBinding links each include child to this binding, so changes inside the
        // child reach this binding and it can rebind the child.
        setContainedBinding(this.rlBlackcardGwpContentChild);
        this.rlShopGwpContent.setTag(null);
        setContainedBinding(this.rlShopGwpContentChild);
        this.tvBuynum.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings write every view even before a
        // model is set; with a null model all four texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and it appears in every mask executeBindings tests (0x89, 0x91,
                // 0xa1, 0xc1, 0xf9), so setting it alone forces all four texts to be rewritten.
                mDirtyFlags = 0x80L;
        }
        // The children keep their own flags, so they have to be invalidated separately.
        rlShopGwpContentChild.invalidateAll();
        rlBlackcardGwpContentChild.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock because setters and field callbacks also change them
        // under the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child also counts as pending for this row.
        if (rlShopGwpContentChild.hasPendingBindings()) {
            return true;
        }
        if (rlBlackcardGwpContentChild.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout. An object of the wrong type makes the cast throw
        // ClassCastException.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel Model) {
        // updateRegistration moves the slot-0 listener from the old model to the new one, so later
        // property changes reach onFieldChange; a null model just leaves the slot empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 is inside every text mask, so a new model refreshes all four fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlShopGwpContentChild.setLifecycleOwner(lifecycleOwner);
        rlBlackcardGwpContentChild.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from the constructor's count of 3; returning true
        // means something became dirty and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel) object, fieldId);
            case 1 :
                return onChangeRlBlackcardGwpContentChild((com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) object, fieldId);
            case 2 :
                return onChangeRlShopGwpContentChild((com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and sets flag 0, which refreshes every text.
        // Each other id dirties one text: 27 sets 0x8, which only the 0x89 mask includes, so only
        // goodsName is rewritten. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlBlackcardGwpContentChild(com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding RlBlackcardGwpContentChild, int fieldId) {
        // Only a whole-child change (fieldId 0) is tracked. Flag 0x2 lies outside every mask in
        // executeBindings, so it only schedules a rebind, in which executeBindingsOn rebinds the
        // child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlShopGwpContentChild(com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding RlShopGwpContentChild, int fieldId) {
        // Same pattern for the shop child, using flag 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being written starts a fresh set of flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel Model = mModel;
        java.lang.String goodsName = null;
        java.lang.String goodsNum = null;
        java.lang.String goodsPrice = null;
        java.lang.String goodSize = null;

        // 0xf9 is the union of the four text masks. When only child flags are dirty, for example
        // 0x4, every model read and text write is skipped and only the children execute.
        if ((dirtyFlags & 0xf9L) != 0) {


                // Each mask combines the model flag 0x1, one field flag and 0x80; for example 0x89
                // = 0x80 | 0x8 | 0x1.
                if ((dirtyFlags & 0x89L) != 0) {
                    // With a null model these locals stay null, so the matching TextViews are
                    // cleared.
                    if (Model != null) {
                        // read Model.goodsName
                        goodsName = Model.getGoodsName();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (Model != null) {
                        // read Model.goodsNum
                        goodsNum = Model.getGoodsNum();
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (Model != null) {
                        // read Model.goodsPrice
                        goodsPrice = Model.getGoodsPrice();
                    }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (Model != null) {
                        // read Model.goodSize
                        goodSize = Model.getGoodSize();
                    }
                }
        }
        // The writes test the same masks as the reads, so a view is written only when its value
        // was fetched above.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodSkuSmallText, goodSize);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, goodsPrice);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuynum, goodsNum);
        }
        // The children run on every pass whatever this binding's flags are; each one checks its
        // own dirty state.
        executeBindingsOn(rlShopGwpContentChild);
        executeBindingsOn(rlBlackcardGwpContentChild);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): rlBlackcardGwpContentChild
        flag 2 (0x4L): rlShopGwpContentChild
        flag 3 (0x8L): Model.goodsName
        flag 4 (0x10L): Model.goodSize
        flag 5 (0x20L): Model.goodsPrice
        flag 6 (0x40L): Model.goodsNum
        flag 7 (0x80L): null
    flag mapping end*/
}
