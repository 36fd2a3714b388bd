/*
 * Inflates or binds a layout whose only bound view is its root, a ResizableImageView, and exposes
 * it as both the root and ivImage. bind performs no child lookups, so its only failures are a null
 * view or a root of another type.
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

public final class LayoutSpecialDiscountProductRvItemBinding implements ViewBinding {
  @NonNull
  private final ResizableImageView rootView;

  @NonNull
  public final ResizableImageView ivImage;

  private LayoutSpecialDiscountProductRvItemBinding(@NonNull ResizableImageView rootView,
      @NonNull ResizableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ResizableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialDiscountProductRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialDiscountProductRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_special_discount_product_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialDiscountProductRvItemBinding bind(@NonNull View rootView) {
    // An explicit null check yields an exception naming the parameter, since there is no id to
    // report here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage is the root cast to its type, so both fields refer to one object.
    ResizableImageView iv_image = (ResizableImageView) rootView;

    return new LayoutSpecialDiscountProductRvItemBinding((ResizableImageView) rootView, iv_image);
  }
}
