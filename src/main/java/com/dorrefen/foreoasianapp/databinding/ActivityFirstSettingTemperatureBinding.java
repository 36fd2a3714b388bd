/*
 * Binds activity_first_setting_temperature to final fields: its LinearLayout root holds an
 * ImageView, a Button and an included top bar. bind checks the image, the button and the top bar
 * in that order and throws on the first one absent. inflate only inflates detached, optionally
 * attaches, and calls bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityFirstSettingTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView luna3pImg;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TopbarBinding topBar;

  private ActivityFirstSettingTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView luna3pImg, @NonNull Button nextBtn, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.luna3pImg = luna3pImg;
    this.nextBtn = nextBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstSettingTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstSettingTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; parent only informs layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.activity_first_setting_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstSettingTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that just failed.
    missingId: {
      id = R.id.luna3p_img;
      ImageView luna3pImg = ViewBindings.findChildViewById(rootView, id);
      if (luna3pImg == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included layout becomes its own binding, so its children are reached through topBar
      // rather than through fields here.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // The argument order, image then button then top bar, matches the private constructor.
      return new ActivityFirstSettingTemperatureBinding((LinearLayout) rootView, luna3pImg,
          nextBtn, binding_topBar);
    }
    // A missing next_btn, for example, gives a message ending in id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
