/*
 * Binds the delete row layout, a root LinearLayout with one required text child; the root is
 * exposed both through getRoot and as llDel. inflate and bind follow the same unattached-inflate,
 * lookup-or-throw pattern, raising a NullPointerException if btv_del is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ShopCarDelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btvDel;

  @NonNull
  public final LinearLayout llDel;

  private ShopCarDelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btvDel,
      @NonNull LinearLayout llDel) {
    this.rootView = rootView;
    this.btvDel = btvDel;
    this.llDel = llDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.shop_car_del_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarDelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup can fail, so id holds btv_del whenever the block is left early.
    missingId: {
      id = R.id.btv_del;
      TextView btvDel = ViewBindings.findChildViewById(rootView, id);
      if (btvDel == null) {
        break missingId;
      }

      // The same object as the root; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llDel = (LinearLayout) rootView;

      return new ShopCarDelLayoutBinding((LinearLayout) rootView, btvDel, llDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
