/*
 * Typed holder for the item_order_details_img_item layout: one ImageView field, the bindable
 * OrderItemBindingModel in mItem, and static inflate and bind factories. The short inflate
 * overloads fill in the default DataBindingComponent and, when no parent is given, inflate
 * detached. Every inflate overload ends in DataBindingUtil.inflate with this layout id. A subclass
 * supplies setItem and chooses which found view becomes goodsImage.
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel;

public abstract class OrderDetailsImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  /**
   * Read back by getItem; only a subclass's setItem writes it.
   */
  @Bindable
  protected OrderItemBindingModel mItem;

  /**
   * localFieldCount reserves observed slots in the base class; goodsImage is stored as given.
   */
  protected OrderDetailsImgItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView goodsImage) {
    super(bindingComponent, root, localFieldCount);
    this.goodsImage = goodsImage;
  }

  /**
   * Subclasses decide whether a new item is observed and triggers a rebind.
   */
  public abstract void setItem(@Nullable OrderItemBindingModel item);

  @Nullable
  public OrderItemBindingModel getItem() {
    return mItem;
  }

  @NonNull
  public static OrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives the caller a detached view, which it must add
    // itself.
    return DataBindingUtil.<OrderDetailsImgItemBinding>inflate(inflater, R.layout.item_order_details_img_item, null, false, bindingComponent);
  }

  @NonNull
  public static OrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent lets it supply layout params; attachToRoot true also adds the view to it.
    return DataBindingUtil.<OrderDetailsImgItemBinding>inflate(inflater, R.layout.item_order_details_img_item, root, attachToRoot, bindingComponent);
  }

  public static OrderDetailsImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderDetailsImgItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout, passing the layout id so the matching
    // binding is built.
    return (OrderDetailsImgItemBinding)bind(bindingComponent, view, R.layout.item_order_details_img_item);
  }
}
