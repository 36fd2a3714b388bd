/*
 * Binds the blackcard_discount_price_view layout, whose RelativeLayout root holds an ImageView, a
 * TextView and a MoneyTextView, to typed final fields. The no-argument inflate passes a null
 * parent and false to the three-argument form, which inflates the layout and hands the root to
 * bind. bind can also be called directly on a view that already exists. Views are resolved in
 * declaration order, and the wrapper is built only once all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

public final class BlackcardDiscountPriceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNextstep;

  @NonNull
  public final TextView tvBlackPriceLeftTitle;

  @NonNull
  public final MoneyTextView tvCurrencytextview;

  private BlackcardDiscountPriceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNextstep, @NonNull TextView tvBlackPriceLeftTitle,
      @NonNull MoneyTextView tvCurrencytextview) {
    this.rootView = rootView;
    this.ivNextstep = ivNextstep;
    this.tvBlackPriceLeftTitle = tvBlackPriceLeftTitle;
    this.tvCurrencytextview = tvCurrencytextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackcardDiscountPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_ attributes have no parent to build layout
    // params from, so callers that need those params should use the overload that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackcardDiscountPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blackcard_discount_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackcardDiscountPriceViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_nextstep;
      ImageView ivNextstep = ViewBindings.findChildViewById(rootView, id);
      if (ivNextstep == null) {
        break missingId;
      }

      id = R.id.tv_black_price_left_title;
      TextView tvBlackPriceLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPriceLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_currencytextview;
      // The generic lookup takes its type from the variable, so a view under this id that is not a
      // MoneyTextView fails with ClassCastException rather than with the missing-view error below.
      MoneyTextView tvCurrencytextview = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencytextview == null) {
        break missingId;
      }

      return new BlackcardDiscountPriceViewBinding((RelativeLayout) rootView, ivNextstep,
          tvBlackPriceLeftTitle, tvCurrencytextview);
    }
    // Lookups run in field order, so only the first missing view is named, e.g.
    // "com.dorrefen.foreoasianapp:id/iv_nextstep" when every view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
