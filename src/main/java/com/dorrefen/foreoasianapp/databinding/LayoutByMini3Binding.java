/*
 * Binds the layout_by_mini3 layout: a LinearLayout root with four Buttons and one ImageView.
 * Inflation goes through the three-argument inflate, which never lets the inflater attach and adds
 * the root itself when asked, then defers to bind. bind is also the entry point for a view
 * inflated elsewhere. A binding is returned only when all five children exist.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutByMini3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNextStepMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button llBtnHight;

  @NonNull
  public final Button llBtnLow;

  @NonNull
  public final Button llBtnMid;

  private LayoutByMini3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyNextStepMessage, @NonNull ImageView ivClose,
      @NonNull Button llBtnHight, @NonNull Button llBtnLow, @NonNull Button llBtnMid) {
    this.rootView = rootView;
    this.btnBuyNextStepMessage = btnBuyNextStepMessage;
    this.ivClose = ivClose;
    this.llBtnHight = llBtnHight;
    this.llBtnLow = llBtnLow;
    this.llBtnMid = llBtnMid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutByMini3Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutByMini3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_by_mini3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutByMini3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_buy_next_step_message;
      Button btnBuyNextStepMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNextStepMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_btn_hight;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another class with this id throws ClassCastException rather than the missing-view error.
      Button llBtnHight = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHight == null) {
        break missingId;
      }

      id = R.id.ll_btn_low;
      Button llBtnLow = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLow == null) {
        break missingId;
      }

      id = R.id.ll_btn_mid;
      Button llBtnMid = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMid == null) {
        break missingId;
      }

      // The five children are passed in the same order as the constructor's parameters.
      return new LayoutByMini3Binding((LinearLayout) rootView, btnBuyNextStepMessage, ivClose,
          llBtnHight, llBtnLow, llBtnMid);
    }
    // id names the first failing lookup in the order btn_buy_next_step_message, iv_close,
    // ll_btn_hight, ll_btn_low, ll_btn_mid; for example, if only ll_btn_low is absent, the first
    // three succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
