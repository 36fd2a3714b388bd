/*
 * Binds the activity_integraluser_point layout, whose root is a CoordinatorLayout, to an object
 * holding typed references to seventeen of its descendants. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, then calls bind. bind checks the seventeen ids one
 * after another and stops at the first one that is absent, so a partly built binding never exists.
 * The private constructor only stores what bind found, which makes bind the only way to get an
 * instance and getRoot the way back to the root view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("Unused")
public final class ActivityIntegraluserPointBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBlackCardExclusiveTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed with the app's own ResizableImageView. If the layout puts a different view class under
   * iv_title, the assignment in bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ResizableImageView ivTitle;

  @NonNull
  public final TextView pointsPartyEntry;

  @NonNull
  public final RecyclerView rvExchangeList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvIntegralDetailTitle;

  @NonNull
  public final TextView tvIntegralExchangeRecord;

  @NonNull
  public final TextView tvIntegralExchangeRules;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTextTitle;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final TextView tvUserPointTip;

  /**
   * Declared as a plain View, so any widget type under view_split_1 satisfies the lookup.
   */
  @NonNull
  public final View viewSplit1;

  @NonNull
  public final View viewSplit2;

  private ActivityIntegraluserPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clBlackCardExclusiveTitle,
      @NonNull AppCompatImageView ivBack, @NonNull ResizableImageView ivTitle,
      @NonNull TextView pointsPartyEntry, @NonNull RecyclerView rvExchangeList,
      @NonNull Toolbar toolbar, @NonNull TextView tvIntegralDetail,
      @NonNull TextView tvIntegralDetailTitle, @NonNull TextView tvIntegralExchangeRecord,
      @NonNull TextView tvIntegralExchangeRules, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTextTitle, @NonNull TextView tvUserPoint,
      @NonNull TextView tvUserPointTip, @NonNull View viewSplit1, @NonNull View viewSplit2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBlackCardExclusiveTitle = clBlackCardExclusiveTitle;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.pointsPartyEntry = pointsPartyEntry;
    this.rvExchangeList = rvExchangeList;
    this.toolbar = toolbar;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvIntegralDetailTitle = tvIntegralDetailTitle;
    this.tvIntegralExchangeRecord = tvIntegralExchangeRecord;
    this.tvIntegralExchangeRules = tvIntegralExchangeRules;
    this.tvTitle = tvTitle;
    this.tvTopTextTitle = tvTopTextTitle;
    this.tvUserPoint = tvUserPoint;
    this.tvUserPointTip = tvUserPointTip;
    this.viewSplit1 = viewSplit1;
    this.viewSplit2 = viewSplit2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegraluserPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegraluserPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_integraluser_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegraluserPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the earliest one here is
      // reported.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_black_card_exclusive_title;
      ConstraintLayout clBlackCardExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBlackCardExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ResizableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pointsPartyEntry;
      TextView pointsPartyEntry = ViewBindings.findChildViewById(rootView, id);
      if (pointsPartyEntry == null) {
        break missingId;
      }

      id = R.id.rv_exchange_list;
      RecyclerView rvExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the androidx.appcompat class, so a platform android.widget.Toolbar in the
      // layout would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_integral_detail;
      TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tv_integral_detail_title;
      TextView tvIntegralDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange_record;
      TextView tvIntegralExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange_rules;
      TextView tvIntegralExchangeRules = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchangeRules == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTextTitle;
      TextView tvTopTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_point;
      TextView tvUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_point_tip;
      TextView tvUserPointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPointTip == null) {
        break missingId;
      }

      id = R.id.view_split_1;
      View viewSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit1 == null) {
        break missingId;
      }

      id = R.id.view_split_2;
      View viewSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit2 == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast to CoordinatorLayout throws
      // ClassCastException if bind is handed any other root type.
      return new ActivityIntegraluserPointBinding((CoordinatorLayout) rootView, appbarLayout,
          clBlackCardExclusiveTitle, ivBack, ivTitle, pointsPartyEntry, rvExchangeList, toolbar,
          tvIntegralDetail, tvIntegralDetailTitle, tvIntegralExchangeRecord,
          tvIntegralExchangeRules, tvTitle, tvTopTextTitle, tvUserPoint, tvUserPointTip, viewSplit1,
          viewSplit2);
    }
    // id names the failing lookup. For example, if view_split_2 is the only absent view, sixteen
    // lookups succeed and the message ends with <package>:id/view_split_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
