/*
 * Gives typed access to the views of the layout_rights_coupon layout: five Guidelines, a
 * ResizableImageView, an ImageView, a ConstraintLayout, a RelativeLayout and two text views. There
 * is no detached inflate here. The layout is always inflated straight into a caller-supplied
 * parent, and that parent becomes the view bind searches and getRoot returns. bind checks the
 * eleven IDs in a fixed order and throws for the first one it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutRightsCouponBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was handed to inflate or bind, not
   * a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline adapterGuideline1;

  @NonNull
  public final Guideline adapterGuideline2;

  @NonNull
  public final Guideline adapterGuideline3;

  @NonNull
  public final Guideline adapterGuideline4;

  @NonNull
  public final Guideline adapterGuideline5;

  @NonNull
  public final ResizableImageView ivChosenGiftCouponBg;

  @NonNull
  public final ImageView ivChosenGiftImg;

  @NonNull
  public final ConstraintLayout rlRightBirthdayChosenGift;

  @NonNull
  public final RelativeLayout rlUseImmediately;

  @NonNull
  public final TextView tvConponStatusShowContent;

  @NonNull
  public final TextView tvCouponShowName;

  private LayoutRightsCouponBinding(@NonNull View rootView, @NonNull Guideline adapterGuideline1,
      @NonNull Guideline adapterGuideline2, @NonNull Guideline adapterGuideline3,
      @NonNull Guideline adapterGuideline4, @NonNull Guideline adapterGuideline5,
      @NonNull ResizableImageView ivChosenGiftCouponBg, @NonNull ImageView ivChosenGiftImg,
      @NonNull ConstraintLayout rlRightBirthdayChosenGift, @NonNull RelativeLayout rlUseImmediately,
      @NonNull TextView tvConponStatusShowContent, @NonNull TextView tvCouponShowName) {
    this.rootView = rootView;
    this.adapterGuideline1 = adapterGuideline1;
    this.adapterGuideline2 = adapterGuideline2;
    this.adapterGuideline3 = adapterGuideline3;
    this.adapterGuideline4 = adapterGuideline4;
    this.adapterGuideline5 = adapterGuideline5;
    this.ivChosenGiftCouponBg = ivChosenGiftCouponBg;
    this.ivChosenGiftImg = ivChosenGiftImg;
    this.rlRightBirthdayChosenGift = rlRightBirthdayChosenGift;
    this.rlUseImmediately = rlUseImmediately;
    this.tvConponStatusShowContent = tvConponStatusShowContent;
    this.tvCouponShowName = tvCouponShowName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with the message "parent"
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to
    // parent. The returned view is not kept, since the children are found through parent.
    inflater.inflate(R.layout.layout_rights_coupon, parent);
    // Binding parent rather than a new child means getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static LayoutRightsCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from adapter_guideline1 through tv_coupon_show_name. If iv_chosen_gift_img is
    // absent, the first six succeed and id holds R.id.iv_chosen_gift_img when the break fires.
    // That name is reported, and the four later views are never checked.
    missingId: {
      id = R.id.adapter_guideline1;
      Guideline adapterGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline1 == null) {
        break missingId;
      }

      id = R.id.adapter_guideline2;
      Guideline adapterGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline2 == null) {
        break missingId;
      }

      id = R.id.adapter_guideline3;
      Guideline adapterGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline3 == null) {
        break missingId;
      }

      id = R.id.adapter_guideline4;
      Guideline adapterGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline4 == null) {
        break missingId;
      }

      id = R.id.adapter_guideline5;
      Guideline adapterGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline5 == null) {
        break missingId;
      }

      id = R.id.iv_chosen_gift_coupon_bg;
      ResizableImageView ivChosenGiftCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChosenGiftCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_chosen_gift_img;
      ImageView ivChosenGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChosenGiftImg == null) {
        break missingId;
      }

      id = R.id.rl_right_birthday_chosen_gift;
      ConstraintLayout rlRightBirthdayChosenGift = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBirthdayChosenGift == null) {
        break missingId;
      }

      id = R.id.rl_use_immediately;
      RelativeLayout rlUseImmediately = ViewBindings.findChildViewById(rootView, id);
      if (rlUseImmediately == null) {
        break missingId;
      }

      id = R.id.tv_conpon_status_show_content;
      TextView tvConponStatusShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConponStatusShowContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_show_name;
      TextView tvCouponShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponShowName == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View can serve as root as long as all
      // eleven children are found beneath it.
      return new LayoutRightsCouponBinding(rootView, adapterGuideline1, adapterGuideline2,
          adapterGuideline3, adapterGuideline4, adapterGuideline5, ivChosenGiftCouponBg,
          ivChosenGiftImg, rlRightBirthdayChosenGift, rlUseImmediately, tvConponStatusShowContent,
          tvCouponShowName);
    }
    // Only reached through a break, so id always holds the ID of the one lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
