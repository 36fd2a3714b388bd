/*
 * Holds typed references to the views of the certificate_ufo_warranty_item_image layout. Under its
 * RelativeLayout root are the ImageViews add_pic_img, delete_pic_img and iv_img, the LinearLayout
 * ll_add_img and the RelativeLayout rl_img. inflate builds the tree and hands it to bind, which
 * looks the five children up in a fixed order. The holder is created only when all five are
 * present, so no public field is null afterwards.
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

public final class CertificateUfoWarrantyItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPicImg;

  @NonNull
  public final ImageView deletePicImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddImg;

  @NonNull
  public final RelativeLayout rlImg;

  private CertificateUfoWarrantyItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPicImg, @NonNull ImageView deletePicImg, @NonNull ImageView ivImg,
      @NonNull LinearLayout llAddImg, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.addPicImg = addPicImg;
    this.deletePicImg = deletePicImg;
    this.ivImg = ivImg;
    this.llAddImg = llAddImg;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateUfoWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateUfoWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.certificate_ufo_warranty_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateUfoWarrantyItemImageBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails it names the first missing view.
    int id;
    // Any missing view breaks out of this labeled block to the shared error below. For example, if
    // delete_pic_img is absent, the break leaves id at R.id.delete_pic_img, and iv_img, ll_add_img
    // and rl_img are never looked up.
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

      id = R.id.ll_add_img;
      LinearLayout llAddImg = ViewBindings.findChildViewById(rootView, id);
      if (llAddImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new CertificateUfoWarrantyItemImageBinding((RelativeLayout) rootView, addPicImg,
          deletePicImg, ivImg, llAddImg, rlImg);
    }
    // Throws NullPointerException carrying the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
