/*
 * Binds the gallery_item_layout resource to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up four TextViews by resource id and wraps them, with the root, in
 * one immutable holder. Callers read the public final fields to set content and use getRoot to
 * place the view. Nothing is cached or shared between instances, so each inflated tree needs its
 * own binding.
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

public final class GalleryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView numDanwei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResidueNum;

  @NonNull
  public final TextView tvTitle;

  private GalleryItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView numDanwei, @NonNull TextView tvName, @NonNull TextView tvResidueNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.numDanwei = numDanwei;
    this.tvName = tvName;
    this.tvResidueNum = tvResidueNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.gallery_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout llLayout = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it on the first absent view; e.g. if
      // tv_name is absent, id holds R.id.tv_name when the block exits.
      id = R.id.num_danwei;
      TextView numDanwei = ViewBindings.findChildViewById(rootView, id);
      if (numDanwei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_residue_num;
      TextView tvResidueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalleryItemLayoutBinding((LinearLayout) rootView, llLayout, numDanwei, tvName,
          tvResidueNum, tvTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
