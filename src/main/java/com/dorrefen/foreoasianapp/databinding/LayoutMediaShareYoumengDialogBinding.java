/*
 * Binds the media share dialog layout, exposing sixteen views as typed final fields: fifteen
 * children found by id plus the root itself as prlContainer. Both inflate overloads pass the
 * inflated root to bind, which resolves the ids in a fixed order and stops at the first absent
 * one, throwing an exception that names it. When all are present the binding is built once, holds
 * no other state, and getRoot and prlContainer refer to the same root view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.SquareImageView40;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutMediaShareYoumengDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final FrameLayout fvShareContent;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final SquareImageView40 ivShare;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The same object that getRoot returns, since bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEngMonth;

  @NonNull
  public final TextView tvEngWeek;

  @NonNull
  public final TextView tvMediaDescription;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Only bind calls this, and it passes every argument after its null check or cast, so all
   * sixteen fields are non-null.
   */
  private LayoutMediaShareYoumengDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull FrameLayout fvShareContent, @NonNull ImageView ivCancle,
      @NonNull SquareImageView40 ivShare, @NonNull LinearLayout llFriendCircle,
      @NonNull LinearLayout llTop1, @NonNull LinearLayout llWeixin, @NonNull LinearLayout llWx,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom,
      @NonNull TextView tvDay, @NonNull TextView tvEngMonth, @NonNull TextView tvEngWeek,
      @NonNull TextView tvMediaDescription, @NonNull TextView tvWeek, @NonNull TextView tvWx,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.fvShareContent = fvShareContent;
    this.ivCancle = ivCancle;
    this.ivShare = ivShare;
    this.llFriendCircle = llFriendCircle;
    this.llTop1 = llTop1;
    this.llWeixin = llWeixin;
    this.llWx = llWx;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.tvDay = tvDay;
    this.tvEngMonth = tvEngMonth;
    this.tvEngWeek = tvEngWeek;
    this.tvMediaDescription = tvMediaDescription;
    this.tvWeek = tvWeek;
    this.tvWx = tvWx;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaShareYoumengDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is not attached and gets no parent layout params; the caller
    // must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaShareYoumengDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own top view, which bind needs; the
    // parent only lends layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_media_share_youmeng_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaShareYoumengDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The search runs in order and halts at the first null; for example, if ll_top1 and tv_wx are
    // both absent, the first three lookups succeed, the break happens at ll_top1, and only ll_top1
    // is named.
    missingId: {
      id = R.id.fv_share_content;
      FrameLayout fvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (fvShareContent == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      SquareImageView40 ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llFriendCircle;
      LinearLayout llFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendCircle == null) {
        break missingId;
      }

      id = R.id.ll_top1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.llWeixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // The root is cast between the ll_wx and rll_bottom lookups, so a root that is not a
      // PercentRelativeLayout throws ClassCastException before any missing view from rll_bottom
      // onward can be reported.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_eng_month;
      TextView tvEngMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEngMonth == null) {
        break missingId;
      }

      id = R.id.tv_eng_week;
      TextView tvEngWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvEngWeek == null) {
        break missingId;
      }

      id = R.id.tv_mediaDescription;
      TextView tvMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDescription == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Casts the root a second time for the private root field, so it and prlContainer hold the
      // same reference.
      return new LayoutMediaShareYoumengDialogBinding((PercentRelativeLayout) rootView,
          fvShareContent, ivCancle, ivShare, llFriendCircle, llTop1, llWeixin, llWx, prlContainer,
          rllBottom, tvDay, tvEngMonth, tvEngWeek, tvMediaDescription, tvWeek, tvWx, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
