/*
 * Wraps the activity_integral_detail layout in an object that holds typed references to its six
 * required children, which are found once so callers do not look them up again. The one-argument
 * inflate delegates to the three-argument form, which inflates the layout and hands the root to
 * bind. bind looks each id up in a fixed order and wraps the included top bar in its own
 * TopbarBinding. It then either builds the instance through the private constructor or throws,
 * naming the first id it could not find. getRoot returns the same ConstraintLayout that bind was
 * given.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("Unused")
public final class ActivityIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIntegralDetail;

  /**
   * Holds a nested binding for the included top bar, not a plain view, so the top bar's children
   * are reached through topBar's own fields.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvAvailableIntegral;

  @NonNull
  public final TextView tvPoint;

  private ActivityIntegralDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopImg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvIntegralDetail, @NonNull TopbarBinding topBar,
      @NonNull TextView tvAvailableIntegral, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.refreshLayout = refreshLayout;
    this.rvIntegralDetail = rvIntegralDetail;
    this.topBar = topBar;
    this.tvAvailableIntegral = tvAvailableIntegral;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attaching is
    // always done by hand below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_integral_detail;
      RecyclerView rvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_available_integral;
      TextView tvAvailableIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableIntegral == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // view is not a ConstraintLayout.
      return new ActivityIntegralDetailBinding((ConstraintLayout) rootView, ivTopImg, refreshLayout,
          rvIntegralDetail, binding_topBar, tvAvailableIntegral, tvPoint);
    }
    // id still holds the first id whose lookup returned null; for example, a missing tv_point
    // gives a message ending in <package>:id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
