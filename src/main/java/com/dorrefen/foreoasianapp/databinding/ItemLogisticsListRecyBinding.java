/*
 * Binds the item_logistics_list_recy layout by collecting the root CardView and six child views
 * into one immutable object. The inflate overloads build the tree and pass its root to bind, which
 * also accepts a tree inflated elsewhere. The root also fills the llContainer field, so the
 * binding exposes that CardView twice. A missing child stops binding with a NullPointerException
 * that names the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemLogisticsListRecyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvLeftT1;

  @NonNull
  public final TextView tvLeftT2;

  @NonNull
  public final TextView tvRightStatus;

  @NonNull
  public final TextView tvRightStatusDesc;

  private ItemLogisticsListRecyBinding(@NonNull CardView rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivStatusIcon, @NonNull CardView llContainer, @NonNull TextView tvLeftT1,
      @NonNull TextView tvLeftT2, @NonNull TextView tvRightStatus,
      @NonNull TextView tvRightStatusDesc) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivStatusIcon = ivStatusIcon;
    this.llContainer = llContainer;
    this.tvLeftT1 = tvLeftT1;
    this.tvLeftT2 = tvLeftT2;
    this.tvRightStatus = tvRightStatus;
    this.tvRightStatusDesc = tvRightStatusDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsListRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsListRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself. The parent only shapes
    // the root's layout params, and it is added by hand below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_logistics_list_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsListRecyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run as iv_line, iv_status_icon, tv_left_t1, tv_left_t2, tv_right_status,
      // tv_right_status_desc; the first one that returns null is the one reported.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // llContainer is taken from the root itself rather than searched for, because
      // findChildViewById looks only below the view it is given; llContainer and getRoot() return
      // the same CardView.
      CardView llContainer = (CardView) rootView;

      id = R.id.tv_left_t1;
      TextView tvLeftT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftT1 == null) {
        break missingId;
      }

      id = R.id.tv_left_t2;
      TextView tvLeftT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftT2 == null) {
        break missingId;
      }

      id = R.id.tv_right_status;
      TextView tvRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatus == null) {
        break missingId;
      }

      id = R.id.tv_right_status_desc;
      TextView tvRightStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatusDesc == null) {
        break missingId;
      }

      // Both this cast and the one above require the bound root to be a CardView, otherwise
      // ClassCastException is thrown.
      return new ItemLogisticsListRecyBinding((CardView) rootView, ivLine, ivStatusIcon, llContainer,
          tvLeftT1, tvLeftT2, tvRightStatus, tvRightStatusDesc);
    }
    // For example, an absent tv_left_t2 leaves id at R.id.tv_left_t2, so the message ends in
    // id/tv_left_t2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
