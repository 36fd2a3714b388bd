/*
 * Connects VideoBearPlayActivity's bound fields to views found by id, and routes clicks on the
 * voice and stop buttons to iv_voice_btn and iv_video_stop. The constructor has to run before the
 * activity uses those fields. unbind nulls the fields and detaches both click listeners, and it
 * may only run once.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class VideoBearPlayActivity_ViewBinding implements Unbinder {
  private VideoBearPlayActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners.
   */
  private View ivVoiceView;
  private View ivStopView;

  @UiThread
  public VideoBearPlayActivity_ViewBinding(VideoBearPlayActivity target) {
    // The one-argument form looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBearPlayActivity_ViewBinding(final VideoBearPlayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, and the message names the field.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", EmptyDorrefenBearControlVideo.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_voice_btn, "field 'ivVoiceBtn' and method 'iv_voice_btn'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice_btn, "field 'ivVoiceBtn'", ImageView.class);
    ivVoiceView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_voice_btn();
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_play_icon = Utils.findRequiredViewAsType(source, R.id.rl_play_icon, "field 'rl_play_icon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_stop, "field 'iv_video_stop' and method 'iv_video_stop'");
    target.iv_video_stop = Utils.castView(view, R.id.iv_video_stop, "field 'iv_video_stop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_video_stop();
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'thumbImage'", ImageView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBearPlayActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.videoPlayer = null;
    target.ivVoiceBtn = null;
    target.rl_content = null;
    target.rl_play_icon = null;
    target.iv_video_stop = null;
    target.tv_time = null;
    target.thumbImage = null;
    target.thumb = null;

    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivStopView.setOnClickListener(null);
    ivStopView = null;
  }
}
