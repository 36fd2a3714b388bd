/*
 * Binds the order-payment screen's layout to a NewPayOrderVModel: it keeps the model's address,
 * coupon, price and visibility values on the views and sends four clicks back to the model. The
 * model is observed in slot 0 and four of its ObservableBoolean fields in slots 1 to 4, and every
 * change from them sets a bit in mDirtyFlags instead of touching views at once. requestRebind
 * later runs executeBindings, which takes and clears those bits under the lock, reads only the
 * model values whose masks match, and writes only the views those values feed. Each mask joins the
 * value's own bit, the model bit 0x1 and the full-refresh bit 0x800000, so swapping the model or
 * calling invalidateAll refreshes every expression. Clicks arrive through _internalCallbackOnClick
 * by source id, and each one is dropped while no model is set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel;

/**
 * The Listener interface is what lets the four click wrappers made in the constructor call back
 * into _internalCallbackOnClick with their source id.
 */
public class ShopcarFragmentNewPayOrderBindingImpl extends ShopcarFragmentNewPayOrderBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no layout is included, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array, and mapBindings uses it to find
     * views no expression writes to; these take slots 26 to 54, above the slots 0 to 25 of the
     * views the expressions write.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id and slot pair must match the index the private constructor casts from the
        // bindings array; a wrong slot gives a ClassCastException or hands the base class the
        // wrong view.
        sViewsWithIds.put(R.id.scroll_view, 26);
        sViewsWithIds.put(R.id.default_tv, 27);
        sViewsWithIds.put(R.id.iv_loc, 28);
        sViewsWithIds.put(R.id.tv_add_address, 29);
        sViewsWithIds.put(R.id.tv_storename, 30);
        sViewsWithIds.put(R.id.tv_free_shipping, 31);
        sViewsWithIds.put(R.id.recyclerview, 32);
        sViewsWithIds.put(R.id.ll_blackcard_gwp_layout, 33);
        sViewsWithIds.put(R.id.iv_icon_ll_blackcard_gwp_layout_top_small, 34);
        sViewsWithIds.put(R.id.ll_blackcard_gwp_top_layout, 35);
        sViewsWithIds.put(R.id.tv_join_blackcard_gwp, 36);
        sViewsWithIds.put(R.id.line_blackcard_gwp_view_center, 37);
        sViewsWithIds.put(R.id.blackcard_gwp_recycleview, 38);
        sViewsWithIds.put(R.id.ll_icon_initiation_ceremony_layout, 39);
        sViewsWithIds.put(R.id.iv_icon_initiation_ceremony_top_small, 40);
        sViewsWithIds.put(R.id.ll_initiation_ceremony_center_view, 41);
        sViewsWithIds.put(R.id.iv_initiation_ceremony_goos_img, 42);
        sViewsWithIds.put(R.id.tv_initiation_ceremony_name, 43);
        sViewsWithIds.put(R.id.tv_initiation_ceremony_desc, 44);
        sViewsWithIds.put(R.id.ll_initiation_ceremony_select_layout, 45);
        sViewsWithIds.put(R.id.iv_check_and_take_away, 46);
        sViewsWithIds.put(R.id.tv_initiation_ceremony_price, 47);
        sViewsWithIds.put(R.id.cb_initiation_ceremony, 48);
        sViewsWithIds.put(R.id.line_ll_initiation_ceremony, 49);
        sViewsWithIds.put(R.id.coupon_next_img, 50);
        sViewsWithIds.put(R.id.order_invoice_tx, 51);
        sViewsWithIds.put(R.id.order_remark_tx, 52);
        sViewsWithIds.put(R.id.tv_black_price_left_title, 53);
        // 54 is the highest slot in use, which is why the public constructor asks mapBindings for
        // an array of 55 entries.
        sViewsWithIds.put(R.id.tv_post_order, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds a bound view that has no public field in the base binding, and
     * N is its slot in the bindings array, so mboundView0 comes from bindings[0] and mboundView25
     * from bindings[25].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView17;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView21;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView22;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView24;
    @NonNull
    private final com.dorrefen.kotlin.view.currencyview.MoneyTextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each of these wraps this binding with a fixed source id, 3 for mCallback23, 4 for
     * mCallback24, 1 for mCallback21 and 2 for mCallback22, and that id picks the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Finds the views under root and collects them into a 55-slot array, then hands that array to
     * the private constructor, which sorts the views into fields.
     */
    public ShopcarFragmentNewPayOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observation slots this binding uses: slot 0 for the
     * model and slots 1 to 4 for havingAddress, isFreightPrice, showMemberDiscountPrice and
     * showActivtyPrice, matching the cases in onFieldChange.
     */
    private ShopcarFragmentNewPayOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[46]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[9]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[52]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags that mapBindings matched on leaves these views' tags free for the
        // app's own use once binding is set up.
        this.consigneeName.setTag(null);
        this.ivInitiationCeremonyDetails.setTag(null);
        this.llChooseCoupon.setTag(null);
        this.llChooseInvoice.setTag(null);
        this.llMemberDiscount.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept so it can be tagged and bound like the
        // other views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.dorrefen.kotlin.view.currencyview.MoneyTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.orderCouponTx.setTag(null);
        this.postPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvProvinceName.setTag(null);
        this.tvTel.setTag(null);
        this.tvViewInitiationCeremonyDetails.setTag(null);
        // Links the root view to this binding so the binding can be found again from the inflated
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view field and callback exists before the first rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Marks every expression and the click listeners as stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800000 is part of every mask in executeBindings, so this one bit is enough
                // to rerun each block; it also replaces the all-ones start value of mDirtyFlags
                // with one known bit.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means changes are recorded that executeBindings has not yet taken
            // and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 44: model
        if (44 == variableId) {
            setModel((NewPayOrderVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NewPayOrderVModel Model) {
        // Moves the slot 0 listener from the old model to the new one, so later property changes
        // from the new model reach onFieldChange; a null model leaves slot 0 with nothing to
        // observe.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every expression mask, so a new model rereads all its values on the
            // next pass; the listener block is keyed on 0x800000 alone and is not rerun.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so case N must handle the
        // object that was registered in slot N.
        switch (localFieldId) {
            case 0 :
                // Returning true tells the caller a bit was set and a rebind is needed; false
                // means the change does not affect any expression.
                return onChangeModel((NewPayOrderVModel) object, fieldId);
            case 1 :
                return onChangeModelHavingAddress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsFreightPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowMemberDiscountPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowActivtyPrice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NewPayOrderVModel Model, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the model bit, which refreshes
        // every expression like a new model would.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // provinceName
            synchronized(this) {
                // Each known property id of the model sets one bit from 0x20 up to 0x400000; for
                // example a change to property 74 sets 0x100, and only the tvTel block, whose mask
                // 0x800101 holds that bit, runs again.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // address
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // addressName
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // tel
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // viewInitiationCeremonyDetails
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // couponShortName
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // useCoupon
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // allChoosePrice
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // hasCoupon
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // couponSettlementName
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // useCouponValue
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // memberDiscountPrice
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // allActivitySumPrice
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // freightPrice
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // freeFreightPrice
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // allPayPrice
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // allDiscountPrice
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // hasDiscountPrice
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Any property id with no bit here, including ones the layout never reads, is ignored and
        // schedules no rebind.
        return false;
    }
    private boolean onChangeModelHavingAddress(androidx.databinding.ObservableBoolean ModelHavingAddress, int fieldId) {
        // An ObservableBoolean reports its own value change with field id 0, so that is the only
        // id that marks havingAddress as stale.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFreightPrice(androidx.databinding.ObservableBoolean ModelIsFreightPrice, int fieldId) {
        // Sets bit 0x4, which the isFreightPrice block and the postPrice visibility block test
        // through mask 0x800005.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMemberDiscountPrice(androidx.databinding.ObservableBoolean ModelShowMemberDiscountPrice, int fieldId) {
        // Sets bit 0x8, the own bit in mask 0x800009 that drives the llMemberDiscount visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowActivtyPrice(androidx.databinding.ObservableBoolean ModelShowActivtyPrice, int fieldId) {
        // Sets bit 0x10, the own bit in mask 0x800011 that drives the mboundView20 visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works from a local copy of the flags so the views are written from one consistent set of
        // changes.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so a setModel call during this pass cannot mix two
        // models in one pass.
        com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel model = mModel;
        // Every value starts as null, false or 0 and keeps it when the model is null, so a missing
        // model clears the texts and hides the views that are VISIBLE only when a flag is true.
        java.lang.String modelTel = null;
        androidx.databinding.ObservableBoolean modelHavingAddress = null;
        boolean modelHavingAddressGet = false;
        int modelHavingAddressViewGONEViewVISIBLE = 0;
        int modelHavingAddressViewVISIBLEViewGONE = 0;
        java.lang.String modelAddress = null;
        java.lang.String modelProvinceName = null;
        androidx.databinding.ObservableBoolean modelIsFreightPrice = null;
        boolean modelIsFreightPriceGet = false;
        int modelIsFreightPriceViewVISIBLEViewGONE = 0;
        java.lang.String modelAllChoosePrice = null;
        java.lang.String modelCouponShortName = null;
        java.lang.String modelMemberDiscountPrice = null;
        java.lang.String modelFreightPrice = null;
        java.lang.String modelFreeFreightPrice = null;
        java.lang.String modelUseCouponValue = null;
        java.lang.String modelCouponSettlementName = null;
        java.lang.String modelAddressName = null;
        java.lang.String modelUseCoupon = null;
        boolean modelViewInitiationCeremonyDetails = false;
        int modelViewInitiationCeremonyDetailsViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable modelViewInitiationCeremonyDetailsDrawable = null;
        androidx.databinding.ObservableBoolean modelShowMemberDiscountPrice = null;
        boolean modelShowMemberDiscountPriceGet = false;
        int modelShowMemberDiscountPriceViewVISIBLEViewGONE = 0;
        java.lang.String modelAllDiscountPrice = null;
        boolean modelHasCouponUnboxed = false;
        int modelHasCouponViewVISIBLEViewGONE = 0;
        java.lang.String modelAllPayPrice = null;
        androidx.databinding.ObservableBoolean modelShowActivtyPrice = null;
        boolean modelShowActivtyPriceGet = false;
        int modelShowActivtyPriceViewVISIBLEViewGONE = 0;
        java.lang.String modelAllActivitySumPrice = null;
        boolean modelHasDiscountPriceUnboxed = false;
        int modelHasDiscountPriceViewVISIBLEViewGONE = 0;

        // 0xffffff covers the bits 0x1 to 0x800000 set by this binding, so if none of them is set
        // no model value is read at all.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Mask 0x800101 is the full-refresh bit, the tel bit 0x100 and the model bit 0x1; for
            // example with only 0x20 dirty, 0x20 & 0x800101 is 0 and the phone number is not read.
            if ((dirtyFlags & 0x800101L) != 0) {

                    if (model != null) {
                        // read model.tel
                        modelTel = model.getTel();
                    }
            }
            // The slot 1 observer must follow whichever ObservableBoolean the current model holds,
            // so this block runs on a model change as well as on a change of the value itself.
            if ((dirtyFlags & 0x800003L) != 0) {

                    if (model != null) {
                        // read model.havingAddress
                        modelHavingAddress = model.havingAddress;
                    }
                    // Registering in every pass swaps the observer to the current object, and with
                    // a null model the slot is left with no object, so an old model's flag can no
                    // longer mark this binding stale.
                    updateRegistration(1, modelHavingAddress);


                    // A missing model or field counts as false, which hides mboundView2 and shows
                    // mboundView7.
                    if (modelHavingAddress != null) {
                        // read model.havingAddress.get()
                        modelHavingAddressGet = modelHavingAddress.get();
                    }
                if((dirtyFlags & 0x800003L) != 0) {
                    if(modelHavingAddressGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read model.havingAddress.get() ? View.GONE : View.VISIBLE
                    modelHavingAddressViewGONEViewVISIBLE = ((modelHavingAddressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.havingAddress.get() ? View.VISIBLE : View.GONE
                    modelHavingAddressViewVISIBLEViewGONE = ((modelHavingAddressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x800041 joins the address bit 0x40 with the model and full-refresh bits; the
            // value read here is later written to tvName.
            if ((dirtyFlags & 0x800041L) != 0) {

                    if (model != null) {
                        // read model.address
                        modelAddress = model.getAddress();
                    }
            }
            if ((dirtyFlags & 0x800021L) != 0) {

                    if (model != null) {
                        // read model.provinceName
                        modelProvinceName = model.getProvinceName();
                    }
            }
            // The visibility worked out here is applied to postPrice, which gets its text
            // separately from freeFreightPrice under mask 0x880001.
            if ((dirtyFlags & 0x800005L) != 0) {

                    if (model != null) {
                        // read model.isFreightPrice
                        modelIsFreightPrice = model.isFreightPrice;
                    }
                    // Uses observation slot 2, the slot onFieldChange routes to
                    // onChangeModelIsFreightPrice.
                    updateRegistration(2, modelIsFreightPrice);


                    if (modelIsFreightPrice != null) {
                        // read model.isFreightPrice.get()
                        modelIsFreightPriceGet = modelIsFreightPrice.get();
                    }
                if((dirtyFlags & 0x800005L) != 0) {
                    if(modelIsFreightPriceGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read model.isFreightPrice.get() ? View.VISIBLE : View.GONE
                    modelIsFreightPriceViewVISIBLEViewGONE = ((modelIsFreightPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x801001L) != 0) {

                    if (model != null) {
                        // read model.allChoosePrice
                        modelAllChoosePrice = model.getAllChoosePrice();
                    }
            }
            if ((dirtyFlags & 0x800401L) != 0) {

                    if (model != null) {
                        // read model.couponShortName
                        modelCouponShortName = model.getCouponShortName();
                    }
            }
            // Mask 0x810001 joins the memberDiscountPrice bit 0x10000 with the model and
            // full-refresh bits, and the value goes to mboundView19.
            if ((dirtyFlags & 0x810001L) != 0) {

                    if (model != null) {
                        // read model.memberDiscountPrice
                        modelMemberDiscountPrice = model.getMemberDiscountPrice();
                    }
            }
            if ((dirtyFlags & 0x840001L) != 0) {

                    if (model != null) {
                        // read model.freightPrice
                        modelFreightPrice = model.getFreightPrice();
                    }
            }
            if ((dirtyFlags & 0x880001L) != 0) {

                    if (model != null) {
                        // read model.freeFreightPrice
                        modelFreeFreightPrice = model.getFreeFreightPrice();
                    }
            }
            // Mask 0x808001 is keyed on useCouponValue, which is written to mboundView17, while
            // useCoupon under 0x800801 goes to orderCouponTx.
            if ((dirtyFlags & 0x808001L) != 0) {

                    if (model != null) {
                        // read model.useCouponValue
                        modelUseCouponValue = model.getUseCouponValue();
                    }
            }
            if ((dirtyFlags & 0x804001L) != 0) {

                    if (model != null) {
                        // read model.couponSettlementName
                        modelCouponSettlementName = model.getCouponSettlementName();
                    }
            }
            if ((dirtyFlags & 0x800081L) != 0) {

                    if (model != null) {
                        // read model.addressName
                        modelAddressName = model.getAddressName();
                    }
            }
            if ((dirtyFlags & 0x800801L) != 0) {

                    if (model != null) {
                        // read model.useCoupon
                        modelUseCoupon = model.getUseCoupon();
                    }
            }
            // One boolean drives two outputs: ivInitiationCeremonyDetails is VISIBLE when it is
            // true, and tvViewInitiationCeremonyDetails gets the collapse arrow when true and the
            // expand arrow when false, loaded with that TextView's own context.
            if ((dirtyFlags & 0x800201L) != 0) {

                    if (model != null) {
                        // read model.isViewInitiationCeremonyDetails()
                        modelViewInitiationCeremonyDetails = model.isViewInitiationCeremonyDetails();
                    }
                if((dirtyFlags & 0x800201L) != 0) {
                    if(modelViewInitiationCeremonyDetails) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read model.isViewInitiationCeremonyDetails() ? View.VISIBLE : View.GONE
                    modelViewInitiationCeremonyDetailsViewVISIBLEViewGONE = ((modelViewInitiationCeremonyDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read AppCompatResources.getDrawable(tvViewInitiationCeremonyDetails.getContext(), model.isViewInitiationCeremonyDetails() ? R.drawable.coupon_collapse_arrow : R.drawable.coupon_expand_arrow)
                    modelViewInitiationCeremonyDetailsDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvViewInitiationCeremonyDetails.getContext(), modelViewInitiationCeremonyDetails ? R.drawable.coupon_collapse_arrow : R.drawable.coupon_expand_arrow);
            }
            if ((dirtyFlags & 0x800009L) != 0) {

                    if (model != null) {
                        // read model.showMemberDiscountPrice
                        modelShowMemberDiscountPrice = model.showMemberDiscountPrice;
                    }
                    // Uses observation slot 3, matching onChangeModelShowMemberDiscountPrice.
                    updateRegistration(3, modelShowMemberDiscountPrice);


                    if (modelShowMemberDiscountPrice != null) {
                        // read model.showMemberDiscountPrice.get()
                        modelShowMemberDiscountPriceGet = modelShowMemberDiscountPrice.get();
                    }
                if((dirtyFlags & 0x800009L) != 0) {
                    if(modelShowMemberDiscountPriceGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read model.showMemberDiscountPrice.get() ? View.VISIBLE : View.GONE
                    modelShowMemberDiscountPriceViewVISIBLEViewGONE = ((modelShowMemberDiscountPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xa00001 is 0x800000 | 0x200000 | 0x1, so only allDiscountPrice, a new model or
            // a full refresh rereads this price.
            if ((dirtyFlags & 0xa00001L) != 0) {

                    if (model != null) {
                        // read model.allDiscountPrice
                        modelAllDiscountPrice = model.getAllDiscountPrice();
                    }
            }
            // getHasCoupon is read as a boxed value, and safeUnbox turns a null result or a null
            // model into false, which hides mboundView15.
            if ((dirtyFlags & 0x802001L) != 0) {

                    // read model.hasCoupon, unboxed
                    modelHasCouponUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(model != null ? model.getHasCoupon() : null);
                if((dirtyFlags & 0x802001L) != 0) {
                    if(modelHasCouponUnboxed) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read model.hasCoupon ? View.VISIBLE : View.GONE
                    modelHasCouponViewVISIBLEViewGONE = ((modelHasCouponUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x900001 joins the allPayPrice bit 0x100000 with the model and full-refresh
            // bits; the value goes to mboundView24.
            if ((dirtyFlags & 0x900001L) != 0) {

                    if (model != null) {
                        // read model.allPayPrice
                        modelAllPayPrice = model.getAllPayPrice();
                    }
            }
            if ((dirtyFlags & 0x800011L) != 0) {

                    if (model != null) {
                        // read model.showActivtyPrice
                        modelShowActivtyPrice = model.showActivtyPrice;
                    }
                    // Uses observation slot 4, matching onChangeModelShowActivtyPrice.
                    updateRegistration(4, modelShowActivtyPrice);


                    if (modelShowActivtyPrice != null) {
                        // read model.showActivtyPrice.get()
                        modelShowActivtyPriceGet = modelShowActivtyPrice.get();
                    }
                if((dirtyFlags & 0x800011L) != 0) {
                    if(modelShowActivtyPriceGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read model.showActivtyPrice.get() ? View.VISIBLE : View.GONE
                    modelShowActivtyPriceViewVISIBLEViewGONE = ((modelShowActivtyPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x820001L) != 0) {

                    if (model != null) {
                        // read model.allActivitySumPrice
                        modelAllActivitySumPrice = model.getAllActivitySumPrice();
                    }
            }
            // Mask 0xc00001 joins the hasDiscountPrice bit 0x400000 with the model and
            // full-refresh bits; safeUnbox again maps null to false, which hides mboundView25.
            if ((dirtyFlags & 0xc00001L) != 0) {

                    // read model.hasDiscountPrice, unboxed
                    modelHasDiscountPriceUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(model != null ? model.getHasDiscountPrice() : null);
                if((dirtyFlags & 0xc00001L) != 0) {
                    if(modelHasDiscountPriceUnboxed) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read model.hasDiscountPrice ? View.VISIBLE : View.GONE
                    modelHasDiscountPriceViewVISIBLEViewGONE = ((modelHasDiscountPriceUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800081L) != 0) {

            // Each write below checks the same mask as the read above it, so a view is only
            // touched when its source value was read in this pass; the text adapter also skips a
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consigneeName, modelAddressName);
        }
        // The icon visibility and the arrow drawable come from the same flag, so they always
        // change together.
        if ((dirtyFlags & 0x800201L) != 0) {

            this.ivInitiationCeremonyDetails.setVisibility(modelViewInitiationCeremonyDetailsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvViewInitiationCeremonyDetails, modelViewInitiationCeremonyDetailsDrawable);
        }
        // The four click listeners are set only when 0x800000 is dirty, since they do not depend
        // on any model value and need setting just once per full refresh.
        if ((dirtyFlags & 0x800000L) != 0) {

            this.llChooseCoupon.setOnClickListener(mCallback23);
            this.llChooseInvoice.setOnClickListener(mCallback24);
            // mboundView1 carries source id 1, so a tap on it ends in the address case of
            // _internalCallbackOnClick.
            this.mboundView1.setOnClickListener(mCallback21);
            this.tvViewInitiationCeremonyDetails.setOnClickListener(mCallback22);
        }
        // llMemberDiscount is the only view whose visibility follows showMemberDiscountPrice.
        if ((dirtyFlags & 0x800009L) != 0) {

            this.llMemberDiscount.setVisibility(modelShowMemberDiscountPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelCouponShortName);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

            // The money views are filled through the project's setMoneyText adapter instead of
            // plain setText, and a null model passes null.
            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView14, modelAllChoosePrice);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

            // mboundView15 is shown only when hasCoupon unboxes to true.
            this.mboundView15.setVisibility(modelHasCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelCouponSettlementName);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView17, modelUseCouponValue);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView19, modelMemberDiscountPrice);
        }
        // The two address layouts get opposite visibilities from one flag, so exactly one of
        // mboundView2 and mboundView7 is visible after this block runs.
        if ((dirtyFlags & 0x800003L) != 0) {

            this.mboundView2.setVisibility(modelHavingAddressViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelHavingAddressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

            // mboundView20 follows showActivtyPrice, while mboundView21 inside the next block
            // shows allActivitySumPrice.
            this.mboundView20.setVisibility(modelShowActivtyPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView21, modelAllActivitySumPrice);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView22, modelFreightPrice);
        }
        if ((dirtyFlags & 0x900001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView24, modelAllPayPrice);
        }
        // mboundView25 gets its text from allDiscountPrice here and its visibility from
        // hasDiscountPrice in the next block, so these two masks can fire apart.
        if ((dirtyFlags & 0xa00001L) != 0) {

            com.dorrefen.kotlin.utils.BindingAdaptersKt.setMoneyText(this.mboundView25, modelAllDiscountPrice);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            this.mboundView25.setVisibility(modelHasDiscountPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCouponTx, modelUseCoupon);
        }
        // postPrice gets its text from freeFreightPrice, and its visibility from isFreightPrice in
        // the next block.
        if ((dirtyFlags & 0x880001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postPrice, modelFreeFreightPrice);
        }
        if ((dirtyFlags & 0x800005L) != 0) {

            this.postPrice.setVisibility(modelIsFreightPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

            // tvName receives the model's address value, while the addressName value goes to
            // consigneeName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvinceName, modelProvinceName);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

            // The tel text is written last, and like every write here it is skipped when its mask
            // has no dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, modelTel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 1 address, 2 ceremony
        // details, 3 coupon, 4 invoice.
        switch(sourceId) {
            // Id 3 comes from llChooseCoupon through mCallback23.
            case 3: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel model = mModel;

                // With no model set the tap is dropped with no error, and the same holds for every
                // case below.
                if (model != null) {

                    model.onClickCoupon();
                }
                break;
            }
            // Id 4 comes from llChooseInvoice through mCallback24.
            case 4: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel model = mModel;

                if (model != null) {

                    model.onClickInvoice();
                }
                break;
            }
            // Id 1 comes from mboundView1 through mCallback21.
            case 1: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel model = mModel;

                if (model != null) {

                    model.onClickAddress();
                }
                break;
            }
            // Id 2 comes from tvViewInitiationCeremonyDetails through mCallback22; the model's
            // change to its details flag then reaches the views through property 80 and bit 0x200.
            case 2: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel model = mModel;

                if (model != null) {

                    model.viewInitiationCeremonyDetails();
                }
                break;
            }
        }
    }
}
