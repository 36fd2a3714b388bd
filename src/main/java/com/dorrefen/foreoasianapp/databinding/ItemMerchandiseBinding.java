/*
 * Binds the item_merchandise layout, collecting its root FrameLayout, a LoopRecycleView, two
 * LinearLayouts, a FlexboxLayout and five text views into one immutable holder. The inflate
 * overloads create the tree and pass its root to bind. bind searches the root's descendants in a
 * fixed order and reuses the root itself as llBg. If any child is absent, binding stops with a
 * NullPointerException whose message names the first missing id, and no partial binding is
 * returned.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.LoopRecycleView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemMerchandiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoopRecycleView itemRecycleView;

  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayout llOrderPriceTip;

  @NonNull
  public final LinearLayout llOrderTip;

  @NonNull
  public final FlexboxLayout serviceCommitmentContentBox;

  @NonNull
  public final TextView tvOrderTotalCount;

  @NonNull
  public final TextView tvOrderTotalPrice;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and filled only from bind once all nine child lookups have succeeded, so every public
   * field is non-null for the life of the binding.
   */
  private ItemMerchandiseBinding(@NonNull FrameLayout rootView,
      @NonNull LoopRecycleView itemRecycleView, @NonNull FrameLayout llBg,
      @NonNull LinearLayout llOrderPriceTip, @NonNull LinearLayout llOrderTip,
      @NonNull FlexboxLayout serviceCommitmentContentBox, @NonNull TextView tvOrderTotalCount,
      @NonNull TextView tvOrderTotalPrice, @NonNull TextView tvShowTip, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemRecycleView = itemRecycleView;
    this.llBg = llBg;
    this.llOrderPriceTip = llOrderPriceTip;
    this.llOrderTip = llOrderTip;
    this.serviceCommitmentContentBox = serviceCommitmentContentBox;
    this.tvOrderTotalCount = tvOrderTotalCount;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvShowTip = tvShowTip;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and not the
    // parent, and bind gets the tree it expects. The parent still supplies layout params, and an
    // attach is done by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandiseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Search order is item_recycleView, ll_order_price_tip, ll_order_tip,
      // service_commitment_content_box, tv_orderTotal_count, tv_orderTotal_price, tv_show_tip,
      // tv_state, tv_time. The first one that is missing ends the block.
      id = R.id.item_recycleView;
      LoopRecycleView itemRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleView == null) {
        break missingId;
      }

      // llBg is the root cast to FrameLayout rather than a lookup, because the child search skips
      // the starting view; llBg and getRoot() are the same object.
      FrameLayout llBg = (FrameLayout) rootView;

      id = R.id.ll_order_price_tip;
      LinearLayout llOrderPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPriceTip == null) {
        break missingId;
      }

      id = R.id.ll_order_tip;
      LinearLayout llOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTip == null) {
        break missingId;
      }

      id = R.id.service_commitment_content_box;
      // The view with this id must be a FlexboxLayout from the flexbox library, since the result
      // is typed as one.
      FlexboxLayout serviceCommitmentContentBox = ViewBindings.findChildViewById(rootView, id);
      if (serviceCommitmentContentBox == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal_count;
      TextView tvOrderTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal_price;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast twice; both casts require a FrameLayout, otherwise ClassCastException is
      // thrown after all the children were found.
      return new ItemMerchandiseBinding((FrameLayout) rootView, itemRecycleView, llBg,
          llOrderPriceTip, llOrderTip, serviceCommitmentContentBox, tvOrderTotalCount,
          tvOrderTotalPrice, tvShowTip, tvState, tvTime);
    }
    // For example, if tv_show_tip and tv_time are both absent, id stops at R.id.tv_show_tip and
    // the message ends in id/tv_show_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
