/*
 * Declares the typed handle for the address-list layout fragment_address_manager. Its static
 * inflate and bind overloads go through DataBindingUtil and cast the result to this type. It
 * exposes two placeholder views, a LinearLayout and the MyRecyclerView, plus a bindable
 * AddressManagerViewModule whose setter the subclass implements.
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
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public abstract class FragmentAddressManagerBinding extends ViewDataBinding {

    /**
     * Set it through setViewModule so the subclass registers for changes. The click callback reads
     * this field each time a click arrives.
     */
    @Bindable
    protected AddressManagerViewModule viewModule;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View errorView;
    @NonNull
    public final LinearLayout recyclerEmptyLayout;
    /**
     * Exposed for the owner to attach an adapter and fill. No binding expression in the subclass
     * writes to it.
     */
    @NonNull
    public final MyRecyclerView storeRecycler;

    /**
     * Views are stored by position: emptyView, errorView, recyclerEmptyLayout and storeRecycler.
     * The two View parameters can be swapped without a compile error.
     */
    protected FragmentAddressManagerBinding(DataBindingComponent component, View root, int localFieldCount,
                                            View emptyView, View errorView, LinearLayout recyclerEmptyLayout, MyRecyclerView storeRecycler ) {
        super(component, root, localFieldCount);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.recyclerEmptyLayout = recyclerEmptyLayout;
        this.storeRecycler = storeRecycler;
    }

    @Nullable
    public AddressManagerViewModule getViewModule() {
        return viewModule;
    }

    /**
     * Implemented in FragmentAddressManagerBindingImpl, where it observes the module in slot 0 and
     * requests a rebind.
     */
    public abstract void setViewModule( @Nullable AddressManagerViewModule viewModule);

    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so container layout params are not applied and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if DataBindingUtil returns a binding of another
        // type.
        return ((FragmentAddressManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address_manager, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, which matches the two-argument factory above.
        return ((FragmentAddressManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address_manager, null, false, bindingComponent));
    }
    public static FragmentAddressManagerBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here must be the one the view was inflated from.
        return (FragmentAddressManagerBinding)bind(bindingComponent, view, R.layout.fragment_address_manager);
    }

}
