/*
 * Binds the fragment_merchandise_list layout. Its RelativeLayout root holds a SmartRefreshLayout,
 * a MyRecyclerView with id swipe_target, and two included layouts exposed as nested bindings
 * rather than plain views. inflate builds the tree and calls bind. bind looks up each piece by id
 * in a fixed order and wraps the included ones in their own binding classes. A missing id ends in
 * a NullPointerException naming it.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMerchandiseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewOrderListBinding layoutEmpty;

  @NonNull
  public final EmptyViewErrorBinding layoutError;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyRecyclerView swipeTarget;

  private FragmentMerchandiseListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewOrderListBinding layoutEmpty, @NonNull EmptyViewErrorBinding layoutError,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyRecyclerView swipeTarget) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.refreshLayout = refreshLayout;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchandiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchandiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only when asked, and then parent must be
    // non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_merchandise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchandiseListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first missing view. The order is
    // layout_empty, layout_error, refreshLayout, then swipe_target.
    missingId: {
      id = R.id.layout_empty;
      // The included layout is first found as a plain View and checked for null before being
      // wrapped.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping with EmptyViewOrderListBinding.bind makes the layoutEmpty field give typed access
      // to the included layout's own views instead of a bare View.
      EmptyViewOrderListBinding binding_layoutEmpty = EmptyViewOrderListBinding.bind(layoutEmpty);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The error layout is wrapped the same way, through EmptyViewErrorBinding.bind, after its
      // own null check.
      EmptyViewErrorBinding binding_layoutError = EmptyViewErrorBinding.bind(layoutError);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // The inferred type means a view with this id that is not a MyRecyclerView fails with a
      // ClassCastException here, not with the missing-view error.
      MyRecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws a
      // ClassCastException.
      return new FragmentMerchandiseListBinding((RelativeLayout) rootView, binding_layoutEmpty,
          binding_layoutError, refreshLayout, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
