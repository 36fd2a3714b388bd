/*
 * Binds the activity_gift_cert layout: inflate builds the view tree from the resource and bind
 * finds ten child views under its root, a CardView, an ImageView, a RoundLinearLayout and seven
 * TextViews, storing them in final fields. There is no nested binding; every field is a plain
 * view. Lookups run in a fixed order and the first one to return null ends binding with a
 * NullPointerException naming that ID. The root must be a PercentRelativeLayout, checked by a cast
 * only after all lookups succeed.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

/**
 * Every public field is non-null, since the private constructor is reached only through bind after
 * each lookup has returned a view.
 */
public final class ActivityGiftCertBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot as a PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CardView cardUse;

  @NonNull
  public final ImageView ivBigImg;

  /**
   * Found at R.id.label; label1 below is a separate view at R.id.label1, and both must be present.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  /**
   * Typed as RoundLinearLayout; a different class at R.id.rll_back makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RoundLinearLayout rllBack;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvMaskName;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView useStateLabel;

  /**
   * Private; bind calls it with the cast root and the ten views it found.
   */
  private ActivityGiftCertBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CardView cardUse, @NonNull ImageView ivBigImg, @NonNull TextView label,
      @NonNull TextView label1, @NonNull RoundLinearLayout rllBack,
      @NonNull TextView tvBottomTip, @NonNull TextView tvGiftNum, @NonNull TextView tvMaskName,
      @NonNull TextView tvTimeRange, @NonNull TextView useStateLabel) {
    this.rootView = rootView;
    this.cardUse = cardUse;
    this.ivBigImg = ivBigImg;
    this.label = label;
    this.label1 = label1;
    this.rllBack = rllBack;
    this.tvBottomTip = tvBottomTip;
    this.tvGiftNum = tvGiftNum;
    this.tvMaskName = tvMaskName;
    this.tvTimeRange = tvTimeRange;
    this.useStateLabel = useStateLabel;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params for the root,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.activity_gift_cert, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCertBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first absent view in
    // lookup order; e.g. if card_use is found but iv_big_img and label are both missing,
    // iv_big_img is the one reported.
    missingId: {
      id = R.id.card_use;
      CardView cardUse = ViewBindings.findChildViewById(rootView, id);
      if (cardUse == null) {
        break missingId;
      }

      id = R.id.iv_big_img;
      ImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.rll_back;
      RoundLinearLayout rllBack = ViewBindings.findChildViewById(rootView, id);
      if (rllBack == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_mask_name;
      TextView tvMaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskName == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.use_state_label;
      TextView useStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (useStateLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a PercentRelativeLayout; reached only when
      // all ten views were found.
      return new ActivityGiftCertBinding((PercentRelativeLayout) rootView, cardUse, ivBigImg,
          label, label1, rllBack, tvBottomTip, tvGiftNum, tvMaskName, tvTimeRange, useStateLabel);
    }
    // e.g. "com.dorrefen.foreoasianapp:id/use_state_label" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
