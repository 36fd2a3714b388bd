/*
 * Gives typed, non-null access to six views of R.layout.activity_firmwarm_updata, and offers
 * static ways to get a binding for that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout id. Both bind overloads end in ViewDataBinding.bind
 * with the same id. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, which stores them in final fields that never change afterwards.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

public abstract class FirmwareUpdataBinding extends ViewDataBinding{
    @NonNull
    public final CardView cardUpdata;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ImageView ivWheel;
    @NonNull
    public final RecyclerView rvDeviceRegister;
    @NonNull
    public final View viewTip;
    @NonNull
    public final TextView tvShowTip;
    /**
     * A subclass calls this once it has found the views. localFieldCount, the number of observable
     * fields that subclass tracks, goes straight to ViewDataBinding before any view is stored, and
     * the view arguments must arrive in exactly this order.
     */
    protected FirmwareUpdataBinding(
        final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
        final CardView cardUpdata,
        final RelativeLayout rlTop,
        final ImageView ivWheel,
        final RecyclerView rvDeviceRegister,
        final View viewTip,
        final TextView tvShowTip
    ) {
        super(bindingComponent, root, localFieldCount);this.cardUpdata = cardUpdata;
        this.rlTop = rlTop;
        this.ivWheel = ivWheel;
        this.rvDeviceRegister = rvDeviceRegister;
        this.viewTip = viewTip;
        this.tvShowTip = tvShowTip;
    }

    @NonNull
    public static FirmwareUpdataBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirmwareUpdataBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast assumes the library returns a binding of this type for this layout id.
        return (FirmwareUpdataBinding)DataBindingUtil.inflate(inflater, R.layout.activity_firmwarm_updata, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FirmwareUpdataBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirmwareUpdataBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (FirmwareUpdataBinding)DataBindingUtil.inflate(inflater, R.layout.activity_firmwarm_updata, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static FirmwareUpdataBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FirmwareUpdataBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (FirmwareUpdataBinding)bind(bindingComponent, view, R.layout.activity_firmwarm_updata);
    }
}
