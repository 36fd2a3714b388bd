/*
 * Holds typed references to the views of the failed-connect dialog layout, whose root is a
 * RelativeLayout. bind searches below the root for five image views and four text views in a fixed
 * order, and it takes the container from the root itself. If it finds all of them, it builds a
 * binding with eleven references: the private root, nine found views and the container. The first
 * view it cannot find ends the search, and a NullPointerException reports that view's resource
 * name. The inflate overloads only create the view tree and then defer to bind.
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

public final class LayoutDialogFailedConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconConnectDl;

  @NonNull
  public final ImageView ivIconConnectGz;

  @NonNull
  public final ImageView ivIconConnectSb;

  @NonNull
  public final ImageView ivIconConnectYjh;

  @NonNull
  public final ImageView ivIconConnectYzc;

  /**
   * The RelativeLayout root itself; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout prlContainer;

  @NonNull
  public final TextView tvDeviceGz;

  @NonNull
  public final TextView tvDeviceYjh;

  @NonNull
  public final TextView tvLxkf;

  @NonNull
  public final TextView tvYjh;

  private LayoutDialogFailedConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconConnectDl, @NonNull ImageView ivIconConnectGz,
      @NonNull ImageView ivIconConnectSb, @NonNull ImageView ivIconConnectYjh,
      @NonNull ImageView ivIconConnectYzc, @NonNull RelativeLayout prlContainer,
      @NonNull TextView tvDeviceGz, @NonNull TextView tvDeviceYjh, @NonNull TextView tvLxkf,
      @NonNull TextView tvYjh) {
    this.rootView = rootView;
    this.ivIconConnectDl = ivIconConnectDl;
    this.ivIconConnectGz = ivIconConnectGz;
    this.ivIconConnectSb = ivIconConnectSb;
    this.ivIconConnectYjh = ivIconConnectYjh;
    this.ivIconConnectYzc = ivIconConnectYzc;
    this.prlContainer = prlContainer;
    this.tvDeviceGz = tvDeviceGz;
    this.tvDeviceYjh = tvDeviceYjh;
    this.tvLxkf = tvLxkf;
    this.tvYjh = tvYjh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFailedConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFailedConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps parent as the source of layout params
    // only; attaching is done by the addView below and fails with a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.layout_dialog_failed_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFailedConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is written before its search so that, on a break, id identifies the missing view
      // for the message at the end.
      id = R.id.iv_icon_connect_dl;
      ImageView ivIconConnectDl = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectDl == null) {
        break missingId;
      }

      id = R.id.iv_icon_connect_gz;
      ImageView ivIconConnectGz = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectGz == null) {
        break missingId;
      }

      id = R.id.iv_icon_connect_sb;
      ImageView ivIconConnectSb = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectSb == null) {
        break missingId;
      }

      id = R.id.iv_icon_connect_yjh;
      ImageView ivIconConnectYjh = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectYjh == null) {
        break missingId;
      }

      id = R.id.iv_icon_connect_yzc;
      ImageView ivIconConnectYzc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectYzc == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it needs no id and no null check; a root of another
      // type throws ClassCastException.
      RelativeLayout prlContainer = (RelativeLayout) rootView;

      id = R.id.tv_device_gz;
      TextView tvDeviceGz = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGz == null) {
        break missingId;
      }

      id = R.id.tv_device_yjh;
      TextView tvDeviceYjh = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceYjh == null) {
        break missingId;
      }

      id = R.id.tv_lxkf;
      TextView tvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (tvLxkf == null) {
        break missingId;
      }

      id = R.id.tv_yjh;
      TextView tvYjh = ViewBindings.findChildViewById(rootView, id);
      if (tvYjh == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned non-null views.
      return new LayoutDialogFailedConnectBinding((RelativeLayout) rootView, ivIconConnectDl,
          ivIconConnectGz, ivIconConnectSb, ivIconConnectYjh, ivIconConnectYzc, prlContainer,
          tvDeviceGz, tvDeviceYjh, tvLxkf, tvYjh);
    }
    // For example, if tv_lxkf is missing, the five image views and the two text views before it
    // are found, id holds R.id.tv_lxkf, and the message reads "Missing required view with ID:
    // <package>:id/tv_lxkf"; tv_yjh is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
