/*
 * Holds typed references to the views of the fragment_mshop layout, so callers reach them without
 * repeated findViewById calls. Both inflate overloads end in bind. bind looks up each required
 * child by id and wraps the two included layouts in their own binding objects. It then either
 * builds the holder or throws a NullPointerException naming the first id it could not find. The
 * instance keeps only final references, so it stays valid as long as the inflated view tree does.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.dorrefen.foreoasianapp.widget.PointImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMshopBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the layout's own root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included error layout, built by bind from the view found under layout_error
   * rather than the raw view.
   */
  @NonNull
  public final EmptyViewErrorBinding layoutError;

  @NonNull
  public final PointImageView pointImageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Like layoutError, a nested binding for the included top bar, built from the view found under
   * topBar_shop.
   */
  @NonNull
  public final ShopBannerTopbarBinding topBarShop;

  private FragmentMshopBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewErrorBinding layoutError, @NonNull PointImageView pointImageView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvLeft, @NonNull MyRecyclerView rvList,
      @NonNull ShopBannerTopbarBinding topBarShop) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.pointImageView = pointImageView;
    this.refreshLayout = refreshLayout;
    this.rlRight = rlRight;
    this.rlTitle = rlTitle;
    this.rvLeft = rvLeft;
    this.rvList = rvList;
    this.topBarShop = topBarShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMshopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout root. Adding the view afterwards keeps root pointing at the layout for
    // bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMshopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break skips the constructor call at the end of this labelled block and falls through to
    // the throw below, so reaching the return means every view was found. Lookups run in this
    // order, so the error names the first missing id. An included layout's own bind runs right
    // after its lookup and can throw before later views are checked.
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      EmptyViewErrorBinding binding_layoutError = EmptyViewErrorBinding.bind(layoutError);

      id = R.id.pointImageView;
      PointImageView pointImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointImageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar_shop;
      View topBarShop = ViewBindings.findChildViewById(rootView, id);
      if (topBarShop == null) {
        break missingId;
      }
      ShopBannerTopbarBinding binding_topBarShop = ShopBannerTopbarBinding.bind(topBarShop);

      // The cast requires the layout root to be a LinearLayout. findChildViewById searches only
      // below rootView, so the root itself is never looked up by id.
      return new FragmentMshopBinding((LinearLayout) rootView, binding_layoutError,
          pointImageView, refreshLayout, rlRight, rlTitle, rvLeft, rvList, binding_topBarShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
