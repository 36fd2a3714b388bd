/*
 * Declares the typed handle for layout fragment_charmtocoupon. It holds a bindable
 * CharmValueToCouponViewModule, two TextViews, a LinearLayout, a RecyclerView and a MyWaveView.
 * Its static inflate and bind overloads pass that layout id to DataBindingUtil and cast the
 * result, and setViewModule is left abstract for a concrete binding to supply.
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

public abstract class FragmentCharmtocouponBinding extends ViewDataBinding {

    /**
     * Holds the module last stored by the subclass's setter. getViewModule returns it as is, so it
     * is null until a module is set.
     */
    @Bindable
    protected CharmValueToCouponViewModule viewModule;
    @NonNull
    public final RecyclerView couponRecycler;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MyWaveView waveView;

    /**
     * Views are stored by position: titleText, subtitleText, emptyLayout, couponRecycler and
     * waveView. The two TextViews can be swapped without a compile error.
     */
    protected FragmentCharmtocouponBinding(DataBindingComponent component, View root, int localFieldCount,
                                           TextView titleText, TextView subtitleText, LinearLayout emptyLayout, RecyclerView couponRecycler
            ,  com.dorrefen.foreoasianapp.widget.waveview.MyWaveView waveView) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyLayout = emptyLayout;
        this.couponRecycler = couponRecycler;
        this.waveView = waveView;
    }

    @Nullable
    public CharmValueToCouponViewModule getViewModule() {
        return viewModule;
    }

    /**
     * Each concrete binding supplies this setter. getViewModule only reads back the protected
     * field.
     */
    public abstract void setViewModule( @Nullable CharmValueToCouponViewModule viewModule);

    @NonNull
    public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so container layout params are not applied and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if DataBindingUtil returns a binding of another
        // type.
        return ((FragmentCharmtocouponBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_charmtocoupon, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentCharmtocouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, which matches the two-argument factory above.
        return ((FragmentCharmtocouponBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_charmtocoupon, null, false, bindingComponent));
    }
    public static FragmentCharmtocouponBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCharmtocouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here must be the one the view was inflated from.
        return (FragmentCharmtocouponBinding)bind(bindingComponent, view, R.layout.fragment_charmtocoupon);
    }

}
