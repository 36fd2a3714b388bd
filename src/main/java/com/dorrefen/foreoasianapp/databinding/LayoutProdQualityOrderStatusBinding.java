/*
 * Gives typed access to the views of the layout_prod_quality_order_status layout: a LinearLayout
 * holding a status icon and five text views. The inflate overloads produce the root view and hand
 * it to bind. bind resolves the six children in a fixed order and either returns a fully filled
 * instance or throws for the first child it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutProdQualityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvPayPriceHint;

  @NonNull
  public final TextView tvProcessingDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private LayoutProdQualityOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull TextView tvApplyDate,
      @NonNull TextView tvPayPriceHint, @NonNull TextView tvProcessingDate,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.tvApplyDate = tvApplyDate;
    this.tvPayPriceHint = tvPayPriceHint;
    this.tvProcessingDate = tvProcessingDate;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProdQualityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProdQualityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout_ attributes usable
    // while the add below stays optional. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_prod_quality_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProdQualityOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // If tv_processing_date is absent, the first three lookups succeed and the fourth breaks with
    // id still set to R.id.tv_processing_date. The constructor is skipped and that name is
    // reported, while tv_status and tv_status_desc are never checked.
    missingId: {
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_hint;
      TextView tvPayPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_processing_date;
      TextView tvProcessingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once every child has been found.
      return new LayoutProdQualityOrderStatusBinding((LinearLayout) rootView, ivStatusIcon,
          tvApplyDate, tvPayPriceHint, tvProcessingDate, tvStatus, tvStatusDesc);
    }
    // getResourceName expands the integer ID into its package:type/name string, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
