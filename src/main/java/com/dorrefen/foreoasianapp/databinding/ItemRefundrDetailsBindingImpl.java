/*
 * Binds one refund-detail item layout to a RefundDetailsIttemViewModule. It fills in a size line,
 * a name line, a price line with its visibility and a count line from the model, and it drives two
 * included child bindings. Changes come in through setModel or through listeners registered with
 * updateRegistration. They reach onFieldChange, and each one sets a bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes the bits and updates only the views whose
 * mask they hit. The flag word is only touched under synchronized(this), because setters and
 * listeners write it and the rebind pass reads it. Lifecycle owner and pending-binding checks are
 * passed on to both child bindings.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

/**
 * Each view write is gated by its own dirty mask, so an update for one model property rewrites
 * only the view that shows it.
 */
public class ItemRefundrDetailsBindingImpl extends ItemRefundrDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 13 slots. Slot 0 is the root FrameLayout, 1 to 6 are tagged views,
        // 7 and 8 hold the two included layouts, and 9 to 12 are plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The layout included inside the view at slot 5 is bound into slot 7, which becomes the
        // include field.
        sIncludes.setIncludes(5, 
            new String[] {"activity_shop_car_gwp_item_child_item"},
            new int[] {7},
            new int[] {com.dorrefen.foreoasianapp.R.layout.activity_shop_car_gwp_item_child_item});
        // Likewise, the view at slot 6 carries the second included layout, which is bound into
        // slot 8 as rlBlackcardGwpContentChild.
        sIncludes.setIncludes(6, 
            new String[] {"activity_shop_car_blackcard_gwp_item_child_item"},
            new int[] {8},
            new int[] {com.dorrefen.foreoasianapp.R.layout.activity_shop_car_blackcard_gwp_item_child_item});
        // Views that have ids but no binding expressions go to slots 9 to 12. They are passed to
        // the base constructor but are never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_goods_img, 9);
        sViewsWithIds.put(R.id.goods_image, 10);
        sViewsWithIds.put(R.id.ll_goods_info_desc, 11);
        sViewsWithIds.put(R.id.ll_goods_data, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the 13-slot array that the private
     * constructor unpacks.
     */
    public ItemRefundrDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRefundrDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 is the model, 1 is include, 2 is
        // rlBlackcardGwpContentChild and 3 is model.showPrice. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The tags on bound views only served as markers for mapBindings, so they are cleared once
        // the views are held in fields.
        this.goodSkuSmallText.setTag(null);
        this.goodsName.setTag(null);
        this.goodsPrice.setTag(null);
        // Links the included binding to this one as its container; the same is done for the second
        // child below.
        setContainedBinding(this.include);
        this.increaseGoodsNum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBlackcardGwpContent.setTag(null);
        setContainedBinding(this.rlBlackcardGwpContentChild);
        this.rlShopGwpContent.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x100 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing still rewrites every view, since 0x100 is part of every mask
        // that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so the next pass also refreshes both included layouts.
        include.invalidateAll();
        rlBlackcardGwpContentChild.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or either child still has unflushed changes. Its own flags
     * are read under the lock, and the children are asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 44 is accepted, and setModel handles it. Any other id returns false so the
     * caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 listener from the old model to the new one, so later
     * property changes of the new model reach onChangeModel. Flag 0x1 is in every mask, so a new
     * model rewrites all four text views and the price visibility.
     */
    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 44 is announced to anyone observing this binding, and then a rebind is
        // scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Passed down so that both included layouts observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        rlBlackcardGwpContentChild.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a listener callback by the slot it was registered in. Returning true tells the caller
     * that the change was taken and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule) object, fieldId);
            case 1 :
                return onChangeInclude((com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding) object, fieldId);
            case 2 :
                return onChangeRlBlackcardGwpContentChild((com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding) object, fieldId);
            case 3 :
                return onChangeModelShowPrice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and marks 0x1. Other ids mark one property each: 70
     * the shop name (0x10), 26 the size (0x20), 29 the price text (0x40) and 28 the count (0x80).
     * For example, fieldId 70 leaves flags at 0x10, which only the 0x111 mask matches, so only
     * goodsName is rewritten.
     */
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * These bits are set when an included layout reports a full change. executeBindings tests no
     * mask for them and instead calls executeBindingsOn on both children on every pass.
     */
    private boolean onChangeInclude(com.dorrefen.foreoasianapp.databinding.ActivityShopCarGwpItemChildItemBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlBlackcardGwpContentChild(com.dorrefen.foreoasianapp.databinding.ActivityShopCarBlackcardGwpItemChildItemBinding RlBlackcardGwpContentChild, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Set when the showPrice field itself changes value, so only the price visibility under mask
     * 0x109 is recomputed.
     */
    private boolean onChangeModelShowPrice(androidx.databinding.ObservableField<java.lang.Integer> ModelShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGoodsNum = null;
        com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule model = mModel;
        java.lang.String modelShopName = null;
        int goodsPriceVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> modelShowPrice = null;
        java.lang.String goodSkuSmallTextModelGoodSize = null;
        java.lang.String goodsPriceJavaLangStringModelGoodsPrice = null;

        // 0x1f9 is the union of all model-related masks. When only the child bits 0x2 or 0x4 are
        // set, no model value is read.
        if ((dirtyFlags & 0x1f9L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    // With a null model the value stays null, so the setText call below clears the
                    // count view.
                    if (model != null) {
                        // read model.goodsNum
                        modelGoodsNum = model.getGoodsNum();
                    }
            }
            // Slot 3 is registered again each time, which moves the listener onto the current
            // model's showPrice field or drops it when there is none. With no model or a null
            // value, safeUnbox yields 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x109L) != 0) {

                        // read model.showPrice
                        modelShowPrice = (model != null) ? model.showPrice : null;
                        updateRegistration(3, modelShowPrice);


                        // read model.showPrice.get(), used directly as the visibility value
                        goodsPriceVisibility = androidx.databinding.ViewDataBinding.safeUnbox((modelShowPrice != null) ? (modelShowPrice.get()) : (null));
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.shopName
                        modelShopName = model.getShopName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.goodSize
                        goodSkuSmallTextModelGoodSize = model.getGoodSize();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.goodsPrice
                        goodsPriceJavaLangStringModelGoodsPrice = model.getGoodsPrice();
                    }
            }
        }
        // Writes happen only for masks that were hit. For example, flags of 0x8 from a showPrice
        // change skip all four setText calls and only update the price visibility.
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodSkuSmallText, goodSkuSmallTextModelGoodSize);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, modelShopName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, goodsPriceJavaLangStringModelGoodsPrice);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.goodsPrice.setVisibility(goodsPriceVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.increaseGoodsNum, modelGoodsNum);
        }
        // Included layouts are flushed after this binding's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(include);
        executeBindingsOn(rlBlackcardGwpContentChild);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): include._all
        flag 2 (0x4L): rlBlackcardGwpContentChild._all
        flag 3 (0x8L): model.showPrice
        flag 4 (0x10L): model.shopName
        flag 5 (0x20L): model.goodSize
        flag 6 (0x40L): model.goodsPrice
        flag 7 (0x80L): model.goodsNum
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
