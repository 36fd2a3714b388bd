/*
 * Binds a dialog layout rooted at a LinearLayout and exposes its views: a commit Button, an
 * ImageView, a MyScrollView, a RelativeLayout, a title TextView, and the llMeilizhiTv LinearLayout
 * with the meilizhiTv and meilizhiTvSuffix TextViews. inflate creates the root detached,
 * optionally adds it to a parent, and passes that root to bind. bind looks up eight children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Only when all
 * eight are present does it cast the root and build the binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;

public final class LayoutNewOtafinishDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast bind applies once every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitFinishBtn;

  @NonNull
  public final ImageView finishByOtaImg;

  @NonNull
  public final LinearLayout llMeilizhiTv;

  @NonNull
  public final TextView meilizhiTv;

  @NonNull
  public final TextView meilizhiTvSuffix;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvTitleContent;

  private LayoutNewOtafinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitFinishBtn, @NonNull ImageView finishByOtaImg,
      @NonNull LinearLayout llMeilizhiTv, @NonNull TextView meilizhiTv,
      @NonNull TextView meilizhiTvSuffix, @NonNull RelativeLayout rlCenter,
      @NonNull MyScrollView svContent, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.commitFinishBtn = commitFinishBtn;
    this.finishByOtaImg = finishByOtaImg;
    this.llMeilizhiTv = llMeilizhiTv;
    this.meilizhiTv = meilizhiTv;
    this.meilizhiTvSuffix = meilizhiTvSuffix;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewOtafinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller places the root itself, for example as a dialog's content, with no
    // container parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewOtafinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the dialog root, and addView below handles
    // attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_otafinish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewOtafinishDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id on the failed lookup. The checks never reorder, so the reported id is
    // always the earliest missing one in this sequence.
    missingId: {
      id = R.id.commit_finish_btn;
      Button commitFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitFinishBtn == null) {
        break missingId;
      }

      id = R.id.finish_by_ota_img;
      ImageView finishByOtaImg = ViewBindings.findChildViewById(rootView, id);
      if (finishByOtaImg == null) {
        break missingId;
      }

      id = R.id.ll_meilizhi_tv;
      LinearLayout llMeilizhiTv = ViewBindings.findChildViewById(rootView, id);
      if (llMeilizhiTv == null) {
        break missingId;
      }

      id = R.id.meilizhi_tv;
      TextView meilizhiTv = ViewBindings.findChildViewById(rootView, id);
      if (meilizhiTv == null) {
        break missingId;
      }

      id = R.id.meilizhi_tv_suffix;
      TextView meilizhiTvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (meilizhiTvSuffix == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-id message.
      return new LayoutNewOtafinishDialogBinding((LinearLayout) rootView, commitFinishBtn,
          finishByOtaImg, llMeilizhiTv, meilizhiTv, meilizhiTvSuffix, rlCenter, svContent,
          tvTitleContent);
    }
    // For example, if the first six views are found but sv_content is not, id is R.id.sv_content
    // here and the message ends with id/sv_content. tv_title_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
