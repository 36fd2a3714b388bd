/*
 * Typed holder for the views of fragment_refund_order plus one bindable variable, refundOrder, of
 * type RefundPriceViewModel. Subclasses implement setRefundOrder, which stores the model and
 * refreshes the views. getRefundOrder returns the stored reference, or null until one is set.
 * Every inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * fragment_refund_order resource, and uses the default component when none is passed.
 */
package app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundPriceViewModel;

public abstract class FragmentRefundOrderBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView orderDetailsList;
    @NonNull
    public final LinearLayout reasonLayout;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final TextView picText;
    @NonNull
    public final RecyclerView resultImageList;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected RefundPriceViewModel refundOrder;
    /**
     * localFieldCount goes to ViewDataBinding to size its observable tracking. The view arguments
     * are kept as-is in the matching public fields.
     */
    protected FragmentRefundOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button submitButton
        , android.support.v7.widget.RecyclerView orderDetailsList
        , android.widget.LinearLayout reasonLayout
        , android.widget.TextView reasonText
        , android.widget.LinearLayout picLayout
        , android.widget.TextView picText
        , android.support.v7.widget.RecyclerView resultImageList
        , android.widget.TextView storeNameText
        , android.widget.TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.orderDetailsList = orderDetailsList;
        this.reasonLayout = reasonLayout;
        this.reasonText = reasonText;
        this.picLayout = picLayout;
        this.picText = picText;
        this.resultImageList = resultImageList;
        this.storeNameText = storeNameText;
        this.countText = countText;
    }
    //getters and abstract setters
    public abstract void setRefundOrder(@Nullable RefundPriceViewModel refundOrder);
    /**
     * Returns whatever setRefundOrder stored last, or null before the first call or after null was
     * passed.
     */
    @Nullable
    public RefundPriceViewModel getRefundOrder() {
        return refundOrder;
    }
    /**
     * With attachToRoot true the inflated views are added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentRefundOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The path every inflate overload reaches. DataBindingUtil inflates fragment_refund_order and
     * returns its binding built with the given component.
     */
    @NonNull
    public static FragmentRefundOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentRefundOrderBinding)android.databinding.DataBindingUtil.<FragmentRefundOrderBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.fragment_refund_order, root, attachToRoot, component);
    }
    /**
     * No parent and the default component, so the caller attaches the returned root view.
     */
    @NonNull
    public static FragmentRefundOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    public static FragmentRefundOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentRefundOrderBinding)android.databinding.DataBindingUtil.<FragmentRefundOrderBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.fragment_refund_order, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_refund_order, using the default component.
     */
    public static FragmentRefundOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited static bind takes the component first, then the view, then the layout resource
     * ID.
     */
    public static FragmentRefundOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentRefundOrderBinding)bind(component, view, com.dorrefen.foreoasianapp.R.layout.fragment_refund_order);
    }
}
