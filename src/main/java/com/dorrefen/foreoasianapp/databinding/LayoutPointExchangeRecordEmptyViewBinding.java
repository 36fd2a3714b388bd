/*
 * Binds the empty-state view for the point-exchange record list: a ConstraintLayout root holding
 * an ImageView and a TextView. inflate produces a detached root and hands it to bind. bind
 * requires both children and throws a NullPointerException naming whichever is missing first.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeRecordEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Called only from bind after both lookups succeed.
   */
  private LayoutPointExchangeRecordEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyView, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeRecordEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeRecordEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root, which bind then
    // searches; attaching, when asked, happens afterwards on the parent.
    View root = inflater.inflate(R.layout.layout_point_exchange_record_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeRecordEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      // If the image is missing, the text view is never looked up, so in that case the error never
      // names tv_empty_view.
      id = R.id.iv_empty_view;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after both
      // lookups have passed.
      return new LayoutPointExchangeRecordEmptyViewBinding((ConstraintLayout) rootView, ivEmptyView,
          tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
