/*
 * Binds a layout whose only view is a ResizableImageView, exposed both through getRoot and as
 * ivGoods. The inflate overloads inflate detached, optionally add the root to the given parent,
 * and then call bind, which casts the root and builds the binding.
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

public final class LayoutBlackCardJoinGiftDetailRvItemBinding implements ViewBinding {
  @NonNull
  private final ResizableImageView rootView;

  @NonNull
  public final ResizableImageView ivGoods;

  private LayoutBlackCardJoinGiftDetailRvItemBinding(@NonNull ResizableImageView rootView,
      @NonNull ResizableImageView ivGoods) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
  }

  @Override
  @NonNull
  public ResizableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackCardJoinGiftDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload that supplies no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackCardJoinGiftDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; it only decides the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_black_card_join_gift_detail_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackCardJoinGiftDetailRvItemBinding bind(@NonNull View rootView) {
    // Guards against a null root explicitly, because the casts below would pass null through
    // without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored as both rootView and ivGoods.
    ResizableImageView ivGoods = (ResizableImageView) rootView;

    return new LayoutBlackCardJoinGiftDetailRvItemBinding((ResizableImageView) rootView,
         ivGoods);
  }
}
