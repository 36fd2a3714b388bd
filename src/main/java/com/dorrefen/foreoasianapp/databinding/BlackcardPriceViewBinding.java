/*
 * Gives typed access to the blackcard_price_view layout: a LinearLayout root with two
 * RelativeLayouts and three TextViews. Callers either inflate a fresh copy, optionally adding it
 * to a parent, or bind a view that is already inflated, and both paths go through bind. bind
 * fetches the five children in field order and stops at the first one that is absent. The returned
 * object only holds references, so changes to the views are made through its fields and getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class BlackcardPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeftBg;

  @NonNull
  public final RelativeLayout rlRightBg;

  @NonNull
  public final TextView tvBlackcardPrice;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvUnit;

  private BlackcardPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeftBg, @NonNull RelativeLayout rlRightBg,
      @NonNull TextView tvBlackcardPrice, @NonNull TextView tvLeftText, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlLeftBg = rlLeftBg;
    this.rlRightBg = rlRightBg;
    this.tvBlackcardPrice = tvBlackcardPrice;
    this.tvLeftText = tvLeftText;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackcardPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackcardPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching happens on the next lines, so the
    // returned root is the layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.blackcard_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackcardPriceViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rl_left_bg;
      RelativeLayout rlLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftBg == null) {
        break missingId;
      }

      id = R.id.rl_right_bg;
      RelativeLayout rlRightBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBg == null) {
        break missingId;
      }

      id = R.id.tv_blackcard_price;
      TextView tvBlackcardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackcardPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      // tv_unit is the last check, so a layout lacking both tv_left_text and tv_unit reports only
      // tv_left_text.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new BlackcardPriceViewBinding((LinearLayout) rootView, rlLeftBg, rlRightBg,
          tvBlackcardPrice, tvLeftText, tvUnit);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
