/*
 * Wraps the warranty-date layout, whose root is a CardView. It exposes ten children: a Button, an
 * ImageView, a ResizableImageView, a LinearLayout, a RelativeLayout, a MyScrollView and three
 * TextViews. Both inflate overloads pass the inflated root to bind. bind looks up the nine
 * children in a fixed order and throws on the first one that is absent, so a returned holder has
 * every field set. getRoot hands back the CardView for placement.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutWarrantyDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ResizableImageView ivTopBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * The constructor only stores its arguments; bind has already guaranteed that each one is
   * non-null.
   */
  private LayoutWarrantyDateBinding(@NonNull CardView rootView, @NonNull Button btnCommit,
      @NonNull ImageView ivDelete, @NonNull ResizableImageView ivTopBg,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlCenter,
      @NonNull MyScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivDelete = ivDelete;
    this.ivTopBg = ivTopBg;
    this.llBottom = llBottom;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, so callers can use card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutWarrantyDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarrantyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the View returned is the CardView that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_warranty_date, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarrantyDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow this fixed order. If, say, ll_bottom and tv_tip are both absent, only
    // ll_bottom is reported because the block is left at the first failure.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ResizableImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // svContent must resolve to a MyScrollView, the type named in the declaration, because that
      // is the type the field holds.
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutWarrantyDateBinding((CardView) rootView, btnCommit, ivDelete, ivTopBg,
          llBottom, rlCenter, svContent, tvContent, tvTip, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing ID in full, for example
    // "com.dorrefen.foreoasianapp:id/rl_center".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
