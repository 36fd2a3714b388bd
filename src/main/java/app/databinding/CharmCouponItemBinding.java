/*
 * Declares the abstract data binding for the item_coupontocharm_layout layout. It holds final
 * references to seventeen views and one bindable CharmValueToCouponViewModule. Every inflate and
 * bind overload passes that layout id to DataBindingUtil or ViewDataBinding, so what they return
 * is the binding class tied to that layout. A subclass hands the views to the protected
 * constructor and implements setViewModule. Callers inflate or bind first, then call
 * setViewModule, and the subclass writes the module's values into the views.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public abstract class CharmCouponItemBinding extends ViewDataBinding {

    /**
     * The only code that assigns this field is the subclass's setViewModule, so getViewModule
     * returns null until that call.
     */
    @android.databinding.Bindable
    protected com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule viewModule;

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final yyydjk.com.library.CouponView couponView;
    @NonNull
    public final android.widget.ImageView customImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.RelativeLayout rightContainer;
    @NonNull
    public final android.widget.LinearLayout useRulesLayout;
    @NonNull
    public final com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout backgroundLayout;
    @NonNull
    public final android.widget.ImageView seriesImage;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView useDescText;
    @NonNull
    public final android.widget.CheckBox useCheckbox;

    /**
     * localFieldCount goes up to ViewDataBinding and must cover every local id the subclass
     * registers. CharmCouponItemBindingImpl passes 6, for ids 0 to 5.
     */
    protected CharmCouponItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , yyydjk.com.library.CouponView couponView
        , android.widget.ImageView customImage
        , android.widget.TextView priceText
        , android.widget.ImageView arrowImage
        , android.widget.TextView nameText
        , android.widget.LinearLayout bottomLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout leftContainer
        , android.widget.RelativeLayout rightContainer
        , android.widget.LinearLayout useRulesLayout
        , com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout backgroundLayout
        , android.widget.ImageView seriesImage
        , android.widget.TextView labelText
        , android.widget.TextView useDescText
        , android.widget.CheckBox useCheckbox
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.couponView = couponView;
        this.customImage = customImage;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.useRulesLayout = useRulesLayout;
        this.backgroundLayout = backgroundLayout;
        this.seriesImage = seriesImage;
        this.labelText = labelText;
        this.useDescText = useDescText;
        this.useCheckbox = useCheckbox;
    }

    /**
     * CharmCouponItemBindingImpl implements this by registering a listener on the module, setting
     * its dirty bit and requesting a rebind.
     */
    public abstract void setViewModule(@Nullable com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule ViewModule);

    @Nullable
    public com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule getViewModule() {
        return viewModule;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static CharmCouponItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CharmCouponItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, DataBindingUtil adds the inflated root to root. The cast
        // assumes the binding for this layout id is this class.
        return (CharmCouponItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_coupontocharm_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CharmCouponItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false for attach, so the caller has to add the root view to
     * a parent itself.
     */
    @NonNull
    public static CharmCouponItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CharmCouponItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_coupontocharm_layout, null, false, bindingComponent);
    }
    public static CharmCouponItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from item_coupontocharm_layout instead of inflating a new one.
     * The cast assumes the binding for that layout is this class.
     */
    public static CharmCouponItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CharmCouponItemBinding)bind(bindingComponent, view, R.layout.item_coupontocharm_layout);
    }
}
