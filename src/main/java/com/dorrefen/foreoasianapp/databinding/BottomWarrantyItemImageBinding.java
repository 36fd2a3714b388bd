/*
 * Maps the bottom_warranty_item_image layout onto five typed fields under a RelativeLayout root:
 * three ImageViews, a LinearLayout and a nested RelativeLayout. Both inflate overloads funnel into
 * bind, which searches for each id beneath the root in declaration order. It leaves the labeled
 * block at the first missing id, and otherwise passes all five views to the private constructor.
 * Because bind accepts any View, it also serves views inflated elsewhere, as long as their root is
 * a RelativeLayout.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class BottomWarrantyItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPicImg;

  @NonNull
  public final ImageView deletePicImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddImg2;

  @NonNull
  public final RelativeLayout rlImg;

  private BottomWarrantyItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPicImg, @NonNull ImageView deletePicImg, @NonNull ImageView ivImg,
      @NonNull LinearLayout llAddImg2, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.addPicImg = addPicImg;
    this.deletePicImg = deletePicImg;
    this.ivImg = ivImg;
    this.llAddImg2 = llAddImg2;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout root's layout_ attributes are not turned into layout
    // params, and the root stays detached until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_warranty_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWarrantyItemImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_pic_img;
      ImageView addPicImg = ViewBindings.findChildViewById(rootView, id);
      if (addPicImg == null) {
        break missingId;
      }

      id = R.id.delete_pic_img;
      ImageView deletePicImg = ViewBindings.findChildViewById(rootView, id);
      if (deletePicImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // ll_add_img2 is checked after the three images, so when the images and this container are
      // all absent, the message names add_pic_img instead.
      id = R.id.ll_add_img2;
      LinearLayout llAddImg2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddImg2 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all five children are present, rather than with the
      // missing-view error.
      return new BottomWarrantyItemImageBinding((RelativeLayout) rootView, addPicImg, deletePicImg,
          ivImg, llAddImg2, rlImg);
    }
    // Names the first missing id in lookup order, e.g. "com.dorrefen.foreoasianapp:id/add_pic_img" if
    // the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
