/*
 * Abstract binding for the pay_order_dialog layout. It exposes the dialog's views as public final
 * fields and holds a bindable PayMethodViewModel named handler. Subclasses pass the views to the
 * constructor and implement setHandler(), which decides how the handler is observed and when views
 * refresh; getHandler() only returns the stored reference. The static inflate() and bind()
 * overloads route through DataBindingUtil with this layout id and fall back to the default
 * component when none is passed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.PayMethodViewModel;

public abstract class PayOrderDialogBinding extends ViewDataBinding {

	/**
	 * Each view is assigned once in the constructor and never replaced, so references taken from
	 * these fields stay valid for the binding's lifetime.
	 */
	@NonNull
	public final TextView alipayPriceText;
	@NonNull
	public final ImageView checkAlipayImage;
	@NonNull
	public final ImageView checkWechatImage;
	@NonNull
	public final ImageView checkHuabeiImage;
	@NonNull
	public final Button payButton;
	@NonNull
	public final TextView huabeiPriceText;
	@NonNull
	public final LinearLayout huabeiAllLayout;
	@NonNull
	public final LinearLayout huabeiContentLayout;
	/**
	 * The 3, 6 and 12 variants each pair a divide text with a poundage text; the constructor takes
	 * these pairs in the order 12, 3, 6.
	 */
	@NonNull
	public final TextView huabei12DivideText;
	@NonNull
	public final TextView huabei12PoundageText;
	@NonNull
	public final TextView huabei3DivideText;
	@NonNull
	public final TextView huabei3PoundageText;
	@NonNull
	public final TextView huabei6DivideText;
	@NonNull
	public final TextView huabei6PoundageText;
	@NonNull
	public final TextView wechatPriceText;
	@NonNull
	public final LinearLayout alipayLayout;
	@NonNull
	public final LinearLayout wechatLayout;
	@NonNull
	public final LinearLayout huabeiLayout;

	/**
	 * Read by getHandler(); only a subclass's setHandler() assigns it, so it stays null until that
	 * call.
	 */
	@Bindable
	protected PayMethodViewModel handler;

	/**
	 * The views arrive as parameters in an order that differs from the field declarations, for
	 * example payButton fifth and the three option layouts last, so a subclass must pass them in
	 * parameter order.
	 */
	protected PayOrderDialogBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, TextView alipayPriceText, ImageView checkAlipayImage, ImageView checkWechatImage, ImageView checkHuabeiImage, Button payButton, TextView huabeiPriceText, LinearLayout huabeiAllLayout, LinearLayout huabeiContentLayout, TextView huabei12DivideText, TextView huabei12PoundageText, TextView huabei3DivideText, TextView huabei3PoundageText, TextView huabei6DivideText, TextView huabei6PoundageText, TextView wechatPriceText, LinearLayout alipayLayout, LinearLayout wechatLayout, LinearLayout huabeiLayout) {
		super(bindingComponent, root, localFieldCount);
		this.alipayPriceText = alipayPriceText;
		this.checkAlipayImage = checkAlipayImage;
		this.checkWechatImage = checkWechatImage;
		this.checkHuabeiImage = checkHuabeiImage;
		this.payButton = payButton;
		this.huabeiPriceText = huabeiPriceText;
		this.huabeiAllLayout = huabeiAllLayout;
		this.huabeiContentLayout = huabeiContentLayout;
		this.huabei12DivideText = huabei12DivideText;
		this.huabei12PoundageText = huabei12PoundageText;
		this.huabei3DivideText = huabei3DivideText;
		this.huabei3PoundageText = huabei3PoundageText;
		this.huabei6DivideText = huabei6DivideText;
		this.huabei6PoundageText = huabei6PoundageText;
		this.wechatPriceText = wechatPriceText;
		this.alipayLayout = alipayLayout;
		this.wechatLayout = wechatLayout;
		this.huabeiLayout = huabeiLayout;
	}

	@Nullable
    public PayMethodViewModel getHandler() {
		return handler;
	}

	/**
	 * PayOrderDialogBindingImpl stores the handler, registers it under local id 0, sets a dirty
	 * bit and requests a rebind.
	 */
	public abstract void setHandler(@Nullable PayMethodViewModel handler);

	@NonNull
    public static PayOrderDialogBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static PayOrderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		// Inflates detached: no parent, and the view is not added anywhere.
		return (PayOrderDialogBinding) DataBindingUtil.inflate(inflater, R.layout.pay_order_dialog, null, false, bindingComponent);
	}

	@NonNull
    public static PayOrderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static PayOrderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return (PayOrderDialogBinding) DataBindingUtil.inflate(inflater, R.layout.pay_order_dialog, root, attachToRoot, bindingComponent);
	}

	public static PayOrderDialogBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PayOrderDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		// Binds an already inflated view of this layout instead of inflating a new one.
		return (PayOrderDialogBinding) bind(bindingComponent, view, R.layout.pay_order_dialog);
	}
}
