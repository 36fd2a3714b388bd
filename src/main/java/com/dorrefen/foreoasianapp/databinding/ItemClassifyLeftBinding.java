/*
 * Typed view holder for the item_classify_left layout, built the same way as the other view
 * holders. inflate creates the view and optionally attaches it; bind then resolves four ImageViews
 * and a TextView by id under the root and uses the root itself as rlGroup. A missing child stops
 * the lookups and raises NullPointerException naming that child's resource id.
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

public final class ItemClassifyLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommclass;

  @NonNull
  public final ImageView ivCommclassSelect;

  @NonNull
  public final ImageView ivIconSelect;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvCommclass;

  private ItemClassifyLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCommclass,
      @NonNull ImageView ivCommclassSelect, @NonNull ImageView ivIconSelect,
      @NonNull ImageView ivTopBg, @NonNull RelativeLayout rlGroup, @NonNull TextView tvCommclass) {
    this.rootView = rootView;
    this.ivCommclass = ivCommclass;
    this.ivCommclassSelect = ivCommclassSelect;
    this.ivIconSelect = ivIconSelect;
    this.ivTopBg = ivTopBg;
    this.rlGroup = rlGroup;
    this.tvCommclass = tvCommclass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_classify_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first child found missing, in the order listed.
    missingId: {
      id = R.id.iv_commclass;
      ImageView ivCommclass = ViewBindings.findChildViewById(rootView, id);
      if (ivCommclass == null) {
        break missingId;
      }

      id = R.id.iv_commclass_select;
      ImageView ivCommclassSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCommclassSelect == null) {
        break missingId;
      }

      id = R.id.iv_icon_select;
      ImageView ivIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelect == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // rlGroup is the root cast again, so rlGroup and getRoot() are the same RelativeLayout
      // instance.
      RelativeLayout rlGroup = (RelativeLayout) rootView;

      id = R.id.tv_commclass;
      TextView tvCommclass = ViewBindings.findChildViewById(rootView, id);
      if (tvCommclass == null) {
        break missingId;
      }

      return new ItemClassifyLeftBinding((RelativeLayout) rootView, ivCommclass, ivCommclassSelect,
          ivIconSelect, ivTopBg, rlGroup, tvCommclass);
    }
    // For example, if iv_commclass is found but iv_commclass_select is not, the message names
    // iv_commclass_select and the later children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
