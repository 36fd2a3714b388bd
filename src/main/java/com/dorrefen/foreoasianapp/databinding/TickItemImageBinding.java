/*
 * Binds an image tile whose RelativeLayout root contains a delete ImageView, the picture
 * ImageView, an add ImageView and a LinearLayout container. The inflate overloads build the root
 * and pass it to bind, which looks up the four children by id in a fixed order and stops at the
 * first one not found. Only when all four resolve does it call the private constructor, so each
 * public field refers to a child of the returned root.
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

/**
 * A view binding class for the tick_item_image.xml layout file.
 */
public final class TickItemImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike some other layouts, this root is not also exposed as a public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deletePicImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgAdd;

  /**
   * This field is a LinearLayout, matching the type the lookup in bind assigns to it.
   */
  @NonNull
  public final LinearLayout rlImg;

  private TickItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deletePicImg,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgAdd, @NonNull LinearLayout rlImg) {
    this.rootView = rootView;
    this.deletePicImg = deletePicImg;
    this.ivImg = ivImg;
    this.ivImgAdd = ivImgAdd;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.tick_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickItemImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // Lookup order is delete_pic_img, iv_img, iv_img_add, rl_img; when several are missing, the
    // error names the earliest in that order.
    missingId: {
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

      id = R.id.iv_img_add;
      ImageView ivImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivImgAdd == null) {
        break missingId;
      }

      id = R.id.rl_img;
      // Assigning the generic lookup result to LinearLayout casts it, so a view with this id of
      // another type throws ClassCastException instead of the missing-view error.
      LinearLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is checked last, after all four children exist.
      return new TickItemImageBinding((RelativeLayout) rootView, deletePicImg, ivImg, ivImgAdd,
          rlImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
