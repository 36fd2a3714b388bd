/*
 * Binds the fragment_member_rights_join layout, a CardView root with three children looked up by
 * id. inflate creates the tree from the layout resource and forwards it to bind. bind collects the
 * children in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. getRoot and the llContainer field
 * both give the same root CardView.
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

public final class FragmentMemberRightsJoinBinding implements ViewBinding {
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

  private FragmentMemberRightsJoinBinding(@NonNull CardView rootView,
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
  public static FragmentMemberRightsJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: a null parent and no attaching, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRightsJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does, and it needs a non-null
    // parent when attachToParent is true, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.fragment_member_rights_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRightsJoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so a break carries the id that was not found down to
    // the error message. The order is iv_equity_rules_img, ll_black_card_next_right_tip, then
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

      // The root serves as the container, so there is nothing to look up; the cast throws a
      // ClassCastException if the root is not a CardView.
      CardView llContainer = (CardView) rootView;

      id = R.id.tv_join_right_end_date;
      TextView tvJoinRightEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRightEndDate == null) {
        break missingId;
      }

      return new FragmentMemberRightsJoinBinding((CardView) rootView, ivEquityRulesImg,
          llBlackCardNextRightTip, llContainer, tvJoinRightEndDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
