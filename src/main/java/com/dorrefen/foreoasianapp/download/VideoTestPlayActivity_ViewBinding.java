/*
 * Connects VideoTestPlayActivity's annotated fields and click handler to its layout views, and
 * undoes that link on unbind. The constructor looks up video_player and iv_voice_btn under the
 * given root and fails if either is missing or has the wrong type. It then sets a debouncing
 * listener on the voice button that calls iv_voice_btn. unbind clears the fields and the listener,
 * and it can succeed only once.
 */
package com.dorrefen.foreoasianapp.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;

public class VideoTestPlayActivity_ViewBinding implements Unbinder {
  private VideoTestPlayActivity target;

  private View voiceButtonView;

  @UiThread
  public VideoTestPlayActivity_ViewBinding(VideoTestPlayActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTestPlayActivity_ViewBinding(final VideoTestPlayActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", EmptyDorrefenControlVideo.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_voice_btn, "field 'ivVoiceBtn' and method 'iv_voice_btn'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice_btn, "field 'ivVoiceBtn'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    voiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_voice_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTestPlayActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivVoiceBtn = null;

    voiceButtonView.setOnClickListener(null);
    voiceButtonView = null;
  }
}
