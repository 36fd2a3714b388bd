/*
 * Holds direct references to the views of the item_section_content layout, whose root LinearLayout
 * is itself the cardViewContent field. The inflate methods create the layout and hand it to bind.
 * bind looks up the image and text children and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemSectionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewContent;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tv;

  private ItemSectionContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewContent, @NonNull ImageView ivGoods, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cardViewContent = cardViewContent;
    this.ivGoods = ivGoods;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is added by hand only
    // when asked. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionContentBinding bind(@NonNull View rootView) {
    // The card container is taken from the root without a lookup, because it is the root view
    // itself.
    LinearLayout cardViewContent = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out with id still holding that view's id, so the error message names
    // the first missing view.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSectionContentBinding((LinearLayout) rootView, cardViewContent, ivGoods, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
