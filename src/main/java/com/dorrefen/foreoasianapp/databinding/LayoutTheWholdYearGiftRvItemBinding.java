/*
 * Wraps the whole-year-gift list item layout and exposes a ResizableImageView, a MagicIndicator, a
 * title TextView and a ViewPager as non-null fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the four children in a fixed order and throws on the first
 * one that is absent, so a built holder always has every view. How the indicator and pager are
 * linked is left to the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutTheWholdYearGiftRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResizableImageView ivVipTheWholeYearGift;

  @NonNull
  public final MagicIndicator miTheWholeYearGift;

  @NonNull
  public final TextView tvTheWholeYearGiftTitle;

  @NonNull
  public final ViewPager vpTheWholeYearGiftBanner;

  private LayoutTheWholdYearGiftRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableImageView ivVipTheWholeYearGift, @NonNull MagicIndicator miTheWholeYearGift,
      @NonNull TextView tvTheWholeYearGiftTitle, @NonNull ViewPager vpTheWholeYearGiftBanner) {
    this.rootView = rootView;
    this.ivVipTheWholeYearGift = ivVipTheWholeYearGift;
    this.miTheWholeYearGift = miTheWholeYearGift;
    this.tvTheWholeYearGiftTitle = tvTheWholeYearGiftTitle;
    this.vpTheWholeYearGiftBanner = vpTheWholeYearGiftBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheWholdYearGiftRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the caller must attach getRoot itself and supply layout
    // params if the defaults are not wanted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheWholdYearGiftRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root, so the returned View is the layout root that
    // bind expects and not the parent.
    View root = inflater.inflate(R.layout.layout_the_whold_year_gift_rv_item, parent, false);
    if (attachToParent) {
      // The parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheWholdYearGiftRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checking stops at the first absent view, so a layout missing several IDs reports only the
    // earliest one in this order.
    missingId: {
      id = R.id.iv_vip_the_whole_year_gift;
      // Each lookup goes below rootView and gives null when the ID is not found there.
      ResizableImageView ivVipTheWholeYearGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTheWholeYearGift == null) {
        break missingId;
      }

      id = R.id.mi_the_whole_year_gift;
      MagicIndicator miTheWholeYearGift = ViewBindings.findChildViewById(rootView, id);
      if (miTheWholeYearGift == null) {
        break missingId;
      }

      id = R.id.tv_the_whole_year_gift_title;
      TextView tvTheWholeYearGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTheWholeYearGiftTitle == null) {
        break missingId;
      }

      id = R.id.vp_the_whole_year_gift_banner;
      ViewPager vpTheWholeYearGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpTheWholeYearGiftBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutTheWholdYearGiftRvItemBinding((ConstraintLayout) rootView,
          ivVipTheWholeYearGift, miTheWholeYearGift, tvTheWholeYearGiftTitle,
          vpTheWholeYearGiftBanner);
    }
    // id still holds the ID whose lookup failed, because each ID is assigned just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
