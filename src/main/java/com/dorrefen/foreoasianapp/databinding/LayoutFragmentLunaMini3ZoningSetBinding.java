/*
 * Gives typed access to a screen whose LinearLayout root holds sixteen required child views, so
 * callers use final fields instead of repeated id lookups. Either inflate method builds the tree
 * from the layout resource and passes its root to bind. bind finds each child by id in a fixed
 * order, then either returns a binding with every field filled or throws naming the first id it
 * could not find. Nothing here caches, detaches or releases the views.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

public final class LayoutFragmentLunaMini3ZoningSetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting, so the layout's root must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnterAnimLayout animLayout2;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final LinearLayout llZoning1;

  @NonNull
  public final LinearLayout llZoning2;

  @NonNull
  public final LinearLayout llZoning3;

  @NonNull
  public final LinearLayout llZoning4;

  @NonNull
  public final TextView llZoningTv1;

  @NonNull
  public final TextView llZoningTv2;

  @NonNull
  public final TextView llZoningTv3;

  @NonNull
  public final TextView llZoningTv4;

  @NonNull
  public final ImageView modelIconImg;

  @NonNull
  public final KBubbleSeekBar seekBar;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTTitle;

  private LayoutFragmentLunaMini3ZoningSetBinding(@NonNull LinearLayout rootView,
      @NonNull EnterAnimLayout animLayout2, @NonNull ImageView buttonAdd,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout llZoning1,
      @NonNull LinearLayout llZoning2, @NonNull LinearLayout llZoning3,
      @NonNull LinearLayout llZoning4, @NonNull TextView llZoningTv1, @NonNull TextView llZoningTv2,
      @NonNull TextView llZoningTv3, @NonNull TextView llZoningTv4, @NonNull ImageView modelIconImg,
      @NonNull KBubbleSeekBar seekBar, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTTitle) {
    this.rootView = rootView;
    this.animLayout2 = animLayout2;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.llZoning1 = llZoning1;
    this.llZoning2 = llZoning2;
    this.llZoning3 = llZoning3;
    this.llZoning4 = llZoning4;
    this.llZoningTv1 = llZoningTv1;
    this.llZoningTv2 = llZoningTv2;
    this.llZoningTv3 = llZoningTv3;
    this.llZoningTv4 = llZoningTv4;
    this.modelIconImg = modelIconImg;
    this.seekBar = seekBar;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvTTitle = tvTTitle;
  }

  /**
   * Returns the same stored root on every call, already typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from and the
   * root's layout_ attributes from the resource are dropped.
   */
  @NonNull
  public static LayoutFragmentLunaMini3ZoningSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutFragmentLunaMini3ZoningSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // still returning the layout root itself rather than the parent, which is what bind needs;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_luna_mini3__zoning_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and all sixteen
   * ids are present under it.
   */
  @NonNull
  public static LayoutFragmentLunaMini3ZoningSetBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it still names the missing view, which
    // the message below depends on.
    int id;
    // Any break skips the return and lands on the throw. Because lookups run in this order, only
    // the first missing id is reported: with buttonAdd and seekBar both absent, the message names
    // buttonAdd.
    missingId: {
      id = R.id.anim_layout2;
      EnterAnimLayout animLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animLayout2 == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.ll_zoning_1;
      LinearLayout llZoning1 = ViewBindings.findChildViewById(rootView, id);
      if (llZoning1 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_2;
      LinearLayout llZoning2 = ViewBindings.findChildViewById(rootView, id);
      if (llZoning2 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_3;
      LinearLayout llZoning3 = ViewBindings.findChildViewById(rootView, id);
      if (llZoning3 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_4;
      LinearLayout llZoning4 = ViewBindings.findChildViewById(rootView, id);
      if (llZoning4 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_tv1;
      TextView llZoningTv1 = ViewBindings.findChildViewById(rootView, id);
      if (llZoningTv1 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_tv2;
      TextView llZoningTv2 = ViewBindings.findChildViewById(rootView, id);
      if (llZoningTv2 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_tv3;
      TextView llZoningTv3 = ViewBindings.findChildViewById(rootView, id);
      if (llZoningTv3 == null) {
        break missingId;
      }

      id = R.id.ll_zoning_tv4;
      TextView llZoningTv4 = ViewBindings.findChildViewById(rootView, id);
      if (llZoningTv4 == null) {
        break missingId;
      }

      id = R.id.model_icon_img;
      ImageView modelIconImg = ViewBindings.findChildViewById(rootView, id);
      if (modelIconImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      KBubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_t_title;
      TextView tvTTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTTitle == null) {
        break missingId;
      }

      return new LayoutFragmentLunaMini3ZoningSetBinding((LinearLayout) rootView, animLayout2,
          buttonAdd, buttonDelete, llZoning1, llZoning2, llZoning3, llZoning4, llZoningTv1,
          llZoningTv2, llZoningTv3, llZoningTv4, modelIconImg, seekBar, tvLeftTitle, tvRightTitle,
          tvTTitle);
    }
    // Converts the numeric id back to its resource name in package:type/entry form, so a missing
    // buttonDelete yields a message ending in ":id/buttonDelete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
