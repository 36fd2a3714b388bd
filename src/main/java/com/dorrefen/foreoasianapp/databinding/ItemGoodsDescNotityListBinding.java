/*
 * Binds a CardView-rooted layout holding one TextView, tv_notify_text. The CardView is both the
 * root and ivItem. bind looks up only the text view and throws with its resource name when the
 * layout lacks it, so a binding is never returned with a null field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemGoodsDescNotityListBinding implements ViewBinding {
  /**
   * Same CardView as ivItem.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView ivItem;

  @NonNull
  public final TextView tvNotifyText;

  private ItemGoodsDescNotityListBinding(@NonNull CardView rootView, @NonNull CardView ivItem,
      @NonNull TextView tvNotifyText) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvNotifyText = tvNotifyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescNotityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescNotityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so bind receives the CardView and not the parent.
    // When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_goods_desc_notity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescNotityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the text view lookup.
      CardView ivItem = (CardView) rootView;

      id = R.id.tv_notify_text;
      TextView tvNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyText == null) {
        break missingId;
      }

      // This cast repeats the one above, so both fields end up as one object.
      return new ItemGoodsDescNotityListBinding((CardView) rootView, ivItem, tvNotifyText);
    }
    // E.g. a layout without tv_notify_text yields "Missing required view with ID:
    // com.dorrefen.foreoasianapp:id/tv_notify_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
