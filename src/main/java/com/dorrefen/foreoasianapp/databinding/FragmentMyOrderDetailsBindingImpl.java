/*
 * Binds an order detail screen. Sixty ids plus the root LinearLayout are mapped into the parent's
 * view fields. A MyOrderDetailsViewModule supplies the text of 35 TextViews, the visibility of
 * three views and the handling of three button clicks. setModel and the onChange methods only set
 * bits in mDirtyFlags. executeBindings then takes the bits and re-reads only the parts of the
 * model each bit covers. The model is observed as field 0 and its refund_tv, order_ll and
 * address_item ObservableFields as fields 1 to 3. Clicks go through callback wrappers to
 * _internalCallbackOnClick, which calls the current model.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.BR;
import com.dorrefen.foreoasianapp.R;

public class FragmentMyOrderDetailsBindingImpl extends FragmentMyOrderDetailsBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot of the array from mapBindings. The super call casts slot n to the
        // view type of the matching parent parameter, so slot numbers here and there must stay in
        // step.
        sViewsWithIds.put(R.id.address_halving_img, 1);
        sViewsWithIds.put(R.id.address_item, 2);
        sViewsWithIds.put(R.id.cd_order_countdown, 3);
        sViewsWithIds.put(R.id.default_tv, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.ll_bottom_detail_money_ll, 6);
        sViewsWithIds.put(R.id.ll_hint_name, 7);
        sViewsWithIds.put(R.id.ll_order_countdown, 8);
        sViewsWithIds.put(R.id.ll_order_tottom_info, 9);
        sViewsWithIds.put(R.id.myorder_details_img, 10);
        sViewsWithIds.put(R.id.myorder_details_recy, 11);
        sViewsWithIds.put(R.id.order_detail_img, 12);
        sViewsWithIds.put(R.id.order_detail_money_tv, 13);
        sViewsWithIds.put(R.id.order_detail_money_tv_bottom, 14);
        sViewsWithIds.put(R.id.order_detail_tv, 15);
        sViewsWithIds.put(R.id.order_detail_tv_bottom, 16);
        sViewsWithIds.put(R.id.order_ll, 17);
        sViewsWithIds.put(R.id.order_status_rl, 18);
        sViewsWithIds.put(R.id.order_store_item_btn1, 19);
        sViewsWithIds.put(R.id.order_store_item_btn2, 20);
        sViewsWithIds.put(R.id.order_store_item_btn3, 21);
        sViewsWithIds.put(R.id.post_time_ll, 22);
        sViewsWithIds.put(R.id.refund_icon_img, 23);
        sViewsWithIds.put(R.id.refund_tv, 24);
        sViewsWithIds.put(R.id.tv_address, 25);
        sViewsWithIds.put(R.id.tv_black_price_left_title, 26);
        sViewsWithIds.put(R.id.tv_creation_time, 27);
        sViewsWithIds.put(R.id.tv_deal_time, 28);
        sViewsWithIds.put(R.id.tv_deliver_time, 29);
        sViewsWithIds.put(R.id.tv_freight_price, 30);
        sViewsWithIds.put(R.id.tv_freight_price_discard, 31);
        sViewsWithIds.put(R.id.tv_hint_name, 32);
        sViewsWithIds.put(R.id.tv_Invoice_content, 33);
        sViewsWithIds.put(R.id.tv_Invoice_num, 34);
        sViewsWithIds.put(R.id.tv_Invoice_title, 35);
        sViewsWithIds.put(R.id.tv_Invoice_type, 36);
        sViewsWithIds.put(R.id.tv_member_discount, 37);
        sViewsWithIds.put(R.id.tv_order_actity_price, 38);
        sViewsWithIds.put(R.id.tv_order_coupon_name, 39);
        sViewsWithIds.put(R.id.tv_order_coupon_price, 40);
        sViewsWithIds.put(R.id.tv_orderid, 41);
        sViewsWithIds.put(R.id.tv_payment_time, 42);
        sViewsWithIds.put(R.id.tv_ProvinceName, 43);
        sViewsWithIds.put(R.id.tv_refund_count, 44);
        sViewsWithIds.put(R.id.tv_refund_date, 45);
        sViewsWithIds.put(R.id.tv_refund_log, 46);
        sViewsWithIds.put(R.id.tv_refund_logistics_company, 47);
        sViewsWithIds.put(R.id.tv_refund_logistics_des, 48);
        sViewsWithIds.put(R.id.tv_refund_logistics_num, 49);
        sViewsWithIds.put(R.id.tv_refund_num, 50);
        sViewsWithIds.put(R.id.tv_refund_price, 51);
        sViewsWithIds.put(R.id.tv_refund_reo, 52);
        sViewsWithIds.put(R.id.tv_remark_content, 53);
        sViewsWithIds.put(R.id.tv_state, 54);
        sViewsWithIds.put(R.id.tv_status, 55);
        sViewsWithIds.put(R.id.tv_tel, 56);
        sViewsWithIds.put(R.id.tv_time, 57);
        sViewsWithIds.put(R.id.tv_total_price, 58);
        sViewsWithIds.put(R.id.tv_user_name, 59);
        sViewsWithIds.put(R.id.tv_warranty_money, 60);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMyOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 slots: index 0 for the root and 1 to 60 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: the model at local id 0 and its three ObservableFields at 1 to 3,
        // matching the cases of onFieldChange. Slot 0, the root, is the tenth argument and ends up
        // in myOrderDetailLl.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout) bindings[2]
            , (cn.iwgang.countdownview.CountdownView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            );
        // The root's tag is cleared once the lookup is done; setRootTag then ties the root view to
        // this binding.
        this.myOrderDetailLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        // Each wrapper forwards its click to _internalCallbackOnClick with its source id, 1 to 3.
        // They are created once per binding and attached to the buttons in executeBindings.
        mCallback2 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1f sets all five mapped flags, 0x1 to 0x10, replacing the all-ones start
                // value. Only this method sets 0x10, the flag that attaches the click listeners,
                // so listeners are attached only on a pass that follows invalidateAll.
                mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener flag 0x10, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set the model by BR id; any other id returns false with nothing
        // changed. A value of another type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule Model) {
        // Moves the field-0 registration from the previous model to this one, or drops it when
        // Model is null, so the model's own change notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x1 makes the next pass re-read every getter and also re-register fields 1 to
            // 3, because the masks 0x3, 0x5 and 0x9 all contain 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that its model property changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model, and 1 to 3 for
        // refund_tv, order_ll and address_item. The cast in each case relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule) object, fieldId);
            case 1 :
                return onChangeModelRefundTv((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelOrderLl((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelAddressItem((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule Model, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1. A change for a single property id
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefundTv(androidx.databinding.ObservableField<java.lang.Integer> ModelRefundTv, int fieldId) {
        // Sets flag 0x2. On the next pass this runs only the 0x3 blocks, so refund_tv's visibility
        // is refreshed without touching any text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderLl(androidx.databinding.ObservableField<java.lang.Integer> ModelOrderLl, int fieldId) {
        // Sets flag 0x4, which the 0x5 blocks read to refresh order_ll's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddressItem(androidx.databinding.ObservableField<java.lang.Integer> ModelAddressItem, int fieldId) {
        // Sets flag 0x8, which the 0x9 blocks read to refresh address_item's visibility.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // set marks flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works on one model even if setModel runs in the
        // meantime.
        com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule model = mModel;
        java.lang.String modelPeopleName = null;
        java.lang.String modelTelPhone = null;
        java.lang.String modelProvinceName = null;
        java.lang.String modelAddress = null;
        java.lang.String modelCode = null;
        java.lang.String modelPlacedAt = null;
        java.lang.String modelRequestedAt = null;
        java.lang.String modelDeliverTime = null;
        java.lang.String modelDealTime = null;
        java.lang.String modelTotalPrice = null;
        java.lang.String modelInvoiceTitle = null;
        java.lang.String modelInvoiceDuty = null;
        java.lang.String modelInvoiceContent = null;
        java.lang.String modelInvoiceType = null;
        java.lang.String modelRemarkContent = null;
        java.lang.String modelRefundReo = null;
        java.lang.String modelRefundPrice = null;
        java.lang.String modelRefundCount = null;
        java.lang.String modelRefundNum = null;
        java.lang.String modelRefundDate = null;
        java.lang.String modelLogisticsCompany = null;
        java.lang.String modelLogisticsNum = null;
        java.lang.String modelLogisticsDes = null;
        java.lang.String modelCouponName = null;
        java.lang.String modelCouponDiscount = null;
        java.lang.String modelActivityDiscount = null;
        java.lang.String modelMemberDiscountPrice = null;
        java.lang.String modelWarrantyMoney = null;
        java.lang.String modelDeliveryFee = null;
        java.lang.String modelGoodsStatus = null;
        java.lang.String modelRelation = null;
        java.lang.String modelAgainPay = null;
        java.lang.String modelBtnThreee = null;
        java.lang.String modelNeedPay = null;
        java.lang.String modelNeedTotalPay = null;
        java.lang.String modelWaitGoods = null;
        java.lang.String modelDeliveryCompany = null;
        java.lang.String modelNoteMember = null;
        java.lang.String modelPayWay = null;
        java.lang.String modelItemsTotal = null;
        java.lang.String modelDiscountAmount = null;
        java.lang.String modelIntegralMemberDiscount = null;
        int modelFreightPriceDiscard = 0;
        java.lang.String modelGrandTotal = null;
        // The three visibility values stay 0 when no ObservableField is found. 0 is View.VISIBLE,
        // so those views are then shown.
        int modelRefundTvGet = 0;
        int modelOrderLlGet = 0;
        int modelAddressItemGet = 0;

        // Getters are read only when the model flag is set. A field change alone, flags 0x2 to
        // 0x8, skips this block.
        if ((dirtyFlags & 0x1L) != 0) {
                // With a null model every string stays null, and those nulls are what the text
                // views receive below.
                if (model != null) {
                    modelPeopleName = model.getPeopleName();
                    modelTelPhone = model.getTelPhone();
                    modelProvinceName = model.getProvinceName();
                    modelAddress = model.getAddress();
                    modelCode = model.getCode();
                    modelPlacedAt = model.getPlacedAt();
                    modelRequestedAt = model.getRequestedAt();
                    modelDeliverTime = model.getDeliverTime();
                    modelDealTime = model.getDealTime();
                    modelTotalPrice = model.getTotalPrice();
                    modelInvoiceTitle = model.getInvoiceTitle();
                    modelInvoiceDuty = model.getInvoiceDuty();
                    modelInvoiceContent = model.getInvoiceContent();
                    modelInvoiceType = model.getInvoiceType();
                    modelRemarkContent = model.getRemarkContent();
                    modelRefundReo = model.getRefundReo();
                    modelRefundPrice = model.getRefundPrice();
                    modelRefundCount = model.getRefundCount();
                    modelRefundNum = model.getRefundNum();
                    modelRefundDate = model.getRefundDate();
                    modelLogisticsCompany = model.getLogisticsCompany();
                    modelLogisticsNum = model.getLogisticsNum();
                    modelLogisticsDes = model.getLogisticsDes();
                    modelCouponName = model.getCouponName();
                    modelCouponDiscount = model.getCouponDiscount();
                    modelActivityDiscount = model.getActivityDiscount();
                    modelMemberDiscountPrice = model.getMemberDiscountPrice();
                    modelWarrantyMoney = model.getWarrantyMoney();
                    modelDeliveryFee = model.getDeliveryFee();
                    modelGoodsStatus = model.getGoodsStatus();
                    modelRelation = model.getRelation();
                    modelAgainPay = model.getAgainPay();
                    modelBtnThreee = model.getBtnThreee();
                    modelNeedPay = model.getNeedPay();
                    modelNeedTotalPay = model.getNeedTotalPay();
                    modelWaitGoods = model.getWaitGoods();
                    modelDeliveryCompany = model.getDeliveryCompany();
                    modelNoteMember = model.getNoteMember();
                    modelPayWay = model.getPayWay();
                    modelItemsTotal = model.getItemsTotal();
                    modelDiscountAmount = model.getDiscountAmount();
                    modelIntegralMemberDiscount = model.getIntegralMemberDiscount();
                    modelFreightPriceDiscard = model.getFreightPriceDiscard();
                    modelGrandTotal = model.getGrandTotal();
                }
        }
        // Mask 0x3 means model or refund_tv. Example: dirtyFlags 0x2 gives 0x2 & 0x3 = 0x2, so
        // this block and the matching visibility update run. Meanwhile 0x2 & 0x1 = 0 skips every
        // getter and setText.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelRefundTv = null;
                if (model != null) {
                    modelRefundTv = model.refund_tv;
                }
                // Re-registers slot 1 on the current field, so after a model swap the old model's
                // refund_tv no longer notifies this binding. Passing null drops the registration.
                updateRegistration(1, modelRefundTv);
                if (modelRefundTv != null) {
                    // safeUnbox turns a null Integer into 0, so an empty field yields View.VISIBLE
                    // rather than a NullPointerException.
                    modelRefundTvGet = androidx.databinding.ViewDataBinding.safeUnbox(modelRefundTv.get());
                }
        }
        // Same steps for order_ll under mask 0x5 (model or 0x4), registered as slot 2.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelOrderLl = null;
                if (model != null) {
                    modelOrderLl = model.order_ll;
                }
                updateRegistration(2, modelOrderLl);
                if (modelOrderLl != null) {
                    modelOrderLlGet = androidx.databinding.ViewDataBinding.safeUnbox(modelOrderLl.get());
                }
        }
        // Same steps for address_item under mask 0x9 (model or 0x8), registered as slot 3.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelAddressItem = null;
                if (model != null) {
                    modelAddressItem = model.address_item;
                }
                updateRegistration(3, modelAddressItem);
                if (modelAddressItem != null) {
                    modelAddressItemGet = androidx.databinding.ViewDataBinding.safeUnbox(modelAddressItem.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // All 35 texts are written together whenever flag 0x1 is set, even if only one
            // getter's value changed, because there is no flag per property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelPeopleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, modelTelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvinceName, modelProvinceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddress);
            // Some pairings differ from the view names: tvOrderid shows getCode, tvCreationTime
            // shows getPlacedAt, tvPaymentTime shows getRequestedAt, and below, tvInvoiceNum shows
            // getInvoiceDuty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderid, modelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreationTime, modelPlacedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentTime, modelRequestedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliverTime, modelDeliverTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealTime, modelDealTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, modelTotalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceTitle, modelInvoiceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceNum, modelInvoiceDuty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceContent, modelInvoiceContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceType, modelInvoiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkContent, modelRemarkContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundReo, modelRefundReo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundPrice, modelRefundPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundCount, modelRefundCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundNum, modelRefundNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundDate, modelRefundDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundLogisticsCompany, modelLogisticsCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundLogisticsNum, modelLogisticsNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundLogisticsDes, modelLogisticsDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCouponName, modelCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCouponPrice, modelCouponDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderActityPrice, modelActivityDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberDiscount, modelMemberDiscountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarrantyMoney, modelWarrantyMoney);
            // tvFreightPrice takes getDeliveryFee and tvStatus takes getGoodsStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreightPrice, modelDeliveryFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelGoodsStatus);
            // The three button texts come from getRelation, getAgainPay and getBtnThreee. Their
            // clicks, set below, reach onClickOrderDetail, onClickPay and onClickbtnThreee.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStoreItemBtn1, modelRelation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStoreItemBtn2, modelAgainPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStoreItemBtn3, modelBtnThreee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailMoneyTv, modelNeedPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailMoneyTvBottom, modelNeedTotalPay);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only under flag 0x10. That is enough because the callbacks never change and read
            // the model at click time.
            this.orderStoreItemBtn1.setOnClickListener(mCallback1);
            this.orderStoreItemBtn2.setOnClickListener(mCallback2);
            this.orderStoreItemBtn3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The Integer from refund_tv goes straight to setVisibility, so it is used as a View
            // visibility constant.
            this.refundTv.setVisibility(modelRefundTvGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.orderLl.setVisibility(modelOrderLlGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.addressItem.setVisibility(modelAddressItemGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mModel at click time, so a click after setModel reaches the new model. With no
        // model the click is dropped.
        com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule model = mModel;
        if (model == null) {
            return;
        }
        // sourceId is the number each wrapper got in the constructor: 1 for orderStoreItemBtn1, 2
        // for orderStoreItemBtn2 and 3 for orderStoreItemBtn3. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                model.onClickOrderDetail();
                break;
            }
            case 2: {
                model.onClickPay();
                break;
            }
            case 3: {
                model.onClickbtnThreee();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.refund_tv
        flag 2 (0x4L): model.order_ll
        flag 3 (0x8L): model.address_item
        flag 4 (0x10L): null
    flag mapping end*/
}
