/*
 * Typed handle for item_order_details_img_item, exposing the single goodsImage view and a bindable
 * model of type MyOrderDetailsIttemViewModule. Instances come from inflate, which builds the view
 * tree, or from bind, which wraps an existing one. Both resolve to a concrete subclass and are
 * cast back to this type.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule;

public abstract class ItemOrderDetailsImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  /**
   * Only read here through getModel; subclasses store it in setModel.
   */
  @Bindable
  protected MyOrderDetailsIttemViewModule mModel;

  /**
   * goodsImage arrives already located by the subclass, and the super call must precede the field
   * assignment.
   */
  protected ItemOrderDetailsImgItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
  }

  public abstract void setModel(@Nullable MyOrderDetailsIttemViewModule model);

  @Nullable
  public MyOrderDetailsIttemViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false, the parent only contributes
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailsImgItemBinding>inflateInternal(inflater, R.layout.item_order_details_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is fixed at false.
    return ViewDataBinding.<ItemOrderDetailsImgItemBinding>inflateInternal(inflater, R.layout.item_order_details_img_item, null, false, component);
  }

  public static ItemOrderDetailsImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailsImgItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_order_details_img_item; this cast narrows the general bind
    // result.
    return (ItemOrderDetailsImgItemBinding)bind(component, view, R.layout.item_order_details_img_item);
  }
}
