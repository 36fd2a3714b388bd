/*
 * Wraps the inflated order-history list item and exposes its views as fields. inflate builds the
 * view tree and passes it to bind. bind looks up each required child by id and either returns a
 * binding holding them or throws, naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view Binding object can inflate XML layout resources and easily reference
 * views without running the risk of outdated references when a View Hierarchy
 * mutates at runtime.
 */
public final class ItemOrderHistoryListRecyBinding implements ViewBinding {
  /**
   * The layout's root card; llContainer holds the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvLeftT1;

  @NonNull
  public final TextView tvLeftT2;

  @NonNull
  public final TextView tvRightStatus;

  @NonNull
  public final TextView tvRightStatusDesc;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemOrderHistoryListRecyBinding(@NonNull CardView rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivStatusIcon, @NonNull CardView llContainer, @NonNull TextView tvLeftT1,
      @NonNull TextView tvLeftT2, @NonNull TextView tvRightStatus,
      @NonNull TextView tvRightStatusDesc) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivStatusIcon = ivStatusIcon;
    this.llContainer = llContainer;
    this.tvLeftT1 = tvLeftT1;
    this.tvLeftT2 = tvLeftT2;
    this.tvRightStatus = tvRightStatus;
    this.tvRightStatusDesc = tvRightStatusDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryListRecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryListRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done by hand; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_order_history_list_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryListRecyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id always holds the one being tried, so a null result
    // breaks out with id still on that view's resource and the message names it.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup, so it can never be missing;
      // the cast fails if the root is not a CardView.
      CardView llContainer = (CardView) rootView;

      id = R.id.tv_left_t1;
      TextView tvLeftT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftT1 == null) {
        break missingId;
      }

      id = R.id.tv_left_t2;
      TextView tvLeftT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftT2 == null) {
        break missingId;
      }

      id = R.id.tv_right_status;
      TextView tvRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatus == null) {
        break missingId;
      }

      id = R.id.tv_right_status_desc;
      TextView tvRightStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatusDesc == null) {
        break missingId;
      }

      return new ItemOrderHistoryListRecyBinding((CardView) rootView, ivLine, ivStatusIcon,
          llContainer, tvLeftT1, tvLeftT2, tvRightStatus, tvRightStatusDesc);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
