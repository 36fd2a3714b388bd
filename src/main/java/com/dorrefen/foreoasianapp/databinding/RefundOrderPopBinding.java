/*
 * Declares the data-binding contract for the refund_order_pop layout, which has one bindable model
 * variable. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind
 * with that layout id. Overloads that take no component pass DataBindingUtil's default component,
 * and the concrete subclass supplies setModel and all the view wiring.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle;

public abstract class RefundOrderPopBinding extends ViewDataBinding {
  @Bindable
  protected RefundResonPopMoudle mModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the implementation
   * passes 1, for the model.
   */
  protected RefundOrderPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable RefundResonPopMoudle model);

  @Nullable
  public RefundResonPopMoudle getModel() {
    return mModel;
  }

  @NonNull
  public static RefundOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so the inflated view joins root only
    // when attachToRoot is true.
    return ViewDataBinding.<RefundOrderPopBinding>inflateInternal(inflater, R.layout.refund_order_pop, root, attachToRoot, component);
  }

  @NonNull
  public static RefundOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundOrderPopBinding>inflateInternal(inflater, R.layout.refund_order_pop, null, false, component);
  }

  @NonNull
  public static RefundOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundOrderPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated refund_order_pop layout.
    return (RefundOrderPopBinding)bind(component, view, R.layout.refund_order_pop);
  }
}
