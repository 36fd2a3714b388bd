/*
 * Binds a layout whose whole content is one RecyclerView, exposed both by getRoot and as
 * goodsDetailsRecycleview. The inflate overloads build the view and may attach it. bind needs no
 * id lookups and only checks and casts the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class ItemGoodsDescContentRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView goodsDetailsRecycleview;

  private ItemGoodsDescContentRecycleviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView goodsDetailsRecycleview) {
    this.rootView = rootView;
    this.goodsDetailsRecycleview = goodsDetailsRecycleview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescContentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the RecyclerView unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescContentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false. Attaching is a separate
    // step so that the RecyclerView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_goods_desc_content_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescContentRecycleviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are the same RecyclerView; any other root type throws ClassCastException.
    RecyclerView goodsDetailsRecycleview = (RecyclerView) rootView;

    return new ItemGoodsDescContentRecycleviewBinding((RecyclerView) rootView,
        goodsDetailsRecycleview);
  }
}
