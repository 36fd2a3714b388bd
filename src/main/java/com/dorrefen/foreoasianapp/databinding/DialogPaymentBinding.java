/*
 * Gives typed access to the views of the dialog_payment layout, so callers reach each child
 * through a field instead of searching for it. Both inflate overloads build the tree from
 * R.layout.dialog_payment and pass its root to bind. bind looks up fourteen child views by id and
 * hands them, with the root, to the private constructor. An instance exists only when every lookup
 * succeeded, because bind throws otherwise, so every public field is non-null.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and returned by getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAliPayment;

  @NonNull
  public final CheckBox cbMemberPolicy;

  @NonNull
  public final CheckBox cbWechatPayment;

  @NonNull
  public final ConstraintLayout clAliPayment;

  @NonNull
  public final ConstraintLayout clWechatPayment;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final TextView tvAliPayAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMemberPolicy;

  @NonNull
  public final TextView tvWechatPayAmount;

  @NonNull
  public final View viewBlank;

  private DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAliPayment,
      @NonNull CheckBox cbMemberPolicy, @NonNull CheckBox cbWechatPayment,
      @NonNull ConstraintLayout clAliPayment, @NonNull ConstraintLayout clWechatPayment,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llPayment,
      @NonNull Placeholder placeholder, @NonNull TextView tvAliPayAmount,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvMemberPolicy,
      @NonNull TextView tvWechatPayAmount, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.cbAliPayment = cbAliPayment;
    this.cbMemberPolicy = cbMemberPolicy;
    this.cbWechatPayment = cbWechatPayment;
    this.clAliPayment = clAliPayment;
    this.clWechatPayment = clWechatPayment;
    this.ivCancel = ivCancel;
    this.llPayment = llPayment;
    this.placeholder = placeholder;
    this.tvAliPayAmount = tvAliPayAmount;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvMemberPolicy = tvMemberPolicy;
    this.tvWechatPayAmount = tvWechatPayAmount;
    this.viewBlank = viewBlank;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to produce layout params, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given still lets the parent shape the root's layout
    // params, but inflate then returns the layout root rather than the parent, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first one that is absent, so only that id is
   * reported even when several are missing.
   */
  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, and that is the only way to reach the
    // throw below; the return inside is the only successful exit.
    missingId: {
      id = R.id.cb_ali_payment;
      CheckBox cbAliPayment = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPayment == null) {
        break missingId;
      }

      id = R.id.cb_member_policy;
      CheckBox cbMemberPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberPolicy == null) {
        break missingId;
      }

      id = R.id.cb_wechat_payment;
      CheckBox cbWechatPayment = ViewBindings.findChildViewById(rootView, id);
      if (cbWechatPayment == null) {
        break missingId;
      }

      id = R.id.cl_ali_payment;
      ConstraintLayout clAliPayment = ViewBindings.findChildViewById(rootView, id);
      if (clAliPayment == null) {
        break missingId;
      }

      id = R.id.cl_wechat_payment;
      ConstraintLayout clWechatPayment = ViewBindings.findChildViewById(rootView, id);
      if (clWechatPayment == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay_amount;
      TextView tvAliPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_policy;
      TextView tvMemberPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPolicy == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay_amount;
      TextView tvWechatPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPayAmount == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new DialogPaymentBinding((ConstraintLayout) rootView, cbAliPayment, cbMemberPolicy,
          cbWechatPayment, clAliPayment, clWechatPayment, ivCancel, llPayment, placeholder,
          tvAliPayAmount, tvBuy, tvDesc, tvMemberPolicy, tvWechatPayAmount, viewBlank);
    }
    // getResourceName returns the package:type/entry form, so a missing cb_ali_payment is named as
    // <package>:id/cb_ali_payment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
