/*
 * Binds the fragment_member_rights_birthday layout, whose root is a CardView, to three children
 * found by id plus the root itself. inflate creates the view tree from the layout resource and
 * passes it to bind. bind checks each required child in turn. It then either builds the binding
 * through the private constructor or throws a NullPointerException carrying the resource name of
 * the first missing id. The same CardView is held privately as rootView for getRoot and publicly
 * as llContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class FragmentMemberRightsBirthdayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ResizableImageView ivEquityRulesImg;

  @NonNull
  public final LinearLayout llBlackCardNextRightTip;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvJoinRightEndDate;

  private FragmentMemberRightsBirthdayBinding(@NonNull CardView rootView,
      @NonNull ResizableImageView ivEquityRulesImg,
      @NonNull LinearLayout llBlackCardNextRightTip, @NonNull CardView llContainer,
      @NonNull TextView tvJoinRightEndDate) {
    this.rootView = rootView;
    this.ivEquityRulesImg = ivEquityRulesImg;
    this.llBlackCardNextRightTip = llBlackCardNextRightTip;
    this.llContainer = llContainer;
    this.tvJoinRightEndDate = tvJoinRightEndDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRightsBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRightsBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens separately below; when
    // attachToParent is true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_member_rights_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRightsBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block by break reports the child just missed.
    // Children are checked in the order iv_equity_rules_img, ll_black_card_next_right_tip, then
    // tv_join_right_end_date.
    missingId: {
      id = R.id.iv_equity_rules_img;
      ResizableImageView ivEquityRulesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityRulesImg == null) {
        break missingId;
      }

      id = R.id.ll_black_card_next_right_tip;
      LinearLayout llBlackCardNextRightTip = ViewBindings.findChildViewById(rootView, id);
      if (llBlackCardNextRightTip == null) {
        break missingId;
      }

      // The container is the root cast to CardView, not a lookup, so it has no id and cannot
      // trigger the missing-view path; a different root type throws a ClassCastException.
      CardView llContainer = (CardView) rootView;

      id = R.id.tv_join_right_end_date;
      TextView tvJoinRightEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRightEndDate == null) {
        break missingId;
      }

      return new FragmentMemberRightsBirthdayBinding((CardView) rootView, ivEquityRulesImg,
          llBlackCardNextRightTip, llContainer, tvJoinRightEndDate);
    }
    // Only a failed lookup reaches this point; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
