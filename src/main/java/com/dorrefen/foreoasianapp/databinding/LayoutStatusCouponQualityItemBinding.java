/*
 * Inflates or binds a LinearLayout-rooted layout and exposes an ImageView and a TextView found
 * under it. inflate delegates to bind, which checks both ids in turn. It builds the binding only
 * when both views are present, and otherwise throws NullPointerException with the missing
 * resource's name.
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

public final class LayoutStatusCouponQualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView tvEffectProds;

  private LayoutStatusCouponQualityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImg, @NonNull TextView tvEffectProds) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.tvEffectProds = tvEffectProds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusCouponQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusCouponQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_coupon_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusCouponQualityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // icon_img is checked first, so if both views are absent the message names icon_img, not
    // tv_effect_prods.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.tv_effect_prods;
      TextView tvEffectProds = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectProds == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new LayoutStatusCouponQualityItemBinding((LinearLayout) rootView, iconImg,
          tvEffectProds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
