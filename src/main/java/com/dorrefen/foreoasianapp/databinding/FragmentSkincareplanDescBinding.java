/*
 * Gives typed access to the views of the fragment_skincareplan_desc layout: inflate creates the
 * tree, and bind either fills every field or throws. One entry differs from the rest. The view
 * under R.id.topBar is not kept as a view but handed to TopbarBinding.bind, and the resulting
 * nested binding is stored, so its contents are reached through topBar. The root must be a
 * RelativeLayout for the final cast in bind.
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

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.slidelock.ShineTextView;
import com.dorrefen.foreoasianapp.widget.slidelock.SlideLockView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSkincareplanDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView lockBtn;

  @NonNull
  public final GifImageView mgifImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideLockView slideRail;

  /**
   * A nested binding, not a view; it is created during bind from the view under R.id.topBar,
   * before the later ids are looked up.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvCharmValueCount;

  @NonNull
  public final TextView tvCharmValueDesc;

  @NonNull
  public final TextView tvCharmValueDescTian;

  @NonNull
  public final TextView tvOpenSkinCardHint;

  @NonNull
  public final ShineTextView tvSlideRailContent;

  /**
   * Private; only bind calls it, passing references it has already checked for null.
   */
  private FragmentSkincareplanDescBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ImageView lockBtn,
      @NonNull GifImageView mgifImageView, @NonNull RecyclerView recyclerView,
      @NonNull SlideLockView slideRail, @NonNull TopbarBinding topBar,
      @NonNull TextView tvCharmValueCount, @NonNull TextView tvCharmValueDesc,
      @NonNull TextView tvCharmValueDescTian, @NonNull TextView tvOpenSkinCardHint,
      @NonNull ShineTextView tvSlideRailContent) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lockBtn = lockBtn;
    this.mgifImageView = mgifImageView;
    this.recyclerView = recyclerView;
    this.slideRail = slideRail;
    this.topBar = topBar;
    this.tvCharmValueCount = tvCharmValueCount;
    this.tvCharmValueDesc = tvCharmValueDesc;
    this.tvCharmValueDescTian = tvCharmValueDescTian;
    this.tvOpenSkinCardHint = tvOpenSkinCardHint;
    this.tvSlideRailContent = tvSlideRailContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkincareplanDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkincareplanDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value the layout's root while
    // letting parent shape its layout params; attachment happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_skincareplan_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkincareplanDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lock_btn;
      ImageView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.mgifImageView;
      GifImageView mgifImageView = ViewBindings.findChildViewById(rootView, id);
      if (mgifImageView == null) {
        break missingId;
      }

      // This id is recyclerView in camel case, a different resource from the recycler_view id the
      // setufo binding uses.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_rail;
      SlideLockView slideRail = ViewBindings.findChildViewById(rootView, id);
      if (slideRail == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Kept as a plain View, with no cast, because it is only passed on to TopbarBinding.bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs in the middle of the lookup chain, so it happens only when the five earlier ids were
      // found, and the later ids are checked only after it returns.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_charm_value_count;
      TextView tvCharmValueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueCount == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc;
      TextView tvCharmValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_desc_tian;
      TextView tvCharmValueDescTian = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDescTian == null) {
        break missingId;
      }

      id = R.id.tv_open_skin_card_hint;
      TextView tvOpenSkinCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSkinCardHint == null) {
        break missingId;
      }

      id = R.id.tv_slide_rail_content;
      ShineTextView tvSlideRailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideRailContent == null) {
        break missingId;
      }

      // Four TextView arguments sit side by side here, so their order must match the constructor's
      // parameters; a swap would compile and bind the wrong text.
      return new FragmentSkincareplanDescBinding((RelativeLayout) rootView, llBottom, lockBtn,
          mgifImageView, recyclerView, slideRail, binding_topBar, tvCharmValueCount,
          tvCharmValueDesc, tvCharmValueDescTian, tvOpenSkinCardHint, tvSlideRailContent);
    }
    // For example, if lock_btn is absent, id holds R.id.lock_btn, the message ends with
    // ':id/lock_btn', and mgifImageView onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
