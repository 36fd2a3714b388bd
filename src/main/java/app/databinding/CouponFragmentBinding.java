/*
 * Declares the binding for the coupon fragment layout: the views that carry ids, a bindable
 * CouponViewModule, and static factories that either inflate R.layout.fragment_coupon or bind a
 * view that is already inflated. Every factory ends in DataBindingUtil or ViewDataBinding.bind and
 * casts the result, so the concrete subclass for that layout supplies setModule and the dirty-flag
 * handling. Callers reach the views through the public final fields and set the module through
 * setModule.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public abstract class CouponFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button retryButton;
    @NonNull
    public final View layoutEmpty;
    @NonNull
    public final View layoutError;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout layoutRecyclerEmpty;
    @NonNull
    public final MyRecyclerView sellerOrderStoreRecycler;

    /**
     * Marked bindable so the subclass can report changes to it with notifyPropertyChanged;
     * getModule returns it as set, which may be null.
     */
    @android.databinding.Bindable
    protected CouponViewModule module;

    protected CouponFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button retryButton
            , View layoutEmpty
            , View layoutError
            , LinearLayout llBottom
            , LinearLayout layoutRecyclerEmpty
            , MyRecyclerView sellerOrderStoreRecycler
    ) {
        // _localFieldCount is how many observable objects the subclass can register; the views are
        // stored once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.llBottom = llBottom;
        this.layoutRecyclerEmpty = layoutRecyclerEmpty;
        this.sellerOrderStoreRecycler = sellerOrderStoreRecycler;
    }

    @Nullable
    public CouponViewModule getModule() {
        return module;
    }

    /**
     * The concrete subclass registers the module for change tracking and schedules a rebind when
     * it stores it.
     */
    public abstract void setModule(@Nullable CouponViewModule module);

    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent() instead, so each inflate or bind form has a
     * two-step variant.
     */
    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view tree is created without a parent and
        // is not attached to anything.
        return (CouponFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, null, false, bindingComponent);
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CouponFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, root, attachToRoot, bindingComponent);
    }

    public static CouponFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding for fragment_coupon over an existing view through ViewDataBinding's
        // static bind, then casts it.
        return (CouponFragmentBinding) bind(bindingComponent, view, R.layout.fragment_coupon);
    }
}
