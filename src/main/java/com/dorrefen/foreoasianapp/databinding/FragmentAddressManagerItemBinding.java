/*
 * Declares the public face of the address list item layout binding. It holds eight final fields
 * for the item's RelativeLayout, ImageView, TextView and LinearLayout views, plus a @Bindable
 * AddressManagerViewModule that subclasses set through the abstract setModel. The static inflate
 * and bind methods lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_address_manager_item. The non-deprecated overloads supply DataBindingUtil's
 * default component.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;

public abstract class FragmentAddressManagerItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout changeAddressManager;

    @NonNull
    public final ImageView checkSelcetImg;

    @NonNull
    public final TextView defaultTv;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout llAddressItem;

    @NonNull
    public final RelativeLayout rlDefaultAddress;

    @NonNull
    public final RelativeLayout rlDel;

    /**
     * Holds the same AddressManagerViewModule type that FragmentAddressManagerBinding uses; it is
     * read through getModel and written by a subclass's setModel.
     */
    @Bindable
    protected AddressManagerViewModule mModel;

    /**
     * The subclass resolves the views and passes them in once; the fields are final, so a
     * different view tree needs a new binding.
     */
    protected FragmentAddressManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout changeAddressManager, ImageView checkSelcetImg, TextView defaultTv,
        ImageView ivDel, ImageView ivEdit, LinearLayout llAddressItem,
        RelativeLayout rlDefaultAddress, RelativeLayout rlDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAddressManager = changeAddressManager;
        this.checkSelcetImg = checkSelcetImg;
        this.defaultTv = defaultTv;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
        this.llAddressItem = llAddressItem;
        this.rlDefaultAddress = rlDefaultAddress;
        this.rlDel = rlDel;
    }

    public abstract void setModel(@Nullable AddressManagerViewModule model);

    @Nullable
    public AddressManagerViewModule getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view;
        // with true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressManagerItemBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_address_manager_item selects which binding class the library builds,
        // and the result is cast to this type.
        return (FragmentAddressManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_manager_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentAddressManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_manager_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddressManagerItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the library check the view and pick the binding class for it.
        return (FragmentAddressManagerItemBinding) bind(component, view, R.layout.fragment_address_manager_item);
    }
}
