/*
 * Declares the public face of the address manager layout binding. It holds final fields for the
 * two included layouts' bindings, a LinearLayout and a MyRecyclerView, plus a @Bindable model that
 * subclasses set. Every static inflate and bind method leads to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_address_manager. The non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public abstract class FragmentAddressManagerBinding extends ViewDataBinding {

    @NonNull
    public final EmptyViewAddressListBinding layoutEmpty;

    @NonNull
    public final EmptyViewErrorBinding layoutError;

    @NonNull
    public final LinearLayout sellerOrderRecyclerEmpty;

    @NonNull
    public final MyRecyclerView sellerOrderStoreRecycler;

    /**
     * Written through the subclass's setModel, and read by getModel and by the subclass's click
     * handling.
     */
    @Bindable
    protected AddressManagerViewModule mModel;

    /**
     * _localFieldCount is how many observable slots the subclass watches; the included layouts
     * arrive already wrapped as their own bindings.
     */
    protected FragmentAddressManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyViewAddressListBinding layoutEmpty, EmptyViewErrorBinding layoutError,
        LinearLayout sellerOrderRecyclerEmpty, MyRecyclerView sellerOrderStoreRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.sellerOrderRecyclerEmpty = sellerOrderRecyclerEmpty;
        this.sellerOrderStoreRecycler = sellerOrderStoreRecycler;
    }

    public abstract void setModel(@Nullable AddressManagerViewModule model);

    @Nullable
    public AddressManagerViewModule getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view's XML layout params are
        // not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (FragmentAddressManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAddressManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_manager, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout; the layout id lets the
        // library pick the matching binding class.
        return (FragmentAddressManagerBinding) bind(component, view, R.layout.fragment_address_manager);
    }
}
