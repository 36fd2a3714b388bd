/*
 * Binds R.layout.activity_test_scan3, rooted at a RelativeLayout, to typed fields for a ZXingView,
 * image and text views, a RelativeLayout container and a nested top bar binding. Both inflate
 * overloads inflate the layout and call bind. bind checks each required child by id and wraps the
 * top bar through TopbarBinding.bind. It calls the private constructor only when no child is
 * missing, and otherwise throws a NullPointerException naming the first missing id.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.foreoasianapp.R;

public final class ActivityTestScan3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomFindCodeTip;

  @NonNull
  public final ImageView ivGifShow;

  @NonNull
  public final ImageView light;

  @NonNull
  public final RelativeLayout rlInputSn;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvInputSn;

  @NonNull
  public final ZXingView zbarview;

  private ActivityTestScan3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomFindCodeTip, @NonNull ImageView ivGifShow, @NonNull ImageView light,
      @NonNull RelativeLayout rlInputSn, @NonNull TopbarBinding topBar, @NonNull TextView tvInputSn,
      @NonNull ZXingView zbarview) {
    this.rootView = rootView;
    this.bottomFindCodeTip = bottomFindCodeTip;
    this.ivGifShow = ivGifShow;
    this.light = light;
    this.rlInputSn = rlInputSn;
    this.topBar = topBar;
    this.tvInputSn = tvInputSn;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestScan3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. With attachToParent true the root is added to parent here,
   * so parent must not be null in that case.
   */
  @NonNull
  public static ActivityTestScan3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_scan3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Checks run in field order; for example, a tree
   * lacking tv_input_sn fails after the top bar has already been bound.
   */
  @NonNull
  public static ActivityTestScan3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_find_code_tip;
      TextView bottomFindCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomFindCodeTip == null) {
        break missingId;
      }

      id = R.id.iv_gif_show;
      ImageView ivGifShow = ViewBindings.findChildViewById(rootView, id);
      if (ivGifShow == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.rl_input_sn;
      RelativeLayout rlInputSn = ViewBindings.findChildViewById(rootView, id);
      if (rlInputSn == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // If TopbarBinding.bind throws, the exception passes straight out of this method instead of
      // through the missing-id message.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_input_sn;
      TextView tvInputSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSn == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZXingView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new ActivityTestScan3Binding((RelativeLayout) rootView, bottomFindCodeTip, ivGifShow,
          light, rlInputSn, binding_topBar, tvInputSn, zbarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
