/*
 * Binds the view_about_led_indicator_dialog_fragment layout to typed fields: two TextViews, two
 * ImageViews, a TabLayout and a ViewPager2 under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind resolves the six children by id in declaration order and throws before
 * constructing anything if one is absent, so callers can use the fields without null checks. The
 * binding only holds references: nothing here links the tabs to the pager.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewAboutLedIndicatorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView gitIt;

  @NonNull
  public final ImageView nextMode;

  @NonNull
  public final ImageView prevMode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ViewAboutLedIndicatorDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull TextView gitIt, @NonNull ImageView nextMode,
      @NonNull ImageView prevMode, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.gitIt = gitIt;
    this.nextMode = nextMode;
    this.prevMode = prevMode;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutLedIndicatorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutLedIndicatorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_about_led_indicator_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutLedIndicatorDialogFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception below names the missing view. With several
    // absent, only the first in the order descriptionView, gitIt, nextMode, prevMode, tabLayout,
    // viewPager2 is reported.
    int id;
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.gitIt;
      TextView gitIt = ViewBindings.findChildViewById(rootView, id);
      if (gitIt == null) {
        break missingId;
      }

      id = R.id.nextMode;
      ImageView nextMode = ViewBindings.findChildViewById(rootView, id);
      if (nextMode == null) {
        break missingId;
      }

      id = R.id.prevMode;
      ImageView prevMode = ViewBindings.findChildViewById(rootView, id);
      if (prevMode == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new ViewAboutLedIndicatorDialogFragmentBinding((ConstraintLayout) rootView,
          descriptionView, gitIt, nextMode, prevMode, tabLayout, viewPager2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
