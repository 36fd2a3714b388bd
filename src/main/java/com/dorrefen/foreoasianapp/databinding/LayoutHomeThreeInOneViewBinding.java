/*
 * Gives typed access to a layout with a LinearLayout root and thirteen required children: four
 * ImageViews, three RelativeLayouts and six TextViews. Both inflate overloads inflate the layout
 * resource and pass its root to bind. bind looks up every child in a fixed order and hands them
 * all to the private constructor. If any child is missing, it throws instead, naming the first id
 * it could not find, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutHomeThreeInOneViewBinding implements ViewBinding {
  /**
   * Set only from the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftBottomImg;

  @NonNull
  public final ImageView ivLeftTopImg;

  @NonNull
  public final ImageView ivRightBottomImg;

  @NonNull
  public final ImageView ivRightTopImg;

  @NonNull
  public final RelativeLayout rlLeftLayout;

  @NonNull
  public final RelativeLayout rlRightBottomLayout;

  @NonNull
  public final RelativeLayout rlRightTopLayout;

  @NonNull
  public final TextView tvLeftDescText;

  @NonNull
  public final TextView tvLeftTitleText;

  @NonNull
  public final TextView tvLeftTopDescText;

  @NonNull
  public final TextView tvRightBottomDescText;

  @NonNull
  public final TextView tvRightBottomTitleText;

  @NonNull
  public final TextView tvRightTopTitleText;

  /**
   * bind is the only caller in this class and passes each view only after a non-null check, which
   * is what makes the NonNull markings on every field hold.
   */
  private LayoutHomeThreeInOneViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftBottomImg, @NonNull ImageView ivLeftTopImg,
      @NonNull ImageView ivRightBottomImg, @NonNull ImageView ivRightTopImg,
      @NonNull RelativeLayout rlLeftLayout, @NonNull RelativeLayout rlRightBottomLayout,
      @NonNull RelativeLayout rlRightTopLayout, @NonNull TextView tvLeftDescText,
      @NonNull TextView tvLeftTitleText, @NonNull TextView tvLeftTopDescText,
      @NonNull TextView tvRightBottomDescText, @NonNull TextView tvRightBottomTitleText,
      @NonNull TextView tvRightTopTitleText) {
    this.rootView = rootView;
    this.ivLeftBottomImg = ivLeftBottomImg;
    this.ivLeftTopImg = ivLeftTopImg;
    this.ivRightBottomImg = ivRightBottomImg;
    this.ivRightTopImg = ivRightTopImg;
    this.rlLeftLayout = rlLeftLayout;
    this.rlRightBottomLayout = rlRightBottomLayout;
    this.rlRightTopLayout = rlRightTopLayout;
    this.tvLeftDescText = tvLeftDescText;
    this.tvLeftTitleText = tvLeftTitleText;
    this.tvLeftTopDescText = tvLeftTopDescText;
    this.tvRightBottomDescText = tvRightBottomDescText;
    this.tvRightBottomTitleText = tvRightBottomTitleText;
    this.tvRightTopTitleText = tvRightTopTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the root's layout_ attributes from
   * the resource are dropped until some container adds it with its own parameters.
   */
  @NonNull
  public static LayoutHomeThreeInOneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeThreeInOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // requires, while still letting parent supply suitable layout parameters when one is given.
    View root = inflater.inflate(R.layout.layout_home_three_in_one_view, parent, false);
    // parent must be non-null on this branch, otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains all thirteen ids. Each
   * lookup uses ViewBindings.findChildViewById under rootView and returns null when the id is
   * absent.
   */
  @NonNull
  public static LayoutHomeThreeInOneViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, it still identifies the
    // missing view for the message below.
    int id;
    // A break jumps past the return straight to the throw. Because checks run in this order, when
    // both iv_left_top_img and tv_right_top_title_text are absent, only iv_left_top_img is
    // reported.
    missingId: {
      id = R.id.iv_left_bottom_img;
      ImageView ivLeftBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottomImg == null) {
        break missingId;
      }

      id = R.id.iv_left_top_img;
      ImageView ivLeftTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopImg == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_img;
      ImageView ivRightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomImg == null) {
        break missingId;
      }

      id = R.id.iv_right_top_img;
      ImageView ivRightTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopImg == null) {
        break missingId;
      }

      id = R.id.rl_left_layout;
      RelativeLayout rlLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftLayout == null) {
        break missingId;
      }

      id = R.id.rl_right_bottom_layout;
      RelativeLayout rlRightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_right_top_layout;
      RelativeLayout rlRightTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_desc_text;
      TextView tvLeftDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDescText == null) {
        break missingId;
      }

      id = R.id.tv_left_title_text;
      TextView tvLeftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitleText == null) {
        break missingId;
      }

      id = R.id.tv_left_top_desc_text;
      TextView tvLeftTopDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTopDescText == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom_desc_text;
      TextView tvRightBottomDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottomDescText == null) {
        break missingId;
      }

      id = R.id.tv_right_bottom_title_text;
      TextView tvRightBottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBottomTitleText == null) {
        break missingId;
      }

      id = R.id.tv_right_top_title_text;
      TextView tvRightTopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTopTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // every child was found.
      return new LayoutHomeThreeInOneViewBinding((LinearLayout) rootView, ivLeftBottomImg,
          ivLeftTopImg, ivRightBottomImg, ivRightTopImg, rlLeftLayout, rlRightBottomLayout,
          rlRightTopLayout, tvLeftDescText, tvLeftTitleText, tvLeftTopDescText,
          tvRightBottomDescText, tvRightBottomTitleText, tvRightTopTitleText);
    }
    // The resource name has package:type/entry form, so a missing rl_left_layout gives a message
    // ending in ":id/rl_left_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
