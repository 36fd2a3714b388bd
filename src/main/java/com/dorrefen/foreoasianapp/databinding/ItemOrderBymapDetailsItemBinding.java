/*
 * Declares the typed handle for the item_order_bymap_details_item layout. It holds ten final view
 * references, filled once by the constructor, plus a bindable model slot that subclasses fill
 * through setModel. Callers obtain an instance through inflate, which builds the view tree from
 * the layout, or through bind, which wraps a view already inflated from it. Both paths return a
 * concrete subclass resolved by ViewDataBinding and cast back to this type.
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

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsBymapViewModule;

public abstract class ItemOrderBymapDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryTimeTv;

  @NonNull
  public final View idShowView;

  @NonNull
  public final LinearLayout llOrderSplit;

  @NonNull
  public final TextView logisticsTv;

  @NonNull
  public final RecyclerView myorderBymapDetailsRecy;

  @NonNull
  public final LinearLayout orderLlSplit;

  @NonNull
  public final RelativeLayout orderRlSplit;

  @NonNull
  public final ImageView packageImg;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvState;

  @Bindable
  protected MyOrderDetailsBymapViewModule mModel;

  /**
   * Receives each view already located in the tree by the subclass, and _localFieldCount is handed
   * to ViewDataBinding to size its table of observed fields. The super call has to come first, and
   * each final field is assigned exactly once here.
   */
  protected ItemOrderBymapDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deliveryTimeTv, View idShowView, LinearLayout llOrderSplit,
      TextView logisticsTv, RecyclerView myorderBymapDetailsRecy, LinearLayout orderLlSplit,
      RelativeLayout orderRlSplit, ImageView packageImg, TextView tvPackage, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryTimeTv = deliveryTimeTv;
    this.idShowView = idShowView;
    this.llOrderSplit = llOrderSplit;
    this.logisticsTv = logisticsTv;
    this.myorderBymapDetailsRecy = myorderBymapDetailsRecy;
    this.orderLlSplit = orderLlSplit;
    this.orderRlSplit = orderRlSplit;
    this.packageImg = packageImg;
    this.tvPackage = tvPackage;
    this.tvState = tvState;
  }

  public abstract void setModel(@Nullable MyOrderDetailsBymapViewModule model);

  @Nullable
  public MyOrderDetailsBymapViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOrderBymapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot false, root only supplies layout
    // params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBymapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBymapDetailsItemBinding>inflateInternal(inflater, R.layout.item_order_bymap_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBymapDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBymapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBymapDetailsItemBinding>inflateInternal(inflater, R.layout.item_order_bymap_details_item, null, false, component);
  }

  public static ItemOrderBymapDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBymapDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from item_order_bymap_details_item. The generic lookup returns a
    // ViewDataBinding, which this cast narrows.
    return (ItemOrderBymapDetailsItemBinding)bind(component, view, R.layout.item_order_bymap_details_item);
  }
}
