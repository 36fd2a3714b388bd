/*
 * Keeps the pay-order screen's views in step with a PayOrderVModel. setModel and the observer
 * callback onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, rereads just the model properties whose bits are set, and pushes
 * them into the matching text views and visibilities. Two observables are watched: the model under
 * local field 0 and its havingAddress flag under local field 1. Clicks on the address, invoice and
 * coupon rows go through listener objects that call _internalCallbackOnClick, which forwards to
 * the current model's click handlers.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrefen.foreoasianapp.R;

public class ShopcarFragmentPayOrderBindingImpl extends ShopcarFragmentPayOrderBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts each one in the slot
        // given here, after the bound views in slots 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.default_tv, 17);
        sViewsWithIds.put(R.id.iv_loc, 18);
        sViewsWithIds.put(R.id.tv_add_address, 19);
        sViewsWithIds.put(R.id.tv_storename, 20);
        sViewsWithIds.put(R.id.tv_free_shipping, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
        sViewsWithIds.put(R.id.order_invoice_tx, 23);
        sViewsWithIds.put(R.id.coupon_next_img, 24);
        sViewsWithIds.put(R.id.tv_post_order, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose clicks go to callback source 1, which calls the model's onClickAddress.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows model.postage; written when flag 8, flag 0 or flag 12 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows model.shouldPay, under mask 0x1401.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows model.preferential, under mask 0x1801.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Visible only while havingAddress is false, the reverse of addressLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows model.num, under mask 0x1041.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows model.totalPay, under mask 0x1081.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Carries source id 2 and is attached to llChooseInvoice; mCallback6 carries source 3 and is
     * attached to llChooseCoupon.
     */
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Carries source id 1 and is attached to mboundView1.
     */
    private final android.view.View.OnClickListener mCallback5;

    public ShopcarFragmentPayOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 26-slot array: bound views by their
        // index, the others by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShopcarFragmentPayOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding uses, matching the
        // registration ids 0 (model) and 1 (havingAddress) used below; the casts hand the base
        // class its named views by slot.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once each bound view has been captured from the array.
        this.addressLayout.setTag(null);
        this.consigneeName.setTag(null);
        this.llChooseCoupon.setTag(null);
        this.llChooseInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderCouponTx.setTag(null);
        this.tvName.setTag(null);
        this.tvProvinceName.setTag(null);
        this.tvTel.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        // The source id given to each listener selects the branch in _internalCallbackOnClick: 1
        // address, 2 invoice, 3 coupon.
        mCallback7 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        // Must come after every view and listener is assigned, because it schedules the first
        // executeBindings; it also replaces the all-ones start value of mDirtyFlags with flag 12
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 12 alone is enough: every read and write mask includes 0x1000, so all
                // properties are reread and the click listeners are attached.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: model
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel) variable);
        }
        else {
            // Unknown variable ids are reported as not handled, and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel Model) {
        // Moves observation to the new model under local field 0, so property changes on this
        // object, not on the old one, reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 is in every read mask, so replacing the model rereads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids passed to updateRegistration: 0 in setModel and
        // 1 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel) object, fieldId);
            case 1 :
                return onChangeModelHavingAddress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel Model, int fieldId) {
        // Field id 0 sets flag 0, and through each mask's 0x1 bit that rereads every property
        // rather than a single one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // model.provinceName
            synchronized(this) {
                    // Example: a provinceName change sets 0x4, so the next pass matches only mask
                    // 0x1005 and updates tvProvinceName alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // model.address
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // model.addressName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // model.tel
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // model.num
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // model.totalPay
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // model.postage
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // model.useCoupon
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // model.shouldPay
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // model.preferential
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unrecognised field ids return false and set no flag, so they do not force a rebind.
        return false;
    }
    private boolean onChangeModelHavingAddress(androidx.databinding.ObservableBoolean HavingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 matches mask 0x1003, which rereads the flag and re-applies both
                    // visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change that
            // arrives during this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressName = null;
        androidx.databinding.ObservableBoolean havingAddress = null;
        java.lang.String tel = null;
        java.lang.String useCoupon = null;
        int androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewVISIBLEViewGONE = 0;
        // Read once so that the whole pass uses a single model even if setModel runs meanwhile.
        com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel model = mModel;
        java.lang.String stringValueOfModelNum = null;
        int androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String modelPostage = null;
        java.lang.String modelAddress = null;
        java.lang.String modelTotalPay = null;
        java.lang.String modelShouldPay = null;
        java.lang.String modelProvinceName = null;
        java.lang.String modelPreferential = null;

        // 0x1fff covers flags 0 to 12, so any model-related or full invalidation enters the read
        // phase.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is flag 12, flag 0 and the property's own bit. For example, 0x1011 rereads
            // addressName on a full invalidation, a new model or an addressName change.
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (model != null) {
                        // read model.addressName
                        addressName = model.getAddressName();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (model != null) {
                        // read model.tel
                        tel = model.getTel();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (model != null) {
                        // read model.useCoupon
                        useCoupon = model.getUseCoupon();
                    }
            }
            if ((dirtyFlags & 0x1003L) != 0) {


                    if (model != null) {
                        // read model.havingAddress
                        havingAddress = model.havingAddress;
                    }
                    // Runs whenever the model or the flag changed, so the observer follows the
                    // current model's havingAddress; with a null model it is registered with null.
                    updateRegistration(1, havingAddress);


                    // read model.havingAddress.get()
                    boolean havingAddressGet = false;
                    // With no model or no flag object, havingAddressGet stays false, so
                    // addressLayout is hidden and mboundView7 is shown.
                    if (havingAddress != null) {
                        // read model.havingAddress.get()
                        havingAddressGet = havingAddress.get();
                    }
                if((dirtyFlags & 0x1003L) != 0) {
                    if(havingAddressGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.havingAddress.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewVISIBLEViewGONE = ((havingAddressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.havingAddress.get() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewGONEViewVISIBLE = ((havingAddressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (model != null) {
                        // read model.totalPay
                        modelTotalPay = model.getTotalPay();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (model != null) {
                        // read model.address
                        modelAddress = model.getAddress();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (model != null) {
                        // read model.preferential
                        modelPreferential = model.getPreferential();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (model != null) {
                        // read model.postage
                        modelPostage = model.getPostage();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (model != null) {
                        // read model.num
                        stringValueOfModelNum = model.getNum();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (model != null) {
                        // read model.provinceName
                        modelProvinceName = model.getProvinceName();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (model != null) {
                        // read model.shouldPay
                        modelShouldPay = model.getShouldPay();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is only touched when its value was
        // just reread; with a null model the value passed is null.
        if ((dirtyFlags & 0x1011L) != 0) {

            TextViewBindingAdapter.setText(this.consigneeName, addressName);
        }
        // The listener objects are fixed final fields, so attaching them only on a full
        // invalidation is enough.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.llChooseCoupon.setOnClickListener(mCallback6);
            this.llChooseInvoice.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, modelPostage);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, modelShouldPay);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, modelPreferential);
        }
        // The two visibilities are always opposite: addressLayout is VISIBLE and mboundView7 GONE
        // when an address exists, and the reverse otherwise.
        if ((dirtyFlags & 0x1003L) != 0) {

            this.addressLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHavingAddressBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfModelNum);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, modelTotalPay);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            TextViewBindingAdapter.setText(this.orderCouponTx, useCoupon);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.tvProvinceName, modelProvinceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            TextViewBindingAdapter.setText(this.tvTel, tel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; any other value does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the click is ignored.
                if (modelJavaLangObjectNull) {




                    model.onClickAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClickInvoice();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClickCoupon();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.havingAddress
        flag 2 (0x4L): model.provinceName
        flag 3 (0x8L): model.address
        flag 4 (0x10L): model.addressName
        flag 5 (0x20L): model.tel
        flag 6 (0x40L): model.num
        flag 7 (0x80L): model.totalPay
        flag 8 (0x100L): model.postage
        flag 9 (0x200L): model.useCoupon
        flag 10 (0x400L): model.shouldPay
        flag 11 (0x800L): model.preferential
        flag 12 (0x1000L): null
        flag 13 (0x2000L), flag 15 (0x8000L): model.havingAddress.get() == false
        flag 14 (0x4000L), flag 16 (0x10000L): model.havingAddress.get() == true
    flag mapping end*/
}
