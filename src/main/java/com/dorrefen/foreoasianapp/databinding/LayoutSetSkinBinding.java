/*
 * Exposes the eleven views of the layout_set_skin card as final fields: a CardView root containing
 * a nested CardView, a RelativeLayout, two ImageViews and six TextViews. inflate always inflates
 * detached, using the parent only for layout params, attaches on request, then delegates to bind.
 * bind looks up the ten children in a fixed sequence and builds the binding only once every one is
 * found, so a caller never sees a partly filled instance.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutSetSkinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView separate from the root; it is found by id inside the root, so the root's own
   * CardView type does not stand in for it.
   */
  @NonNull
  public final CardView cardEnter;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDrySkin;

  @NonNull
  public final TextView tvNeutralSkin;

  @NonNull
  public final TextView tvOilSkin;

  @NonNull
  public final TextView tvSensSkin;

  @NonNull
  public final TextView tvSkinType;

  /**
   * The constructor takes the views in the same order bind finds them. Several parameters share
   * the TextView type, so swapping two arguments would still compile; the order here must match
   * bind.
   */
  private LayoutSetSkinBinding(@NonNull CardView rootView, @NonNull CardView cardEnter,
      @NonNull ImageView ivSelect, @NonNull ImageView line, @NonNull RelativeLayout rlCenter,
      @NonNull TextView title, @NonNull TextView tvDrySkin, @NonNull TextView tvNeutralSkin,
      @NonNull TextView tvOilSkin, @NonNull TextView tvSensSkin, @NonNull TextView tvSkinType) {
    this.rootView = rootView;
    this.cardEnter = cardEnter;
    this.ivSelect = ivSelect;
    this.line = line;
    this.rlCenter = rlCenter;
    this.title = title;
    this.tvDrySkin = tvDrySkin;
    this.tvNeutralSkin = tvNeutralSkin;
    this.tvOilSkin = tvOilSkin;
    this.tvSensSkin = tvSensSkin;
    this.tvSkinType = tvSkinType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_skin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSkinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ten lookups follow, each setting id first, so on failure id names the first absent view in
      // this order. For example, a layout lacking only tv_oil_skin passes seven checks and reports
      // tv_oil_skin.
      id = R.id.card_enter;
      CardView cardEnter = ViewBindings.findChildViewById(rootView, id);
      if (cardEnter == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dry_skin;
      TextView tvDrySkin = ViewBindings.findChildViewById(rootView, id);
      if (tvDrySkin == null) {
        break missingId;
      }

      id = R.id.tv_neutral_skin;
      TextView tvNeutralSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralSkin == null) {
        break missingId;
      }

      id = R.id.tv_oil_skin;
      TextView tvOilSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvOilSkin == null) {
        break missingId;
      }

      id = R.id.tv_sens_skin;
      TextView tvSensSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSensSkin == null) {
        break missingId;
      }

      id = R.id.tv_skin_type;
      TextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinType == null) {
        break missingId;
      }

      return new LayoutSetSkinBinding((CardView) rootView, cardEnter, ivSelect, line, rlCenter,
          title, tvDrySkin, tvNeutralSkin, tvOilSkin, tvSensSkin, tvSkinType);
    }
    // Resolving the name uses the resources of the root's context, so the message ends with a
    // package:id/entry name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
