/*
 * Binds the layout_by_shop layout: a LinearLayout root with twelve required descendants, including
 * a BlackCardFirstOrderPriceView and a FlowTagLayout from this app's own packages. Either inflate
 * overload ends in bind, and bind is the only caller of the private constructor. bind resolves the
 * twelve ids in the same order as the field declarations and stops at the first absent one. So a
 * layout missing several of them reports only the earliest. The constructor stores the root plus
 * the twelve views in final fields.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.FlowTagLayout;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;

public final class LayoutByShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlackCardFirstOrderPriceView blackCardFirstOrderPrice;

  @NonNull
  public final Button btnBuyNextStepMessage;

  @NonNull
  public final ImageView btnShopAdd;

  @NonNull
  public final ImageView btnShopCut;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShopPhoto;

  /**
   * A view with this id that is not a FlowTagLayout throws ClassCastException at the lookup
   * assignment, not the missing-view error.
   */
  @NonNull
  public final FlowTagLayout rlShopColor;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvShopColor;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopNum;

  @NonNull
  public final TextView tvShopPrice;

  /**
   * The argument order in bind's return must match this parameter list; many parameters share the
   * types TextView and ImageView, so swapping two still compiles and binds the wrong views.
   */
  private LayoutByShopBinding(@NonNull LinearLayout rootView,
      @NonNull BlackCardFirstOrderPriceView blackCardFirstOrderPrice,
      @NonNull Button btnBuyNextStepMessage, @NonNull ImageView btnShopAdd,
      @NonNull ImageView btnShopCut, @NonNull ImageView ivClose, @NonNull ImageView ivShopPhoto,
      @NonNull FlowTagLayout rlShopColor, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvShopColor, @NonNull TextView tvShopName, @NonNull TextView tvShopNum,
      @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.blackCardFirstOrderPrice = blackCardFirstOrderPrice;
    this.btnBuyNextStepMessage = btnBuyNextStepMessage;
    this.btnShopAdd = btnShopAdd;
    this.btnShopCut = btnShopCut;
    this.ivClose = ivClose;
    this.ivShopPhoto = ivShopPhoto;
    this.rlShopColor = rlShopColor;
    this.tvOriginPrice = tvOriginPrice;
    this.tvShopColor = tvShopColor;
    this.tvShopName = tvShopName;
    this.tvShopNum = tvShopNum;
    this.tvShopPrice = tvShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutByShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutByShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, parent must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_by_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutByShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blackCardFirstOrderPrice;
      // Checked first, so if this custom view is absent the error names the
      // blackCardFirstOrderPrice id even when other views are also missing.
      BlackCardFirstOrderPriceView blackCardFirstOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (blackCardFirstOrderPrice == null) {
        break missingId;
      }

      id = R.id.btn_buy_next_step_message;
      Button btnBuyNextStepMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNextStepMessage == null) {
        break missingId;
      }

      id = R.id.btn_shop_add;
      ImageView btnShopAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnShopAdd == null) {
        break missingId;
      }

      id = R.id.btn_shop_cut;
      ImageView btnShopCut = ViewBindings.findChildViewById(rootView, id);
      if (btnShopCut == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_shop_photo;
      ImageView ivShopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivShopPhoto == null) {
        break missingId;
      }

      id = R.id.rl_shop_color;
      // The generic lookup casts at this assignment, so a same-id view of another type throws here
      // instead of breaking out.
      FlowTagLayout rlShopColor = ViewBindings.findChildViewById(rootView, id);
      if (rlShopColor == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_color;
      TextView tvShopColor = ViewBindings.findChildViewById(rootView, id);
      if (tvShopColor == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_num;
      TextView tvShopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_price;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to LinearLayout here, so
      // a root of another type throws ClassCastException.
      return new LayoutByShopBinding((LinearLayout) rootView, blackCardFirstOrderPrice,
          btnBuyNextStepMessage, btnShopAdd, btnShopCut, ivClose, ivShopPhoto, rlShopColor,
          tvOriginPrice, tvShopColor, tvShopName, tvShopNum, tvShopPrice);
    }
    // id holds whichever lookup broke out; for example, if the first ten lookups succeed and
    // tv_shop_num is absent, its name is reported and tv_shop_price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
