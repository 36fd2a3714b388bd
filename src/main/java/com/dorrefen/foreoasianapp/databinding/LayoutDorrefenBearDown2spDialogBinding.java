/*
 * Gives typed access to the views of the two-button dialog layout, either by inflating it or by
 * wrapping a tree that is already inflated. Both inflate overloads end in the three-argument form,
 * which builds the view tree and passes its root to bind. bind looks up each child in a fixed
 * order, casts the root, and only then calls the private constructor. An instance holds only the
 * final references set in that constructor, so it has no mutable state of its own.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;

/**
 * Typed handles to the views of layout_dorrefen_bear_down_2sp_dialog, whose root is a CardView. Every
 * field is non-null once an instance exists, because the constructor is only reached after bind
 * has found all fourteen child views.
 */
public final class LayoutDorrefenBearDown2spDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is typed as CardView so callers need no cast, and that is sound
   * only because bind casts the root before constructing.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * The field has the project's own MyScrollView type, so the view with id sv_content must be that
   * class or a subclass of it, or bind throws.
   */
  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Being private, the constructor can only be reached through bind. It stores its arguments
   * without checking them, relying on bind to have already rejected every null.
   */
  private LayoutDorrefenBearDown2spDialogBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull RelativeLayout rlCenter,
      @NonNull MyScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorrefenBearDown2spDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not resolved against any
    // container and the new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorrefenBearDown2spDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout parameters for the root are built for that container.
    // Attaching is left false here and done by hand below, so the value handed to bind is always
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_dorrefen_bear_down_2sp_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorrefenBearDown2spDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the view that was not
    // found, so the code after the block reports the first missing view in lookup order. For
    // example, if both iv_left and tv_tip are absent, the message names iv_left.
    missingId: {
      id = R.id.iv_delete;
      // The generic lookup result is cast to the local variable's type when assigned. A view that
      // has the right id but the wrong class therefore throws ClassCastException here instead of
      // taking the missing-id path.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws ClassCastException, and that
      // happens only after all fourteen child lookups have succeeded.
      return new LayoutDorrefenBearDown2spDialogBinding((CardView) rootView, ivDelete, ivLeft, ivRight,
          llBottom, llLeft, llRight, rlCenter, svContent, tvContent, tvContent2, tvLeft, tvRight,
          tvTip, tvTitle);
    }
    // The message carries the full resource name, for example
    // "com.dorrefen.foreoasianapp:id/tv_title" when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so code that catches failures from
    // bind must expect it as well as the ClassCastException thrown for a wrong view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
