/*
 * Binds the member-rights join layout: two LinearLayouts, a chosen-gift title, a
 * HorizontalRecyclerView and its title TextView. inflate puts the layout's views directly into the
 * given parent and binds to that parent, so getRoot returns the caller's container. bind looks up
 * the five views in declaration order and throws a NullPointerException naming the first id it
 * cannot find, so every public field is non-null on a returned instance.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView;

public final class LayoutMemberRightsJoinBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llRightJoin;

  @NonNull
  public final LinearLayout llRightJoinChosenGift;

  @NonNull
  public final TextView rightJoinChosenGiftTitle;

  @NonNull
  public final HorizontalRecyclerView rightJoinRecyclerView;

  @NonNull
  public final TextView rightJoinRecyclerViewTitle;

  private LayoutMemberRightsJoinBinding(@NonNull View rootView,
      @NonNull LinearLayout llRightJoin, @NonNull LinearLayout llRightJoinChosenGift,
      @NonNull TextView rightJoinChosenGiftTitle,
      @NonNull HorizontalRecyclerView rightJoinRecyclerView,
      @NonNull TextView rightJoinRecyclerViewTitle) {
    this.rootView = rootView;
    this.llRightJoin = llRightJoin;
    this.llRightJoinChosenGift = llRightJoinChosenGift;
    this.rightJoinChosenGiftTitle = rightJoinChosenGiftTitle;
    this.rightJoinRecyclerView = rightJoinRecyclerView;
    this.rightJoinRecyclerViewTitle = rightJoinRecyclerViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRightsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views have nowhere else to go and bind would
    // have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so the lookups in bind(parent) succeed.
    inflater.inflate(R.layout.layout_member_rights_join, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberRightsJoinBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup, so later views are not searched and only the
    // first missing one is reported.
    missingId: {
      id = R.id.ll_right_join;
      LinearLayout llRightJoin = ViewBindings.findChildViewById(rootView, id);
      if (llRightJoin == null) {
        break missingId;
      }

      id = R.id.ll_right_join_chosen_gift;
      LinearLayout llRightJoinChosenGift = ViewBindings.findChildViewById(rootView, id);
      if (llRightJoinChosenGift == null) {
        break missingId;
      }

      id = R.id.right_join_chosen_gift_title;
      TextView rightJoinChosenGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightJoinChosenGiftTitle == null) {
        break missingId;
      }

      id = R.id.right_join_recyclerView;
      HorizontalRecyclerView rightJoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightJoinRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_join_recyclerView_title;
      TextView rightJoinRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightJoinRecyclerViewTitle == null) {
        break missingId;
      }

      return new LayoutMemberRightsJoinBinding(rootView, llRightJoin, llRightJoinChosenGift,
          rightJoinChosenGiftTitle, rightJoinRecyclerView, rightJoinRecyclerViewTitle);
    }
    // For example, if right_join_recyclerView is missing while the two layouts and the gift title
    // were found, the message ends with id/right_join_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
