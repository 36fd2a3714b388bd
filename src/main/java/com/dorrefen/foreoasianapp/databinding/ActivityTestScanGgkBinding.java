/*
 * Binds R.layout.activity_test_scan_ggk, rooted at a RelativeLayout, to typed fields. These are a
 * ZXingView, three image views, an EditText, a LinearLayout and two RelativeLayout containers, two
 * text views and a nested top bar binding. inflate loads the layout and delegates to bind, which
 * looks up each of the eleven required children under the root and wraps the top bar in a
 * TopbarBinding. It builds an instance only if nothing was missing; the first missing id ends the
 * lookups with a NullPointerException that names it.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.foreoasianapp.R;

public final class ActivityTestScanGgkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomFindCodeTip;

  @NonNull
  public final ImageView ivGifShow;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout llInputSn;

  @NonNull
  public final RelativeLayout rlInputSn;

  @NonNull
  public final RelativeLayout rlMyzbarview;

  @NonNull
  public final TopbarBinding topBar;

  /**
   * Typed as EditText, so callers can read and change its text. The assignment in bind throws
   * ClassCastException if the view under tv_input_sn is of another class.
   */
  @NonNull
  public final EditText tvInputSn;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final ZXingView zbarview;

  private ActivityTestScanGgkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomFindCodeTip, @NonNull ImageView ivGifShow, @NonNull ImageView ivNext,
      @NonNull ImageView light, @NonNull LinearLayout llInputSn, @NonNull RelativeLayout rlInputSn,
      @NonNull RelativeLayout rlMyzbarview, @NonNull TopbarBinding topBar,
      @NonNull EditText tvInputSn, @NonNull TextView tvOr, @NonNull ZXingView zbarview) {
    this.rootView = rootView;
    this.bottomFindCodeTip = bottomFindCodeTip;
    this.ivGifShow = ivGifShow;
    this.ivNext = ivNext;
    this.light = light;
    this.llInputSn = llInputSn;
    this.rlInputSn = rlInputSn;
    this.rlMyzbarview = rlMyzbarview;
    this.topBar = topBar;
    this.tvInputSn = tvInputSn;
    this.tvOr = tvOr;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestScanGgkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout params to the inflater. Attaching is done by addView
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityTestScanGgkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_scan_ggk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first gap. For example, with iv_next and tv_or both
   * absent, only iv_next's name appears in the message.
   */
  @NonNull
  public static ActivityTestScanGgkBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.ll_input_sn;
      LinearLayout llInputSn = ViewBindings.findChildViewById(rootView, id);
      if (llInputSn == null) {
        break missingId;
      }

      id = R.id.rl_input_sn;
      RelativeLayout rlInputSn = ViewBindings.findChildViewById(rootView, id);
      if (rlInputSn == null) {
        break missingId;
      }

      id = R.id.rl_myzbarview;
      RelativeLayout rlMyzbarview = ViewBindings.findChildViewById(rootView, id);
      if (rlMyzbarview == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before tv_input_sn, tv_or and zbarview are checked, so the top bar is already bound
      // if one of those turns out missing. An exception from this call skips the missing-id
      // message.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_input_sn;
      EditText tvInputSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSn == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZXingView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is what getRoot returns; a root of another class throws
      // ClassCastException here.
      return new ActivityTestScanGgkBinding((RelativeLayout) rootView, bottomFindCodeTip, ivGifShow,
          ivNext, light, llInputSn, rlInputSn, rlMyzbarview, binding_topBar, tvInputSn, tvOr,
          zbarview);
    }
    // Turns the id left by the failed check into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
