/*
 * Binds BearSettingFragment's six mode views and its play button to the fragment's fields by id,
 * and forwards debounced button clicks to onViewClicked. unbind clears all seven fields, detaches
 * the click listener and throws if the binding was already cleared.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class BearSettingFragment_ViewBinding implements Unbinder {
  private BearSettingFragment target;

  private View nextStepKnowView;

  @UiThread
  public BearSettingFragment_ViewBinding(final BearSettingFragment target, View source) {
    this.target = target;

    View view;
    target.modeName = Utils.findRequiredViewAsType(source, R.id.modeName_tv, "field 'modeName'", TextView.class);
    target.durationTxt = Utils.findRequiredViewAsType(source, R.id.durationTxt_tv, "field 'durationTxt'", TextView.class);
    target.modeDesc = Utils.findRequiredViewAsType(source, R.id.modeDesc_tv, "field 'modeDesc'", TextView.class);
    target.tv_durationIcon = Utils.findRequiredViewAsType(source, R.id.tv_durationIcon, "field 'tv_durationIcon'", TextView.class);
    target.durationIcon = Utils.findRequiredViewAsType(source, R.id.durationIcon_img, "field 'durationIcon'", ImageView.class);
    target.modeImg = Utils.findRequiredViewAsType(source, R.id.modeImg_img, "field 'modeImg'", ImageView.class);
    // The next_step_know id is bound to the field playVideo; the quoted text only appears in the
    // exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.next_step_know, "field 'playVideo' and method 'onViewClicked'");
    target.playVideo = Utils.castView(view, R.id.next_step_know, "field 'playVideo'", Button.class);
    nextStepKnowView = view;
    // Rapid repeat taps are debounced, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BearSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeName = null;
    target.durationTxt = null;
    target.modeDesc = null;
    target.tv_durationIcon = null;
    target.durationIcon = null;
    target.modeImg = null;
    target.playVideo = null;

    // The stored view lets the listener be removed even though target.playVideo is already null.
    nextStepKnowView.setOnClickListener(null);
    nextStepKnowView = null;
  }
}
