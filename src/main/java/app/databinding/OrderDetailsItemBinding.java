/*
 * Typed holder for the item_order_details_item layout: eight final view fields (an ImageView, a
 * LinearLayout and six TextViews) set once by the constructor, the bindable OrderItemBindingModel
 * in mItem, and static factories. Each inflate overload ends in DataBindingUtil.inflate with this
 * layout id, and fills in the default DataBindingComponent and a null, unattached parent when they
 * are omitted. bind wraps a view that is already inflated. A subclass decides which found view
 * fills each field and how setItem makes the views follow the item.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel;

public abstract class OrderDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout goodsPriceLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView refundText;

  /**
   * Read by getItem and by OrderDetailsItemBindingImpl's executeBindings; written only through
   * setItem.
   */
  @Bindable
  protected OrderItemBindingModel mItem;

  @NonNull
  public final TextView statusText;

  /**
   * Views arrive in this parameter order, not the field declaration order; the subclass passes
   * each one from its mapBindings slot.
   */
  protected OrderDetailsItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView nameText, ImageView goodsImage, TextView quantityText,
      TextView priceText, TextView originalPriceText, LinearLayout goodsPriceLayout,
      TextView refundText, TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.goodsImage = goodsImage;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.goodsPriceLayout = goodsPriceLayout;
    this.refundText = refundText;
    this.statusText = statusText;
  }

  /**
   * OrderDetailsItemBindingImpl's version registers the item for property changes and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable OrderItemBindingModel item);

  @Nullable
  public OrderItemBindingModel getItem() {
    // Null until setItem is first called.
    return mItem;
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the returned root is detached and must be added by the caller.
    return DataBindingUtil.<OrderDetailsItemBinding>inflate(inflater, R.layout.item_order_details_item, null, false, bindingComponent);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A given parent supplies layout params; attachToRoot true also adds the view to it.
    return DataBindingUtil.<OrderDetailsItemBinding>inflate(inflater, R.layout.item_order_details_item, root, attachToRoot, bindingComponent);
  }

  public static OrderDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderDetailsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a view already inflated from this layout, passing the layout id for
    // the lookup.
    return (OrderDetailsItemBinding)bind(bindingComponent, view, R.layout.item_order_details_item);
  }
}
