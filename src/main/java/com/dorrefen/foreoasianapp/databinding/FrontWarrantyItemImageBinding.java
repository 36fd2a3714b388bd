/*
 * Gives typed access to one warranty image cell built from front_warranty_item_image, which holds
 * an add-picture area, a delete icon and an image view. inflate builds the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind finds the five children by id
 * and stops at the first missing one, throwing with its resource name. Otherwise it builds an
 * instance whose fields are all non-null.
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

public final class FrontWarrantyItemImageBinding implements ViewBinding {
  /**
   * The cell's root. bind casts the incoming view to RelativeLayout, so the layout's top element
   * must be one.
   */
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

  /**
   * A RelativeLayout found by id among the root's descendants, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlImg;

  private FrontWarrantyItemImageBinding(@NonNull RelativeLayout rootView,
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
  public static FrontWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontWarrantyItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.front_warranty_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontWarrantyItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break at the first null. id keeps that view's id for the message.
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

      // The cast fails with a ClassCastException if the bound root is not a RelativeLayout.
      return new FrontWarrantyItemImageBinding((RelativeLayout) rootView, addPicImg, deletePicImg,
          ivImg, llAddImg, rlImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
