/*
 * Declares the typed handle for one list row, layout fragment_address_manager_item. Its inflate
 * and bind factories use DataBindingUtil and cast the result to this type. It holds eight layout
 * views handed over by the subclass and a bindable AddressManagerViewModule whose setter the
 * subclass implements.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;

public abstract class FragmentAddressManagerItemBinding extends ViewDataBinding {

    /**
     * Only setViewModule should assign this, so that the subclass registers the module and the
     * fields it reads.
     */
    @Bindable
    protected AddressManagerViewModule viewModule;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final RelativeLayout defaultAddressLayout;
    @NonNull
    public final RelativeLayout defaultLayout;
    @NonNull
    public final RelativeLayout deleteLayout;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Views are stored by position, in this order: defaultLayout, editIcon, addressText,
     * checkIcon, deleteIcon, itemLayout, defaultAddressLayout, deleteLayout. Several share a type,
     * so a mixed-up order in the subclass's super call still compiles.
     */
    protected FragmentAddressManagerItemBinding(DataBindingComponent component, View root, int localFieldCount,
                                                RelativeLayout defaultLayout, ImageView editIcon, TextView addressText, ImageView checkIcon
            , ImageView deleteIcon, LinearLayout itemLayout, RelativeLayout defaultAddressLayout, RelativeLayout deleteLayout ) {
        super(component, root, localFieldCount);
        this.defaultLayout = defaultLayout;
        this.editIcon = editIcon;
        this.addressText = addressText;
        this.checkIcon = checkIcon;
        this.deleteIcon = deleteIcon;
        this.itemLayout = itemLayout;
        this.defaultAddressLayout = defaultAddressLayout;
        this.deleteLayout = deleteLayout;
    }

    @Nullable
    public AddressManagerViewModule getViewModule() {
        return viewModule;
    }

    /**
     * In the subclass this registers the module in slot 0 and schedules a rebind that refreshes
     * the row's three texts.
     */
    public abstract void setViewModule( @Nullable AddressManagerViewModule viewModule);

    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so container layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if DataBindingUtil returns a binding of another
        // type.
        return ((FragmentAddressManagerItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address_manager_item, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, which matches the two-argument factory above.
        return ((FragmentAddressManagerItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address_manager_item, null, false, bindingComponent));
    }
    public static FragmentAddressManagerItemBinding bind(@NonNull View view) {
        // Wraps a row view that was already inflated, for example one being reused.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressManagerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here must be the one the view was inflated from.
        return (FragmentAddressManagerItemBinding)bind(bindingComponent, view, R.layout.fragment_address_manager_item);
    }

}
