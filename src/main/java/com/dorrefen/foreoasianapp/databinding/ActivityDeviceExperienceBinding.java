/*
 * Declares typed fields for the sixteen views with ids in activity_device_experience, on top of
 * ViewDataBinding. The fields are set only through the protected constructor, which a subclass
 * such as ActivityDeviceExperienceBindingImpl calls with views it has already resolved. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, always with R.layout.activity_device_experience, so the concrete object
 * comes from the data-binding runtime. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public abstract class ActivityDeviceExperienceBinding extends ViewDataBinding {
  @NonNull
  public final MyRadioButton congCold;

  @NonNull
  public final MyRadioButton congCool;

  @NonNull
  public final MyRadioButton heatHot;

  @NonNull
  public final MyRadioButton heatWarm;

  @NonNull
  public final ImageView ivNoCold;

  @NonNull
  public final LinearLayout llHeat;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llTSonic;

  @NonNull
  public final TextView motorCurrentPosition;

  @NonNull
  public final ImageView motorJia;

  @NonNull
  public final ImageView motorJian;

  @NonNull
  public final MyRadioButton rbLightBlue;

  @NonNull
  public final MyRadioButton rbLightGreen;

  @NonNull
  public final MyRadioButton rbLightRed;

  @NonNull
  public final LinearLayout rgLight;

  @NonNull
  public final TextView tvNoCold;

  /**
   * Parameters are matched by position, not by name: a subclass passes views in exactly this
   * order, so adding or reordering a parameter means changing every caller's argument list to
   * match. _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ActivityDeviceExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRadioButton congCold, MyRadioButton congCool, MyRadioButton heatHot,
      MyRadioButton heatWarm, ImageView ivNoCold, LinearLayout llHeat, LinearLayout llLight,
      LinearLayout llTSonic, TextView motorCurrentPosition, ImageView motorJia, ImageView motorJian,
      MyRadioButton rbLightBlue, MyRadioButton rbLightGreen, MyRadioButton rbLightRed,
      LinearLayout rgLight, TextView tvNoCold) {
    // The base class keeps the root and the component; the assignments that follow are never
    // changed later because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.congCold = congCold;
    this.congCool = congCool;
    this.heatHot = heatHot;
    this.heatWarm = heatWarm;
    this.ivNoCold = ivNoCold;
    this.llHeat = llHeat;
    this.llLight = llLight;
    this.llTSonic = llTSonic;
    this.motorCurrentPosition = motorCurrentPosition;
    this.motorJia = motorJia;
    this.motorJian = motorJian;
    this.rbLightBlue = rbLightBlue;
    this.rbLightGreen = rbLightGreen;
    this.rbLightRed = rbLightRed;
    this.rgLight = rgLight;
    this.tvNoCold = tvNoCold;
  }

  @NonNull
  public static ActivityDeviceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both inflate paths share
    // one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed through unchanged, so with true the inflated tree is added to root.
    return ViewDataBinding.<ActivityDeviceExperienceBinding>inflateInternal(inflater, R.layout.activity_device_experience, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeviceExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the layout's root gets no layout params derived from a
    // parent.
    return ViewDataBinding.<ActivityDeviceExperienceBinding>inflateInternal(inflater, R.layout.activity_device_experience, null, false, bindingComponent);
  }

  public static ActivityDeviceExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceExperienceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The static ViewDataBinding.bind resolves the binding for the given layout id, so the cast
    // relies on view being the root of activity_device_experience.
    return (ActivityDeviceExperienceBinding)bind(bindingComponent, view, R.layout.activity_device_experience);
  }
}
