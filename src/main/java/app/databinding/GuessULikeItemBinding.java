/*
 * Declares the abstract data binding for the item_guess_ulike_product layout. It holds final
 * references to a card, a product image and three text views, plus a bindable
 * GuessULikeItemViewModel. Every inflate and bind overload passes that layout id to
 * DataBindingUtil or ViewDataBinding and casts the result to this class. A subclass hands the
 * views to the protected constructor and implements setViewModule.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public abstract class GuessULikeItemBinding extends ViewDataBinding {

    /**
     * getViewModule returns this field, which is null until a subclass's setViewModule assigns it.
     */
    @android.databinding.Bindable
    protected com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel viewModule;

    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * localFieldCount goes up to ViewDataBinding and has to cover every local id the subclass
     * registers.
     */
    protected GuessULikeItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.CardView cardView
        , android.widget.ImageView productImage
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModule(@Nullable com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel ViewModule);

    @Nullable
    public com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel getViewModule() {
        return viewModule;
    }

    @NonNull
    public static GuessULikeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuessULikeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root.
        return (GuessULikeItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_guess_ulike_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GuessULikeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the caller adds the root view itself.
     */
    @NonNull
    public static GuessULikeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GuessULikeItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_guess_ulike_product, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view instead of inflating. The view has to come from
     * item_guess_ulike_product for the cast to hold.
     */
    public static GuessULikeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuessULikeItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GuessULikeItemBinding)bind(bindingComponent, view, R.layout.item_guess_ulike_product);
    }
}
