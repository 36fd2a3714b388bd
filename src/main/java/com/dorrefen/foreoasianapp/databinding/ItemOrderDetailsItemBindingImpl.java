/*
 * Binds one order-detail line item's text views to a MyOrderDetailsIttemViewModule and keeps two
 * nested gift-item bindings in step with it. setModel and the field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the model properties whose bit (or the model or full-rebind bit) is set, writes them to the
 * views, then runs the two child bindings. Invalidation, pending-binding checks and the lifecycle
 * owner are passed on to both children, so the three bindings act as one unit.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemOrderDetailsItemBindingImpl extends ItemOrderDetailsItemBinding  {

    /**
     * Records which included layouts live inside which container slot; the capacity 17 must match
     * the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 6 (the RelativeLayout later passed as rlShopGwpContent) hosts the gift child
        // layout, whose binding lands in slot 8; slot 7 likewise hosts the black-card child, whose
        // binding lands in slot 9.
        sIncludes.setIncludes(6, 
            new String[] {"activity_shop_car_gwp_item_child_item"},
            new int[] {8},
            new int[] 
{com.dorrefen.foreoasianapp.R.layout.activity_shop_car_gwp_item_child_item});
        sIncludes.setIncludes(7, 
            new String[] {"activity_shop_car_blackcard_gwp_item_child_item"},
            new int[] {9},
            new int[] 
{com.dorrefen.foreoasianapp.R.layout.activity_shop_car_blackcard_gwp_item_child_item});
        // Views in slots 10 to 16 are located by resource id, so these ids must stay in the layout
        // for the casts in the constructor to receive those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.rl_goods_img, 10);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.goods_image, 11);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.ll_goods_info_desc, 12);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.goods_price_ll, 13);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.priceText, 14);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.goodsOriginPrice, 15);
        sViewsWithIds.put(com.dorrefen.foreoasianapp.R.id.tv_refund, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Maps the inflated view tree into a 17-slot array and hands it to the private constructor.
     */
    public ItemOrderDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a view by slot index, so this order must line up with the base constructor's
     * parameters and with the slot numbers above. The 3 is the number of observed local fields
     * (the model and the two child bindings), matching the cases in onFieldChange.
     */
    private ItemOrderDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the mapped views; the root FrameLayout in slot 0 is held only here
        // because the base constructor takes no field for it.
        this.goodSkuSmallText.setTag(null);
        this.goodsName.setTag(null);
        this.goodsPrice.setTag(null);
        this.goodsPrice2.setTag(null);
        // Links each child binding to this one as its container.
        setContainedBinding(this.include);
        this.increaseGoodsNum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBlackcardGwpContent.setTag(null);
        setContainedBinding(this.rlBlackcardGwpContentChild);
        this.rlShopGwpContent.setTag(null);
        setRootTag(root);
        // Construction ends by forcing a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones starting value; every mask
                // in executeBindings includes 0x80, so all four model properties are read and
                // written on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated as well, because executeBindings runs them after this
        // binding's own views.
        include.invalidateAll();
        rlBlackcardGwpContentChild.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has unflushed changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (rlBlackcardGwpContentChild.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 44 (the model) is accepted; any other id returns false, so the caller
        // learns that this layout has no such variable. The cast throws ClassCastException for any
        // other object type.
        boolean variableSet = true;
        // 44: model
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
        // Observes the new model as local field 0, stores it, then sets the model bit 0x1, which
        // every read mask in executeBindings includes, so all four texts refresh.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so lifecycle-aware data they bind follows this
        // item's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        rlBlackcardGwpContentChild.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model and fields 1 and 2 are the two child bindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule) object, fieldId);
            case 1 :
                return onChangeInclude((com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) object, fieldId);
            case 2 :
                return onChangeRlBlackcardGwpContentChild((com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule Model, int fieldId) {
        // Field id 0 means the whole model changed and sets the same bit as setModel. Each named
        // property sets its own bit so that only its view is rewritten. For example, a shopName
        // change sets 0x8, which meets only the 0x89 mask in executeBindings, so only goodsName is
        // updated. Unlisted fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) { // shopName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) { // goodsNum
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) { // goodSize
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) { // goodsPrice
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding Include, int fieldId) {
        // A whole-object change reported by the gift child sets bit 0x2; the child's own views are
        // rebound through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlBlackcardGwpContentChild(com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding RlBlackcardGwpContentChild, int fieldId) {
        // The black-card child's whole-object change sets bit 0x4.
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
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGoodsNum = null;
        java.lang.String modelGoodsPrice = null;
        java.lang.String modelGoodSize = null;
        java.lang.String modelShopName = null;
        com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule model = mModel;

        // Each mask is the property's own bit plus the model bit 0x1 and the full-rebind bit 0x80;
        // for example, 0x91 = 0x80 | 0x10 | 0x01 for goodsNum. A null model yields null text for
        // every property read.
        if ((dirtyFlags & 0x91L) != 0) {
                // read model.goodsNum
                modelGoodsNum = ((model != null) ? model.getGoodsNum() : null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                // read model.goodSize
                modelGoodSize = ((model != null) ? model.getGoodSize() : null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // read model.goodsPrice
                modelGoodsPrice = ((model != null) ? model.getGoodsPrice() : null);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                // read model.shopName
                modelShopName = ((model != null) ? model.getShopName() : null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.goodSkuSmallText, modelGoodSize);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.goodsName, modelShopName);
        }
        // The same price string goes to both price views.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.goodsPrice, modelGoodsPrice);
            TextViewBindingAdapter.setText(this.goodsPrice2, modelGoodsPrice);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.increaseGoodsNum, modelGoodsNum);
        }
        // The child bindings are flushed last, whether or not any bit was set.
        executeBindingsOn(include);
        executeBindingsOn(rlBlackcardGwpContentChild);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): include
        flag 2 (0x4L): rlBlackcardGwpContentChild
        flag 3 (0x8L): model.shopName
        flag 4 (0x10L): model.goodsNum
        flag 5 (0x20L): model.goodSize
        flag 6 (0x40L): model.goodsPrice
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
