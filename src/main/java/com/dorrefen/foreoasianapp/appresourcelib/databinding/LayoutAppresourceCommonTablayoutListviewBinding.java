/*
 * Binds the layout_appresource_common_tablayout_listview layout, a LinearLayout root holding a
 * MagicIndicator and a ViewPager. inflate expands the layout and hands it to bind. bind resolves
 * the two children by ID and throws if either is missing. Callers then reach the views through the
 * public fields.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.appresourcelib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutAppresourceCommonTablayoutListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: it is the root cast to LinearLayout, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private LayoutAppresourceCommonTablayoutListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppresourceCommonTablayoutListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppresourceCommonTablayoutListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_appresource_common_tablayout_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppresourceCommonTablayoutListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no lookup, so it is cast directly before any ID is assigned; a root that is
      // not a LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutAppresourceCommonTablayoutListviewBinding((LinearLayout) rootView, llRoot,
          magicIndicator, viewPager);
    }
    // Reached only by a break, with id still holding the ID of the first child not found;
    // getResourceName turns it into a package:type/entry name ending in id/view_pager or
    // id/magic_indicator for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
