/*
 * Holds typed references to the views of the shopcar_fragment_new_pay_order layout and one
 * bindable NewPayOrderVModel for that screen. Every static factory ends in a ViewDataBinding call
 * with this layout id: inflate goes through inflateInternal, and bind goes through the base bind.
 * Each of these takes a binding component, which the non-deprecated overloads fill with
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so setModel comes from a concrete
 * subclass, and getModel only reads the protected mModel field back.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderVModel;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public abstract class ShopcarFragmentNewPayOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blackcardGwpRecycleview;

  /**
   * The only CheckBox among the fields, so the only view here with a checked state.
   */
  @NonNull
  public final CheckBox cbInitiationCeremony;

  @NonNull
  public final TextView consigneeName;

  @NonNull
  public final ImageView couponNextImg;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final ResizableImageView ivCheckAndTakeAway;

  @NonNull
  public final ResizableImageView ivIconInitiationCeremonyTopSmall;

  /**
   * Typed as TextView despite its iv prefix, so callers must use text setters on it, not image
   * ones.
   */
  @NonNull
  public final TextView ivIconLlBlackcardGwpLayoutTopSmall;

  @NonNull
  public final ResizableImageView ivInitiationCeremonyDetails;

  @NonNull
  public final ImageView ivInitiationCeremonyGoosImg;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final View lineBlackcardGwpViewCenter;

  @NonNull
  public final View lineLlInitiationCeremony;

  @NonNull
  public final LinearLayout llBlackcardGwpLayout;

  @NonNull
  public final LinearLayout llBlackcardGwpTopLayout;

  @NonNull
  public final LinearLayout llChooseCoupon;

  @NonNull
  public final LinearLayout llChooseInvoice;

  @NonNull
  public final LinearLayout llIconInitiationCeremonyLayout;

  @NonNull
  public final LinearLayout llInitiationCeremonyCenterView;

  @NonNull
  public final LinearLayout llInitiationCeremonySelectLayout;

  @NonNull
  public final LinearLayout llMemberDiscount;

  @NonNull
  public final TextView orderCouponTx;

  @NonNull
  public final TextView orderInvoiceTx;

  /**
   * The only EditText among the fields, so it is the one view in this binding that takes typed
   * input.
   */
  @NonNull
  public final EditText orderRemarkTx;

  @NonNull
  public final TextView postPrice;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvBlackPriceLeftTitle;

  @NonNull
  public final TextView tvFreeShipping;

  @NonNull
  public final TextView tvInitiationCeremonyDesc;

  @NonNull
  public final TextView tvInitiationCeremonyName;

  @NonNull
  public final TextView tvInitiationCeremonyPrice;

  @NonNull
  public final TextView tvJoinBlackcardGwp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostOrder;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvViewInitiationCeremonyDetails;

  /**
   * Marked bindable so the data binding framework can observe it; it starts as null, so getModel
   * returns null until a model has been set.
   */
  @Bindable
  protected NewPayOrderVModel mModel;

  /**
   * Parameters follow the same alphabetical order as the fields. Many of them share the TextView
   * or LinearLayout type, so swapping two positions would still compile but would wire the wrong
   * views to the fields.
   */
  protected ShopcarFragmentNewPayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blackcardGwpRecycleview, CheckBox cbInitiationCeremony,
      TextView consigneeName, ImageView couponNextImg, TextView defaultTv,
      ResizableImageView ivCheckAndTakeAway, ResizableImageView ivIconInitiationCeremonyTopSmall,
      TextView ivIconLlBlackcardGwpLayoutTopSmall, ResizableImageView ivInitiationCeremonyDetails,
      ImageView ivInitiationCeremonyGoosImg, ImageView ivLoc,
      View lineBlackcardGwpViewCenter, View lineLlInitiationCeremony,
      LinearLayout llBlackcardGwpLayout, LinearLayout llBlackcardGwpTopLayout,
      LinearLayout llChooseCoupon, LinearLayout llChooseInvoice,
      LinearLayout llIconInitiationCeremonyLayout, LinearLayout llInitiationCeremonyCenterView,
      LinearLayout llInitiationCeremonySelectLayout, LinearLayout llMemberDiscount,
      TextView orderCouponTx, TextView orderInvoiceTx, EditText orderRemarkTx, TextView postPrice,
      RecyclerView recyclerview, NestedScrollView scrollView, TextView tvAddAddress,
      TextView tvBlackPriceLeftTitle, TextView tvFreeShipping, TextView tvInitiationCeremonyDesc,
      TextView tvInitiationCeremonyName, TextView tvInitiationCeremonyPrice,
      TextView tvJoinBlackcardGwp, TextView tvName, TextView tvPostOrder, TextView tvProvinceName,
      TextView tvStorename, TextView tvTel, TextView tvViewInitiationCeremonyDetails) {
    // Java requires the base constructor to run before any field is assigned; _localFieldCount
    // tells it how many local fields this binding watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackcardGwpRecycleview = blackcardGwpRecycleview;
    this.cbInitiationCeremony = cbInitiationCeremony;
    this.consigneeName = consigneeName;
    this.couponNextImg = couponNextImg;
    this.defaultTv = defaultTv;
    this.ivCheckAndTakeAway = ivCheckAndTakeAway;
    this.ivIconInitiationCeremonyTopSmall = ivIconInitiationCeremonyTopSmall;
    this.ivIconLlBlackcardGwpLayoutTopSmall = ivIconLlBlackcardGwpLayoutTopSmall;
    this.ivInitiationCeremonyDetails = ivInitiationCeremonyDetails;
    this.ivInitiationCeremonyGoosImg = ivInitiationCeremonyGoosImg;
    this.ivLoc = ivLoc;
    this.lineBlackcardGwpViewCenter = lineBlackcardGwpViewCenter;
    this.lineLlInitiationCeremony = lineLlInitiationCeremony;
    this.llBlackcardGwpLayout = llBlackcardGwpLayout;
    this.llBlackcardGwpTopLayout = llBlackcardGwpTopLayout;
    this.llChooseCoupon = llChooseCoupon;
    this.llChooseInvoice = llChooseInvoice;
    this.llIconInitiationCeremonyLayout = llIconInitiationCeremonyLayout;
    this.llInitiationCeremonyCenterView = llInitiationCeremonyCenterView;
    this.llInitiationCeremonySelectLayout = llInitiationCeremonySelectLayout;
    this.llMemberDiscount = llMemberDiscount;
    this.orderCouponTx = orderCouponTx;
    this.orderInvoiceTx = orderInvoiceTx;
    this.orderRemarkTx = orderRemarkTx;
    this.postPrice = postPrice;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.tvAddAddress = tvAddAddress;
    this.tvBlackPriceLeftTitle = tvBlackPriceLeftTitle;
    this.tvFreeShipping = tvFreeShipping;
    this.tvInitiationCeremonyDesc = tvInitiationCeremonyDesc;
    this.tvInitiationCeremonyName = tvInitiationCeremonyName;
    this.tvInitiationCeremonyPrice = tvInitiationCeremonyPrice;
    this.tvJoinBlackcardGwp = tvJoinBlackcardGwp;
    this.tvName = tvName;
    this.tvPostOrder = tvPostOrder;
    this.tvProvinceName = tvProvinceName;
    this.tvStorename = tvStorename;
    this.tvTel = tvTel;
    this.tvViewInitiationCeremonyDetails = tvViewInitiationCeremonyDetails;
  }

  /**
   * Abstract here; the concrete subclass decides how the model is stored and applied, and null is
   * accepted.
   */
  public abstract void setModel(@Nullable NewPayOrderVModel model);

  @Nullable
  public NewPayOrderVModel getModel() {
    return mModel;
  }

  @NonNull
  public static ShopcarFragmentNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one; when root is given it
    // also provides layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopcarFragmentNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns it typed as this
    // binding; the layout id fixes which XML is used.
    return ViewDataBinding.<ShopcarFragmentNewPayOrderBinding>inflateInternal(inflater, R.layout.shopcar_fragment_new_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static ShopcarFragmentNewPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other no-root overload but with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopcarFragmentNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated view gets no parent layout params and must be
    // added to a container by the caller.
    return ViewDataBinding.<ShopcarFragmentNewPayOrderBinding>inflateInternal(inflater, R.layout.shopcar_fragment_new_pay_order, null, false, component);
  }

  public static ShopcarFragmentNewPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopcarFragmentNewPayOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated shopcar_fragment_new_pay_order layout; the
    // base bind looks up the binding for that layout id, and the result is cast to this type.
    return (ShopcarFragmentNewPayOrderBinding)bind(component, view, R.layout.shopcar_fragment_new_pay_order);
  }
}
