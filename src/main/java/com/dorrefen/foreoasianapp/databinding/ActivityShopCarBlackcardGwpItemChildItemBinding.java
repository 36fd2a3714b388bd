/*
 * Declares the two views of the activity_shop_car_blackcard_gwp_item_child_item layout, a
 * RecyclerView and a title TextView, for use through data binding. The inflate overloads go
 * through ViewDataBinding.inflateInternal and the bind overloads through the inherited static
 * bind, each with this layout's id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), so every path ends in the same two library calls.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;

public abstract class ActivityShopCarBlackcardGwpItemChildItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blackcardGwpShopRecycleciew;

  @NonNull
  public final TextView blackcardGwpTitle;

  /**
   * Receives the two views already found by the concrete subclass and stores them; the
   * observable-field count is passed on to the superclass unchanged.
   */
  protected ActivityShopCarBlackcardGwpItemChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView blackcardGwpShopRecycleciew, TextView blackcardGwpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackcardGwpShopRecycleciew = blackcardGwpShopRecycleciew;
    this.blackcardGwpTitle = blackcardGwpTitle;
  }

  @NonNull
  public static ActivityShopCarBlackcardGwpItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lets the inflater create layout params for the root; pass false for attachToRoot
    // when something else, such as a RecyclerView, will attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarBlackcardGwpItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityShopCarBlackcardGwpItemChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_car_blackcard_gwp_item_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCarBlackcardGwpItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarBlackcardGwpItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root carries no layout params from a parent.
    return (ActivityShopCarBlackcardGwpItemChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_car_blackcard_gwp_item_child_item, null, false, component);
  }

  public static ActivityShopCarBlackcardGwpItemChildItemBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, delegating with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCarBlackcardGwpItemChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding class, and the cast relies on that class extending
    // this one.
    return (ActivityShopCarBlackcardGwpItemChildItemBinding)bind(component, view, R.layout.activity_shop_car_blackcard_gwp_item_child_item);
  }
}
