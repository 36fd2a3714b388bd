/*
 * Declares two views of the fragment_address layout, a TextView and an ImageView, and a bindable
 * AddressViewModule model whose setter a subclass provides. Every static inflate or bind overload
 * passes R.layout.fragment_address to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule;

public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressDetailsTv;

  @NonNull
  public final ImageView checkSelcetImg;

  /**
   * Null until a subclass's setModel stores a value; getModel returns it unchanged.
   */
  @Bindable
  protected AddressViewModule mModel;

  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressDetailsTv, ImageView checkSelcetImg) {
    // _localFieldCount tells the base class how many observable objects the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailsTv = addressDetailsTv;
    this.checkSelcetImg = checkSelcetImg;
  }

  public abstract void setModel(@Nullable AddressViewModule model);

  @Nullable
  public AddressViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general binding, hence the cast. attachToRoot decides whether the
    // new view is added to root.
    return (FragmentAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout parameters from one.
    return (FragmentAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
