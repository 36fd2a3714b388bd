/*
 * Holds typed references to every view of the step tip dialog layout so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which builds the layout and passes its
 * root to bind, or call bind on a view tree they already have. bind finds each child by id and
 * builds an instance only when all of them were found; otherwise it throws. Every field is final,
 * so an instance keeps pointing at the same views for its whole life.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightNestedScrollView;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.widget.StepTipRvIndicator;

public final class FragmentGlobalDeviceRegisterStepTipDialogBinding implements ViewBinding {
  /**
   * Same object as clRoot, because bind uses the passed root for both, so getRoot() and clRoot
   * always return the same layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCenterLine;

  @NonNull
  public final PercentHeightNestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvStepTip;

  @NonNull
  public final StepTipRvIndicator stri;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvShopNow;

  @NonNull
  public final TextView tvTitle;

  private FragmentGlobalDeviceRegisterStepTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCenterLine,
      @NonNull PercentHeightNestedScrollView nsvContent, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvStepTip, @NonNull StepTipRvIndicator stri, @NonNull TextView tvGotIt,
      @NonNull TextView tvShopNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCenterLine = ivCenterLine;
    this.nsvContent = nsvContent;
    this.rvBg = rvBg;
    this.rvStepTip = rvStepTip;
    this.stri = stri;
    this.tvGotIt = tvGotIt;
    this.tvShopNow = tvShopNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalDeviceRegisterStepTipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalDeviceRegisterStepTipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the inflater still uses parent to build layout
    // params but returns the layout root rather than the parent; the view is then added by hand.
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_global_device_register_step_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalDeviceRegisterStepTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving the block early leaves id naming the
    // first absent view, and no later view is looked up. For example, if rv_bg is missing, id ends
    // as R.id.rv_bg.
    missingId: {
      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_center_line;
      ImageView ivCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLine == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      PercentHeightNestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_step_tip;
      RecyclerView rvStepTip = ViewBindings.findChildViewById(rootView, id);
      if (rvStepTip == null) {
        break missingId;
      }

      id = R.id.stri;
      StepTipRvIndicator stri = ViewBindings.findChildViewById(rootView, id);
      if (stri == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_shop_now;
      TextView tvShopNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGlobalDeviceRegisterStepTipDialogBinding((ConstraintLayout) rootView,
          clRoot, ivCenterLine, nsvContent, rvBg, rvStepTip, stri, tvGotIt, tvShopNow, tvTitle);
    }
    // Turns the id left by the failed lookup into a name of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
