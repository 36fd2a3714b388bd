/*
 * Declares the typed handle for the address-editing layout. Its inflate and bind factories pass
 * R.layout.fragment_address to DataBindingUtil and cast the result to this type. It exposes two
 * views and the bound AddressEditViewModel, whose setter is left abstract so the subclass can
 * register observers and mark views dirty.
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
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressEditViewModel;

public abstract class FragmentAddressBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings, inverse text listeners and click callback. Assign it
     * only through setAddress, so that observers are moved and a rebind is requested.
     */
    @Bindable
    protected AddressEditViewModel address;
    @NonNull
    public final ImageView checkSelectImg;
    @NonNull
    public final TextView nameText;

    /**
     * Views arrive by position, so this order must match the subclass's super call: nameText,
     * then checkSelectImg.
     */
    protected FragmentAddressBinding(DataBindingComponent component, View root, int localFieldCount,
                                     TextView nameText, ImageView checkSelectImg ) {
        super(component, root, localFieldCount);
        this.nameText = nameText;
        this.checkSelectImg = checkSelectImg;
    }

    @Nullable
    public AddressEditViewModel getAddress() {
        return address;
    }

    /**
     * Implemented in FragmentAddressBindingImpl. There it registers the model in observable slot
     * 0, stores it and schedules a rebind. Null is accepted and leaves the bound texts empty.
     */
    public abstract void setAddress( @Nullable AddressEditViewModel address);

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if DataBindingUtil returns a binding of another
        // type.
        return ((FragmentAddressBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentAddressBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address, null, false, bindingComponent));
    }
    public static FragmentAddressBinding bind(@NonNull View view) {
        // Binds to a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here must be the one the view was inflated from.
        return (FragmentAddressBinding)bind(bindingComponent, view, R.layout.fragment_address);
    }

}
