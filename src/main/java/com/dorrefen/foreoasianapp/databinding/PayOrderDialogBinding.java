/*
 * Declares the typed view holder for the pay_order_dialog layout. It keeps final references to
 * fifteen child views and a bindable PayPopMoudle model. A concrete subclass fills those fields
 * through the protected constructor and implements setModel. Callers get an instance only through
 * the static inflate or bind factories, which all hand R.layout.pay_order_dialog to
 * ViewDataBinding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;

public abstract class PayOrderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView alipayPriceTv;

  @NonNull
  public final ImageView checkSelcetImg;

  @NonNull
  public final ImageView checkSelcetImg2;

  @NonNull
  public final ImageView checkSelcetImg3;

  @NonNull
  public final Button commitInvoiceBtn;

  @NonNull
  public final TextView huabeiPriceTv;

  @NonNull
  public final LinearLayout llHuabeiAll;

  @NonNull
  public final LinearLayout llHuabeiContent;

  @NonNull
  public final TextView tvHuabei12Divide;

  @NonNull
  public final TextView tvHuabei12DividePoundage;

  @NonNull
  public final TextView tvHuabei3Divide;

  @NonNull
  public final TextView tvHuabei3DividePoundage;

  @NonNull
  public final TextView tvHuabei6Divide;

  @NonNull
  public final TextView tvHuabei6DividePoundage;

  @NonNull
  public final TextView wechatPriceTv;

  /**
   * Holds the model last given to setModel. Subclasses write it and getModel returns it; it stays
   * null until a model is set.
   */
  @Bindable
  protected PayPopMoudle mModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, for the model alone. The view arguments must arrive in the same order as the fields they
   * are assigned to.
   */
  protected PayOrderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alipayPriceTv, ImageView checkSelcetImg, ImageView checkSelcetImg2,
      ImageView checkSelcetImg3, Button commitInvoiceBtn, TextView huabeiPriceTv,
      LinearLayout llHuabeiAll, LinearLayout llHuabeiContent, TextView tvHuabei12Divide,
      TextView tvHuabei12DividePoundage, TextView tvHuabei3Divide, TextView tvHuabei3DividePoundage,
      TextView tvHuabei6Divide, TextView tvHuabei6DividePoundage, TextView wechatPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayPriceTv = alipayPriceTv;
    this.checkSelcetImg = checkSelcetImg;
    this.checkSelcetImg2 = checkSelcetImg2;
    this.checkSelcetImg3 = checkSelcetImg3;
    this.commitInvoiceBtn = commitInvoiceBtn;
    this.huabeiPriceTv = huabeiPriceTv;
    this.llHuabeiAll = llHuabeiAll;
    this.llHuabeiContent = llHuabeiContent;
    this.tvHuabei12Divide = tvHuabei12Divide;
    this.tvHuabei12DividePoundage = tvHuabei12DividePoundage;
    this.tvHuabei3Divide = tvHuabei3Divide;
    this.tvHuabei3DividePoundage = tvHuabei3DividePoundage;
    this.tvHuabei6Divide = tvHuabei6Divide;
    this.tvHuabei6DividePoundage = tvHuabei6DividePoundage;
    this.wechatPriceTv = wechatPriceTv;
  }

  /**
   * Implementations must store the model in mModel, register it for change notifications and
   * schedule a rebind so the views show its values.
   */
  public abstract void setModel(@Nullable PayPopMoudle Model);

  @Nullable
  public PayPopMoudle getModel() {
    return mModel;
  }

  @NonNull
  public static PayOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayOrderDialogBinding>inflateInternal(inflater, R.layout.pay_order_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PayOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<PayOrderDialogBinding>inflateInternal(inflater, R.layout.pay_order_dialog, null, false, component);
  }

  public static PayOrderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayOrderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pay_order_dialog layout for the cast to hold.
    return (PayOrderDialogBinding)bind(component, view, R.layout.pay_order_dialog);
  }
}
