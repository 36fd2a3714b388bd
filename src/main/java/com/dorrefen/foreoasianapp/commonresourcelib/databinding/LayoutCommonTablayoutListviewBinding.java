/*
 * Binds a layout whose LinearLayout root holds a MagicIndicator and a ViewPager. inflate builds
 * the tree and passes its root to bind. bind uses the root itself as llRoot and looks up the other
 * two by id, throwing with the name of the first one missing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutCommonTablayoutListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private LayoutCommonTablayoutListviewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonTablayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTablayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_tablayout_listview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added only after inflation so
      // that bind still receives the layout's root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTablayoutListviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs before any id search, so a root that is not a
      // LinearLayout throws ClassCastException even when both children exist.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Searched only after the indicator was found; a missing ViewPager leaves id at view_pager,
      // and that name goes into the exception.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutCommonTablayoutListviewBinding((LinearLayout) rootView, llRoot,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
