/*
 * Binds the banner_home_shop_item layout: a Banner, a container, a title and a current/total
 * counter pair under a RelativeLayout root. Unlike the other fields, cardViewHead is not looked
 * up; bind assigns it from the root, so cardViewHead and getRoot() return the same object. bind
 * checks the other six ids in order and throws with the name of the first one missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.youth.banner.Banner;

public final class BannerHomeShopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so a change made through either field shows on the other.
   */
  @NonNull
  public final RelativeLayout cardViewHead;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final LinearLayout shopBannerLl;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout totalNumberLl;

  @NonNull
  public final TextView tvBannerCurrentNum;

  @NonNull
  public final TextView tvBannerTotalNum;

  private BannerHomeShopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewHead, @NonNull Banner ivBanner,
      @NonNull LinearLayout shopBannerLl, @NonNull TextView title,
      @NonNull LinearLayout totalNumberLl, @NonNull TextView tvBannerCurrentNum,
      @NonNull TextView tvBannerTotalNum) {
    this.rootView = rootView;
    this.cardViewHead = cardViewHead;
    this.ivBanner = ivBanner;
    this.shopBannerLl = shopBannerLl;
    this.title = title;
    this.totalNumberLl = totalNumberLl;
    this.tvBannerCurrentNum = tvBannerCurrentNum;
    this.tvBannerTotalNum = tvBannerTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHomeShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHomeShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_home_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHomeShopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the card view head.
      RelativeLayout cardViewHead = (RelativeLayout) rootView;

      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.shop_banner_ll;
      LinearLayout shopBannerLl = ViewBindings.findChildViewById(rootView, id);
      if (shopBannerLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_number_ll;
      LinearLayout totalNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberLl == null) {
        break missingId;
      }

      // The current and total counter views are looked up separately, so either can be the one
      // reported as missing; bind does not check that they share a parent.
      id = R.id.tv_banner_current_num;
      TextView tvBannerCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_banner_total_num;
      TextView tvBannerTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTotalNum == null) {
        break missingId;
      }

      // The cast of rootView is repeated but cannot fail here, because the same cast already
      // succeeded when cardViewHead was set.
      return new BannerHomeShopItemBinding((RelativeLayout) rootView, cardViewHead, ivBanner,
          shopBannerLl, title, totalNumberLl, tvBannerCurrentNum, tvBannerTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first of the six looked-up ids that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
