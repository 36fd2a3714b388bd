/*
 * Binds NewHomeFragment's view fields to the views found by id in a layout root, and routes clicks
 * on the prl_container view to the fragment's prl_container() method. The constructor fills every
 * field and attaches the one click listener. unbind nulls those fields and removes the listener,
 * and it may run only once per binding.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ObservableScrollView;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.RippleView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View prlContainerView;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.rl_center = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    target.mStickyView = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'mStickyView'", RelativeLayout.class);
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.breathImageView = Utils.findRequiredViewAsType(source, R.id.breathImageView, "field 'breathImageView'", ImageView.class);
    // No cast is needed here because the field is held as a plain View.
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder, "field 'mPlaceholderView'");
    target.sayHelloLabel = Utils.findRequiredViewAsType(source, R.id.sayHelloLabel, "field 'sayHelloLabel'", TextView.class);
    target.tv_mediaDescription = Utils.findRequiredViewAsType(source, R.id.tv_mediaDescription, "field 'tv_mediaDescription'", TextView.class);
    target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'iv_media'", ImageView.class);
    target.rl_discover = Utils.findRequiredViewAsType(source, R.id.rl_discover, "field 'rl_discover'", RelativeLayout.class);
    // The view is looked up once as a plain View so it can serve both as the typed field and as
    // the click target. The error text therefore names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.prl_container, "field 'prl_container' and method 'prl_container'");
    target.prl_container = Utils.castView(view, R.id.prl_container, "field 'prl_container'", PercentRelativeLayout.class);
    prlContainerView = view;
    // The debouncing listener drops rapid repeat clicks before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prl_container();
      }
    });
    target.iv_yjdy = Utils.findRequiredViewAsType(source, R.id.iv_yjdy, "field 'iv_yjdy'", ResizableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind fails fast here rather than nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mObservableScrollView = null;
    target.rl_center = null;
    target.mStickyView = null;
    target.rippleView = null;
    target.tv_home_title = null;
    target.breathImageView = null;
    target.mPlaceholderView = null;
    target.sayHelloLabel = null;
    target.tv_mediaDescription = null;
    target.iv_media = null;
    target.rl_discover = null;
    target.prl_container = null;
    target.iv_yjdy = null;

    // Removing the listener drops the view's reference to this binding and to the fragment it
    // captured.
    prlContainerView.setOnClickListener(null);
    prlContainerView = null;
  }
}
