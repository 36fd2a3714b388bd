/*
 * Declares the views and the model slot shared by bindings of the item_select_refund layout, plus
 * static factories that inflate or bind that layout through DataBindingUtil. Each factory without
 * a component argument forwards to its sibling with the default component, and every path casts
 * the result back to this type. Subclasses supply setModel, which stores the model and schedules
 * the rebind that fills the views.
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
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundItemViewModel;

public abstract class SelectRefundItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView skuText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected RefundItemViewModel model;

    protected SelectRefundItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , Button button
        , TextView nameText
        , ImageView goodsImage
        , TextView priceText
        , TextView skuText
        , TextView countText
        ) {
            // localFieldCount tells the base how many observable slots the subclass will watch;
            // the view references are final and fixed from here on.
            super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.button = button;
            this.nameText = nameText;
            this.goodsImage = goodsImage;
            this.priceText = priceText;
            this.skuText = skuText;
            this.countText = countText;
    }
    public abstract void setModel(@Nullable RefundItemViewModel model);

    @Nullable
    public RefundItemViewModel getModel() {
        return model;
    }
    @NonNull
    public static SelectRefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectRefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (SelectRefundItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectRefundItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the row comes back unattached and without layout parameters from
        // a container.
        return (SelectRefundItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_refund, null, false, bindingComponent);
    }
    public static SelectRefundItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectRefundItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_select_refund, because the cast assumes the result is this
        // binding type.
        return (SelectRefundItemBinding)bind(bindingComponent, view, R.layout.item_select_refund);
    }
}
