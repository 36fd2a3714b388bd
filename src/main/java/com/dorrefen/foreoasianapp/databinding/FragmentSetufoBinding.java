/*
 * Gives typed access to the views of the fragment_setufo layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and calls the private constructor only after all of them are found, so every field of a
 * returned object holds a view. The first absent id ends the lookup with a NullPointerException
 * naming that id's resource, and a root that is not a RelativeLayout fails the final cast.
 * Instances share no state; each holds references into one view tree.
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

public final class FragmentSetufoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind was given, cast to RelativeLayout, and is
   * not among the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once from bind; bind casts the view found under R.id.bar to
   * PercentRelativeLayout, so changing that view's class in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final PercentRelativeLayout bar;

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

  @NonNull
  public final View viewBlank;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind having rejected nulls.
   */
  private FragmentSetufoBinding(@NonNull RelativeLayout rootView, @NonNull PercentRelativeLayout bar,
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
      @NonNull TextView tvTopTextTitle, @NonNull View viewBlank) {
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
    this.viewBlank = viewBlank;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, which a Java override may do, so callers
   * get the layout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetufoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetufoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent while still using parent to build layout params; the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_setufo, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetufoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left early by break, because its last statement returns; so reaching
    // the code after it means id names a view that was not found.
    missingId: {
      id = R.id.bar;
      // findChildViewById returns a generic type, so this assignment casts the result; a view of
      // another class under this id throws ClassCastException here instead of counting as missing.
      PercentRelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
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

      // The resource is named btnTopSeccondRight_mask while the field drops the underscore, so
      // search the layout for the resource name.
      id = R.id.btnTopSeccondRight_mask;
      MyRadioButton btnTopSeccondRightMask = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSeccondRightMask == null) {
        break missingId;
      }

      // Typed TextView although the id is cardView_start; the layout view needs only to be a
      // TextView or subclass for the cast to pass.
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

      id = R.id.view_blank;
      // Declared as plain View, so this lookup can fail only by absence, never by class.
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. Five arguments are TextViews and
      // several other types repeat, so a swap in this order still compiles but binds the wrong
      // views to fields.
      return new FragmentSetufoBinding((RelativeLayout) rootView, bar, btnTopLeft,
          btnTopSeccondRight, btnTopSeccondRightMask, cardViewStart, customLayout,
          galleryViewpager, idMenulayout, ivCancle, ivTopImageTitle, layer, llBatteryBg, llBottom,
          llContainRecy, llContainer, llDeviceExperience, recyclerView, rlClpContainer,
          tvBatteryTitle, tvChangeState, tvShowUfoBattery, tvTopTextTitle, viewBlank);
    }
    // Turns the numeric id into its full resource name; for example, if bar is found but
    // btnTopLeft is not, id still holds R.id.btnTopLeft and the message ends with
    // ':id/btnTopLeft'.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; ids after the missing one are never checked, so
    // supplying one absent view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
