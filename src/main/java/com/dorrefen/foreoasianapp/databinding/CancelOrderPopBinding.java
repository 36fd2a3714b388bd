/*
 * Declares the data-binding base for the cancel_order_pop layout, which carries a
 * CancelOrderPopMoudle model. setModel is abstract, so a subclass supplies how the model reaches
 * the views. Every static factory ends in ViewDataBinding with R.layout.cancel_order_pop; the
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the binding component.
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
import com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle;

public abstract class CancelOrderPopBinding extends ViewDataBinding {
  @Bindable
  protected CancelOrderPopMoudle mModel;

  protected CancelOrderPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CancelOrderPopMoudle model);

  @Nullable
  public CancelOrderPopMoudle getModel() {
    return mModel;
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching is left to inflateInternal, which receives
    // attachToRoot directly.
    return ViewDataBinding.<CancelOrderPopBinding>inflateInternal(inflater, R.layout.cancel_order_pop, root, attachToRoot, component);
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancelOrderPopBinding>inflateInternal(inflater, R.layout.cancel_order_pop, null, false, component);
  }

  @NonNull
  public static CancelOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view belongs to a different
    // layout type.
    return (CancelOrderPopBinding)bind(component, view, R.layout.cancel_order_pop);
  }
}
