/*
 * Binds the layout_share_youmeng_dialog layout: a PercentRelativeLayout root with an ImageView, a
 * RatioImageView, two LinearLayouts and a RoundLinearLayout. These are exposed as final fields,
 * along with the root itself under prlContainer. Either inflate method inflates this layout and
 * passes the root to bind. bind resolves the five children in a fixed order and returns a binding
 * only when each is present; the first id not found is reported in a NullPointerException.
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

public final class LayoutShareYoumengDialogBinding implements ViewBinding {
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
   * Same reference as rootView; bind does not search for it.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * prlContainer.
   */
  private LayoutShareYoumengDialogBinding(@NonNull PercentRelativeLayout rootView,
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
  public static LayoutShareYoumengDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareYoumengDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false with a real parent still lets the inflater derive layout params; attaching is
    // done below on request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_share_youmeng_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareYoumengDialogBinding bind(@NonNull View rootView) {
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

      // Taken by cast, not by lookup, and leaves id untouched; a root of another type fails here
      // with a ClassCastException.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      return new LayoutShareYoumengDialogBinding((PercentRelativeLayout) rootView, ivCancle, ivShare,
          llFriendCircle, llWeixin, prlContainer, rllBottom);
    }
    // Reached only through a break, so id names the failed lookup: for example rll_bottom when the
    // first four children exist but the RoundLinearLayout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
