/*
 * Binds the fragment_member_rights_normal layout, a CardView root with six required children found
 * by id. These are an image, a LinearLayout, a RelativeLayout and three TextViews. inflate turns
 * the layout resource into a view tree and passes it to bind. bind checks each child in a fixed
 * order and, once all are found, hands them to the private constructor. A missing child ends in a
 * NullPointerException naming its resource id. The root is reachable through getRoot and through
 * the public llContainer field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentMemberRightsNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEquityRulesImg;

  @NonNull
  public final LinearLayout llBlackCardNextRightTip;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final RelativeLayout rlTipsBlackCardDate;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvJoinRightEndDate;

  @NonNull
  public final TextView tvJoinRightEndDateRenewal;

  /**
   * Private, so instances come only from bind, which has checked every child for null; each field
   * is therefore non-null once an object exists.
   */
  private FragmentMemberRightsNormalBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEquityRulesImg, @NonNull LinearLayout llBlackCardNextRightTip,
      @NonNull CardView llContainer, @NonNull RelativeLayout rlTipsBlackCardDate,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvJoinRightEndDate,
      @NonNull TextView tvJoinRightEndDateRenewal) {
    this.rootView = rootView;
    this.ivEquityRulesImg = ivEquityRulesImg;
    this.llBlackCardNextRightTip = llBlackCardNextRightTip;
    this.llContainer = llContainer;
    this.rlTipsBlackCardDate = rlTipsBlackCardDate;
    this.tvBottomBtn = tvBottomBtn;
    this.tvJoinRightEndDate = tvJoinRightEndDate;
    this.tvJoinRightEndDateRenewal = tvJoinRightEndDateRenewal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRightsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRightsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and with attachToParent true a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_member_rights_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRightsNormalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first missing
    // child. The order is iv_equity_rules_img, ll_black_card_next_right_tip,
    // rl_tips_black_card_date, tv_bottom_btn, tv_join_right_end_date, then
    // tv_join_right_end_date_renewal.
    missingId: {
      id = R.id.iv_equity_rules_img;
      // findChildViewById infers its return type from the assignment, so a view with this id that
      // is not an ImageView fails here with a ClassCastException rather than the missing-view
      // error.
      ImageView ivEquityRulesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityRulesImg == null) {
        break missingId;
      }

      id = R.id.ll_black_card_next_right_tip;
      LinearLayout llBlackCardNextRightTip = ViewBindings.findChildViewById(rootView, id);
      if (llBlackCardNextRightTip == null) {
        break missingId;
      }

      // The container is the root CardView itself, found without an id, so it sits between lookups
      // without changing id; a root of another type throws a ClassCastException.
      CardView llContainer = (CardView) rootView;

      id = R.id.rl_tips_black_card_date;
      RelativeLayout rlTipsBlackCardDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsBlackCardDate == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_join_right_end_date;
      TextView tvJoinRightEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRightEndDate == null) {
        break missingId;
      }

      id = R.id.tv_join_right_end_date_renewal;
      TextView tvJoinRightEndDateRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRightEndDateRenewal == null) {
        break missingId;
      }

      return new FragmentMemberRightsNormalBinding((CardView) rootView, ivEquityRulesImg,
          llBlackCardNextRightTip, llContainer, rlTipsBlackCardDate, tvBottomBtn, tvJoinRightEndDate,
          tvJoinRightEndDateRenewal);
    }
    // Reached only after a break; the message carries the resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
