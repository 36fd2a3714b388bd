/*
 * Binds the layout_share_youmeng_dialog_all_option layout, whose PercentRelativeLayout root holds
 * an ImageView, a RatioImageView, two LinearLayouts and a RoundLinearLayout. The inflate methods
 * inflate that layout and hand the root to bind. bind looks up five children by id and also stores
 * the root itself in prlContainer. The binding is built only if every lookup succeeds; the first
 * absent id is reported through a NullPointerException.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RatioImageView;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutShareYoumengDialogAllOptionBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RatioImageView ivShare;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llWeixin;

  /**
   * Refers to the same object as rootView, so the root is offered through a public field as well
   * as through getRoot.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  private LayoutShareYoumengDialogAllOptionBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivCancle, @NonNull RatioImageView ivShare,
      @NonNull LinearLayout llFriendCircle, @NonNull LinearLayout llWeixin,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivShare = ivShare;
    this.llFriendCircle = llFriendCircle;
    this.llWeixin = llWeixin;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareYoumengDialogAllOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareYoumengDialogAllOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the addView below attaches it
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_youmeng_dialog_all_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareYoumengDialogAllOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      RatioImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llFriendCircle;
      LinearLayout llFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendCircle == null) {
        break missingId;
      }

      id = R.id.llWeixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast rather than by id lookup and
      // leaves id unchanged. It fails only if the root is some other type, which raises a
      // ClassCastException instead of the NullPointerException below.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      // rootView and prlContainer receive the same reference here.
      return new LayoutShareYoumengDialogAllOptionBinding((PercentRelativeLayout) rootView, ivCancle,
          ivShare, llFriendCircle, llWeixin, prlContainer, rllBottom);
    }
    // Only reached via break, so id holds the lookup that failed: for example iv_share if the
    // RatioImageView is absent though iv_cancle was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
