/*
 * Holds direct references to the views of the activity_set_ufo layout, so callers can use them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind. A caller can also call bind directly on a root
 * that is already inflated. bind looks up each of the 22 child views by id and only then calls the
 * private constructor. Instances share no state: each one holds the views of a single inflated
 * tree, and getRoot returns that tree's root.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.CircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing ViewBinding lets generic code ask for the root through getRoot without knowing
 * which concrete layout it holds.
 */
public final class ActivitySetUfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same view that was passed to bind and cast to RelativeLayout;
   * it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final MyRadioButton btnTopLeft;

  @NonNull
  public final MyRadioButton btnTopSeccondRight;

  @NonNull
  public final MyRadioButton btnTopSeccondRightMask;

  @NonNull
  public final TextView cardViewStart;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final GalleryViewPager galleryViewpager;

  @NonNull
  public final CircleMenuLayout idMenulayout;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final GifImageView ivTopImageTitle;

  @NonNull
  public final ImageView layer;

  @NonNull
  public final LinearLayout llBatteryBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContainRecy;

  @NonNull
  public final PercentRelativeLayout llContainer;

  @NonNull
  public final LinearLayout llDeviceExperience;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClpContainer;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvShowUfoBattery;

  @NonNull
  public final TextView tvTopTextTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores the references and does no lookups of its own.
   */
  private ActivitySetUfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bar,
      @NonNull MyRadioButton btnTopLeft, @NonNull MyRadioButton btnTopSeccondRight,
      @NonNull MyRadioButton btnTopSeccondRightMask, @NonNull TextView cardViewStart,
      @NonNull RelativeLayout customLayout, @NonNull GalleryViewPager galleryViewpager,
      @NonNull CircleMenuLayout idMenulayout, @NonNull ImageView ivCancle,
      @NonNull GifImageView ivTopImageTitle, @NonNull ImageView layer,
      @NonNull LinearLayout llBatteryBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContainRecy, @NonNull PercentRelativeLayout llContainer,
      @NonNull LinearLayout llDeviceExperience, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClpContainer, @NonNull TextView tvBatteryTitle,
      @NonNull TextView tvChangeState, @NonNull TextView tvShowUfoBattery,
      @NonNull TextView tvTopTextTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnTopLeft = btnTopLeft;
    this.btnTopSeccondRight = btnTopSeccondRight;
    this.btnTopSeccondRightMask = btnTopSeccondRightMask;
    this.cardViewStart = cardViewStart;
    this.customLayout = customLayout;
    this.galleryViewpager = galleryViewpager;
    this.idMenulayout = idMenulayout;
    this.ivCancle = ivCancle;
    this.ivTopImageTitle = ivTopImageTitle;
    this.layer = layer;
    this.llBatteryBg = llBatteryBg;
    this.llBottom = llBottom;
    this.llContainRecy = llContainRecy;
    this.llContainer = llContainer;
    this.llDeviceExperience = llDeviceExperience;
    this.recyclerView = recyclerView;
    this.rlClpContainer = rlClpContainer;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvChangeState = tvChangeState;
    this.tvShowUfoBattery = tvShowUfoBattery;
    this.tvTopTextTitle = tvTopTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred and done below, so the binding's root is the inflated layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_set_ufo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching but search only under root, so views elsewhere in the parent are
    // never matched.
    return bind(root);
  }

  @NonNull
  public static ActivitySetUfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order of lookups decides which id is reported when several are missing, because only the
    // first gap is named; for example, if both bar and layer are absent, the message names bar.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view with the right id but a different class
      // fails with ClassCastException before it reaches the null check.
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnTopLeft;
      MyRadioButton btnTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLeft == null) {
        break missingId;
      }

      id = R.id.btnTopSeccondRight;
      MyRadioButton btnTopSeccondRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSeccondRight == null) {
        break missingId;
      }

      // The mask button has its own id and is bound separately from btnTopSeccondRight; if either
      // one is missing, binding stops.
      id = R.id.btnTopSeccondRight_mask;
      MyRadioButton btnTopSeccondRightMask = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSeccondRightMask == null) {
        break missingId;
      }

      id = R.id.cardView_start;
      TextView cardViewStart = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStart == null) {
        break missingId;
      }

      id = R.id.customLayout;
      RelativeLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.gallery_viewpager;
      GalleryViewPager galleryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewpager == null) {
        break missingId;
      }

      id = R.id.id_menulayout;
      CircleMenuLayout idMenulayout = ViewBindings.findChildViewById(rootView, id);
      if (idMenulayout == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ivTopImageTitle;
      GifImageView ivTopImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImageTitle == null) {
        break missingId;
      }

      id = R.id.layer;
      ImageView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.ll_battery_bg;
      LinearLayout llBatteryBg = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_contain_recy;
      LinearLayout llContainRecy = ViewBindings.findChildViewById(rootView, id);
      if (llContainRecy == null) {
        break missingId;
      }

      id = R.id.ll_container;
      PercentRelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_device_experience;
      LinearLayout llDeviceExperience = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceExperience == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_clp_container;
      RelativeLayout rlClpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlClpContainer == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tvShowUfoBattery;
      TextView tvShowUfoBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvShowUfoBattery == null) {
        break missingId;
      }

      id = R.id.tvTopTextTitle;
      TextView tvTopTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root cast throws ClassCastException if
      // bind is given a view that is not a RelativeLayout.
      return new ActivitySetUfoBinding((RelativeLayout) rootView, bar, btnTopLeft,
          btnTopSeccondRight, btnTopSeccondRightMask, cardViewStart, customLayout,
          galleryViewpager, idMenulayout, ivCancle, ivTopImageTitle, layer, llBatteryBg, llBottom,
          llContainRecy, llContainer, llDeviceExperience, recyclerView, rlClpContainer,
          tvBatteryTitle, tvChangeState, tvShowUfoBattery, tvTopTextTitle);
    }
    // Gives the full resource name, e.g. "com.dorrefen.foreoasianapp:id/bar" when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException carrying the resource name,
    // never as a null binding, so callers need not null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
