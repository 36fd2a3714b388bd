/*
 * Binds the item_approval_process_list_recy layout, a CardView with two images and four text
 * views, to typed fields. inflate builds the tree and passes the root to bind. bind resolves the
 * six children by id in order and casts the root to CardView midway. The first absent child ends
 * the search with an exception naming it. The root then appears twice in the holder, as rootView
 * and as llContainer.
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

public final class ItemApprovalProcessListRecyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * The root card of this item.
   */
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

  private ItemApprovalProcessListRecyBinding(@NonNull CardView rootView, @NonNull ImageView ivLine,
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
  public static ItemApprovalProcessListRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalProcessListRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the argument. addView below attaches instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_approval_process_list_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalProcessListRecyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id on the missing view; e.g. if
      // iv_status_icon is absent, the message names it even when later views are also absent.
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

      // The cast sits between lookups. A non-CardView root that lacks iv_line gets the
      // missing-view error, while one that has both images gets ClassCastException here.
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

      // Reached only when all six lookups succeed; rootView and llContainer receive the same
      // object.
      return new ItemApprovalProcessListRecyBinding((CardView) rootView, ivLine, ivStatusIcon,
          llContainer, tvLeftT1, tvLeftT2, tvRightStatus, tvRightStatusDesc);
    }
    // id holds the failed lookup's id, turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
