/*
 * Connects a Luna3PlusEmsSettingActivity to its layout. The constructor finds each required view
 * by resource id, casts it to its expected type and stores it in the activity's fields. Clicks on
 * the delete, add and next buttons are routed to the activity's onViewClicked. unbind reverses all
 * of this: it nulls the fields and detaches the three click listeners. It can succeed only once
 * per binding, because a second call finds target already cleared and throws.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.BeatingHeartView;
import com.dorrefen.foreoasianapp.widget.ProgressView;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

public class Luna3PlusEmsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; null afterwards marks the binding as
   * already cleared.
   */
  private Luna3PlusEmsSettingActivity target;

  /**
   * The raw button views are held separately so unbind can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View buttonDeleteView;

  private View buttonAddView;

  private View nextBtnView;

  @UiThread
  public Luna3PlusEmsSettingActivity_ViewBinding(Luna3PlusEmsSettingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Luna3PlusEmsSettingActivity_ViewBinding(final Luna3PlusEmsSettingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: fetched as a plain View to attach the listener, then cast
    // for the typed field.
    View view;
    target.mSbIndicator = Utils.findRequiredViewAsType(source, R.id.kBubbleSeekBar, "field 'mSbIndicator'", KBubbleSeekBar.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'mProgressView'", ProgressView.class);
    target.mUseinfoll = Utils.findRequiredViewAsType(source, R.id.use_info_ll, "field 'mUseinfoll'", LinearLayout.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    // The description string goes into the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = Utils.castView(view, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
    buttonDeleteView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share one handler, which receives the clicked view so it can tell them
        // apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", ImageView.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_touch_status_img = Utils.findRequiredViewAsType(source, R.id.tv_touch_status_img, "field 'tv_touch_status_img'", TextView.class);
    target.tv_touch_status = Utils.findRequiredViewAsType(source, R.id.tv_touch_status, "field 'tv_touch_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.first_setting_ll = Utils.findRequiredViewAsType(source, R.id.first_setting_ll, "field 'first_setting_ll'", LinearLayout.class);
    target.enterAnimLayout1 = Utils.findRequiredViewAsType(source, R.id.anim_layout1, "field 'enterAnimLayout1'", EnterAnimLayout.class);
    target.enterAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.anim_layout2, "field 'enterAnimLayout2'", EnterAnimLayout.class);
    target.rate_detect_view = Utils.findRequiredViewAsType(source, R.id.rate_detect_view, "field 'rate_detect_view'", BeatingHeartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Luna3PlusEmsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the state check above.
    this.target = null;

    target.mSbIndicator = null;
    target.mProgressView = null;
    target.mUseinfoll = null;
    target.num_tv = null;
    target.buttonDelete = null;
    target.buttonAdd = null;
    target.tv_touch_status_img = null;
    target.tv_touch_status = null;
    target.next_btn = null;
    target.first_setting_ll = null;
    target.enterAnimLayout1 = null;
    target.enterAnimLayout2 = null;
    target.rate_detect_view = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
