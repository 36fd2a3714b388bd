/*
 * Gives typed access to item_device_delete_popus_layout, whose root is a LinearLayout and which
 * exposes no child views. Both inflate overloads inflate the layout and hand the root to bind,
 * which wraps it in this class.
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

public final class ItemDeviceDeletePopusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDeviceDeletePopusLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDeletePopusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDeletePopusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters; attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_delete_popus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDeletePopusLayoutBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull; a null view fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemDeviceDeletePopusLayoutBinding((LinearLayout) rootView);
  }
}
