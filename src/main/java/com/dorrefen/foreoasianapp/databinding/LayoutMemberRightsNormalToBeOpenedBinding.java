/*
 * Binds the single ResizableImageView of the to-be-opened member-rights layout, inflating it into
 * a supplied parent and using that parent as the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutMemberRightsNormalToBeOpenedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ResizableImageView ivToBeOpenImg;

  private LayoutMemberRightsNormalToBeOpenedBinding(@NonNull View rootView,
      @NonNull ResizableImageView ivToBeOpenImg) {
    this.rootView = rootView;
    this.ivToBeOpenImg = ivToBeOpenImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRightsNormalToBeOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here lets bind(parent) find iv_to_be_open_img among parent's descendants.
    inflater.inflate(R.layout.layout_member_rights_normal_to_be_opened, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberRightsNormalToBeOpenedBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, and a missing image fails at once with its
    // resource name in the message.
    int id = R.id.iv_to_be_open_img;
    ResizableImageView ivToBeOpenImg = ViewBindings.findChildViewById(rootView, id);
    if (ivToBeOpenImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutMemberRightsNormalToBeOpenedBinding(rootView, ivToBeOpenImg);
  }
}
