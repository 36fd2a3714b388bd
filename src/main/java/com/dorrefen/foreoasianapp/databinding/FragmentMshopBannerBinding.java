/*
 * Binds the fragment_mshop_banner layout: a LinearLayout root holding a MyRecyclerView and two
 * sub-layouts, which are exposed as their own binding objects rather than as plain views. bind
 * looks up layout_error, recycler_view and topBar_shop in that order and wraps each sub-layout
 * with its binding class as soon as it is found. It returns the filled instance, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public final class FragmentMshopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view. Reach the error layout's views through its fields, and its root
   * view through layoutError.getRoot().
   */
  @NonNull
  public final EmptyViewErrorBinding layoutError;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final ShopBannerTopbarBinding topBarShop;

  private FragmentMshopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewErrorBinding layoutError, @NonNull MyRecyclerView recyclerView,
      @NonNull ShopBannerTopbarBinding topBarShop) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.recyclerView = recyclerView;
    this.topBarShop = topBarShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMshopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMshopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_mshop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMshopBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The found view is handed to EmptyViewErrorBinding.bind as that binding's root, before
      // recycler_view is searched.
      EmptyViewErrorBinding binding_layoutError = EmptyViewErrorBinding.bind(layoutError);

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar_shop;
      View topBarShop = ViewBindings.findChildViewById(rootView, id);
      if (topBarShop == null) {
        break missingId;
      }
      ShopBannerTopbarBinding binding_topBarShop = ShopBannerTopbarBinding.bind(topBarShop);

      // rootView is cast to LinearLayout only here, after all three lookups have succeeded.
      return new FragmentMshopBannerBinding((LinearLayout) rootView, binding_layoutError,
          recyclerView, binding_topBarShop);
    }
    // The resource name keeps the id's mixed case. For example, a missing topBar_shop yields a
    // name ending in id/topBar_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
