/*
 * Gives typed access to the views of the fragment_skincareplan_notify_setting layout. These
 * include three WheelView pickers from the com.contrarywind library and a nested TopbarBinding
 * built from the view under R.id.topBar. inflate hands the inflated root to bind, which checks
 * seven ids in order and throws on the first one absent, so a returned instance has every field
 * set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dorrefen.foreoasianapp.R;

public final class FragmentSkincareplanNotifySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSoundControl;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final RelativeLayout rlSoundControl;

  @NonNull
  public final TopbarBinding topBar;

  /**
   * wheelView1 to wheelView3 share one type and differ only by id, so which picker is which
   * depends on the layout, not on this class.
   */
  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  @NonNull
  public final WheelView wheelView3;

  /**
   * Private and unchecked; bind is the only caller and passes references it has already tested for
   * null.
   */
  private FragmentSkincareplanNotifySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSoundControl, @NonNull LinearLayout optionspicker,
      @NonNull RelativeLayout rlSoundControl, @NonNull TopbarBinding topBar,
      @NonNull WheelView wheelView1, @NonNull WheelView wheelView2, @NonNull WheelView wheelView3) {
    this.rootView = rootView;
    this.cbSoundControl = cbSoundControl;
    this.optionspicker = optionspicker;
    this.rlSoundControl = rlSoundControl;
    this.topBar = topBar;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkincareplanNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkincareplanNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_skincareplan_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkincareplanNotifySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_sound_control;
      CheckBox cbSoundControl = ViewBindings.findChildViewById(rootView, id);
      if (cbSoundControl == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      // The layout view under optionspicker must be a LinearLayout or subclass, or this assignment
      // throws ClassCastException.
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rl_sound_control;
      RelativeLayout rlSoundControl = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundControl == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only after the first three ids are found; the wheel lookups wait until this
      // returns.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.wheelView1;
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheelView2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      id = R.id.wheelView3;
      WheelView wheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView3 == null) {
        break missingId;
      }

      // The three WheelView arguments have the same type, so swapping them compiles but binds each
      // field to another picker.
      return new FragmentSkincareplanNotifySettingBinding((RelativeLayout) rootView, cbSoundControl,
          optionspicker, rlSoundControl, binding_topBar, wheelView1, wheelView2, wheelView3);
    }
    // For example, with wheelView3 absent, id holds R.id.wheelView3 and the message ends with
    // ':id/wheelView3'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
