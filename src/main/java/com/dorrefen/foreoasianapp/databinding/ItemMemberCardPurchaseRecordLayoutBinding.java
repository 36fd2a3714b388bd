/*
 * Binds the item_member_card_purchase_record_layout layout by gathering its root LinearLayout, one
 * image and four text views into an immutable holder. Callers inflate through either overload, or
 * call bind on an existing tree. bind checks the children in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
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

public final class ItemMemberCardPurchaseRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Reached only from bind after all five lookups succeeded, so none of the public fields is ever
   * null.
   */
  private ItemMemberCardPurchaseRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCardPurchaseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardPurchaseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflated root, not the parent, reaches
    // bind. The parent, if any, only decides the root's layout params.
    View root = inflater.inflate(R.layout.item_member_card_purchase_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCardPurchaseRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Order matters for reporting: iv_icon, tv_amount, tv_status, tv_title and then
      // tv_validPeriod are tried, and the first null stops the search.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validPeriod;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMemberCardPurchaseRecordLayoutBinding((LinearLayout) rootView, ivIcon,
          tvAmount, tvStatus, tvTitle, tvValidPeriod);
    }
    // If tv_status is the first absent view, id still equals R.id.tv_status and the message ends
    // in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
