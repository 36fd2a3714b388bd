/*
 * Holds the views of a tag item: a LinearLayout root containing a left ImageView, a RelativeLayout
 * background and the tag TextView. inflate creates the root and always ends in bind, which
 * resolves the three children in order and constructs the holder only when all are present. The
 * first missing child aborts the remaining lookups and produces a NullPointerException naming that
 * child's resource.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding class for the tag_item.xml layout file.
 */
public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTag;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private TagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rlBg = rlBg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent contributes layout parameters only; addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // The order iv_left, rl_bg, tv_tag decides which name is reported: if both rl_bg and tv_tag
    // are absent, the message names rl_bg.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only here, after all three
      // children were found.
      return new TagItemBinding((LinearLayout) rootView, ivLeft, rlBg, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
