/*
 * Declares the binding type for the seller_cash_change_address layout: a dialog with cancel and
 * confirm texts, a title, and three WheelViews for province, city and area. The views are public
 * final fields, so callers can reach the wheels directly. It also holds a bindable
 * ChangeAddressDialogViewModule. Static inflate and bind methods go through DataBindingUtil with
 * that layout.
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
import android.widget.TextView;

import com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule;
import com.dorrefen.foreoasianapp.widget.wheelview.WheelView;

public abstract class SellerCashChangeAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WheelView wheelViewArea;
    @NonNull
    public final WheelView wheelViewCity;
    @NonNull
    public final WheelView wheelViewProvince;
    /**
     * The views arrive already cast from the subclass's binding array and are stored as given; the
     * local field count goes to the base class.
     */
    protected SellerCashChangeAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , TextView confirmButton
        , LinearLayout rootLayout
        , TextView titleText
        , WheelView wheelViewArea
        , WheelView wheelViewCity
        , WheelView wheelViewProvince
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.wheelViewArea = wheelViewArea;
        this.wheelViewCity = wheelViewCity;
        this.wheelViewProvince = wheelViewProvince;
    }

    @Nullable
    public ChangeAddressDialogViewModule getModule() {
        return module;
    }

    /**
     * The shown implementation stores the module and requests a rebind, but does not observe it
     * for property changes.
     */
    public abstract void setModule(@Nullable ChangeAddressDialogViewModule module);

    @Bindable
    protected ChangeAddressDialogViewModule module;
    @NonNull
    public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SellerCashChangeAddressBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.seller_cash_change_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and no attach, so the caller must place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static SellerCashChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SellerCashChangeAddressBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.seller_cash_change_address, null, false, bindingComponent);
    }
    public static SellerCashChangeAddressBinding bind(@NonNull View view) {
        // Uses the default component; the view is expected to come from
        // seller_cash_change_address.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
    public static SellerCashChangeAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SellerCashChangeAddressBinding)bind(bindingComponent, view, com.dorrefen.foreoasianapp.R.layout.seller_cash_change_address);
    }

}
