/*
 * Holds direct references to the views of the item_skin_card_signin layout, whose root
 * LinearLayout doubles as cardLayout. The inflate methods create the layout and hand it to bind.
 * bind looks up six child views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. On success, every field of the returned object is non-null.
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
import com.dorrefen.foreoasianapp.widget.SquareImageView;

public final class ItemSkinCardSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final SquareImageView ivGifView;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final SquareImageView ivStatusView;

  @NonNull
  public final RelativeLayout rlCBg;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ItemSkinCardSigninBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull SquareImageView ivGifView,
      @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight,
      @NonNull SquareImageView ivStatusView, @NonNull RelativeLayout rlCBg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivGifView = ivGifView;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivStatusView = ivStatusView;
    this.rlCBg = rlCBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinCardSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinCardSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is added by hand only
    // when asked. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skin_card_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinCardSigninBinding bind(@NonNull View rootView) {
    // cardLayout is the root view itself, so it is cast without a lookup.
    LinearLayout cardLayout = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still set to that view's id. The order of the lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_gif_view;
      SquareImageView ivGifView = ViewBindings.findChildViewById(rootView, id);
      if (ivGifView == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.iv_status_view;
      SquareImageView ivStatusView = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusView == null) {
        break missingId;
      }

      id = R.id.rl_c_bg;
      RelativeLayout rlCBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSkinCardSigninBinding((LinearLayout) rootView, cardLayout, ivGifView, ivLineLeft,
          ivLineRight, ivStatusView, rlCBg, tvTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
