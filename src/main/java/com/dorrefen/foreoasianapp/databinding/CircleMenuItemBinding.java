/*
 * Holds typed references to the circle_menu_item layout, a LinearLayout root and its ImageView
 * id_circle_menu_item_image. inflate creates the tree and bind finds the image, throwing
 * NullPointerException with the id's resource name when it is missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class CircleMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCircleMenuItemImage;

  private CircleMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCircleMenuItemImage) {
    this.rootView = rootView;
    this.idCircleMenuItemImage = idCircleMenuItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only gives layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.circle_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMenuItemBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so the error path needs no labeled block and sits right after
    // the lookup.
    int id = R.id.id_circle_menu_item_image;
    ImageView idCircleMenuItemImage = ViewBindings.findChildViewById(rootView, id);
    if (idCircleMenuItemImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast even when the image was found.
    return new CircleMenuItemBinding((LinearLayout) rootView, idCircleMenuItemImage);
  }
}
