/*
 * Wraps a layout whose root is itself the only bound view, an ImageView, so getRoot and ivImg
 * return the same object. inflate builds the tree and passes its root to bind, which does no id
 * lookup and only casts the root.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonStepTipRvItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private LayoutCommonStepTipRvItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonStepTipRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonStepTipRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_step_tip_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonStepTipRvItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding holding
    // two null references instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivImg = (ImageView) rootView;

    return new LayoutCommonStepTipRvItemBinding((ImageView) rootView, ivImg);
  }
}
