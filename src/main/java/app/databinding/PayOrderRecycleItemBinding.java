/*
 * Abstract binding for one row of the payorder_recycle_item layout. It exposes six views as public
 * final fields and holds a bindable OrderItemViewModel named item. Subclasses pass the views in
 * and implement setItem(); getItem() returns the stored reference. The static inflate() and bind()
 * overloads route to DataBindingUtil with this layout id, using the default component when none is
 * given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel;

public abstract class PayOrderRecycleItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView countText;
	/**
	 * Assigned only by a subclass's setItem(), so getItem() returns null until then.
	 */
	@Bindable
	protected OrderItemViewModel item;

	/**
	 * Views arrive in the order name, icon, price, count, container, subtitle, which differs from
	 * the field order; a subclass must follow the parameter order.
	 */
	protected PayOrderRecycleItemBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, TextView nameText, ImageView iconImage, TextView priceText, TextView countText, RelativeLayout container, TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.nameText = nameText;
		this.iconImage = iconImage;
		this.priceText = priceText;
		this.countText = countText;
		this.container = container;
		this.subtitleText = subtitleText;
	}

	@Nullable
    public OrderItemViewModel getItem() {
		return item;
	}

	public abstract void setItem(@Nullable OrderItemViewModel item);

	@NonNull
    public static PayOrderRecycleItemBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static PayOrderRecycleItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		// With no parent, the row gets no layout parameters from one; the overload that takes a
		// parent with attachToRoot false keeps them without adding the view.
		return (PayOrderRecycleItemBinding) DataBindingUtil.inflate(inflater, R.layout.payorder_recycle_item, null, false, bindingComponent);
	}

	@NonNull
    public static PayOrderRecycleItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static PayOrderRecycleItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return (PayOrderRecycleItemBinding) DataBindingUtil.inflate(inflater, R.layout.payorder_recycle_item, root, attachToRoot, bindingComponent);
	}

	public static PayOrderRecycleItemBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PayOrderRecycleItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		// Binds an existing view of this layout rather than inflating a new one.
		return (PayOrderRecycleItemBinding) bind(bindingComponent, view, R.layout.payorder_recycle_item);
	}
}
