/*
 * Wraps the list item layout for a point exchange record. It exposes six TextViews and one plain
 * View from a ConstraintLayout root. Both inflate overloads hand the inflated root to bind. bind
 * resolves the seven children in declaration order and builds the holder only when every one of
 * them is present. Callers fill the text fields per row and use getRoot as the item view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutUserPointExchangeRecordRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExchangeGuide;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final View viewSplit;

  /**
   * This constructor is private, so holders come only from bind and never have a null view.
   */
  private LayoutUserPointExchangeRecordRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvExchangeGuide,
      @NonNull TextView tvPoint, @NonNull TextView tvTitle, @NonNull TextView tvVoucher,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvExchangeGuide = tvExchangeGuide;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPointExchangeRecordRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Using a null parent here means nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPointExchangeRecordRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root; the optional addView
    // below attaches it afterward.
    View root = inflater.inflate(R.layout.layout_user_point_exchange_record_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPointExchangeRecordRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The checks run in a fixed order, and the first view that is absent ends the block. For
    // example, if tv_date and tv_voucher are both absent, the error names tv_date.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exchange_guide;
      TextView tvExchangeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGuide == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.view_split;
      // Because viewSplit is typed as a plain View, any view class with this ID in the layout
      // satisfies the lookup.
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutUserPointExchangeRecordRvItemBinding((ConstraintLayout) rootView, tvAmount,
          tvDate, tvExchangeGuide, tvPoint, tvTitle, tvVoucher, viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, for example "com.dorrefen.foreoasianapp:id/view_split".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
