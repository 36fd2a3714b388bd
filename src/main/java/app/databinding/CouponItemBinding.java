/*
 * Gives typed access to the views of the coupon item layout and holds the CouponViewModule they
 * display. The static inflate methods build the view tree from R.layout.item_coupon_layout through
 * DataBindingUtil. The bind methods attach to a tree that already exists. Both return a concrete
 * subclass that supplies setModel, after which getModel returns what was last stored. Callers use
 * the public view fields directly.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public abstract class CouponItemBinding extends ViewDataBinding {
  
  /**
   * Stores each view reference once. localFieldCount is passed through to ViewDataBinding, which
   * sizes its table of observed objects from it.
   */
  protected CouponItemBinding(DataBindingComponent component, View root, int localFieldCount, TextView titleText, TextView priceText, CouponView couponView, TextView expiryText, ImageView brandImage, ResizableImageView productImage, TextView discountText, TextView codeText, LinearLayout topLayout, LinearLayout bottomLayout, LinearLayout stampLayout, RelativeLayout contentLayout, LinearLayout footerLayout, RoundRelativeLayout roundLayout, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView iconImage, TextView amountText, TextView conditionText, CheckBox checkBox) {
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.couponView = couponView;
    this.expiryText = expiryText;
    this.brandImage = brandImage;
    this.productImage = productImage;
    this.discountText = discountText;
    this.codeText = codeText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.stampLayout = stampLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.roundLayout = roundLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.conditionText = conditionText;
    this.checkBox = checkBox;
  }
  
  /**
   * Marked bindable so a property-change notification can be raised for it. Subclasses write it in
   * setModel, and getModel returns it with no other work.
   */
  @Bindable
  protected  CouponViewModule model;
  
  /**
   * Each concrete subclass decides how storing a new model leads to view updates; null is
   * accepted.
   */
  public abstract void setModel(@Nullable CouponViewModule model);

  @Nullable
  public CouponViewModule getModel() {
    return model;
  }
  /**
   * Every view field below is final and set only by the constructor, so the references stay the
   * same for the life of this binding even when the model changes.
   */
  @NonNull
  
  public final TextView titleText;
  @NonNull
  
  public final TextView priceText;
  @NonNull
  
  public final CouponView couponView;
  @NonNull
  
  public final TextView expiryText;
  @NonNull
  
  public final ImageView brandImage;
  @NonNull
  
  public final ResizableImageView productImage;
  @NonNull
  
  public final TextView discountText;
  @NonNull
  
  public final TextView codeText;
  @NonNull
  
  public final LinearLayout topLayout;
  @NonNull
  
  public final LinearLayout bottomLayout;
  @NonNull
  
  public final LinearLayout stampLayout;
  @NonNull
  
  public final RelativeLayout contentLayout;
  @NonNull
  
  public final LinearLayout footerLayout;
  @NonNull
  
  public final RoundRelativeLayout roundLayout;
  @NonNull
  
  public final RelativeLayout leftLayout;
  @NonNull
  
  public final RelativeLayout rightLayout;
  @NonNull
  
  public final ImageView iconImage;
  @NonNull
  
  public final TextView amountText;
  @NonNull
  
  public final TextView conditionText;
  @NonNull
  
  public final CheckBox checkBox;
 
  /**
   * Falls back to the default DataBindingComponent. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_coupon_layout under the given component; the type argument takes the
    // place of the explicit cast used by the parentless overload below.
    return DataBindingUtil.<CouponItemBinding>inflate(inflater, R.layout.item_coupon_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters
   * until a caller adds it somewhere.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (CouponItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_coupon_layout, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from item_coupon_layout instead of creating a new one, using the
   * default component.
   */
  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast expects the view to have been inflated from item_coupon_layout.
   */
  public static CouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (CouponItemBinding)bind(bindingComponent, view, R.layout.item_coupon_layout);
  }
}
