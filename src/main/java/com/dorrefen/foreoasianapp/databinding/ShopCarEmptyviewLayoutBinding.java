/*
 * Binds the empty-cart view, a root LinearLayout with a single required text child. inflate builds
 * it unattached and adds it to the parent on request. bind finds btv_shopping or throws a
 * NullPointerException naming it. ShopCarFragmentV1Binding calls this bind on its included copy of
 * the layout.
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

public final class ShopCarEmptyviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btvShopping;

  private ShopCarEmptyviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btvShopping) {
    this.rootView = rootView;
    this.btvShopping = btvShopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_car_emptyview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarEmptyviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btv_shopping;
      TextView btvShopping = ViewBindings.findChildViewById(rootView, id);
      if (btvShopping == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout must keep a LinearLayout root, both here
      // and for the fragment binding that includes it.
      return new ShopCarEmptyviewLayoutBinding((LinearLayout) rootView, btvShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
