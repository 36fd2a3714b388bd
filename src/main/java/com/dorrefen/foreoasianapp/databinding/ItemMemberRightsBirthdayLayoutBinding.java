/*
 * Binds the item_member_rights_birthday_layout layout by collecting its root ConstraintLayout, two
 * Guidelines, an image and a plain View. bind receives a tree from inflate or from a caller,
 * searches the root's descendants for four ids, and reuses the root as cardLayout. It either
 * returns the immutable binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class ItemMemberRightsBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline adapterGuideline1;

  @NonNull
  public final Guideline adapterGuideline2;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ResizableImageView ivProdImg;

  @NonNull
  public final View vReceive;

  private ItemMemberRightsBirthdayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline adapterGuideline1, @NonNull Guideline adapterGuideline2,
      @NonNull ConstraintLayout cardLayout, @NonNull ResizableImageView ivProdImg,
      @NonNull View vReceive) {
    this.rootView = rootView;
    this.adapterGuideline1 = adapterGuideline1;
    this.adapterGuideline2 = adapterGuideline2;
    this.cardLayout = cardLayout;
    this.ivProdImg = ivProdImg;
    this.vReceive = vReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRightsBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRightsBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root handed to bind is the layout's own top view.
    // Attaching is done below only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_member_rights_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRightsBirthdayLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adapter_guideline1;
      // The found view is typed as a Guideline, so the layout must declare adapter_guideline1 as
      // one; the same holds for adapter_guideline2.
      Guideline adapterGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline1 == null) {
        break missingId;
      }

      id = R.id.adapter_guideline2;
      Guideline adapterGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (adapterGuideline2 == null) {
        break missingId;
      }

      // cardLayout is the root rather than a search result, since findChildViewById never matches
      // the view it starts from; cardLayout and getRoot() are one object.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.iv_prod_img;
      ResizableImageView ivProdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProdImg == null) {
        break missingId;
      }

      id = R.id.v_receive;
      // vReceive is typed only as View, so any widget carrying v_receive satisfies this lookup.
      View vReceive = ViewBindings.findChildViewById(rootView, id);
      if (vReceive == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; binding a differently rooted tree throws
      // ClassCastException.
      return new ItemMemberRightsBirthdayLayoutBinding((ConstraintLayout) rootView,
          adapterGuideline1, adapterGuideline2, cardLayout, ivProdImg, vReceive);
    }
    // If adapter_guideline2 is the first absent view, the message ends in id/adapter_guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
