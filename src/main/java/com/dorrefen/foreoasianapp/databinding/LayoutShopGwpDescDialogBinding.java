/*
 * Binds the nine required children of layout_shop_gwp_desc_dialog under a RelativeLayout root,
 * including a CountdownView from the cn.iwgang library and a RecyclerView. inflate builds the
 * layout and hands its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only if all nine exist, otherwise throwing with the name of the first missing id. The
 * binding only holds references and does not configure the countdown, an adapter or any listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutShopGwpDescDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownTv;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final LinearLayout llGwp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountdownTvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGwpActivityTitle;

  @NonNull
  public final View viewCancle;

  /**
   * Stores the nine checked views plus the root, and can be reached only from bind.
   */
  private LayoutShopGwpDescDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownTv, @NonNull ImageView ivCancle,
      @NonNull RoundLinearLayout llContent, @NonNull LinearLayout llGwp,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCountdownTvTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvGwpActivityTitle, @NonNull View viewCancle) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.ivCancle = ivCancle;
    this.llContent = llContent;
    this.llGwp = llGwp;
    this.recyclerView = recyclerView;
    this.tvCountdownTvTitle = tvCountdownTvTitle;
    this.tvDesc = tvDesc;
    this.tvGwpActivityTitle = tvGwpActivityTitle;
    this.viewCancle = viewCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopGwpDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopGwpDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, comes back for bind. parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_shop_gwp_desc_dialog, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopGwpDescDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is countdown_tv, iv_cancle, ll_content, ll_gwp, recycler_view, tv_countdown_tv_title,
    // tv_desc, tv_gwp_activity_title, view_cancle. If recycler_view is missing, id ends as
    // R.id.recycler_view and the last four lookups are skipped.
    missingId: {
      id = R.id.countdown_tv;
      // If countdown_tv is present but is not a CountdownView, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      CountdownView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RoundLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gwp;
      LinearLayout llGwp = ViewBindings.findChildViewById(rootView, id);
      if (llGwp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tv_title;
      TextView tvCountdownTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gwp_activity_title;
      TextView tvGwpActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGwpActivityTitle == null) {
        break missingId;
      }

      id = R.id.view_cancle;
      View viewCancle = ViewBindings.findChildViewById(rootView, id);
      if (viewCancle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails only after all nine
      // children are found.
      return new LayoutShopGwpDescDialogBinding((RelativeLayout) rootView, countdownTv, ivCancle,
          llContent, llGwp, recyclerView, tvCountdownTvTitle, tvDesc, tvGwpActivityTitle,
          viewCancle);
    }
    // getResourceName gives the id's full resource name for the message, which is then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
