/*
 * Gives typed access to the views of the single-title-image dialog layout. The two inflate
 * overloads lead to the three-argument form, which inflates the layout and passes its root to
 * bind. bind resolves thirteen children one after another; at the first one it cannot find it
 * jumps to error reporting, and otherwise it casts the root and calls the private constructor.
 * Once built, an instance only hands out the references it was given.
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
 * Typed handles to the views of layout_dorrefen_sp_dialog, whose root is a CardView. Because bind
 * constructs an instance only after all thirteen lookups succeed, no field is ever null.
 */
public final class LayoutDorrefenSpDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView. This holds only because bind casts the root to that
   * type before the constructor runs.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Unlike the other dialog binding, this layout has an image view for its title where that one
   * has title text.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this constructor. It copies each argument into the matching final field
   * without any checks.
   */
  private LayoutDorrefenSpDialogBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlCenter, @NonNull MyScrollView svContent, @NonNull TextView tvContent,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.llBottom = llBottom;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorrefenSpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is created without layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorrefenSpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are built for it. Attaching
    // is done separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_dorrefen_sp_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorrefenSpDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup fails and breaks out of this block,
    // id names exactly the view that was missing. Lookups run in the order written here, and that
    // order decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.iv_delete;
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

      id = R.id.iv_title;
      // A view with this id that is not an ImageView fails on assignment with ClassCastException,
      // not through the missing-id path.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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

      // The root is cast to CardView only after every lookup has succeeded. If the root has any
      // other type, this line throws ClassCastException.
      return new LayoutDorrefenSpDialogBinding((CardView) rootView, ivDelete, ivLeft, ivRight, ivTitle,
          llBottom, llLeft, llRight, rlCenter, svContent, tvContent, tvLeft, tvRight, tvTip);
    }
    // For example, a layout lacking iv_title yields "Missing required view with ID:
    // com.dorrefen.foreoasianapp:id/iv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying the full resource name of the
    // first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
