/*
 * Declares the typed view holder for the item_order_bymap_details_item layout: ten final view
 * fields set once by the constructor, the bindable OrderItemViewModel in mItem, and static
 * factories. The inflate overloads all end in DataBindingUtil.inflate with this layout id, and
 * fill in the default DataBindingComponent and a null, unattached parent when those arguments are
 * left out. The bind overloads wrap a view that is already inflated. A subclass decides which
 * found view goes into which field and how setItem reacts.
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemViewModel;

public abstract class OrderByMapDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final View idShowView;

  @NonNull
  public final LinearLayout llOrderSplit;

  @NonNull
  public final TextView logisticsText;

  @NonNull
  public final RecyclerView myOrderRecyclerView;

  @NonNull
  public final LinearLayout orderLlSplit;

  @NonNull
  public final RelativeLayout orderRlSplit;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView stateText;

  /**
   * Protected and read back through getItem; it changes only when a subclass's setItem stores into
   * it.
   */
  @Bindable
  protected OrderItemViewModel mItem;

  /**
   * localFieldCount is the number of observed slots the base class reserves; the view arguments
   * are stored in the order given.
   */
  protected OrderByMapDetailsItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView deliveryTimeText, View idShowView, LinearLayout llOrderSplit,
      TextView logisticsText, RecyclerView myOrderRecyclerView, LinearLayout orderLlSplit,
      RelativeLayout orderRlSplit, ImageView packageImage, TextView packageText,
      TextView stateText) {
    super(bindingComponent, root, localFieldCount);
    this.deliveryTimeText = deliveryTimeText;
    this.idShowView = idShowView;
    this.llOrderSplit = llOrderSplit;
    this.logisticsText = logisticsText;
    this.myOrderRecyclerView = myOrderRecyclerView;
    this.orderLlSplit = orderLlSplit;
    this.orderRlSplit = orderRlSplit;
    this.packageImage = packageImage;
    this.packageText = packageText;
    this.stateText = stateText;
  }

  /**
   * Each subclass decides whether storing the item also registers it for changes and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable OrderItemViewModel item);

  @Nullable
  public OrderItemViewModel getItem() {
    // Returns whatever setItem last stored, or null before any call.
    return mItem;
  }

  @NonNull
  public static OrderByMapDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with the default component, so a component set
    // through DataBindingUtil still applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderByMapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives a detached view with no layout params from a
    // parent, and the caller must add it.
    return DataBindingUtil.<OrderByMapDetailsItemBinding>inflate(inflater, R.layout.item_order_bymap_details_item, null, false, bindingComponent);
  }

  @NonNull
  public static OrderByMapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderByMapDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, the view takes its layout params from it; attachToRoot true also adds the
    // view to that parent.
    return DataBindingUtil.<OrderByMapDetailsItemBinding>inflate(inflater, R.layout.item_order_bymap_details_item, root, attachToRoot, bindingComponent);
  }

  public static OrderByMapDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderByMapDetailsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout, passing the layout id so the binding built
    // is of this type.
    return (OrderByMapDetailsItemBinding)bind(bindingComponent, view, R.layout.item_order_bymap_details_item);
  }
}
