/*
 * Holds typed references to the views of the blackcard not-joined save-money dialog layout, whose
 * root is a PercentRelativeLayout. inflate builds the view tree and passes it to bind, which looks
 * up two image views, a LinearLayout, a RecyclerView and a MoneyTextView by id in a fixed order.
 * The first missing view stops the search and is reported by resource name in a
 * NullPointerException. prlContainer is not looked up but is the root itself, so it and getRoot
 * return the same object.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

public final class LayoutDialogBlackcardNotjoinedSavemoneyBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llTopView;

  /**
   * Same object as the private rootView, exposed under the root's own id.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MoneyTextView tvCurrencytextview;

  private LayoutDialogBlackcardNotjoinedSavemoneyBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivColse, @NonNull ImageView ivTopBg, @NonNull LinearLayout llTopView,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RecyclerView recyclerview,
      @NonNull MoneyTextView tvCurrencytextview) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.ivTopBg = ivTopBg;
    this.llTopView = llTopView;
    this.prlContainer = prlContainer;
    this.recyclerview = recyclerview;
    this.tvCurrencytextview = tvCurrencytextview;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBlackcardNotjoinedSavemoneyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBlackcardNotjoinedSavemoneyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps parent only as the source of layout params;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_blackcard_notjoined_savemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBlackcardNotjoinedSavemoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that failed.
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can only fail by ClassCastException
      // when the root is of another type.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_currencytextview;
      MoneyTextView tvCurrencytextview = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencytextview == null) {
        break missingId;
      }

      return new LayoutDialogBlackcardNotjoinedSavemoneyBinding((PercentRelativeLayout) rootView,
          ivColse, ivTopBg, llTopView, prlContainer, recyclerview, tvCurrencytextview);
    }
    // If recyclerview is absent, the block breaks with id equal to R.id.recyclerview and the
    // message ends in "<package>:id/recyclerview"; tv_currencytextview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
