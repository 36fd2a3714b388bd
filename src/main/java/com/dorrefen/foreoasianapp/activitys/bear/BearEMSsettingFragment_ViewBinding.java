/*
 * Binds views of the BearEMSsettingFragment layout to that fragment's fields and forwards clicks
 * to its handler methods. The constructor looks up each required id in the source view, casts it
 * and stores it on the target. For the four clickable views it also keeps the view locally and
 * attaches a debounced listener, and unbind later reverses all of this. Construction must run on
 * the UI thread, and unbind may run only once per binding.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.zaaach.tabradiobutton.TabRadioButton;

public class BearEMSsettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private BearEMSsettingFragment target;

  private View wenheBtnView;

  private View biaozhunBtnView;

  private View jinjieBtnView;

  private View saveSettingBtnView;

  @UiThread
  public BearEMSsettingFragment_ViewBinding(final BearEMSsettingFragment target, View source) {
    this.target = target;

    View view;
    target.bear_bg = Utils.findRequiredViewAsType(source, R.id.bear_bg, "field 'bear_bg'", ImageView.class);
    // Lookup throws when the id is absent from the layout, so every id bound here must exist in
    // each layout this fragment inflates.
    view = Utils.findRequiredView(source, R.id.wenhe_btn, "field 'wenhe_btn' and method 'wenhe_btn'");
    target.wenhe_btn = Utils.castView(view, R.id.wenhe_btn, "field 'wenhe_btn'", TabRadioButton.class);
    wenheBtnView = view;
    // Clicks are forwarded through a debounced listener, so a rapid repeat click on a bound view
    // is dropped instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wenhe_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaozhun_btn, "field 'biaozhun_btn' and method 'biaozhun_btn'");
    target.biaozhun_btn = Utils.castView(view, R.id.biaozhun_btn, "field 'biaozhun_btn'", TabRadioButton.class);
    biaozhunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.biaozhun_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinjie_btn, "field 'jinjie_btn' and method 'jinjie_btn'");
    target.jinjie_btn = Utils.castView(view, R.id.jinjie_btn, "field 'jinjie_btn'", TabRadioButton.class);
    jinjieBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jinjie_btn(v);
      }
    });
    // The field is named save_setting while the id and handler use save_setting_btn; the quoted
    // text only feeds the exception message raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.save_setting_btn, "field 'save_setting' and method 'save_setting_btn'");
    target.save_setting = Utils.castView(view, R.id.save_setting_btn, "field 'save_setting'", Button.class);
    saveSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save_setting_btn(v);
      }
    });
    target.rl_dl = Utils.findRequiredViewAsType(source, R.id.rl_dl, "field 'rl_dl'", RelativeLayout.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'battery'", TextView.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BearEMSsettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bear_bg = null;
    target.wenhe_btn = null;
    target.biaozhun_btn = null;
    target.jinjie_btn = null;
    target.save_setting = null;
    target.rl_dl = null;
    target.battery = null;
    target.batteryImg = null;

    // The views stored in this binding still reference the layout views, so removing their
    // listeners stops clicks from reaching a fragment that has been unbound.
    wenheBtnView.setOnClickListener(null);
    wenheBtnView = null;
    biaozhunBtnView.setOnClickListener(null);
    biaozhunBtnView = null;
    jinjieBtnView.setOnClickListener(null);
    jinjieBtnView = null;
    saveSettingBtnView.setOnClickListener(null);
    saveSettingBtnView = null;
  }
}
