/*
 * Binds the activity_shop_classify layout: a ConstraintLayout root holding a TabListView and an
 * included top bar. bind finds both by id, wraps the top bar in its own ShopBannerTopbarBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView;

public final class ActivityShopClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabListView tbListView;

  /**
   * A nested binding rather than a plain view, so the top bar's own children are reached through
   * it.
   */
  @NonNull
  public final ShopBannerTopbarBinding topBarShop;

  private ActivityShopClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabListView tbListView, @NonNull ShopBannerTopbarBinding topBarShop) {
    this.rootView = rootView;
    this.tbListView = tbListView;
    this.topBarShop = topBarShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tb_list_view;
      TabListView tbListView = ViewBindings.findChildViewById(rootView, id);
      if (tbListView == null) {
        break missingId;
      }

      id = R.id.topBar_shop;
      View topBarShop = ViewBindings.findChildViewById(rootView, id);
      if (topBarShop == null) {
        break missingId;
      }
      // Any exception from ShopBannerTopbarBinding.bind propagates unchanged, because this call
      // sits outside the null checks that lead to the missingId message.
      ShopBannerTopbarBinding binding_topBarShop = ShopBannerTopbarBinding.bind(topBarShop);

      // Only tb_list_view and topBar_shop are checked; the root is cast to ConstraintLayout
      // without a check and throws ClassCastException if it is another type.
      return new ActivityShopClassifyBinding((ConstraintLayout) rootView, tbListView,
          binding_topBarShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
