/*
 * Gives typed access to the RecyclerView, ConstraintLayout and TextView of the
 * activity_shop_car_gwp_item_child_item layout through the data binding library. Each inflate and
 * bind overload that takes no component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to a deprecated overload. That overload passes this layout's id to ViewDataBinding,
 * which does the inflation or binding. Because the class is abstract, the object these calls
 * return is an instance of a subclass.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;

public abstract class ActivityShopCarGwpItemChildItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gwpShopRecycleciew;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView shopGwpTitle;

  protected ActivityShopCarGwpItemChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView gwpShopRecycleciew, ConstraintLayout item,
      TextView shopGwpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gwpShopRecycleciew = gwpShopRecycleciew;
    this.item = item;
    this.shopGwpTitle = shopGwpTitle;
  }

  @NonNull
  public static ActivityShopCarGwpItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
    // view is also added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarGwpItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopCarGwpItemChildItemBinding>inflateInternal(inflater, R.layout.activity_shop_car_gwp_item_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCarGwpItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarGwpItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityShopCarGwpItemChildItemBinding>inflateInternal(inflater, R.layout.activity_shop_car_gwp_item_child_item, null, false, component);
  }

  public static ActivityShopCarGwpItemChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCarGwpItemChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the cast narrows it to
    // this class.
    return (ActivityShopCarGwpItemChildItemBinding)bind(component, view, R.layout.activity_shop_car_gwp_item_child_item);
  }
}
