/*
 * Holds typed references to the views of the device-connect loading layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up a GIF view, two text views
 * and an included top bar by id. If a view is missing, bind throws a NullPointerException naming
 * the first id it could not find. The top bar is wrapped in its own TopbarBinding, so callers
 * reach its children through that nested object rather than a plain View.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutDeviceConnectLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * A nested binding built from the included top bar view, not the view itself.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvContent;

  private LayoutDeviceConnectLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull TopbarBinding topBar,
      @NonNull TextView tvBottomContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.topBar = topBar;
    this.tvBottomContent = tvBottomContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceConnectLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceConnectLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies layout params; attaching happens
    // below when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_device_connect_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceConnectLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id still names the view that was
      // missing.
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only once topBar is non-null; an exception thrown by TopbarBinding.bind leaves
      // this method unchanged.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutDeviceConnectLoadingBinding((RelativeLayout) rootView, gifImageView,
          binding_topBar, tvBottomContent, tvContent);
    }
    // getResourceName gives a package:type/entry string, so a missing tv_content yields "Missing
    // required view with ID: <package>:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
