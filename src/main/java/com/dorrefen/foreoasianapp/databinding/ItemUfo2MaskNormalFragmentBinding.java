/*
 * Binds the two child views of item_ufo2_mask_normal_fragment, an image and a text view, to fields
 * on an object whose root is a LinearLayout. inflate builds the view tree and delegates to bind,
 * which returns a binding only when both children are found and otherwise throws, naming the
 * missing one.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding for the {@code R.layout.item_ufo2_mask_normal_fragment} resource.
 */
public final class ItemUfo2MaskNormalFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivMaskDesc;

  public final TextView tvTypeDesc;

  private ItemUfo2MaskNormalFragmentBinding(LinearLayout rootView, ImageView ivMaskDesc,
      TextView tvTypeDesc) {
    this.rootView = rootView;
    this.ivMaskDesc = ivMaskDesc;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUfo2MaskNormalFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUfo2MaskNormalFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so bind always
    // gets the inflated root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_ufo2_mask_normal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUfo2MaskNormalFragmentBinding bind(View rootView) {
    // Records the ID under lookup so the exception after the labeled block can name whichever view
    // was missing. ivMaskDesc is checked first, so if both are absent only iv_mask_desc is
    // reported.
    int id;
    missingId: {
      id = R.id.iv_mask_desc;
      ImageView ivMaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      return new ItemUfo2MaskNormalFragmentBinding((LinearLayout) rootView, ivMaskDesc,
          tvTypeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
