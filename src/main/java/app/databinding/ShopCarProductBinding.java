/*
 * Declares the twelve views and the model slot shared by bindings of the item_shop_car_product
 * layout, and offers static factories that inflate or bind that layout. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to their siblings, and each path
 * casts the library's result to this type. The concrete setModel is left to a subclass, which
 * stores the model and schedules the rebind that writes it into the views.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.shopcar.ShopcarProductViewModel;

public abstract class ShopCarProductBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView skuText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView removeText;
    @NonNull
    public final RelativeLayout deleteLayout;
    /**
     * Holds the ShopcarProductViewModel last given to setModel, and getModel returns it, so it
     * stays null until a model is set.
     */
    @Bindable
    protected ShopcarProductViewModel model;

    protected ShopCarProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , Button button
        , TextView titleText
        , TextView skuText
        , ImageView imageView
        , TextView priceText
        , TextView countText
        , TextView stockText
        , TextView discountText
        , RelativeLayout rowLayout
        , TextView removeText
        , RelativeLayout deleteLayout
        ) {
            // The base gets the count of observable slots the subclass watches; the views are
            // final, so they stay the same for the whole life of the binding.
            super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.button = button;
            this.titleText = titleText;
            this.skuText = skuText;
            this.imageView = imageView;
            this.priceText = priceText;
            this.countText = countText;
            this.stockText = stockText;
            this.discountText = discountText;
            this.rowLayout = rowLayout;
            this.removeText = removeText;
            this.deleteLayout = deleteLayout;
    }
    public abstract void setModel(@Nullable ShopcarProductViewModel model);

    @Nullable
    public ShopcarProductViewModel getModel() {
        return model;
    }
    @NonNull
    public static ShopCarProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the row is added to root, and with
        // false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopCarProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // The layout resource is fixed, so these factories can only produce rows of
        // item_shop_car_product.
        return (ShopCarProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_car_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopCarProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopCarProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the row's root gets no layout parameters from a
        // container.
        return (ShopCarProductBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_car_product, null, false, bindingComponent);
    }
    public static ShopCarProductBinding bind(@NonNull View view) {
        // This is meant for a view already inflated from item_shop_car_product; the cast assumes
        // the binding found for it is this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopCarProductBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ShopCarProductBinding)bind(bindingComponent, view, R.layout.item_shop_car_product);
    }
}
