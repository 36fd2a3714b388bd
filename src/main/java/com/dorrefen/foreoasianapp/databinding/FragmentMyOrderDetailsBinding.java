/*
 * Declares the data-binding holder for the fragment_my_order_details layout: one final reference
 * per view field, plus a bindable model slot typed MyOrderDetailsViewModule. The class is
 * abstract. Every inflate and bind overload hands the layout id to the Data Binding library's
 * ViewDataBinding helpers, which create the concrete subclass that implements setModel. The
 * overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated twins, so all paths end in inflateInternal or ViewDataBinding.bind.
 * Callers set a model after creating the binding; until then getModel may return null.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsViewModule;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

/**
 * Abstract so a concrete subclass can supply setModel and the binding-execution logic that
 * ViewDataBinding requires; the constructor is protected for the same reason.
 */
public abstract class FragmentMyOrderDetailsBinding extends ViewDataBinding {
  /**
   * View fields follow alphabetical order by name, and the constructor parameters repeat that
   * order one-for-one, so a field and its parameter must stay in matching positions.
   */
  @NonNull
  public final ImageView addressHalvingImg;

  @NonNull
  public final RoundLinearLayout addressItem;

  @NonNull
  public final CountdownView cdOrderCountdown;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBottomDetailMoneyLl;

  @NonNull
  public final RoundLinearLayout llHintName;

  @NonNull
  public final LinearLayout llOrderCountdown;

  @NonNull
  public final RoundLinearLayout llOrderTottomInfo;

  @NonNull
  public final LinearLayout myOrderDetailLl;

  @NonNull
  public final RecyclerView myorderDetailsImg;

  @NonNull
  public final RecyclerView myorderDetailsRecy;

  @NonNull
  public final ImageView orderDetailImg;

  @NonNull
  public final TextView orderDetailMoneyTv;

  @NonNull
  public final TextView orderDetailMoneyTvBottom;

  @NonNull
  public final TextView orderDetailTv;

  @NonNull
  public final TextView orderDetailTvBottom;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final RelativeLayout orderStatusRl;

  @NonNull
  public final TextView orderStoreItemBtn1;

  @NonNull
  public final TextView orderStoreItemBtn2;

  @NonNull
  public final TextView orderStoreItemBtn3;

  @NonNull
  public final LinearLayout postTimeLl;

  @NonNull
  public final ImageView refundIconImg;

  @NonNull
  public final TextView refundTv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlackPriceLeftTitle;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDeliverTime;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvFreightPriceDiscard;

  @NonNull
  public final TextView tvHintName;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMemberDiscount;

  @NonNull
  public final TextView tvOrderActityPrice;

  @NonNull
  public final TextView tvOrderCouponName;

  @NonNull
  public final TextView tvOrderCouponPrice;

  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvRefundDate;

  @NonNull
  public final TextView tvRefundLog;

  @NonNull
  public final TextView tvRefundLogisticsCompany;

  @NonNull
  public final TextView tvRefundLogisticsDes;

  @NonNull
  public final TextView tvRefundLogisticsNum;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRefundReo;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarrantyMoney;

  @Bindable
  protected MyOrderDetailsViewModule mModel;

  protected FragmentMyOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressHalvingImg, RoundLinearLayout addressItem, CountdownView cdOrderCountdown,
      TextView defaultTv, ImageView imgBack, LinearLayout llBottomDetailMoneyLl,
      RoundLinearLayout llHintName, LinearLayout llOrderCountdown,
      RoundLinearLayout llOrderTottomInfo, LinearLayout myOrderDetailLl,
      RecyclerView myorderDetailsImg, RecyclerView myorderDetailsRecy, ImageView orderDetailImg,
      TextView orderDetailMoneyTv, TextView orderDetailMoneyTvBottom, TextView orderDetailTv,
      TextView orderDetailTvBottom, LinearLayout orderLl, RelativeLayout orderStatusRl,
      TextView orderStoreItemBtn1, TextView orderStoreItemBtn2, TextView orderStoreItemBtn3,
      LinearLayout postTimeLl, ImageView refundIconImg, TextView refundTv, TextView tvAddress,
      TextView tvBlackPriceLeftTitle, TextView tvCreationTime, TextView tvDealTime,
      TextView tvDeliverTime, TextView tvFreightPrice, TextView tvFreightPriceDiscard,
      TextView tvHintName, TextView tvInvoiceContent, TextView tvInvoiceNum,
      TextView tvInvoiceTitle, TextView tvInvoiceType, TextView tvMemberDiscount,
      TextView tvOrderActityPrice, TextView tvOrderCouponName, TextView tvOrderCouponPrice,
      TextView tvOrderid, TextView tvPaymentTime, TextView tvProvinceName, TextView tvRefundCount,
      TextView tvRefundDate, TextView tvRefundLog, TextView tvRefundLogisticsCompany,
      TextView tvRefundLogisticsDes, TextView tvRefundLogisticsNum, TextView tvRefundNum,
      TextView tvRefundPrice, TextView tvRefundReo, TextView tvRemarkContent, TextView tvState,
      TextView tvStatus, TextView tvTel, TextView tvTime, TextView tvTotalPrice,
      TextView tvUserName, TextView tvWarrantyMoney) {
    // _localFieldCount goes to ViewDataBinding together with the binding component and root view.
    // The assignments below only copy references, so each field is whatever view the subclass
    // passed for it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressHalvingImg = addressHalvingImg;
    this.addressItem = addressItem;
    this.cdOrderCountdown = cdOrderCountdown;
    this.defaultTv = defaultTv;
    this.imgBack = imgBack;
    this.llBottomDetailMoneyLl = llBottomDetailMoneyLl;
    this.llHintName = llHintName;
    this.llOrderCountdown = llOrderCountdown;
    this.llOrderTottomInfo = llOrderTottomInfo;
    this.myOrderDetailLl = myOrderDetailLl;
    this.myorderDetailsImg = myorderDetailsImg;
    this.myorderDetailsRecy = myorderDetailsRecy;
    this.orderDetailImg = orderDetailImg;
    this.orderDetailMoneyTv = orderDetailMoneyTv;
    this.orderDetailMoneyTvBottom = orderDetailMoneyTvBottom;
    this.orderDetailTv = orderDetailTv;
    this.orderDetailTvBottom = orderDetailTvBottom;
    this.orderLl = orderLl;
    this.orderStatusRl = orderStatusRl;
    this.orderStoreItemBtn1 = orderStoreItemBtn1;
    this.orderStoreItemBtn2 = orderStoreItemBtn2;
    this.orderStoreItemBtn3 = orderStoreItemBtn3;
    this.postTimeLl = postTimeLl;
    this.refundIconImg = refundIconImg;
    this.refundTv = refundTv;
    this.tvAddress = tvAddress;
    this.tvBlackPriceLeftTitle = tvBlackPriceLeftTitle;
    this.tvCreationTime = tvCreationTime;
    this.tvDealTime = tvDealTime;
    this.tvDeliverTime = tvDeliverTime;
    this.tvFreightPrice = tvFreightPrice;
    this.tvFreightPriceDiscard = tvFreightPriceDiscard;
    this.tvHintName = tvHintName;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMemberDiscount = tvMemberDiscount;
    this.tvOrderActityPrice = tvOrderActityPrice;
    this.tvOrderCouponName = tvOrderCouponName;
    this.tvOrderCouponPrice = tvOrderCouponPrice;
    this.tvOrderid = tvOrderid;
    this.tvPaymentTime = tvPaymentTime;
    this.tvProvinceName = tvProvinceName;
    this.tvRefundCount = tvRefundCount;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundLog = tvRefundLog;
    this.tvRefundLogisticsCompany = tvRefundLogisticsCompany;
    this.tvRefundLogisticsDes = tvRefundLogisticsDes;
    this.tvRefundLogisticsNum = tvRefundLogisticsNum;
    this.tvRefundNum = tvRefundNum;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRefundReo = tvRefundReo;
    this.tvRemarkContent = tvRemarkContent;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserName = tvUserName;
    this.tvWarrantyMoney = tvWarrantyMoney;
  }

  /**
   * Abstract here; the concrete subclass defines how the model is stored and when the views
   * refresh, and null is accepted.
   */
  public abstract void setModel(@Nullable MyOrderDetailsViewModule model);

  @Nullable
  public MyOrderDetailsViewModule getModel() {
    // Returns the current mModel, which is nullable and holds nothing until a subclass stores a
    // model in it.
    return mModel;
  }

  @NonNull
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is handed straight to the library, which
    // performs the inflation against the given root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes an explicit binding component; inflateInternal inflates the
    // layout id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentMyOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the layout gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment here match the one-argument inflate above.
    return ViewDataBinding.<FragmentMyOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_order_details, null, false, component);
  }

  @NonNull
  public static FragmentMyOrderDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component; view should be the root of
    // a fragment_my_order_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // class.
    return (FragmentMyOrderDetailsBinding)bind(component, view, R.layout.fragment_my_order_details);
  }
}
