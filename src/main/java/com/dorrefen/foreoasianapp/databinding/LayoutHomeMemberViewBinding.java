/*
 * Gives typed access to a small view whose RelativeLayout root holds an ImageView and a TextView,
 * exposed as ivMemberColorBg and tvTitle. Both inflate methods end in bind. bind checks
 * iv_member_color_bg first and tv_title second, and throws naming the first missing one rather
 * than returning a partly filled binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutHomeMemberViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMemberColorBg;

  @NonNull
  public final TextView tvTitle;

  private LayoutHomeMemberViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMemberColorBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberColorBg = ivMemberColorBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller gets a detached view and must add getRoot to a container
   * itself; with true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutHomeMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMemberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_member_color_bg;
      ImageView ivMemberColorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberColorBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHomeMemberViewBinding((RelativeLayout) rootView, ivMemberColorBg, tvTitle);
    }
    // If only tv_title is missing, id was last set to R.id.tv_title, so the message ends in
    // "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
