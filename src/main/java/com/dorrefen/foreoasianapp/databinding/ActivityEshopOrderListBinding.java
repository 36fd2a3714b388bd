/*
 * Binds activity_eshop_order_list: a LinearLayout root with a MagicIndicator, an included top bar
 * and a ViewPager. bind looks them up in that order and wraps the top bar in TopbarBinding as soon
 * as it is found. The binding is constructed only when all three exist; otherwise bind throws with
 * the first missing id. The inflate overloads only inflate and delegate to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityEshopOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityEshopOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TopbarBinding topBar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEshopOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEshopOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects;
    // attaching happens next if asked.
    View root = inflater.inflate(R.layout.activity_eshop_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEshopOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the id that failed.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopbarBinding.bind runs before viewpager is looked up, so its work happens even when
      // viewpager turns out to be missing.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        // Example: with magic_indicator and topBar present but viewpager absent, id is
        // R.id.viewpager and the message names viewpager.
        break missingId;
      }

      // Argument order must match the private constructor: indicator, then top bar, then pager.
      return new ActivityEshopOrderListBinding((LinearLayout) rootView, magicIndicator,
          binding_topBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
