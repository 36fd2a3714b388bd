/*
 * Binds the activity_guid layout: inflate builds the view tree from the resource and bind finds a
 * BGABanner, a RoundTextView and a TextView under its root, in that order. The root must be a
 * RelativeLayout. If any of the three is absent, binding stops with a NullPointerException naming
 * the first missing ID.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

/**
 * Only bind creates instances, so all three public views are non-null and lie under getRoot.
 */
public final class ActivityGuidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BGABanner; a different class at R.id.banner_guide_foreground makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final BGABanner bannerGuideForeground;

  @NonNull
  public final RoundTextView btnGuideEnter;

  @NonNull
  public final TextView tvGuideSkip;

  private ActivityGuidBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideForeground, @NonNull RoundTextView btnGuideEnter,
      @NonNull TextView tvGuideSkip) {
    this.rootView = rootView;
    this.bannerGuideForeground = bannerGuideForeground;
    this.btnGuideEnter = btnGuideEnter;
    this.tvGuideSkip = tvGuideSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false; parent only shapes layout params, and
    // attaching happens below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first absent view; e.g. with
    // btn_guide_enter missing, tv_guide_skip is never searched.
    missingId: {
      id = R.id.banner_guide_foreground;
      BGABanner bannerGuideForeground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideForeground == null) {
        break missingId;
      }

      id = R.id.btn_guide_enter;
      RoundTextView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      TextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; reached only after all
      // three lookups succeed.
      return new ActivityGuidBinding((RelativeLayout) rootView, bannerGuideForeground, btnGuideEnter,
          tvGuideSkip);
    }
    // e.g. "com.dorrefen.foreoasianapp:id/tv_guide_skip" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
