/*
 * Typed holder for the item_refundr_details layout: six final view fields (an ImageView, a
 * RelativeLayout and four TextViews) set once by the constructor, the bindable
 * RefundDetailsIttemViewModule in mItem, and static factories. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id. The shorter ones fill in the default
 * DataBindingComponent and, without a parent, inflate detached. bind wraps a view already inflated
 * from the layout. A subclass supplies setItem and decides which found view fills each field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule;

public abstract class RefundDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final RelativeLayout goodsPriceLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  /**
   * Read back by getItem; written only through a subclass's setItem.
   */
  @Bindable
  protected RefundDetailsIttemViewModule mItem;

  /**
   * Views arrive in this parameter order and are stored as given; localFieldCount sets how many
   * observed slots the base class keeps.
   */
  protected RefundDetailsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView nameText, ImageView goodsImage, TextView quantityText, TextView priceText,
      TextView originalPriceText, RelativeLayout goodsPriceLayout) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.goodsImage = goodsImage;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.goodsPriceLayout = goodsPriceLayout;
  }

  /**
   * Abstract, so the subclass decides whether a new item is observed and triggers a rebind.
   */
  public abstract void setItem(@Nullable RefundDetailsIttemViewModule item);

  @Nullable
  public RefundDetailsIttemViewModule getItem() {
    // Null until setItem first stores a value.
    return mItem;
  }

  @NonNull
  public static RefundDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so a component set through DataBindingUtil still applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the caller gets a detached root to add itself.
    return DataBindingUtil.<RefundDetailsItemBinding>inflate(inflater, R.layout.item_refundr_details, null, false, bindingComponent);
  }

  @NonNull
  public static RefundDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A given parent supplies layout params; attachToRoot true also adds the view to it.
    return DataBindingUtil.<RefundDetailsItemBinding>inflate(inflater, R.layout.item_refundr_details, root, attachToRoot, bindingComponent);
  }

  public static RefundDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RefundDetailsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout id so the binding built for the existing view is of this type.
    return (RefundDetailsItemBinding)bind(bindingComponent, view, R.layout.item_refundr_details);
  }
}
