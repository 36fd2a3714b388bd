/*
 * Holds typed references to the views of the certificate_warranty_item_image layout: the
 * ImageViews add_pic_img3, delete_pic_img and iv_img, the LinearLayout ll_add_img3 and the
 * RelativeLayout rl_img, all under a RelativeLayout root. After inflate creates the tree, bind
 * resolves the children in that order and returns a holder only when every one is found. The add
 * views use the ids add_pic_img3 and ll_add_img3, so a tree carrying add_pic_img or ll_add_img
 * instead fails here.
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

public final class CertificateWarrantyItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPicImg3;

  @NonNull
  public final ImageView deletePicImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddImg3;

  @NonNull
  public final RelativeLayout rlImg;

  private CertificateWarrantyItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPicImg3, @NonNull ImageView deletePicImg, @NonNull ImageView ivImg,
      @NonNull LinearLayout llAddImg3, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.addPicImg3 = addPicImg3;
    this.deletePicImg = deletePicImg;
    this.ivImg = ivImg;
    this.llAddImg3 = llAddImg3;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows the parent's layout params; attaching is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.certificate_warranty_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateWarrantyItemImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a failure it names the view that was not found.
    int id;
    // The first missing child exits this block. For example, a tree without ll_add_img3 breaks
    // with id at R.id.ll_add_img3 after the three image views were found, and rl_img is not
    // checked.
    missingId: {
      id = R.id.add_pic_img3;
      ImageView addPicImg3 = ViewBindings.findChildViewById(rootView, id);
      if (addPicImg3 == null) {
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

      id = R.id.ll_add_img3;
      LinearLayout llAddImg3 = ViewBindings.findChildViewById(rootView, id);
      if (llAddImg3 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and stored alongside the five children.
      return new CertificateWarrantyItemImageBinding((RelativeLayout) rootView, addPicImg3,
          deletePicImg, ivImg, llAddImg3, rlImg);
    }
    // Builds the message from the missing id's full resource name and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
