/*
 * Binds the activity_ggk_get_coupon layout to typed fields: inflate builds the tree from the
 * resource, then bind finds a button, a ResizableImageView, the top bar and five TextViews under
 * the root, in that order. The top bar is wrapped in its own TopbarBinding. Binding succeeds only
 * if every lookup finds a view and the root is a LinearLayout; otherwise it throws, a missing view
 * causing a NullPointerException naming its ID.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

/**
 * Instances come only from bind, so every public field is non-null and lies inside the tree
 * returned by getRoot.
 */
public final class ActivityGgkGetCouponBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout only after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ResizableImageView ivIconCoupon;

  /**
   * A nested binding made by TopbarBinding.bind from the view with ID topBar, rather than the raw
   * View.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSn;

  /**
   * Private; bind is the only caller and passes only views it has checked against null.
   */
  private ActivityGgkGetCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ResizableImageView ivIconCoupon, @NonNull TopbarBinding topBar,
      @NonNull TextView tvCouponName, @NonNull TextView tvDesc, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivIconCoupon = ivIconCoupon;
    this.topBar = topBar;
    this.tvCouponName = tvCouponName;
    this.tvDesc = tvDesc;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGgkGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGgkGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only shapes the root's layout params,
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_ggk_get_coupon, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGgkGetCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the first absent view in this
    // order: btn_commit, iv_icon_coupon, topBar, tv_coupon_name, tv_desc, tv_price_1, tv_price_2,
    // tv_sn.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_icon_coupon;
      ResizableImageView ivIconCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCoupon == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopbarBinding.bind runs here, before the five TextViews are checked, so its result is
      // discarded if a later lookup fails.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout; reached only once all eight
      // lookups succeed.
      return new ActivityGgkGetCouponBinding((LinearLayout) rootView, btnCommit, ivIconCoupon,
          binding_topBar, tvCouponName, tvDesc, tvPrice1, tvPrice2, tvSn);
    }
    // e.g. "com.dorrefen.foreoasianapp:id/tv_sn" when tv_sn is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
