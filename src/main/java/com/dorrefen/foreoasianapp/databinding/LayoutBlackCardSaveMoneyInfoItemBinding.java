/*
 * Binds the save-money info item layout, a ConstraintLayout root with three TextViews and a plain
 * View. Callers inflate through either inflate method or pass an existing view to bind. bind finds
 * all four children before constructing, so a returned binding has no null field. The private
 * constructor is reachable only from bind.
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

public final class LayoutBlackCardSaveMoneyInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDashLine;

  private LayoutBlackCardSaveMoneyInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvTitle,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackCardSaveMoneyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackCardSaveMoneyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; if attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_black_card_save_money_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackCardSaveMoneyInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrongly typed root with all
      // children present throws ClassCastException here.
      return new LayoutBlackCardSaveMoneyInfoItemBinding((ConstraintLayout) rootView, tvDesc,
          tvMoney, tvTitle, viewDashLine);
    }
    // Lookups run tv_desc, tv_money, tv_title, view_dash_line; if tv_money is the first absent
    // one, its name is reported and the last two are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
