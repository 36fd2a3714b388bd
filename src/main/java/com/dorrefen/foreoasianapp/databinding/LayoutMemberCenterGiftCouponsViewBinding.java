/*
 * Binds the gift coupons view layout, a ConstraintLayout holding one image and three text views.
 * bind searches for the four ids in order and either returns a binding with all of them or throws
 * naming the first one missing; the inflate overloads only produce the root and pass it on.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutMemberCenterGiftCouponsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Reached only from bind after every lookup returned a view, so all four fields are non-null.
   */
  private LayoutMemberCenterGiftCouponsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftImage, @NonNull TextView tvBottomDesc, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.tvBottomDesc = tvBottomDesc;
    this.tvRightBtn = tvRightBtn;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCenterGiftCouponsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCenterGiftCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_center_gift_coupons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCenterGiftCouponsViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If tv_right_btn is absent, iv_left_image and tv_bottom_desc are found, the search breaks at
    // tv_right_btn, and tv_top_title is never checked; the message then names tv_right_btn.
    missingId: {
      id = R.id.iv_left_image;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMemberCenterGiftCouponsViewBinding((ConstraintLayout) rootView, ivLeftImage,
          tvBottomDesc, tvRightBtn, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
