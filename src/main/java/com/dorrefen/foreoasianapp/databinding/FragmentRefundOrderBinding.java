/*
 * Declares the data-binding type for the fragment_refund_order layout: typed view fields, a
 * bindable RefundOrderModule model, and static factories. The factories delegate to
 * inflateInternal or to the base bind, which build the binding for R.layout.fragment_refund_order.
 * The concrete subclass fills the fields and reacts to the model. Callers then pass a model to
 * setModel, and getModel reads it back.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule;

public abstract class FragmentRefundOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBtn;

  @NonNull
  public final LinearLayout llRefundTips;

  @NonNull
  public final RecyclerView myorderDetailsRecy;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public final TextView picTv;

  @NonNull
  public final LinearLayout reasonLl;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final RecyclerView resultImageRv;

  @NonNull
  public final TextView tvPreferentialPrice;

  @NonNull
  public final TextView tvStorename;

  /**
   * Assigned only by the subclass's setModel, and it may be null. With a null model, the bound
   * texts are set to null on the next pass.
   */
  @Bindable
  protected RefundOrderModule mModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, for the model.
   */
  protected FragmentRefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitBtn, LinearLayout llRefundTips, RecyclerView myorderDetailsRecy,
      LinearLayout picLl, TextView picTv, LinearLayout reasonLl, TextView reasonTv,
      RecyclerView resultImageRv, TextView tvPreferentialPrice, TextView tvStorename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.llRefundTips = llRefundTips;
    this.myorderDetailsRecy = myorderDetailsRecy;
    this.picLl = picLl;
    this.picTv = picTv;
    this.reasonLl = reasonLl;
    this.reasonTv = reasonTv;
    this.resultImageRv = resultImageRv;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvStorename = tvStorename;
  }

  public abstract void setModel(@Nullable RefundOrderModule model);

  @Nullable
  public RefundOrderModule getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentRefundOrderBinding>inflateInternal(inflater, R.layout.fragment_refund_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRefundOrderBinding>inflateInternal(inflater, R.layout.fragment_refund_order, null, false, component);
  }

  public static FragmentRefundOrderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (FragmentRefundOrderBinding)bind(component, view, R.layout.fragment_refund_order);
  }
}
