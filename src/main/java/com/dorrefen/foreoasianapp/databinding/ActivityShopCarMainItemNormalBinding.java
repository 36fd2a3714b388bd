/*
 * Wraps the activity_shop_car_main_item_normal layout, whose LinearLayout root is the only view it
 * exposes, through getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class ActivityShopCarMainItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShopCarMainItemNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCarMainItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCarMainItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_car_main_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCarMainItemNormalBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is this null test on the root; a root that is
    // not a LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityShopCarMainItemNormalBinding((LinearLayout) rootView);
  }
}
