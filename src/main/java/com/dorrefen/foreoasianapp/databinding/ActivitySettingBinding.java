/*
 * Declares typed view fields for the activity_setting layout on top of the data-binding base
 * class. Tracking dirty state and rebinding is left to a concrete subclass such as
 * ActivitySettingBindingImpl. Every factory method ends in ViewDataBinding.inflateInternal or the
 * inherited static bind, with the layout id activity_setting. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The constructor passes the bookkeeping
 * arguments to the superclass and stores the 26 view references it receives.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

/**
 * Abstract because the data-binding library creates the concrete subclass when this layout is
 * inflated or bound; callers hold this type and reach views through its public final fields.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardExit;

  @NonNull
  public final CheckBox cbPushControl;

  @NonNull
  public final CheckBox cbSoundControl;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final LinearLayout llSetup;

  @NonNull
  public final LinearLayout llUsercenter;

  @NonNull
  public final RelativeLayout rlCheckUpdata;

  @NonNull
  public final RelativeLayout rlClearSpf;

  @NonNull
  public final RelativeLayout rlDeviceReset;

  @NonNull
  public final RelativeLayout rlHeadPhoto;

  @NonNull
  public final RelativeLayout rlModifyAddress;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final RelativeLayout rlModifyPhoneNum;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPri;

  @NonNull
  public final RelativeLayout rlPushControl;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSoundControl;

  @NonNull
  public final RelativeLayout rlZhuxiao;

  @NonNull
  public final RelativeLayout rlZizhi;

  @NonNull
  public final AppCompatTextView tvAppRegistrationNumber;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View viewLineClear;

  @NonNull
  public final View viewZhuxiao;

  /**
   * Protected so that only subclasses construct it. The view arguments arrive already cast from
   * the subclass's bindings array, and _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardExit, CheckBox cbPushControl, CheckBox cbSoundControl, ImageView ivHeadPhoto,
      LinearLayout llSetup, LinearLayout llUsercenter, RelativeLayout rlCheckUpdata,
      RelativeLayout rlClearSpf, RelativeLayout rlDeviceReset, RelativeLayout rlHeadPhoto,
      RelativeLayout rlModifyAddress, RelativeLayout rlModifyPassword,
      RelativeLayout rlModifyPhoneNum, RelativeLayout rlName, RelativeLayout rlPri,
      RelativeLayout rlPushControl, RelativeLayout rlService, RelativeLayout rlSoundControl,
      RelativeLayout rlZhuxiao, RelativeLayout rlZizhi, AppCompatTextView tvAppRegistrationNumber,
      TextView tvCurrentVersion, TextView tvName, TextView tvPhoneNum, View viewLineClear,
      View viewZhuxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExit = cardExit;
    this.cbPushControl = cbPushControl;
    this.cbSoundControl = cbSoundControl;
    this.ivHeadPhoto = ivHeadPhoto;
    this.llSetup = llSetup;
    this.llUsercenter = llUsercenter;
    this.rlCheckUpdata = rlCheckUpdata;
    this.rlClearSpf = rlClearSpf;
    this.rlDeviceReset = rlDeviceReset;
    this.rlHeadPhoto = rlHeadPhoto;
    this.rlModifyAddress = rlModifyAddress;
    this.rlModifyPassword = rlModifyPassword;
    this.rlModifyPhoneNum = rlModifyPhoneNum;
    this.rlName = rlName;
    this.rlPri = rlPri;
    this.rlPushControl = rlPushControl;
    this.rlService = rlService;
    this.rlSoundControl = rlSoundControl;
    this.rlZhuxiao = rlZhuxiao;
    this.rlZizhi = rlZizhi;
    this.tvAppRegistrationNumber = tvAppRegistrationNumber;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.viewLineClear = viewLineClear;
    this.viewZhuxiao = viewZhuxiao;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component installed through
    // DataBindingUtil.setDefaultComponent is applied here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding object is built, and the cast holds because that object,
    // built for activity_setting, is a subclass of this type.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds a tree that was already inflated from activity_setting, delegating with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified three-argument bind resolves to the static method inherited from
    // ViewDataBinding, not to this class's own overloads; the layout id selects which binding
    // class is created.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
