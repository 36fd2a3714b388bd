/*
 * Holds typed references to the views of the all-devices fragment layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or calls bind directly on a view that already holds this
 * layout. bind looks up each required child by id in a fixed order and wraps three included
 * sub-layouts in their own binding objects. It then either builds the binding or throws on the
 * first id it cannot find, and the fields never change after the private constructor sets them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView;

/**
 * Instances come only from bind, so every public field is non-null for the life of the object.
 */
public final class GlobalAllDevicesFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as clRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline adapterGuideline;

  @NonNull
  public final RelativeLayout bottomFootLayout;

  @NonNull
  public final LottieAnimationView bottomLottieLoading;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Binding for an included sub-layout, built by its own bind on the view found under
   * bottom_sheet_foot_textview_dorrefen_com, so that sub-layout's views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final CommonFootTextviewDorrefenComBinding bottomSheetFootTextviewDorrefenCom;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final View bottomSpaceLayout;

  @NonNull
  public final ConstraintLayout clImg;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clRootView;

  /**
   * Binding for the included FAQ card; GlobalFaqcareToolbarLayoutBinding.bind casts the found view
   * to CardView, so the view under cv_faq_layout must be a CardView holding that card's five
   * children.
   */
  @NonNull
  public final GlobalFaqcareToolbarLayoutBinding cvFaqLayout;

  @NonNull
  public final RecyclerView deviceButtonsRecyclerView;

  @NonNull
  public final Guideline deviceGuidelineBluetooth;

  @NonNull
  public final AppCompatTextView deviceNameText;

  @NonNull
  public final IndexSearchingDeviceAnimView indexSearchingDevice;

  @NonNull
  public final BatteryInfoView ivBatteryInfo;

  @NonNull
  public final ImageView myDeviceImage;

  @NonNull
  public final LinearLayout recommendListLayout;

  @NonNull
  public final LayoutCommonHeaderRecommendTitleBinding recommendTitleLayout;

  @NonNull
  public final ConstraintLayout rlDeviceLayout;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Private so that bind, which has already checked every view, is the only place an instance is
   * built.
   */
  private GlobalAllDevicesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline adapterGuideline, @NonNull RelativeLayout bottomFootLayout,
      @NonNull LottieAnimationView bottomLottieLoading, @NonNull ConstraintLayout bottomSheet,
      @NonNull CommonFootTextviewDorrefenComBinding bottomSheetFootTextviewDorrefenCom,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull View bottomSpaceLayout,
      @NonNull ConstraintLayout clImg, @NonNull CoordinatorLayout clRootView,
      @NonNull GlobalFaqcareToolbarLayoutBinding cvFaqLayout,
      @NonNull RecyclerView deviceButtonsRecyclerView, @NonNull Guideline deviceGuidelineBluetooth,
      @NonNull AppCompatTextView deviceNameText,
      @NonNull IndexSearchingDeviceAnimView indexSearchingDevice,
      @NonNull BatteryInfoView ivBatteryInfo, @NonNull ImageView myDeviceImage,
      @NonNull LinearLayout recommendListLayout,
      @NonNull LayoutCommonHeaderRecommendTitleBinding recommendTitleLayout,
      @NonNull ConstraintLayout rlDeviceLayout, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.adapterGuideline = adapterGuideline;
    this.bottomFootLayout = bottomFootLayout;
    this.bottomLottieLoading = bottomLottieLoading;
    this.bottomSheet = bottomSheet;
    this.bottomSheetFootTextviewDorrefenCom = bottomSheetFootTextviewDorrefenCom;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSpaceLayout = bottomSpaceLayout;
    this.clImg = clImg;
    this.clRootView = clRootView;
    this.cvFaqLayout = cvFaqLayout;
    this.deviceButtonsRecyclerView = deviceButtonsRecyclerView;
    this.deviceGuidelineBluetooth = deviceGuidelineBluetooth;
    this.deviceNameText = deviceNameText;
    this.indexSearchingDevice = indexSearchingDevice;
    this.ivBatteryInfo = ivBatteryInfo;
    this.myDeviceImage = myDeviceImage;
    this.recommendListLayout = recommendListLayout;
    this.recommendTitleLayout = recommendTitleLayout;
    this.rlDeviceLayout = rlDeviceLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalAllDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalAllDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type;
    // the inflater never attaches, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.global_all_devices_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation rather
    // than at first use.
    return bind(root);
  }

  @NonNull
  public static GlobalAllDevicesFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in the alphabetical order of the ids and only the first missing one is reported;
    // views after it are not checked.
    missingId: {
      id = R.id.adapter_guideline;
      // findChildViewById searches the root's descendants but not the root; the result is cast to
      // the declared type, so a view of another type under this id throws ClassCastException
      // instead of being reported missing.
      Guideline adapterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_foot_layout;
      RelativeLayout bottomFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFootLayout == null) {
        break missingId;
      }

      id = R.id.bottom_lottie_loading;
      LottieAnimationView bottomLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (bottomLottieLoading == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_foot_textview_dorrefen_com;
      View bottomSheetFootTextviewDorrefenCom = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFootTextviewDorrefenCom == null) {
        break missingId;
      }
      // Binding the included layout here can itself throw for a view missing inside it, before any
      // later id in this method is checked.
      CommonFootTextviewDorrefenComBinding bindingBottomSheetFootTextviewDorrefenCom = CommonFootTextviewDorrefenComBinding.bind(bottomSheetFootTextviewDorrefenCom);

      id = R.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_space_layout;
      View bottomSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceLayout == null) {
        break missingId;
      }

      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      // The root gets no lookup because findChildViewById skips it; this cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout clRootView = (CoordinatorLayout) rootView;

      id = R.id.cv_faq_layout;
      View cvFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvFaqLayout == null) {
        break missingId;
      }
      GlobalFaqcareToolbarLayoutBinding bindingCvFaqLayout = GlobalFaqcareToolbarLayoutBinding.bind(cvFaqLayout);

      id = R.id.device_buttons_recycler_view;
      RecyclerView deviceButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceButtonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_guideline_bluetooth;
      Guideline deviceGuidelineBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (deviceGuidelineBluetooth == null) {
        break missingId;
      }

      id = R.id.device_name_text;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.index_searching_device;
      IndexSearchingDeviceAnimView indexSearchingDevice = ViewBindings.findChildViewById(rootView, id);
      if (indexSearchingDevice == null) {
        break missingId;
      }

      id = R.id.iv_battery_info;
      BatteryInfoView ivBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryInfo == null) {
        break missingId;
      }

      id = R.id.my_device_image;
      ImageView myDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceImage == null) {
        break missingId;
      }

      id = R.id.recommend_list_layout;
      LinearLayout recommendListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendListLayout == null) {
        break missingId;
      }

      id = R.id.recommend_title_layout;
      View recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }
      LayoutCommonHeaderRecommendTitleBinding bindingRecommendTitleLayout = LayoutCommonHeaderRecommendTitleBinding.bind(recommendTitleLayout);

      id = R.id.rl_device_layout;
      ConstraintLayout rlDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object fills both rootView and
      // clRootView.
      return new GlobalAllDevicesFragmentBinding((CoordinatorLayout) rootView, adapterGuideline,
          bottomFootLayout, bottomLottieLoading, bottomSheet, bindingBottomSheetFootTextviewDorrefenCom,
          bottomSheetRecyclerView, bottomSpaceLayout, clImg, clRootView, bindingCvFaqLayout,
          deviceButtonsRecyclerView, deviceGuidelineBluetooth, deviceNameText, indexSearchingDevice,
          ivBatteryInfo, myDeviceImage, recommendListLayout, bindingRecommendTitleLayout,
          rlDeviceLayout, toolbar);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into package:id/entry form, for example ending in id/bottom_sheet when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
