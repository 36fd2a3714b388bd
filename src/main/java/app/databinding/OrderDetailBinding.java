/*
 * Holds the views of the order detail screen, inflated from fragment_my_order_details, as final
 * public fields, plus the view model they show. The static inflate and bind factories all go
 * through DataBindingUtil and cast the result to this type. They use the default binding component
 * unless the caller passes one. The concrete subclass supplies setViewModel and the code that
 * writes the model into the views. Fields are set once in the constructor and never reassigned, so
 * a screen can read them as soon as inflate or bind returns.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderDetailViewModel;

/**
 * Abstract with a protected constructor, so callers get an instance from the inflate and bind
 * factories rather than with new.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSecondaryButton;

  /**
   * Typed as a LinearLayout despite its prefix, so it offers no setText; content goes in as child
   * views or through visibility.
   */
  @NonNull
  public final LinearLayout tvPrimaryHint;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * One of two RecyclerViews here; myorderDetailsRecy is the other. This class holds both by
   * reference only and sets no adapter on either.
   */
  @NonNull
  public final RecyclerView myorderDetailsImg;

  @NonNull
  public final RecyclerView myorderDetailsRecy;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final TextView tvBottomLabel;

  @NonNull
  public final TextView tvBottomValue;

  @NonNull
  public final LinearLayout llDeliveryTime;

  /**
   * The only RelativeLayout among the fields; the other fields that group views are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout orderStatusLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView secondActionButton;

  @NonNull
  public final TextView btnThird;

  @NonNull
  public final LinearLayout waitPayLayout;

  @NonNull
  public final ImageView refundHintIcon;

  @NonNull
  public final TextView tvCancelRow;

  @NonNull
  public final TextView tvConfirmRow;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpressDetail;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView refundHintText;

  @NonNull
  public final TextView tvExpressInfoExtra;

  @NonNull
  public final TextView tvExpressSubtitle;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceTax;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvLogisticsRow;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentField;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundApplyTime;

  @NonNull
  public final TextView tvRefundOrderId;

  @NonNull
  public final TextView tvRefundQuantity;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvResultRow;

  @NonNull
  public final TextView tvReviewRow;

  @NonNull
  public final TextView tvSecondaryLabel;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvShipmentLabel;

  @NonNull
  public final TextView tvShipmentValue;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * The view arguments are positional, and most share the TextView type. Two swapped arguments
   * would therefore still compile, but each field would be bound to the other's view. Each
   * argument is stored in the field of the same name.
   */
  protected OrderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llSecondaryButton,
      LinearLayout tvPrimaryHint, LinearLayout rootLayout, RecyclerView myorderDetailsImg,
      RecyclerView myorderDetailsRecy, ImageView statusIcon, TextView tvAddress,
      TextView btnPrimary, TextView tvBottomLabel, TextView tvBottomValue,
      LinearLayout llDeliveryTime, RelativeLayout orderStatusLayout, TextView btnCancel,
      TextView secondActionButton, TextView btnThird, LinearLayout waitPayLayout,
      ImageView refundHintIcon, TextView tvCancelRow, TextView tvConfirmRow, TextView tvDealTime,
      TextView tvDeliveryTime, TextView tvExpressDetail, TextView tvExpressInfo,
      TextView refundHintText, TextView tvExpressInfoExtra, TextView tvExpressSubtitle,
      TextView tvInvoiceDetail, TextView tvInvoiceName, TextView tvInvoiceTax,
      TextView tvInvoiceTitle, TextView tvLogisticsRow, TextView tvPayTime, TextView tvPaymentField,
      TextView tvPaymentLabel, TextView tvPaymentValue, TextView tvRefundAmount,
      TextView tvRefundApplyTime, TextView tvRefundOrderId, TextView tvRefundQuantity,
      TextView tvRefundReason, TextView tvResultRow, TextView tvReviewRow,
      TextView tvSecondaryLabel, TextView tvSecondaryTitle, TextView tvShipmentLabel,
      TextView tvShipmentValue, TextView tvTitle) {
    // Java requires the super call to come first. It gives ViewDataBinding the component, the root
    // view and the count of observed fields before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llSecondaryButton = llSecondaryButton;
    this.tvPrimaryHint = tvPrimaryHint;
    this.rootLayout = rootLayout;
    this.myorderDetailsImg = myorderDetailsImg;
    this.myorderDetailsRecy = myorderDetailsRecy;
    this.statusIcon = statusIcon;
    this.tvAddress = tvAddress;
    this.btnPrimary = btnPrimary;
    this.tvBottomLabel = tvBottomLabel;
    this.tvBottomValue = tvBottomValue;
    this.llDeliveryTime = llDeliveryTime;
    this.orderStatusLayout = orderStatusLayout;
    this.btnCancel = btnCancel;
    this.secondActionButton = secondActionButton;
    this.btnThird = btnThird;
    this.waitPayLayout = waitPayLayout;
    this.refundHintIcon = refundHintIcon;
    this.tvCancelRow = tvCancelRow;
    this.tvConfirmRow = tvConfirmRow;
    this.tvDealTime = tvDealTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpressDetail = tvExpressDetail;
    this.tvExpressInfo = tvExpressInfo;
    this.refundHintText = refundHintText;
    this.tvExpressInfoExtra = tvExpressInfoExtra;
    this.tvExpressSubtitle = tvExpressSubtitle;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceTax = tvInvoiceTax;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvLogisticsRow = tvLogisticsRow;
    this.tvPayTime = tvPayTime;
    this.tvPaymentField = tvPaymentField;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentValue = tvPaymentValue;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundApplyTime = tvRefundApplyTime;
    this.tvRefundOrderId = tvRefundOrderId;
    this.tvRefundQuantity = tvRefundQuantity;
    this.tvRefundReason = tvRefundReason;
    this.tvResultRow = tvResultRow;
    this.tvReviewRow = tvReviewRow;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvShipmentLabel = tvShipmentLabel;
    this.tvShipmentValue = tvShipmentValue;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass's implementation decides how the model reaches the views; the annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot have the usual LayoutInflater meaning: with attachToRoot true the new
    // view is added to root, otherwise root only supplies layout params. The cast works because
    // DataBindingUtil builds this layout's binding class.
    return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root view gets no layout params from a
    // container; the caller adds the view to its parent itself.
    return (OrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_order_details, null, false, component);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View view) {
    // Same as the overload below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a fragment_my_order_details layout; the layout id tells the
    // binding runtime which binding class to create for it.
    return (OrderDetailBinding)bind(component, view, R.layout.fragment_my_order_details);
  }
}
