/*
 * Binds the normal-level member-rights header: top-background and unlocked-state
 * ResizableImageViews plus title and subtitle TextViews. inflate adds the layout's views directly
 * to the supplied parent and then binds to that parent, so getRoot returns the caller's container
 * rather than a layout view. All four views must be found or bind throws a NullPointerException
 * naming the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutMemberRightsNormalHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ResizableImageView ivTopBg;

  @NonNull
  public final ResizableImageView ivUnlockedState;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutMemberRightsNormalHeadBinding(@NonNull View rootView,
      @NonNull ResizableImageView ivTopBg, @NonNull ResizableImageView ivUnlockedState,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.ivUnlockedState = ivUnlockedState;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRightsNormalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it serves both as the inflation target and as the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the four views live under parent, which is why parent, not a return value,
    // is passed to bind.
    inflater.inflate(R.layout.layout_member_rights_normal_head, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberRightsNormalHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order. A break leaves id on the failed one, so a message about
    // tv_subtitle means both image views were found.
    missingId: {
      id = R.id.iv_top_bg;
      ResizableImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_unlocked_state;
      ResizableImageView ivUnlockedState = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockedState == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMemberRightsNormalHeadBinding(rootView, ivTopBg, ivUnlockedState,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
