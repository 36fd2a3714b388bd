/*
 * Gives typed access to the views of the activity_preference_setting layout: a save card, three
 * radio groups and seven radio buttons. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 * ActivityPreferenceSettingBindingImpl fills the final fields through the protected constructor.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public abstract class ActivityPreferenceSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSave;

  @NonNull
  public final RadioButton rbCold;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbMotorMiddle;

  @NonNull
  public final RadioButton rbMotorPower;

  @NonNull
  public final RadioButton rbMotorWeak;

  @NonNull
  public final RadioButton rbWarm;

  @NonNull
  public final RadioGroup rgCongealed;

  @NonNull
  public final RadioGroup rgHeat;

  @NonNull
  public final RadioGroup rgMotor;

  /**
   * _localFieldCount is the number of observable fields this binding watches. The view arguments
   * arrive already looked up by id, so each field is set once and is never null.
   */
  protected ActivityPreferenceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSave, RadioButton rbCold, RadioButton rbCool, RadioButton rbHot,
      RadioButton rbMotorMiddle, RadioButton rbMotorPower, RadioButton rbMotorWeak,
      RadioButton rbWarm, RadioGroup rgCongealed, RadioGroup rgHeat, RadioGroup rgMotor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSave = cardSave;
    this.rbCold = rbCold;
    this.rbCool = rbCool;
    this.rbHot = rbHot;
    this.rbMotorMiddle = rbMotorMiddle;
    this.rbMotorPower = rbMotorPower;
    this.rbMotorWeak = rbMotorWeak;
    this.rbWarm = rbWarm;
    this.rgCongealed = rgCongealed;
    this.rgHeat = rgHeat;
    this.rgMotor = rgMotor;
  }

  /**
   * Falls back to the app-wide default binding component.
   */
  @NonNull
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies the
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreferenceSettingBinding>inflateInternal(inflater, R.layout.activity_preference_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ActivityPreferenceSettingBinding>inflateInternal(inflater, R.layout.activity_preference_setting, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_preference_setting layout; this
   * wraps it instead of inflating again.
   */
  public static ActivityPreferenceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreferenceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreferenceSettingBinding)bind(component, view, R.layout.activity_preference_setting);
  }
}
