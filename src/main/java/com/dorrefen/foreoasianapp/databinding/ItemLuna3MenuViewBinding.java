/*
 * Binds the item_luna3_menu_view layout to its root RelativeLayout and one image child. inflate
 * builds the tree and passes it to bind. The rlContent field is the root itself, so only one child
 * lookup can fail.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemLuna3MenuViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final RelativeLayout rlContent;

  private ItemLuna3MenuViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuna3MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuna3MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand below, and only when a
    // non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.item_luna3_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuna3MenuViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      // rlContent is the root cast, not a search result, because the child lookup does not match
      // the view it starts from; rlContent and getRoot() are the same object.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new ItemLuna3MenuViewBinding((RelativeLayout) rootView, ivHeadPhoto, rlContent);
    }
    // The only lookup is iv_head_photo, so this message can only end in id/iv_head_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
