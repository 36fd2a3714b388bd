/*
 * Base binding type for the charm-to-coupon layout: it holds the five views the layout exposes and
 * a bindable model, and provides static inflate and bind entry points. Each factory ends in
 * ViewDataBinding.inflateInternal or the base bind for R.layout.fragment_charmtocoupon, which
 * return the concrete subclass. The non-deprecated overloads pass DataBindingUtil's default
 * component. Subclasses supply setModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

public abstract class FragmentCharmtocouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView charmNumTv;

  @NonNull
  public final TextView charmTv;

  @NonNull
  public final LinearLayout sellerOrderRecyclerEmpty;

  @NonNull
  public final RecyclerView sellerOrderStoreRecycler;

  @NonNull
  public final MyWaveView waveline;

  @Bindable
  protected CharmValueToCouponViewModule mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * are stored exactly as passed.
   */
  protected FragmentCharmtocouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charmNumTv, TextView charmTv, LinearLayout sellerOrderRecyclerEmpty,
      RecyclerView sellerOrderStoreRecycler, MyWaveView waveline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmNumTv = charmNumTv;
    this.charmTv = charmTv;
    this.sellerOrderRecyclerEmpty = sellerOrderRecyclerEmpty;
    this.sellerOrderStoreRecycler = sellerOrderStoreRecycler;
    this.waveline = waveline;
  }

  public abstract void setModel(@Nullable CharmValueToCouponViewModule model);

  @Nullable
  public CharmValueToCouponViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot. When attachToRoot is false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCharmtocouponBinding)ViewDataBinding.inflateInternal(
        inflater
      , com.dorrefen.foreoasianapp.R.layout.fragment_charmtocoupon, root, attachToRoot
      , component
      );
  }

  @NonNull
  public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCharmtocouponBinding)ViewDataBinding.inflateInternal(inflater, com.dorrefen.foreoasianapp.R.layout.fragment_charmtocoupon
    , null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_charmtocoupon; the cast relies on the view coming
   * from that layout.
   */
  public static FragmentCharmtocouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharmtocouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCharmtocouponBinding)bind(component, view, com.dorrefen.foreoasianapp.R.layout.fragment_charmtocoupon);
  }
}
