/*
 * Binds the activity_user_point_exchange_record layout, a SmartRefreshLayout and a RecyclerView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds both children or
 * throws with the name of the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserPointExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up refreshLayout and rvRecordList separately, so it does not check how they are
   * nested in each other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecordList;

  private ActivityUserPointExchangeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecordList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecordList = rvRecordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout params; attaching is done
    // separately. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_point_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPointExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // refreshLayout is checked before rv_record_list, so if both are missing the exception names
    // refreshLayout only.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUserPointExchangeRecordBinding((ConstraintLayout) rootView, refreshLayout,
          rvRecordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
