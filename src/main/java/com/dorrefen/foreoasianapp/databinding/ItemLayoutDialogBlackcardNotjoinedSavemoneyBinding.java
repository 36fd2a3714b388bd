/*
 * Binds a LinearLayout-rooted layout with a HorizontalPartLineView, a MoneyTextView and a
 * TextView. Inflation passes through bind, which resolves the three children by id in field order
 * and returns a binding only when all of them exist. Otherwise it throws naming the first missing
 * one. Unlike several sibling bindings here, the root has no public field and is reachable only
 * through getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.kotlin.view.HorizontalPartLineView;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

public final class ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding implements ViewBinding {
  /**
   * getRoot is the only way to reach the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalPartLineView horizontalPartlineView;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalPartLineView horizontalPartlineView, @NonNull MoneyTextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalPartlineView = horizontalPartlineView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that the LinearLayout, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_dialog_blackcard_notjoined_savemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is horizontal_partline_view, tv_price, tv_title. A layout missing both tv_price
    // and tv_title reports tv_price, since the block is left at the first failure.
    missingId: {
      id = R.id.horizontal_partline_view;
      HorizontalPartLineView horizontalPartlineView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPartlineView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes only after all three children are found. A root that holds them but is not
      // a LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ItemLayoutDialogBlackcardNotjoinedSavemoneyBinding((LinearLayout) rootView,
          horizontalPartlineView, tvPrice, tvTitle);
    }
    // id is the constant of the failed lookup, for example R.id.tv_title when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
