/*
 * Gives typed access to item_device_list_recycle_layout: the RelativeLayout root, also exposed as
 * cardLayout, plus three child views found by id. The inflate overloads hand the inflated root to
 * bind. bind looks up each required child in turn and fails with the resource name of the first id
 * it cannot find, so a constructed binding always holds non-null views.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.SquareImageView;

public final class ItemDeviceListRecycleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView iconProductbg;

  @NonNull
  public final SquareImageView ivDeviceImg;

  @NonNull
  public final TextView tvTitle;

  private ItemDeviceListRecycleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardLayout, @NonNull ImageView iconProductbg,
      @NonNull SquareImageView ivDeviceImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconProductbg = iconProductbg;
    this.ivDeviceImg = ivDeviceImg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent still supplies layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_list_recycle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListRecycleLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as cardLayout; a root that is not a RelativeLayout fails here with
    // ClassCastException.
    RelativeLayout cardLayout = (RelativeLayout) rootView;

    int id;
    // Each step stores the id it is searching for before the lookup. A successful run returns from
    // inside the block, so the code after it runs only when a lookup breaks, and id then names the
    // missing view.
    missingId: {
      id = R.id.icon_productbg;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has this id.
      ImageView iconProductbg = ViewBindings.findChildViewById(rootView, id);
      if (iconProductbg == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      SquareImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDeviceListRecycleLayoutBinding((RelativeLayout) rootView, cardLayout,
          iconProductbg, ivDeviceImg, tvTitle);
    }
    // For example, if tv_title is absent, id is R.id.tv_title and the exception message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
