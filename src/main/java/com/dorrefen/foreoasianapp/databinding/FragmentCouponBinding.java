/*
 * Base binding type for the coupon list layout. It exposes the no-device button, the recycler and
 * its empty container, two included layouts and a bindable CouponViewModule. Its static inflate
 * and bind methods go through ViewDataBinding.inflateInternal or the base bind for
 * R.layout.fragment_coupon. setModel is left to the subclass.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public abstract class FragmentCouponBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoDevice;

  /**
   * Both included layouts are nullable: the subclass binds each one only when its view was found
   * in the layout.
   */
  @Nullable
  public final EmptyViewCouponListBinding layoutEmpty;

  @Nullable
  public final EmptyViewErrorBinding layoutError;

  @NonNull
  public final LinearLayout sellerOrderRecyclerEmpty;

  @NonNull
  public final MyRecyclerView sellerOrderStoreRecycler;

  /**
   * Written by the subclass's setModel and returned by getModel.
   */
  @Bindable
  protected CouponViewModule mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the other arguments
   * are stored as given.
   */
  protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoDevice, EmptyViewCouponListBinding layoutEmpty,
      EmptyViewErrorBinding layoutError, LinearLayout sellerOrderRecyclerEmpty,
      MyRecyclerView sellerOrderStoreRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoDevice = btnNoDevice;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.sellerOrderRecyclerEmpty = sellerOrderRecyclerEmpty;
    this.sellerOrderStoreRecycler = sellerOrderStoreRecycler;
  }

  public abstract void setModel(@Nullable CouponViewModule model);

  @Nullable
  public CouponViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters to the
    // inflated view.
    return (FragmentCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return (FragmentCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_coupon using the default component; the cast
   * relies on the view coming from that layout.
   */
  public static FragmentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
  }
}
