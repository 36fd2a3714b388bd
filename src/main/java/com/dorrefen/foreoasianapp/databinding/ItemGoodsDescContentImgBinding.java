/*
 * Binds a layout made of a single ResizableImageView, which serves both as root and as ivItem.
 * There are no children to look up, so bind only guards against null and casts.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class ItemGoodsDescContentImgBinding implements ViewBinding {
  @NonNull
  private final ResizableImageView rootView;

  @NonNull
  public final ResizableImageView ivItem;

  private ItemGoodsDescContentImgBinding(@NonNull ResizableImageView rootView,
      @NonNull ResizableImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public ResizableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescContentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescContentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, this adds the image view to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_goods_desc_content_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescContentImgBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the casts below
    // and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ResizableImageView ivItem = (ResizableImageView) rootView;

    return new ItemGoodsDescContentImgBinding((ResizableImageView) rootView, ivItem);
  }
}
