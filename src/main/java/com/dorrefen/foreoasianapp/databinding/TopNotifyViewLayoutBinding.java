/*
 * Wraps a layout that is a single RecyclerView, exposed both as noticeRecycleview and as the root.
 * bind does no child lookups: it rejects a null view by name and casts the root, so both fields
 * always point to one object. The inflate overloads create that RecyclerView and pass it to bind.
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

/**
 * A view binding class for the top_notify_view_layout.xml layout file.
 */
public final class TopNotifyViewLayoutBinding implements ViewBinding {
  /**
   * Same instance as noticeRecycleview.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The raw reference to the root view of the top_notify_view_layout.xml layout file.
   */
  @NonNull
  public final RecyclerView noticeRecycleview;

  private TopNotifyViewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView noticeRecycleview) {
    this.rootView = rootView;
    this.noticeRecycleview = noticeRecycleview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNotifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNotifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.top_notify_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNotifyViewLayoutBinding bind(@NonNull View rootView) {
    // With no lookup to catch it, a null root would otherwise surface only at the cast, so it is
    // rejected here with a clear name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RecyclerView noticeRecycleview = (RecyclerView) rootView;

    return new TopNotifyViewLayoutBinding((RecyclerView) rootView, noticeRecycleview);
  }
}
