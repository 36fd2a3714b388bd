/*
 * Binds the item_banner_news layout, a RelativeLayout holding one message text view, so a caller
 * can set tvMsg and show the view through getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemBannerNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsg;

  private ItemBannerNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. addView below attaches, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant has tv_msg, the lookup returns null and control leaves the block to build
      // the error.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after tv_msg is found, so a wrong root type raises
      // ClassCastException here.
      return new ItemBannerNewsBinding((RelativeLayout) rootView, tvMsg);
    }
    // id can only be R.id.tv_msg at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
