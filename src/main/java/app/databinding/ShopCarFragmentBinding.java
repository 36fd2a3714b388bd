/*
 * Declares the binding type for the shop_car_fragment layout. Its public final fields expose the
 * frame container, the list and its refresh layout, the empty-state views, and the bottom bar with
 * the select-all box, total and settle texts. It holds a bindable ShopCarViewModel that a subclass
 * must accept through setViewModel. Static inflate and bind methods create a binding through
 * DataBindingUtil with that layout.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShopCarFragmentBinding extends ViewDataBinding {

    /**
     * All view fields are final and set once in the constructor, so a binding keeps referring to
     * the views it was built over.
     */
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView settleText;
    /**
     * Parameters follow the field order; the subclass passes each view from its binding array, and
     * the local field count goes to the base class.
     */
    protected ShopCarFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , CheckBox checkAll
        , TextView totalText
        , ImageView emptyImage
        , LinearLayout bottomBar
        , LinearLayout emptyLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView settleText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.frameContainer = frameContainer;
        this.checkAll = checkAll;
        this.totalText = totalText;
        this.emptyImage = emptyImage;
        this.bottomBar = bottomBar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.settleText = settleText;
    }

    /**
     * Returns the protected viewModel field, which stays null until a subclass assigns it.
     */
    @Nullable
    public com.dorrefen.foreoasianapp.shop.shopcar.ShopCarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses decide how a new view model is stored and when views are refreshed.
     */
    public abstract void setViewModel(@Nullable com.dorrefen.foreoasianapp.shop.shopcar.ShopCarViewModel viewModel);

    @Bindable
    protected com.dorrefen.foreoasianapp.shop.shopcar.ShopCarViewModel viewModel;
    @NonNull
    public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopCarFragmentBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.shop_car_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ShopCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ShopCarFragmentBinding)DataBindingUtil.inflate(inflater, com.dorrefen.foreoasianapp.R.layout.shop_car_fragment, null, false, bindingComponent);
    }
    public static ShopCarFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from shop_car_fragment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
    public static ShopCarFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ShopCarFragmentBinding)bind(bindingComponent, view, com.dorrefen.foreoasianapp.R.layout.shop_car_fragment);
    }

}
