/*
 * Gives typed, non-null access to the views of the fragment_failed_connect_device layout. inflate
 * builds the view tree and hands its root to bind, which looks up six required children by id and
 * stores them with the LinearLayout root in a new instance. Callers can inflate a fresh tree or
 * bind an existing one, and both paths end in bind, so the same missing-view check applies to
 * each. Instances hold no other state, and the fields never change after construction.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentFailedConnectDeviceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconConnectDl;

  @NonNull
  public final ImageView ivIconConnectGz;

  @NonNull
  public final ImageView ivIconConnectSb;

  @NonNull
  public final ImageView ivIconConnectYzc;

  @NonNull
  public final TextView tvDeviceGz;

  @NonNull
  public final TextView tvLxkf;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has been found non-null.
   */
  private FragmentFailedConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconConnectDl, @NonNull ImageView ivIconConnectGz,
      @NonNull ImageView ivIconConnectSb, @NonNull ImageView ivIconConnectYzc,
      @NonNull TextView tvDeviceGz, @NonNull TextView tvLxkf) {
    this.rootView = rootView;
    this.ivIconConnectDl = ivIconConnectDl;
    this.ivIconConnectGz = ivIconConnectGz;
    this.ivIconConnectSb = ivIconConnectSb;
    this.ivIconConnectYzc = ivIconConnectYzc;
    this.tvDeviceGz = tvDeviceGz;
    this.tvLxkf = tvLxkf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_failed_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedConnectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The block returns from inside when every lookup succeeds. Falling out of it means a lookup
    // returned null, and id then holds that lookup's id.
    missingId: {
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

      id = R.id.iv_icon_connect_yzc;
      ImageView ivIconConnectYzc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconConnectYzc == null) {
        break missingId;
      }

      id = R.id.tv_device_gz;
      TextView tvDeviceGz = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGz == null) {
        break missingId;
      }

      id = R.id.tv_lxkf;
      TextView tvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (tvLxkf == null) {
        break missingId;
      }

      return new FragmentFailedConnectDeviceBinding((LinearLayout) rootView, ivIconConnectDl,
          ivIconConnectGz, ivIconConnectSb, ivIconConnectYzc, tvDeviceGz, tvLxkf);
    }
    // For example, if iv_icon_connect_dl and iv_icon_connect_gz are found but iv_icon_connect_sb
    // is not, id is R.id.iv_icon_connect_sb. The message then ends in that resource's full name,
    // which finishes with id/iv_icon_connect_sb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
