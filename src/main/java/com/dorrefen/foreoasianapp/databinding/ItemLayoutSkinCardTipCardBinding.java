/*
 * Holds typed references to the views of the item_layout_skin_card_tip_card layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds nine child views by id in a fixed order and passes them, with
 * the root, to the private constructor. bind can also be called on a tree inflated elsewhere. If
 * any required child is absent, no binding is made and a NullPointerException names the first
 * missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class ItemLayoutSkinCardTipCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView ivContent;

  @NonNull
  public final ResizableImageView ivLlContentBg;

  @NonNull
  public final ImageView ivTipsImg;

  @NonNull
  public final LinearLayout llContentBg;

  @NonNull
  public final LinearLayout llVideoTypeTip;

  @NonNull
  public final RelativeLayout rlTextType;

  @NonNull
  public final RelativeLayout rlVideoType;

  @NonNull
  public final TextView tvSkinCareTips;

  @NonNull
  public final TextView tvTipsDesc;

  /**
   * Private, so instances come only from bind, which has already checked that every child
   * reference is non-null.
   */
  private ItemLayoutSkinCardTipCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView ivContent, @NonNull ResizableImageView ivLlContentBg,
      @NonNull ImageView ivTipsImg, @NonNull LinearLayout llContentBg,
      @NonNull LinearLayout llVideoTypeTip, @NonNull RelativeLayout rlTextType,
      @NonNull RelativeLayout rlVideoType, @NonNull TextView tvSkinCareTips,
      @NonNull TextView tvTipsDesc) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLlContentBg = ivLlContentBg;
    this.ivTipsImg = ivTipsImg;
    this.llContentBg = llContentBg;
    this.llVideoTypeTip = llVideoTypeTip;
    this.rlTextType = rlTextType;
    this.rlVideoType = rlVideoType;
    this.tvSkinCareTips = tvSkinCareTips;
    this.tvTipsDesc = tvTipsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSkinCardTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSkinCardTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root and
    // not the parent, which is what bind needs. The parent is still passed so the root gets layout
    // params that suit it.
    View root = inflater.inflate(R.layout.item_layout_skin_card_tip_card, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSkinCardTipCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a null result it still holds the id that
      // failed. Because the checks run in this order, if both iv_content and tv_tipsDesc are
      // absent, only iv_content is reported.
      id = R.id.iv_content;
      ResizableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_ll_content_bg;
      ResizableImageView ivLlContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLlContentBg == null) {
        break missingId;
      }

      id = R.id.iv_tipsImg;
      ImageView ivTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsImg == null) {
        break missingId;
      }

      id = R.id.ll_content_bg;
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.ll_video_type_tip;
      LinearLayout llVideoTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTypeTip == null) {
        break missingId;
      }

      id = R.id.rl_text_type;
      RelativeLayout rlTextType = ViewBindings.findChildViewById(rootView, id);
      if (rlTextType == null) {
        break missingId;
      }

      id = R.id.rl_video_type;
      RelativeLayout rlVideoType = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoType == null) {
        break missingId;
      }

      id = R.id.tv_skin_care_tips;
      TextView tvSkinCareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinCareTips == null) {
        break missingId;
      }

      id = R.id.tv_tipsDesc;
      TextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new ItemLayoutSkinCardTipCardBinding((RelativeLayout) rootView, ivContent,
          ivLlContentBg, ivTipsImg, llContentBg, llVideoTypeTip, rlTextType, rlVideoType,
          tvSkinCareTips, tvTipsDesc);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tv_tipsDesc
    // yields a message ending in id/tv_tipsDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
