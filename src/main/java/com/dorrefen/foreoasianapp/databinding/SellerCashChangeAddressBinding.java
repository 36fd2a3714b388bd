/*
 * Declares typed handles for the seller cash change-address layout: cancel and confirm texts, a
 * header text, a child LinearLayout and three WheelView instances, plus a bindable
 * ChangeAddressDialogViewModule kept in mModule. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.seller_cash_change_address, and both bind
 * overloads end in the library's bind with the same layout id. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). getModule reads mModule back, while setModule is
 * left to the subclass, which also wires the two clicks to the module.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule;
import com.dorrefen.foreoasianapp.widget.wheelview.WheelView;

public abstract class SellerCashChangeAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView tvHeadSelect;

  @NonNull
  public final WheelView wvAddressArea;

  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  /**
   * Read by getModule and by the subclass at click time; it may be null, and the subclass then
   * ignores taps.
   */
  @Bindable
  protected ChangeAddressDialogViewModule mModule;

  /**
   * Receives views the subclass has already located and keeps them final for the binding's
   * lifetime; the three leading arguments go straight to ViewDataBinding.
   */
  protected SellerCashChangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMyinfoCancel, TextView btnMyinfoSure, LinearLayout lyMyinfoChangeaddressChild,
      TextView tvHeadSelect, WheelView wvAddressArea, WheelView wvAddressCity,
      WheelView wvAddressProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.tvHeadSelect = tvHeadSelect;
    this.wvAddressArea = wvAddressArea;
    this.wvAddressCity = wvAddressCity;
    this.wvAddressProvince = wvAddressProvince;
  }

  public abstract void setModule(@Nullable ChangeAddressDialogViewModule module);

  @Nullable
  public ChangeAddressDialogViewModule getModule() {
    return mModule;
  }

  @NonNull
  public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so one set with DataBindingUtil.setDefaultComponent
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SellerCashChangeAddressBinding>inflateInternal(inflater, R.layout.seller_cash_change_address, root, attachToRoot, component);
  }

  @NonNull
  public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned binding's root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<SellerCashChangeAddressBinding>inflateInternal(inflater, R.layout.seller_cash_change_address, null, false, component);
  }

  public static SellerCashChangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerCashChangeAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.seller_cash_change_address, since that
    // is the layout id handed over for the lookup.
    return (SellerCashChangeAddressBinding)bind(component, view, R.layout.seller_cash_change_address);
  }
}
