/*
 * Binds the mask_mall_recy_item layout: a CardView root holding a rounded layout, two images,
 * three text views and an AmountView. bind looks up each child in a fixed order inside a labelled
 * block. The first lookup that returns null jumps to the throw, which names that id, so a binding
 * is built only when every view is present. The llContainer field is the root CardView itself, not
 * a looked-up child.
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
import com.dorrefen.foreoasianapp.widget.AmountView;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class MaskMallRecyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundLinearLayout ivCicle;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMaskImg;

  @NonNull
  public final TextView label;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView maskMallName;

  @NonNull
  public final TextView maskMallTitle;

  @NonNull
  public final AmountView tvMaskNum;

  private MaskMallRecyItemBinding(@NonNull CardView rootView,
      @NonNull RoundLinearLayout ivCicle, @NonNull ImageView ivFlag, @NonNull ImageView ivMaskImg,
      @NonNull TextView label, @NonNull CardView llContainer, @NonNull TextView maskMallName,
      @NonNull TextView maskMallTitle, @NonNull AmountView tvMaskNum) {
    this.rootView = rootView;
    this.ivCicle = ivCicle;
    this.ivFlag = ivFlag;
    this.ivMaskImg = ivMaskImg;
    this.label = label;
    this.llContainer = llContainer;
    this.maskMallName = maskMallName;
    this.maskMallTitle = maskMallTitle;
    this.tvMaskNum = tvMaskNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskMallRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskMallRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params, and addView then
    // attaches the root only when asked; a null parent combined with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.mask_mall_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskMallRecyItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so the reported id is the first absent one. If both iv_flag and
    // label are missing, the message names iv_flag, because the break happens before label is
    // searched.
    missingId: {
      id = R.id.iv_cicle;
      RoundLinearLayout ivCicle = ViewBindings.findChildViewById(rootView, id);
      if (ivCicle == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_mask_img;
      ImageView ivMaskImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskImg == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // llContainer needs no lookup because it is the root cast to CardView. id keeps its previous
      // value here, which does no harm since it is reassigned before the next break.
      CardView llContainer = (CardView) rootView;

      id = R.id.mask_mall_name;
      TextView maskMallName = ViewBindings.findChildViewById(rootView, id);
      if (maskMallName == null) {
        break missingId;
      }

      id = R.id.mask_mall_title;
      TextView maskMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (maskMallTitle == null) {
        break missingId;
      }

      id = R.id.tv_mask_num;
      AmountView tvMaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskNum == null) {
        break missingId;
      }

      // rootView and llContainer refer to the same CardView, so a change made through either field
      // reaches the same view.
      return new MaskMallRecyItemBinding((CardView) rootView, ivCicle, ivFlag, ivMaskImg, label,
          llContainer, maskMallName, maskMallTitle, tvMaskNum);
    }
    // Turns the int id back into its resource name for the message, so a failure points at the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
