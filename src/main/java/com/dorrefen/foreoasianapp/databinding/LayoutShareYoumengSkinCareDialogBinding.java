/*
 * Holds typed references to the views of the layout_share_youmeng_skin_care_dialog layout, whose
 * root is a PercentRelativeLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root view to bind. Both paths end in bind, which looks up
 * every required child by id and only then calls the private constructor. An instance therefore
 * exists only when every lookup succeeded, so each public field is non-null for the object's whole
 * life. The fields are final and set once, and they refer to the views in the live hierarchy.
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
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutShareYoumengSkinCareDialogBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. prlContainer below refers to the same object, because bind fills
   * both from the one root view.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final FrameLayout fvShareContent;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llSaveAlbum;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCharmValueCount;

  @NonNull
  public final TextView tvCharmValueCount2;

  @NonNull
  public final TextView tvCharmValueDesc;

  @NonNull
  public final TextView tvCharmValueDesc2;

  @NonNull
  public final TextView tvCharmValueDescTian;

  @NonNull
  public final TextView tvCharmValueDescTian2;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores each reference
   * as given and does no checks of its own, because bind has already rejected nulls.
   */
  private LayoutShareYoumengSkinCareDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull FrameLayout fvShareContent, @NonNull ImageView ivCancle, @NonNull ImageView ivShare,
      @NonNull LinearLayout llFriendCircle, @NonNull LinearLayout llSaveAlbum,
      @NonNull LinearLayout llWeixin, @NonNull LinearLayout llWx,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom,
      @NonNull TextView tvCancel, @NonNull TextView tvCharmValueCount,
      @NonNull TextView tvCharmValueCount2, @NonNull TextView tvCharmValueDesc,
      @NonNull TextView tvCharmValueDesc2, @NonNull TextView tvCharmValueDescTian,
      @NonNull TextView tvCharmValueDescTian2) {
    this.rootView = rootView;
    this.fvShareContent = fvShareContent;
    this.ivCancle = ivCancle;
    this.ivShare = ivShare;
    this.llFriendCircle = llFriendCircle;
    this.llSaveAlbum = llSaveAlbum;
    this.llWeixin = llWeixin;
    this.llWx = llWx;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.tvCancel = tvCancel;
    this.tvCharmValueCount = tvCharmValueCount;
    this.tvCharmValueCount2 = tvCharmValueCount2;
    this.tvCharmValueDesc = tvCharmValueDesc;
    this.tvCharmValueDesc2 = tvCharmValueDesc2;
    this.tvCharmValueDescTian = tvCharmValueDescTian;
    this.tvCharmValueDescTian2 = tvCharmValueDescTian2;
  }

  /**
   * Returns the exact view passed to bind, which is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached. The caller must add it somewhere to show it.
   */
  @NonNull
  public static LayoutShareYoumengSkinCareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutShareYoumengSkinCareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A non-null parent still supplies layout parameters
    // for the root, and attaching is done separately so that root stays the inflated layout's own
    // root view rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_share_youmeng_skin_care_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths bind the same root, so a layout missing a required id fails
    // here with the exception from bind.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, not only one inflated by this class.
   * The root must be a PercentRelativeLayout, or the casts fail with ClassCastException.
   */
  @NonNull
  public static LayoutShareYoumengSkinCareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves that id behind for the message
    // after the block. Example: if fv_share_content and iv_cancle are found but iv_share is not,
    // id equals R.id.iv_share at the break and the remaining lookups never run.
    missingId: {
      id = R.id.fv_share_content;
      // The lookup searches below rootView. If a view with this id exists but is not a
      // FrameLayout, the assignment throws ClassCastException instead of breaking out.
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
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llFriendCircle;
      LinearLayout llFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendCircle == null) {
        break missingId;
      }

      id = R.id.llSave_album;
      LinearLayout llSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAlbum == null) {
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

      // The container is the root itself, so it needs no lookup and cannot be missing. The cast
      // runs after the first seven lookups, so a root of another type with, say, rll_bottom absent
      // fails here with ClassCastException before the missing id is reported.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_count;
      TextView tvCharmValueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueCount == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_count2;
      TextView tvCharmValueCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueCount2 == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc;
      TextView tvCharmValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc2;
      TextView tvCharmValueDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc_tian;
      TextView tvCharmValueDescTian = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDescTian == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc_tian2;
      TextView tvCharmValueDescTian2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDescTian2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice, once as
      // rootView and once as prlContainer.
      return new LayoutShareYoumengSkinCareDialogBinding((PercentRelativeLayout) rootView,
          fvShareContent, ivCancle, ivShare, llFriendCircle, llSaveAlbum, llWeixin, llWx,
          prlContainer, rllBottom, tvCancel, tvCharmValueCount, tvCharmValueCount2,
          tvCharmValueDesc, tvCharmValueDesc2, tvCharmValueDescTian, tvCharmValueDescTian2);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/iv_share for the case above. The message therefore names the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying that name. No binding is returned,
    // because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
