/*
 * Binds the layout_common_device_register_rv_item layout, exposing a tip image, a nested
 * RecyclerView and a title under a ConstraintLayout root. bind looks up the three children in that
 * order and throws a NullPointerException naming the first missing id. It casts the root only once
 * all three are found.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonDeviceRegisterRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Only the reference is held; setting the adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvNurse;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonDeviceRegisterRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull RecyclerView rvNurse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.rvNurse = rvNurse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDeviceRegisterRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the returned view is
    // this layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_device_register_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterRvItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that lookup. For example, if rv_nurse
    // is absent, iv_tip is found and id holds R.id.rv_nurse when the error is built.
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_nurse;
      RecyclerView rvNurse = ViewBindings.findChildViewById(rootView, id);
      if (rvNurse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonDeviceRegisterRvItemBinding((ConstraintLayout) rootView, ivTip, rvNurse,
          tvTitle);
    }
    // Converts the failed id into its resource name so the message identifies the view, rather
    // than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
