/*
 * Holds typed references to the views of the logistics process dialog layout, whose root is a
 * PercentRelativeLayout. bind searches below the root for a close image, a logo image, a
 * RecyclerView and three text views, and it takes the container from the root itself. It returns a
 * binding only when every search succeeds. The first missing view makes it throw a
 * NullPointerException with that view's resource name. Both inflate overloads build the view tree
 * and then hand it to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutDialogLogisticsProcessBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivLogisticsLogo;

  /**
   * Same object as rootView, since bind takes it by casting the root.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvLogisticsNumber;

  @NonNull
  public final TextView tvLogisticsOrderNo;

  private LayoutDialogLogisticsProcessBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivColse, @NonNull ImageView ivLogisticsLogo,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvLogisticsName, @NonNull TextView tvLogisticsNumber,
      @NonNull TextView tvLogisticsOrderNo) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.ivLogisticsLogo = ivLogisticsLogo;
    this.prlContainer = prlContainer;
    this.recyclerview = recyclerview;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvLogisticsOrderNo = tvLogisticsOrderNo;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLogisticsProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLogisticsProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater only borrows layout params from parent; the addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_logistics_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLogisticsProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below this rootView, so views with the same id in other
      // layouts do not interfere.
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_logistics_logo;
      ImageView ivLogisticsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsLogo == null) {
        break missingId;
      }

      // This step uses no id and cannot break the block; a root of another type throws
      // ClassCastException.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      TextView tvLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_logistics_order_no;
      TextView tvLogisticsOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsOrderNo == null) {
        break missingId;
      }

      // Reached only with all five searched views non-null.
      return new LayoutDialogLogisticsProcessBinding((PercentRelativeLayout) rootView, ivColse,
          ivLogisticsLogo, prlContainer, recyclerview, tvLogisticsName, tvLogisticsNumber,
          tvLogisticsOrderNo);
    }
    // If tv_logistics_number is missing, id holds R.id.tv_logistics_number at the break, so the
    // message ends in "<package>:id/tv_logistics_number" and tv_logistics_order_no is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
