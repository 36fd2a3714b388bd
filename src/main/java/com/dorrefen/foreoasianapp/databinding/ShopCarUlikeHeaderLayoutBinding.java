/*
 * Wraps an inflated shop_car_ulike_header_layout whose root must be a LinearLayout, and exposes
 * only that root. Both inflate overloads create the view and then pass it to bind, which checks it
 * for null and casts it.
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

public final class ShopCarUlikeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShopCarUlikeHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarUlikeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarUlikeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to the addView below, so the attach flag is acted on in one place.
    View root = inflater.inflate(R.layout.shop_car_ulike_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarUlikeHeaderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a LinearLayout fails here with ClassCastException.
    return new ShopCarUlikeHeaderLayoutBinding((LinearLayout) rootView);
  }
}
