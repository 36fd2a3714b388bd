/*
 * Binds the get_coupon_activity_dialog layout. inflate builds the tree, and bind resolves one
 * Button and two ImageViews from it, keeping them with the LinearLayout root in one immutable
 * holder. A caller wires the button and delete icon and shows getRoot as the content. bind must
 * succeed before any field can be read.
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

public final class GetCouponActivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final ImageView ivDelete;

  private GetCouponActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull Button commitBtn,
      @NonNull ImageView couponImg, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.couponImg = couponImg;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCouponActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCouponActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; addView below attaches
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.get_coupon_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCouponActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view in the order
    // commit_btn, coupon_img, iv_delete; if commit_btn and iv_delete are both absent, the error
    // names commit_btn.
    missingId: {
      id = R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root cast is checked only here, so a wrong root type surfaces as ClassCastException
      // only after all three children are found.
      return new GetCouponActivityDialogBinding((LinearLayout) rootView, commitBtn, couponImg,
          ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
