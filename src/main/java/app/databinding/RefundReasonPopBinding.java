/*
 * Declares the binding type for the refund_order_pop layout. It holds the bindable module that
 * drives the popup, and its static inflate and bind methods create or attach a binding through
 * DataBindingUtil with that layout. RefundReasonPopBindingImpl supplies setModule and the view
 * updates.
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

import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle;

public abstract class RefundReasonPopBinding extends ViewDataBinding {

    /**
     * Declares no view fields; the local field count tells the base class how many observables a
     * subclass may register.
     */
    protected RefundReasonPopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @Nullable
    public RefundResonPopMoudle getModule() {
        return module;
    }

    /**
     * The shown implementation stores the module, registers it, marks it dirty and requests a
     * rebind.
     */
    public abstract void setModule(@Nullable RefundResonPopMoudle module);

    @Bindable
    protected RefundResonPopMoudle module;
    @NonNull
    public static RefundReasonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static RefundReasonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RefundReasonPopBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.refund_order_pop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RefundReasonPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static RefundReasonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RefundReasonPopBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.refund_order_pop, null, false, bindingComponent);
    }
    public static RefundReasonPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
    public static RefundReasonPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from refund_order_pop; the cast expects the
        // binding to come from that layout.
        return (RefundReasonPopBinding)bind(bindingComponent, view, com.dorrefen.foreoasianapp.R.layout.refund_order_pop);
    }

}
