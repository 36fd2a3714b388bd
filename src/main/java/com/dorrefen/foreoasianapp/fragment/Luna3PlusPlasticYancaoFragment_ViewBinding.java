/*
 * Wires the views of the fragment's inflated layout into its fields and routes their clicks to
 * fragment methods, then undoes that wiring when asked. The constructor looks up each required
 * view by id under the source view, casts it to the field's type and stores it on the target. Each
 * view that gets a click listener is also kept in a private field here, so unbind can detach that
 * listener later. unbind may run once after construction: it drops the target first, so a second
 * call throws, then nulls the fragment's fields and clears each listener.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;

public class Luna3PlusPlasticYancaoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings are already cleared.
   */
  private Luna3PlusPlasticYancaoFragment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can remove it, including
   * the essence hint row, which the fragment has no field for.
   */
  private View ivPlayView;
  private View llModel1View;
  private View llModel2View;
  private View llModel3View;
  private View llModel4View;
  private View ivVoiceBtnView;
  private View ivStopView;
  private View llShowEssenceHintView;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException, naming the id and
   * the quoted description, when the layout lacks that id, and castView or findRequiredViewAsType
   * throws when the view has another class, so a layout mismatch fails here at bind time instead
   * of as a null later.
   */
  @UiThread
  public Luna3PlusPlasticYancaoFragment_ViewBinding(final Luna3PlusPlasticYancaoFragment target,
      View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", EmptyDorrefenControlVideo.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onIvPlayClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by every such listener: after a
    // click it ignores all debounced clicks until a re-enable posted to the main thread has run,
    // so a quick double tap calls onIvPlayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPlayClicked();
      }
    });
    target.tvSelectHint = Utils.findRequiredViewAsType(source, R.id.tv_select_hint, "field 'tvSelectHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model1, "field 'llModel1' and method 'onLlModel1Clicked'");
    target.llModel1 = Utils.castView(view, R.id.ll_model1, "field 'llModel1'", LinearLayout.class);
    llModel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlModel1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model2, "field 'llModel2' and method 'onLlModel2Clicked'");
    target.llModel2 = Utils.castView(view, R.id.ll_model2, "field 'llModel2'", LinearLayout.class);
    llModel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlModel2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model3, "field 'llModel3' and method 'onLlModel3Clicked'");
    target.llModel3 = Utils.castView(view, R.id.ll_model3, "field 'llModel3'", LinearLayout.class);
    llModel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlModel3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model4, "field 'llModel4' and method 'onLlModel4Clicked'");
    target.llModel4 = Utils.castView(view, R.id.ll_model4, "field 'llModel4'", LinearLayout.class);
    llModel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlModel4Clicked();
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_btn, "field 'iv_voice_btn' and method 'iv_voice_btn'");
    target.iv_voice_btn = Utils.castView(view, R.id.iv_voice_btn, "field 'iv_voice_btn'", ImageView.class);
    ivVoiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_voice_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'iv_stop' and method 'iv_stop'");
    target.iv_stop = Utils.castView(view, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_stop();
      }
    });
    // The two shadow views are bound as plain View, so no type cast is checked for them.
    target.top_view_shadow = Utils.findRequiredView(source, R.id.top_view_shadow, "field 'top_view_shadow'");
    target.bottom_view_shadow = Utils.findRequiredView(source, R.id.bottom_view_shadow, "field 'bottom_view_shadow'");
    target.rippleView1 = Utils.findRequiredViewAsType(source, R.id.rippleView1, "field 'rippleView1'", RippleView.class);
    target.rippleView2 = Utils.findRequiredViewAsType(source, R.id.rippleView2, "field 'rippleView2'", RippleView.class);
    target.rippleView3 = Utils.findRequiredViewAsType(source, R.id.rippleView3, "field 'rippleView3'", RippleView.class);
    target.rippleView4 = Utils.findRequiredViewAsType(source, R.id.rippleView4, "field 'rippleView4'", RippleView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
    // This row is bound only for its click; the fragment gets no field for it, so
    // llShowEssenceHintView holds the only reference needed to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_show_essence_hint, "method 'll_show_essence_hint'");
    llShowEssenceHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_show_essence_hint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before anything else, so a repeated call throws
    // at once instead of working on a fragment whose fields are already null.
    Luna3PlusPlasticYancaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivPlay = null;
    target.tvSelectHint = null;
    target.llModel1 = null;
    target.llModel2 = null;
    target.llModel3 = null;
    target.llModel4 = null;
    target.rl_content = null;
    target.iv_voice_btn = null;
    target.iv_stop = null;
    target.top_view_shadow = null;
    target.bottom_view_shadow = null;
    target.rippleView1 = null;
    target.rippleView2 = null;
    target.rippleView3 = null;
    target.rippleView4 = null;
    target.placeholder = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so a view that outlived this call would otherwise keep the fragment reachable.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llModel1View.setOnClickListener(null);
    llModel1View = null;
    llModel2View.setOnClickListener(null);
    llModel2View = null;
    llModel3View.setOnClickListener(null);
    llModel3View = null;
    llModel4View.setOnClickListener(null);
    llModel4View = null;
    ivVoiceBtnView.setOnClickListener(null);
    ivVoiceBtnView = null;
    ivStopView.setOnClickListener(null);
    ivStopView = null;
    llShowEssenceHintView.setOnClickListener(null);
    llShowEssenceHintView = null;
  }
}
